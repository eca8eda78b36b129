/*
 * Built by ExceptionEngine, which picks the code and sets the display text after construction.
 */
package com.dalvovel.data.net.exception;

/**
 * 交给界面的统一异常：错误码加上可以直接显示给用户的文字。
 */
public class ApiException extends Exception {

    private final int code;
    /**
     * Stays null until setDisplayMessage is called.
     */
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
