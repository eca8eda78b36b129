package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 忘记密码后设置新密码（forgetPwdAndSetNewPwd）的结果，只看 code/msg
 */
public class ForgetPwdAndSetNewPwdResponse extends BaseResponse {
}
