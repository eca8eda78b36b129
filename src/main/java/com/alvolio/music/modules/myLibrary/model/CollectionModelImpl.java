/*
 * getQuestionCollection sends a GET to URLs.GETQUESTIONCOLLECTION with the request's parameters
 * and hands the raw response string or the failure to the listener.
 */
package com.alvolio.music.modules.myLibrary.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionRequest;

/**
 * 收藏库的请求
 */
public class CollectionModelImpl extends BaseModel {

    public void getQuestionCollection(GetQuestionCollectionRequest request, TransactionListener transactionListener) {
        get(URLs.GETQUESTIONCOLLECTION, request, transactionListener);
    }
}
