/*
 * Supplies the cooperation question's parts to BaseTestingFragment: layout fragment_cooperation
 * and answer type 5. initData parses a CooperationAnswer, whose background_file and banzou_file
 * back the download and accompaniment URL getters. Those getters throw a NullPointerException if
 * called while mAnswer is still null.
 */
package com.alvolio.music.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.CooperationAnswer;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.utils.CommonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class CooperationFragment extends BaseTestingFragment<CooperationAnswer> {



    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 5;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // Tagged with 5 to match getPracticeTypeConstants, so change both together.
        downloadBean = new DownloadBean(url, fileName, 5);
    }

    /**
     * 当前Fragment绑定的视图布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation;
    }


    @Override
    public void initData() {
        super.initData();

        // Performance types parse question_answer and others parse answer, using the shared Gson
        // from CommonUtils rather than JsonUtils.
        if (StringUtils.isPerformance(mActivity.getType())) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer , CooperationAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer , CooperationAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();

    }


    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event){
        super.subscribeSubmitEvent(event);

    }

}
