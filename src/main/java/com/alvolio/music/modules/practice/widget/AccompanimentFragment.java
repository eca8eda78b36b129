/*
 * Supplies the accompaniment question's parts to BaseTestingFragment: the layout, answer type 7,
 * and the background and banzou file URLs. Those URLs are read from the AccompanimentAnswer that
 * initData parses. The URL getters dereference mAnswer, so they fail with a NullPointerException
 * if called while it is still null.
 */
package com.alvolio.music.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.AccompanimentAnswer;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;

public class AccompanimentFragment extends BaseTestingFragment<AccompanimentAnswer> {

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 7;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // Uses the same 7 that getPracticeTypeConstants returns, so change both together.
        downloadBean = new DownloadBean(url, fileName, 7);
    }

    /**
     * 当前Fragment绑定的视图布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_accompaniment;
    }


    @Override
    public void initData() {
        super.initData();

        // Performance types take the answer JSON from question_answer and all others from answer,
        // both parsed through JsonUtils.
        if (StringUtils.isPerformance(mActivity.getType())) {
            mAnswer = JsonUtils.deserialize(practiceBean.question_answer , AccompanimentAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(practiceBean.answer , AccompanimentAnswer.class);
        }
    }


    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event){
        super.subscribeSubmitEvent(event);

    }

}
