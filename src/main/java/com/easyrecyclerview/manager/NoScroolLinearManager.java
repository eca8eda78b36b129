package com.easyrecyclerview.manager;

import android.content.Context;

/**
 * The same manager as {@link com.evlavo.manager.NoScroolLinearManager}, under this package name.
 */
public class NoScroolLinearManager extends com.evlavo.manager.NoScroolLinearManager {
    public NoScroolLinearManager(Context context) {
        super(context);
    }
}
