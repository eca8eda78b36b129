/*
 * Checked exception thrown by Functions.invokeFunc; the message names the missing key or the
 * mismatched kind.
 */
package com.alvolio.music.utils;

/**
 * 调用Functions中没有注册或种类不符的函数时抛出。
 */
public class FunctionException extends Exception {
    public FunctionException(String message) {
        super(message);
    }
}
