package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 修改密码的结果，只看 code
 */
public class SetAccountPwdResponse extends BaseResponse {
}
