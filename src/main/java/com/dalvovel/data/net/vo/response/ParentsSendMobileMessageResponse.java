package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 家长发送验证码（parentsSendMobileMessage）的结果，只看 code/msg
 */
public class ParentsSendMobileMessageResponse extends BaseResponse {
}
