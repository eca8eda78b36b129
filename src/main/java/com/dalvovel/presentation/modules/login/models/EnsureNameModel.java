/*
 * Mutable holder for one public string, realName, with no logic.
 */
package com.dalvovel.presentation.modules.login.models;

public class EnsureNameModel {

    public String realName;

    public EnsureNameModel() {
    }
}
