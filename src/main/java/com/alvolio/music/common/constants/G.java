/*
 * Builds storage paths once, when the class loads, from the external storage directory.
 */
package com.alvolio.music.common.constants;

import android.os.Environment;

/**
 * 音乐模块的存储路径常量。
 */
public final class G {
    /**
     * 所有存储的根目录
     */
    public static final String STORAGEPATH = Environment.getExternalStorageDirectory().getPath() + "/dalvovel360/";
    /**
     * 下载的题目音频，使用时再拼接File.separator和文件名
     */
    public static final String APP_MUSIC = STORAGEPATH + "music";
    /**
     * 录音文件目录，直接拼接文件名
     */
    public static final String APP_RECORD = STORAGEPATH + "record/";

    private G() {
    }
}
