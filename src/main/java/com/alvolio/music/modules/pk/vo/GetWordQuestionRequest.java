/*
 * Request body with one int field, which reads 0 if it is never set.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.BaseRequest;

/**
 * 取猜字游戏第 sort 关的题目。
 */
public class GetWordQuestionRequest extends BaseRequest {
    public int sort;
}
