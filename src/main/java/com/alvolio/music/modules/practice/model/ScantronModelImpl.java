/*
 * Posts answer-sheet results for five kinds of session, each request type to its own URLs
 * endpoint, and passes the listener on unchanged. The only constructor requires a view, so every
 * submission goes through a model bound to the answer-sheet view.
 */
package com.alvolio.music.modules.practice.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.base.IBaseView;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.practice.vo.request.HomeworkRequest;
import com.alvolio.music.modules.practice.vo.request.PracticeSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.ReviewRequest;
import com.alvolio.music.modules.practice.vo.request.SimulationSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.WeekHomeworkRequest;

/**
 * 把答题卡的答案提交到对应的接口
 */
public class ScantronModelImpl extends BaseModel {

    public ScantronModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    public void practiceSubmit(PracticeSubmitRequest request, TransactionListener transactionListener) {
        post(URLs.UPLOADPRACTICERESULT, request, transactionListener);
    }

    /**
     * Simulation exams use a separate endpoint from practice, even though the presenter reports
     * both through the same callback.
     */
    public void simulationSubmit(SimulationSubmitRequest request, TransactionListener transactionListener) {
        post(URLs.UPLOADTESTRESULT, request, transactionListener);
    }

    public void homeworkSubmit(HomeworkRequest request, TransactionListener transactionListener) {
        post(URLs.HOMEWORKTESTRESULT, request, transactionListener);
    }

    /**
     * Weekend homework has its own request type and endpoint, distinct from homeworkSubmit.
     */
    public void weekHomeworkSubmit(WeekHomeworkRequest request, TransactionListener transactionListener) {
        post(URLs.WEEKHOMEWORKTESTRESULT, request, transactionListener);
    }

    public void reviewSubmit(ReviewRequest request, TransactionListener transactionListener) {
        post(URLs.UPLOADREVIEWRESULT, request, transactionListener);
    }
}
