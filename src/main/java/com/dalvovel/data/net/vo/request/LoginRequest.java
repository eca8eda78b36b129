/*
 * Carries account and password with getters and setters, plus account type codes: 1 teacher, 2
 * student and 4 parent.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class LoginRequest extends BaseRequest {

    public static final int TYPE_TEACHER = 1;
    /**学生*/
    public static final int TYPE_STUDENT = 2;
    /**家长*/
    public static final int TYPE_PARENT = 4;

    private String account;
    private String psw;

    /**
     * Leaves account and psw null until the setters fill them.
     */
    public LoginRequest() { }

    public LoginRequest(String account, String psw) {
        this.account = account;
        this.psw = psw;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getAccount() {
        return account;
    }

    public String getPsw() {
        return psw;
    }
}
