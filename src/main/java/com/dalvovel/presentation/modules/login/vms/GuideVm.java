/*
 * Passes its GuideActivity to BaseViewModel and holds no state or logic of its own.
 */
package com.dalvovel.presentation.modules.login.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.login.views.GuideActivity;

public class GuideVm extends BaseViewModel<GuideActivity> {
    public GuideVm(GuideActivity mView) {
        super(mView);
    }
}
