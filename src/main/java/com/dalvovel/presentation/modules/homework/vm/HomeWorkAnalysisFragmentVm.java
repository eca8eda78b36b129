/*
 * View model for HomeWorkAnalysisFragment. Its constructor only hands the fragment to
 * BaseViewModel, and it has no fields or methods of its own.
 */
package com.dalvovel.presentation.modules.homework.vm;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.homework.views.HomeWorkAnalysisFragment;

public class HomeWorkAnalysisFragmentVm extends BaseViewModel<HomeWorkAnalysisFragment> {

    public HomeWorkAnalysisFragmentVm(HomeWorkAnalysisFragment homeWorkAnalysisFragment) {
        super(homeWorkAnalysisFragment);
    }
}
