/*
 * Request fields for one page of wrong-answer questions: the student, the subject type and the
 * page number.
 */
package com.alvolio.music.modules.myLibrary.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 分页获取某一科目（stype）的错题
 */
public class GetErrorQeustionRequest extends BaseRequest {
    public int student_id;
    public int stype;
    public int page;
}
