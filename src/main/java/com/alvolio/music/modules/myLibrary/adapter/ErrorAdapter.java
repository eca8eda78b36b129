/*
 * Supplies PracticeBean rows to the error-library list and builds each row as an ErrorViewHolder;
 * the list contents and paging footers come from the RecyclerArrayAdapter base.
 */
package com.alvolio.music.modules.myLibrary.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.myLibrary.holder.ErrorViewHolder;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.dalvovel.presentation.R;

public class ErrorAdapter extends RecyclerArrayAdapter<PracticeBean> {

    public ErrorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses ErrorViewHolder whatever the viewType, on the same item_collection layout
        // that CollectionAdapter uses.
        return new ErrorViewHolder(parent, R.layout.item_collection);
    }
}
