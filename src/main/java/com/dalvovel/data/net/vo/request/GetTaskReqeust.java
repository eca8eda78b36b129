/*
 * Names a single task by id, which is set once in the constructor and cannot be changed
 * afterwards.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 作业详情请求
 */
public class GetTaskReqeust extends BaseRequest {

    /** 作业id */
    private String task_id;

    public GetTaskReqeust(String task_id) {
        this.task_id = task_id;
    }
}
