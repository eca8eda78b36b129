/*
 * Callbacks through which the homework presenter delivers parsed replies. Each one matches a
 * single presenter request, and the weekend callback receives the same questions in two forms.
 */
package com.alvolio.music.modules.performance.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;

/**
 * 作业（含周末作业）的成绩、题目解析回调
 */
public interface IHomeworkAnalyzeView extends IBaseView {
    void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse);

    /**
     * 周末作业：全部题目的解析与各题作答情况一起回来
     */
    void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data analysisResponse);

    void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse);

    /**
     * Receives the all-question analysis, fetched through the same model call as the
     * wrong-question one.
     */
    void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse);
}
