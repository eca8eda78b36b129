/*
 * Fetches one guess-word level's question and reports to IGuessWordView. The reply is deserialized
 * into GetWordQuestionResponse. A null result, a null data field and a network failure each call
 * getWordQuestionError, and only a response with data reaches the callback.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.GuessWordModelImpl;
import com.alvolio.music.modules.pk.view.IGuessWordView;
import com.alvolio.music.modules.pk.vo.GetWordQuestionRequest;
import com.alvolio.music.modules.pk.vo.GetWordQuestionResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 取猜字游戏一关的题目。
 */
public class GuessWordPresenterImp extends BasePresenter<IGuessWordView> {

    /**
     * Assigned only in initModel, so that must have run before getWordQuestion.
     */
    private GuessWordModelImpl guessWordModel;

    public GuessWordPresenterImp(IGuessWordView view) {
        super(view);
    }

    public void getWordQuestion(GetWordQuestionRequest request) {
        guessWordModel.getWordLevelQuestion(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetWordQuestionResponse response = JsonUtils.deserializeWithNull(data, GetWordQuestionResponse.class);
                // Checking data as well as the response means the view can read response.data
                // without its own null test.
                if (response == null || response.data == null) {
                    mView.getWordQuestionError();
                } else {
                    mView.getWordQuestionCallBack(response);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getWordQuestionError();
            }
        });
    }

    @Override
    public void initModel() {
        guessWordModel = new GuessWordModelImpl();
    }
}
