package com.dalvovel.presentation.modules.personal.models;

/**
 * Holds the three text fields of the password change form.
 */
public class ResetPwdModel {
    public String oldPwd;
    public String newPwd;
    public String rePwd;
}
