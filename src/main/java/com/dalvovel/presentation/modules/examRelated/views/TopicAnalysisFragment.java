/*
 * Shows one exam's score analysis: score text with the numbers highlighted, a bar for the share of
 * classmates beaten, and trend arrows against the average and top scores. Multi-subject reports
 * also get a two-column grid of subject scores. Each of the four lifecycle and refresh overrides
 * builds a join point and a closure that holds the fragment, then hands both to
 * ActivityLifecycleAspect, which runs the matching static body when it proceeds. initData reads
 * mModel and the exam fields from the arguments, initVms creates the view model, and initViewBody
 * renders from mModel. getDataCallback rebuilds mModel from a report response and calls initView
 * again.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.easyrecyclerview.manager.NoScroolGridManager;
import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.net.vo.response.GetExamRoomReportResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.databinding.FragmentTopicAnalysisBinding;
import com.dalvovel.presentation.modules.examRelated.models.SubjectBean;
import com.dalvovel.presentation.modules.examRelated.models.SubjectModel;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisFragmentVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import widget.refresh.DalvovelRefreshViewHolder;

/**
 * The fragment is also the delegate of its own refresh layout, so pull-down and pull-up events
 * arrive at the two BGARefreshLayout overrides below.
 */
public class TopicAnalysisFragment extends BaseFragment<TopicAnalysisFragmentVm, FragmentTopicAnalysisBinding>implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * One static part for each advised method, built once in the static block and reused on every
     * call to describe that method to the aspect.
     */
    private static final JoinPoint.StaticPart INIT_VIEW_PART;
    private static final JoinPoint.StaticPart INIT_VMS_PART;
    private static final JoinPoint.StaticPart BEGIN_REFRESHING_PART;
    private static final JoinPoint.StaticPart BEGIN_LOADING_MORE_PART;
    public String exam_id;
    public String exam_name;
    /**
     * Current report model, which getDataCallback can replace, so every render uses whichever
     * model is current.
     */
    private SubjectModel mModel;
    public ArrayList<SubjectBean> subjectBeanList;
    /**
     * True until the first report response arrives; initViewBody wires the refresh delegate and
     * header only while it is true, so later re-renders do not set them again.
     */
    private boolean first=true;

    //切面所需的方法签名
    static {
        Factory factory = new Factory("TopicAnalysisFragment.java", TopicAnalysisFragment.class);
        // Each part records the kind of join point, the declaring type, the parameter types and
        // names, and the return type of the override it serves.
        INIT_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initView",
                "com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisFragment", "", "", "", "void"), 68);
        INIT_VMS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initVms",
                "com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisFragment", "", "", "", "void"), 181);
        BEGIN_REFRESHING_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBGARefreshLayoutBeginRefreshing",
                "com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisFragment",
                "cn.bingoogolapple.refreshlayout.BGARefreshLayout", "refreshLayout", "", "void"), 193);
        BEGIN_LOADING_MORE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBGARefreshLayoutBeginLoadingMore",
                "com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisFragment",
                "cn.bingoogolapple.refreshlayout.BGARefreshLayout", "refreshLayout", "", "boolean"), 198);
    }

    /**
     * The arguments must carry the keys that initData reads: "bean", "subjectBeanList", "examId"
     * and "exam_name".
     */
    public static TopicAnalysisFragment newInstance(Bundle args) {
        TopicAnalysisFragment fragment = new TopicAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_analysis;
    }

    @Override
    public void initData() {
        // The arguments must have been set, as newInstance does, because they are dereferenced
        // right away.
        Bundle data=getArguments();
        // initViewBody dereferences mModel without a null check, so "bean" must be present.
        mModel = data.getParcelable("bean");
        subjectBeanList=data.getParcelableArrayList("subjectBeanList");
        exam_id=data.getString("examId");
        exam_name=data.getString("exam_name");
    }

    /**
     * Renders every score widget from mModel. It is reached through the aspect from initView and
     * runs again after each getDataCallback. The point parameter is not used.
     */
    static final void initViewBody(TopicAnalysisFragment fragment, JoinPoint point) {
        //多科目数据展示
        if (fragment.mModel.models!=null) {
            // A two-column grid; the view model is then asked to load classmates' scores for this
            // model.
            NoScroolGridManager gridLayoutManager=new NoScroolGridManager(fragment.getContext(),2);
            fragment.viewDatabinding.recycleViewScore.setLayoutManager(gridLayoutManager);
            fragment.viewDatabinding.recycleViewScore.setItemAnimator(new DefaultItemAnimator());
            fragment.viewDatabinding.recycleViewScore.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
            fragment.viewModel.loadMatesScore(fragment.mModel);
        } else {
            fragment.viewDatabinding.llEverySubject.setVisibility(View.GONE);
        }


        // The bar runs from 0 to 100, so progress is scaled by 100 and truncated by the cast:
        // 0.734 becomes 73.
        fragment.viewDatabinding.sp.setMax(100);
        fragment.viewDatabinding.sp.setMyScore((int)(fragment.mModel.progress*100));//击败同学
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (fragment.viewDatabinding.tvSocre.getTextSize() * 1.2f));
        //高亮平均分
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fragment.mModel.avg_scoreStr);
        // The numeric score is formatted through StringUtils and then found inside the display
        // string. The colour runs from that position up to one before the end, so the last
        // character stays plain; with the number at index 3 of a 6-character string, characters 3
        // and 4 are coloured. If the number is not found, indexOf gives -1 and setSpan throws.
        String avg_score_str = StringUtils.getIntFromFloat(StringUtils.parseFloat(fragment.mModel.avg_score));
        int indexAvg_score = fragment.mModel.avg_scoreStr.indexOf(avg_score_str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.green_tv_bg)), indexAvg_score, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.viewDatabinding.tvAvgScore.setText(spannableStringBuilder);

        //高亮最高分
        spannableStringBuilder = new SpannableStringBuilder(fragment.mModel.max_scoreStr);
        // Same highlighting rule as the average, applied to the top score.
        String max = StringUtils.getIntFromFloat(StringUtils.parseFloat(fragment.mModel.max_score));
        int indexMax = fragment.mModel.max_scoreStr.indexOf(max);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.green_tv_bg)), indexMax, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.viewDatabinding.tvMaxScore.setText(spannableStringBuilder);
        //高亮我的得分
        spannableStringBuilder = new SpannableStringBuilder(fragment.mModel.my_scoreStr);
        // Same rule for the user's own score; the styled text is shown in two views.
        String my_score = StringUtils.getIntFromFloat(StringUtils.parseFloat(fragment.mModel.my_score));
        int indexMy_score = fragment.mModel.my_scoreStr.indexOf(my_score);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.green_tv_bg)), indexMy_score, spannableStringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.viewDatabinding.myScore.setText(spannableStringBuilder);
        fragment.viewDatabinding.tvMyScore.setText(spannableStringBuilder);

        // The existing top, right and bottom drawables are kept, and only the left one is swapped
        // for the trend arrow.
        Drawable[] drawables=fragment.viewDatabinding.tvAvg.getCompoundDrawables();
        // Stays null when the score equals the average, so no arrow is shown.
        Drawable drawable=null;
        //比平均分高还是低
        if(fragment.mModel.upOrDownScoreWithAvg>0){
            drawable=fragment.getResources().getDrawable(R.drawable.icon_trend_up);
        }else if(fragment.mModel.upOrDownScoreWithAvg<0){
            drawable=fragment.getResources().getDrawable(R.drawable.icon_trend_down);
        }
        fragment.viewDatabinding.tvAvg.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1],drawables[2], drawables[3]);
        // An equal score shows plain text. Otherwise the text before the first "分" is red; with
        // "分" at index 4, characters 0 to 3 are coloured. The string must contain "分", or indexOf
        // returns -1 and setSpan throws.
        if( fragment.mModel.upOrDownScoreWithAvg==0){//跟平均分相同
            fragment.viewDatabinding.tvAvg.setText(fragment.mModel.upOrDownWithAvgStr);
        }else {
            spannableStringBuilder = new SpannableStringBuilder(fragment.mModel.upOrDownWithAvgStr);
            indexAvg_score = fragment.mModel.upOrDownWithAvgStr.indexOf("分");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color
                            .score_big_red)), 0, indexAvg_score,
                    Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            fragment.viewDatabinding.tvAvg.setText(spannableStringBuilder);
        }
        // Arrow and colouring for the top score follow the same rules as for the average.
        drawables=fragment.viewDatabinding.tvMax.getCompoundDrawables();

        drawable=null;
        if(fragment.mModel.upOrDownScoreWithMax>0){
            drawable=fragment.getResources().getDrawable(R.drawable.icon_trend_up);
        }else if(fragment.mModel.upOrDownScoreWithMax<0){
            drawable=fragment.getResources().getDrawable(R.drawable.icon_trend_down);
        }
        fragment.viewDatabinding.tvMax.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1],drawables[2], drawables[3]);
        if( fragment.mModel.upOrDownScoreWithMax==0){//跟最高分相同
            fragment.viewDatabinding.tvMax.setText(fragment.mModel.upOrDownWithMaxStr);
        }else {
            spannableStringBuilder = new SpannableStringBuilder(fragment.mModel.upOrDownWithMaxStr);
            indexMax = fragment.mModel.upOrDownWithMaxStr.indexOf("分");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color
                            .score_big_red)), 0, indexMax,
                    Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
            fragment.viewDatabinding.tvMax.setText(spannableStringBuilder);
        }
        // The two fields are joined, and the part before the first "/" is drawn red at twice the
        // view's text size. For example, "92" + "/150" gives "92/150" and index 2, so "92" is
        // styled. The joined string must contain "/".
        String score=fragment.mModel.my_score+fragment.mModel.totalScore;
        spannableStringBuilder = new SpannableStringBuilder(score);
        int index = score.indexOf("/");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color
                        .score_big_red)), 0, index,
                Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new AbsoluteSizeSpan((int) (fragment.viewDatabinding.tvSocre.getTextSize() * 2));
        spannableStringBuilder.setSpan(span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.viewDatabinding.tvSocre.setText(spannableStringBuilder);//得分
        // 设置下拉刷新和上拉加载更多的风格
        if(fragment.first){
            fragment.viewDatabinding.refreshLayout.setDelegate(fragment);
            fragment.viewDatabinding.refreshLayout.setRefreshViewHolder(new DalvovelRefreshViewHolder(fragment.mActivity,
                    false));
        }

    }

    /**
     * The body runs only when the aspect proceeds through the closure, whose state is {this,
     * point} in the order the closure reads it.
     */
    @Override
    public void initView() {
        try {
            JoinPoint point = Factory.makeJP(INIT_VIEW_PART, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new TopicAnalysisFragment$InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Creates the view model bound to this fragment. setViewModel2Binding and initViewBody both
     * use viewModel, so this must run before either of them.
     */
    static final void initVmsBody(TopicAnalysisFragment fragment, JoinPoint point) {
        fragment.viewModel = new TopicAnalysisFragmentVm(fragment);
    }

    @Override
    public void initVms() {
        try {
            JoinPoint point = Factory.makeJP(INIT_VMS_PART, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new TopicAnalysisFragment$InitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setViewModel2Binding() {
        // The current model is handed to the view model before binding, so the layout's bindings
        // see it.
        viewModel.mModel=mModel;
        viewDatabinding.setVm(viewModel);
    }

    /**
     * The report is reloaded with the exam id from the host activity rather than the exam_id
     * field. The host must be a TopicAnalysisActivity, or the cast throws.
     */
    static final void onRefreshBody(TopicAnalysisFragment fragment, BGARefreshLayout refreshLayout, JoinPoint point) {
        fragment.viewModel.loadMore(((TopicAnalysisActivity)fragment.mActivity).getExamId());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        try {
            JoinPoint point = Factory.makeJP(BEGIN_REFRESHING_PART, this, this, refreshLayout);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            // The closure reads its state in this order: fragment, layout, join point.
            Object[] state = {this, refreshLayout, point};
            aspect.activityLifecycleJoinPoint(new TopicAnalysisFragment$RefreshClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Always returns false, so a pull-up never starts loading more.
     */
    static final boolean onLoadMoreBody(TopicAnalysisFragment fragment, BGARefreshLayout refreshLayout, JoinPoint point) {
        return false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        try {
            JoinPoint point = Factory.makeJP(BEGIN_LOADING_MORE_PART, this, this, refreshLayout);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, refreshLayout, point};
            // The closure hands back a boxed Boolean, which is unboxed here for the delegate's
            // return type.
            return Conversions.booleanValue(aspect.activityLifecycleJoinPoint(new TopicAnalysisFragment$LoadMoreClosure(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Sets first to false so later renders skip the refresh-layout setup, rebuilds mModel from the
     * response for the same report type, and then re-renders through initView.
     */
    public void getDataCallback(GetExamRoomReportResponse response){
        first=false;
        // grade arrives as a string, and Integer.valueOf throws NumberFormatException if it is not
        // numeric.
        String gradeSTr= CommonUtil.getGradeName(Integer.valueOf(response.data.exam.grade));
        // Type 0 uses the all-subject totals and type 1 picks one subject; for any other type the
        // old model is kept but still re-rendered.
        if(mModel.type==0){//所有科目
            mModel=new SubjectModel(response.data.all_subject,response.data.exam.name,gradeSTr,0);
        }else if(mModel.type==1){//单科目
            List<GetExamRoomReportResponse.DataBean.SubjectsBean> subjectBeen=response.data.subjects;
            int size=subjectBeen.size();
            // Matches on the first entry of subjectBeanList, so that list must not be empty. There
            // is no break, so the last match wins, and if nothing matches, mModel keeps its
            // previous value.
            for(int i=0;i<size;i++){
                if(subjectBeanList.get(0).id== StringUtils.parseInt(subjectBeen.get(i).subject_id)){
                    mModel=new SubjectModel(subjectBeen.get(i),response.data.exam.name,gradeSTr,1);
                }
            }
        }  initView();
    }

    //重新抛出切面中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared. The
        // method never returns; callers write "throw rethrow(...)" only so that their catch block
        // ends in a throw statement.
        throw (T) thrown;
    }

}
