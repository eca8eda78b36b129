/*
 * Shows a list loaded by TopicAccuracyVm. initVms creates the view model for this activity, and
 * initView runs the base class setup, configures the list from the binding and asks the view model
 * to load it, so initVms must run first. Both callbacks go through ActivityLifecycleAspect: each
 * builds a join point, wraps its static body in a closure and lets the aspect's advice run it.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.easyrecyclerview.EasyRecyclerView;
import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.decorations.MyItemDecoration;
import com.dalvovel.presentation.databinding.ActivityTopicAccuracyBinding;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAccuracyVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 正确率分析
 */
public class TopicAccuracyActivity extends BaseActivity<TopicAccuracyVm, ActivityTopicAccuracyBinding> {

    // Join point descriptions handed to the lifecycle aspect
    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart initViewPart = null;

    /**
     * Taken from the binding in initViewBody and null before initView runs.
     */
    private EasyRecyclerView mEasyRecyclerView;

    static {
        // Placed after the field declarations so their null initializers do not overwrite the
        // parts built here.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TopicAccuracyActivity.java", TopicAccuracyActivity.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms",
                "com.dalvovel.presentation.modules.examRelated.views.TopicAccuracyActivity", "", "", "", "void"), 24);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView",
                "com.dalvovel.presentation.modules.examRelated.views.TopicAccuracyActivity", "", "", "", "void"), 39);
    }

    static final void initVmsBody(TopicAccuracyActivity activity, JoinPoint point) {
        // Must run before initViewBody, which calls loadList on this model.
        activity.viewModel = new TopicAccuracyVm(activity);
    }

    @Override
    protected void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new TopicAccuracyActivity$InitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_topic_accuracy;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    static final void initViewBody(TopicAccuracyActivity activity, JoinPoint point) {
        // Base setup runs first; a static method cannot call super.initView, so superInitView
        // forwards the call.
        activity.superInitView();

        activity.mEasyRecyclerView = activity.viewDatabinding.content.recycleViewTopicAccuracy;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity
                , LinearLayoutManager.VERTICAL
                , false);
        activity.mEasyRecyclerView.setLayoutManager(linearLayoutManager);
        activity.mEasyRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The decoration uses the layout manager's orientation, VERTICAL here.
        MyItemDecoration dividerItemDecoration = new MyItemDecoration(activity, linearLayoutManager.getOrientation());
        activity.mEasyRecyclerView.addItemDecoration(dividerItemDecoration);
        activity.mEasyRecyclerView.setRefreshingColorResources(R.color.colorPrimary
                , R.color.colorPrimaryDark
                , R.color.colorPrimaryLight
                , R.color.colorAccent
        );
        // The load starts last, after the layout manager, animator and decoration are attached.
        activity.viewModel.loadList();
    }

    @Override
    protected void initView() {
        try {
            // The activity is both this and target; the closure carries the activity and the point
            // so the advice can run initViewBody.
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new TopicAccuracyActivity$InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Lets any Throwable from the advice pass unchanged, although initView declares no
            // checked exceptions.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as is.
        throw (T) thrown;
    }

    private void superInitView() {
        // Gives initViewBody a path to BaseActivity.initView, which it cannot reach from a static
        // context.
        super.initView();
    }
}
