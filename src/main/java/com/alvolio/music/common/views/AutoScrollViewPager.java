/*
 * ViewPager that can page forward on its own: a main-thread Handler reposts one Runnable every
 * three seconds, moving to the next page and wrapping to the first after the last. startAutoScroll
 * and stopAutoScroll add and remove that Runnable, and detaching from the window stops it.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的ViewPager（广告轮播）：startAutoScroll 后每隔 3 秒翻到下一页，最后一页之后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // With 3 pages, page 2 goes to (2 + 1) % 3 = 0. With 0 or 1 pages nothing moves,
                // but the loop keeps rescheduling.
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Cleared first so repeated starts leave only one pending Runnable instead of speeding up
        // the paging.
        stopAutoScroll();
        handler.postDelayed(scrollRunnable, INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the Handler no longer holds this view after it leaves the window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
