/*
 * Request parameters for one paper's questions; paper_id selects the paper.
 */
package com.alvolio.music.modules.simulation.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 开始一套模拟考试：获取试卷的题目
 */
public class GetExamResourceRequest extends BaseRequest {
    public int paper_id;
}
