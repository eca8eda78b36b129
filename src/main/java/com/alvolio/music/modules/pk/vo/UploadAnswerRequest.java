/*
 * All three fields are strings, including sort and the time, unlike the int sort in
 * GetWordQuestionRequest.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.BaseRequest;

/**
 * 上传猜字游戏一关的结果。answer 为 "1" 表示答对。
 */
public class UploadAnswerRequest extends BaseRequest {
    public String sort;
    public String used_time;
    public String answer;
}
