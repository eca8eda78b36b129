/*
 * RecyclerView decoration that reserves space after each item with getItemOffsets, then draws the
 * theme's listDivider into that space in onDraw. In vertical mode it draws a full-width line under
 * each item; any other orientation value draws a full-height line to the right of each item.
 */
package com.dalvovel.presentation.common.decorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每一项之后画主题的 listDivider，竖向列表画横线，横向列表画竖线。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The single theme attribute read in the constructor; its drawable is taken at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private final int mOrientation;
    private final Rect mBounds = new Rect();

    public MyItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme defines no listDivider, and then this decoration reserves no space
        // and draws nothing.
        mDivider = a.getDrawable(0);
        // TypedArray must be recycled after reading, as the platform requires.
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager no children are laid out yet, so there is nothing to draw.
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        // Any value other than VERTICAL, not only HORIZONTAL, selects the horizontal drawing.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    // 竖向列表：每项下方一条横线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // save and restore keep canvas changes from reaching later decorations.
        canvas.save();
        final int left = parent.getPaddingLeft();
        // The divider spans the inner width between the paddings, not each child's own width.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // These bounds include the offsets from getItemOffsets, so the bottom edge is the
            // bottom of the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY keeps the line with an item while it animates.
            final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            // The line fills the reserved gap: a bottom of 200 with a 2 px divider gives top 198.
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    // 横向列表：每项右侧一条竖线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Same bounds calculation as the vertical case, reached through the layout manager.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            final int right = mBounds.right + Math.round(child.getTranslationX());
            // Same scheme on the x axis: a right edge of 300 with a 2 px divider gives left 298.
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            // Reserves no space when there is no drawable, which matches onDraw drawing nothing.
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom offset is set, so the gap comes after each item, the last one
            // included.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
