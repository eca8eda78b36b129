/*
 * Lists practice types, one row each. addAll(String[]) wraps each name in a PracticeTypeBean and
 * hands them to the base adapter's list addAll, and each row is drawn by a PracticeTypeViewHolder.
 */
package com.alvolio.music.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.adapter.BaseViewHolder;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.modules.practice.beans.PracticeTypeBean;
import com.alvolio.music.modules.practice.holder.PracticeTypeViewHolder;
import com.dalvovel.presentation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习题型列表，每行一种题型。
 */
public class PrimaryPracticeAdapter extends RecyclerArrayAdapter<PracticeTypeBean> {

    public PrimaryPracticeAdapter(Context context) {
        super(context);
    }

    /**
     * 按顺序加入题型名称
     */
    public void addAll(String[] names) {
        List<PracticeTypeBean> beans = new ArrayList<>();
        for (String name : names) {
            beans.add(new PracticeTypeBean(name));
        }
        // The beans are added in one call rather than one per name, keeping the names' order.
        addAll(beans);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeTypeViewHolder(parent, R.layout.item_practice_type);
    }
}
