/*
 * Carries only the best score, fixed at construction.
 */
package com.alvolio.music.event;

/**
 * 钢琴游戏再玩一次，带上历史最高分。
 */
public class ReplayMusicEvent {
    public int max_score;

    public ReplayMusicEvent(int max_score) {
        this.max_score = max_score;
    }
}
