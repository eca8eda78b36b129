/*
 * Shows an exam's analysis as swipeable pages, with a horizontal strip of subject tabs kept in
 * step with the pager. initVms reads the launch bundle before it creates the view model. initView
 * wires tab clicks and page changes, then asks the view model to load scores for the exam id.
 * getDataCallback takes the report response, builds the tab list and the list of page fragments,
 * and installs the pager adapter. Tab index and page index must match, and oldPosition tracks
 * which tab is highlighted.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.dalvovel.data.net.vo.response.GetExamRoomReportResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.databinding.ActivityTopicAnalysisBinding;
import com.dalvovel.presentation.modules.examRelated.adapters.FragmentAdapter;
import com.dalvovel.presentation.modules.examRelated.models.SubjectBean;
import com.dalvovel.presentation.modules.examRelated.models.SubjectModel;
import com.dalvovel.presentation.modules.examRelated.models.SubjectScoreModel;
import com.dalvovel.presentation.modules.examRelated.models.SubjectType;
import com.dalvovel.presentation.modules.examRelated.vms.TopicAnalysisVm;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicAnalysisActivity extends BaseActivity<TopicAnalysisVm, ActivityTopicAnalysisBinding> {

    List<Fragment> fragments;
    FragmentAdapter adapter;
    /**
     * Index of the tab currently flagged isCheck; starts at 0, matching the first tab, which
     * getDataCallback creates already checked.
     */
    public int oldPosition = 0;
    /**
     * Value of "cnt" from the launch bundle; above 1 it adds an all-subjects tab and page at index
     * 0.
     */
    private int subjectCnt;
    private String examId;
    /**
     * Subjects passed in with answer sheet image and zoom; when it holds exactly one entry, only
     * that subject's page is built.
     */
    private ArrayList<SubjectBean> subjectBeanList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_topic_analysis;
    }
    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initVms() {
        // initData must run first so examId and the bundle fields are set before initView uses
        // examId to start the load.
        initData();
        viewModel = new TopicAnalysisVm(this);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewDatabinding.content.recycleViewScore.setLayoutManager(linearLayoutManager);
        viewDatabinding.content.recycleViewScore.setItemAnimator(new DefaultItemAnimator());
        viewDatabinding.content.recycleViewScore.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // A tab click highlights the tab and moves the pager; if the page changes, onPageSelected
        // calls selectItem again with the same position, which leaves the same single tab checked.
        viewModel.adapter.setOnItemClickListener((view, position) -> {
            selectItem(position);
            viewDatabinding.content.viewpager.setCurrentItem(position);
        });
        viewDatabinding.content.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
              // A swipe highlights the tab at the same index and scrolls the strip to it, relying
              // on tabs and pages sharing positions.
              selectItem(position);
              viewDatabinding.content.recycleViewScore.getRecyclerView().smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The load starts only after both listeners are attached.
        viewModel.loadMatesScore(examId);
    }

    /**
     * Clears the old tab before setting the new one, so when position equals oldPosition the tab
     * ends up checked; both indices must exist in the adapter.
     */
    final void selectItem(int position) {
      viewModel.adapter.getItem(oldPosition).isCheck = false;
      viewModel.adapter.getItem(position).isCheck = true;
      viewModel.adapter.notifyDataSetChanged();
      oldPosition = position;
    }

    private void initData() {
        // The "bundle" extra is required: getBundleExtra returns null when it is absent, and the
        // next line would then throw NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        examId = bundle.getString("examId");
        subjectCnt = bundle.getInt("cnt");
        subjectBeanList = getIntent().getBundleExtra("bundle").getParcelableArrayList("subjectBeanList");
        // Starts empty; getDataCallback appends the pages in display order.
        fragments = new ArrayList<Fragment>();
    }


    /**
     * @description 1.初始化多个fragment
     * @description 2.初始化recycleview的数据
     */
    public void getDataCallback(GetExamRoomReportResponse response) {
        // 科目标签：全科 + 各科
        List<GetExamRoomReportResponse.DataBean.SubjectsBean> subjects = response.data.subjects;
        // Tabs are built only for several subjects: first the checked "全科" tab, then one per
        // response subject, named by looking up the parsed subject_id.
        if (subjectCnt > 1) {
            List<SubjectType> models = new ArrayList<>();
            if (subjects != null) {
                int size = subjects.size();
                SubjectType type = new SubjectType();
                type.isCheck = true;
                type.subjectName = "全科";
                models.add(type);
                for (int i = 0; i < size; i++) {
                    SubjectType typei = new SubjectType();
                    typei.subjectName = BaseApplication.subjectName.get(StringUtils.parseInt(subjects.get(i).subject_id));
                    models.add(typei);
                }
                viewModel.adapter.addAll(models);
            }
        }

        // 全科-FragmentAdapter
        String gradeName = CommonUtil.getGradeName(Integer.valueOf(response.data.exam.grade));
        if (subjectCnt > 1) {
          Bundle bundle = new Bundle();
          // The all-subjects page uses type 0 and carries one score summary per subject from
          // generateModels.
          SubjectModel subjectModel = new SubjectModel(response.data.all_subject, response.data.exam.name, gradeName, 0);
          subjectModel.models = subjects != null ? generateModels(subjects) : null;
          bundle.putParcelable("bean", subjectModel);
          bundle.putString("examId", response.data.exam.id);
          bundle.putString("exam_name", response.data.exam.name);
          bundle.putParcelableArrayList("subjectBeanList", subjectBeanList);
          fragments.add(TopicAnalysisFragment.newInstance(bundle));
        }

        // 各科-FragmentAdapter
        if (subjects != null) {
          int subjectsSize = subjects.size();
            // 只传入一个科目时，只添加该科目的页面
            if (subjectBeanList != null && subjectBeanList.size() == 1) {
              for (int i = 0; i < subjectsSize; i++) {
              if (subjectBeanList.get(0).id == StringUtils.parseInt(subjects.get(i).subject_id)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", new SubjectModel(subjects.get(i), response.data.exam.name, gradeName, 1));
                bundle.putString("examId", response.data.exam.id);
                bundle.putString("exam_name", response.data.exam.name);
                ArrayList<SubjectBean> subjectBeenList = new ArrayList<>();
                mapToSingleSubject(subjects, i, subjectBeenList);
                bundle.putParcelableArrayList("subjectBeanList", subjectBeenList);
                fragments.add(TopicAnalysisFragment.newInstance(bundle));
              }
              }
            } else {
              // Otherwise one type-1 page per subject in response order, after the all-subjects
              // page, so page i+1 lines up with tab i+1.
              for (int i = 0; i < subjectsSize; i++) {
              Bundle bundle = new Bundle();
              bundle.putParcelable("bean", new SubjectModel(subjects.get(i), response.data.exam.name, gradeName, 1));
              bundle.putString("examId", response.data.exam.id);
              bundle.putString("exam_name", response.data.exam.name);
              ArrayList<SubjectBean> subjectBeenList = new ArrayList<>();
              mapToSingleSubject(subjects, i, subjectBeenList);
              bundle.putParcelableArrayList("subjectBeanList", subjectBeenList);
              fragments.add(TopicAnalysisFragment.newInstance(bundle));
              }
            }
        }
        // Fragments accumulate in the field, so a second callback would append to the pages
        // already built.
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewDatabinding.content.viewpager.setAdapter(adapter);
    }

    // 根据科目过滤出单科
    private void mapToSingleSubject(List<GetExamRoomReportResponse.DataBean.SubjectsBean> subjects, int position, List<SubjectBean> subjectList) {
      // For each passed bean whose id equals the subject at position, appends a new bean with that
      // id, its name, image and zoom; this gives no entry if the subject was not passed and
      // several if its id repeats.
      for (SubjectBean subjectBeanI : subjectBeanList) {
        SubjectBean tmpBean = new SubjectBean();
        tmpBean.id = StringUtils.parseInt(subjects.get(position).subject_id);
        tmpBean.subjectName = BaseApplication.subjectName.get(tmpBean.id);
        if (subjectBeanI.id == tmpBean.id) {
          tmpBean.answerSheetImg = subjectBeanI.answerSheetImg;
          tmpBean.zoom = subjectBeanI.zoom;
          subjectList.add(tmpBean);
        }
      }
    }

    /**
     * Builds one score model per subject in response order, from my_score, subject_score and the
     * name looked up by id.
     */
    private List<SubjectScoreModel> generateModels(List<GetExamRoomReportResponse.DataBean.SubjectsBean> subjects) {
        List<SubjectScoreModel> models = new ArrayList<>();
        int fintalSize = subjects.size();
        for (int i = 0; i < fintalSize; i++) {
            GetExamRoomReportResponse.DataBean.SubjectsBean bean = subjects.get(i);
            SubjectScoreModel model = new SubjectScoreModel();
            model.score = bean.my_score;
            model.subject = BaseApplication.subjectName.get(StringUtils.parseInt(subjects.get(i).subject_id));
            model.total_score = subjects.get(i).subject_score;
            models.add(model);
        }
        return models;
    }

    /**
     * Returns the id read from the launch bundle; null until initVms has run.
     */
    public String getExamId() {
        return examId;
    }
}
