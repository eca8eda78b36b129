package com.alvolio.music.common;

/**
 * UDP 推送消息：code 207 老师布置作业，208 老师批改作业
 */
public class UDPMessage {
    public int code;
}
