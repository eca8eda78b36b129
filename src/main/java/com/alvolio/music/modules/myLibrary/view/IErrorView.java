/*
 * Callbacks a view implements to receive one page of wrong-answer questions, or a signal with no
 * arguments that the request failed.
 */
package com.alvolio.music.modules.myLibrary.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.myLibrary.vo.response.GetErrorQuestionResponse;

/**
 * 错题库列表回调
 */
public interface IErrorView extends IBaseView {
    void getErrorQuestionCallback(GetErrorQuestionResponse getErrorQuestionResponse);

    void getErrorQuestionCallbackError();
}
