/*
 * Plain holder for one row's title view and its question grid; the fields are public and stay null
 * until assigned.
 */
package com.alvolio.music.modules.performance.holder;

import android.widget.TextView;

import com.alvolio.music.common.views.MyGridView;

/**
 * PerformanceAnalysisAdapter 每行的视图缓存（存放在条目的 tag 中）
 */
public class PracticeAnalysisViewHolder {
    public TextView tv_scanstron_title;
    public MyGridView gv_scantron;
}
