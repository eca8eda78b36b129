/*
 * Screen that shares one layout between a phone-binding mode and a password-recovery mode, chosen
 * by an int type read from the launching intent. initVms reads the type before building FindPwdVm
 * and passing it on, and initView then relabels the layout for binding mode and routes the button
 * click.
 */
package com.dalvovel.presentation.modules.login.views;

import android.os.Bundle;
import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityFindPwdBinding;
import com.dalvovel.presentation.modules.login.vms.FindPwdVm;

public class FindPwdActivity extends BaseActivity<FindPwdVm, ActivityFindPwdBinding> {

    public static final int TYPE_BIND = 1;
    public static final int TYPE_FORGOT_PWD = 2;
    public int type;

    @Override
    protected void initVms() {
        // With no "bundle" extra, or no "type" key in it, type stays 0, which matches neither
        // constant, so the screen keeps its default labels and the button opens ResetPwdActivity.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        viewModel = new FindPwdVm(this);
        viewModel.setType(type);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }


    @Override
    protected void initView() {
        super.initView();
        // Only TYPE_BIND changes the layout; TYPE_FORGOT_PWD and any other value keep it as
        // inflated.
        switch (type) {
            case TYPE_BIND:
                viewDatabinding.content.etPhone.setHint("请输入新手机号码");
                viewDatabinding.toolbarTitle.setText("绑定手机");
                viewDatabinding.content.btnBind.setText("完成");
                viewDatabinding.content.textDes.setVisibility(View.GONE);
                viewDatabinding.content.llRole.setVisibility(View.GONE);
                break;
            default:

                break;
        }
        viewDatabinding.content.btnBind.setOnClickListener(view -> {
            // In bind mode the click does nothing; every other type opens ResetPwdActivity.
            if (type != TYPE_BIND) {
                toActivity(ResetPwdActivity.class);
            }
        });
    }

}
