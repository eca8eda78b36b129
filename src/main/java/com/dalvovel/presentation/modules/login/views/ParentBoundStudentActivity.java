/*
 * Creates ParentBoundStudentVm, binds it to the layout and makes the toolbar back icon close the
 * screen.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.databinding.ActivityParentBoundStudentBinding;
import com.dalvovel.presentation.modules.login.vms.ParentBoundStudentVm;

/**
 * 家长还没有孩子时绑定第一个孩子（姓名 + 学号），绑定后进入首页。
 */
public class ParentBoundStudentActivity extends BaseActivity<ParentBoundStudentVm, ActivityParentBoundStudentBinding> {

    @Override
    protected void initVms() {
        viewModel = new ParentBoundStudentVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_parent_bound_student;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        // The next step casts the inherited mToolbar to MyToolBar, so the toolbar must be of that
        // type, and it passes finish as the back action, which leaves any typed input behind.
        super.initView();
        ((MyToolBar) mToolbar).setOnBackNavigationIconClickListener(this::finish);
    }
}
