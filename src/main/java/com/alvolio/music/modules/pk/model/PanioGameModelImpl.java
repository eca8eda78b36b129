/*
 * Network calls for the piano game built on BaseModel. The song list and the ranking are GET
 * requests, and uploading a round is a POST. Each method only picks the endpoint and forwards the
 * request and listener, leaving deserialization to the presenters.
 */
package com.alvolio.music.modules.pk.model;

import com.alvolio.music.base.BaseModel;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.common.net.URLs;
import com.alvolio.music.modules.pk.vo.request.GetPanioBillRequest;
import com.alvolio.music.modules.pk.vo.request.GetPanioMusicListRequest;
import com.alvolio.music.modules.pk.vo.request.GetPanioMusicResultRequest;

/**
 * 琴键游戏的请求：歌曲列表、上传一局结果、排行榜。The listener receives the raw response string.
 */
public class PanioGameModelImpl extends BaseModel {

    public void getGameMusicList(GetPanioMusicListRequest request, TransactionListener transactionListener) {
        get(URLs.GET_PANIO_MUSIC, request, transactionListener);
    }

    public void uploadGameResult(GetPanioMusicResultRequest request, TransactionListener transactionListener) {
        // The only write call here: it sends the round's key count and time for the server to
        // score.
        post(URLs.GET_PANIO_MUSIC_RESULT, request, transactionListener);
    }

    public void getMusicGameRanking(GetPanioBillRequest request, TransactionListener transactionListener) {
        get(URLs.GET_PANIO_BILL_RESULT, request, transactionListener);
    }
}
