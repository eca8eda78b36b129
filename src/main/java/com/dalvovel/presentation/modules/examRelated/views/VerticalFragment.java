/*
 * Shows one exam question's report in a pager page. newInstance packs the question, sheet position
 * and student details into arguments, initData unpacks them into fields, and initView fills the
 * correct-answer text, the score bar chart and the answer controls. initView and initVms each
 * build an AspectJ join point and pass a closure to ActivityLifecycleAspect, whose advice proceeds
 * into runInitView or runInitVms. Both run methods read fields set by initData, so the arguments
 * must be unpacked first.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.os.Bundle;
import android.view.View;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.net.vo.response.GetExamRoomQuestionReportResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseFragment;
import com.dalvovel.presentation.databinding.FragmentVerticalViewpagerBinding;
import com.dalvovel.presentation.modules.examRelated.vms.VerticalVms;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VerticalFragment extends BaseFragment<VerticalVms, FragmentVerticalViewpagerBinding> {

    private static JoinPoint.StaticPart initViewStaticPart;

    private static JoinPoint.StaticPart initVmsStaticPart;

    private GetExamRoomQuestionReportResponse.DataBean.ListBean examRoomQuestionReport;

    public GetExamRoomQuestionReportResponse.DataBean.SheetPositionBean sheetPositionBean;

    public String exam_sheet;

    public String studentName;

    public String zoom;

    public String student_id;

    static {
        Factory factory = new Factory("VerticalFragment.java", VerticalFragment.class);
        initViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initView",
                        "com.dalvovel.presentation.modules.examRelated.views.VerticalFragment", "", "", "", "void"), 72);
        initVmsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "initVms",
                        "com.dalvovel.presentation.modules.examRelated.views.VerticalFragment", "", "", "", "void"), 128);
    }

    /**
     * Keys here must match the ones initData reads; both report beans are stored as Parcelables.
     */
    public static VerticalFragment newInstance(GetExamRoomQuestionReportResponse.DataBean.ListBean questionReport, GetExamRoomQuestionReportResponse.DataBean.SheetPositionBean position, String exam_sheet, String studentName, String zoom
            , String student_id) {
        Bundle args = new Bundle();

        args.putParcelable("bean", questionReport);
        args.putParcelable("position", position);
        args.putString("exam_sheet", exam_sheet);
        args.putString("studentName", studentName);
        args.putString("zoom", zoom);
        args.putString("student_id", student_id);

        VerticalFragment fragment = new VerticalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_viewpager;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments all fields stay null: runInitView then does nothing, but runInitVms
        // needs examRoomQuestionReport.
        if (bundle!=null){
            sheetPositionBean = bundle.getParcelable("position");
            examRoomQuestionReport = bundle.getParcelable("bean");
            exam_sheet = bundle.getString("exam_sheet");
            studentName = bundle.getString("studentName");
            zoom = bundle.getString("zoom");
            student_id = bundle.getString("student_id");

        }
    }

    static final void runInitView(VerticalFragment fragment, JoinPoint point) {
        if (fragment.examRoomQuestionReport != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the correct answers with trailing commas, e.g. ["A","C"] gives "A,C," and the
            // substring below cuts it to "A,C"; an empty list leaves the builder empty, so the
            // text view keeps its current text.
            for (String str : fragment.examRoomQuestionReport.getAnswerList()) {
                stringBuilder.append(str).append(",");
            }
            if (!StringUtils.isEmpty(stringBuilder.toString())){
                fragment.viewDatabinding.textRightAnwser.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            }

            // Scores are parsed from strings, and the chart takes fractions of the question's
            // total: a score of 6, a total of 10 and a class average of 7.5 plot 0.6 and 0.75.
            float my_score_int = StringUtils.parseFloat(fragment.examRoomQuestionReport.getMy_score());//我的得分
            float total_score_int = StringUtils.parseFloat(fragment.examRoomQuestionReport.getScore());//题目总分
            float class_average = StringUtils.parseFloat(fragment.examRoomQuestionReport.getAvg_score());//班级平均

            List<Float> listData = new ArrayList<>();
            List<String> linPoints = new ArrayList<>();
            listData.add(my_score_int / total_score_int);
            listData.add(class_average / total_score_int);

            List<String> labels = new ArrayList<>();
            // An empty student_id counts as the viewer's own report. A student_id equal to the
            // logged-in student's id also counts as the viewer's own report and gets the same
            // label and button text as an empty id. Any other id picks the wording for another
            // student's report. The comparison reads BaseApplication.sStudentLoginResponse.
            if (StringUtils.isEmpty(fragment.student_id)) {
                labels.add("我的得分");
                fragment.viewDatabinding.btnAnswer.setText("查看我的答案");
            } else {
                if (fragment.student_id.equals(BaseApplication.sStudentLoginResponse.data.student.id)) {
                    labels.add("我的得分");
                    fragment.viewDatabinding.btnAnswer.setText("查看我的答案");
                } else {
                    labels.add("Ta的得分");
                    fragment.viewDatabinding.btnAnswer.setText("查看Ta的答案");
                }
            }
            // Index 0 of listData, labels and linPoints is the student and index 1 the class
            // average, so all three lists must keep that order.
            labels.add("班级平均分");
            linPoints.add(StringUtils.getIntFromFloat(my_score_int));
            linPoints.add(StringUtils.getIntFromFloat(class_average));

            List<String> levels = new ArrayList<>();
            // Axis levels run from the total to half of it to zero; the int cast comes before the
            // division, so a total of 15.5 gives 15 and 7.
            levels.add((int) total_score_int + "分");
            levels.add((int) (total_score_int) / 2 + "分");
            levels.add("0分");
            fragment.viewDatabinding.chartView.setDatas(listData);
            fragment.viewDatabinding.chartView.setPointValueUnit("分");
            fragment.viewDatabinding.chartView.setLabels(labels);
            fragment.viewDatabinding.chartView.setLevels(levels);
            fragment.viewDatabinding.chartView.setPointValues(linPoints);
            fragment.viewDatabinding.chartView.invalidateChartView();
            // SingleChoice and MultiChoice questions show llChoiceAnswer and hide btnAnswer; any
            // other or empty type does the reverse. lineChoiceAnswer is hidden either way.
            if (!StringUtils.isEmpty(fragment.examRoomQuestionReport.getType()) && (fragment.examRoomQuestionReport.getType().equals("SingleChoice") || fragment.examRoomQuestionReport.getType().equals("MultiChoice"))) {
                fragment.viewDatabinding.lineChoiceAnswer.setVisibility(View.GONE);
                fragment.viewDatabinding.llChoiceAnswer.setVisibility(View.VISIBLE);
                fragment.viewDatabinding.btnAnswer.setVisibility(View.GONE);
            } else {
                fragment.viewDatabinding.lineChoiceAnswer.setVisibility(View.GONE);
                fragment.viewDatabinding.llChoiceAnswer.setVisibility(View.GONE);
                fragment.viewDatabinding.btnAnswer.setVisibility(View.VISIBLE);
            }
        }
    }

    // runs runInitView through ActivityLifecycleAspect
    @Override
    public void initView() {
        try {
            // The fragment is both this and target. InitViewClosure.run unpacks the state as
            // {fragment, point}, so that order must stay. The aspect's advice decides when the
            // closure runs.
            JoinPoint point = Factory.makeJP(initViewStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new VerticalFragment$InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static final void runInitVms(VerticalFragment fragment, JoinPoint point) {
        // Builds the view model from the question index and exam_sheet; examRoomQuestionReport
        // must be non-null here, as initData sets it from the "bean" argument.
        fragment.viewModel = new VerticalVms(fragment, fragment.examRoomQuestionReport.getIndex(), fragment.exam_sheet);
    }

    // runs runInitVms through ActivityLifecycleAspect
    @Override
    public void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsStaticPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, point};
            aspect.activityLifecycleJoinPoint(new VerticalFragment$InitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void setViewModel2Binding() {
        viewDatabinding.setVerticalVms(viewModel);
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable propagates
        // unwrapped; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
