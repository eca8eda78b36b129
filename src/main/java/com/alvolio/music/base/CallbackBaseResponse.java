/*
 * Public fields and a no-argument constructor let Gson fill a reply directly from JSON.
 */
package com.alvolio.music.base;

/**
 * 服务器回复的基类：code 为 0 表示成功，msg 为提示信息。
 */
public class CallbackBaseResponse {
    public int code;
    public String msg;

    public CallbackBaseResponse() {
    }

    public CallbackBaseResponse(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
}
