/*
 * Runs one rhythm question of practice type 9 in a testing activity, with the same flow as the
 * type-8 rhythm fragment. initData parses the answer JSON, and toBit stops playback, the timer and
 * the animation. toBit then starts the rhythm step or triggers a download, depending on whether
 * the background file is already stored locally. Here a JSON syntax error is logged instead of
 * thrown, and no download bean is built while mAnswer is null.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.event.functionEvent.RhythmFinishEvent;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.RhythmMonicaAnswer;
import com.alvolio.music.utils.JsonUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;

public class RhythmMonicaFragment extends BaseTestingFragment<RhythmMonicaAnswer> {

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 9;
    }

    @Override
    protected String getDownloadUrl() {
        // Reads mAnswer directly, so it relies on initData having parsed an answer.
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String src_url) {
        // With no parsed answer, downloadBean keeps whatever value it already had.
        if (mAnswer != null) {
            downloadBean = new DownloadBean(src_url, fileName, mAnswer.rhythm_file, mAnswer.bpm, 9);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rhythm_monica;
    }

    @Override
    public void initData() {
        super.initData();
        // A JsonSyntaxException is caught and logged, so mAnswer keeps its previous value instead
        // of the exception leaving initData.
        try {
            if (StringUtils.isPerformance(mActivity.getType())) {
                this.mAnswer = JsonUtils.deserialize(practiceBean.question_answer, RhythmMonicaAnswer.class);
            } else {
                this.mAnswer = JsonUtils.deserialize(practiceBean.answer, RhythmMonicaAnswer.class);
            }
        } catch (JsonSyntaxException e) {
            MyLogUtil.e(TAG, "initData: \n解析报错");
        }

    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    public void toBit() {
        mTActivity.realseMediaPlayer();
        tb_time_remaining.clearTimer();
        operatingAnim.end();
        releaseRunnable();
        checkIfFileExist();
    }

    private void checkIfFileExist() {
        String src_url = mAnswer.background_file;
        // The path is the music folder plus the file name from the URL, and its existence chooses
        // between starting now and downloading first.
        File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(src_url));
        if (file.exists()) {
            mTActivity.canPause(false);
            tb_time_remaining.setStaticText("答题中...");
            realToBit();
        } else {
            mTActivity.canPause(true);
            waitMoment();
            tb_time_remaining.setStaticText(getString(R.string.wait_moment));
            mTActivity.setCurrStateBit();
            mTActivity.downloadMusic(src_url);
        }
    }

    private void realToBit() {
        Bundle bundle = new Bundle();
        // The "flag" array order is background file, rhythm file, then bpm.
        bundle.putStringArray("flag", new String[]{mAnswer.background_file, mAnswer.rhythm_file, mAnswer.bpm});
        bundle.putInt("index", getIndex());
        bundle.putInt("type", practiceBean.question_type);
        // Integer.parseInt throws NumberFormatException if the practice id is not a decimal
        // integer.
        bundle.putInt("id", Integer.parseInt(practiceBean.id));
        mTActivity.realToBit(bundle);
    }

    @Subscribe
    public void subscribeRhythmFinishEvent(RhythmFinishEvent event) {
        // Only the fragment whose index matches the finished event shows the replay button.
        if (event.index == index) {
            ib_replay.setVisibility(View.VISIBLE);
            tb_time_remaining.setStaticText("播放结束");
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
