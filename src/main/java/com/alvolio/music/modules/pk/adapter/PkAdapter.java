/*
 * Recycler adapter for the PK game list. RecyclerArrayAdapter holds the PkBean items, and this
 * class only supplies the card holder.
 */
package com.alvolio.music.modules.pk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvolio.music.modules.pk.bean.PkBean;
import com.alvolio.music.modules.pk.holder.PkViewHolder;
import com.dalvovel.presentation.R;
import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;

/**
 * PK 游戏列表的适配器，每个游戏一张卡片。
 */
public class PkAdapter extends RecyclerArrayAdapter<PkBean> {

    public PkAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type gets the same PkViewHolder inflated from item_pk, built with the context
     * kept by the base adapter.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PkViewHolder(mContext, parent, R.layout.item_pk);
    }
}
