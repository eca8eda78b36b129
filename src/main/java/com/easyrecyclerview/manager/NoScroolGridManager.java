package com.easyrecyclerview.manager;

import android.content.Context;

/**
 * The same manager as {@link com.evlavo.manager.NoScroolGridManager}, under this package name.
 */
public class NoScroolGridManager extends com.evlavo.manager.NoScroolGridManager {
    public NoScroolGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
