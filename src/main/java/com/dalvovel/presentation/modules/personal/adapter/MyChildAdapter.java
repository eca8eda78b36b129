/*
 * Adapter for the child list: it subclasses the easyrecyclerview array adapter, so the items are
 * held by the base class, and for every row it inflates one data-bound layout. It wraps that
 * layout in a MyChildViewHolder, which binds each item and relays clicks.
 */
package com.dalvovel.presentation.modules.personal.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.databinding.ItemMyChildLayoutBinding;
import com.dalvovel.presentation.modules.personal.holder.MyChildViewHolder;
import com.dalvovel.presentation.modules.personal.models.MyChildModel;

public class MyChildAdapter extends RecyclerArrayAdapter<MyChildModel> {

    public MyChildAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored,
        // so every row gets the same layout. layoutInflater is inherited from
        // RecyclerArrayAdapter.
        ItemMyChildLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_my_child_layout, parent, false);
        return new MyChildViewHolder(binding);
    }
}
