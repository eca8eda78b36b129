package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 发送短信验证码（mobileSendMessage）的结果，只看 code
 */
public class MobileSendMessageResponse extends BaseResponse {
}
