/*
 * Click callback the chat layout binding invokes; ChatActivity implements it.
 */
package com.dalvovel.presentation.modules.im.handlers;

import android.view.View;

public interface ChatHandler {

    void clickFace(View view);


}
