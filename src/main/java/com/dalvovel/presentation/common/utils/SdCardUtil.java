/*
 * Returns the external storage root when it is mounted and falls back to the system data directory
 * otherwise.
 */
package com.dalvovel.presentation.common.utils;

import android.os.Environment;

/**
 * SD卡路径工具
 */
public class SdCardUtil {

    /**
     * 返回外部存储（SD卡）的根目录；未挂载时退回到系统数据目录
     */
    public static String getNormalSDCardPath() {
        // Only MEDIA_MOUNTED counts; a read-only or removed card takes the data directory path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }
}
