/*
 * Holds one page of test-result entries answering a LoadTestResultRequest; the two-argument
 * constructor fills in the load-success message and the given code.
 */
package com.alvolio.music.modules.performance.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;

import java.util.List;

/**
 * 加载测试结果
 */
public class LoadTestResultResponse extends CallbackBaseResponse {


    public List<PracticePerformanceBean> data;

    public LoadTestResultResponse(int code, List<PracticePerformanceBean> data) {
        super("加载成功", code);
        this.data = data;
    }

    public LoadTestResultResponse() {

    }
}
