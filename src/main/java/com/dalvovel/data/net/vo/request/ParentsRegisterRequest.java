/*
 * Carries the three registration inputs, all set together in the constructor. There are no
 * setters, so changing any value needs a new instance.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

/**
 * 家长注册：手机号、短信验证码、密码
 */
public class ParentsRegisterRequest extends BaseRequest {

    private String mobile;
    /** 验证码 */
    private String code;
    private String pwd;

    public ParentsRegisterRequest(String mobile, String code, String pwd) {
        this.mobile = mobile;
        this.code = code;
        this.pwd = pwd;
    }
}
