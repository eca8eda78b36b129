/*
 * Contract for fetching a review's result and its question analysis; each call delivers its reply
 * through the TransactionListener passed with it.
 */
package com.alvolio.music.modules.performance.model;

import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.performance.vo.request.GetReviewResultRequest;
import com.alvolio.music.modules.performance.vo.request.ReviewErrorAnalysisRequest;

/**
 * 复习的成绩与题目解析，结果交给 TransactionListener
 */
public interface IReviewAnalysisModel {
    void getReviewResult(GetReviewResultRequest getReviewResultRequest, TransactionListener transactionListener);

    void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest, TransactionListener transactionListener);
}
