/*
 * Fetches the piano song list and reports to IChooseSongView. The raw response string is
 * deserialized into GetPanioMusicListResponse. An unparsed reply, a missing data field or a
 * network failure each call getPanioMusicListError, and otherwise the response goes to
 * getPanioMusicListCallBack.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.PanioGameModelImpl;
import com.alvolio.music.modules.pk.view.IChooseSongView;
import com.alvolio.music.modules.pk.vo.request.GetPanioMusicListRequest;
import com.alvolio.music.modules.pk.vo.response.GetPanioMusicListResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 取琴键游戏的歌曲列表。
 */
public class GetPanioMusicPresenterImp extends BasePresenter<IChooseSongView> {

    /**
     * Assigned only in initModel, which must run before getPanioMusicList, otherwise the request
     * dereferences null.
     */
    private PanioGameModelImpl panioGameModel;

    public GetPanioMusicPresenterImp(IChooseSongView view) {
        super(view);
    }

    public void getPanioMusicList(GetPanioMusicListRequest request) {
        panioGameModel.getGameMusicList(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetPanioMusicListResponse response = JsonUtils.deserializeWithNull(data, GetPanioMusicListResponse.class);
                // Both a null parse and a null data field count as failure, so the callback always
                // receives a response with data set.
                if (response == null || response.data == null) {
                    mView.getPanioMusicListError();
                } else {
                    mView.getPanioMusicListCallBack(response);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPanioMusicListError();
            }
        });
    }

    @Override
    public void initModel() {
        panioGameModel = new PanioGameModelImpl();
    }
}
