/*
 * Backs the exam list with ExamBean items, building every row as an ExamViewHolder from the
 * item_exam layout; each row is then filled through the holder's setData.
 */
package com.alvolio.music.modules.simulation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.simulation.beans.ExamBean;
import com.alvolio.music.modules.simulation.holder.ExamViewHolder;
import com.dalvovel.presentation.R;

public class ExamAdapter extends RecyclerArrayAdapter<ExamBean> {

    public ExamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, so viewType is ignored.
        return new ExamViewHolder(parent, R.layout.item_exam);
    }
}
