/*
 * Creates ParentRegVm, binds it to the layout and makes the toolbar back icon close the screen.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.databinding.ActivityParentRegistBinding;
import com.dalvovel.presentation.modules.login.vms.ParentRegVm;

/**
 * 家长注册第一步：手机号、图片验证码、短信验证码。验证通过后进入设置密码。
 */
public class ParentRegistActivity extends BaseActivity<ParentRegVm, ActivityParentRegistBinding> {

    @Override
    protected void initVms() {
        viewModel = new ParentRegVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_parent_regist;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        // The following cast requires the inherited mToolbar to be a MyToolBar; going back only
        // finishes this activity, with no other step.
        super.initView();
        ((MyToolBar) mToolbar).setOnBackNavigationIconClickListener(this::finish);
    }
}
