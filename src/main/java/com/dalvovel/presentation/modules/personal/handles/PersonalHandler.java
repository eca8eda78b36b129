/*
 * Declares nine no-argument void callbacks that an implementing class supplies as action handlers.
 */
package com.dalvovel.presentation.modules.personal.handles;

public interface PersonalHandler {
    void setNickName();
    void changePassword();
    void changeSex();
    void takePhoto();
    void bindPhone();
    void gotoSetting();
    void gotoFeedback();
    void gotoAbout();
    void gotobindchild();
}
