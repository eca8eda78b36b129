/*
 * Lets RecyclerView items be reordered by dragging while disabling swipes, forwarding each move to
 * an ItemTouchAdapter and reporting the end of a drag to an optional OnDragListener. Drags are
 * never started by the helper's own long press; another touch listener must call
 * ItemTouchHelper.startDrag, and the adapter must move its data and notify the RecyclerView on
 * each onMove.
 */
package com.dalvovel.presentation.common.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * RecyclerView 拖拽换位的回调：拖动由长按触发（ItemTouchHelper.startDrag），
 * 换位交给 ItemTouchAdapter，松手后通知 OnDragListener。
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every position change; it owns the list data and its notifications.
     */
    private final ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    /**
     * Returns this so the listener can be set in the same expression as the constructor.
     */
    public MyItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grid layouts allow all four drag directions, while any other layout manager allows
        // vertical drags only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 网格可以上下左右拖动
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // 不支持侧滑删除
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions are read from the holders at the moment of the move, so each call describes
        // one step of a longer drag.
        itemTouchAdapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged holder at its new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Forwards the swiped position, though the movement flags above request no swipe
        // directions.
        itemTouchAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * Returning false stops ItemTouchHelper from starting drags on its own long press.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // 长按由 OnRecyclerItemClickListener 处理
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets the dragged view's drawing state before the listener is told the
        // drag ended.
        super.clearView(recyclerView, viewHolder);
        if (onDragListener != null) {
            onDragListener.onFinishDrag();
        }
    }

    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition);

        void onSwiped(int position);
    }

    public interface OnDragListener {
        /**
         * 拖拽结束
         */
        void onFinishDrag();
    }
}
