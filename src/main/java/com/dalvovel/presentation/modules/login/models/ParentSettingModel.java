/*
 * Holds two public password strings, pwd and pwdRe, initially null.
 */
package com.dalvovel.presentation.modules.login.models;

public class ParentSettingModel {
    public String pwd;
    public String pwdRe;
}
