/*
 * Add-child screen on BaseActivity, with its lifecycle hooks routed through
 * ActivityLifecycleAspect. initVms and initView each create a join point from a StaticPart
 * prepared in the static block. Each packs the activity and that join point into a closure and
 * lets the aspect proceed into the static initVmsBody or initViewBody. initVmsBody creates the
 * AddChildVM, and initViewBody only runs BaseActivity's initView, so any extra view logic belongs
 * in that static body.
 */
package com.dalvovel.presentation.modules.personal.views;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityAddChildBinding;
import com.dalvovel.presentation.modules.personal.vms.AddChildVM;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddChildActivity extends BaseActivity<AddChildVM, ActivityAddChildBinding> {
    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart initViewPart = null;

    static {
        initJoinPoints();
    }

    // Static join point descriptions for the methods routed through ActivityLifecycleAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AddChildActivity.java", AddChildActivity.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.personal.views.AddChildActivity",
                "", "", "", "void"), 12);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView",
                "com.dalvovel.presentation.modules.personal.views.AddChildActivity", "", "", "", "void"), 27);
    }

    static void initVmsBody(AddChildActivity activity, JoinPoint point) {
        // Real initVms logic; the new AddChildVM receives this activity.
        activity.viewModel = new AddChildVM(activity);
    }

    @Override
    protected void initVms() {
        try {
            // The join point pairs the prepared StaticPart with this activity as the this-object
            // and the target.
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            // If the aspect skips proceeding, viewModel is never assigned.
            aspect.activityLifecycleJoinPoint(new AddChildActivityInitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void setViewModel2Binding() {
        // Binds whatever viewModel holds at call time, so this depends on initVmsBody having
        // already run.
        viewDatabinding.setVm(viewModel);
    }

    static void initViewBody(AddChildActivity activity, JoinPoint point) {
        // A static method can't call super, hence the private bridge.
        activity.superInitView();
    }

    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new AddChildActivityInitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superInitView() {
        super.initView();
    }
}
