/*
 * Plain holder for the typed account name and password, with no checks.
 */
package com.dalvovel.presentation.modules.login.models;

/**
 * 登录界面输入的帐号和密码（与输入框双向绑定）
 */
public class LoginModel {

    public String username;
    public String password;

    public LoginModel() {
    }
}
