/*
 * OkHttp interceptor that logs each request's method and URL, then the status code and time taken,
 * plus the full body when that body is text.
 */
package com.dalvovel.data.net.interceptors;

import com.dalvovel.utils.MyLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 日志拦截器：打印请求地址、耗时和响应内容（响应体读出后重新包装，后续仍可读取）。
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        MyLogUtil.d(TAG, "request: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Converts nanoseconds to milliseconds by integer division, e.g. 250,400,000 ns becomes
        // 250 ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        ResponseBody body = response.body();
        MediaType mediaType = body == null ? null : body.contentType();
        if (body != null && mediaType != null && isText(mediaType)) {
            // string() consumes the body, so the response is rebuilt below from the same text and
            // media type for whatever reads it next.
            String content = body.string();
            MyLogUtil.d(TAG, "response: " + response.code() + " " + request.url() + " (" + tookMs + "ms)\n" + content);
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
        MyLogUtil.d(TAG, "response: " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }

    private static boolean isText(MediaType mediaType) {
        return "text".equals(mediaType.type())
                || (mediaType.subtype() != null && (mediaType.subtype().contains("json")
                || mediaType.subtype().contains("xml") || mediaType.subtype().contains("html")));
    }
}
