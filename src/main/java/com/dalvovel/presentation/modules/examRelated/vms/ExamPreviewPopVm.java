/*
 * Minimal view model for ExamPreviewPopActivity that only passes the activity to BaseViewModel.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewPopActivity;

public class ExamPreviewPopVm extends BaseViewModel<ExamPreviewPopActivity> {

    public ExamPreviewPopVm(ExamPreviewPopActivity baseActivity) {
        super(baseActivity);
    }
}
