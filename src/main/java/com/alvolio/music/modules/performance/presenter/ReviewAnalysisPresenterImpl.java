/*
 * Forwards review result and review question-analysis requests to the review model and passes each
 * parsed reply to the view. Both replies arrive through getReviewResultCallback overloads.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.performance.model.IReviewAnalysisModel;
import com.alvolio.music.modules.performance.model.ReviewAnalysisModelImpl;
import com.alvolio.music.modules.performance.view.IReviewAnalysisView;
import com.alvolio.music.modules.performance.vo.request.GetReviewResultRequest;
import com.alvolio.music.modules.performance.vo.request.ReviewErrorAnalysisRequest;
import com.alvolio.music.modules.performance.vo.response.GetReviewResultResponse;
import com.alvolio.music.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 连接复习成绩界面与 ReviewAnalysisModelImpl
 */
public class ReviewAnalysisPresenterImpl extends BasePresenter<IReviewAnalysisView> implements IReviewAnalysisPresenter {
    /**
     * Assigned in initModel; it stays null until then, so any request made earlier fails.
     */
    private IReviewAnalysisModel iReviewAnalysisModel;

    public ReviewAnalysisPresenterImpl(IReviewAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iReviewAnalysisModel = new ReviewAnalysisModelImpl(mView);
    }

    @Override
    public void getReviewResult(GetReviewResultRequest getReviewResultRequest) {
        iReviewAnalysisModel.getReviewResult(getReviewResultRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Resolves to the GetReviewResultResponse overload from the static type that
                // deserialize returns.
                mView.getReviewResultCallback(JsonUtils.deserialize(data, GetReviewResultResponse.class));
            }
        });
    }

    @Override
    public void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest) {
        iReviewAnalysisModel.reviewErrorQuestionAnalyze(reviewErrorAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Java picks the ReviewErrorAnalysisResponse overload here because deserialize is
                // given that class, so the view receives the analysis through the same method name
                // as the result.
                mView.getReviewResultCallback(JsonUtils.deserialize(data, ReviewErrorAnalysisResponse.class));
            }
        });
    }
}
