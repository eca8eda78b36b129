/*
 * Converts dp to pixels using the screen density, adding 0.5 before truncating to round to
 * nearest; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.alvolio.music.utils;

import android.content.Context;

/**
 * dp / px 换算
 */
public class DisplayUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds only positive values; for example, -10 dp at 2.75 gives -27.0, that
        // is -27.
        return (int) (dp * density + 0.5f);
    }

    /**
     * dp 转 px（四舍五入），dp 可带小数
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * dip 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
