/*
 * Wraps a platform Toast built on the application context, so the same wrapper object can be shown
 * and later cancelled.
 */
package com.alvolio.music.utils;

import android.content.Context;

/**
 * 对系统 Toast 的简单包装：同一个对象可以 show 和 cancel。
 */
public class Toast {

    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    private final android.widget.Toast toast;

    private Toast(android.widget.Toast toast) {
        this.toast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The application context is used, so any Context, including a short-lived Activity, can
        // be passed in.
        return new Toast(android.widget.Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
