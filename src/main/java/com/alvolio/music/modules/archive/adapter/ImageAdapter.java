/*
 * Builds on RecyclerArrayAdapter for ImageBean items and overrides only view-holder creation. Item
 * storage and binding come from the base class and from ImageViewHolder, and viewType plays no
 * part in choosing the holder.
 */
package com.alvolio.music.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.archive.beans.ImageBean;
import com.alvolio.music.modules.archive.holders.ImageViewHolder;
import com.dalvovel.presentation.R;

/**
 * @Description 发布成长记录时已选图片的适配器，最后一格是"添加图片"
 */
public class ImageAdapter extends RecyclerArrayAdapter<ImageBean> {

    /**
     * The context is only handed to the base adapter.
     */
    public ImageAdapter(Context context) {
        super(context);
    }

    /**
     * Single view type: every cell inflates item_publish_image and binds through ImageViewHolder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.item_publish_image);
    }
}
