/*
 * Returns a device identifier read from the ANDROID_ID secure setting through the application
 * instance. When the application or the setting is unavailable it returns an empty string.
 */
package com.alvolio.music.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.dalvovel.presentation.base.BaseApplication;

/**
 * 设备信息
 */
public class TDevice {

    /**
     * 设备标识。应用不能读取真正的 IMEI 时用 ANDROID_ID 代替，取不到时为空串。
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
