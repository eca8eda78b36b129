package com.alvolio.music.base;

/**
 * 通过 BusProvider 发送的事件的基类。
 */
public class BaseEvent {
}
