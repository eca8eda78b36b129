/*
 * Base fragment for one question screen inside TestingActivity. It turns the question data into a
 * stem of text and image views and sets up extra panels for the activity type. It runs a countdown
 * TimeButton together with a spinning image, timed either to the service's MediaPlayer duration or
 * to a fixed 3000 ms. Delayed work for waiting and accompaniment playback is posted on one shared
 * Handler, and releaseRunnable cancels it on nearly every state change and on pause. Recorded
 * answers are downloaded through IPracticeDownloadPresenter, and each request's BaseTag is kept in
 * urlRequests so onDestroy can cancel it. Calls must come in order: onAttach sets mActivity,
 * initData loads practiceBean, and initView then reads practiceBean and mAnswer; mAnswer is never
 * assigned in this class, so it must be set before initView.
 */
package com.alvolio.music.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alvolio.music.common.NoDoubleClickListener;
import com.alvolio.music.common.animations.DetailsTransition;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.net.BaseTag;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.RecordTag;
import com.alvolio.music.common.views.DialogFragmentWithSingleConfirm;
import com.alvolio.music.common.views.DialogPreviewFragment;
import com.alvolio.music.common.views.FlowLayout;
import com.alvolio.music.common.views.TimeButton;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.modules.practice.beans.AccompanimentAnswer;
import com.alvolio.music.modules.practice.beans.BaseAnswer;
import com.alvolio.music.modules.practice.beans.BaseSingAnswer;
import com.alvolio.music.modules.practice.beans.DescriptionBean;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.presenter.IPracticeDownloadPresenter;
import com.alvolio.music.modules.practice.presenter.PracticeDownloadPresenterImpl;
import com.alvolio.music.modules.practice.view.IPracticeDownloadView;
import com.alvolio.music.modules.practice.widget.RepositoryActivity;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.alvolio.music.utils.Functions;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseTestingFragment<Answer extends BaseAnswer> extends BaseFragment implements TimeButton.TimeCallback, View.OnClickListener, IPracticeDownloadView , DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {

    /**
     * JP and WX are the two values currentXP switches between. They decide which of mAnswer's two
     * pictures (jp_music_pic or wx_music_pic) iv_high shows, and which one comes first in the
     * preview list.
     */
    protected static final int JP = 0;
    protected static final int WX = 1;
    protected static final int MUSIC_BANZOU = 2;
    protected static final int MUSIC_BACKGROUND = 1;
    protected boolean banzouLoaded = false;
    /**
     * Set to true by loadMp3Callback once the file reported for mAnswer's background_file exists
     * in G.APP_MUSIC.
     */
    protected volatile boolean backgroundLoaded = false;
    protected boolean isClickStart = false;
    private String typeStr = "";
    protected FlowLayout fl_introduce;
    protected ImageButton ib_replay;
    protected int index;
    protected SimpleDraweeView sdv_practice_type;
    protected ObjectAnimator operatingAnim;
    protected RadioButton rb_record;
    protected RelativeLayout rl_record;
    protected TimeButton tb_time_remaining;
    protected ImageView iv_rotate;
    protected TextView tv_practice_type;
    protected long startTime;
    protected long endTime;
    protected boolean isSelected;
    protected Functions mFunctions;
    protected PracticeBean practiceBean;
    protected Answer mAnswer;
    TextView tv_index;
    /**
     * firstEnterUI clears this after auto-starting the timer, so the auto-start happens at most
     * once per fragment instance.
     */
    protected boolean isFisrtEnter = true;
    public boolean isEntered = false;
    protected TestingActivity mTActivity;
    protected boolean isPaused = false;
    protected LinearLayout ll_toggle;
    protected LinearLayout ll_analysis;
    protected LinearLayout ll_range;
    protected LinearLayout ll_result;
    protected TextView tv_analysis;
    protected TextView tv_result;
    protected TextView tv_right_wrong;
    protected ImageView iv_arrow;
    protected ImageView iv_no_data_1;
    protected ImageView iv_no_data;
    protected TextView tv_range;
    protected LinearLayout ll_jp_exchange;
    protected ImageView iv_high;
    protected TextView tv_jp_exchange;
    /**
     * Starts at WX, which matches initContent showing wx_music_pic first when both pictures are
     * present.
     */
    protected int currentXP = WX;
    /**
     * True means the analysis panel is collapsed. Each tap on ll_toggle in onClick flips it and
     * plays the matching arrow and fade animation.
     */
    private boolean rotationFlag = true;
    protected DownloadBean downloadBean;
    /**
     * Tag of the pending recording download. initPerformance sets it before it either downloads or
     * asks for permissions, and onRequestPermissionsResult reads its url to retry. download() adds
     * it to urlRequests.
     */
    protected volatile BaseTag currTag;
    protected TextView tv_no_record;
    protected TextView tv_xiangguan;
    protected boolean isStoped = false;
    protected String sex;
    /**
     * Local file name last reported by loadMp3Callback. It is either the server-given name, when
     * that file exists, or the name taken from the URL.
     */
    protected volatile String fileName;
    protected IPracticeDownloadPresenter iPracticeDownloadPresenter;
    /**
     * Posted by waitFiveUI with the same 3000 ms delay as its countdown, so the activity's
     * waitCallback fires as the timer reaches zero.
     */
    protected Runnable waitFiveRunnable = new Runnable() {

        @Override
        public void run() {
            mTActivity.waitCallback();
        }
    };
    /**
     * Every delayed runnable in this class goes through this one Handler, so releaseRunnable and
     * waitMoment can cancel all pending steps in one place.
     */
    protected Handler mHandler = new Handler();

    /**
     * Without a MediaPlayer in the service it shows the failure text and cancels pending steps.
     * Otherwise the timer and the rotation both run for the player's duration, rounded up to a
     * whole second.
     */
    protected void initTimeAndAnimation() {
        ib_replay.setVisibility(View.GONE);
        tb_time_remaining.clearTimer();
        if (mTActivity.mTestingService.mMediaPlayer == null) {
            tb_time_remaining.setStaticText("下载失败");
            releaseRunnable();
        } else {
            long duration = ((TestingActivity) mActivity).mTestingService.mMediaPlayer.getDuration();
            // 向上取整到整秒
            long remainder = duration % 1000;
            if (remainder > 0) {
                duration += 1000 - remainder;
            }
            tb_time_remaining.setLength(duration).initText();
            tb_time_remaining.initTimer();
            operatingAnim.setDuration(duration).start();
        }
    }

    /**
     * Uses a fixed 3000 ms countdown for the first-pass, second-pass and start-exam cues. The
     * player null check still decides between the countdown and the failure text, even though the
     * length does not depend on the player.
     */
    public void initFirstAndSecondAndStartExamTimeAndAnimation() {
        ib_replay.setVisibility(View.GONE);
        tb_time_remaining.clearTimer();
        long time = 3000;
        if (mTActivity.mTestingService.mMediaPlayer == null) {
            tb_time_remaining.setStaticText("下载失败");
            releaseRunnable();
        } else {
            tb_time_remaining.setLength(time).initText();
            tb_time_remaining.initTimer();
            operatingAnim.setDuration(time).start();
        }
    }

    /**
     * Stops both the countdown and the rotation without changing the static text. The record-row
     * listeners call it before they play a recording, so the question's countdown does not keep
     * running.
     */
    protected void clearTimeAndAnimation() {
        tb_time_remaining.clearTimer();
        operatingAnim.cancel();
        operatingAnim.end();
    }

    /**
     * Does nothing in this class; it is public and non-final, so subclasses can override it.
     */
    public void resetLineMap() {

    }

    public void toBit() {
    }

    /**
     * Cancels pending steps first. If the background file is already cached under the name taken
     * from its URL, it plays it at once; otherwise it shows the wait text and has the activity
     * download it. mAnswer must be a BaseSingAnswer or the cast throws ClassCastException.
     */
    public void checkIfBackGroundFileExist() {
        waitMoment();
        BaseSingAnswer baseSingAnswer = (BaseSingAnswer) mAnswer;
        final String url = baseSingAnswer.background_file;
        File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
        if (file.exists()) {
            mTActivity.realMainAudio(StringUtils.getHttpFileName(url));
        } else {
            tb_time_remaining.setStaticText(getString(R.string.wait_moment));
            mTActivity.downloadMusic(url);
        }
    }


    /**
     * Uses getBanzouUrl() when it is non-empty and falls back to getDownloadUrl(). A cached file
     * goes to caculatorDaojishi for timed playback; a missing file is downloaded by the activity.
     * The wait text is shown in both cases.
     */
    public void checkIfBanzouFileExist() {
        waitMoment();
        tb_time_remaining.setStaticText(getString(R.string.wait_moment));
        String url;
        if (StringUtils.isEmpty(getBanzouUrl())) {
            url = getDownloadUrl();
        } else {
            url = getBanzouUrl();
        }
        File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
        if (file.exists()) {
            caculatorDaojishi(url);
        } else {
            mTActivity.downloadMusic(url);

        }
    }

    /**
     * Maps question_type to the label shown in tv_practice_type. Types 3 and 4 also depend on
     * stype. Types outside 1–11, and types 3 or 4 with an stype other than 1 or 2, leave typeStr
     * unchanged (empty at first). initData calls this before initView, which reads typeStr in
     * initContent.
     */
    public void initStr() {
        switch (practiceBean.question_type) {
            case 1:
                typeStr = "单项选择题";
                break;
            case 2:
                typeStr = "多项选择题";
                break;
            case 3:
                if (practiceBean.stype == 1) {
                    typeStr = "演唱题";
                } else if (practiceBean.stype == 2) {
                    typeStr = "判断题";
                }
                break;
            case 4:
                if (practiceBean.stype == 1) {
                    typeStr = "演唱题";
                } else if (practiceBean.stype == 2) {
                    typeStr = "连线题";
                }
                break;
            case 5:
                typeStr = "演唱题";
                break;
            case 6:
                typeStr = "演唱题";
                break;
            case 7:
                typeStr = "演唱题";
                break;
            case 8:
                typeStr = "节奏题";
                break;
            case 9:
                typeStr = "节奏题";
                break;
            case 10:
                typeStr = "判断题";
                break;
            case 11:
                typeStr = "连线题";
                break;
            default:
                break;
        }
    }

    public void descriptionAudioUI() {
        initTimeAndAnimation();
    }

    /**
     * Unlike the other cue methods, this does not check for a MediaPlayer. It always runs a 3000
     * ms countdown and schedules waitFiveRunnable at the same delay.
     */
    public void waitFiveUI() {
        ib_replay.setVisibility(View.GONE);
        tb_time_remaining.clearTimer();
        long time = 3000;
        tb_time_remaining.setLength(time).initText();
        tb_time_remaining.initTimer();
        operatingAnim.setDuration(time).start();

        mHandler.postDelayed(waitFiveRunnable, time);
    }


    public void firstPassAudioUI() {
        initFirstAndSecondAndStartExamTimeAndAnimation();
    }


    public void realMainAudioUI() {
        initTimeAndAnimation();
    }


    public void secondPassAudioUI() {
        initFirstAndSecondAndStartExamTimeAndAnimation();
    }


    public void startExamAudioUI() {
        initFirstAndSecondAndStartExamTimeAndAnimation();
    }


    /**
     * Keeps 4000 ms between the start of the countdown animation and the moment the accompaniment
     * reaches the entry point 'start' (seconds, scaled to ms). If start is 6.5 s (6500 ms),
     * playback begins now and the countdown starts after 2500 ms. If start is 1.5 s, the countdown
     * starts now and playback after 2500 ms, so the entry point is reached at 4000 ms. If start is
     * 0 or below, playback waits the full 4000 ms.
     */
    public void caculatorDaojishi(final String url) {
        double start = StringUtils.parseDouble(((BaseSingAnswer) mAnswer).start) * 1000;
        if (start > 4000) {
            double t = start - 4000;
            mHandler.postDelayed(startAnimationRunnable, (long) t);
            mTActivity.realBanzouAudio(StringUtils.getHttpFileName(url));
        } else if (start <= 0) {
            mTActivity.startCountdownAnimation();
            // The previous BanzouRunnable is removed before the field is replaced. Otherwise it
            // would still fire, and releaseRunnable, which only knows the field, could no longer
            // cancel it.
            if (realPlayBanzouRunnable != null) {
                mHandler.removeCallbacks(realPlayBanzouRunnable);
            }
            realPlayBanzouRunnable = new BanzouRunnable(url);
            mHandler.postDelayed(realPlayBanzouRunnable, 4000);
        } else {
            mTActivity.startCountdownAnimation();
            if (realPlayBanzouRunnable != null) {
                mHandler.removeCallbacks(realPlayBanzouRunnable);
            }
            realPlayBanzouRunnable = new BanzouRunnable(url);
            mHandler.postDelayed(realPlayBanzouRunnable, (long) (4000 - start));
        }
    }

    /**
     * Posted only by the start > 4000 ms branch of caculatorDaojishi, so the countdown begins
     * exactly 4000 ms before the entry point.
     */
    Runnable startAnimationRunnable = new Runnable() {

        @Override
        public void run() {
            mTActivity.startCountdownAnimation();
        }
    };
    /**
     * Holds the latest BanzouRunnable so releaseRunnable can remove it. It stays null until
     * caculatorDaojishi takes one of its two countdown-first branches.
     */
    Runnable realPlayBanzouRunnable;

    /**
     * Keeps the URL so the delayed playback can play the cached file named after it.
     */
    private class BanzouRunnable implements Runnable {

        public String url;

        public BanzouRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            mTActivity.realBanzouAudio(StringUtils.getHttpFileName(url));
        }
    }


    /**
     * Length of the sung segment in milliseconds: end minus start, both in seconds. For start
     * "2.5" and end "10" that is 7.5, which returns 7500. Non-sing answers return 0, and fractions
     * below 1 ms are cut off by the int cast.
     */
    public int getEndTime() {
        Double time = 0.0;
        if (mAnswer instanceof BaseSingAnswer) {
            time = StringUtils.parseDouble(((BaseSingAnswer) mAnswer).end) - StringUtils.parseDouble(((BaseSingAnswer) mAnswer).start);
        }
        return (int) (time * 1000);
    }

    public void startExamAndWaitUI() {
        ib_replay.setVisibility(View.GONE);
        tb_time_remaining.clearTimer();
    }


    /**
     * Ends the rotation and switches the timer to the done text while showing the replay button
     * again.
     */
    public void endExamUI() {
        operatingAnim.end();
        tb_time_remaining.setStaticText(R.string.play_done);
        ib_replay.setVisibility(View.VISIBLE);
    }

    /**
     * Set by the replay button and by isClickedReplay(boolean). In performance mode, the
     * record-row click uses it to decide whether to show the done text.
     */
    protected boolean isClickedReplay = false;

    public void isClickedReplay(boolean flag) {
        isClickedReplay = flag;
    }

    /**
     * Cancels pending steps, resets the UI through pauseUI, and then runs the subclass hook, in
     * that order.
     */
    public void releaseHandler() {
        releaseRunnable();
        pauseUI();
        doSomethingAfaterLeaveBySubClass();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * In performance mode (StringUtils.isPerformance on the activity type) the replay button
     * becomes a play button with waiting text. In every other mode it is hidden and the done text
     * is shown. Record state is then reset through the overridable hooks.
     */
    public void pauseUI() {
        releaseRunnable();
        if (mActivity != null && StringUtils.isPerformance(mActivity.getType())) {
            ib_replay.setVisibility(View.VISIBLE);
            tb_time_remaining.setStaticText("等待播放");
            ib_replay.setImageResource(R.mipmap.icon_play_performance);
        } else {
            ib_replay.setVisibility(View.GONE);
            tb_time_remaining.setStaticText(R.string.play_done);
        }
        operatingAnim.cancel();
        operatingAnim.end();
        resetRecycleViewItemStatus();
        resetSubClassStatus();
    }


    public void resetRecycleViewItemStatus() {

    }


    public void performanceDoneUI() {
        ib_replay.setVisibility(View.VISIBLE);
        tb_time_remaining.setStaticText(R.string.play_done);
    }

    public void recordAudioDoneUI() {
        rb_record.setChecked(false);
    }


    /**
     * Only failures of URLs this question needs change the UI: background or accompaniment for an
     * AccompanimentAnswer, background only for another BaseSingAnswer. Any other URL, or any other
     * answer type, is ignored.
     */
    public void downloadFailUI(String url) {
        boolean downloadFailed = false;
        if (mAnswer instanceof AccompanimentAnswer) {
            AccompanimentAnswer accompanimentAnswer = (AccompanimentAnswer) mAnswer;
            if (url.equals(accompanimentAnswer.background_file) || url.equals(accompanimentAnswer.banzou_file)) {
                downloadFailed = true;
            }
        } else if (mAnswer instanceof BaseSingAnswer) {
            BaseSingAnswer singAnswer = (BaseSingAnswer) mAnswer;
            if (url.equals(singAnswer.background_file)) {
                downloadFailed = true;
            }
        }
        if (downloadFailed) {
            releaseRunnable();
            tb_time_remaining.setStaticText("下载失败");
        }
    }

    public void startBitAnimation() {
        initTimeAndAnimation();
    }

    /**
     * Releases playback through the activity and clears every record indicator, the same reset the
     * replay button performs.
     */
    public void clickFinish() {
        mTActivity.realseMediaPlayer();
        resetRecycleViewItemStatus();
        rb_record.setChecked(false);
    }

    public void setFunctions(Functions functions) {
        mFunctions = functions;
    }

    /**
     * Returns null in this class.
     */
    public ImageView getNewSharedElement(int position) {
        return null;
    }

    /**
     * On API 21 and above, holds back the activity's enter transition. The position arguments are
     * not used here.
     */
    public void rennter(int startPosition, int currentPosition) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().postponeEnterTransition();
        }
    }

    /**
     * Registers this fragment with the activity under index, so the index must be set (newInstance
     * does it) before the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.setFunctionsForFragment(this, index);
        }
    }

    protected abstract int getPracticeTypeConstants();

    /**
     * practiceBean comes from the "data" argument that newInstance stores. sex is read from the
     * static login response, which must already be filled in.
     */
    @Override
    public void initData() {
        mTActivity = (TestingActivity) mActivity;
        iPracticeDownloadPresenter = new PracticeDownloadPresenterImpl(this);
        practiceBean = getArguments().getParcelable("data");
        sex = BaseApplication.sStudentLoginResponse.data.student.sex;
        initStr();
    }

    /**
     * Configures the instance passed in rather than creating one, and returns that same object.
     */
    public static BaseTestingFragment newInstance(BaseTestingFragment baseTestingFragment, PracticeBean data, int id) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        baseTestingFragment.setArguments(args);
        baseTestingFragment.setIndex(id);
        return baseTestingFragment;
    }

    /**
     * Finds the views and builds the stem, then branches on the activity type. Type 1 is practice
     * (which delegates to simulation), 2 is simulation, 3 falls through to 4 (library), and 5
     * falls through to 1001 (performance). Any other type gets no extra setup.
     */
    @Override
    public void initView() {
        tv_xiangguan = (TextView) rootView.findViewById(R.id.tv_xiangguan);
        sdv_practice_type = (SimpleDraweeView) rootView.findViewById(R.id.sdv_practice_type);
        ib_replay = (ImageButton) rootView.findViewById(R.id.ib_replay);
        ll_analysis = (LinearLayout) rootView.findViewById(R.id.ll_analysis);
        iv_arrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
        ll_range = (LinearLayout) rootView.findViewById(R.id.ll_range);
        ll_result = (LinearLayout) rootView.findViewById(R.id.ll_result);
        ll_toggle = (LinearLayout) rootView.findViewById(R.id.ll_toggle);
        tv_right_wrong = (TextView) rootView.findViewById(R.id.tv_right_wrong);
        tv_result = (TextView) rootView.findViewById(R.id.tv_result);
        iv_no_data_1 = (ImageView) rootView.findViewById(R.id.iv_no_data_1);
        tv_range = (TextView) rootView.findViewById(R.id.tv_range);
        iv_no_data = (ImageView) rootView.findViewById(R.id.iv_no_data);
        tv_analysis = (TextView) rootView.findViewById(R.id.tv_analysis);
        iv_high = (ImageView) rootView.findViewById(R.id.iv_high);
        ll_jp_exchange = (LinearLayout) rootView.findViewById(R.id.ll_jp_exchange);
        tv_jp_exchange = (TextView) rootView.findViewById(R.id.tv_jp_exchange);
        tb_time_remaining = (TimeButton) rootView.findViewById(R.id.tb_time_remaining);
        iv_rotate = (ImageView) rootView.findViewById(R.id.iv_rotate);
        tv_practice_type = (TextView) rootView.findViewById(R.id.tv_practice_type);
        fl_introduce = (FlowLayout) rootView.findViewById(R.id.fl_introduce);
        tv_index = (TextView) rootView.findViewById(R.id.tv_index);
        rl_record = (RelativeLayout) rootView.findViewById(R.id.rl_record);
        rb_record = (RadioButton) rootView.findViewById(R.id.rb_record);
        tv_no_record = (TextView) rootView.findViewById(R.id.tv_no_record);
        initContent();
        switch (mActivity.getType()) {
            case 1:
                initPractice();
                break;
            case 2:
                initSimulation();
                break;
            case 3:

            case 4:
                initLibrary();
                break;
            case 5:

            case 1001:
                initPerformance();
                break;


        }
    }

    /**
     * 初始化单独练习时专用的组件及数据
     */
    protected void initPractice() {
        // Practice mode currently gets the same setup as simulation.
        initSimulation();
    }

    /**
     * 初始化模拟考试时专用的组件及数据
     */
    protected void initSimulation() {

    }


    /**
     * 初始化题库时专用的组件及数据
     */
    protected void initLibrary() {
        // In the library, the analysis panel starts collapsed behind ll_toggle and the result row
        // stays hidden.
        ll_analysis.setVisibility(View.VISIBLE);
        iv_arrow.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.GONE);
        ll_toggle.setOnClickListener(this);
    }

    /**
     * Shows answer range, analysis and result, with a placeholder image wherever the text is
     * empty. Sing and rhythm questions show a score here, and sing questions also get playback of
     * the uploaded recording. All other question types are set up by the subclass.
     */
    private void initPerformance() {
        ll_analysis.setVisibility(View.VISIBLE);
        ll_range.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(practiceBean.answer_range)) {
            iv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_range.setText(practiceBean.answer_range);//答题范围
        }
        if (StringUtils.isEmpty(practiceBean.answer_parse)) {
            iv_no_data_1.setVisibility(View.VISIBLE);
        } else {
            tv_analysis.setText(practiceBean.answer_parse);//解析
        }
        tb_time_remaining.setStaticText("等待播放");
        ib_replay.setImageResource(R.mipmap.icon_play_performance);
        ib_replay.setVisibility(View.VISIBLE);
        if (StringUtils.isSing(practiceBean) || StringUtils.isRhythm(practiceBean.question_type)) {
            if (StringUtils.isSing(practiceBean)) {
                // Only a URL in upload_answer counts as a recording; otherwise the "no recording"
                // label replaces the radio button.
                if (StringUtils.isUrl(practiceBean.upload_answer)) {
                    rl_record.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.GONE);
                    rb_record.setVisibility(View.VISIBLE);
                    final String url = practiceBean.upload_answer;
                    File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                    // An uncached recording disables the row until downloadMp3Callback enables it
                    // again for this URL. On Android M and above both storage permissions must be
                    // granted, or a request with code 1002 is made instead.
                    if (!file.exists()) {
                        rl_record.setEnabled(false);
                        currTag = new RecordTag(url);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                download(url);
                            } else {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                            }
                        } else {
                            download(url);
                        }
                    }
                    // The player is always released first, so tapping a checked radio only
                    // unchecks it and stops playback. Tapping an unchecked one stops the
                    // question's countdown and plays the cached recording.
                    rl_record.setOnClickListener(new NoDoubleClickListener() {

                        @Override
                        public void onNoDoubleClick(View v) {
                            mTActivity.mTestingService.releaseMediaPlayer();
                            //如果该条记录被monitor了，停止它
                            if (rb_record.isChecked()) {
                                rb_record.setChecked(false);
                            } else {
                                rb_record.setChecked(true);
                                releaseRunnable();
                                //停止动画和计时
                                clearTimeAndAnimation();
                                if (isClickedReplay) {
                                    tb_time_remaining.setStaticText(R.string.play_done);
                                }
                                //重新显示重播按钮
                                ib_replay.setVisibility(View.VISIBLE);
                                mTActivity.realRecordAudio(StringUtils.getHttpFileName(practiceBean.upload_answer));
                            }
                        }
                    });
                } else {
                    rl_record.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.VISIBLE);
                    rb_record.setVisibility(View.GONE);
                }
            }

            tv_right_wrong.setVisibility(View.GONE);
            tv_result.setVisibility(View.VISIBLE);
            // real_score is parsed and rounded, so "87.6" shows 88. A non-numeric value makes
            // Float.parseFloat throw. Without a score, the accuracy percentage is shown.
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                float f = Float.parseFloat(practiceBean.real_score);
                tv_result.setText(Math.round(f) + "分");//分数
            } else {
                tv_result.setText("正确率:  " + practiceBean.accuracy + "%");//分数
            }
        } else {
            initPerformanceBySubClass();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1002 is the request code used in initPerformance. It retries the download for the tag
        // stored before the request.
        if (requestCode == 1002) {
            download(currTag.url);
        }
    }

    protected abstract void initPerformanceBySubClass();


    /**
     * Only ll_toggle is handled. Expanding turns the arrow 0→180 and fades in the placeholder,
     * then shows either the placeholder or the analysis text. Collapsing turns it -180→0, fades
     * out, and then hides both.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toggle:
                if (rotationFlag) {
                    ObjectAnimator.ofFloat(iv_arrow, "rotation", 0.0f, 180f).setDuration(200).start();
                    rotationFlag = false;
                    Animator alphaAnim = ObjectAnimator.ofFloat(iv_no_data_1, "alpha", 0f, 1f).setDuration(500);
                    alphaAnim.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (StringUtils.isEmpty(practiceBean.answer_parse)) {
                                iv_no_data_1.setVisibility(View.VISIBLE);
                                tv_analysis.setVisibility(View.GONE);
                            } else {
                                tv_analysis.setVisibility(View.VISIBLE);
                                tv_analysis.setText(practiceBean.answer_parse);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
                    alphaAnim.start();
                } else {
                    ObjectAnimator.ofFloat(iv_arrow, "rotation", -180f, 0f).setDuration(200).start();
                    rotationFlag = true;
                    Animator alphaAnim = ObjectAnimator.ofFloat(iv_no_data_1, "alpha", 1f, 0f).setDuration(500);
                    alphaAnim.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            iv_no_data_1.setVisibility(View.GONE);
                            tv_analysis.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
                    alphaAnim.start();
                }
                break;

        }
    }

    /**
     * Sets this fragment as the TimeButton callback and wires the replay, related-article, picture
     * and exchange controls. ll_jp_exchange is checked for null because findViewById returns null
     * when the layout has no such id.
     */
    @Override
    public void initEvent() {
        tb_time_remaining.setTimeCallback(this);
        ib_replay.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                isClickedReplay = true;
                ib_replay.setVisibility(View.GONE);
                mTActivity.realseMediaPlayer();
                resetRecycleViewItemStatus();
                rb_record.setChecked(false);
                mTActivity.setCurrStateReplay();
            }
        });
        tv_xiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("qid", practiceBean.qid);
                toActivity(RepositoryActivity.class, bundle);
            }
        });
        iv_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jpOrWxPreview();
            }
        });
        if (ll_jp_exchange != null) {
            ll_jp_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label changes at once. The picture is swapped and currentXP flipped in
                    // onAnimationStart, while alpha is still 0, and then the new picture fades in
                    // over 2000 ms.
                    final ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_high, "alpha", 0f, 1f).setDuration(2000);
                    if (currentXP == WX) {
                        tv_jp_exchange.setText(R.string.exchange_wx);
                    } else if (currentXP == JP) {
                        tv_jp_exchange.setText(R.string.exchange_jp);
                    }
                    alpha.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (currentXP == WX) {
                                ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.jp_music_pic, iv_high);
                                currentXP = JP;
                            } else if (currentXP == JP) {
                                currentXP = WX;
                                ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.wx_music_pic, iv_high);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
                    alpha.start();
                }
            });
        }
    }

    /**
     * Puts the picture now on screen first and the other second, skipping empty ones, and opens
     * the preview at index 0 so it starts on what is shown.
     */
    private void jpOrWxPreview() {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (currentXP == WX) {
            if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
                imageUrls.add(mAnswer.wx_music_pic);
            }
            if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
                imageUrls.add(mAnswer.jp_music_pic);
            }
        } else if (currentXP == JP) {
            if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
                imageUrls.add(mAnswer.jp_music_pic);
            }
            if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
                imageUrls.add(mAnswer.wx_music_pic);
            }
        }
        showPreviewDialog(iv_high, imageUrls, 0);
    }

    /**
     * operatingAnim is created here, so every method that starts or ends it needs initView to have
     * run. The shown question number is index + 1.
     */
    private void initContent() {
        switch (practiceBean.stype) {
            case 1:
                sdv_practice_type.getHierarchy().setPlaceholderImage(R.mipmap.icon_music_practice_type);
                break;
            case 2:
                sdv_practice_type.getHierarchy().setPlaceholderImage(R.mipmap.icon_painting_practice_type);
                break;
            default:

                break;
        }

        tb_time_remaining.setTimebefore("剩余");
        tb_time_remaining.setTimeafter("s");
        operatingAnim = ObjectAnimator.ofFloat(iv_rotate, "rotation", 0.0f, 359f);
        tv_practice_type.setText(typeStr);
        //把题干中的文字和图片逐个加入布局
        ArrayList<DescriptionBean> content = analysisContent();
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        tv_index.setText((getIndex() + 1) + ".");
        for (int i = 0; i < content.size(); i++) {
            switch (content.get(i).type) {
                case DescriptionBean.TV:
                    TextView tv = (TextView) mInflater.inflate(R.layout.practice_description_tv, fl_introduce, false);
                    tv.setText(content.get(i).content);
                    fl_introduce.addView(tv);
                    break;
                case DescriptionBean.IV:
                    final ImageView imageView = (ImageView) mInflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    fl_introduce.addView(imageView);
                    final String url = content.get(i).content;
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, url, imageView);
                    // Every stem image and iv_high share the transition name "image0" and the tag
                    // "tag0". showPreviewDialog reads that name to register the shared element.
                    ViewCompat.setTransitionName(imageView, "image0");
                    imageView.setTag("tag0");
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add(url);
                            showPreviewDialog(imageView, imageUrls, 0);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        // The exchange row only makes sense when both pictures exist. iv_high prefers the WX
        // picture, which matches the initial value of currentXP.
        if (   (StringUtils.isEmpty(mAnswer.jp_music_pic) || StringUtils.isEmpty(mAnswer.wx_music_pic)) && ll_jp_exchange != null) {
            ll_jp_exchange.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mAnswer.wx_music_pic)) {
            iv_high.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.wx_music_pic, iv_high);
        } else if (!StringUtils.isEmpty(mAnswer.jp_music_pic)) {
            iv_high.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayWxJpByGlide(mActivity, mAnswer.jp_music_pic, iv_high);
        }
        ViewCompat.setTransitionName(iv_high, "image0");
        iv_high.setTag("tag0");
        // Only the exact string "1" shows the related-article link.
        if ("1".equals(practiceBean.knowledge_article)) {
            tv_xiangguan.setVisibility(View.VISIBLE);
        } else {
            tv_xiangguan.setVisibility(View.GONE);
        }
    }

    /**
     * 分析题干里的文字和图片问题
     */
    private ArrayList<DescriptionBean> analysisContent() {
        String res = practiceBean.content;
        // The outer pattern needs the URL wrapped exactly in <img></img>. The second pattern then
        // pulls the bare URL out of that match, so each tag yields one IV entry.
        String regStr = "<img>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</img>";
        String reg = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        Pattern imgPattern = Pattern.compile(regStr);
        Pattern urlPattern = Pattern.compile(reg);
        Matcher matcher = imgPattern.matcher(res);
        ArrayList<DescriptionBean> strs = new ArrayList<>();
        int start = 0;
        while (matcher.find()) {
            String textBefore = res.substring(start, matcher.start());
            if (!StringUtils.isEmpty(textBefore)) {
                strs.add(new DescriptionBean(DescriptionBean.TV, textBefore));
            }
            start = matcher.end();
            String matchedText = matcher.group();
            Matcher urlMatcher = urlPattern.matcher(matchedText);
            if (urlMatcher.find()) {
                strs.add(new DescriptionBean(DescriptionBean.IV, urlMatcher.group()));
            }
        }
        // Text after the last tag is added here. With no tags at all, start stays 0 and non-empty
        // content becomes one TV. The size check below therefore only triggers for empty content,
        // which gives a single empty TV.
        if (start < res.length()) {
            strs.add(new DescriptionBean(DescriptionBean.TV, res.substring(start, res.length())));
        }
        if (strs.size() == 0) {
            strs.add(new DescriptionBean(DescriptionBean.TV, res));
        }
        return strs;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public Answer getAnswer() {
        return mAnswer;
    }

    /**
     * Auto-starts the timer only for the first question (index 0), only on its first entry,
     * outside performance mode, and only after the "isfirstpractice" preference has been set to
     * false (its default, true, blocks it).
     */
    public void firstEnterUI(int type) {
        boolean needTu = BaseApplication.getPreferences().getBoolean("isfirstpractice", true);
        if (index == 0 && isFisrtEnter && !StringUtils.isPerformance(type) && !needTu) {
            initTimeAndAnimation();
            isFisrtEnter = false;
        }
    }

    /**
     * Removes the wait, countdown and accompaniment runnables, so a step scheduled for an earlier
     * state cannot fire after the UI has moved on.
     */
    protected void releaseRunnable() {
        mHandler.removeCallbacks(waitFiveRunnable);
        mHandler.removeCallbacks(startAnimationRunnable);
        mHandler.removeCallbacks(realPlayBanzouRunnable);
    }

    protected void doSomethingAfaterLeaveBySubClass() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        isStoped = false;
    }

    /**
     * Cancels scheduled steps and closes an open image preview, so neither survives into the
     * paused state.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        releaseRunnable();
        if (mDialogPreviewFragment != null && mDialogPreviewFragment.isVisible()) {
            mDialogPreviewFragment.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTags();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止播放
        stopMusicAndAnimator();
        isStoped = true;
    }

    /**
     * Cancels each tracked download through the presenter. The cancel listener deletes the cached
     * file unless its tag reports that the download finished.
     */
    private void cancelTags() {
        int count = urlRequests.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                iPracticeDownloadPresenter.cancleTag(new OkHttpNetCenter.OnTagCalcelListener() {

                    @Override
                    public void onTagCalcel(Object tag) {
                        deleteDownloadedFile((BaseTag) tag);
                    }
                }, urlRequests.get(i));
            }
        }
    }

    protected void stopMusicAndAnimator() {
        tb_time_remaining.setStaticText(R.string.play_done);
        operatingAnim.end();
        releaseRunnable();
    }

    /**
     * Enables the record row again once the uploaded-answer download completes. Other URLs leave
     * it unchanged.
     */
    @Override
    public void downloadMp3Callback(String url, Object tag) {
        BaseTag urlTag2 = (BaseTag) tag;
        if (urlTag2.url.equals(practiceBean.upload_answer)) {
            rl_record.setEnabled(true);
        }
    }

    /**
     * Logs the tag and removes the incomplete file. The failure text appears only when the failed
     * URL is the sing answer's background file.
     */
    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        BaseTag t = (BaseTag) tag;
        MyLogUtil.e("BaseTestingFragment", t.toString());
        deleteDownloadedFile(t);
        if (mAnswer instanceof BaseSingAnswer) {
            BaseSingAnswer baseSingAnswer = (BaseSingAnswer) mAnswer;
            if (baseSingAnswer.background_file.equals(t.url)) {
                tb_time_remaining.setStaticText("下载失败");
            }
        }
    }

    /**
     * Completed downloads are kept; only a tag with isDownloaded false has its cached file
     * deleted.
     */
    private void deleteDownloadedFile(BaseTag t) {
        if (!t.isDownloaded) {
            File file = new File(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(t.url));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * If the reported file name exists in the cache, it is used, and a tag equal to the background
     * URL sets backgroundLoaded. Otherwise the name is taken from the URL. The field and the
     * parameter point to the same object here, so both writes set one fileName.
     */
    @Override
    public void loadMp3Callback(DownloadBean downloadBean, String tag) {
        this.downloadBean = downloadBean;
        if (!StringUtils.isEmpty(downloadBean.fileName) && new File(G.APP_MUSIC + File.separator + downloadBean.fileName).exists()) {
            fileName = downloadBean.fileName;
            BaseSingAnswer answer = (BaseSingAnswer) mAnswer;
            if (tag.equals(answer.background_file)) {
                backgroundLoaded = true;
            }
        } else {
            fileName = StringUtils.getHttpFileName(downloadBean.url);
            this.downloadBean.fileName = fileName;
            downloadBean.fileName = fileName;
        }
    }

    protected abstract void generateDownloadBean(String tag);

    protected List<BaseTag> urlRequests = new ArrayList<>();

    /**
     * currTag must be set before this is called. Adding it to urlRequests lets cancelTags cancel
     * it when the fragment is destroyed.
     */
    protected void download(String url) {
        urlRequests.add(currTag);
        iPracticeDownloadPresenter.downloadMp3New(url, currTag);
    }

    @Override
    public void timeGo(long time) {
    }

    @Override
    public void timeStart() {
    }

    /**
     * Clears the finished timer, then after 500 ms tells the activity it may pause again.
     */
    @Override
    public void timeEnd() {
        tb_time_remaining.clearTimer();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ((TestingActivity) mActivity).canPause(true);

            }
        }, 500);

    }

    public void resetSubClassStatus() {
        rb_record.setChecked(false);
    }

    /**
     * Null data shows a retry toast. Single-choice and ligature questions are right only at a
     * score of exactly 100, shown green, otherwise orange with the result. Other questions show
     * the score as accuracy. In activity types 3 and 4, sing questions get a record row that plays
     * event.fileName.
     */
    protected void subscribeSubmitEvent(final SubmitEvent event) {
        ll_analysis.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.VISIBLE);
        if (event.data != null) {
            if (StringUtils.isSingleFragment(practiceBean) || StringUtils.isLigature(practiceBean)) {
                if (event.data.score == 100) {
                    tv_right_wrong.setText("正确");
                    tv_right_wrong.setTextColor(getResources().getColor(R.color.green));
                    tv_result.setVisibility(View.GONE);
                } else {
                    tv_right_wrong.setText("错误");
                    tv_right_wrong.setTextColor(getResources().getColor(R.color.orange));
                    tv_result.setVisibility(View.VISIBLE);
                }
            } else {
                tv_right_wrong.setVisibility(View.GONE);
                tv_result.setVisibility(View.VISIBLE);
                tv_result.setText("正确率:  " + event.data.score + "%");
                if ((mTActivity.getType() == 4 || mTActivity.getType() == 3) && StringUtils.isSing(practiceBean)) {
                    rl_record.setVisibility(View.VISIBLE);
                    tv_no_record.setVisibility(View.GONE);
                    rb_record.setVisibility(View.VISIBLE);
                    rl_record.setOnClickListener(new NoDoubleClickListener() {

                        @Override
                        public void onNoDoubleClick(View v) {
                            // Unlike the row in initPerformance, this also clears the activity's
                            // pending callbacks and always shows the done text before playing.
                            mTActivity.mTestingService.releaseMediaPlayer();
                            mTActivity.removeCallbacksAndMessages();
                            //如果该条记录被monitor了，停止它
                            if (rb_record.isChecked()) {
                                rb_record.setChecked(false);
                            } else {
                                rb_record.setChecked(true);
                                releaseRunnable();
                                tb_time_remaining.setStaticText(R.string.play_done);
                                clearTimeAndAnimation();
                                //重新显示重播按钮
                                ib_replay.setVisibility(View.VISIBLE);
                                mTActivity.collectionErrorClickRecord();
                                mTActivity.realRecordAudio(event.fileName);
                            }
                        }
                    });
                }
            }
        } else {
            showToast("请重试");
        }
    }

    /**
     * Turns off the headset reminder for the whole app through the static BaseApplication flag,
     * then closes the dialog.
     */
    @Override
    public void onConfirmClick(String tag) {
        BaseApplication.isNeedRemindHeadset = false;
        dialogFragmentWithSingleConfirm.dismiss();
    }

    private DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    private DialogPreviewFragment mDialogPreviewFragment;

    /**
     * Removes any earlier preview before adding a new one. On API 21 and above it uses
     * shared-element and fade transitions. The preview is added under a random 5-character tag and
     * on the back stack, and commitAllowingStateLoss lets the commit go through even after state
     * has been saved.
     */
    protected void showPreviewDialog(ImageView sharedImageView, ArrayList<String> imageUrls, int index) {
        if (mDialogPreviewFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mDialogPreviewFragment).commit();
        }
        mDialogPreviewFragment = DialogPreviewFragment.newInstance(imageUrls, index);
        if (Build.VERSION.SDK_INT >= 21) {
            mDialogPreviewFragment.setSharedElementEnterTransition(new DetailsTransition());
            mDialogPreviewFragment.setEnterTransition(new Fade());
            setExitTransition(new Fade());
            mDialogPreviewFragment.setSharedElementReturnTransition(new DetailsTransition());
        }
        getChildFragmentManager().beginTransaction().addSharedElement(sharedImageView, ViewCompat.getTransitionName(sharedImageView)).add(mDialogPreviewFragment, StringUtils.randomStr(5)).addToBackStack(null).commitAllowingStateLoss();
    }

    abstract protected String getDownloadUrl();

    abstract protected String getBanzouUrl();

    /**
     * Cancels every pending step before a file check, so only the result of that check decides
     * what plays next.
     */
    public void waitMoment() {
        releaseRunnable();
    }
}
