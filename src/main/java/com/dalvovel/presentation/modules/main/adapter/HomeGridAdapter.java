/*
 * Supplies cells for a list of HomeGridModel items. Each cell is inflated from
 * item_home_grid_layout through data binding and wrapped in a HomeGridViewHolder, which fills in
 * the image and badge.
 */
package com.dalvovel.presentation.modules.main.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemHomeGridLayoutBinding;
import com.dalvovel.presentation.modules.main.holder.HomeGridViewHolder;
import com.dalvovel.presentation.modules.main.models.HomeGridModel;

public class HomeGridAdapter extends RecyclerArrayAdapter<HomeGridModel> {

    public HomeGridAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false so the recycler view, not the inflater, places the cell in its
        // parent.
        return new HomeGridViewHolder((ItemHomeGridLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_home_grid_layout, parent, false));
    }
}
