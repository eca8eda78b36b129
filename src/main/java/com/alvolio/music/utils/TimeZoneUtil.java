/*
 * Formats a second count as zero-padded minutes and seconds, letting the minutes exceed 59 instead
 * of adding hours.
 */
package com.alvolio.music.utils;

import java.util.Locale;

/**
 * 时间显示工具
 */
public class TimeZoneUtil {

    /**
     * 秒数转为 "分:秒"，例如 75 -> "01:15"，3725 -> "62:05"。
     */
    public static String transformTimeToMMss(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
