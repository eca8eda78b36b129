/*
 * Response body for a piano game result request, with one PanioGameResuleBean carried in data.
 */
package com.alvolio.music.modules.pk.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.pk.bean.PanioGameResuleBean;

public class GetPanioMusicResultResponse extends CallbackBaseResponse {
    public PanioGameResuleBean data;
}
