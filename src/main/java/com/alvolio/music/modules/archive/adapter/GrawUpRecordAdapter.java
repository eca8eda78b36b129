/*
 * Binds GrawUpRecordBean items to a RecyclerView. Each row uses item_graw_up_record through
 * GrawUpRecordViewHolder, which lays out text, a type icon and a grid of up to six images.
 */
package com.alvolio.music.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.archive.beans.GrawUpRecordBean;
import com.alvolio.music.modules.archive.holders.GrawUpRecordViewHolder;
import com.dalvovel.presentation.R;

/**
 * @Description 成长纪录适配器
 */
public class GrawUpRecordAdapter extends RecyclerArrayAdapter<GrawUpRecordBean> {

    public GrawUpRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is unused, so every record row gets the same holder and layout.
        return new GrawUpRecordViewHolder(parent, R.layout.item_graw_up_record);
    }
}
