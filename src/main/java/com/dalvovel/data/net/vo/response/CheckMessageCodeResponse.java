package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 检测验证码（checkMessageCode）的结果，只看 code/msg
 */
public class CheckMessageCodeResponse extends BaseResponse {
}
