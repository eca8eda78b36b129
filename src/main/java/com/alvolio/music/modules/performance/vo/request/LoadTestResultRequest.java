/*
 * Carries the paging query for a student's test results: the student id, a record-type code and a
 * page number that callers change while paging.
 */
package com.alvolio.music.modules.performance.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 加载演奏测试结果
 */
public class LoadTestResultRequest extends BaseRequest {
    public int student_id;
    public int type;
    public int page;

    public LoadTestResultRequest() {
    }

    public LoadTestResultRequest(int student_id, int type, int page) {
        this.student_id = student_id;
        this.type = type;
        this.page = page;
    }
}
