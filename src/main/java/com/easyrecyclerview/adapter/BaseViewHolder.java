package com.easyrecyclerview.adapter;

import android.databinding.ViewDataBinding;

/**
 * The data-binding holder: the row view is the root of its binding.
 */
public abstract class BaseViewHolder<M, B extends ViewDataBinding> extends com.evlavo.adapter.BaseViewHolder<M> {

    protected B dataBinding;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        dataBinding = binding;
    }
}
