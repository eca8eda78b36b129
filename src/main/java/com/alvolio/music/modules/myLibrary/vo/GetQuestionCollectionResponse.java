/*
 * Response carrying one page of collected questions as PracticeBean items, on top of the inherited
 * base response fields.
 */
package com.alvolio.music.modules.myLibrary.vo;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.List;

/**
 * 一页收藏题
 */
public class GetQuestionCollectionResponse extends CallbackBaseResponse {
    public List<PracticeBean> data;
}
