/*
 * Replaces whatever height spec the parent offers before the normal GridView measuring, so the
 * grid asks for the height of all its rows rather than a scrolling window.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部格子的GridView，嵌在列表条目里使用（答题卡、成绩分析）
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，所有格子一次显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; the shifted value is the largest size a
        // MeasureSpec can hold beside its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
