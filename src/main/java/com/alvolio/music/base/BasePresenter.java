/*
 * Stores the view before initModel runs, so a subclass's initModel can already use mView.
 */
package com.alvolio.music.base;

/**
 * presenter 的基类：保存界面，并在构造时创建 model。
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
        initModel();
    }

    public abstract void initModel();
}
