/*
 * Holds one option label and whether it is picked; it starts unpicked, and isSelect is a public
 * field changed directly.
 */
package com.dalvovel.presentation.modules.homework.models;

/**
 * 选择题的一个选项（A、B、C ...）
 */
public class SingleAnswerModel {
    public String answer;
    public boolean isSelect = false;

    public SingleAnswerModel(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
