/*
 * TextView for a question number that always measures square with its text centred. Each
 * constructor sets centre gravity, and onMeasure enlarges the smaller side to match the larger.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形的题号：宽高取较大的一边，使圆形背景不被拉伸
 */
public class CircleTextView extends TextView {

    public CircleTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger side wins: measured 30 x 50 becomes 50 x 50. The result may exceed the
        // parent's limits because no spec is checked.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
