/*
 * LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView does not
 * scroll vertically itself.
 */
package com.evlavo.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class NoScroolLinearManager extends LinearLayoutManager {
    public NoScroolLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
