/*
 * Stacks three full-size layers in this FrameLayout: a SwipeRefreshLayout holding the
 * RecyclerView, a progress layer and an empty layer. Visibility selects which one shows. Setting
 * an adapter registers a DataObserver on it, and its callbacks run update. update counts data rows
 * (without footers for RecyclerArrayAdapter) and switches between the list and the empty layer.
 * Every show method starts with hideAll, so changing state also ends a running pull-to-refresh.
 */
package com.evlavo;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalvovel.presentation.R;
import com.evlavo.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a pull-to-refresh layout, with a progress view and an empty view
 * (attribute erv_layout_empty). After data changes it shows the list, or the empty view when the
 * adapter holds no rows.
 */
public class EasyRecyclerView extends FrameLayout {

    protected RecyclerView mRecycler;
    protected SwipeRefreshLayout mPtrLayout;
    protected FrameLayout mProgressView;
    protected FrameLayout mEmptyView;
    private DataObserver mObserver;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An unset attribute returns 0, which later means "use the default layer content".
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        int emptyId = a.getResourceId(R.styleable.EasyRecyclerView_erv_layout_empty, 0);
        int progressId = a.getResourceId(R.styleable.EasyRecyclerView_erv_layout_progress, 0);
        a.recycle();

        mPtrLayout = new SwipeRefreshLayout(context);
        // The pull gesture stays off until setRefreshListener supplies a handler.
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressView = new FrameLayout(context);
        if (progressId != 0) {
            // Inflating with the layer as root attaches the custom layout inside it.
            LayoutInflater.from(context).inflate(progressId, mProgressView);
        } else {
            mProgressView.addView(new ProgressBar(context),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // Children added later draw on top, so the progress and empty layers cover the list area
        // when visible.
        addView(mProgressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEmptyView = new FrameLayout(context);
        if (emptyId != 0) {
            // Without a custom layout this layer stays childless, and showEmpty then keeps the
            // list visible.
            LayoutInflater.from(context).inflate(emptyId, mEmptyView);
        }
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The list starts visible, with the progress and empty layers hidden.
        showRecycler();
    }

    /**
     * Without an exact height (wrap_content, or inside a ScrollView) the view is as tall as the
     * list; the pull-to-refresh layout alone would measure to nothing there.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            mRecycler.measure(widthMeasureSpec, heightMeasureSpec);
            // For example, under AT_MOST 800px with a list measuring 300px, all layers are then
            // measured with EXACTLY 300px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mRecycler.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    /** Shows the list (or the empty view) now, and again after each data change. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        // bindings pass null while their view model is unset
        setObserver(adapter);
        if (adapter != null) {
            // Shows the empty view or the list immediately instead of waiting for the first data
            // change.
            update(adapter);
        }
    }

    /** Shows the progress view until the adapter's data first changes; an adapter that already has data shows its list. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        setObserver(adapter);
        // Footer rows of a RecyclerArrayAdapter are not counted, so an adapter holding only its
        // load-more footer still shows progress. The adapter must be non-null here.
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        if (count == 0) {
            // The progress layer stays until the observer's first callback runs update.
            showProgress();
        } else {
            showRecycler();
        }
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The gesture is enabled only here, once a handler exists.
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mPtrLayout.setRefreshing(isRefreshing);
    }

    public void setRefreshingColorResources(int... colRes) {
        mPtrLayout.setColorSchemeResources(colRes);
    }

    public void showProgress() {
        hideAll();
        mProgressView.setVisibility(View.VISIBLE);
    }

    /** Shows the empty view; without one the (empty) list stays. */
    public void showEmpty() {
        // Children exist only when erv_layout_empty named a layout.
        if (mEmptyView.getChildCount() > 0) {
            hideAll();
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showRecycler() {
        hideAll();
        mRecycler.setVisibility(View.VISIBLE);
    }

    private void hideAll() {
        // Overlays become GONE, but the list becomes INVISIBLE so it keeps its place in layout.
        // Clearing the refresh flag ends any pull-to-refresh whenever another state is shown.
        mEmptyView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.GONE);
        mPtrLayout.setRefreshing(false);
        mRecycler.setVisibility(View.INVISIBLE);
    }

    private void setObserver(RecyclerView.Adapter adapter) {
        // Unregisters from the previous adapter first, so its changes no longer switch this view's
        // layers.
        if (mObserver != null) {
            mObserver.adapter.unregisterAdapterDataObserver(mObserver);
            mObserver = null;
        }
        if (adapter != null) {
            mObserver = new DataObserver(adapter);
            adapter.registerAdapterDataObserver(mObserver);
        }
    }

    private void update(RecyclerView.Adapter adapter) {
        // For example, a RecyclerArrayAdapter with 0 data rows and a load-more footer has
        // getItemCount 1 but getCount 0, so the empty view shows.
        int count = adapter instanceof RecyclerArrayAdapter
                ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
        if (count == 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    /**
     * Keeps its own adapter so setObserver can later unregister from exactly the adapter it was
     * registered on. Inserts, removals and full changes all re-run update.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter adapter;

        DataObserver(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            update(adapter);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update(adapter);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update(adapter);
        }
    }
}
