/*
 * Holds an account and psw in public fields. LoginEntityDao reads and writes these fields
 * directly, bypassing the accessors.
 */
package com.dalvovel.data.db.entity;

/**
 * 登录过的账号 (greenDAO 实体)
 */
public class LoginEntity {
    public String account;
    public String psw;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
