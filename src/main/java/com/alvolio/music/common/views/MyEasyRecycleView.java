/*
 * Only measurement is changed: the parent's height constraint is discarded and replaced before the
 * normal RecyclerView measuring runs.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 展开全部条目的RecyclerView，嵌在可滚动的页面里使用（配合不滚动的 LayoutManager）
 */
public class MyEasyRecycleView extends RecyclerView {

    public MyEasyRecycleView(Context context) {
        super(context);
    }

    public MyEasyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 高度不受限，所有条目一次显示出来
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is used because a MeasureSpec keeps its mode in the top two bits.
        super.onMeasure(widthSpec, expandSpec);
    }
}
