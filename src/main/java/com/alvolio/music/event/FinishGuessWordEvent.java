/*
 * A plain holder filled by its constructor; sort is a boxed Integer, so it may be null.
 */
package com.alvolio.music.event;

/**
 * 猜字游戏一关结束：关卡序号和超过的人数比例。
 */
public class FinishGuessWordEvent {
    public Integer sort;
    public String over_rate;

    public FinishGuessWordEvent(Integer sort, String over_rate) {
        this.sort = sort;
        this.over_rate = over_rate;
    }
}
