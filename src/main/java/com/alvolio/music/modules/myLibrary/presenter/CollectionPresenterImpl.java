/*
 * Fetches the collected questions for an ICollectionView through a CollectionModelImpl.
 * collectionModel stays null until initModel runs, so initModel must come before
 * getQuestionCollection. On success the listener turns the response body into a
 * GetQuestionCollectionResponse with JsonUtils and passes it to getQuestionCollectionCallBack. On
 * failure it calls getQuestionCollectionCallBackError instead, so the view gets exactly one of the
 * two per request.
 */
package com.alvolio.music.modules.myLibrary.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.myLibrary.model.CollectionModelImpl;
import com.alvolio.music.modules.myLibrary.view.ICollectionView;
import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionRequest;
import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 连接收藏库列表与 CollectionModelImpl
 */
public class CollectionPresenterImpl extends BasePresenter<ICollectionView> implements ICollectionPresenter {
    private CollectionModelImpl collectionModel;

    public CollectionPresenterImpl(ICollectionView view) {
        super(view);
    }

    @Override
    public void initModel() {
        collectionModel = new CollectionModelImpl();
    }

    @Override
    public void getQuestionCollection(GetQuestionCollectionRequest getQuestionCollectionRequest) {
        collectionModel.getQuestionCollection(getQuestionCollectionRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                // Keeps the base TransactionListener handling before the view is told.
                super.onSuccess(data);
                mView.getQuestionCollectionCallBack(JsonUtils.deserialize(data, GetQuestionCollectionResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not passed on; the view only learns that the request failed.
                mView.getQuestionCollectionCallBackError();
            }
        });
    }
}
