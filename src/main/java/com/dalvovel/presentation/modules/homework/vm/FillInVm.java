/*
 * View model for FillInFragment that only passes the fragment to BaseViewModel and adds no state
 * or behavior.
 */
package com.dalvovel.presentation.modules.homework.vm;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.homework.views.FillInFragment;

public class FillInVm extends BaseViewModel<FillInFragment> {
    public FillInVm(FillInFragment fillInChoiceFragment) {
        super(fillInChoiceFragment);

    }
}
