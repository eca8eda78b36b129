/*
 * Carries phone, verification code and step, the step held as a String unlike the int step in
 * BindPhoneRequest.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class CheckMessageCodeRequest extends BaseRequest {
    private String phone;
    /** 验证码 */
    private String code;

    private String step;

    public CheckMessageCodeRequest(String phone, String code, String step) {
        this.phone = phone;
        this.code = code;
        this.step = step;
    }
}
