/*
 * Carries only the question index, fixed by its constructor.
 */
package com.alvolio.music.event.functionEvent;

import com.alvolio.music.base.BaseEvent;

/**
 * 第index题的节奏打击已完成并记下答案。
 */
public class RhythmFinishEvent extends BaseEvent {
    public int index;

    public RhythmFinishEvent(int index) {
        this.index = index;
    }
}
