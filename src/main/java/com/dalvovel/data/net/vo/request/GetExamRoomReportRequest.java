/*
 * Request parameters for exam reports; the one-argument constructor leaves exam_subject_id and
 * student_id null.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 考场报告 / 逐题报告的参数：考试id，单科时的科目id，看同学答题时的学生id。
 */
public class GetExamRoomReportRequest extends BaseRequest {

    private String exam_id;
    private String exam_subject_id;
    private String student_id;

    public GetExamRoomReportRequest(String exam_id) {
        this.exam_id = exam_id;
    }

    /**
     * Sets all three fields; passing null for one leaves it unset, just as the shorter constructor
     * does.
     */
    public GetExamRoomReportRequest(String exam_id, String exam_subject_id, String student_id) {
        this.exam_id = exam_id;
        this.exam_subject_id = exam_subject_id;
        this.student_id = student_id;
    }
}
