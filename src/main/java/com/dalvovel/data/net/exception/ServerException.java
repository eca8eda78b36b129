package com.dalvovel.data.net.exception;

/**
 * 服务器返回的 code 不为 0 时抛出，带着服务器的 code 和 msg。
 */
public class ServerException extends RuntimeException {

    public final int code;
    public final String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
