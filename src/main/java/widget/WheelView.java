/*
 * Lays out and scrolls a vertical list of adapter views by hand, with no child views. The field
 * offset is the single scroll position, and currentItem is kept as the row nearest to it.
 * onMeasure derives the row height from the first item, and onDraw measures and draws only the
 * rows near the centre. Touch events move offset directly while dragging, then hand over to the
 * Scroller for a fling or a snap. computeScroll drives the Scroller and, once a fling stops
 * between rows, starts a snap. Listeners hear of changes only through changeCurrent.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

import widget.adapters.ArrayWheelAdapter;

/**
 * Numeric wheel view: the adapter's items in a vertical column, the current one between two lines
 * in the middle. Dragging or flinging scrolls the column, and it always comes to rest centred on an
 * item; tapping an item above or below scrolls to it. Every change of the current item goes to the
 * changing listeners.
 */
public class WheelView extends View {

    /** Default count of visible items */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** Item height when the adapter has no item to measure, in dp */
    private static final int DEF_ITEM_HEIGHT_DP = 40;
    /** Snap animation duration, ms */
    private static final int SNAP_DURATION = 200;

    /**
     * Null means no items; every count goes through getItemsCount, which treats null as zero.
     */
    private ArrayWheelAdapter<?> viewAdapter;
    /**
     * Lazily filled cache with one slot per item. Its length is the bounds check in getItemView,
     * and it is replaced whenever the adapter changes.
     */
    private View[] itemViews = new View[0];
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Pixel height of one row. It is zero until the first measure, and while it is zero, touch
     * handling and drawing are skipped.
     */
    private int itemHeight = 0;
    /** Scroll position in pixels: item i is centred when offset == i * itemHeight */
    private int offset = 0;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    private final Scroller scroller;
    /**
     * True while the Scroller runs a snap rather than a fling, so computeScroll does not start a
     * second snap on top of it.
     */
    private boolean snapping;
    private VelocityTracker velocityTracker;
    /**
     * Y of ACTION_DOWN, used only to test the touch slop.
     */
    private float downY;
    /**
     * Y of the last handled move, so each move scrolls by the change since the previous event.
     */
    private float lastY;
    /**
     * Set once a move passes the touch slop; an UP without it counts as a tap.
     */
    private boolean dragging;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.parseColor("#D7D7D7"));
        // Stroke width of one dp, in pixels.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the items; the current item is kept when still in range.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The old cached views belong to the previous adapter, so the cache is replaced. Resetting
        // itemHeight to zero makes onMeasure derive it again and re-align offset to currentItem.
        this.itemViews = new View[getItemsCount()];
        itemHeight = 0;
        // Example: with currentItem 7 and a new adapter of 5 items, currentItem becomes 4; with no
        // items it becomes 0. Listeners are not told of this change.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    /**
     * Listeners run on the calling thread, in the order they were added.
     */
    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves straight to index (clamped to the items) and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 5 items, -3 becomes 0 and 9 becomes 4.
        index = Math.max(0, Math.min(count - 1, index));
        // Stopping the Scroller first keeps a running fling or snap from moving offset away again
        // on the next computeScroll.
        scroller.forceFinished(true);
        snapping = false;
        // While itemHeight is still zero this sets offset to 0; onMeasure later recomputes it from
        // currentItem.
        offset = index * itemHeight;
        changeCurrent(index);
        invalidate();
    }

    /**
     * No invalidate: the new count only takes effect through the height worked out in onMeasure.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Listeners fire only when the index really changes, so passing back and forth over the same
     * row reports each crossing once.
     */
    private void changeCurrent(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
    }

    /**
     * Out-of-range indexes give null. The adapter is asked only once per index, and later calls
     * return the same cached view.
     */
    private View getItemView(int index) {
        if (index < 0 || index >= itemViews.length) {
            return null;
        }
        if (itemViews[index] == null) {
            // convertView is null, so the adapter always builds a new view here.
            View view = viewAdapter.getItem(index, null, null);
            // 不挂在父布局上，自己给出布局参数
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemViews[index] = view;
        }
        return itemViews[index];
    }

    private void measureItem(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The views are drawn without a parent, so they are measured and laid out by hand. Once
        // the row height is known it overrides the view's own height, so every row has the same
        // height.
        view.layout(0, 0, width, itemHeight > 0 ? itemHeight : view.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The first item is created even when the width is exact, because its height sets the row
        // height.
        View first = getItemsCount() > 0 ? getItemView(0) : null;
        // For wrap_content or unspecified width, the wheel is as wide as its widest item plus
        // padding, and AT_MOST caps that. Example: widest item 120 px, padding 10+10, AT_MOST 100
        // gives 100.
        if (widthMode != MeasureSpec.EXACTLY) {
            int wanted = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                View view = getItemView(i);
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                wanted = Math.max(wanted, view.getMeasuredWidth());
            }
            wanted += getPaddingLeft() + getPaddingRight();
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(width, wanted) : wanted;
        }
        // Fallback row height, 40 dp in pixels (120 px at density 3). It is used when there are no
        // items or the first item measures zero tall.
        int newItemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        if (first != null) {
            first.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (first.getMeasuredHeight() > 0) {
                newItemHeight = first.getMeasuredHeight();
            }
        }
        // Only a real change re-aligns offset, so a relayout during a drag or fling leaves the
        // scroll alone.
        if (newItemHeight != itemHeight) {
            itemHeight = newItemHeight;
            scroller.forceFinished(true);
            snapping = false;
            offset = currentItem * itemHeight;
        }
        // Example: rows of 40 px, 5 visible items and 8 px padding top and bottom ask for 216 px,
        // which resolveSize then fits to the parent's spec.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0 || itemHeight == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The vertical middle of the padded area; the position given by offset is drawn on this
        // line.
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        // Example: centerY 100, itemHeight 40, offset 160 gives first = max(0, 60/40 - 1) = 0 and
        // last = 260/40 + 1 = 7, capped at the last index. The extra row on each side covers rows
        // that are only partly visible.
        int first = Math.max(0, (offset - centerY) / itemHeight - 1);
        int last = Math.min(getItemsCount() - 1, (offset + centerY) / itemHeight + 1);
        for (int i = first; i <= last; i++) {
            View view = getItemView(i);
            // Each visible view is measured and laid out again on every frame before it is drawn.
            measureItem(view, width);
            // Item i's centre sits at centerY + i*itemHeight - offset, so it lies exactly on the
            // centre line when offset equals i*itemHeight.
            int top = centerY + i * itemHeight - offset - itemHeight / 2;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restore();
        }
        // 选中区的上下两条线
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
    }

    /**
     * Moves the column to the given pixel position (clamped) and makes the nearest item current.
     */
    private void scrollToOffset(int newOffset) {
        // Example: 10 items of 40 px allow offsets 0 to 360.
        int max = Math.max(0, (getItemsCount() - 1) * itemHeight);
        offset = Math.max(0, Math.min(max, newOffset));
        if (itemHeight > 0) {
            // Rounding picks the nearest row: with rows of 40, offset 59 gives round(1.475) = 1
            // and offset 61 gives round(1.525) = 2.
            changeCurrent(Math.round((float) offset / itemHeight));
        }
        invalidate();
    }

    private void snapTo(int index) {
        // Animates offset to the exact row position over SNAP_DURATION. When offset is already
        // there, no animation starts and snapping is cleared.
        int target = index * itemHeight;
        scroller.forceFinished(true);
        if (target == offset) {
            snapping = false;
            return;
        }
        snapping = true;
        scroller.startScroll(0, offset, 0, target - offset, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // On each frame while the Scroller runs, offset follows its Y. scrollToOffset clamps it
        // and updates currentItem as rows are passed.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (!snapping && !dragging && itemHeight > 0 && offset != currentItem * itemHeight) {
            // a fling ended between two items: settle on the nearest one
            snapTo(currentItem);
        } else if (scroller.isFinished()) {
            // Reached when a snap is running or has ended, a drag is active, or offset is already
            // on a row. Clearing the flag once the Scroller is done lets the next fling's end
            // trigger a snap again.
            snapping = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the DOWN leaves the whole gesture to other views, since its later
        // events are not delivered here.
        if (!isEnabled() || getItemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, DOWN included, goes into the tracker so the fling velocity covers the whole
        // gesture.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap at once, leaving offset where it is until the
                // gesture ends.
                scroller.forceFinished(true);
                snapping = false;
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Movement within the touch slop is ignored, so a slightly shaky tap still counts
                // as a tap.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down (y rising) lowers offset, bringing earlier items into
                    // the centre.
                    scrollToOffset(offset - Math.round(y - lastY));
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // Velocity in pixels per second, capped at the system's maximum fling speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    dragging = false;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        snapping = false;
                        // The velocity is negated because offset grows as the content moves up.
                        // The fling is bounded to offsets 0 through the last row, and
                        // computeScroll snaps wherever it stops.
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, (getItemsCount() - 1) * itemHeight);
                        postInvalidateOnAnimation();
                    } else {
                        snapTo(currentItem);
                    }
                } else {
                    // 点击上下的某一项：滚到该项
                    int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    // Example: rows of 40 px and a tap 90 px below centre give 90/40 = 2.25,
                    // rounded to 2, so the target is two rows below the current one, clamped to
                    // the item range.
                    int distance = Math.round((event.getY() - centerY) / itemHeight);
                    int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + distance));
                    snapTo(target);
                    // Runs any click listener after the snap has started.
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, dragged or not, settles on the current row.
                dragging = false;
                snapTo(currentItem);
                recycleVelocityTracker();
                return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Only the super call; onTouchEvent calls this for a tap.
        return super.performClick();
    }

    /**
     * The tracker is obtained on the first event and recycled after UP or CANCEL, so each gesture
     * starts with a fresh one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
