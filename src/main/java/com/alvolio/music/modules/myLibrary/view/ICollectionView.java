/*
 * Callbacks a view implements to receive one page of collected questions, or a signal with no
 * arguments that the request failed.
 */
package com.alvolio.music.modules.myLibrary.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.myLibrary.vo.GetQuestionCollectionResponse;

/**
 * 收藏库列表回调
 */
public interface ICollectionView extends IBaseView {
    void getQuestionCollectionCallBack(GetQuestionCollectionResponse getQuestionCollectionResponse);

    void getQuestionCollectionCallBackError();
}
