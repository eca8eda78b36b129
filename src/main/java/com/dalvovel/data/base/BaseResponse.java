/*
 * Plain holder for an integer code and a message string.
 */
package com.dalvovel.data.base;

public class BaseResponse {
    public int code;
    public String msg;
}
