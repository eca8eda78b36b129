/*
 * Screen that connects EnsureNameVm to its layout through data binding and closes itself on back.
 * The base activity's hooks supply the view model, layout id and binding, and initView then
 * attaches a handler to the toolbar's back icon.
 */
package com.dalvovel.presentation.modules.login.views;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.presentation.databinding.ActivityEnsureNameBinding;
import com.dalvovel.presentation.modules.login.vms.EnsureNameVm;

public class EnsureNameActivity extends BaseActivity<EnsureNameVm, ActivityEnsureNameBinding> {


    @Override
    protected void initVms() {
        viewModel = new EnsureNameVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ensure_name;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setEnsureNameVm(viewModel);
    }


    @Override
    protected void initView() {
        super.initView();

        ((MyToolBar) mToolbar).setOnBackNavigationIconClickListener(() ->
        {
            finish();
        }
        );
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
