/*
 * Fragment that only inflates fragment_is_need_headset_dialog through StudentBaseFragment's
 * getLayoutId hook; its data, view and event setup hooks are left empty.
 */
package com.alvolio.music.modules.practice.widget;

import com.alvolio.music.base.StudentBaseFragment;
import com.dalvovel.presentation.R;

public class IsNeedHeadsetDialogFragment extends StudentBaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_is_need_headset_dialog;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }
}
