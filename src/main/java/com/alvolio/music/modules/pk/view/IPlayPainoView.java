/*
 * Callbacks for the piano result page; GetPanioMusicResultPresenterImp calls one of the two after
 * each upload attempt.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.pk.vo.response.GetPanioMusicResultResponse;

public interface IPlayPainoView extends IBaseView {
    /**
     * 本局结果上传成功，收到分数、最高分和名次
     */
    void getPlayPainoResultCallBack(GetPanioMusicResultResponse getPanioMusicResultResponse);

    void getPlayPainoResultError();
}
