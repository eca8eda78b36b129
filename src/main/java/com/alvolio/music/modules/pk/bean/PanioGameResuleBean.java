/*
 * Result of one uploaded piano round, held in three int fields with getter and setter pairs.
 */
package com.alvolio.music.modules.pk.bean;

/**
 * 一局琴键游戏上传后的结果：本局分数、历史最高分、当前名次（0 表示未上榜）。
 */
public class PanioGameResuleBean {
    private int score;
    private int max_score;
    /**
     * As an int that defaults to 0, a now_ranking that is never set reads the same as not ranked.
     */
    private int now_ranking;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMax_score() {
        return max_score;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public int getNow_ranking() {
        return now_ranking;
    }

    public void setNow_ranking(int now_ranking) {
        this.now_ranking = now_ranking;
    }
}
