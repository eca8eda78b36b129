/*
 * RecyclerView adapter for TopicAccuracyModel items. OnCreateViewHolder inflates
 * item_topic_accuracy through data binding and wraps the binding in TopicAccuracyViewHolder.
 */
package com.dalvovel.presentation.modules.examRelated.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemTopicAccuracyBinding;
import com.dalvovel.presentation.modules.examRelated.holders.TopicAccuracyViewHolder;
import com.dalvovel.presentation.modules.examRelated.models.TopicAccuracyModel;

public class TopicAccuracyAdapter extends RecyclerArrayAdapter<TopicAccuracyModel> {

    public TopicAccuracyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses this one layout. The parent supplies layout params only, and
        // attachToRoot stays false because RecyclerView attaches the row itself.
        ItemTopicAccuracyBinding topicAccuracyBinding=DataBindingUtil.inflate(layoutInflater, R.layout.item_topic_accuracy,parent, false);
        return new TopicAccuracyViewHolder(topicAccuracyBinding);
    }

}
