/*
 * Static logging entry point that passes level, tag and message unchanged to MyLogUtil.log.
 */
package com.dalvovel.aoplibrary.util;

import com.dalvovel.utils.LogLevel;
import com.dalvovel.utils.MyLogUtil;

public class DebugLog {
    private DebugLog() {
    }

    public static void log(LogLevel level, String tag, String msg) {
        MyLogUtil.log(level, tag, msg);
    }
}
