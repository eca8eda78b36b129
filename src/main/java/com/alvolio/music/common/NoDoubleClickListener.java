/*
 * Passes a click on to onNoDoubleClick only when enough time has passed since the last accepted
 * one.
 */
package com.alvolio.music.common;

import android.view.View;

/**
 * 防止连续点击：距上次响应不足MIN_CLICK_DELAY_TIME毫秒的点击被忽略。
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater, so a click exactly 1000 ms later is dropped; the first click always
        // passes since lastClickTime starts at 0, and dropped clicks do not move the timestamp.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
