/*
 * Request body naming one student and one question; the student id is an int, while the question
 * id is a string.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 收藏或取消收藏一道题
 */
public class CollectionRequest extends BaseRequest {
    public int student_id;
    public String question_id;

    public CollectionRequest(int student_id, String question_id) {
        this.student_id = student_id;
        this.question_id = question_id;
    }
}
