package com.alvolio.music.interfaces;

/**
 * 网格中某一格被点击
 *
 * @param <T> 格子对应的数据
 */
public interface OnGridItemClickListener<T> {
    void onGridItemClick(T item, int position);
}
