/*
 * Carries a numeric error code, and its message comes from that code.
 */
package com.alvolio.music.common.exception;

import java.io.IOException;

/**
 * 网络请求失败时交给 TransactionListener 的异常。
 * code: -1 网络/IO 错误, -3 返回内容为空或解析失败, -4 超时或服务器未响应。
 */
public class NetWorkException extends IOException {

    private final int code;

    public NetWorkException(int code) {
        super(messageOf(code));
        this.code = code;
    }

    public NetWorkException(int code, Throwable cause) {
        super(messageOf(code), cause);
        this.code = code;
    }

    /**
     * 给用户看的提示文字
     */
    public static String messageOf(int code) {
        // Any code other than -3 or -4, -1 included, falls to the general network message.
        switch (code) {
            case -3:
                return "数据解析错误";
            case -4:
                return "网络连接超时";
            default:
                return "网络错误，请检查网络";
        }
    }
}
