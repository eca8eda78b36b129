/*
 * Callbacks a view model offers for switching its screen to a retry or empty state.
 */
package com.dalvovel.presentation.base;

public interface IViewModel {

    void showRetry();

    void showEmpty();

}
