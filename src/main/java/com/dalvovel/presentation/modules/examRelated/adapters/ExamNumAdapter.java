/*
 * RecyclerView adapter for ExamNumModel items. The base RecyclerArrayAdapter stores the list, and
 * OnCreateViewHolder inflates item_layout_exam_num through data binding and wraps it in
 * ExamNumViewHolder.
 */
package com.dalvovel.presentation.modules.examRelated.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemLayoutExamNumBinding;
import com.dalvovel.presentation.modules.examRelated.holders.ExamNumViewHolder;
import com.dalvovel.presentation.modules.examRelated.models.ExamNumModel;

public class ExamNumAdapter extends RecyclerArrayAdapter<ExamNumModel> {
    public ExamNumAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses the same row. attachToRoot stays false so that
        // RecyclerView can attach it.
        ItemLayoutExamNumBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.item_layout_exam_num,parent, false);
        return new ExamNumViewHolder(binding);
    }

}
