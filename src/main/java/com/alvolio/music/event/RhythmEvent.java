/*
 * One public flag, left false unless the sender sets it.
 */
package com.alvolio.music.event;

/**
 * 节奏题进入/离开打击状态。
 */
public class RhythmEvent {
    public boolean isRhythm;
}
