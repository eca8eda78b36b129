/*
 * Keeps data items in mObjects and caller footers in a separate list. Adapter positions below
 * mObjects.size() are data rows; the positions after them are footers in the order added. Footers
 * get their hashCode as view type, so creation and binding can tell them apart from data rows. The
 * load-more footer is a DefaultEventDelegate, created lazily by setMore, setNoMore or stopMore,
 * which appends itself to the footers. add, addAll and clear update that delegate before
 * notifyDataSetChanged, so the rebind shows the new footer state. Binding the footer in its "more"
 * state asks the listener for the next page.
 */
package com.evlavo.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter over a list of items, with footer views and a load-more footer (more / no more).
 * Subclasses create the row holders in {@link #OnCreateViewHolder(ViewGroup, int)}.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Clicks on a data row; position counts data rows only. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Called when the load-more footer comes into view. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** A footer row supplied by the caller. */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    /**
     * Data rows only; their indices equal adapter positions because footers always come after
     * them.
     */
    protected List<T> mObjects = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    /** Bottom padding (dp) under the load-more footer, for lists that end under a bar. */
    public int dp_bottom;

    /**
     * Rendered after all data rows, in insertion order.
     */
    private final ArrayList<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    /**
     * Stays null until a load-more method is called; until then, data changes skip the footer
     * logic.
     */
    private EventDelegate mEventDelegate;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Receives only data-row view types; footer types are handled before this is called.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of a data row; 0 unless a subclass has several row kinds. */
    public int getViewType(int position) {
        return 0;
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        // The new footer is the last row: with 5 data rows and 2 footers, it is inserted at
        // position 6.
        notifyItemInserted(mObjects.size() + footers.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        getEventDelegate().setMore(inflateFooterState(res), listener);
    }

    public void setNoMore(@LayoutRes int res) {
        getEventDelegate().setNoMore(inflateFooterState(res));
    }

    /** Ends loading: the footer shows "no more". */
    public void stopMore() {
        getEventDelegate().stopLoadMore();
    }

    private View inflateFooterState(int res) {
        // The temporary parent lets the XML root's layout params apply without attaching the view
        // (attachToRoot is false).
        return layoutInflater.inflate(res, new FrameLayout(mContext), false);
    }

    private EventDelegate getEventDelegate() {
        if (mEventDelegate == null) {
            mEventDelegate = new DefaultEventDelegate();
        }
        return mEventDelegate;
    }

    public void add(T object) {
        mObjects.add(object);
        // Counts as a page of one item, so with a listener the footer switches to "more".
        if (mEventDelegate != null) mEventDelegate.addData(mObjects.size() - 1, 1);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        // A null collection counts as an empty page: after earlier data the footer shows "no
        // more", and on a first page it stays hidden. For example, pages of 10, 10 and then 0 end
        // on "no more".
        int count = collection == null ? 0 : collection.size();
        if (collection != null) {
            mObjects.addAll(collection);
        }
        if (mEventDelegate != null) mEventDelegate.addData(start, count);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Does not inform the delegate; the footer state stays as it was.
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        // Resets the delegate, so the next page is treated as a first page again.
        if (mEventDelegate != null) mEventDelegate.clear();
        notifyDataSetChanged();
    }

    /** Number of data rows, footers not counted. */
    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public int getItemCount() {
        // Includes the load-more footer once the delegate exists, because it sits in footers.
        return mObjects.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mObjects.size()) {
            // A footer's hashCode serves as its view type, so onCreateViewHolder can find it
            // again.
            return footers.get(position - mObjects.size()).hashCode();
        }
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are matched first; any other type goes to the subclass.
        for (ItemView footer : footers) {
            if (footer.hashCode() == viewType) {
                View view = footer.onCreateView(parent);
                return new StateViewHolder(view);
            }
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        // The listener is attached only to holders created after it was set. Because footers
        // follow the data rows, the adapter position equals the data index.
        if (mItemClickListener != null && holder != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Footers are bound by their ItemView, so setData is called only for data rows.
        if (position >= mObjects.size()) {
            footers.get(position - mObjects.size()).onBindView(holder.itemView);
            return;
        }
        holder.setData(getItem(position));
    }

    /**
     * A plain holder for footer views; it exists only to carry the view.
     */
    private static class StateViewHolder extends BaseViewHolder<Object> {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Drives the load-more footer: shows "more" while data keeps coming (and asks the listener for
     * the next page when it comes into view), "no more" after an empty page or stopMore.
     */
    private class DefaultEventDelegate implements EventDelegate, ItemView {
        /**
         * The footer states: HIDE leaves the container empty, and the other three show the more,
         * no-more or error view.
         */
        private static final int HIDE = 0;
        private static final int SHOW_MORE = 1;
        private static final int SHOW_NOMORE = 2;
        private static final int SHOW_ERROR = 3;

        private FrameLayout container;
        private View moreView;
        private View noMoreView;
        private View errorView;
        private OnLoadMoreListener onLoadMoreListener;
        private int flag = HIDE;
        /**
         * Set when the listener is called; it stops repeated binds of the same footer from
         * requesting the same page again.
         */
        private boolean isLoadingMore;
        /**
         * Becomes true once any non-empty page arrives; it decides between "no more" and hiding.
         */
        private boolean hasData;

        DefaultEventDelegate() {
            // Joins the footers after any footers added before it.
            footers.add(this);
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            float density = parent.getResources().getDisplayMetrics().density;
            // Converts dp to pixels with rounding: dp_bottom 50 at density 3 gives 150.5,
            // truncated to 150px.
            container.setPadding(0, 0, 0, (int) (dp_bottom * density + 0.5f));
            return container;
        }

        @Override
        public void onBindView(View headerView) {
            FrameLayout frame = (FrameLayout) headerView;
            // Clears the previous state view; HIDE then leaves the container empty.
            frame.removeAllViews();
            View child = null;
            switch (flag) {
                case SHOW_MORE:
                    child = moreView;
                    break;
                case SHOW_NOMORE:
                    child = noMoreView;
                    break;
                case SHOW_ERROR:
                    child = errorView;
                    break;
            }
            if (child != null) {
                // A View can have only one parent, and a recycled or newer container may still
                // hold this state view, so it is detached first.
                if (child.getParent() != null) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                frame.addView(child);
            }
            // Showing the "more" footer is what requests the next page; isLoadingMore blocks
            // further requests until addData, clear or a state call resets it.
            if (flag == SHOW_MORE && onLoadMoreListener != null && !isLoadingMore) {
                isLoadingMore = true;
                onLoadMoreListener.onLoadMore();
            }
        }

        private void show(int newFlag) {
            flag = newFlag;
            // Rebinds the last adapter row. That row is this footer as long as no footer was added
            // after it.
            notifyItemChanged(getItemCount() - 1);
        }

        @Override
        public void addData(int positionStart, int itemCount) {
            isLoadingMore = false;
            // Without a listener there is no paging, so the flag keeps its current state.
            if (onLoadMoreListener == null) {
                return;
            }
            if (itemCount == 0) {
                // An empty page after data ends the list; an empty first page shows nothing.
                flag = hasData ? SHOW_NOMORE : HIDE;
            } else {
                hasData = true;
                flag = SHOW_MORE;
            }
        }

        @Override
        public void clear() {
            hasData = false;
            isLoadingMore = false;
            flag = HIDE;
        }

        @Override
        public void setMore(View view, OnLoadMoreListener listener) {
            moreView = view;
            onLoadMoreListener = listener;
        }

        @Override
        public void setNoMore(View view) {
            noMoreView = view;
        }

        @Override
        public void setErrorMore(View view) {
            errorView = view;
        }

        @Override
        public void pauseLoadMore() {
            // Shows the error view; the next load is not triggered until resumeLoadMore.
            isLoadingMore = false;
            show(SHOW_ERROR);
        }

        @Override
        public void resumeLoadMore() {
            // Showing "more" again lets the next bind of this footer request the page.
            isLoadingMore = false;
            show(SHOW_MORE);
        }

        @Override
        public void stopLoadMore() {
            isLoadingMore = false;
            // "No more" appears only if some page had data; otherwise the footer is hidden.
            show(hasData ? SHOW_NOMORE : HIDE);
        }
    }
}
