/*
 * Callbacks for one level's question; GuessWordPresenterImp reaches the success method only when
 * data is non-null.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.pk.vo.GetWordQuestionResponse;

public interface IGuessWordView extends IBaseView {
    /**
     * 收到一关的题目
     */
    void getWordQuestionCallBack(GetWordQuestionResponse response);

    void getWordQuestionError();
}
