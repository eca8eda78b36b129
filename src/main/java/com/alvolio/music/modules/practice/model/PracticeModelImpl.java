/*
 * Maps each practice operation onto one URLs endpoint through BaseModel helpers. Fetching a
 * practice set goes through get; the collection, error-book and single-test calls go through post;
 * audio downloads go through downloadWithTag into G.APP_MUSIC. Callers pick a constructor by
 * whether a view should be attached to the base model.
 */
package com.alvolio.music.modules.practice.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.base.IBaseView;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.myLibrary.vo.request.SingleTestResultRequest;
import com.alvolio.music.modules.practice.vo.request.CollectionRequest;
import com.alvolio.music.modules.practice.vo.request.DelErrorQuestionRequest;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

/**
 * 练习相关的接口都在URLs里；有界面时请求期间显示进度框。
 */
public class PracticeModelImpl extends BaseModel implements IPracticeModel {

    /**
     * Used by callers that attach no view, such as the download and answering presenters.
     */
    public PracticeModelImpl() {
    }

    /**
     * Passes the view to BaseModel; the practice-list presenter uses this form.
     */
    public PracticeModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest request, TransactionListener transactionListener) {
        get(URLs.GETSPECIALQUESTION, request, transactionListener);
    }

    @Override
    public void questionCollection(CollectionRequest request, TransactionListener transactionListener) {
        post(URLs.QUESTIONCOLLECTION, request, transactionListener);
    }

    /**
     * Cancelling a collection posts the same CollectionRequest as adding one, only to a different
     * endpoint.
     */
    @Override
    public void questionCancelCollection(CollectionRequest request, TransactionListener transactionListener) {
        post(URLs.DELQUESTIONCOLLECTION, request, transactionListener);
    }

    @Override
    public void delErrorQuestion(DelErrorQuestionRequest request, TransactionListener transactionListener) {
        post(URLs.DELERRORQUESTION, request, transactionListener);
    }

    @Override
    public void singleTestResult(SingleTestResultRequest request, TransactionListener transactionListener) {
        post(URLs.SINGLETESTRESULT, request, transactionListener);
    }

    @Override
    public void downloadMp3(String url, TransactionListener transactionListener, Object tag) {
        // The tag travels with the request, so the listener can tell downloads apart and cancleTag
        // can find them.
        downloadWithTag(url, G.APP_MUSIC, transactionListener, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        cancleSpecifiedRequestTag(onTagCalcelListener, tag);
    }
}
