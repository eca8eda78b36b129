/*
 * Builds an HTTP Basic header value from an account and an already hashed password. NO_WRAP keeps
 * the Base64 text on one line, so the header value contains no line breaks.
 */
package com.dalvovel.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 生成 HTTP Basic 认证头的值: "Basic base64(账号:MD5密码)"
 */
public final class AuthorHelper {
    private AuthorHelper() {
    }

    public static String createBasicValue(String account, String md5Password) {
        String pair = account + ":" + md5Password;
        return "Basic " + Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
