package com.dalvovel.presentation.modules.main.handlers;

import android.view.View;

/**
 * Declares the main screen's click callbacks, each receiving the clicked View.
 */
public interface MainHandler {

    public void gotoChat(View view);
    public void gotoLogin(View view);
    public void gotoTestUser(View view);
}
