/*
 * Carries mobile, account type, verification code and new password for a forgotten-password reset;
 * type takes TYPE_STUDENT (2) or TYPE_PARENT (4), the same values as in LoginRequest.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class ForgetPwdAndSetNewPwdReqeust extends BaseRequest {

    /**学生*/
    public static final int TYPE_STUDENT  = 2;
    /**家长*/
    public static final int TYPE_PARENT  = 4;

    private String mobile;
    private int type;
    private String code;
    private String pwd;

    public ForgetPwdAndSetNewPwdReqeust(String mobile, int type, String code, String pwd) {
        this.mobile = mobile;
        this.type = type;
        this.code = code;
        this.pwd = pwd;
    }
}
