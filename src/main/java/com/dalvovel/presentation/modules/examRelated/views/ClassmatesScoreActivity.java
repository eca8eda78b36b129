/*
 * Shows classmates' scores for one exam, optionally narrowed to one subject. initVms reads the
 * exam id, exam name and subject list from the intent's "bundle" extra. With several subjects it
 * starts on the all-subjects view and shows the subject picker; with one, it fixes subject_id and
 * hides the picker. initView sets up the list and pull-to-refresh, then loads scores. Choosing a
 * subject or pulling down reloads with the current exam_id and subject_id, and tapping a row opens
 * the analysis screen for that student.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.decorations.MyItemDecoration;
import com.dalvovel.presentation.databinding.ActivityClassmatesScoreBinding;
import com.dalvovel.presentation.modules.examRelated.models.SubjectBean;
import com.dalvovel.presentation.modules.examRelated.vms.ClassmatesScoreVm;

import java.util.ArrayList;
import java.util.List;

import widget.popwindow.SelectPopupWindow1;
import widget.refresh.DalvovelRefreshViewHolder;

public class ClassmatesScoreActivity extends BaseActivity<ClassmatesScoreVm, ActivityClassmatesScoreBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    String exam_id, exam_name;
    /**
     * An empty string means all subjects; otherwise it holds one subject's id as text.
     */
    String subject_id;
    ArrayList<SubjectBean> subjectBeanList;
    SelectPopupWindow1 selectPopupWindow1;
    private List<String> subjectName;
    /**
     * Wheel position of the chosen subject: 0 is the all-subjects entry, and n maps to
     * subjectBeanList index n-1. It is kept between popups, so the wheel reopens on the last
     * choice.
     */
    private int selectedCategoryIndex = 0;
    private String[] categoryDatas;

    @Override
    protected void initVms() {
        // Requires the "bundle" extra with a non-empty list, since the single-subject branch reads
        // get(0).
        subjectBeanList = this.getIntent().getBundleExtra("bundle").getParcelableArrayList("subjectBeanList");
        exam_id = this.getIntent().getBundleExtra("bundle").getString("examId");
        exam_name = this.getIntent().getBundleExtra("bundle").getString("exam_name");
        // For example, with three subjects subject_id is "" and the title reads exam_name followed
        // by "(全科)". With one subject, that subject's id becomes subject_id and the title is the
        // bare exam name.
        if (subjectBeanList.size() > 1) {
            subject_id = "";
            viewDatabinding.textShowPop.setVisibility(View.VISIBLE);
            viewDatabinding.content.layoutTitle.tvCourse.setText(exam_name + "(全科)");
        } else {
            subject_id = subjectBeanList.get(0).id + "";
            viewDatabinding.textShowPop.setVisibility(View.GONE);
            viewDatabinding.content.layoutTitle.tvCourse.setText(exam_name);
        }

        // Must be set before initView, which calls loadMatesScore and reads the adapter on this
        // view model.
        viewModel = new ClassmatesScoreVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_classmates_score;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        viewDatabinding.content.recycleViewScore.setLayoutManager(linearLayoutManager);
        viewDatabinding.content.recycleViewScore.setItemAnimator(new DefaultItemAnimator());

        //添加分割线
        MyItemDecoration dividerItemDecoration = new MyItemDecoration(
                this, linearLayoutManager.getOrientation());
        viewDatabinding.content.recycleViewScore.addItemDecoration(dividerItemDecoration);

        viewDatabinding.content.recycleViewScore.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        // This activity receives the pull-to-refresh and load-more callbacks below.
        viewDatabinding.content.refreshLayout.setDelegate(this);

        viewDatabinding.content.refreshLayout.setRefreshViewHolder(new DalvovelRefreshViewHolder(this, false));


        // The first load uses the subject_id chosen in initVms.
        viewModel.loadMatesScore(exam_id, subject_id);

        // Hands the exam id, the full subject list, and the tapped student's name and id to the
        // analysis screen.
        viewModel.mClassmatesScoreAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("examId", exam_id);
            bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
            bundle.putString("name", viewModel.mClassmatesScoreAdapter.getItem(position).getName());
            bundle.putString("student_id", viewModel.mClassmatesScoreAdapter.getItem(position).getStudent_id());
            toActivity(ExamAnalysisViewPagerActivity.class, bundle, new int[0]);
        });
        viewDatabinding.textShowPop.setOnClickListener(v -> {
            showSelectedCategory();
        });
    }

    /**
     * Rebuilds the names on each open: entry 0 is "全科", followed by one name per subject looked up
     * by id in BaseApplication.subjectName. This keeps wheel positions one ahead of
     * subjectBeanList indices.
     */
    private void showSelectedCategory() {
        subjectName = new ArrayList<>();
        selectPopupWindow1 = new SelectPopupWindow1(this);

        subjectName.add("全科");
        for (SubjectBean subjectBean : subjectBeanList) {
            subjectName.add(BaseApplication.subjectName.get(subjectBean.id));

        }
        categoryDatas = subjectName.toArray(new String[0]);
        // The wheel is registered under the key "", which onCategoryOk reads back.
        selectPopupWindow1.addWheelView("", categoryDatas, selectedCategoryIndex);
        selectPopupWindow1.setType("科目选择");
        selectPopupWindow1.showAtLocation((View) findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectPopupWindow1.setOnClickOk(this::onCategoryOk);
        selectPopupWindow1.setOnClickCancel(this::onCategoryCancel);
    }

    private void onCategoryOk() {
        selectedCategoryIndex = selectPopupWindow1.getValues().get("");
        selectPopupWindow1.dismiss();
        // Position 0 clears subject_id so scores load for all subjects.
        if (selectedCategoryIndex == 0) {
            subject_id = "";
            viewModel.loadMatesScore(exam_id, subject_id);
            viewDatabinding.content.layoutTitle.tvCourse.setText(exam_name + "(全科)");
        } else {
            // For example, position 2 picks subjectBeanList.get(1), and the title shows
            // categoryDatas[2], that subject's name. subject_id is stored so a later refresh
            // reloads the same subject.
            subject_id = subjectBeanList.get(selectedCategoryIndex - 1).id + "";
            viewModel.loadMatesScore(exam_id, subjectBeanList.get(selectedCategoryIndex - 1).id + "");
            viewDatabinding.content.layoutTitle.tvCourse.setText(exam_name + "(" + categoryDatas[selectedCategoryIndex] + ")");
        }
    }

    private void onCategoryCancel() {
        selectPopupWindow1.dismiss();
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the current exam and subject selection.
        viewModel.loadMatesScore(exam_id, subject_id);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list holds only what one load returns.
        return false;
    }


    /**
     * Ends the header refresh animation that a pull started.
     */
    public void stopRefresh() {
        viewDatabinding.content.refreshLayout.endRefreshing();
    }

}
