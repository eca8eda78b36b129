/*
 * Two callbacks: a parsed page of records on success, or a signal with no arguments for any
 * failure.
 */
package com.alvolio.music.modules.performance.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.performance.vo.response.LoadTestResultResponse;

/**
 * 练习/考试记录列表回调
 */
public interface IPerformanceView extends IBaseView {
    void loadTestResultCallback(LoadTestResultResponse loadTestResultResponse);

    void loadTestResultErrorCallback();
}
