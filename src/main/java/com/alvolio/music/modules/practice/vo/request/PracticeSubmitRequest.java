/*
 * Practice submission body with int student and practice ids; two answers in result would read
 * like "12:30:2|13:45:1".
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 提交练习答案
 */
public class PracticeSubmitRequest extends BaseRequest {
    public int student_id;
    public int practice_id;
    /**
     * 各题答案 "id:time:select"，以 "|" 分隔
     */
    public String result;

    public PracticeSubmitRequest(int student_id, int practice_id, String result) {
        this.student_id = student_id;
        this.practice_id = practice_id;
        this.result = result;
    }
}
