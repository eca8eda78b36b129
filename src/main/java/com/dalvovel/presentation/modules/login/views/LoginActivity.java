/*
 * Binds LoginVm to the login layout, hides the action bar and wires the eye icon to the password
 * field. getPermission is the step before login: it asks for the phone-state permission and calls
 * viewModel.login from either result.
 */
package com.dalvovel.presentation.modules.login.views;

import android.Manifest;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityLoginBinding;
import com.dalvovel.presentation.modules.login.vms.LoginVm;

/**
 * 登录界面：帐号密码登录，入口到家长注册和找回密码。
 */
public class LoginActivity extends BaseActivity<LoginVm, ActivityLoginBinding> {

    @Override
    protected void initVms() {
        viewModel = new LoginVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setLoginVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        // Here the eye icon toggles only the password field.
        PwdVisibilityToggle.attach(viewDatabinding.content.ivSeePwd, viewDatabinding.content.etPassword);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    /**
     * 登录前申请读取手机状态的权限；不论是否授予都继续登录，登录本身不需要它。
     */
    public void getPermission() {
        // login runs from the result callbacks rather than right after this call, so it waits
        // until the permission request is answered.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        viewModel.login();
                    }

                    @Override
                    public void onDenied(String permission) {
                        viewModel.login();
                    }
                });
    }
}
