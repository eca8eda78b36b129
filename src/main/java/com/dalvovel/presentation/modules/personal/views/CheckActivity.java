/*
 * Screen on StudentBaseActivity that uses activity_check as its content. After the base initView
 * it puts a new CheckTrumpetFragment into fl_content, and the toolbar's back icon finishes the
 * activity.
 */
package com.dalvovel.presentation.modules.personal.views;

import com.alvolio.music.base.StudentBaseActivity;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;

public class CheckActivity extends StudentBaseActivity {

    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // replace removes any fragment already in fl_content. commit is asynchronous, so the
        // fragment attaches afterwards.
        fragmentManager.beginTransaction().replace(R.id.fl_content, new CheckTrumpetFragment()).commit();
    }
}
