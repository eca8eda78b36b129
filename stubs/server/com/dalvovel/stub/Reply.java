package com.dalvovel.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** The server's answer envelope: {"code":0,"msg":"success","data":...}; code 0 is success. */
public final class Reply {
    private Reply() {
    }

    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "success");
        return m;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }
}
