/*
 * Binds ScoreStatisticsBean items to rows that draw a score bar. The width given at construction
 * is passed to every ScoreStatisticViewHolder, which scales bar length and divider positions
 * against it.
 */
package com.alvolio.music.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.archive.beans.ScoreStatisticsBean;
import com.alvolio.music.modules.archive.holders.ScoreStatisticViewHolder;
import com.dalvovel.presentation.R;

/**
 * @Description 成绩统计年级适配器
 */
public class ScoreStatisticAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {
    /**
     * Full bar width used by every holder this adapter creates; it stays 0, collapsing the bars,
     * unless the constructor receives a real width.
     */
    int max_width = 0;

    public ScoreStatisticAdapter(Context context, int max_width) {
        super(context);
        this.max_width = max_width;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets a copy of the adapter's width, so changing max_width later does not
        // reach holders already made.
        return new ScoreStatisticViewHolder(parent, R.layout.item_score_statistics, max_width);
    }
}
