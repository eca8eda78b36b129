/*
 * Contract the view side fulfils so view models and network subscribers can drive progress
 * dialogs, toasts, titled alerts and closing the screen; alert methods return an Alerter.
 */
package com.dalvovel.presentation.base;

import com.tapadoo.alerter.Alerter;

public interface IBaseView {

    void showProgress();

    void showProgress(String msg);

    void hideProgress();

    void showProgress(boolean visibleForever);

    void showProgress(boolean visibleForever, String msg);

    void showToast(String msg);

    void showToast(int strId);

    void close();

    Alerter showSuccessAlert(String pTitle, String pContent);

    Alerter showErrorAlert(String pTitle, String pContent);

    Alerter showDefaultAlert(String pTitle, String pContent);

}
