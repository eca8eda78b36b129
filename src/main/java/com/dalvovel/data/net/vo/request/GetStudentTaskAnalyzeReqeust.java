/*
 * Built empty and filled through setTask_id. task_id stays null unless the setter is called before
 * the request is used.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 学生作业分析请求
 */
public class GetStudentTaskAnalyzeReqeust extends BaseRequest {

    /** 作业id */
    private String task_id;

    public GetStudentTaskAnalyzeReqeust() {
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
