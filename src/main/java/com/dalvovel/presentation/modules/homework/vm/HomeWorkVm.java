/*
 * View model for DoHomeWorkActivity that only passes the activity to BaseViewModel and defines
 * nothing else.
 */
package com.dalvovel.presentation.modules.homework.vm;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.homework.views.DoHomeWorkActivity;

public class HomeWorkVm extends BaseViewModel<DoHomeWorkActivity> {

    public HomeWorkVm(DoHomeWorkActivity doHomeWorkActivity) {
        super(doHomeWorkActivity);

    }

}
