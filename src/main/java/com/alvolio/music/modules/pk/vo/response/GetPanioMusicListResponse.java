/*
 * Response body for the piano game song list request; data holds the songs as PanioMusicBean
 * entries.
 */
package com.alvolio.music.modules.pk.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.pk.bean.PanioMusicBean;

import java.util.List;

public class GetPanioMusicListResponse extends CallbackBaseResponse {
    public List<PanioMusicBean> data;
}
