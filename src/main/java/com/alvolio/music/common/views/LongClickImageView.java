/*
 * Adapts the view's standard OnLongClickListener to the one-method LongClickListener; each
 * setLongClickListener call installs a new wrapper that replaces the previous one.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 可长按的图片（如列表为空时的提示图），长按时回调 LongClickListener
 */
public class LongClickImageView extends ImageView {

    public interface LongClickListener {
        void longClick();
    }

    public LongClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongClickListener(final LongClickListener listener) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.longClick();
                // Returning true marks the long press as consumed, so no ordinary click fires on
                // release.
                return true;
            }
        });
    }
}
