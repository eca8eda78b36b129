/*
 * Stand-in for the app-intro library's last-page callback (no served version of the library has
 * it): only the member this project calls. A pager calls it when the user swipes left past its
 * last page.
 */
package com.github.paolorotolo.appintro;

/**
 * 在最后一页继续向左滑动时回调
 */
public interface LastPageSwipeLeftCallback {
    void swipeLeftCallback();
}
