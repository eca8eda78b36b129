/*
 * Plain holder for one public telNumber string, null until assigned.
 */
package com.dalvovel.presentation.modules.login.models;

public class PhoneAboutModel {

    public String telNumber;

    public PhoneAboutModel() {
    }
}
