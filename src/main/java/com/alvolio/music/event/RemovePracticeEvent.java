package com.alvolio.music.event;

import com.alvolio.music.base.BaseEvent;

/**
 * 题目已从错题库移除。
 */
public class RemovePracticeEvent extends BaseEvent {
}
