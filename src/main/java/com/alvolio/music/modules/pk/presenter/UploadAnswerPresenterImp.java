/*
 * Uploads one guess-word level's result and reports to UploadAnswerView. The reply is deserialized
 * into UploadAnswerResponse. A null result, a null data field and a network failure each call
 * getAnswerParseError, and otherwise only the two strings are passed on.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.GuessWordModelImpl;
import com.alvolio.music.modules.pk.view.UploadAnswerView;
import com.alvolio.music.modules.pk.vo.UploadAnswerRequest;
import com.alvolio.music.modules.pk.vo.UploadAnswerResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 上传猜字游戏一关的结果，取回答案解析和击败玩家的百分比。
 */
public class UploadAnswerPresenterImp extends BasePresenter<UploadAnswerView> {

    /**
     * Assigned only in initModel, so that must have run before getAnalysisBillModeData.
     */
    private GuessWordModelImpl guessWordModel;

    public UploadAnswerPresenterImp(UploadAnswerView view) {
        super(view);
    }

    public void getAnalysisBillModeData(UploadAnswerRequest request) {
        guessWordModel.uploadWordGameResult(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                UploadAnswerResponse response = JsonUtils.deserializeWithNull(data, UploadAnswerResponse.class);
                if (response == null || response.data == null) {
                    mView.getAnswerParseError();
                } else {
                    // Unpacks data so that the view receives just the two strings; either of them
                    // may still be null.
                    mView.getAnswerParseCallBack(response.data.answer_parse, response.data.over_rate);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAnswerParseError();
            }
        });
    }

    @Override
    public void initModel() {
        guessWordModel = new GuessWordModelImpl();
    }
}
