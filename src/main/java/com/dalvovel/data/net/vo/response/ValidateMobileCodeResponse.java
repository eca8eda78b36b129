package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 校验短信验证码（validateMobileCode）的结果，只看 code
 */
public class ValidateMobileCodeResponse extends BaseResponse {
}
