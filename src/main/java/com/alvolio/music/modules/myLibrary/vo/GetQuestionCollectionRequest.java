/*
 * Request fields for one page of collected questions: the student, the subject type and the page
 * number.
 */
package com.alvolio.music.modules.myLibrary.vo;

import com.alvolio.music.base.BaseRequest;

/**
 * 分页获取某一科目（stype）的收藏题
 */
public class GetQuestionCollectionRequest extends BaseRequest {
    public int student_id;
    public int stype;
    public int page;
}
