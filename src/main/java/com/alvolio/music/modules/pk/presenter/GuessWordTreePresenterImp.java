/*
 * Fetches the guess-word level list and reports to IGuessWordTreeView. The reply is deserialized
 * into GetWordLevelListResponse. A null result, a null data list and a network failure each call
 * getWordLevelListError; otherwise the response goes to getWordLevelListCallBack.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.GuessWordModelImpl;
import com.alvolio.music.modules.pk.view.IGuessWordTreeView;
import com.alvolio.music.modules.pk.vo.GetWordLevelListResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 取猜字游戏的关卡列表及本人的通关情况。
 */
public class GuessWordTreePresenterImp extends BasePresenter<IGuessWordTreeView> {

    /**
     * Assigned only in initModel, which must run before getWordLevelList.
     */
    private GuessWordModelImpl guessWordModel;

    public GuessWordTreePresenterImp(IGuessWordTreeView view) {
        super(view);
    }

    /**
     * Takes no request: the level list endpoint is called with no request object.
     */
    public void getWordLevelList() {
        guessWordModel.getWordLevelList(new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetWordLevelListResponse response = JsonUtils.deserializeWithNull(data, GetWordLevelListResponse.class);
                if (response == null || response.data == null) {
                    mView.getWordLevelListError();
                } else {
                    mView.getWordLevelListCallBack(response);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getWordLevelListError();
            }
        });
    }

    @Override
    public void initModel() {
        guessWordModel = new GuessWordModelImpl();
    }
}
