/*
 * Converts density-independent pixels to physical pixels for the current display.
 */
package com.dalvovel.presentation.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与像素换算。
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    public static int dp2px(Resources resources, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
