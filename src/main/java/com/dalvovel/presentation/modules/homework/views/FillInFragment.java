/*
 * Holds a fill-in question page whose only setup is creating a FillInVm and binding it to the
 * layout. initView and initVms do not run their bodies directly: each builds a JoinPoint from the
 * static parts made at class load and gives ActivityLifecycleAspect a closure, which then calls
 * initViewBody or initVmsBody. initViewBody and initData are empty, so the view model creation and
 * setViewModel2Binding are the only work done.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.os.Bundle;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.databinding.FragmentFillInBinding;
import com.dalvovel.presentation.modules.homework.vm.FillInVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Des: 填空题
 */
public class FillInFragment extends BaseFragment<FillInVm, FragmentFillInBinding> {
    // Join point descriptions for the lifecycle aspect woven around initView and initVms
    private static JoinPoint.StaticPart initViewStaticPart = null;
    private static JoinPoint.StaticPart initVmsStaticPart = null;

    static {
        initStaticParts();
    }

    /**
     * Runs once, at class load, so both static parts exist before initView or initVms builds a
     * JoinPoint.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("FillInFragment.java", FillInFragment.class);
        initViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initView", "com.dalvovel.presentation.modules.homework.views.FillInFragment",
                "", "", "", "void"), 39);
        initVmsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initVms", "com.dalvovel.presentation.modules.homework.views.FillInFragment",
                "", "", "", "void"), 43);
    }

    /**
     * Takes the Bundle as the fragment arguments instead of using a constructor, so the values
     * come back if the system recreates the fragment.
     */
    public static FillInFragment newInstance(Bundle bundle) {
        FillInFragment fragment = new FillInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fill_in;
    }

    static final void initViewBody(FillInFragment fragment, JoinPoint point) {
    }

    @Override
    public void initView() {
        try {
            // The aspect runs the closure, and the closure calls the empty initViewBody; any
            // throwable is rethrown unchanged through sneakyThrow.
            JoinPoint point = Factory.makeJP(initViewStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new FillInFragmentInitViewClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Creates the FillInVm that setViewModel2Binding passes to the binding as its vm variable.
     */
    static final void initVmsBody(FillInFragment fragment, JoinPoint point) {
        fragment.viewModel = new FillInVm(fragment);
    }

    @Override
    public void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new FillInFragmentInitVmsClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
