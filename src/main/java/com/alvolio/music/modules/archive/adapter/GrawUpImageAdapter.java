/*
 * Binds GrawUpImageBean items to a RecyclerView. Every row is built by GrawItemImageViewHolder
 * from item_graw_up_image, and the view type is never consulted, so all rows look the same.
 */
package com.alvolio.music.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.archive.beans.GrawUpImageBean;
import com.alvolio.music.modules.archive.holders.GrawItemImageViewHolder;
import com.dalvovel.presentation.R;

/**
 * @Description 适配器
 */
public class GrawUpImageAdapter extends RecyclerArrayAdapter<GrawUpImageBean> {

    public GrawUpImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout fits every position; data binding happens later in the holder's setData.
        return new GrawItemImageViewHolder(parent, R.layout.item_graw_up_image);
    }
}
