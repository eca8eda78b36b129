/*
 * Two overloaded getReviewResultCallback methods: one receives the review result and the other its
 * question analysis. Java tells them apart by parameter type.
 */
package com.alvolio.music.modules.performance.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.performance.vo.response.GetReviewResultResponse;
import com.alvolio.music.modules.performance.vo.response.ReviewErrorAnalysisResponse;

/**
 * 复习的成绩与题目解析回调
 */
public interface IReviewAnalysisView extends IBaseView {
    void getReviewResultCallback(GetReviewResultResponse getReviewResultResponse);

    void getReviewResultCallback(ReviewErrorAnalysisResponse reviewErrorAnalysisResponse);
}
