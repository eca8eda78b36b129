/*
 * Lays out a content child and a delete child side by side and lets ViewDragHelper drag the pair
 * horizontally, with the delete child just past the content's right edge. Touches go through
 * onInterceptTouchEvent and onTouchEvent into the helper. Its callback clamps positions, moves the
 * other child by the same dx and recomputes the status from the content's left edge. A release,
 * open or close starts a settle that computeScroll drives frame by frame, and updateStatus tells
 * the listener only when the status actually changes.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑删除的行：第一个子 View 是内容，第二个子 View 是藏在内容右边的删除按钮。向左拖动内容露出删除按钮，
 * 松手时按位置和速度停在打开或关闭状态，状态变化通过 OnSwipeStatusChangeListener 通知。
 */
public class SwipeView extends FrameLayout {

    public enum SwipeStatus {
        Open, Close, Swiping
    }

    public interface OnSwipeStatusChangeListener {
        void onOpen(SwipeView openedSwipeView);

        void onClose(SwipeView closedSwipeView);

        void onSwiping(SwipeView swipingSwipeView);
    }

    private View contentView;
    private View deleteView;
    private int deleteWidth;
    private int viewWidth;
    private final ViewDragHelper dragHelper;
    /**
     * Starts closed, matching the zero offset onLayout uses before any drag.
     */
    private SwipeStatus swipeStatus = SwipeStatus.Close;
    private OnSwipeStatusChangeListener onSwipeStatusChangeListener;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The callback field's initializer runs right after super returns and before this body, so
        // the helper never receives null here.
        dragHelper = ViewDragHelper.create(this, callback);
    }

    public void setOnSwipeStatusChangeListener(OnSwipeStatusChangeListener listener) {
        this.onSwipeStatusChangeListener = listener;
    }

    public SwipeStatus getSwipeStatus() {
        return swipeStatus;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        // Children are read only here, so the view must come from inflated XML that holds at least
        // these two children.
        deleteView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These widths feed the clamps, the open target and the release threshold; they stay zero
        // until the first size change.
        viewWidth = contentView.getMeasuredWidth();
        deleteWidth = deleteView.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 内容按当前偏移摆放，删除按钮紧贴在内容右边
        int offset = swipeStatus == SwipeStatus.Open ? -deleteView.getMeasuredWidth() : 0;
        if (swipeStatus == SwipeStatus.Swiping) {
            // While swiping, the content stays where the drag left it, so a relayout in mid-drag
            // does not snap it back.
            offset = contentView.getLeft();
        }
        contentView.layout(offset, 0, offset + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // Laid out after the content so that getRight already reflects the new offset.
        deleteView.layout(contentView.getRight(), 0, contentView.getRight() + deleteView.getMeasuredWidth(),
                deleteView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from the children once a horizontal drag passes the
        // touch slop.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later move and up events coming to the helper after the down
        // event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle, and its position changes reach onViewPositionChanged, so
        // the status follows the motion; no further frame is posted once it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 滑动关闭
     */
    public void close() {
        // smoothSlideViewTo returns false when the content is already at the target, so the status
        // is set directly to keep the listener in step.
        if (dragHelper.smoothSlideViewTo(contentView, 0, contentView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            updateStatus(0);
        }
    }

    /**
     * 滑动打开
     */
    public void open() {
        // Same as close, with the target at -deleteWidth, where the delete child is fully shown.
        if (dragHelper.smoothSlideViewTo(contentView, -deleteWidth, contentView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            updateStatus(-deleteWidth);
        }
    }

    /**
     * With deleteWidth 200, left 0 gives Close, -200 gives Open and -80 gives Swiping. The
     * listener hears only transitions, so a drag reports onSwiping once on leaving a rest
     * position, not on every move.
     */
    private void updateStatus(int contentLeft) {
        SwipeStatus last = swipeStatus;
        if (contentLeft == 0) {
            swipeStatus = SwipeStatus.Close;
        } else if (contentLeft == -deleteWidth) {
            swipeStatus = SwipeStatus.Open;
        } else {
            swipeStatus = SwipeStatus.Swiping;
        }
        if (last == swipeStatus || onSwipeStatusChangeListener == null) {
            return;
        }
        switch (swipeStatus) {
            case Open:
                onSwipeStatusChangeListener.onOpen(this);
                break;
            case Close:
                onSwipeStatusChangeListener.onClose(this);
                break;
            default:
                onSwipeStatusChangeListener.onSwiping(this);
                break;
        }
    }

    private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView || child == deleteView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper start horizontal drags that begin over clickable
            // children.
            return deleteWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == contentView) {
                // Keeps the content between open and closed: with deleteWidth 200, a left of -300
                // becomes -200 and a left of 40 becomes 0.
                return Math.max(-deleteWidth, Math.min(0, left));
            }
            // The delete child's range is the content's range shifted by viewWidth: with viewWidth
            // 1000 and deleteWidth 200 its left stays between 800 and 1000.
            return Math.max(viewWidth - deleteWidth, Math.min(viewWidth, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // 两个子 View 一起移动
            if (changedView == contentView) {
                // dx is the clamped movement, so the two children stay adjacent.
                deleteView.offsetLeftAndRight(dx);
            } else {
                contentView.offsetLeftAndRight(dx);
            }
            updateStatus(contentView.getLeft());
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens and any rightward fling closes; with no velocity the
            // midpoint decides. With deleteWidth 200 the threshold is -100, so a left of -120
            // opens and a left of -60 closes.
            if (xvel < 0 || (xvel == 0 && contentView.getLeft() < -deleteWidth / 2)) {
                open();
            } else {
                close();
            }
        }
    };
}
