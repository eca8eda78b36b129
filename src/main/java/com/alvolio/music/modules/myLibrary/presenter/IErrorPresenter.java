/*
 * Declares the single request for a page of wrong-answer questions of one subject type.
 */
package com.alvolio.music.modules.myLibrary.presenter;

import com.alvolio.music.modules.myLibrary.vo.request.GetErrorQeustionRequest;

/**
 * 错题库
 */
public interface IErrorPresenter {
    void getErrorQuestion(GetErrorQeustionRequest getErrorQeustionRequest);
}
