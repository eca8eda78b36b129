/*
 * Shows a list of scores for one subject inside a pull-to-refresh layout. newInstance puts the
 * type and subject id in the arguments and initData copies them into fields. initVms builds the
 * view model from type, and initView sets up the list and loads scores for subject_id, so initData
 * must precede initVms, which must precede initView. Each lifecycle and refresh callback builds a
 * join point and passes a closure to ActivityLifecycleAspect, whose advice runs the matching
 * static body. stopRefresh ends a pull-down refresh.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.databinding.FragmentScoreRepostBinding;
import com.dalvovel.presentation.modules.examRelated.vms.ScoreReportFragmentVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import widget.refresh.DalvovelRefreshViewHolder;

public class ScoreReportFragment extends BaseFragment<ScoreReportFragmentVm,  FragmentScoreRepostBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    // Join point descriptions handed to the lifecycle aspect
    private static JoinPoint.StaticPart initViewPart = null;
    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart refreshingPart = null;
    private static JoinPoint.StaticPart loadingMorePart = null;

    /**
     * Copied from the arguments by initData and 0 until then or when no arguments exist; type goes
     * to the view model, subject_id to each score load.
     */
    int type;
    int subject_id;

    static {
        // The static block comes after the field declarations, so their null initializers run
        // first and are not written over the parts built here.
        initStaticParts();
    }

    private static void initStaticParts() {
        // Each makeSJP call describes one method's execution (name, declaring type, parameter type
        // and name, return type), so the aspect can tell which callback it wraps.
        Factory factory = new Factory("ScoreReportFragment.java", ScoreReportFragment.class);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initView",
                "com.dalvovel.presentation.modules.examRelated.views.ScoreReportFragment", "", "", "", "void"), 54);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initVms",
                "com.dalvovel.presentation.modules.examRelated.views.ScoreReportFragment", "", "", "", "void"), 67);
        // The two refresh signatures list their BGARefreshLayout parameter, matching the extra
        // argument passed to makeJP in those callbacks.
        refreshingPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBGARefreshLayoutBeginRefreshing",
                "com.dalvovel.presentation.modules.examRelated.views.ScoreReportFragment",
                "cn.bingoogolapple.refreshlayout.BGARefreshLayout", "refreshLayout", "", "void"), 77);
        loadingMorePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBGARefreshLayoutBeginLoadingMore",
                "com.dalvovel.presentation.modules.examRelated.views.ScoreReportFragment",
                "cn.bingoogolapple.refreshlayout.BGARefreshLayout", "refreshLayout", "", "boolean"), 82);
    }

    /**
     * Both values travel in the argument Bundle; the keys "type" and "id" must match the ones
     * initData reads.
     */
    public static ScoreReportFragment newInstance(int type, int subject_id) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("id",subject_id);
        ScoreReportFragment fragment = new ScoreReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_score_repost;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Without arguments both fields keep 0, so the view model gets type 0 and scores load for
        // subject 0.
        if(args!=null){
            this.type = args.getInt("type");
            this.subject_id = args.getInt("id");
        }
    }

    /**
     * Runs only through the aspect's closure and needs fragment.viewModel, which initVmsBody sets;
     * the point parameter is unused.
     */
    static final void initViewBody(ScoreReportFragment fragment, JoinPoint point) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext(),LinearLayoutManager.VERTICAL, false);
        fragment.viewDatabinding.recycleViewScore.setLayoutManager(linearLayoutManager);
        fragment.viewDatabinding.recycleViewScore.setItemAnimator(new DefaultItemAnimator());
        fragment.viewDatabinding.recycleViewScore.setRefreshingColorResources(
                R.color.colorPrimary
                , R.color.colorPrimaryDark
                , R.color.colorPrimaryLight
                , R.color.colorAccent
        );

        // Starts the first load before the refresh delegate is attached; a pull-down later repeats
        // this same call through refreshingBody.
        fragment.viewModel.loadMatesScore(fragment.subject_id);

        // With the fragment as delegate, pull-down and load-more gestures reach the two callbacks
        // below.
        fragment.viewDatabinding.refreshLayout.setDelegate(fragment);
        fragment.viewDatabinding.refreshLayout.setRefreshViewHolder(new DalvovelRefreshViewHolder(fragment.getContext(), false));
    }

    @Override
    public void initView() {
        try {
            // The fragment is both this and target of the join point; the closure carries the
            // fragment and the point so the aspect's advice can run initViewBody.
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new ScoreReportFragment$InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // The advice may throw any Throwable; rethrow passes it on unchanged even though
            // initView declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    static final void initVmsBody(ScoreReportFragment fragment, JoinPoint point) {
        // Reads type, so initData must already have run; otherwise the model is built with 0.
        fragment.viewModel = new ScoreReportFragmentVm(fragment,fragment.type);
    }

    @Override
    public void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new ScoreReportFragment$InitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setScoreReportFragmentVm(viewModel);
    }

    static final void refreshingBody(ScoreReportFragment fragment, BGARefreshLayout refreshLayout, JoinPoint point) {
        // Reloads the same subject's scores; ending the refresh indicator is left to stopRefresh.
        fragment.viewModel.loadMatesScore(fragment.subject_id);
    }

    /**
     * 刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        try {
            // refreshLayout is recorded as the join point's argument and also goes into the
            // closure state, between the fragment and the point.
            JoinPoint point = Factory.makeJP(refreshingPart, this, this, refreshLayout);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, refreshLayout, point};
            aspect.activityLifecycleJoinPoint(new ScoreReportFragment$RefreshClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final boolean loadingMoreBody(ScoreReportFragment fragment, BGARefreshLayout refreshLayout, JoinPoint point) {
        // Always false, with no load started, so load-more fetches nothing for this list.
        return false;
    }

    /**
     * 上拉刷新
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        try {
            JoinPoint point = Factory.makeJP(loadingMorePart, this, this, refreshLayout);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, refreshLayout, point};
            // The advice returns Object, so the closure's boxed Boolean is unboxed here; this
            // relies on the advice passing the body's result through.
            return Conversions.booleanValue(aspect.activityLifecycleJoinPoint(new ScoreReportFragment$LoadMoreClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void stopRefresh() {
        // Ends the pull-down refresh indicator on the layout, which refreshingBody does not do
        // itself.
        viewDatabinding.refreshLayout.endRefreshing();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
