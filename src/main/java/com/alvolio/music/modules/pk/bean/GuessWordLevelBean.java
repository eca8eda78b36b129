/*
 * Plain data holder for one guess-word level, with public fields filled directly.
 */
package com.alvolio.music.modules.pk.bean;

/**
 * 猜字游戏的一关：关卡序号、本人是否已通过、通过用时（秒）。
 */
public class GuessWordLevelBean {
    public int sort;
    public boolean passed;
    public String used_time;
}
