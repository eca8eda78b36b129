/*
 * Colors the window's status bar on Android 5.0 and later, with a default green constant for
 * screens matching the title bar.
 */
package com.alvolio.music.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarCompat {

    /**
     * 默认的状态栏颜色（与标题栏一致的绿色）
     */
    public static final int COLOR_STATUS_BAR_COLOR = Color.parseColor("#1F7A50");

    /**
     * 5.0 起把状态栏设为 statusColor；更早的系统不能给状态栏着色，保持原样。
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent-status flag is cleared and system-bar background drawing is enabled,
            // because without both setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }
}
