/*
 * getErrorQuestion sends a GET to URLs.GETERRORQUESTION with the request's parameters and hands
 * the raw response string or the failure to the listener.
 */
package com.alvolio.music.modules.myLibrary.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.myLibrary.vo.request.GetErrorQeustionRequest;

/**
 * 错题库的请求
 */
public class ErrorModelImpl extends BaseModel {

    public void getErrorQuestion(GetErrorQeustionRequest request, TransactionListener transactionListener) {
        get(URLs.GETERRORQUESTION, request, transactionListener);
    }
}
