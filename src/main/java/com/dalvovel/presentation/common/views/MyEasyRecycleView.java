package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The fully expanded list {@link com.alvolio.music.common.views.MyEasyRecycleView}, under this package name.
 */
public class MyEasyRecycleView extends com.alvolio.music.common.views.MyEasyRecycleView {

    public MyEasyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
