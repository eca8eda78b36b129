/*
 * View model for HomeWorkListActivity whose constructor only hands the activity to BaseViewModel,
 * with no other members.
 */
package com.dalvovel.presentation.modules.homework.vm;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.homework.views.HomeWorkListActivity;

public class HomeWorklistVm extends BaseViewModel<HomeWorkListActivity> {
    public HomeWorklistVm(HomeWorkListActivity homeWorkActivitylist) {
        super(homeWorkActivitylist);
    }
}
