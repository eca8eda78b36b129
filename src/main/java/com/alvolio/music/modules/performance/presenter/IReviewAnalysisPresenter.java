/*
 * Two review requests: the result of one review and its question analysis. Both reach
 * IReviewAnalysisView through getReviewResultCallback overloads.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.modules.performance.vo.request.GetReviewResultRequest;
import com.alvolio.music.modules.performance.vo.request.ReviewErrorAnalysisRequest;

/**
 * 复习的成绩与题目解析
 */
public interface IReviewAnalysisPresenter {
    void getReviewResult(GetReviewResultRequest getReviewResultRequest);

    void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest);
}
