/*
 * Binds one TopicAccuracyModel into a numbered row.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

import android.databinding.ViewDataBinding;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.dalvovel.presentation.databinding.ItemTopicAccuracyBinding;
import com.dalvovel.presentation.modules.examRelated.models.TopicAccuracyModel;

public class TopicAccuracyViewHolder extends BaseViewHolder<TopicAccuracyModel, ItemTopicAccuracyBinding> {
    public <T extends ViewDataBinding> TopicAccuracyViewHolder(ItemTopicAccuracyBinding itemTopicAccuracyBinding) {
        super(itemTopicAccuracyBinding);
    }

    @Override
    public void setData(TopicAccuracyModel data) {
        super.setData(data);
        // The rank label is the adapter position plus one, so position 0 shows 1; the
        // concatenation turns the int into text for setText.
        dataBinding.tvRank.setText(getAdapterPosition() + 1 + "");
        dataBinding.setModel(data);
    }
}
