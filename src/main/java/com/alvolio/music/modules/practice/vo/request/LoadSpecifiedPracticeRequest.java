/*
 * Query for one practice set, which PracticeModelImpl sends with GET.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 按题型取一套练习题
 */
public class LoadSpecifiedPracticeRequest extends BaseRequest {
    /**
     * The student id is a string here, unlike the int student_id of the submit requests.
     */
    public String stu_id;
    public int grade;
    public int semester;
    /**
     * 题型，多个用逗号分隔，如"3,4,5,6,7"
     */
    public String type;
    /**
     * 1音乐 2美术
     */
    public int stype;

    public LoadSpecifiedPracticeRequest(String stu_id, int grade, int semester, String type, int stype) {
        this.stu_id = stu_id;
        this.grade = grade;
        this.semester = semester;
        this.type = type;
        this.stype = stype;
    }
}
