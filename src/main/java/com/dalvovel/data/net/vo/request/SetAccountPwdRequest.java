/*
 * Carries old password, new password and an int type for changing an account password, all set
 * through the constructor.
 */
package com.dalvovel.data.net.vo.request;

import com.dalvovel.data.base.BaseRequest;

public class SetAccountPwdRequest extends BaseRequest {

    private String old_pwd;
    private String pwd;
    private int type;

    public SetAccountPwdRequest(String old_pwd, String pwd, int type) {
        this.old_pwd = old_pwd;
        this.pwd = pwd;
        this.type = type;
    }

}
