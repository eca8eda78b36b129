/*
 * Typed login reply: the CallbackBaseResponse fields plus the user record in data.
 */
package com.alvolio.music.vo;

import com.alvolio.music.base.CallbackBaseResponse;

public class LoginResponse extends CallbackBaseResponse {

    public LoginInfo data;
}
