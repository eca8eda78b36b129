/*
 * Fill-in question fragment that extends the raw BaseTestingFragment type and provides its layout,
 * fragment_fillin. It reports answer type 0, returns null for both file URLs, builds no
 * DownloadBean, and leaves the view, event and performance hooks empty; only initData defers to
 * the base class.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;

import com.alvolio.music.base.BaseTestingFragment;
import com.dalvovel.presentation.R;

public class FIllinFragment extends BaseTestingFragment {
    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public FIllinFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    /**
     * 当前Fragment绑定的视图布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fillin;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }



}
