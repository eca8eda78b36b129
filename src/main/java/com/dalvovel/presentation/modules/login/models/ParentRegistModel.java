/*
 * Holds four public strings; only yzmUrl is preset, the rest start null.
 */
package com.dalvovel.presentation.modules.login.models;

public class ParentRegistModel {
    public String yzmUrl = "getParentsRegisterImgCode";
    public String mobile;
    public String yzmFromImageView;
    public String yzmFromMessage;
}
