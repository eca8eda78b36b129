/*
 * data holds the papers in server order; the presenter reads it only when code is 0.
 */
package com.alvolio.music.modules.simulation.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.simulation.beans.ExamBean;

import java.util.List;

/**
 * 模拟考试的试卷列表
 */
public class GetExamPackageResponse extends CallbackBaseResponse {
    public List<ExamBean> data;
}
