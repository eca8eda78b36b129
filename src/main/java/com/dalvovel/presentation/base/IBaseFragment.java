/*
 * Hooks a fragment supplies: layout id, view setup, view models, binding and data loading.
 */
package com.dalvovel.presentation.base;

public interface IBaseFragment {

    int getLayoutId();

    void initView();

    void initVms();

    void setViewModel2Binding();

    void initData();

}
