/*
 * Nickname screen that inflates activity_set_nick_name on top of the untyped BaseActivity. Its
 * initVms and initView hooks follow the same pattern as the other screens in this package. Each
 * builds a join point from a static part made in the class initializer and wraps the activity and
 * that point in an around-closure. It then hands the closure to ActivityLifecycleAspect, whose
 * proceed runs the body method. The initView body runs only the base class setup.
 */
package com.dalvovel.presentation.modules.personal.views;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description：设置昵称
 */
public class SetNickNameActivity extends BaseActivity {

    /**
     * Static join-point descriptions for the two hooks, filled once by initJoinPoints before any
     * instance exists.
     */
    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart initViewPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SetNickNameActivity.java", SetNickNameActivity.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms",
                "com.dalvovel.presentation.modules.personal.views.SetNickNameActivity", "", "", "", "void"), 11);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView",
                "com.dalvovel.presentation.modules.personal.views.SetNickNameActivity", "", "", "", "void"), 15);
    }

    static final void initVmsBody(SetNickNameActivity activity, JoinPoint point) {

    }

    // Runs the body through the lifecycle aspect
    @Override
    protected void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            // The closure reads the activity from state[0] and the join point from state[1], so
            // this order is fixed.
            Object[] args = {this, point};
            aspect.activityLifecycleJoinPoint(new SetNickNameActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the advice or the body threw, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_set_nick_name;
    }

    @Override
    protected void setViewModel2Binding() {

    }

    /**
     * Delegates to the base initView; SetNickNameActivity$AjcClosure3 calls it when the aspect
     * proceeds.
     */
    final void initViewBody(JoinPoint point) {
        super.initView();
    }

    // Runs the body through the lifecycle aspect
    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] args = {this, point};
            aspect.activityLifecycleJoinPoint(new SetNickNameActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
