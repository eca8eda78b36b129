/*
 * Declares the practice network calls. Each takes a request object and reports back through a
 * TransactionListener; downloads carry an extra tag that cancleTag later uses to cancel them.
 */
package com.alvolio.music.modules.practice.model;

import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.myLibrary.vo.request.SingleTestResultRequest;
import com.alvolio.music.modules.practice.vo.request.CollectionRequest;
import com.alvolio.music.modules.practice.vo.request.DelErrorQuestionRequest;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

/**
 * 练习的网络请求
 */
public interface IPracticeModel {
    /**
     * Fetches one practice set by question types; in the presenters shown, the listener receives
     * the raw response text.
     */
    void loadSpecifiedPractice(LoadSpecifiedPracticeRequest request, TransactionListener transactionListener);

    void questionCollection(CollectionRequest request, TransactionListener transactionListener);

    void questionCancelCollection(CollectionRequest request, TransactionListener transactionListener);

    void delErrorQuestion(DelErrorQuestionRequest request, TransactionListener transactionListener);

    void singleTestResult(SingleTestResultRequest request, TransactionListener transactionListener);

    /**
     * 下载题目音频到G.APP_MUSIC，文件名取自url
     */
    void downloadMp3(String url, TransactionListener transactionListener, Object tag);

    /**
     * Cancels requests started with the same tag and reports through the given listener.
     */
    void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);
}
