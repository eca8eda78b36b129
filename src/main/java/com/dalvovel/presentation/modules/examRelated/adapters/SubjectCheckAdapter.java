/*
 * RecyclerView adapter for SubjectType items. OnCreateViewHolder inflates the tab_layout_score row
 * through data binding and wraps the binding in SubjectCheckedViewHolder.
 */
package com.dalvovel.presentation.modules.examRelated.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.TabLayoutScoreBinding;
import com.dalvovel.presentation.modules.examRelated.holders.SubjectCheckedViewHolder;
import com.dalvovel.presentation.modules.examRelated.models.SubjectType;

public class SubjectCheckAdapter extends RecyclerArrayAdapter<SubjectType> {
    public SubjectCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses this one layout. The parent supplies layout params only, and
        // attachToRoot stays false as RecyclerView requires.
        TabLayoutScoreBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.tab_layout_score,parent, false);
        return new SubjectCheckedViewHolder(binding);
    }
}
