/*
 * Builds the RecyclerView rows for the options of a single-answer question. Each row is inflated
 * from item_single_answer through data binding and bound to a SingleAnswerModel by
 * SingleAnswerViewHolder, which also marks the selected option.
 */
package com.dalvovel.presentation.modules.homework.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemSingleAnswerBinding;
import com.dalvovel.presentation.modules.homework.holders.SingleAnswerViewHolder;
import com.dalvovel.presentation.modules.homework.models.SingleAnswerModel;

public class SingleAnswerAdapter extends RecyclerArrayAdapter<SingleAnswerModel>{

    public SingleAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; the RecyclerView adds it when it lays the row out.
        return new SingleAnswerViewHolder((ItemSingleAnswerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_single_answer, parent, false));
    }
}
