/*
 * Serializable holder for a single account string, settable by constructor or field.
 */
package com.dalvovel.data.db.cache;

import java.io.Serializable;

public class FirstLoginWithAccount implements Serializable {

    public String account;//帐号

    public FirstLoginWithAccount() {
    }

    public FirstLoginWithAccount(String account) {
        this.account = account;
    }
}
