/*
 * Fills ParentSettingVm from the Intent bundle before binding, then titles the screen by type and
 * links one eye icon to both new-password fields.
 */
package com.dalvovel.presentation.modules.login.views;

import android.os.Bundle;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.databinding.ActivityParentSettingBinding;
import com.dalvovel.presentation.modules.login.vms.ParentSettingVm;

/**
 * 设置密码：bundle 里 type 1 为家长注册，2 为找回密码；带着手机号 mobile、短信验证码 code、
 * 找回密码时的身份 role（2 学生、4 家长）。
 */
public class ParentSettingActivity extends BaseActivity<ParentSettingVm, ActivityParentSettingBinding> {

    @Override
    protected void initVms() {
        viewModel = new ParentSettingVm(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle the view model fields keep their defaults; a missing int key reads as
        // 0, so a registration bundle without role leaves role at 0.
        if (bundle != null) {
            viewModel.type = bundle.getInt("type");
            viewModel.mobile = bundle.getString("mobile");
            viewModel.code = bundle.getString("code");
            viewModel.role = bundle.getInt("role");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_parent_setting;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // Only type 2 gives "重置密码"; 1, 0 or any other value gives "设置密码".
        viewDatabinding.toolbarTitle.setText(viewModel.type == 2 ? "重置密码" : "设置密码");
        ((MyToolBar) mToolbar).setOnBackNavigationIconClickListener(this::finish);
        // Both fields switch together, so the password and its repeat are always shown the same
        // way.
        PwdVisibilityToggle.attach(viewDatabinding.content.ivSeePwd,
                viewDatabinding.content.etNewPwd, viewDatabinding.content.etNewRePwd);
    }
}
