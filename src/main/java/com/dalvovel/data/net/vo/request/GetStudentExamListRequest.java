/*
 * Built empty, then filled through setSubject_id. subject_id stays null unless that setter is
 * called after the no-argument constructor.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 学生考试列表：subject_id 为 0 时取全部考试，否则取该科目的单科考试列表。
 */
public class GetStudentExamListRequest extends BaseRequest {

    private String subject_id;

    public GetStudentExamListRequest() {
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }
}
