/*
 * While noScroll is set, both touch entry points return false at once, skipping both the pager's
 * own paging and the last-page check. Otherwise each event first goes through checkLastPageSwipe
 * and then through the normal ViewPager handling. The check keeps only the x of the last down in
 * downX and compares it with the x of the up, so the moves in between do not matter.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.paolorotolo.appintro.LastPageSwipeLeftCallback;

/**
 * 答题用的ViewPager：setNoScroll(true)时不能滑动翻页；在最后一页继续向左滑时，
 * 若所在Activity实现了LastPageSwipeLeftCallback则回调它。
 */
public class TestingViewPager extends ViewPager {
    private boolean noScroll = false;
    private float downX;
    /**
     * Paging slop in pixels from ViewConfiguration, scaled to the screen; a leftward drag must
     * exceed it to count.
     */
    private final int touchSlop;

    public TestingViewPager(Context context) {
        this(context, null);
    }

    public TestingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        checkLastPageSwipe(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        checkLastPageSwipe(ev);
        return super.onTouchEvent(ev);
    }

    private void checkLastPageSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // With 5 pages, only current item 4 qualifies; a null adapter never does. A down
                // at 300 and an up at 200 give 100, which must exceed touchSlop.
                boolean lastPage = getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1;
                if (lastPage && downX - ev.getX() > touchSlop && getContext() instanceof LastPageSwipeLeftCallback) {
                    ((LastPageSwipeLeftCallback) getContext()).swipeLeftCallback();
                }
                break;
            default:
                break;
        }
    }
}
