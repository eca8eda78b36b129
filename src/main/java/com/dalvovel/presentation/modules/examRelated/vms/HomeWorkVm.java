/*
 * Minimal view model for ScoreReportActivity that only passes the activity to BaseViewModel.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.views.ScoreReportActivity;

public class HomeWorkVm extends BaseViewModel<ScoreReportActivity> {

    public HomeWorkVm(ScoreReportActivity baseActivity) {
        super(baseActivity);
    }
}
