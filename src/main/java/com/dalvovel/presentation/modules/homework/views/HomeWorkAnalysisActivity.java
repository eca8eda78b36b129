/*
 * Pairs a vertical list of question numbers with a vertical ViewPager of question pages and keeps
 * them in step by position. initVms reads the question list and creates an empty fragments list.
 * initView asks the view model to load, then hands that same fragments list to the pager adapter,
 * so whatever is added to it becomes the pages. Page changes and list taps both go through
 * selectItem, which moves the single checked number and shows or hides the down hint.
 */
package com.dalvovel.presentation.modules.homework.views;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.dalvovel.data.net.vo.response.StudentTaskAnalyzeResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityHomeWorkAnalysisBinding;
import com.dalvovel.presentation.modules.homework.adapter.HomeWorkPagerAdapter;
import com.dalvovel.presentation.modules.homework.vm.HomeWorkAnalysisVm;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业分析：左侧题号列表，右侧竖向翻页，每题一页（HomeWorkAnalysisFragment）。
 * 数据由 ListFragment 以 Serializable 放在 Intent 的 "data" 中传入。
 */
public class HomeWorkAnalysisActivity extends BaseActivity<HomeWorkAnalysisVm, ActivityHomeWorkAnalysisBinding> {

    public List<StudentTaskAnalyzeResponse.DataBean> dataBeanList;
    public List<Fragment> fragments;
    private HomeWorkPagerAdapter adapter;
    private int oldPosition = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home_work_analysis;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initVms() {
        // Null if the Intent carries no "data" extra. The cast is unchecked, so a list of another
        // element type would only fail where its items are read.
        dataBeanList = (List<StudentTaskAnalyzeResponse.DataBean>) getIntent().getSerializableExtra("data");
        fragments = new ArrayList<>();
        viewModel = new HomeWorkAnalysisVm(this);
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewDatabinding.recycleViewScore.setLayoutManager(linearLayoutManager);
        viewDatabinding.recycleViewScore.setItemAnimator(new DefaultItemAnimator());

        // Runs before the adapter and the hint check below, which both read fragments, so the hint
        // reflects what loadData has added by the time it returns.
        viewModel.loadData();

        adapter = new HomeWorkPagerAdapter(getSupportFragmentManager(), fragments);
        viewDatabinding.verticalViewPager.setAdapter(adapter);
        viewDatabinding.verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position);
                viewDatabinding.recycleViewScore.getRecyclerView().smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewModel.adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectItem(position);
                viewDatabinding.verticalViewPager.setCurrentItem(position);
            }
        });
        // 只有一题时不显示向下翻的提示
        viewDatabinding.imageDown.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 题号选中状态从 oldPosition 移到 position；翻到最后一题时隐藏向下的提示
     */
    private void selectItem(int position) {
        viewModel.adapter.getItem(oldPosition).isCheck = false;
        viewModel.adapter.getItem(position).isCheck = true;
        // Only the two changed rows are redrawn, not the whole list.
        viewModel.adapter.notifyItemChanged(oldPosition);
        viewModel.adapter.notifyItemChanged(position);
        oldPosition = position;
        // With 5 questions, position 4 is the last and hides the hint; any earlier position shows
        // it again.
        viewDatabinding.imageDown.setVisibility(position == fragments.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
