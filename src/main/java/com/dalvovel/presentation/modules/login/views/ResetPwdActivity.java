/*
 * Hosts the password-change screen: the layout is bound to ResetPwdVm, the toolbar back icon
 * leaves without changes, and resetPwdSuccess is the public exit point that returns to the login
 * screen.
 */
package com.dalvovel.presentation.modules.login.views;

import android.content.Intent;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.databinding.ActivityResetPwdBinding;
import com.dalvovel.presentation.modules.login.vms.ResetPwdVm;

/**
 * 修改密码：输入原密码、新密码和确认密码，由 ResetPwdVm 校验并提交。修改成功后保存的密码已被清空，
 * 回到登录界面用新密码重新登录。
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdVm, ActivityResetPwdBinding> {

    @Override
    protected void initVms() {
        viewModel = new ResetPwdVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        ((MyToolBar) mToolbar).setOnBackNavigationIconClickListener(() -> finish());
    }

    /**
     * 密码已修改：提示后清掉上面的界面回到登录
     */
    public void resetPwdSuccess() {
        showToast("密码修改成功，请重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if a LoginActivity is already in the task, every activity above it is
        // closed and it comes to the front; otherwise a new one is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing here also removes this screen when no LoginActivity was below it to clear.
        finish();
    }
}
