package com.easyrecyclerview.adapter;

import android.content.Context;

/**
 * The same adapter as {@link com.evlavo.adapter.RecyclerArrayAdapter}, under this package name.
 */
public abstract class RecyclerArrayAdapter<T> extends com.evlavo.adapter.RecyclerArrayAdapter<T> {

    public RecyclerArrayAdapter(Context context) {
        super(context);
    }
}
