/*
 * Declares one no-argument click callback, onEnsureClick, for an implementer.
 */
package com.dalvovel.presentation.modules.login.handlers;

public interface IEnsureNameHandler {

    void onEnsureClick();
}
