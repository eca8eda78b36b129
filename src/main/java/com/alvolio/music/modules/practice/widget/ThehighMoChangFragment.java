/*
 * Sets up a timed practice item whose answer is a TheHighAnswer parsed from JSON in initData,
 * taken from question_answer for performance types and from answer otherwise. Its background_file
 * is returned as both the download URL and the accompaniment URL, so getDownloadUrl and
 * getBanzouUrl only work after initData has filled mAnswer.
 */
package com.alvolio.music.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.TheHighAnswer;
import com.alvolio.music.utils.CommonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class ThehighMoChangFragment extends BaseTestingFragment<TheHighAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_thehigh_mo_chang;
    }

    @Override
    protected int getPracticeTypeConstants() {
        // The same 4 is passed to the DownloadBean below, so the two values must change together.
        return 4;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, 4);
    }

    @Override
    public void initData() {
        super.initData();
        if (StringUtils.isPerformance(mActivity.getType())) {
            // 题干是试题的场景
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, TheHighAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, TheHighAnswer.class);
        }
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.background_file;
    }

    @Override
    public void timeEnd() {
        tb_time_remaining.clearTimer();
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent submitEvent){
        super.subscribeSubmitEvent(submitEvent);
    }
}
