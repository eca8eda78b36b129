/*
 * Draws one dot per ViewPager page and fills the dot of the current page. setViewPager records the
 * starting page and registers a page-change listener that updates currentPage and redraws;
 * getCount reads the adapter on every measure and draw. Dots are one radius in size, spaced so
 * that each gap equals one diameter.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled.
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot radius of 3dp converted to pixels for the screen density.
        radius = 3 * getResources().getDisplayMetrics().density;
        // Unselected dots are semi-transparent white, the selected one opaque white.
        pagePaint.setColor(0x88FFFFFF);
        fillPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        // Reads the current item so the right dot is filled before any page change.
        currentPage = view.getCurrentItem();
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // The dot count can change the measured width, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        // Zero without a pager or adapter, which makes the view measure to padding only and draw
        // nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width covers count diameters plus count-1 one-diameter gaps, plus one pixel for
        // truncation; with 3 pages and a 6px radius that is 36 + 24 + 1 = 61px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * 2 * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // dots spaced by one diameter, centred horizontally
        float total = count * 2 * radius + (count - 1) * 2 * radius;
        // The x of the first dot's centre; with width 100 and total 60, left is 20 + 6 = 26.
        float left = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Centres step by four radii, one diameter plus one gap, so the example above places
            // dots at 26, 50 and 74.
            canvas.drawCircle(left + i * 4 * radius, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }
}
