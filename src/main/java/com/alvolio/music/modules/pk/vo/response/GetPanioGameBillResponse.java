/*
 * Response body for the piano game ranking request, carrying one PanioGameBillBean in data.
 */
package com.alvolio.music.modules.pk.vo.response;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.pk.bean.PanioGameBillBean;

public class GetPanioGameBillResponse extends CallbackBaseResponse {
    public PanioGameBillBean data;
}
