package com.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same view as {@link com.evlavo.EasyRecyclerView}, under this package name.
 */
public class EasyRecyclerView extends com.evlavo.EasyRecyclerView {

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
