/*
 * Requests a practice or mock-exam screen can make: a result summary, the practice record,
 * question analyses for the wrong or all questions of a practice, and all questions of a
 * simulation exam.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

/**
 * 练习与模拟考试的成绩、题目解析
 */
public interface IPerformanceAnalysisPresenter {
    void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest);

    /**
     * Takes the same request type as testResultAnalyze.
     */
    void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest);

    void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);

    void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);

    void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
}
