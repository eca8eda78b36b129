package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular image view {@link widget.CircleImageView}, under this package name.
 */
public class CircleImageView extends widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
