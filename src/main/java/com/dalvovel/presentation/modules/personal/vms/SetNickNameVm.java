/*
 * View model for the nickname screen; it passes its SetNickNameActivity to BaseViewModel and adds
 * nothing else.
 */
package com.dalvovel.presentation.modules.personal.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.personal.views.SetNickNameActivity;

public class SetNickNameVm extends BaseViewModel<SetNickNameActivity> {

    public SetNickNameVm(SetNickNameActivity activity) {
        super(activity);
    }
}
