/*
 * Callbacks the presenter calls: a success and an error method for the paper list, and the same
 * pair for one paper's questions.
 */
package com.alvolio.music.modules.simulation.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.simulation.vo.response.GetExamPackageResponse;
import com.alvolio.music.modules.simulation.vo.response.LoadPracticeBeanResponse;

/**
 * 模拟考试列表与试卷题目的回调
 */
public interface IGetExamView extends IBaseView {
    void getExamDataCallBack(GetExamPackageResponse response);

    void getExamDataError();

    void getExamResourceCallBack(LoadPracticeBeanResponse response);

    void getExamResourceError();
}
