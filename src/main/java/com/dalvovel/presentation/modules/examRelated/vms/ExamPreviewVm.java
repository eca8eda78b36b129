/*
 * Minimal view model for ExamPreviewActivity that only passes the activity to BaseViewModel.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewActivity;

public class ExamPreviewVm extends BaseViewModel<ExamPreviewActivity> {

    public ExamPreviewVm(ExamPreviewActivity baseActivity) {
        super(baseActivity);
    }
}
