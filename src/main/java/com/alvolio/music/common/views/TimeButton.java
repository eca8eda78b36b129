/*
 * Drives the countdown with one Runnable posted to a main-looper Handler. initTimer clears any
 * pending tick, reloads remaining from length, calls timeStart and posts the first tick one second
 * later. Each tick then subtracts 1000 ms, updates the text and reposts itself until remaining
 * reaches 0. The prefix, suffix and callback are read on every tick, so changing them
 * mid-countdown shows at the next second. Detaching from the window removes the pending tick.
 */
package com.alvolio.music.common.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 倒计时文字：setLength设置时长(毫秒)，initText显示“前缀+剩余秒数+后缀”，initTimer开始每秒递减，
 * 到0时回调timeEnd。setStaticText显示固定文字并停止倒计时。
 */
public class TimeButton extends AppCompatTextView {
    private static final long TICK = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long length = 0;
    /**
     * Milliseconds still to count, reloaded from length by initText and initTimer and clamped to 0
     * by the last tick.
     */
    private long remaining = 0;
    private String textBefore = "";
    private String textAfter = "";
    private TimeCallback timeCallback;

    public interface TimeCallback {
        void timeStart();

        void timeGo(long time);

        void timeEnd();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining -= TICK;
            if (remaining <= 0) {
                remaining = 0;
                setText(textBefore + 0 + textAfter);
                if (timeCallback != null) {
                    timeCallback.timeEnd();
                }
            } else {
                // Integer division truncates. From 2500 ms the ticks leave 1500 and 500, showing 1
                // and then 0 while timeGo still fires, and the third tick ends the countdown.
                setText(textBefore + remaining / TICK + textAfter);
                if (timeCallback != null) {
                    timeCallback.timeGo(remaining);
                }
                mHandler.postDelayed(this, TICK);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setLength(long length) {
        this.length = length;
        return this;
    }

    /**
     * 显示完整时长，不开始计时
     */
    public void initText() {
        remaining = length;
        // This rounds up while the ticks truncate, so a length of 2500 shows 3 here and then 1
        // after the first tick.
        setText(textBefore + (long) Math.ceil(length / (double) TICK) + textAfter);
    }

    public void setTimebefore(String textBefore) {
        this.textBefore = textBefore;
    }

    public void setTimeafter(String textAfter) {
        this.textAfter = textAfter;
    }

    public void setTimeCallback(TimeCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    /**
     * 从setLength的时长开始倒计时
     */
    public void initTimer() {
        mHandler.removeCallbacks(tick);
        remaining = length;
        if (timeCallback != null) {
            timeCallback.timeStart();
        }
        mHandler.postDelayed(tick, TICK);
    }

    public void clearTimer() {
        mHandler.removeCallbacks(tick);
    }

    public void setStaticText(String text) {
        clearTimer();
        setText(text);
    }

    public void setStaticText(int resId) {
        setStaticText(getContext().getString(resId));
    }

    @Override
    protected void onDetachedFromWindow() {
        clearTimer();
        super.onDetachedFromWindow();
    }
}
