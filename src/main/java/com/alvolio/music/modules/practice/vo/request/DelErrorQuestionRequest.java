/*
 * Same shape as CollectionRequest, an int student id and a string question id, but sent to the
 * error-book removal endpoint.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 从错题库移除一道题
 */
public class DelErrorQuestionRequest extends BaseRequest {
    public int student_id;
    public String question_id;

    public DelErrorQuestionRequest(int student_id, String question_id) {
        this.student_id = student_id;
        this.question_id = question_id;
    }
}
