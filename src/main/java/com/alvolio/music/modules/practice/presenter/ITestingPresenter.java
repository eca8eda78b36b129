/*
 * Declares the calls an answering screen makes about a single question: removing it from the error
 * book, adding or cancelling a collection, and scoring one answer.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.modules.myLibrary.vo.request.SingleTestResultRequest;
import com.alvolio.music.modules.practice.vo.request.CollectionRequest;
import com.alvolio.music.modules.practice.vo.request.DelErrorQuestionRequest;

/**
 * 答题界面的收藏、移除错题和单题判分
 */
public interface ITestingPresenter {
    void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest);

    void questionCollection(CollectionRequest collectionRequest);

    void questionCancelCollecction(CollectionRequest collectionRequest);

    void singleTestResult(SingleTestResultRequest singleTestResultRequest);
}
