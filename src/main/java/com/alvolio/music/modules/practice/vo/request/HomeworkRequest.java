/*
 * Homework submission body: the school id is an int, while the homework id, record id and result
 * are strings, unlike WeekHomeworkRequest, where the ids are ints.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 提交作业答案
 */
public class HomeworkRequest extends BaseRequest {
    public int school_id;
    public String homework_id;
    public String homework_record_id;
    public String result;

    public HomeworkRequest(int school_id, String homework_id, String homework_record_id, String result) {
        this.school_id = school_id;
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.result = result;
    }
}
