/*
 * Supplies the duo question's parts to BaseTestingFragment: layout fragment_duo and answer type 6.
 * initData parses a DuoAnswer, whose background_file and banzou_file feed the download and banzou
 * URL getters. Those getters dereference mAnswer, so they must not run before initData. The view
 * and event overrides only call through to the base class.
 */
package com.alvolio.music.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.DuoAnswer;
import com.alvolio.music.utils.CommonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class DuoFragment extends BaseTestingFragment<DuoAnswer> {


    /**
     * 当前Fragment绑定的视图布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_duo;
    }



    @Override
    public void initEvent() {
        super.initEvent();

    }


    @Override
    protected int getPracticeTypeConstants() {
        return 6;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // Tagged with 6 to match getPracticeTypeConstants, so change both together.
        downloadBean = new DownloadBean(url, fileName, 6);
    }

    @Override
    public void initData() {
        super.initData();

        // Performance types parse question_answer and all others parse answer, via the shared Gson
        // from CommonUtils.
        if (StringUtils.isPerformance(mActivity.getType())) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer , DuoAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer , DuoAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();

    }


    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }




    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event){
        super.subscribeSubmitEvent(event);

    }







}
