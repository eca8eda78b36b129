/*
 * Recycler adapter for a list of PracticePerformanceBean records. Every row uses the same layout,
 * and the record type fixed at construction is passed to each view holder so it can render that
 * kind of record.
 */
package com.alvolio.music.modules.performance.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;
import com.alvolio.music.modules.performance.holder.PracticePerformanceViewHolder;
import com.dalvovel.presentation.R;

/**
 * 练习记录（1004）或考试记录（1005）的列表
 */
public class PracticePerformanceAdapter extends RecyclerArrayAdapter<PracticePerformanceBean> {
    private int type;

    public PracticePerformanceAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so one holder class and one layout serve every row.
        return new PracticePerformanceViewHolder(parent, R.layout.item_practice_performance, type);
    }
}
