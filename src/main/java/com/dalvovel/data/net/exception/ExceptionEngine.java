/*
 * Converts any throwable from a request chain into an ApiException by testing its type in a fixed
 * order, so callers handle one error shape. The checks run from top to bottom and the first match
 * wins; anything that matches none of them falls to UNKNOWN.
 */
package com.dalvovel.data.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求链上的各种异常转换成 ApiException：服务器错误用服务器的 msg，
 * 其余按 HTTP / 解析 / 网络错误给出提示文字。
 */
public final class ExceptionEngine {

    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 协议出错 */
    public static final int HTTP_ERROR = 1003;

    private ExceptionEngine() {
    }

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // A network failure arrives wrapped in the plain RuntimeException of Exceptions.propagate.
        if (e.getClass() == RuntimeException.class && e.getCause() != null) {
            // Only the exact RuntimeException class is unwrapped, and only by one level, so a
            // ServerException (a RuntimeException subclass) keeps its own code.
            e = e.getCause();
        }
        // An exception that was already converted passes through unchanged, so converting it twice
        // gives back the same object.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, HTTP_ERROR);
            // For example, an HTTP 404 response gives code 1003 and the text 网络错误(404).
            ex.setDisplayMessage("网络错误(" + httpException.code() + ")");
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // Here the server's own code and message are kept, instead of one of the constants
            // above.
            ex = new ApiException(resultException, resultException.code);
            ex.setDisplayMessage(resultException.message);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("连接失败");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
