/*
 * Request body for a weekend homework's score and analysis. The single constructor takes all four
 * int fields, so every request is built with each of them set explicitly.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 周末作业的成绩与解析
 */
public class WeekHomeworkAnalysisRequest extends BaseRequest {
    public int homework_id;
    public int homework_record_id;
    public int id;
    public int type;

    public WeekHomeworkAnalysisRequest(int homework_id, int homework_record_id, int id, int type) {
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.id = id;
        this.type = type;
    }
}
