/*
 * Response carrying one page of wrong-answer questions as PracticeBean items, on top of the
 * inherited base response fields.
 */
package com.alvolio.music.modules.myLibrary.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;

import java.util.List;

/**
 * 一页错题
 */
public class GetErrorQuestionResponse extends CallbackBaseResponse {
    public List<PracticeBean> data;
}
