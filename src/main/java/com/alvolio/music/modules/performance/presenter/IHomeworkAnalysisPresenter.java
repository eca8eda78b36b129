/*
 * Four homework requests a screen can make: a result summary, a weekend-homework result with
 * per-question status, and a wrong-only or all-question analysis. The last two both take a
 * HomeworkErrorAnalysisRequest.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.WeekHomeworkAnalysisRequest;

/**
 * 作业（含周末作业）的成绩与题目解析
 */
public interface IHomeworkAnalysisPresenter {
    void homeworkResultAnalyze(HomeworkAnalysisRequest homeworkAnalysisRequest);

    void weekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest weekHomeworkAnalysisRequest);

    void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest);

    void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest);
}
