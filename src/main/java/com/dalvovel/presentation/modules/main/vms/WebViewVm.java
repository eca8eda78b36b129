/*
 * Connects WebViewActivity to the base view model and adds no behaviour of its own.
 */
package com.dalvovel.presentation.modules.main.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.main.views.WebViewActivity;

public class WebViewVm extends BaseViewModel<WebViewActivity> {
    public WebViewVm(WebViewActivity webViewActivity) {
        super(webViewActivity);
    }
}
