/*
 * Callback interface whose only method reports a click on the kemu chooser.
 */
package com.dalvovel.presentation.modules.examRelated.handlers;

public interface ChooseKemuHandler {
    void clickChooseKemu();
}
