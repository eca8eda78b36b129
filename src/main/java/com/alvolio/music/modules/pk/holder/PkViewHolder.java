/*
 * Fills one PK game item: it loads the image from its URL and shows the name and description,
 * using fixed placeholder text when either is empty.
 */
package com.alvolio.music.modules.pk.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.pk.bean.PkBean;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.utils.StringUtils;

public class PkViewHolder extends BaseViewHolder<PkBean> {
    ImageView sdv_pk;
    TextView tv_name;
    TextView tv_disc;
    Context context;

    public PkViewHolder(Context context, ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        this.context = context;
        sdv_pk = (ImageView) $(R.id.sdv_pk);
        tv_name = (TextView) $(R.id.tv_name);
        tv_disc = (TextView) $(R.id.tv_disc);
    }

    @Override
    public void setData(PkBean data) {
        super.setData(data);
        // Image loading is passed to ImageLoaderUtils using the holder's own context.
        ImageLoaderUtils.display(context, sdv_pk, data.img_url);
        tv_name.setText(StringUtils.isEmpty(data.name) ? "名称未知" : data.name);
        tv_disc.setText(StringUtils.isEmpty(data.description) ? "暂无描述" : data.description);
    }
}
