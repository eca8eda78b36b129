package com.dalvovel.utils;

/**
 * 日志级别, MyLogUtil.log 按级别输出
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
