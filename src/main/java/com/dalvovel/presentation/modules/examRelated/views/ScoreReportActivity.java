/*
 * Builds a horizontal strip of subject tabs and a ViewPager with one ScoreReportFragment per
 * subject, and keeps the two in step by position. The Intent's type picks the title here and is
 * passed to every fragment. initFragment creates the pages from the subject list. selectItem moves
 * the single checked tab, whichever side the change starts from.
 */
package com.dalvovel.presentation.modules.examRelated.views;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityScoreReportBinding;
import com.dalvovel.presentation.modules.examRelated.adapters.FragmentAdapter;
import com.dalvovel.presentation.modules.examRelated.models.SubjectType;
import com.dalvovel.presentation.modules.examRelated.vms.ScoreReportVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 历次考试：按科目分页（全部 + 本年级各科），每页一个 ScoreReportFragment。
 * Intent 的 type 决定列表点进哪里：1 成绩报告，2 试卷分析，3 原卷。
 */
public class ScoreReportActivity extends BaseActivity<ScoreReportVm, ActivityScoreReportBinding> {

    private int type;
    private List<Fragment> fragments;
    private FragmentAdapter adapter;
    public int oldPosition = 0;

    @Override
    protected void initVms() {
        // A missing extra, or any value other than 2 or 3, falls back to the score report title.
        type = getIntent().getIntExtra("type", 1);
        viewModel = new ScoreReportVm(this);
        if (type == 2) {
            viewModel.setTitle("试卷分析");
        } else if (type == 3) {
            viewModel.setTitle("原卷");
        } else {
            viewModel.setTitle("成绩报告");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_score_report;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setScoreReportVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewDatabinding.recycleViewScore.setLayoutManager(linearLayoutManager);
        viewDatabinding.recycleViewScore.setItemAnimator(new DefaultItemAnimator());
        // Moves the check first and then the page; if the page changes, onPageSelected calls
        // selectItem again with the same position, which leaves the same state.
        viewModel.adapter.setOnItemClickListener((view, position) -> {
            selectItem(position);
            viewDatabinding.viewpager.setCurrentItem(position);
        });
        viewDatabinding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectItem(position);
                viewDatabinding.recycleViewScore.getRecyclerView().smoothScrollToPosition(position);
            }
        });
        viewModel.loadMatesScore();
    }

    /**
     * 每个科目标签一页，顺序与标签相同
     */
    public void initFragment(List<SubjectType> models) {
        // Each call replaces both the list and the adapter, so the pages are always rebuilt from
        // the given models; page i gets models.get(i).id, matching tab i.
        fragments = new ArrayList<>();
        for (SubjectType model : models) {
            fragments.add(ScoreReportFragment.newInstance(type, model.id));
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewDatabinding.viewpager.setAdapter(adapter);
    }

    /**
     * 只有一个选中的标签
     */
    final void selectItem(int position) {
        // Clearing the old tab before setting the new one means that choosing the already checked
        // tab keeps it checked; both positions must be valid indices in the tab adapter.
        viewModel.adapter.getItem(oldPosition).isCheck = false;
        viewModel.adapter.getItem(position).isCheck = true;
        viewModel.adapter.notifyDataSetChanged();
        oldPosition = position;
    }
}
