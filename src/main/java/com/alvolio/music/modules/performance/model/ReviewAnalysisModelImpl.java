/*
 * Sends the review screen's two GET calls through BaseModel: the review result, and the analysis
 * of the wrongly answered questions. Both report through the TransactionListener they are given.
 */
package com.alvolio.music.modules.performance.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.base.IBaseView;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.performance.vo.request.GetReviewResultRequest;
import com.alvolio.music.modules.performance.vo.request.ReviewErrorAnalysisRequest;

import java.util.Map;

public class ReviewAnalysisModelImpl extends BaseModel implements IReviewAnalysisModel{
    public ReviewAnalysisModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void getReviewResult(GetReviewResultRequest getReviewResultRequest, TransactionListener transactionListener) {
        get(URLs.GETREVIEWRESULT,getReviewResultRequest,transactionListener);
    }

    @Override
    public void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest, TransactionListener transactionListener) {
        // A non-null qid calls getMapParams with no names, while a null qid passes "qid" to it.
        Map<String ,String> map = reviewErrorAnalysisRequest.qid != null
                ? reviewErrorAnalysisRequest.getMapParams(): reviewErrorAnalysisRequest.getMapParams("qid");
        get(URLs.REVIEWERRORQUESTIONANALYZE,map,transactionListener);
    }

}
