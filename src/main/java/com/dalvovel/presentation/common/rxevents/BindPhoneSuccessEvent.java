/*
 * Event carrying the phone number that was bound, for subscribers to read.
 */
package com.dalvovel.presentation.common.rxevents;

public class BindPhoneSuccessEvent {

    public String phone;

    public BindPhoneSuccessEvent(String phone) {
        this.phone = phone;
    }
}
