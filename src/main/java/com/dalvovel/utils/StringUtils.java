/*
 * Null-tolerant string helpers: blank checks, number parsing that returns 0 instead of throwing,
 * whole-number float formatting, taking a URL's last path segment, and an 11-digit phone-number
 * check.
 */
package com.dalvovel.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具: 判空、数字解析 (解析失败返回 0)、文件名等
 */
public final class StringUtils {
    /**
     * Eleven digits in total, starting with 1; callers trim the input before matching.
     */
    private static final Pattern TEL = Pattern.compile("^1\\d{10}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty.
        return s == null || s.trim().length() == 0;
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            // Falls back through float, so a decimal string still yields its truncated integer:
            // "3.9" fails Integer.parseInt, parses as 3.9f and casts to 3. Null input and
            // non-numbers end at 0.
            return (int) parseFloat(s);
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            // A null input throws NullPointerException on trim and is caught here as well, giving
            // 0.
            return 0;
        }
    }

    public static float parseFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** 整数不带小数点 ("85"), 否则保留原小数 ("85.5") */
    public static String getIntFromFloat(float f) {
        if (f == (long) f) {
            return String.valueOf((long) f);
        }
        return String.valueOf(f);
    }

    /** URL 最后一段作为文件名 */
    public static String getHttpFileName(String url) {
        if (url == null) {
            return null;
        }
        // When there is no slash, lastIndexOf returns -1, so the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** 11 位手机号 */
    public static boolean isTelNumber(String s) {
        return s != null && TEL.matcher(s.trim()).matches();
    }
}
