/*
 * Plain data holder for one level's question, answer and candidate characters.
 */
package com.alvolio.music.modules.pk.bean;

import java.util.List;

/**
 * 猜字游戏一关的题目：提示语、答案和打乱的候选字。
 */
public class GuessWordQuestionBean {
    public int sort;
    public String question;
    public String answer;
    public List<String> options;
}
