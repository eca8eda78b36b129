/*
 * Callbacks for the song-choosing screen; GetPanioMusicPresenterImp calls one of the two for each
 * response or failure.
 */
package com.alvolio.music.modules.pk.view;

import com.alvolio.music.base.IBaseView;
import com.alvolio.music.modules.pk.vo.response.GetPanioMusicListResponse;

public interface IChooseSongView extends IBaseView {
    /**
     * 收到琴键游戏的歌曲列表
     */
    void getPanioMusicListCallBack(GetPanioMusicListResponse response);

    void getPanioMusicListError();
}
