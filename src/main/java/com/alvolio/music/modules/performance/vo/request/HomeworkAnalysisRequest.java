/*
 * Request naming a homework and the student's record of it. The constructor sets both ids, which
 * are strings.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 查询一次作业的成绩
 */
public class HomeworkAnalysisRequest extends BaseRequest {
    public String homework_id;
    public String homework_record_id;

    public HomeworkAnalysisRequest(String homework_id, String homework_record_id) {
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
    }
}
