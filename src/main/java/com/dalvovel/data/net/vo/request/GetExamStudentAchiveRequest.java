/*
 * Holds an exam id and a subject id. Both are set once in the constructor, and the class has no
 * setters or getters.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 同学成绩：考试id和科目id（空为全科）。
 */
public class GetExamStudentAchiveRequest extends BaseRequest {

    private String exam_id;
    private String exam_subject_id;

    public GetExamStudentAchiveRequest(String exam_id, String exam_subject_id) {
        this.exam_id = exam_id;
        this.exam_subject_id = exam_subject_id;
    }
}
