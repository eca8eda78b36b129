/*
 * Callbacks for the ranking screen; GetPanioBillPresenterImp calls the error method on network
 * failure or when parsing yields null.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.pk.vo.response.GetPanioGameBillResponse;

public interface IPanioGameBillboradView extends IBaseView {
    /**
     * 收到一首歌的排行榜
     */
    void getPanioGameBillCallBack(GetPanioGameBillResponse getPanioGameBillResponse);

    void getPanioGameBillError();
}
