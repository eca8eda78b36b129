/*
 * Shows one ImageBean slot in an image picker grid. A slot with del true loads its local path
 * through Glide and shows a delete button. A slot with del false shows the add-image placeholder.
 * Taps are not handled here: each becomes an event posted on the shared bus (delete, view or add)
 * for whoever subscribes to act on it.
 */
package com.alvolio.music.modules.archive.holders;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.event.AddImageClickEvent;
import com.alvolio.music.event.BusProvider;
import com.alvolio.music.event.ImageClickEvent;
import com.alvolio.music.event.ImageDelEvent;
import com.alvolio.music.modules.archive.beans.ImageBean;
import com.fenbevel.router.R;

public class ImageViewHolder extends BaseViewHolder<ImageBean> {

   ImageView image = $(R.id.image);
   ImageView image_del = $(com.dalvovel.presentation.R.id.image_del);

   public ImageViewHolder(ViewGroup parent, @LayoutRes int res) {
      super(parent, res);
   }

   @Override
   public void setData(final ImageBean data) {
		super.setData(data);
		// Glide is cleared before the placeholder resource is set, so a pending load from this
		// recycled view's previous image cannot later overwrite the placeholder.
		if(data.del){
			Glide.with(getContext()).load(data.image_path).asBitmap().into(image);
			image_del.setVisibility(View.VISIBLE);
		}else{
			Glide.clear(image);
			image.setImageResource(com.dalvovel.presentation.R.mipmap.image_add_image);
			image_del.setVisibility(View.GONE);
		}
		image_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getAdapterPosition is read when the click happens, not at bind time, so the
				// event carries the item's current position even after earlier items were removed.
				BusProvider.getBusInstance().post( new ImageDelEvent(data,getAdapterPosition()));
			}
		});
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same tap means view for a real image and add for the placeholder; only the
				// view event carries the bean and position.
				if(data.del) {
					//查看
					BusProvider.getBusInstance().post( new ImageClickEvent(data,getAdapterPosition()));
				}else{
					//添加
					BusProvider.getBusInstance().post( new AddImageClickEvent());
				}
			}
		});
	}
}
