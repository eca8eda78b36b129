/*
 * There is no constructor: index stays 0 until the sender sets it.
 */
package com.alvolio.music.event;

/**
 * 答题卡上点击了第index题。
 */
public class ScantronClickEvent {
    public int index;
}
