/*
 * Hosts two practice pages, music and painting, as fragments in a view pager with a tab layout
 * above it. The ButterKnife-bound fields must be set when initView runs, because it uses both
 * views.
 */
package com.alvolio.music.modules.practice.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alvolio.music.base.BaseViewPagerFragmentAdapter;
import com.alvolio.music.base.StudentBaseActivity;
import com.dalvovel.presentation.R;

public class PrimaryPracticeActivity extends StudentBaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout mTablayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_primary_practice);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // setupWithViewPager below links the tabs to the pager's adapter, so the adapter has to be
        // set here first.
        setupViewPager(mViewPager);
        mTablayout.addTab(mTablayout.newTab().setText(R.string.music));
        mTablayout.addTab(mTablayout.newTab().setText(R.string.painting));
        mTablayout.setupWithViewPager(mViewPager);


    }

    /**
     * Pages are added in tab order, so music is page 0 and painting is page 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new MusicPracticeFragment(), getString(R.string.music));
        adapter.addFragment(new PaintingPracticeFragment(), getString(R.string.painting));
        viewPager.setAdapter(adapter);
    }
}
