/*
 * Bundles a phone number, the entered code and an int type into one request. All three are set in
 * the constructor and there are no setters, so each check needs a new instance.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 校验短信验证码。type 与发送验证码时相同：2 学生、5 家长注册、6 家长
 */
public class ValidateMobileCodeRequest extends BaseRequest {

    private String mobile;
    /** 验证码 */
    private String code;
    private int type;

    public ValidateMobileCodeRequest(String mobile, String code, int type) {
        this.mobile = mobile;
        this.code = code;
        this.type = type;
    }
}
