/*
 * Demo entry screen: the layout binds to MainVm and takes this activity as its click handler, and
 * each handler opens another screen, one of them through the router.
 */
package com.dalvovel.presentation.modules.main.views;

import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityMainBinding;
import com.dalvovel.presentation.modules.demo.TestGsonActivity;
import com.dalvovel.presentation.modules.im.views.ChatActivity;
import com.dalvovel.presentation.modules.main.handlers.MainHandler;
import com.dalvovel.presentation.modules.main.vms.MainVm;
import com.fenbevel.router.RouterManager;

/**
 * 示例主界面：打开用户列表（MainVm）、聊天、登录和测试页面。
 */
public class MainActivity extends BaseActivity<MainVm, ActivityMainBinding> implements MainHandler {

    @Override
    protected void initVms() {
        viewModel = new MainVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setMainVm(viewModel);
        // The activity itself is the handler object, since it implements MainHandler.
        viewDatabinding.setHandlers(this);
    }

    @Override
    public void gotoChat(View view) {
        toActivity(ChatActivity.class);
    }

    @Override
    public void gotoLogin(View view) {
        // Login is opened through RouterManager rather than by class, unlike the other two
        // targets.
        RouterManager.getService(this).toLoginActivity();
    }

    @Override
    public void gotoTestUser(View view) {
        toActivity(TestGsonActivity.class);
    }
}
