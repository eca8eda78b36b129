/*
 * Declares four no-argument login-screen callbacks, none of which returns a value.
 */
package com.dalvovel.presentation.modules.login.handlers;

public interface LoginHandler {


    void onLoginClick();

    void forgotPwd();

    void toParentReg();

    void toHome();

}
