/*
 * Binds the about screen to the shared view-model base and adds no state or behaviour of its own.
 */
package com.dalvovel.presentation.modules.personal.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.personal.views.AboutActivity;

public class AboutVm extends BaseViewModel<AboutActivity> {
    public AboutVm(AboutActivity baseActivity) {
        super(baseActivity);
    }
}
