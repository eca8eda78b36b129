/*
 * Turns JSON text into objects of a given class through one shared Gson instance. One method lets
 * syntax errors propagate to the caller; the other turns them into null.
 */
package com.alvolio.music.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON 工具
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 解析 JSON；格式错误时抛出 JsonSyntaxException（网络回调会把它当作解析失败处理）。
     */
    public static <T> T deserialize(String json, Class<T> clazz) throws JsonSyntaxException {
        return gson.fromJson(json, clazz);
    }

    /**
     * 解析 JSON；格式错误或内容为空时返回 null。
     */
    public static <T> T deserializeWithNull(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
