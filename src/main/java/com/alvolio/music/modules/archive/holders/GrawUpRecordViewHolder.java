/*
 * Binds one growth-record entry to a timeline row. setData writes the date, hour and optional
 * month header, then builds a type label and picks an icon from type and sub_type. It lays out the
 * record's images either as a single large view or as a grid of up to six views in three rows.
 * Every image view opens ExamPreviewPopActivity through gotoPop with the full image list and the
 * index that was tapped. Since holders are recycled, every visibility, size and listener is reset
 * on each bind before being set again.
 */
package com.alvolio.music.modules.archive.holders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.archive.beans.GrawUpRecordBean;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewPopActivity;

import java.util.ArrayList;

public class GrawUpRecordViewHolder extends BaseViewHolder<GrawUpRecordBean> {

   TextView text_day = $(R.id.text_day);
   TextView text_hour = $(R.id.text_hour);
   TextView text_type = $(R.id.text_type);
   TextView text_content = $(R.id.text_content);
   ImageView image_type = $(R.id.image_type);
   /**
    * Used only when the record has exactly one image; grid views image1 to image6 cover lists of
    * two to six.
    */
   SimpleDraweeView image_one = $(R.id.image_one);
   TextView text_month = $(R.id.text_month);
   LinearLayout ll_month = $(R.id.ll_month);
	/**
	 * Row containers for the grid: ll1 holds image1 and image2, ll2 holds image3 and image4, ll3
	 * holds image5 and image6, as the switch below shows them.
	 */
	LinearLayout ll1 =$(R.id.ll1);
	LinearLayout ll2 =$(R.id.ll2);
	LinearLayout ll3 =$(R.id.ll3);
	SimpleDraweeView image1 =$(R.id.image1);
	SimpleDraweeView image2 =$(R.id.image2);
	SimpleDraweeView image3 =$(R.id.image3);
	SimpleDraweeView image4 =$(R.id.image4);
	SimpleDraweeView image5 =$(R.id.image5);
	SimpleDraweeView image6 =$(R.id.image6);

	public GrawUpRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
      super(parent, res);
	}

	@Override
	public void setData(final GrawUpRecordBean data) {
      super.setData(data);
		// Sets the music icon first so a row with an unmatched sub_type never keeps the icon of a
		// previously bound record.
		image_type.setBackgroundResource(R.mipmap.image_time_point_music);
		text_day.setText(data.date);
		text_hour.setText(data.hour);
		// The month header appears only on rows flagged showMonth; hiding it otherwise keeps a
		// recycled row from showing a stale month.
		if(data.showMonth){
			ll_month.setVisibility(View.VISIBLE);
			text_month.setText(data.month);
		}else{
			ll_month.setVisibility(View.GONE);
		}


		// Hidden by default and shown only for non-empty content, so an empty record collapses the
		// text line.
		text_content.setVisibility(View.GONE);
		if(!StringUtils.isEmpty(data.content)){
			text_content.setVisibility(View.VISIBLE);
			text_content.setText(data.content);
		}
		// The label is built in two parts, a category prefix from type and a subject from
		// sub_type; for example type 2 and sub_type 1 give 艺术特长-音乐. Unknown codes add nothing, so
		// an empty or partial label is possible.
		StringBuilder type = new StringBuilder();
		if(data.type == 1){
			type.append("艺术欣赏-");
		}else if(data.type == 2){
			type.append("艺术特长-");
		}
		if(data.sub_type == 1){
			image_type.setBackgroundResource(R.mipmap.image_time_point_music);
			type.append("音乐");
		}else if(data.sub_type == 2){
			image_type.setBackgroundResource(R.mipmap.image_time_point_paint);
			type.append("美术");
		}
		text_type.setText(type.toString());

		// Every grid row and image view is hidden first, so only those the current list needs
		// become visible again.
		ll1.setVisibility(View.GONE);
		ll2.setVisibility(View.GONE);
		ll3.setVisibility(View.GONE);
		image1.setVisibility(View.GONE);
		image2.setVisibility(View.GONE);
		image3.setVisibility(View.GONE);
		image4.setVisibility(View.GONE);
		image5.setVisibility(View.GONE);
		image6.setVisibility(View.GONE);
		image_one.setVisibility(View.GONE);
		// image_list must be non-null here, since size is read without a check; more than one
		// image selects the grid, exactly one selects image_one.
		if(data.image_list.size()>1) {
			image_one.setVisibility(View.GONE);
			// Heights for image1 and image2 are reset to image_h on every bind, because the
			// two-image case below enlarges them and a recycled holder would keep the larger size.
			image1.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.image_h);
			image2.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.image_h);
			// Sizes above six match no case, so no grid row or image becomes visible for them.
			switch (data.image_list.size()){
				// With two images only the first row is shown, and its two views use the taller
				// image_h2 height.
				case 2:
					ll1.setVisibility(View.VISIBLE);
					image1.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.image_h2);
					image2.getLayoutParams().height = (int) getContext().getResources().getDimension(R.dimen.image_h2);
					showImag(image1,data.image_list.get(0));
					showImag(image2,data.image_list.get(1));
					break;
				// An odd count leaves the last row half filled; for three images ll2 shows image3
				// while image4 stays hidden.
				case 3:
					ll1.setVisibility(View.VISIBLE);
					ll2.setVisibility(View.VISIBLE);
					showImag(image1,data.image_list.get(0));
					showImag(image2,data.image_list.get(1));
					showImag(image3,data.image_list.get(2));
					break;
				case 4:
					ll1.setVisibility(View.VISIBLE);
					ll2.setVisibility(View.VISIBLE);
					showImag(image1,data.image_list.get(0));
					showImag(image2,data.image_list.get(1));
					showImag(image3,data.image_list.get(2));
					showImag(image4,data.image_list.get(3));
					break;
				case 5:
					ll1.setVisibility(View.VISIBLE);
					ll2.setVisibility(View.VISIBLE);
					ll3.setVisibility(View.VISIBLE);
					showImag(image1,data.image_list.get(0));
					showImag(image2,data.image_list.get(1));
					showImag(image3,data.image_list.get(2));
					showImag(image4,data.image_list.get(3));
					showImag(image5,data.image_list.get(4));
					break;
				case 6:
					ll1.setVisibility(View.VISIBLE);
					ll2.setVisibility(View.VISIBLE);
					ll3.setVisibility(View.VISIBLE);
					showImag(image1,data.image_list.get(0));
					showImag(image2,data.image_list.get(1));
					showImag(image3,data.image_list.get(2));
					showImag(image4,data.image_list.get(3));
					showImag(image5,data.image_list.get(4));
					showImag(image6,data.image_list.get(5));
					break;
			}
		}else if(data.image_list.size() == 1){
			image_one.setVisibility(View.VISIBLE);
			// The extension check is case-insensitive through toUpperCase, so both .gif and .GIF
			// go to the Glide loader, while every other URL is handed to Fresco as a URI.
			if(data.image_list.get(0).toUpperCase().endsWith(".GIF")){
				ImageLoaderUtils.displayImageByGlide2(getContext(),data.image_list.get(0),image_one);
			}else {
				image_one.setImageURI(Uri.parse(data.image_list.get(0)));
			}
		}else{
			image_one.setVisibility(View.GONE);
		}
		// Listeners are set even on hidden views; image_one and image1 both open the preview at
		// index 0, and each grid view passes its own zero-based index.
		image_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,0);
			}
		});
		image1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,0);
			}
		});
		image2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,1);
			}
		});
		image3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,2);
			}
		});
		image4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,3);
			}
		});
		image5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,4);
			}
		});
		image6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoPop(data,5);
			}
		});
	}


	/**
	 * Starts the preview activity with the whole image list under sheetList and the tapped index
	 * under position, both wrapped in a Bundle stored under the extra key bundle.
	 */
	private void gotoPop(GrawUpRecordBean data,int position){
		Intent intent = new Intent(getContext(), ExamPreviewPopActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires image_list to actually be an ArrayList; any other List type throws
		// ClassCastException when an image is tapped.
		bundle.putStringArrayList("sheetList", (ArrayList<String>) data.image_list);
		bundle.putInt("position",position);
		intent.putExtra("bundle", bundle);
		getContext().startActivity(intent);
	}

	/**
	 * Makes the view visible and loads the URL, sending GIFs to Glide and everything else to
	 * Fresco, the same split used for the single-image case.
	 */
	public void showImag(SimpleDraweeView img,String url){
		img.setVisibility(View.VISIBLE);
		if(url.toUpperCase().endsWith(".GIF")){
			ImageLoaderUtils.displayImageByGlide2(getContext(),url,img);
		}else {
			img.setImageURI(Uri.parse(url));
		}
	}
}
