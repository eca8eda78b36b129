package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 绑定手机的结果，只看 code
 */
public class BindPhoneResponse extends BaseResponse {
}
