/*
 * ScrollView that steps aside for horizontal gestures so horizontally scrolling children keep
 * their swipes. It records the down position and, on each move, declines to intercept once the
 * horizontal distance from that point passes the touch slop and exceeds the vertical distance;
 * every other case goes to the normal ScrollView logic.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 与横向滑动的子 View（WebView、图片列表等）兼容的 ScrollView：
 * 只有竖直方向的移动大于水平方向时才拦截触摸事件。
 */
public class CompatibleScrollView extends ScrollView {

    /**
     * Minimum travel in pixels before a move counts as a horizontal drag, from the system touch
     * configuration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public CompatibleScrollView(Context context) {
        this(context, null);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public CompatibleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the reference for all moves of the gesture, not the previous
                // move.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a 16px slop, dx 30 and dy 10 return false so the child keeps the gesture;
                // dx 10 and dy 30 fall through to the ScrollView.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        // Down events also reach the ScrollView so it can track the gesture and stop a running
        // fling.
        return super.onInterceptTouchEvent(ev);
    }
}
