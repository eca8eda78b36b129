/*
 * Request holding the student id and one encoded answer string; the constructor sets both fields,
 * and the class has no other constructor.
 */
package com.alvolio.music.modules.myLibrary.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 提交单道题的答案并取判分结果，result为"题目id:答案"
 */
public class SingleTestResultRequest extends BaseRequest {
    public int student_id;
    public String result;

    public SingleTestResultRequest(int student_id, String result) {
        this.student_id = student_id;
        this.result = result;
    }
}
