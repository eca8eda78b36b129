/*
 * Carries a mobile number and password as public fields of a BaseRequest, for the compatible
 * student account call.
 */
package com.alvolio.music.vo;

import com.alvolio.music.base.BaseRequest;

public class CompatibleStudentAccountRequest extends BaseRequest {

    public String mobile,password;

    public CompatibleStudentAccountRequest(String mobile, String password) {

        this.mobile = mobile;
        this.password = password;
    }
}
