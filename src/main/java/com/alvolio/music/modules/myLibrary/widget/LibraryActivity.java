/*
 * Shows two tabs over a ViewPager, and each page is an ErrorFragment for one stype: stype 1 under
 * the music title and stype 2 under the painting title. initView builds the pager adapter before
 * linking the tab layout to it, then picks the starting page from the inherited type value. The
 * selected tab index is saved and restored when the activity is recreated.
 */
package com.alvolio.music.modules.myLibrary.widget;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.base.BaseViewPagerFragmentAdapter;
import com.dalvovel.presentation.R;

public class LibraryActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTablayout;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private static final String POSITION = "position";

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The pager must have its adapter before setupWithViewPager links the tab layout to it
        // below.
        setupViewPager(mViewPager);
        mTablayout.addTab(mTablayout.newTab().setText(R.string.music));
        mTablayout.addTab(mTablayout.newTab().setText(R.string.painting));
        mTablayout.setupWithViewPager(mViewPager);
        // type comes from the base activity: 0 opens the first page, and any other value opens the
        // second.
        if (type == 0) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);

        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_library);
    }

    @Override
    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {

    }

    @Override
    public void initPresenter() {
    }

    /**
     * The order of the pages defines the tab order: index 0 holds stype 1 and index 1 holds stype
     * 2.
     */
    private void setupViewPager(ViewPager mViewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(ErrorFragment.newInstance(1), getString(R.string.music));
        adapter.addFragment(ErrorFragment.newInstance(2), getString(R.string.painting));
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected tab index under "position" so onRestoreInstanceState can move the
        // pager back to it.
        outState.putInt(POSITION, mTablayout.getSelectedTabPosition());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0, the first page, if "position" was never saved.
        mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
    }
}
