/*
 * Turns a request object into string parameters through Gson, so the subclass's field names become
 * the parameter names.
 */
package com.alvolio.music.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数的基类：子类的 public 字段就是请求参数，由 OkHttpNetCenter 序列化。
 */
public class BaseRequest {

    /**
     * 字段转成参数表（不含 null 值），excludes 中列出的字段不放进去。
     */
    public Map<String, String> getMapParams(String... excludes) {
        List<String> excluded = Arrays.asList(excludes);
        Map<String, String> params = new LinkedHashMap<>();
        // Primitives become plain text and nested objects or arrays become JSON text: page 2 and
        // ids [1, 2] give page→"2" and ids→"[1,2]", kept in Gson's field order.
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (excluded.contains(e.getKey()) || v.isJsonNull()) {
                continue;
            }
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return params;
    }
}
