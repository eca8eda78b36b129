/*
 * Carries phone, code and step for phone binding, where GET_YZM and BOUND supply the step values 0
 * and 1 described on the step field.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class BindPhoneRequest extends BaseRequest {

    public static final int GET_YZM = 0;
    public static final int BOUND = 1;


    private String phone;
    private String code;
    // 获取验证码step=0，绑定手机step=1
    private int step;



    public BindPhoneRequest() {
    }

    /**
     * Leaves code null, matching the GET_YZM step that only requests a code.
     */
    public BindPhoneRequest(String phone, int step) {
        this.phone = phone;
        this.step = step;
    }

    public BindPhoneRequest(String phone, String code, int step) {
        this.phone = phone;
        this.code = code;
        this.step = step;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
