/*
 * Declares the network calls behind the performance analysis screens: a practice or exam result
 * summary, a practice record, and question-by-question analysis for practice or simulation sets.
 * Each call takes a request object and delivers its outcome asynchronously through the given
 * TransactionListener rather than returning a value.
 */
package com.alvolio.music.modules.performance.model;

import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

public interface IPerformanceAnalysisModel {
    void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener);

    void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener);

    void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);
    void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest getPracticeAllQuestionAnalyze, TransactionListener transactionListener);
    void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,TransactionListener transactionListener);
}
