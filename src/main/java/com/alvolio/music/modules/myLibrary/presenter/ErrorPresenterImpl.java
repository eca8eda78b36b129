/*
 * Fetches the wrong-answer questions for an IErrorView through an ErrorModelImpl. errorModel stays
 * null until initModel runs, so initModel must come before getErrorQuestion. On success the
 * listener turns the body into a GetErrorQuestionResponse with JsonUtils for
 * getErrorQuestionCallback. On failure it calls getErrorQuestionCallbackError, so each request
 * ends in exactly one of the two.
 */
package com.alvolio.music.modules.myLibrary.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.myLibrary.model.ErrorModelImpl;
import com.alvolio.music.modules.myLibrary.view.IErrorView;
import com.alvolio.music.modules.myLibrary.vo.request.GetErrorQeustionRequest;
import com.alvolio.music.modules.myLibrary.vo.response.GetErrorQuestionResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 连接错题库列表与 ErrorModelImpl
 */
public class ErrorPresenterImpl extends BasePresenter<IErrorView> implements IErrorPresenter {
    private ErrorModelImpl errorModel;

    public ErrorPresenterImpl(IErrorView view) {
        super(view);
    }

    @Override
    public void initModel() {
        errorModel = new ErrorModelImpl();
    }

    @Override
    public void getErrorQuestion(GetErrorQeustionRequest getErrorQeustionRequest) {
        errorModel.getErrorQuestion(getErrorQeustionRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                // Keeps the base TransactionListener handling before the view is told.
                super.onSuccess(data);
                mView.getErrorQuestionCallback(JsonUtils.deserialize(data, GetErrorQuestionResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not passed on; the view only learns that the request failed.
                mView.getErrorQuestionCallbackError();
            }
        });
    }
}
