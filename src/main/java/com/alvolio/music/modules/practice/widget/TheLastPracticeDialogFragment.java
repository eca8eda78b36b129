/*
 * Supplies the fragment_check_device layout to the StudentBaseFragment setup and leaves the event,
 * data and view hooks empty, so the screen is static.
 */
package com.alvolio.music.modules.practice.widget;

import com.alvolio.music.base.StudentBaseFragment;
import com.dalvovel.presentation.R;

public class TheLastPracticeDialogFragment extends StudentBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_device;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
