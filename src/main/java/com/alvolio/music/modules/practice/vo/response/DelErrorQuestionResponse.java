package com.alvolio.music.modules.practice.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;

/**
 * 移除错题的结果，code为0表示成功
 */
public class DelErrorQuestionResponse extends CallbackBaseResponse {
}
