/*
 * Declares how to react to added or cleared adapter data and how to switch a load-more footer
 * between its states.
 */
package com.evlavo.adapter;

import android.view.View;

public interface EventDelegate {

    void addData(int positionStart, int itemCount);

    void clear();

    void setMore(View view, RecyclerArrayAdapter.OnLoadMoreListener listener);

    void setNoMore(View view);

    void setErrorMore(View view);

    void pauseLoadMore();

    void resumeLoadMore();

    void stopLoadMore();
}
