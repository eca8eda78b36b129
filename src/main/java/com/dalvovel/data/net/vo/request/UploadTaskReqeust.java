/*
 * Built empty and filled by two setters: one for the task id and one for an answer string the
 * caller has already encoded. Either field left unset stays null.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 上传学生作业答案：result 为 "题目id:答案|题目id:图片地址" 的形式
 */
public class UploadTaskReqeust extends BaseRequest {

    /** 作业id */
    private String task_id;
    /** 答案 */
    private String result;

    public UploadTaskReqeust() {
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
