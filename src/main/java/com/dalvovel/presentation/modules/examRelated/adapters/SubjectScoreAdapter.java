/*
 * RecyclerView adapter for SubjectScoreModel items. OnCreateViewHolder inflates
 * item_kemu_score_layout through data binding and wraps the binding in SubjectScoreViewHodler.
 */
package com.dalvovel.presentation.modules.examRelated.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemKemuScoreLayoutBinding;
import com.dalvovel.presentation.modules.examRelated.holders.SubjectScoreViewHodler;
import com.dalvovel.presentation.modules.examRelated.models.SubjectScoreModel;

public class SubjectScoreAdapter extends RecyclerArrayAdapter<SubjectScoreModel> {

    public SubjectScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses this one layout. The parent supplies layout params only, and
        // attachToRoot is false so that RecyclerView attaches the row.
        ItemKemuScoreLayoutBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.item_kemu_score_layout,parent, false);
        return new SubjectScoreViewHodler(binding);
    }
}
