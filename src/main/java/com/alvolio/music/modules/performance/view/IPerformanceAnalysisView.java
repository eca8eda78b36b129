/*
 * Callbacks for practice and exam analysis, one per presenter request, each receiving that
 * request's parsed response with its code unchecked.
 */
package com.alvolio.music.modules.performance.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.alvolio.music.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.alvolio.music.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;

/**
 * 练习与模拟考试的成绩、题目解析回调
 */
public interface IPerformanceAnalysisView extends IBaseView {
    void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse);

    void loadPracticeRecordCallback(LoadPracticeRecordResponse loadPracticeRecordResponse);

    void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse);

    /**
     * Shares its response class with the wrong-question callback; only the call site tells the two
     * apart.
     */
    void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse);

    void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse);
}
