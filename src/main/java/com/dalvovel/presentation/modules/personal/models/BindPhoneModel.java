package com.dalvovel.presentation.modules.personal.models;

/**
 * Form values for binding a phone number, with student and parent flags.
 */
public class BindPhoneModel {
    public String telphone;
    public String yam;
    public boolean studentChecked;
    public boolean parentChecked;
}
