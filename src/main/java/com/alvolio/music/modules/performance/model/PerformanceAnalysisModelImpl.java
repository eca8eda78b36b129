/*
 * Turns performance analysis requests into GET calls through BaseModel's get, choosing the
 * endpoint from the request and building the query parameters. A paper_id of "-1" marks a
 * practice, which is queried by practice_id; any other paper_id is queried as an exam. The
 * question analysis calls pick the practice or test endpoint from reqType and differ in which
 * field names they hand to getMapParams.
 */
package com.alvolio.music.modules.performance.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.base.IBaseView;
import com.alvolio.music.common.enums.PracticeType;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

import java.util.HashMap;
import java.util.Map;

public class PerformanceAnalysisModelImpl extends BaseModel implements IPerformanceAnalysisModel {
    public PerformanceAnalysisModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id",String.valueOf(performanceAnalysisRequest.student_id));
        // Compares by string, so the request's paper_id must be exactly "-1" to count as a
        // practice; a null paper_id takes the exam branch.
        if ("-1".equals(performanceAnalysisRequest.paper_id)){
            // 训练结果
            map.put("practice_id",String.valueOf(performanceAnalysisRequest.practice_id));
            get(URLs.GETPRACTICERESULT,map,transactionListener);
        }else {
            //考试结果
            map.put("paper_id",String.valueOf(performanceAnalysisRequest.paper_id));
            get(URLs.GETTESTRESULTINFO,map,transactionListener);
        }

    }


    @Override
    public void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener) {
        Map<String, String> map = new HashMap<>();
        map.put("student_id",String.valueOf(performanceAnalysisRequest.student_id));
        map.put("practice_id",String.valueOf(performanceAnalysisRequest.practice_id));
        get(URLs.GETPRACTICERESULT,map,transactionListener);
    }

    @Override
    public void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener) {
        // When reqType is neither PRACTICE nor SIMULATION, url stays null and is passed to get
        // unchanged.
        String url = null;
        if (practiceErrorQuestionAnalyzeRequest.reqType == PracticeType.PRACTICE) {
            url = URLs.PRACTICEERRORQUESTIONANALYZE;
        }else if (practiceErrorQuestionAnalyzeRequest.reqType == PracticeType.SIMULATION){
            url = URLs.TESTERRORQUESTIONANALYZE;
        }

        // The two calls differ only in "qid": it is also passed when qid equals -1 and left out
        // otherwise.
        Map<String,String> map = practiceErrorQuestionAnalyzeRequest.qid != -1 ? practiceErrorQuestionAnalyzeRequest.getMapParams("reqType","m_student_id")
                : practiceErrorQuestionAnalyzeRequest.getMapParams("reqType","qid","m_student_id");
        get(url,map,transactionListener);
    }
    @Override
    public void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener) {
        String url = null;
        if (practiceErrorQuestionAnalyzeRequest.reqType == PracticeType.PRACTICE) {
            url = URLs.PRACTICEERRORQUESTIONANALYZE;
        }else if (practiceErrorQuestionAnalyzeRequest.reqType == PracticeType.SIMULATION){
            url = URLs.TESTERRORQUESTIONANALYZE;
        }

        // Unlike getPracticeErrorQuestionAnalyze, this passes "qid" whatever its value.
        Map<String,String> map = practiceErrorQuestionAnalyzeRequest.getMapParams("reqType","qid","m_student_id");
        get(url,map,transactionListener);
    }

    @Override
    public void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener) {
        // Always uses the test endpoint whatever reqType holds, and unlike the practice calls it
        // does not pass "m_student_id" to getMapParams.
        String url = URLs.TESTERRORQUESTIONANALYZE;
        Map<String,String> map = practiceErrorQuestionAnalyzeRequest.getMapParams("reqType","qid");
        get(url,map,transactionListener);
    }

}
