/*
 * Weekend homework body: the homework, record and practice ids are all ints, unlike
 * HomeworkRequest, where the ids are strings, and there is no school id.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 提交周末作业答案
 */
public class WeekHomeworkRequest extends BaseRequest {
    public int homework_id;
    public int homework_record_id;
    public int practice_id;
    public String result;

    public WeekHomeworkRequest(int homework_id, int homework_record_id, int practice_id, String result) {
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.practice_id = practice_id;
        this.result = result;
    }
}
