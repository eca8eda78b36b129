/*
 * Request for a practice or exam result; the ids are strings and the student id is an int.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 查询练习成绩（practice_id）或考试成绩（paper_id）
 */
public class PerformanceAnalysisRequest extends BaseRequest {
    public int student_id;
    public String practice_id;
    public String paper_id;
}
