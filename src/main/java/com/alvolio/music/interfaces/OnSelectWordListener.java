/*
 * Receives the chosen option bean itself rather than its position.
 */
package com.alvolio.music.interfaces;

import com.alvolio.music.modules.pk.bean.AnswerOptionBean;

/**
 * 猜字游戏里点选了一个候选字。
 */
public interface OnSelectWordListener {
    void selectWordListener(AnswerOptionBean answerOptionBean);
}
