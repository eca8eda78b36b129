/*
 * Generic holder pairing an integer code with a typed data payload.
 */
package com.dalvovel.data.base;

public class BaseDatas<T> {
    public int code;
    public T data;
}
