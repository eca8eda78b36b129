/*
 * Uploads one piano round through PanioGameModelImpl and reports to IPlayPainoView. The reply is
 * deserialized into GetPanioMusicResultResponse and passed whole to getPlayPainoResultCallBack,
 * and any other outcome calls getPlayPainoResultError.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.PanioGameModelImpl;
import com.alvolio.music.modules.pk.view.IPlayPainoView;
import com.alvolio.music.modules.pk.vo.request.GetPanioMusicResultRequest;
import com.alvolio.music.modules.pk.vo.response.GetPanioMusicResultResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 上传一局琴键游戏，把服务器算出的分数、最高分和名次交给结果页。
 */
public class GetPanioMusicResultPresenterImp extends BasePresenter<IPlayPainoView> {

    /**
     * Assigned only in initModel, which must run before getPanioMusicResultData.
     */
    private PanioGameModelImpl panioGameModel;

    public GetPanioMusicResultPresenterImp(IPlayPainoView view) {
        super(view);
    }

    public void getPanioMusicResultData(GetPanioMusicResultRequest request) {
        panioGameModel.uploadGameResult(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetPanioMusicResultResponse response = JsonUtils.deserializeWithNull(data, GetPanioMusicResultResponse.class);
                // 解析不出的回复按失败处理，结果页提示后关闭
                if (response == null) {
                    mView.getPlayPainoResultError();
                } else {
                    mView.getPlayPainoResultCallBack(response);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                // A network failure takes the same error path as an unparsed reply, so the view
                // has a single failure handler.
                super.onFailure(e);
                mView.getPlayPainoResultError();
            }
        });
    }

    @Override
    public void initModel() {
        panioGameModel = new PanioGameModelImpl();
    }
}
