/*
 * ListView adapter for a piano game's ranking list. Each row is inflated once through
 * PKBillboardViewHolder, which is stored as the row's tag and fetched again whenever the ListView
 * hands back a recycled row. On every call the holder is rebound to the item at that position.
 */
package com.alvolio.music.modules.pk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvolio.music.modules.pk.bean.PKBillboradBean;
import com.alvolio.music.modules.pk.holder.PKBillboardViewHolder;
import com.dalvovel.presentation.R;

import java.util.List;

/**
 * 琴键游戏排行榜的列表适配器。每行由 PKBillboardViewHolder 显示（班级块），holder 存在行的 tag 里复用。
 */
public class PanioGameAdapter extends BaseAdapter {
    private List<PKBillboradBean.SchoolRankingBean> rankingList;
    private Context context;

    public PanioGameAdapter(List<PKBillboradBean.SchoolRankingBean> rankingList, Context context) {
        this.rankingList = rankingList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list instead of failing.
        return rankingList == null ? 0 : rankingList.size();
    }

    @Override
    public PKBillboradBean.SchoolRankingBean getItem(int position) {
        // No bounds check is done here; positions come from the ListView, which asks only for
        // indexes below getCount.
        return rankingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PKBillboardViewHolder holder;
        if (convertView == null) {
            holder = new PKBillboardViewHolder(context, parent, R.layout.item_pk_billboard, 0);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // Recycled rows can only have come from the branch above, so their tag is always a
            // PKBillboardViewHolder.
            holder = (PKBillboardViewHolder) convertView.getTag();
        }
        // Rebinding happens on every call, because a recycled row still shows the item it
        // displayed before.
        holder.setData(getItem(position));
        return convertView;
    }
}
