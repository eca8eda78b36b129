/*
 * Runs the home screen: it loads the latest exam summary through HomeVm, shows it or an empty
 * layout, and opens report, analysis, preview and homework screens from layout handlers. Each
 * lifecycle and refresh callback does not run its body directly. Instead it builds an AspectJ
 * JoinPoint from a static part prepared at class load, wraps the body in a closure and hands that
 * to ActivityLifecycleAspect, so the body runs only through the closure. setData, getNoData and
 * getDataError update the screen for a loaded result, an empty result and a failure, and each ends
 * the pull-to-refresh spinner. setData fills response and the two subject lists that the
 * navigation methods later read, so those methods must run after data has arrived.
 */
package com.dalvovel.presentation.modules.main.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.net.vo.response.GetLastExamInfoResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.databinding.ActivityHomeBinding;
import com.dalvovel.presentation.modules.examRelated.models.AnswerSheetModel;
import com.dalvovel.presentation.modules.examRelated.models.SubjectBean;
import com.dalvovel.presentation.modules.examRelated.views.ClassmatesScoreActivity;
import com.dalvovel.presentation.modules.examRelated.views.ExamAnalysisViewPagerActivity;
import com.dalvovel.presentation.modules.examRelated.views.ExamPreviewActivity;
import com.dalvovel.presentation.modules.examRelated.views.ScoreReportActivity;
import com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisActivity;
import com.dalvovel.presentation.modules.homework.views.DoHomeWorkActivity;
import com.dalvovel.presentation.modules.main.handlers.HomeHandlers;
import com.dalvovel.presentation.modules.main.vms.HomeVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import widget.refresh.DalvovelRefreshViewHolder;

public class HomeFragment extends BaseActivity<HomeVm, ActivityHomeBinding> implements HomeHandlers, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Static descriptions of each intercepted method, filled once in preClinit; every call to an
     * intercepted method builds a fresh JoinPoint from one of them.
     */
    private static JoinPoint.StaticPart initVmsPart;
    private static JoinPoint.StaticPart initViewPart;
    private static JoinPoint.StaticPart onResumePart;
    private static JoinPoint.StaticPart onPausePart;
    private static JoinPoint.StaticPart onNetUnAccessablePart;
    private static JoinPoint.StaticPart beginRefreshingPart;
    private static JoinPoint.StaticPart beginLoadingMorePart;

    private Handler handler = new Handler();
    /**
     * 入口
     */
    private GetLastExamInfoResponse response;

    /**
     * Copied from the statically held login response when the view model is set up.
     */
    private StudentLoginResponse studentLoginResponse;

    /**
     * One SubjectBean per report entry, rebuilt by setData and passed as a parcelable list to the
     * report, analysis and classmate screens.
     */
    private ArrayList<SubjectBean> subjectBeanList = new ArrayList<>();

    /**
     * Parallel to subjectBeanList, in the same report order, but holding only the answer sheet
     * image and subject id; it is passed to ExamPreviewActivity.
     */
    private ArrayList<AnswerSheetModel> answerSheetModels = new ArrayList<>();


    /**
     * Cloud animations for ivFirst and ivSecond, reloaded on every resume.
     */
    Animation animation1 ;
    Animation animation2 ;

    static {
        // Runs when the class loads, so every static part is set before any intercepted method
        // builds its JoinPoint.
        preClinit();
    }

    // Static join point descriptions passed to the lifecycle aspect
    private static void preClinit() {
        // Each makeSJP call describes one intercepted method by name, declaring type, parameter
        // type and name, and return type.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initVms", "com.dalvovel.presentation.modules.main.views.HomeFragment", "", "",
                "", "void"), 49);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initView", "com.dalvovel.presentation.modules.main.views.HomeFragment", "",
                "", "", "void"), 65);
        onResumePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.dalvovel.presentation.modules.main.views.HomeFragment", "",
                "", "", "void"), 82);
        onPausePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.dalvovel.presentation.modules.main.views.HomeFragment", "", "",
                "", "void"), 98);
        onNetUnAccessablePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNetUnAccessable",
                "com.dalvovel.presentation.modules.main.views.HomeFragment", "", "", "", "void"), 107);
        // The two refresh callbacks take the BGARefreshLayout argument, so their signatures list
        // its type and name, and the loading-more one returns boolean.
        beginRefreshingPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBGARefreshLayoutBeginRefreshing",
                "com.dalvovel.presentation.modules.main.views.HomeFragment",
                "cn.bingoogolapple.refreshlayout.BGARefreshLayout", "refreshLayout", "", "void"), 255);
        beginLoadingMorePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBGARefreshLayoutBeginLoadingMore",
                "com.dalvovel.presentation.modules.main.views.HomeFragment",
                "cn.bingoogolapple.refreshlayout.BGARefreshLayout", "refreshLayout", "", "boolean"), 260);
    }

    /**
     * Body of initVms: creates the view model bound to this screen and takes the login response
     * held statically by BaseApplication. It runs only when InitVmsClosure.run is called.
     */
    static final void initVms_aroundBody0(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.viewModel = new HomeVm(fragment);
        fragment.studentLoginResponse = BaseApplication.sStudentLoginResponse;
    }

    @Override
    public void initVms() {
        try {
            // This object is passed as both the executing object and the target.
            JoinPoint joinPoint = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            // The order matters: InitVmsClosure reads index 0 as the screen and index 1 as the
            // join point.
            Object[] state = {this, joinPoint};
            // The aspect receives the closure; the body runs only if the closure is run.
            aspect.activityLifecycleJoinPoint(new InitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, leaves without wrapping; see rethrow.
            throw rethrow(throwable);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void setViewModel2Binding() {
        // Exposes this object to the layout's handlers variable, so layout actions reach the
        // HomeHandlers methods below.
        viewDatabinding.setHandlers(this);
    }

    /**
     * Body of initView: the base view setup runs first. This object then becomes the refresh
     * delegate, so a pull calls onBGARefreshLayoutBeginRefreshing, and a DalvovelRefreshViewHolder
     * supplies the refresh view.
     */
    static final void initView_aroundBody2(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.superInitView();
        fragment.viewDatabinding.refreshLayout.setDelegate(fragment);
        fragment.viewDatabinding.refreshLayout.setRefreshViewHolder(new DalvovelRefreshViewHolder(fragment,false));
    }

    @Override
    public void initView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityLifecycleJoinPoint(new InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Body of onResume: the base resume runs first, then a new exam-info request, then the two
     * animations.
     */
    static final void onResume_aroundBody4(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.superOnResume();
        // Requests data on every return to the screen, not only the first; setData clears its
        // lists first so entries do not pile up.
        fragment.initData();
        fragment.animation1 = AnimationUtils.loadAnimation(fragment, R.anim.translate_cloud_home);
        fragment.animation2= AnimationUtils.loadAnimation(fragment, R.anim.translate_cloud_home_right);
        fragment.viewDatabinding.ivFirst.setAnimation(fragment.animation1);
        fragment.viewDatabinding.ivSecond.setAnimation(fragment.animation2);
        // Both animations run for 20000 ms, and the second starts 1000 ms later. At 500 ms only
        // ivFirst moves; from 1000 ms both move.
        fragment.animation1.setDuration(20000);
        fragment.animation2.setDuration(20000);
        fragment.animation2.setStartOffset(1000);

        // Started only after setAnimation and the timings are applied, so the durations and offset
        // take effect.
        fragment.animation1.start();
        fragment.animation2.start();
    }

    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumePart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityLifecycleJoinPoint(new OnResumeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }



    /**
     * Body of onPause: only the base pause.
     */
    static final void onPause_aroundBody6(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.superOnPause();
    }

    @Override
    public void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPausePart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityLifecycleJoinPoint(new OnPauseClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * The refresh callback calls viewModel.getLastExamInfo directly, which has the same effect.
     */
    public void initData() {
        viewModel.getLastExamInfo();
    }


    /**
     * Ends the spinner after the base handling, so a refresh started without a network does not
     * keep spinning.
     */
    static final void onNetUnAccessable_aroundBody8(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.superOnNetUnAccessable();
        fragment.viewDatabinding.refreshLayout.endRefreshing();
    }

    @Override
    public void onNetUnAccessable() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onNetUnAccessablePart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityLifecycleJoinPoint(new OnNetUnAccessableClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 入口赋值
     *
     * @param response
     */
    public void setData(GetLastExamInfoResponse response) {
        stopRefreshing();
        // Cleared before refilling, so a second load replaces entries rather than appending them:
        // two loads of 3 reports leave 3 entries, not 6.
        subjectBeanList.clear();
        answerSheetModels.clear();
        viewDatabinding.llNoData.setVisibility(View.GONE);
        viewDatabinding.llHaveData.setVisibility(View.VISIBLE);
        this.response = response;
        viewDatabinding.textExamName.setText(response.getData().getExam().getName() + "学情分析报告");
        // The grade arrives as a string. Integer.valueOf throws NumberFormatException if it is not
        // a whole number, before CommonUtil maps it to a display name.
        viewDatabinding.textGradeName.setText(CommonUtil.getGradeName(Integer.valueOf(response.getData().getExam().getGrade())));
        viewDatabinding.textScore.setText(response.getData().getAll_report().getScore());
        viewDatabinding.textTotalScore.setText("/" + response.getData().getAll_report().getTotal_score() + "分");
        // Builds one SubjectBean and one AnswerSheetModel per report, in report order, so index i
        // in both lists refers to the same subject. An empty report list leaves both lists empty
        // while the data layout still shows.
        for (GetLastExamInfoResponse.DataBean.ReportBeanX reportBeanX : response.getData().getReport()) {

            SubjectBean subjectBean = new SubjectBean();
            subjectBean.id = StringUtils.parseInt(reportBeanX.getReport().getSubject_id());
            subjectBean.answerSheetImg = reportBeanX.getAnswer().getAnswer_sheet();
            subjectBean.zoom = reportBeanX.getAnswer().getZoom();
            subjectBeanList.add(subjectBean);


            AnswerSheetModel answerSheetModel = new AnswerSheetModel();
            answerSheetModel.answer_img = reportBeanX.getAnswer().getAnswer_sheet();
            answerSheetModel.sub_id = StringUtils.parseInt(reportBeanX.getReport().getSubject_id());
            answerSheetModels.add(answerSheetModel);
        }
    }

    /**
     * Keeps whichever layout was last shown; only the spinner ends.
     */
    public void getDataError() {
        stopRefreshing();
    }

    /**
     * Switches to the empty layout. response and the lists keep their values from the previous
     * setData.
     */
    public void getNoData() {
        stopRefreshing();
        viewDatabinding.llNoData.setVisibility(View.VISIBLE);
        viewDatabinding.llHaveData.setVisibility(View.GONE);
    }

    /**
     * Shared by every outcome path and by onNetUnAccessable, so the spinner ends however a load
     * finishes.
     */
    public void stopRefreshing() {
        viewDatabinding.refreshLayout.endRefreshing();
    }

    /**
     * 去练习
     *
     * @param view
     */
    @Override
    public void gotoPractice(View view) {
        showToast("点击去练习按钮");
    }

    /**
     * 去复习
     *
     * @param view
     */
    @Override
    public void gotoReview(View view) {
        showToast("点击去复习按钮");
    }

    /**
     * 去知识库
     *
     * @param view
     */
    @Override
    public void gotoRepository(View view) {
        showToast("点击去知识库按钮");
    }

    /**
     * 去我的
     *
     * @param view
     */
    @Override
    public void gotoMine(View view) {
    }

    /**
     * 去分数和报告
     */
    @Override
    public void gotoScoreAndReport() {
        // Requires setData to have run, because response is null before the first load. cnt is the
        // subject count from the response and is sent alongside the list.
        Bundle bundle = new Bundle();
        bundle.putString("examId", response.getData().getExam().getId());
        bundle.putInt("cnt", response.getData().getSubject_cnt());
        bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
        toActivity(TopicAnalysisActivity.class, bundle);
    }

    @Override
    public void gotoHomeWorkActivity2() {


    }

    /**
     * 去考试分析
     */
    @Override
    public void gotoAnalysis() {
        // Same precondition as gotoScoreAndReport, with no subject count.
        Bundle bundle = new Bundle();
        bundle.putString("examId", response.getData().getExam().getId());
        bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
        toActivity(ExamAnalysisViewPagerActivity.class, bundle);
    }

    /**
     * 去同学成绩
     *
     * @param view
     */
    @Override
    public void gotoClassmateScore(View view) {
        // Also sends the exam name, read from the same response.
        Bundle bundle = new Bundle();
        bundle.putString("examId", response.getData().getExam().getId());
        bundle.putString("exam_name", response.getData().getExam().getName());
        bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
        toActivity(ClassmatesScoreActivity.class, bundle);
    }


    /**
     * 去查看原卷
     */
    @Override
    public void gotoOriginalVolume() {
        // Reads only answerSheetModels, not response; before any load it sends an empty list.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("answerSheetModels", answerSheetModels);
        toActivity(ExamPreviewActivity.class, bundle);
    }

    @Override
    public void gotoHisReport() {
        // The three history methods open ScoreReportActivity and differ only in the type extra: 1
        // here, 2 and 3 below.
        Intent intent = new Intent(this, ScoreReportActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void gotoHisExaminationPaperAnalysis() {
        Intent intent = new Intent(this, ScoreReportActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void gotoHisOriginalVolume() {
        Intent intent = new Intent(this, ScoreReportActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }


    /**
     * 去个人中心
     */
    @Override
    public void gotoPersonal() {


    }

    /**
     * 去做作业
     */
    @Override
    public void gotoDoHomeWork() {
        // Uses the base toActivityIntent helper with no extras.
        toActivityIntent(DoHomeWorkActivity.class);
    }


    /**
     * Refresh body: requests the exam info again. The spinner ends when setData, getNoData,
     * getDataError or onNetUnAccessable runs.
     */
    static final void onBGARefreshLayoutBeginRefreshing_aroundBody10(HomeFragment fragment,
            BGARefreshLayout refreshLayout, JoinPoint joinPoint) {
        fragment.viewModel.getLastExamInfo();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        try {
            // Unlike the no-argument callbacks, the join point and state carry refreshLayout as an
            // argument; the state order is screen, layout, join point.
            JoinPoint joinPoint = Factory.makeJP(beginRefreshingPart, this, this, refreshLayout);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, refreshLayout, joinPoint};
            aspect.activityLifecycleJoinPoint(new OnBGARefreshLayoutBeginRefreshingClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Load-more body: it always returns false to the layout.
     */
    static final boolean onBGARefreshLayoutBeginLoadingMore_aroundBody12(HomeFragment fragment,
            BGARefreshLayout refreshLayout, JoinPoint joinPoint) {
        return false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        try {
            JoinPoint joinPoint = Factory.makeJP(beginLoadingMorePart, this, this, refreshLayout);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, refreshLayout, joinPoint};
            // The aspect returns an Object; Conversions.booleanValue unboxes the Boolean built by
            // the closure.
            return Conversions.booleanValue(aspect.activityLifecycleJoinPoint(new OnBGARefreshLayoutBeginLoadingMoreClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables escape
        // without a throws clause or wrapping; the unchecked cast does nothing at run time. The
        // method never returns, and callers write throw rethrow(...) only to satisfy the
        // compiler's flow rules.
        throw (T) thrown;
    }

    /**
     * These bridges let the static body methods reach the superclass, since a static method cannot
     * use super.
     */
    private void superInitView() {
        super.initView();
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnPause() {
        super.onPause();
    }

    private void superOnNetUnAccessable() {
        super.onNetUnAccessable();
    }
}
