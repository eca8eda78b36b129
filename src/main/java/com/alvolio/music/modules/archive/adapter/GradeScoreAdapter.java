/*
 * Binds a list of ScoreStatisticsBean items to a RecyclerView. Every row is inflated from
 * item_score_grade through GradeScoreViewHolder, which fills it in. The view type is ignored, so
 * all rows share one layout.
 */
package com.alvolio.music.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.archive.beans.ScoreStatisticsBean;
import com.alvolio.music.modules.archive.holders.GradeScoreViewHolder;
import com.dalvovel.presentation.R;

/**
 * @Description 成绩年级适配器
 */
public class GradeScoreAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {

    public GradeScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder is created for each row the list needs, and the same layout is used for
        // every viewType.
        return new GradeScoreViewHolder(parent, R.layout.item_score_grade);
    }
}
