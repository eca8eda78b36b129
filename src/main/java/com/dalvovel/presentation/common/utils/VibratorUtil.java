/*
 * Vibrates the device once for a given number of milliseconds through the activity's vibrator
 * system service.
 */
package com.dalvovel.presentation.common.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 手机震动
 */
public final class VibratorUtil {

    /**
     * The private constructor keeps this static helper from being instantiated.
     */
    private VibratorUtil() {
    }

    /**
     * 震动 milliseconds 毫秒
     */
    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
