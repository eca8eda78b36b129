/*
 * Carries one flag, isCollected: true when the question is now collected, false otherwise.
 */
package com.alvolio.music.event;

import com.alvolio.music.base.BaseEvent;

/**
 * 题目被收藏或取消收藏。
 */
public class CollectionEvent extends BaseEvent {
    public boolean isCollected;

    public CollectionEvent(boolean isCollected) {
        this.isCollected = isCollected;
    }
}
