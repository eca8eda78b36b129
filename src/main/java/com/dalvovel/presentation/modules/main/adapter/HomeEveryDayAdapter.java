/*
 * Supplies rows for a list of HomeEverydayModel items. Each row is inflated from
 * item_home_everyday_layout through data binding and wrapped in a HomeEveryDayViewHolder, which
 * binds one model to it.
 */
package com.dalvovel.presentation.modules.main.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemHomeEverydayLayoutBinding;
import com.dalvovel.presentation.modules.main.holder.HomeEveryDayViewHolder;
import com.dalvovel.presentation.modules.main.models.HomeEverydayModel;

public class HomeEveryDayAdapter extends RecyclerArrayAdapter<HomeEverydayModel> {

    public HomeEveryDayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the recycler view adds the row itself; layoutInflater
        // comes from the base adapter.
        return new HomeEveryDayViewHolder((ItemHomeEverydayLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_home_everyday_layout, parent, false));
    }
}
