/*
 * Loads a page of practice or exam records and reduces every outcome to two view calls. On success
 * the view gets the parsed response. It gets the error callback with no arguments when parsing
 * yields null, when the code is non-zero, or when the network request fails.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.performance.model.PerformanceModelImpl;
import com.alvolio.music.modules.performance.view.IPerformanceView;
import com.alvolio.music.modules.performance.vo.request.LoadTestResultRequest;
import com.alvolio.music.modules.performance.vo.response.LoadTestResultResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 连接记录列表与 PerformanceModelImpl：成功时交给 loadTestResultCallback，失败时 loadTestResultErrorCallback
 */
public class PerformancePresenterImpl extends BasePresenter<IPerformanceView> implements IPerformancePresenter {
    private PerformanceModelImpl performanceModel;

    public PerformancePresenterImpl(IPerformanceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // Built with no view, unlike the other models in this package.
        performanceModel = new PerformanceModelImpl();
    }

    @Override
    public void loadTestResult(LoadTestResultRequest loadTestResultRequest) {
        // The listener is built without the view, and both error paths below call
        // loadTestResultErrorCallback themselves.
        performanceModel.loadTestResult(loadTestResultRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // deserializeWithNull can return null, so the null check has to come before
                // response.code is read.
                LoadTestResultResponse response = JsonUtils.deserializeWithNull(data, LoadTestResultResponse.class);
                if (response != null && response.code == 0) {
                    mView.loadTestResultCallback(response);
                } else {
                    mView.loadTestResultErrorCallback();
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                // super.onFailure runs first, then the screen gets the same error callback as for
                // a bad reply.
                super.onFailure(e);
                mView.loadTestResultErrorCallback();
            }
        });
    }
}
