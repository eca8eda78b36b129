package com.alvolio.music.modules.simulation.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 获取模拟考试的试卷列表
 */
public class GetExamRequest extends BaseRequest {
}
