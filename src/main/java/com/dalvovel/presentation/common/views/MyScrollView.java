/*
 * ScrollView for use inside a vertically paging ViewPager that keeps the touch stream while it can
 * still scroll in the finger's direction and releases it at the top or bottom edge so the parent
 * can page. Each event updates the parent's disallow-intercept flag before normal dispatch.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 放在竖直翻页的 ViewPager 里的 ScrollView：自己还能朝手指方向滚动时不让父 View 拦截，
 * 滚到顶部或底部后再交给父 View 翻页。
 */
public class MyScrollView extends ScrollView {

    /**
     * Y of the previous event, so each move is judged by its own step rather than the whole
     * gesture.
     */
    private float lastY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claims the gesture at the start so the parent cannot take it before the first
                // move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // 手指向下移动（dy>0）需要能向上滚，反之需要能向下滚
                boolean canScroll = dy > 0 ? canScrollVertically(-1) : canScrollVertically(1);
                // The flag is reset on every move, so the parent can take over mid-gesture once an
                // edge is reached.
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                lastY = ev.getY();
                break;
            default:
                break;
        }
        // The ScrollView still handles every event, whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}
