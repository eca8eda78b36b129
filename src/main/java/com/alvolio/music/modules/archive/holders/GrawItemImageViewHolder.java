/*
 * Shows one GrawUpImageBean in a Fresco view by building a sized image URI from its image field.
 */
package com.alvolio.music.modules.archive.holders;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.archive.beans.GrawUpImageBean;
import com.alvolio.music.utils.DisplayUtil;
import com.fenbevel.router.R;

public class GrawItemImageViewHolder extends BaseViewHolder<GrawUpImageBean> {

	SimpleDraweeView image = $(R.id.image);

	public GrawItemImageViewHolder(ViewGroup parent, @LayoutRes int res) {
		super(parent, res);
	}

	@Override
	public void setData(GrawUpImageBean data) {
		super.setData(data);
		// The URI is image + "_" + width + "x" + height + ".jpg", with DisplayUtil.dp2px applied
		// to 100 and 60; if those return 300 and 180, the address ends in _300x180.jpg.
		image.setImageURI(Uri.parse(data.image+"_"+DisplayUtil.dp2px(getContext(),100)+"x"+DisplayUtil.dp2px(getContext(),60)+".jpg"));
	}
}
