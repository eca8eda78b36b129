/*
 * Shows a per-question exam report as a vertical list of question numbers beside a vertically
 * paged ViewPager of question fragments, and keeps the two in step so that picking a question in
 * one moves the other. initVms reads the subjects, exam id and optional student name and id from
 * the intent's "bundle" extra, then builds the view model. initView sets up the list, requests the
 * report and wires the pager and list listeners. ActivityLifecycleAspect runs both methods through
 * AspectJ closures. Each report response rebuilds the list models and the fragments together, so
 * list item i and page i always refer to the same question. Choosing another subject in a wheel
 * popup reloads the report for that subject.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.data.net.vo.response.GetExamRoomQuestionReportResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.databinding.ActivityExamAnalysisViewPagerBinding;
import com.dalvovel.presentation.modules.examRelated.adapters.FragmentAdapter;
import com.dalvovel.presentation.modules.examRelated.handlers.ChooseKemuHandler;
import com.dalvovel.presentation.modules.examRelated.models.ExamNumModel;
import com.dalvovel.presentation.modules.examRelated.models.ScoreType;
import com.dalvovel.presentation.modules.examRelated.models.SubjectBean;
import com.dalvovel.presentation.modules.examRelated.vms.ExamAnalysisVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.adapter.rxjava.Result;

import widget.popwindow.SelectPopupWindow1;

//试卷统计 竖向滚动Viewpager



public class ExamAnalysisViewPagerActivity extends BaseActivity<ExamAnalysisVm, ActivityExamAnalysisViewPagerBinding> implements ChooseKemuHandler {

    // Join points through which ActivityLifecycleAspect wraps initVms and initView
    private static final JoinPoint.StaticPart INIT_VMS_PART;
    private static final JoinPoint.StaticPart INIT_VIEW_PART;

    /**
     * Pager adapter built over the fragments list; setData refills that same list and then
     * notifies this adapter.
     */
    private FragmentAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Index of the item currently checked in the question list; selectItem uses it to uncheck the
     * previous item, and setData resets it to 0 on every reload.
     */
    public int oldPosition = 0;
    private List<String> subjectName;

    public String examId;
    public String examSubjectId;
    public String studentName;
    /**
     * Stays empty unless the intent bundle has a student_id key.
     */
    public String student_id = "";

    /**
     * Subjects passed in by the caller; the first sets the initial examSubjectId, and
     * selectedCategoryIndex indexes into this list for the popup and for answer-sheet values.
     */
    public List<SubjectBean> subjectBeanList;
    /**
     * Also records whether the blink animation is attached, so selectItem restarts it only once
     * when the user leaves the last page.
     */
    boolean doAnimation = true;  //向下箭头只有在滚动到最后一个Item的时候才不展示

    /**
     * Starts at 0 to match examSubjectId, which initVmsBody takes from the first subject; it is
     * also the wheel's starting position in the popup.
     */
    private int selectedCategoryIndex = 0;
    private String[] categoryDatas;
    SelectPopupWindow1 selectPopupWindow1;

    static {
        // Builds the two method-execution join point descriptions once per class, so each call to
        // initVms or initView can create its JoinPoint from them.
        Factory factory = new Factory("ExamAnalysisViewPagerActivity.java", ExamAnalysisViewPagerActivity.class);
        INIT_VMS_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms",
                "com.dalvovel.presentation.modules.examRelated.views.ExamAnalysisViewPagerActivity", "", "", "", "void"),
                51);
        INIT_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView",
                "com.dalvovel.presentation.modules.examRelated.views.ExamAnalysisViewPagerActivity", "", "", "", "void"),
                85);
    }

    /**
     * Holds the real work of initVms and is run by InitVmsClosure when the aspect proceeds. The
     * intent must carry a "bundle" extra with a non-empty subjectBeanList, because the first entry
     * is read for examSubjectId. The view model is built last, after examId and examSubjectId have
     * been set.
     */
    static final void initVmsBody(ExamAnalysisViewPagerActivity activity, JoinPoint joinPoint) {
        activity.subjectBeanList = activity.getIntent().getBundleExtra("bundle").getParcelableArrayList("subjectBeanList");
        activity.examId = activity.getIntent().getBundleExtra("bundle").getString("examId");
        if (activity.getIntent().getBundleExtra("bundle").containsKey("name")){
            activity.studentName = activity.getIntent().getBundleExtra("bundle").getString("name");
        }
        if (activity.getIntent().getBundleExtra("bundle").containsKey("student_id")){
            activity.student_id = activity.getIntent().getBundleExtra("bundle").getString("student_id");
        }

        // Shows the name only when the viewed student differs from the logged-in student; an empty
        // student_id skips this check.
        if (!StringUtils.isEmpty(activity.student_id) && !activity.student_id.equals(BaseApplication.sStudentLoginResponse.data.student.id)) {
            activity.viewDatabinding.textStudentName.setText(activity.studentName);
        }
        // For login role 4 the name is shown whatever the student id.
        if (BaseApplication.loginRole==4){
            activity.viewDatabinding.textStudentName.setText(activity.studentName);
        }

        activity.examSubjectId = activity.subjectBeanList.get(0).id + "";
        activity.viewModel = new ExamAnalysisVm(activity);
    }

    @Override
    protected void initVms() {
        try {
            // Packs the activity and join point into the closure's state so the aspect's advice
            // can run initVmsBody when it proceeds.
            JoinPoint joinPoint = Factory.makeJP(INIT_VMS_PART, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityLifecycleJoinPoint(new InitVmsClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice are rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam_analysis_view_pager;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setExamAnalysisVm(viewModel);
        // Registers this activity as the ChooseKemuHandler; its clickChooseKemu opens the subject
        // popup.
        viewDatabinding.setChooseKemuHandler(this);
    }

    /**
     * Holds the real work of initView and is run by InitViewClosure. It first runs the base class
     * initView, and it needs the viewModel from initVmsBody because it sets listeners on
     * viewModel.adapter. getData is called before fragments and the pager adapter are created;
     * setData uses both when the response arrives.
     */
    static final void initViewBody(final ExamAnalysisViewPagerActivity activity, JoinPoint joinPoint) {
        activity.superInitView();
        // The subject-choice button is shown only when there is more than one subject to pick.
        if (activity.subjectBeanList.size() > 1) {
            activity.viewDatabinding.textShowPop.setVisibility(View.VISIBLE);
        } else {
            activity.viewDatabinding.textShowPop.setVisibility(View.GONE);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);  //recyclerview竖向滚动
        activity.viewDatabinding.recycleViewScore.setLayoutManager(linearLayoutManager);
        activity.viewDatabinding.recycleViewScore.setItemAnimator(new DefaultItemAnimator());
        activity.viewDatabinding.recycleViewScore.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);


        activity.getData();

        activity.fragments = new ArrayList<>();
        activity.adapter = new FragmentAdapter(activity.getSupportFragmentManager(), activity.fragments);
        activity.viewDatabinding.verticalViewPager.setAdapter(activity.adapter);
        activity.viewDatabinding.verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Paging keeps the list in step: it checks the page's question and scrolls the
                // list to it.
                activity.selectItem(position);
                activity.viewDatabinding.recycleViewScore.getRecyclerView().smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a question number moves the pager. When the page changes, onPageSelected also
        // runs selectItem for the same position, which leaves the same item checked.
        activity.viewModel.adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                activity.selectItem(position);
                activity.viewDatabinding.verticalViewPager.setCurrentItem(position);
            }
        });
        // Starts the arrow blinking, matching doAnimation's initial true.
        activity.downAnimation();
    }

    @Override
    protected void initView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(INIT_VIEW_PART, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityLifecycleJoinPoint(new InitViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Requests the report; each onNext hands the result to setData after the base subscriber's own
     * handling.
     */
    private void getData() {
        viewModel.loadMatesScore(new DefaultSubscriberOnView<Result<GetExamRoomQuestionReportResponse>>(this) {
            @Override
            public void onNext(Result<GetExamRoomQuestionReportResponse> response) {
                super.onNext(response);
                setData(response);
            }
        });
    }

    /**
     * Rebuilds the list models and the question fragments in one pass. A null response keeps the
     * current content. The first item starts checked, which matches oldPosition being reset to 0
     * and the pager moving back to page 0.
     */
    private void setData(Result<GetExamRoomQuestionReportResponse> response) {
        if (response != null) {

            oldPosition = 0;
            String answer_sheet = "";
            String zoom = "";
            viewModel.models.clear();
            fragments.clear();
            List<GetExamRoomQuestionReportResponse.DataBean.ListBean> list = response.response().body().getData().getList();

            for (int i = 0, size = list.size(); i < size; i++) {
                GetExamRoomQuestionReportResponse.DataBean.ListBean listBean = list.get(i);
                ExamNumModel examNumModel = new ExamNumModel();
                examNumModel.num = "" + list.get(i).getIndex();
                if (i == 0) {
                    examNumModel.isCheck = true;
                }
                // Classifies each question, for example: 5 of 5 is full mark, 3 of 5 is not full
                // mark, and 0 of 5 is zero. With a maximum of 0, a score of 0 counts as full mark.
                float my_score = StringUtils.parseFloat(listBean.getMy_score());
                float score = StringUtils.parseFloat(listBean.getScore());
                if (my_score >= score) {
                    examNumModel.type = ScoreType.SCORE_FULL_MARK;
                } else if (my_score < score && my_score > 0) {
                    examNumModel.type = ScoreType.SCORE_NOT_FULL_MARK;
                } else {
                    examNumModel.type = ScoreType.SCORE_ZERO;
                }
                viewModel.models.add(examNumModel);

                // Without a student name, the answer sheet and zoom come from the selected
                // subject; with a name, they come from the report data. Either way, every fragment
                // in a load gets the same values.
                if (StringUtils.isEmpty(studentName)) {
                    answer_sheet = subjectBeanList.get(selectedCategoryIndex).answerSheetImg;
                    zoom = subjectBeanList.get(selectedCategoryIndex).zoom;

                } else {
                    zoom = response.response().body().getData().getZoom();
                    answer_sheet = response.response().body().getData().getAnswer_sheet();
                }


                fragments.add(VerticalFragment.newInstance(listBean, response.response().body().getData().getSheet_position(), answer_sheet, studentName, zoom,student_id));
            }
            // The list adapter is refilled only after all models are built, then the pager adapter
            // is notified that its fragments changed.
            viewModel.adapter.clear();
            viewModel.adapter.addAll(viewModel.models);
            adapter.notifyDataSetChanged();
            viewDatabinding.verticalViewPager.setCurrentItem(0);

        }
    }

    /**
     * Attaches a one-second fade from opaque to transparent that reverses on each cycle, so the
     * arrow blinks; the listener callbacks do nothing.
     */
    private void downAnimation() {

        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        // -1 is Animation.INFINITE, so the blinking runs until clearAnimation is called.
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewDatabinding.imageDown.setAnimation(alphaAnimation);
    }

    /**
     * Moves the check mark from oldPosition to position and refreshes both rows. On the last item
     * the arrow is stopped and hidden. On other items it is shown, and it restarts only if it was
     * stopped: with 10 questions, going from position 9 back to 8 restarts it.
     */
    final void selectItem(int position) {
        viewModel.adapter.getItem(oldPosition).isCheck = false;
        viewModel.adapter.getItem(position).isCheck = true;
        viewModel.adapter.notifyItemChanged(position);
        viewModel.adapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        if (position == viewModel.adapter.getCount() - 1) {
            viewDatabinding.imageDown.clearAnimation();
            viewDatabinding.imageDown.setVisibility(View.GONE);
            doAnimation = false;
        } else {
            viewDatabinding.imageDown.setVisibility(View.VISIBLE);
            if (!doAnimation) {
                doAnimation = true;
                downAnimation();
            }
        }
    }

    @Override
    public void clickChooseKemu() {
        showSelectedCategory();
    }


    /**
     * Rebuilds the subject names each time from the global id-to-name map. It then opens the wheel
     * at the current selection, anchored at the bottom of the R.id.main view. OK stores the chosen
     * index, updates the view model's subject id and reloads the report.
     */
    private void showSelectedCategory() {

        subjectName = new ArrayList<>();
        selectPopupWindow1 = new SelectPopupWindow1(this);
        for (SubjectBean bean : subjectBeanList){
            subjectName.add(BaseApplication.subjectName.get(bean.id));
        }
        categoryDatas = subjectName.toArray(new String[0]);
        selectPopupWindow1.addWheelView("", categoryDatas, selectedCategoryIndex);
        selectPopupWindow1.setType("科目选择");
        selectPopupWindow1.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectPopupWindow1.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                // The wheel was added under the empty key, so its chosen index is read back with
                // that same key.
                selectedCategoryIndex = selectPopupWindow1.getValues().get("");
                selectPopupWindow1.dismiss();
                viewModel.setExamSubjectId(subjectBeanList.get(selectedCategoryIndex).id + "");
                getData();
            }
        });
		selectPopupWindow1.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
			@Override
			public void dismiss() {
				selectPopupWindow1.dismiss();
			}
		});
    }

    // Throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(e) so that code after the
        // call is unreachable.
        throw (T) thrown;
    }

    /**
     * Gives the static initViewBody a way to reach BaseActivity.initView, which it cannot call
     * through super.
     */
    private void superInitView() {
        super.initView();
    }
}
