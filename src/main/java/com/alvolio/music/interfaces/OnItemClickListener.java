/*
 * onConnectionPointClick also passes the row view and its point ImageView, so the receiver can
 * work with those views directly.
 */
package com.alvolio.music.interfaces;

import android.view.View;
import android.widget.ImageView;

/**
 * 连线题条目的点击：整条点击和连接点点击，type为0左列、1右列。
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, int type);

    void onConnectionPointClick(View itemView, ImageView imageView, int position, int type);
}
