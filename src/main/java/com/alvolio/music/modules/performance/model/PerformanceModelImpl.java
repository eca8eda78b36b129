/*
 * Sends the paged practice or exam record request as a GET to one fixed URL. Unlike the other
 * models here, it is built without a view.
 */
package com.alvolio.music.modules.performance.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.performance.vo.request.LoadTestResultRequest;

/**
 * 练习/考试记录（分页）
 */
public class PerformanceModelImpl extends BaseModel {

    public void loadTestResult(LoadTestResultRequest request, TransactionListener transactionListener) {
        get(URLs.GETTESTRESULT, request, transactionListener);
    }
}
