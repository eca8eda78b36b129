/*
 * Supplies PracticeBean rows to a paging recycler list and builds each row as a
 * CollectionViewHolder on the item_collection layout; the fragments add, clear and read items
 * through the RecyclerArrayAdapter base.
 */
package com.alvolio.music.modules.myLibrary.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.myLibrary.holder.CollectionViewHolder;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.dalvovel.presentation.R;

public class CollectionAdapter extends RecyclerArrayAdapter<PracticeBean> {

    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets the same holder type.
        return new CollectionViewHolder(parent, R.layout.item_collection);

    }
}
