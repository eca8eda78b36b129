/*
 * Keeps one self-reposting Runnable on a main-looper Handler, which adds a second and redraws the
 * text on each run. initTimer removes any pending tick before resetting the count to 0. The
 * running flag records whether a tick chain is live, so restart resumes the count without
 * resetting it.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 答题计时：initTimer从0开始每秒显示已用时间(分:秒)，pause暂停，restart从暂停处继续，
 * onDestroy停止计时。
 */
public class TimeTextView extends AppCompatTextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long seconds = 0;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            show();
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTimer() {
        mHandler.removeCallbacks(tick);
        seconds = 0;
        show();
        running = true;
        mHandler.postDelayed(tick, 1000);
    }

    public void pause() {
        running = false;
        mHandler.removeCallbacks(tick);
    }

    public void restart() {
        // The running flag keeps a second restart from posting another tick chain, which would
        // double the counting speed.
        if (!running) {
            running = true;
            mHandler.postDelayed(tick, 1000);
        }
    }

    public void onDestroy() {
        running = false;
        mHandler.removeCallbacks(tick);
    }

    /**
     * 已用的秒数
     */
    public long getSeconds() {
        return seconds;
    }

    private void show() {
        // Minutes never wrap into hours: 3725 seconds shows as 62:05.
        setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
