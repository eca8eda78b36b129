/*
 * Parsed reply to the PK game list request. The games are carried in the data list alongside
 * CallbackBaseResponse's common fields.
 */
package com.alvolio.music.modules.pk.vo;

import com.alvolio.music.base.CallbackBaseResponse;
import com.alvolio.music.modules.pk.bean.PkBean;

import java.util.List;

public class GetPkGameListResponse extends CallbackBaseResponse {
    public List<PkBean> data;
}
