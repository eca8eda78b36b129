/*
 * Binds one answer option to its row and sets the background of the answer text according to
 * whether the option is selected.
 */
package com.dalvovel.presentation.modules.homework.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemSingleAnswerBinding;
import com.dalvovel.presentation.modules.homework.models.SingleAnswerModel;

public class SingleAnswerViewHolder extends BaseViewHolder<SingleAnswerModel, ItemSingleAnswerBinding> {

    public <T extends ViewDataBinding> SingleAnswerViewHolder(ItemSingleAnswerBinding itemSingleAnswerBinding) {
        super(itemSingleAnswerBinding);
    }

    @Override
    public void setData(final SingleAnswerModel data) {
        super.setData(data);
        dataBinding.setModel(data);
        dataBinding.textAnswer.setBackgroundResource(R.drawable.bg_corner_green_shallow);
        // A selected option (isSelect true) gets the bg_corner background and any other option the
        // shallow green one. Every bind sets one of them, so a reused row never keeps the previous
        // option's look.
        if (data.isSelect == true) {
            dataBinding.textAnswer.setBackgroundResource(R.drawable.bg_corner);
        } else {
            dataBinding.textAnswer.setBackgroundResource(R.drawable.bg_corner_green_shallow);
        }
    }
}
