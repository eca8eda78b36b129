/*
 * Issues GET requests for homework results and question analyses. Each method sends its request
 * object to one fixed URL and hands the raw reply to the given TransactionListener.
 */
package com.alvolio.music.modules.performance.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.base.IBaseView;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.WeekHomeworkAnalysisRequest;

/**
 * 作业成绩与题目解析的请求
 */
public class HomeworkAnalysisModelImpl extends BaseModel {

    /**
     * The view goes to BaseModel; this class keeps no state of its own.
     */
    public HomeworkAnalysisModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    public void homeworkResultAnalyze(HomeworkAnalysisRequest request, TransactionListener transactionListener) {
        get(URLs.GETHOMEWORKRESULTINFO, request, transactionListener);
    }

    /**
     * The presenter uses this for both the wrong-question and the all-question analysis; the two
     * calls differ only in the request, whose type field selects the set.
     */
    public void homeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest request, TransactionListener transactionListener) {
        get(URLs.HOMEWORKERRORQUESTIONANALYZE, request, transactionListener);
    }

    /**
     * 周末作业的解析与作业解析同一个接口
     */
    public void weekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest request, TransactionListener transactionListener) {
        get(URLs.GETWEEKHOMEWORKRESULTINFO, request, transactionListener);
    }
}
