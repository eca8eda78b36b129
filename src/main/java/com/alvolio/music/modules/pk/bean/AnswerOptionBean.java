/*
 * One candidate character in the guess-word game. Its text is fixed at construction, while the
 * link to its TextView cell can be set or replaced at any time.
 */
package com.alvolio.music.modules.pk.bean;

import android.widget.TextView;

/**
 * 猜字游戏的一个候选字。optionView 记住它在候选区里的格子，退回答案时把格子重新显示出来。
 */
public class AnswerOptionBean {
    private String answerOption;
    /**
     * Null until setOptionView is called.
     */
    private TextView optionView;

    public AnswerOptionBean(String answerOption) {
        this.answerOption = answerOption;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public TextView getOptionView() {
        return optionView;
    }

    public void setOptionView(TextView optionView) {
        this.optionView = optionView;
    }
}
