/*
 * Screen listing users in a pull-to-refresh list backed by UserVm. Each of onCreate, initVms,
 * initView and onRefresh builds a JoinPoint from a static descriptor, packs this and its arguments
 * into a matching closure, and hands that to ActivityLifecycleAspect. The real work sits in the
 * static ..._aroundBody methods, which run only when their closure's run is called. The onCreate
 * and onRefresh bodies dereference viewModel, so initVms must have set it before they run.
 */
package com.dalvovel.presentation.modules.user.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityUserBinding;
import com.dalvovel.presentation.modules.user.vms.UserVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Desc:用户信息列表页面
 * <p>
 */
public class UserActivity extends BaseActivity<UserVm, ActivityUserBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Descriptors for the advised methods: 0 is onCreate, 1 initVms, 2 initView and 3 onRefresh;
     * all four stay null until the static initializer runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;

    static {
        // Runs once when the class loads, so every descriptor exists before any advised method
        // builds a JoinPoint from it.
        ajc$preClinit();
    }

    // Join point descriptors for the lifecycle methods routed through ActivityLifecycleAspect
    private static void ajc$preClinit() {
        // The factory ties all four signatures to this source file and class.
        Factory factory = new Factory("UserActivity.java", UserActivity.class);
        // onCreate is the only signature with a parameter: its Bundle type and name
        // savedInstanceState; the others pass empty parameter lists.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.dalvovel.presentation.modules.user.views.UserActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 18);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.user.views.UserActivity", "", "",
                "", "void"), 24);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.user.views.UserActivity", "",
                "", "", "void"), 41);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRefresh", "com.dalvovel.presentation.modules.user.views.UserActivity", "",
                "", "", "void"), 55);
    }

    /**
     * Real initVms work: creates the UserVm bound to this activity; reached only through
     * UserActivity$AjcClosure3.
     */
    static final void initVms_aroundBody2(UserActivity ajc$this, JoinPoint point) {
        ajc$this.viewModel = new UserVm(ajc$this);
    }

    @Override
    protected void initVms() {
        try {
            // this is passed as both the executing object and the target of the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            // The closure is linked to the join point before the aspect gets it, and the body
            // above runs only when the closure's run is called.
            aspect.activityLifecycleJoinPoint(new UserActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the aspect, checked or not, leave this method
            // unchanged and unwrapped, even though none is declared.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void setViewModel2Binding() {
        // The root layout and its included content layout both get the same view model.
        viewDatabinding.setUserVm(viewModel);
        viewDatabinding.content.setUserVm(viewModel);
    }

    static final void initView_aroundBody4(UserActivity ajc$this, JoinPoint point) {
        // A LinearLayoutManager with no orientation gives a vertical list; default item animations
        // are used.
        ajc$this.viewDatabinding.content.recycleViewUser.setLayoutManager(new LinearLayoutManager(ajc$this));
        ajc$this.viewDatabinding.content.recycleViewUser.setItemAnimator(new DefaultItemAnimator());
        // Colours for the pull-to-refresh indicator, taken from the app's colour resources.
        ajc$this.viewDatabinding.content.recycleViewUser.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        //视图下拉刷新监听器
        ajc$this.viewDatabinding.content.recycleViewUser.setRefreshListener(ajc$this);
    }

    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new UserActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onCreate_aroundBody0(UserActivity ajc$this, Bundle savedInstanceState, JoinPoint point) {
        // Base setup must finish before loadUsers; the call goes through the instance helper
        // because a static method cannot use super.
        ajc$this.super$onCreate(savedInstanceState);

        ajc$this.viewModel.loadUsers();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // savedInstanceState is stored as the join point's argument too and may be null, as on
            // a first launch.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.activityLifecycleJoinPoint(new UserActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onRefresh_aroundBody6(UserActivity ajc$this, JoinPoint point) {
        // Reached when the user pulls the list, via the listener registered in the initView body.
        ajc$this.viewModel.refreshUsers();
    }

    @Override
    public void onRefresh() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new UserActivity$AjcClosure7(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so callers need no throws clause; the
     * RuntimeException return type only lets them write throw rethrow$(...), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Lets the static around-body reach the superclass onCreate
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
