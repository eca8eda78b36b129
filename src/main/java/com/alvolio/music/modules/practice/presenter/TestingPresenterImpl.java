/*
 * Sends the answering screen's per-question requests through a PracticeModelImpl built without a
 * view, while each listener receives the view. Every success runs the base handling first, then
 * parses the text into that call's response type and passes it to the matching view callback.
 * Failures are left to TransactionListener, since no onFailure is overridden.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.myLibrary.vo.request.SingleTestResultRequest;
import com.alvolio.music.modules.myLibrary.vo.response.SingleTestResultResponse;
import com.alvolio.music.modules.practice.model.IPracticeModel;
import com.alvolio.music.modules.practice.model.PracticeModelImpl;
import com.alvolio.music.modules.practice.view.ITestingView;
import com.alvolio.music.modules.practice.vo.request.CollectionRequest;
import com.alvolio.music.modules.practice.vo.request.DelErrorQuestionRequest;
import com.alvolio.music.modules.practice.vo.response.CollectionResponse;
import com.alvolio.music.modules.practice.vo.response.DelErrorQuestionResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 答题界面的请求。请求不显示进度框（答题时不打断），失败时提示错误。
 */
public class TestingPresenterImpl extends BasePresenter<ITestingView> implements ITestingPresenter {
    private IPracticeModel iPracticeModel;

    public TestingPresenterImpl(ITestingView iTestingView) {
        super(iTestingView);
    }

    @Override
    public void initModel() {
        // Unlike in the practice-list presenter, the model here gets no view.
        iPracticeModel = new PracticeModelImpl();
    }

    @Override
    public void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest) {
        // The request with the student and question ids is passed through unchanged.
        iPracticeModel.delErrorQuestion(delErrorQuestionRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.delErrorQuestionCallback(JsonUtils.deserialize(data, DelErrorQuestionResponse.class));
            }
        });
    }

    @Override
    public void questionCollection(CollectionRequest collectionRequest) {
        // Adding and cancelling a collection both parse into CollectionResponse but reach
        // different view callbacks.
        iPracticeModel.questionCollection(collectionRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.questionCollectionCallback(JsonUtils.deserialize(data, CollectionResponse.class));
            }
        });
    }

    @Override
    public void questionCancelCollecction(CollectionRequest collectionRequest) {
        // Calls the model's questionCancelCollection with the same request type that is used for
        // adding.
        iPracticeModel.questionCancelCollection(collectionRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.questionCancleCollectionCallback(JsonUtils.deserialize(data, CollectionResponse.class));
            }
        });
    }

    @Override
    public void singleTestResult(SingleTestResultRequest singleTestResultRequest) {
        iPracticeModel.singleTestResult(singleTestResultRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The single-question score response type comes from the myLibrary module, as does
                // the request type.
                mView.singleTestResultCallback(JsonUtils.deserialize(data, SingleTestResultResponse.class));
            }
        });
    }
}
