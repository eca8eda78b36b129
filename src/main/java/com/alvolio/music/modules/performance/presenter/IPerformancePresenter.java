/*
 * Single entry point for loading one page of practice or exam records.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.modules.performance.vo.request.LoadTestResultRequest;

/**
 * 练习/考试记录
 */
public interface IPerformancePresenter {
    void loadTestResult(LoadTestResultRequest loadTestResultRequest);
}
