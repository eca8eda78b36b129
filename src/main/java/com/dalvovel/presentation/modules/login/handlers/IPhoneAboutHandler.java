/*
 * Declares two callbacks: getYzm receives the tapped CountDownButton, checkYzm takes nothing.
 */
package com.dalvovel.presentation.modules.login.handlers;

import com.dalvovel.presentation.common.views.CountDownButton;

public interface IPhoneAboutHandler {

    void getYzm(CountDownButton btnYzm);

    void checkYzm();
}
