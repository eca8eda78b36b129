/*
 * Declares the single request for a page of collected questions, built from a
 * GetQuestionCollectionRequest.
 */
package com.alvolio.music.modules.myLibrary.presenter;

import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionRequest;

/**
 * 收藏库
 */
public interface ICollectionPresenter {
    void getQuestionCollection(GetQuestionCollectionRequest getQuestionCollectionRequest);
}
