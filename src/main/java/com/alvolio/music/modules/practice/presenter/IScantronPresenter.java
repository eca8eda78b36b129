/*
 * Declares one submit call for each kind of session; each call is asynchronous and returns nothing
 * directly.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.modules.practice.vo.request.HomeworkRequest;
import com.alvolio.music.modules.practice.vo.request.PracticeSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.ReviewRequest;
import com.alvolio.music.modules.practice.vo.request.SimulationSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.WeekHomeworkRequest;

/**
 * 答题卡提交答案，结果回到 IScantronView 对应的回调
 */
public interface IScantronPresenter {
    void practiceSubmit(PracticeSubmitRequest practiceSubmitRequest);

    /**
     * Overload of practiceSubmit that is chosen at compile time by the request type; simulation
     * exams use this one, and the implementation reports them through the practice callback.
     */
    void practiceSubmit(SimulationSubmitRequest simulationSubmitRequest);

    void homeworkSubmit(HomeworkRequest homeworkRequest);

    void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkRequest);

    void reviewSubmit(ReviewRequest reviewRequest);
}
