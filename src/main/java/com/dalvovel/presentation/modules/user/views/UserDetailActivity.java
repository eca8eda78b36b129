/*
 * Detail screen for one user, backed by UserDetailVm. As in the list screen, initVms and initView
 * each build a join point, wrap their real body in a closure and pass it to
 * ActivityLifecycleAspect; the bodies sit in static ..._aroundBody methods. Here the detail load
 * starts from the initView body, so initVms must already have set viewModel when it runs.
 */
package com.dalvovel.presentation.modules.user.views;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityUserDetailBinding;
import com.dalvovel.presentation.modules.user.vms.UserDetailVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Desc:用户信息详情
 * <p>
 */
public class UserDetailActivity extends BaseActivity<UserDetailVm, ActivityUserDetailBinding> {
    /**
     * Descriptors for initVms (0) and initView (1), filled once by the static initializer before
     * any instance can use them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    // Join point descriptors for the lifecycle methods routed through ActivityLifecycleAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserDetailActivity.java", UserDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.user.views.UserDetailActivity",
                "", "", "", "void"), 17);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.user.views.UserDetailActivity",
                "", "", "", "void"), 32);
    }

    static final void initVms_aroundBody0(UserDetailActivity ajc$this, JoinPoint point) {
        // Only place the view model is created; reached only through
        // UserDetailActivity$AjcClosure1.
        ajc$this.viewModel = new UserDetailVm(ajc$this);
    }

    @Override
    protected void initVms() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new UserDetailActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void setViewModel2Binding() {
        // Unlike the list screen, only the root binding gets the view model.
        viewDatabinding.setUserDetailVm(viewModel);
    }

    static final void initView_aroundBody2(UserDetailActivity ajc$this, JoinPoint point) {
        // The detail load starts during view setup; this would fail with a NullPointerException if
        // viewModel were still unset.
        ajc$this.viewModel.loadUserDetail();
    }

    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new UserDetailActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchanged, neither wrapped nor declared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
