package com.alvolio.music.modules.practice.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;

/**
 * 提交作业答案的结果，code 为 0 表示已提交
 */
public class HomeworkResponse extends CallbackBaseResponse {
}
