/*
 * GridLayoutManager that reports it cannot scroll vertically, so the RecyclerView does not scroll
 * vertically itself. Horizontal behavior is unchanged.
 */
package com.evlavo.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NoScroolGridManager extends GridLayoutManager {
    public NoScroolGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }


    /**
     * This four-argument signature is the one RecyclerView uses to create a layout manager named
     * in XML attributes.
     */
    public NoScroolGridManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
