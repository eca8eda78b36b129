/*
 * Simulation exam body, shaped like PracticeSubmitRequest but with paper_id in place of
 * practice_id, and posted to its own endpoint.
 */
package com.alvolio.music.modules.practice.vo.request;

import com.alvolio.music.base.BaseRequest;

/**
 * 提交模拟考试答案
 */
public class SimulationSubmitRequest extends BaseRequest {
    public int student_id;
    public int paper_id;
    /**
     * 各题答案 "id:time:select"，以 "|" 分隔
     */
    public String result;

    public SimulationSubmitRequest(int student_id, int paper_id, String result) {
        this.student_id = student_id;
        this.paper_id = paper_id;
        this.result = result;
    }
}
