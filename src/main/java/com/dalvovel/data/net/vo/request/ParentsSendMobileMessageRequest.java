/*
 * Carries a mobile number and verification code, with type fixed at 1 for every instance and no
 * way to change it.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class ParentsSendMobileMessageRequest extends BaseRequest {
    private int type = 1;
    /**手机号*/
    private String mobile;
    /**验证码*/
    private String code;

    public ParentsSendMobileMessageRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
