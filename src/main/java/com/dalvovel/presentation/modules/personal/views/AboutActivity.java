/*
 * About screen built on BaseActivity. initVms and initView don't run their logic directly: each
 * builds an AspectJ join point, packs the activity and that join point into a closure, and hands
 * it to ActivityLifecycleAspect. The matching static body runs when the aspect proceeds through
 * the closure. The static block must fill both StaticPart fields before any instance call, because
 * makeJP reads them. The initView body runs BaseActivity's initView first, then writes the app
 * version into tvVersion.
 */
package com.dalvovel.presentation.modules.personal.views;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityAboutBinding;
import com.dalvovel.presentation.modules.personal.handles.AboutHandler;
import com.dalvovel.presentation.modules.personal.vms.AboutVm;
import com.dalvovel.utils.TDevice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AboutActivity extends BaseActivity<AboutVm, ActivityAboutBinding> implements AboutHandler {
    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart initViewPart = null;

    static {
        initJoinPoints();
    }

    // Static join point descriptions for the methods routed through ActivityLifecycleAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AboutActivity.java", AboutActivity.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.personal.views.AboutActivity",
                "", "", "", "void"), 14);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.personal.views.AboutActivity",
                "", "", "", "void"), 29);
    }

    /**
     * Real initVms logic: it creates an AboutVm tied to this activity.
     */
    static void initVmsBody(AboutActivity activity, JoinPoint point) {
        activity.viewModel = new AboutVm(activity);
    }

    @Override
    protected void initVms() {
        try {
            // A fresh join point is built on each call, with this activity as both the this-object
            // and the target.
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            // If the aspect never proceeds, viewModel stays unset.
            aspect.activityLifecycleJoinPoint(new AboutActivityInitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void setViewModel2Binding() {
        // Binds the activity itself, not the view model, as the layout's handler object.
        viewDatabinding.setAboutHandle(this);
    }

    static void initViewBody(AboutActivity activity, JoinPoint point) {
        // BaseActivity's setup must run before the version text is set. superInitView exists
        // because a static method can't call super.
        activity.superInitView();
        // Shows the fixed label followed by "v " and the version name; for example, version name
        // 2.1 gives the label then "v 2.1".
        activity.viewDatabinding.tvVersion.setText("当前版本号：v " + TDevice.getVersionName());
    }

    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new AboutActivityInitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge that lets the static initViewBody reach BaseActivity.initView.
     */
    private void superInitView() {
        super.initView();
    }
}
