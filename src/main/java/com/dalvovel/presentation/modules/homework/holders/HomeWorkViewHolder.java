/*
 * Binds one HomeWorkModel to a row of the homework list by handing it to the generated data
 * binding, which fills the row's views from the model.
 */
package com.dalvovel.presentation.modules.homework.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.HomeworkListFragmentListviewBinding;
import com.dalvovel.presentation.modules.homework.models.HomeWorkModel;

public class HomeWorkViewHolder extends BaseViewHolder<HomeWorkModel, HomeworkListFragmentListviewBinding> {
    public <T extends ViewDataBinding> HomeWorkViewHolder(HomeworkListFragmentListviewBinding itemSingleAnswerBinding) {
        super(itemSingleAnswerBinding);
    }

    @Override
    public void setData(final HomeWorkModel data) {
        super.setData(data);
        // Setting the model on every bind lets the layout's expressions refresh a reused row for
        // its new item.
        dataBinding.setModel(data);
    }
}
