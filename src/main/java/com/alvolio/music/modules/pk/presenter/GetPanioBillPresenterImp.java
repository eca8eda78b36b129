/*
 * Fetches one song's ranking through PanioGameModelImpl and reports to IPanioGameBillboradView.
 * The response string is deserialized into GetPanioGameBillResponse. A null result and a network
 * failure both end in getPanioGameBillError, and otherwise the parsed response goes to
 * getPanioGameBillCallBack.
 */
package com.alvolio.music.modules.pk.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.pk.model.PanioGameModelImpl;
import com.alvolio.music.modules.pk.view.IPanioGameBillboradView;
import com.alvolio.music.modules.pk.vo.request.GetPanioBillRequest;
import com.alvolio.music.modules.pk.vo.response.GetPanioGameBillResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 取一首歌的排行榜。
 */
public class GetPanioBillPresenterImp extends BasePresenter<IPanioGameBillboradView> {

    /**
     * Assigned only in initModel, so that must have run before getPanioBillModeData, or the call
     * dereferences null.
     */
    private PanioGameModelImpl panioGameModel;

    public GetPanioBillPresenterImp(IPanioGameBillboradView view) {
        super(view);
    }

    public void getPanioBillModeData(GetPanioBillRequest request) {
        panioGameModel.getMusicGameRanking(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetPanioGameBillResponse response = JsonUtils.deserializeWithNull(data, GetPanioGameBillResponse.class);
                // Only the parsed object is checked here, not its data field, so the view's
                // callback must handle a response whose data is missing.
                if (response == null) {
                    mView.getPanioGameBillError();
                } else {
                    mView.getPanioGameBillCallBack(response);
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPanioGameBillError();
            }
        });
    }

    @Override
    public void initModel() {
        panioGameModel = new PanioGameModelImpl();
    }
}
