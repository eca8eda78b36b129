/*
 * Thin static wrappers over android.util.Log. The tagless overloads use the fixed default tag.
 * Each message goes through String.valueOf, so a null message is logged as the text "null".
 */
package com.dalvovel.utils;

import android.util.Log;

/**
 * 日志工具: 不带 tag 的方法使用默认 tag
 */
public final class MyLogUtil {
    private static final String TAG = "dalvovel";

    private MyLogUtil() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        // Unlike d and e, this has no tagged overload and always logs under the default tag.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(LogLevel level, String tag, String msg) {
        // VERBOSE through WARN map to the matching Log call, and ERROR reaches the default branch
        // to log as an error. A null level throws NullPointerException when the switch reads it.
        switch (level) {
            case VERBOSE:
                Log.v(tag, String.valueOf(msg));
                break;
            case DEBUG:
                Log.d(tag, String.valueOf(msg));
                break;
            case INFO:
                Log.i(tag, String.valueOf(msg));
                break;
            case WARN:
                Log.w(tag, String.valueOf(msg));
                break;
            default:
                Log.e(tag, String.valueOf(msg));
                break;
        }
    }
}
