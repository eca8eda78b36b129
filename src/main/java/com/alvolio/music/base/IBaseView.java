/*
 * Implemented by BaseFragment and StudentBaseFragment; there the showProgress overloads default to
 * cancelable true and an empty message.
 */
package com.alvolio.music.base;

/**
 * 界面层向 presenter / model 提供的操作：进度框、提示、关闭和发送事件。
 */
public interface IBaseView {

    void showProgress();

    void showProgress(String message);

    void showProgress(boolean flag);

    void showProgress(boolean flag, String message);

    void hideProgress();

    void showToast(int resId);

    void showToast(String msg);

    void close();

    void cancelToast();

    <T extends BaseEvent> void sendEvent(T event);
}
