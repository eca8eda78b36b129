/*
 * Runs a question session on a paging view of question fragments: it flattens grouped question
 * data into one ordered list, plays spoken prompts and question audio through the bound
 * TestingService, records sung answers, uploads each recording under its question index and then
 * opens ScantronActivity. Playback is a state machine: currState names the running step,
 * completion listeners turn it into a *_DONE message, and mHandler starts the next step. currItem,
 * currState, canPlayAudio, the pause and finish flags and mUploadList are shared by that chain,
 * the page listener, the upload callbacks and the dialogs. Nothing plays until onServiceConnected
 * supplies mTestingService.
 */
package com.alvolio.music.modules.practice.widget;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.edu.zafu.coreprogress.listener.impl.UIProgressListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.paolorotolo.appintro.LastPageSwipeLeftCallback;
import com.squareup.otto.Subscribe;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.animations.DepthPageTransformer;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.enums.ComeInType;
import com.alvolio.music.common.net.BaseTag;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.common.net.SingTag;
import com.alvolio.music.common.net.upload.UploadPresenterImpl;
import com.alvolio.music.common.service.TestingService;
import com.alvolio.music.common.views.DialogFragmentWithConfirm;
import com.alvolio.music.common.views.DialogFragmentWithSingleConfirm;
import com.alvolio.music.common.views.DialogPreviewFragment;
import com.alvolio.music.common.views.DialogScantroFragment;
import com.alvolio.music.common.views.TestingViewPager;
import com.alvolio.music.common.views.TimeTextView;
import com.alvolio.music.common.views.VoiceLineView;
import com.alvolio.music.event.CollectionEvent;
import com.alvolio.music.event.LineDrawEvent;
import com.alvolio.music.event.OptionSelectedEvent;
import com.alvolio.music.event.PreviewEevnt;
import com.alvolio.music.event.RemovePracticeEvent;
import com.alvolio.music.event.RhythmDataEvent;
import com.alvolio.music.event.RhythmEvent;
import com.alvolio.music.event.SubmitEvent;
import com.alvolio.music.event.functionEvent.RhythmFinishEvent;
import com.alvolio.music.interfaces.IUploadPresenter;
import com.alvolio.music.interfaces.IUploadView;
import com.alvolio.music.interfaces.OnClickCancleListener;
import com.alvolio.music.interfaces.OnClickOkListener;
import com.alvolio.music.modules.myLibrary.vo.request.SingleTestResultRequest;
import com.alvolio.music.modules.myLibrary.vo.response.SingleTestResultResponse;
import com.alvolio.music.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.alvolio.music.modules.practice.adapter.PracticeFragmentPagerAdapter;
import com.alvolio.music.modules.practice.beans.DownloadBean;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.presenter.IPracticeDownloadPresenter;
import com.alvolio.music.modules.practice.presenter.ITestingPresenter;
import com.alvolio.music.modules.practice.presenter.PracticeDownloadPresenterImpl;
import com.alvolio.music.modules.practice.presenter.TestingPresenterImpl;
import com.alvolio.music.modules.practice.view.IPracticeDownloadView;
import com.alvolio.music.modules.practice.view.ITestingView;
import com.alvolio.music.modules.practice.vo.request.CollectionRequest;
import com.alvolio.music.modules.practice.vo.request.DelErrorQuestionRequest;
import com.alvolio.music.modules.practice.vo.response.CollectionResponse;
import com.alvolio.music.modules.practice.vo.response.DelErrorQuestionResponse;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.utils.DialogHelp;
import com.alvolio.music.utils.Functions;
import com.alvolio.music.utils.HomeWatcherUtil;
import com.alvolio.music.utils.MediaUtils;
import com.alvolio.music.utils.StringUtils;
import com.alvolio.music.utils.audio.AudioRecordFunc;
import com.alvolio.music.vo.UploadPhotoResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TestingActivity extends StudentBaseActivity implements IUploadView,
        OnClickCancleListener, OnClickOkListener, ITestingView, View.OnClickListener,
        LastPageSwipeLeftCallback, MyToolBar.OnBackNavigationIconClickListener, IPracticeDownloadView, TutorialFragment.OnTutorialClickListener, DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {
    /**
     * Stop types handed to stopRecord, which passes them on to AudioRecordFunc. Any non-zero
     * value, including these two, also switches the bottom bar to its finished, disabled look. A
     * value of 0 stops the recorder without touching the UI.
     */
    public static final int STOP_DONE = 1;
    public static final int STOP_NOT_DONE = 2;

    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_STOP = 3;
    public static final int STATUS_DESTROY = 4;

    /**
     * Each step code has a *_DONE twin made by appending a 1, so 41 becomes 411. Step codes are
     * only assigned to or compared with currState, and DONE codes only travel as mHandler message
     * codes. STATE_PERFORMANCE (111) has the same value as STATE_DESCRIPTION_DONE. That only works
     * while the two stay in separate switches, because putting both in one switch would give a
     * duplicate case label.
     */
    public static final int STATE_DESCRIPTION = 11;
    public static final int STATE_DESCRIPTION_DONE = 111;
    public static final int STATE_FISRT = 21;
    public static final int STATE_FISRT_DONE = 211;
    public static final int STATE_SENCON = 31;
    public static final int STATE_SENCON_DONE = 311;
    public static final int STATE_MAIN = 41;
    public static final int STATE_MAIN_DONE = 411;
    public static final int STATE_REPLAY = 61;
    public static final int STATE_REPLAY_DONE = 611;
    public static final int STATE_BANZOU = 51;
    public static final int STATE_BANZOU_DONE = 511;
    public static final int STATE_START_EXAM = 71;
    public static final int STATE_START_EXAM_DONE = 711;
    public static final int STATE_SINGLE_BG = 81;
    public static final int STATE_SINGLE_BG_DONE = 811;
    public static final int STATE_WAIT_FIVE = 91;
    public static final int STATE_WAIT_FIVE_DONE = 911;
    public static final int STATE_ITEM = 101;
    public static final int STATE_ITEM_DONE = 1011;
    public static final int STATE_BIT = 121;
    public static final int STATE_BIT_DONE = 1211;
    public static final int STATE_SINGLE_CLICK_REPLAY = 131;
    public static final int STATE_SINGLE_CLICK_REPLAY_DONE = 1311;
    public static final int STATE_NOT_SINGLE_CLICK_REPLAY = 141;
    public static final int STATE_NOT_SINGLE_CLICK_REPLAY_DONE = 1411;
    public static final int STATE_CLICK_PERFORMANCE_REPLAY = 151;
    public static final int STATE_CLICK_PERFORMANCE_REPLAY_DONE = 1511;
    public static final int STATE_PERFORMANCE = 111;
    public static final int STATE_PERFORMANCE_DONE = 1111;
    public static final int STATE_RECORD = 161;
    public static final int STATE_RECORD_DONE = 1611;

    /**
     * Dialog tags. onClickCancle and onCLickOk switch on these strings to tell the upload, quit
     * and pause dialogs apart, so each dialog must be built with its own tag.
     */
    private static final String UPLOAD = "UPLOAD";
    private static final String QUIT = "QUIT";
    private static final String SCANTRON = "SCANTRON";
    public static final String PAUSE = "PAUSE";

    /**
     * Message codes outside the state scheme. START_RECORD begins recording when the countdown
     * ends. BYTES carries one recorder buffer in obj and its read length in arg1, and feeds the
     * volume meter.
     */
    public static final int START_RECORD = 2000;
    public static final int BYTES = 2001;
    private ITestingPresenter iTestingPresenter;
    private IUploadPresenter iUploadPresenter;
    /**
     * Question data taken from the launching bundle. questions maps an outer key to a
     * LinkedHashMap from question_type to questions. The whole object is handed back unchanged to
     * ScantronActivity.
     */
    private LoadPracticesResponse.Data data;
    /**
     * Flattened question list. Position i here is page i of the pager, and it is also the index
     * used for uploads, events and mUploadList keys.
     */
    private ArrayList<PracticeBean> practiceBeanArrayList;
    private PracticeFragmentPagerAdapter adapter;
    private String practice_id;
    private String homeworkId;
    private PerformanceAnalysisResponse.Data scantro;
    private DialogScantroFragment dialogScantroFragment;
    public BaseTestingFragment mBaseTestingFragment;
    protected Bundle mTmpReenterState;
    public TestingService mTestingService;
    /**
     * Question count summed over every list in every group in initData, shown as the denominator
     * of the page counter.
     */
    private int total;
    @Bind(R.id.viewpager)
    TestingViewPager viewpager;

    @Bind(R.id.ll_practice_pk)
    LinearLayout ll_practice_pk;
    @Bind(R.id.ll_practice_ranking)
    LinearLayout ll_practice_ranking;
    @Bind(R.id.sdv_hint_slide_right)
    SimpleDraweeView sdv_hint_slide_right;
    @Bind(R.id.fl_bottom)
    FrameLayout fl_bottom;
    /**
     * Tap times from the last rhythm round; getTimeList joins them into the stored answer string.
     */
    private ArrayList<String> clickTimes;
    @Bind(R.id.tv_timer)
    TimeTextView tv_timer;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_longclick)
    TextView tv_longclick;
    @Bind(R.id.tv_pause)
    TextView tv_pause;
    @Bind(R.id.tv_finish_or_scantron)
    TextView tv_finish_or_scantron;

    @Bind(R.id.iv_finish)
    ImageView iv_finish;

    @Bind(R.id.ll_finish)
    LinearLayout ll_finish;

    @Bind(R.id.iv_audio_record)
    ImageView iv_audio_record;
    @Bind(R.id.iv_start_exam)
    Button iv_start_exam;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.iv_collect_or_remove)
    ImageView iv_collect_or_remove;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.ll_collect)
    LinearLayout ll_collect;
    @Bind(R.id.practice_num)
    TextView practice_num;
    @Bind(R.id.v_bg)
    View v_bg;
    private boolean isClickQuick = false;

    @Bind(R.id.fl_record)
    FrameLayout fl_record;
    @Bind(R.id.voiceLine)
    VoiceLineView voiceLine;
    @Bind(R.id.iv_animation)
    ImageView iv_animation;
    /**
     * Countdown scale animation, kept in a field so onPause and page changes can cancel it
     * mid-run.
     */
    Animation mAnimation_time;
    private boolean isAudioEnabled = true;
    /**
     * currItem is the page whose question is active. lastItem is the page before the latest
     * switch, or the page that was open when the scantron was opened; onActivityResult compares
     * the two.
     */
    private int lastItem = 0;
    private int currItem = 0;
    private int lastVisiableItem = 0;
    private DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    private TutorialFragment tutorialFragment;
    /**
     * swipeLeftCallback finishes from the last page only while this is true; pause() clears it for
     * the timed session types.
     */
    private boolean isShowable = true;
    private DialogFragmentWithConfirm uploadDialogFragment;
    /**
     * Answer string of the most recently answered question, "-1" when nothing was chosen.
     * showAnalysis and singleTestResultCallback read it instead of the bean's own select.
     */
    private String currentSelected = "-1";
    private DialogFragmentWithConfirm quitPracticeDialogFragment;
    private DialogFragmentWithConfirm pausePracticeDialogFragment;
    private boolean isRyhthm = false;
    private AudioRecordFunc audioRecordFunc;
    private DialogBitFragment mDialogBitFragment;
    private DialogPreviewFragment mDialogPreviewFragment;
    /**
     * Per-question timing in milliseconds. The difference is rounded up to whole seconds into
     * PracticeBean.time.
     */
    private long startTime;
    private long endTime;

    /**
     * Set once the user asks to finish, or when the last question's upload starts. Upload
     * callbacks then move on to the scantron instead of leaving the user on the page.
     */
    private boolean isClickFinish = false;
    private String fileName;
    private HomeWatcherUtil mHomeWatcher;
    private boolean isHomeKeyPressed = false;
    private boolean isStoped = false;
    private AudioManager mAudioManager;

    private String recordId;
    private IPracticeDownloadPresenter mIPracticeDownloadPresenter;
    /**
     * Stops recording when a question's time limit runs out; a new instance is built on every
     * START_RECORD.
     */
    private Runnable mStopRecordRunnable;
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * Passed through unchanged to ScantronActivity.
     */
    private int homeWorkType;
    /**
     * Upload bookkeeping keyed by question index. onClose adds an UPLOADING entry, and callbacks
     * mark it UPLOADED or UPLOADFAILED or remove it. A second recording for the same index
     * replaces the earlier entry, and an empty map counts as all uploaded in isAllUploaded.
     */
    private Map<Integer, Upload> mUploadList = new Hashtable<>();
    /**
     * Opens the scantron only while isPaused is false, so a timeout that fires while the screen is
     * in the background does not start a new screen.
     */
    private Runnable mDelayed2ScatronRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                hideProgress();
                toScantron();
            }
        }
    };
    /**
     * Fires 30 s after the final upload started unless it is removed first. For session types
     * other than 3 and 4 it stops waiting and still opens the scantron with whatever has been
     * uploaded. For 3 and 4 it cancels every pending upload and stays on the page.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (type != 4 && type != 3) {
                showToast("部分答案上传失败");
                mHandler.post(mDelayed2ScatronRunnable);
            } else {
                showToast("答案上传失败");
                cancleUpload();
                hideProgress();
            }
        }
    };
    /**
     * Posted 4000 ms after the countdown starts, which is the full length of the countdown
     * animation, so recording begins as the animation ends.
     */
    private Runnable mAnimationEndRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(START_RECORD);
        }
    };
    /**
     * Shows the volume meter at the same 4000 ms mark as START_RECORD.
     */
    private Runnable mVoiceLineRunnable = new Runnable() {
        @Override
        public void run() {
            voiceLine.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 标记服务是否在运行
     */
    private boolean isServiceConnected = false;
    /**
     * The first playback of the session starts here, because every prompt plays through
     * mTestingService's MediaPlayer. Performance sessions start nothing. Otherwise a first-ever
     * session shows the tutorial, and its click starts the description. A normal entry plays the
     * description right away. A return from the scantron only clears isFromScantron, since
     * onActivityResult has already restored the page.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isServiceConnected = true;
            mTestingService = ((TestingService.MyBinder) service).getService();
            if (!StringUtils.isPerformance(type)) {
                if (BaseApplication.getPreferences().getBoolean("isfirstpractice", true)) {
                    showTHint();
                } else if (!isFromScantron) {
                    descriptionAudio();
                } else {
                    isFromScantron = false;
                }
                // firstEnterUI runs in every non-performance branch, including while the tutorial
                // dialog is showing.
                mBaseTestingFragment.firstEnterUI(type);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isServiceConnected = false;
        }
    };
    private String sex;

    private boolean isFirstEnter = true;
    private boolean isFromScantron = false;
    private boolean canSetScroll = true;

    /**
     * Main-thread step dispatcher. Each message sees the question at currItem, which a page change
     * can move. That is why page changes, pauses and stops drop queued messages before anything
     * else.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PracticeBean curr = practiceBeanArrayList.get(currItem);
            switch (msg.what) {
                case STATE_DESCRIPTION_DONE:
                    afterDescriptionDone();
                    break;
                case STATE_FISRT_DONE:
                    mainAudio();
                    break;
                case STATE_SENCON_DONE:
                    mainAudio();
                    break;
                case STATE_MAIN_DONE:
                    // The same STATE_MAIN_DONE code ends both listening passes. After the first
                    // pass it starts the second. After the second it prepares the answer UI: the
                    // record countdown for sung questions, a hidden bottom bar for the rest. It
                    // then shows the headset hint once, or plays the start prompt.
                    if (currState == STATE_FISRT) {
                        secondPassAudio();
                    } else if (currState == STATE_SENCON) {
                        if (StringUtils.isSing(curr)) {
                            initRecordAnimation();
                        } else {
                            setRhtStartExamStatus();
                        }
                        if (needHeadOnHint) {
                            showHeadsetHint();
                        } else {
                            startExamAudio();
                        }
                    }
                    break;
                case STATE_BANZOU_DONE:
                    examEnd();
                    break;
                // Single-fragment questions only restore their UI after a replay. Other questions
                // run examEnd, which also stops recording and may open the scantron.
                case STATE_REPLAY_DONE:
                    if (StringUtils.isSingleFragment(curr)) {
                        singleBgEnd();
                    } else {
                        examEnd();
                    }
                    break;
                // Clearing isClickStartExam here lets downloadMp3Callback accept finished
                // downloads again for the accompaniment step that follows.
                case STATE_START_EXAM_DONE:
                    isClickStartExam = false;
                    banzouAudio();
                    break;
                case STATE_SINGLE_BG_DONE:
                    singleBgEnd();
                    break;
                case STATE_WAIT_FIVE_DONE:
                    waitFiveAudio();
                    break;
                case STATE_ITEM_DONE:
                    mBaseTestingFragment.resetRecycleViewItemStatus();
                    break;
                case STATE_PERFORMANCE_DONE:
                    mBaseTestingFragment.performanceDoneUI();
                    break;
                case STATE_SINGLE_CLICK_REPLAY_DONE:
                    mBaseTestingFragment.checkIfBackGroundFileExist();
                    break;
                // A replay on a non-single question skips the listening passes. Forcing currState
                // to STATE_SENCON makes STATE_MAIN_DONE go straight to the headset hint or the
                // start-answer prompt.
                case STATE_NOT_SINGLE_CLICK_REPLAY_DONE:
                    currState = STATE_SENCON;
                    mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                    break;
                case STATE_CLICK_PERFORMANCE_REPLAY_DONE:
                    mBaseTestingFragment.checkIfBackGroundFileExist();
                    break;
                case STATE_RECORD_DONE:
                    mBaseTestingFragment.recordAudioDoneUI();
                    break;
                // Reached 4000 ms after startCountdownAnimation. Audio is switched to the earpiece
                // path, and a time-limit stop is armed when the fragment returns a positive end
                // time in milliseconds. Then the recorder starts. The stop runnable reads currItem
                // when it fires, not when it was posted.
                case START_RECORD: {
                    tv_longclick.setText("演唱中");
                    voiceLine.setVisibility(View.VISIBLE);
                    voiceLine.start();
                    setSpeakerphoneOn(false);
                    int durarion = mBaseTestingFragment.getEndTime();
                    if (durarion > 0) {
                        mStopRecordRunnable = new Runnable() {
                            @Override
                            public void run() {
                                stopRecord(STOP_NOT_DONE, currItem);
                            }
                        };
                        mHandler.removeCallbacks(mStopRecordRunnable);
                        mHandler.postDelayed(mStopRecordRunnable, durarion);
                    }
                    startRecord();
                    break;
                }
                // Converts one recorder buffer into a level for the moving voice line;
                // getMaxAmplitude shows the arithmetic.
                case BYTES: {
                    byte[] bytes = (byte[]) msg.obj;
                    int s = (int) getMaxAmplitude(bytes, msg.arg1);
                    voiceLine.setVolume(s);
                    break;
                }
                default:
                    break;
            }
        }
    };
    private volatile boolean isClickStartExam = false;
    private boolean isUploaded = false;
    private boolean isAudioPlayDone = false;
    private boolean isPauseStatus = false;
    public volatile int currStatus = STATUS_NORMAL;
    public volatile int currState = STATE_DESCRIPTION;

    /**
     * Called when a download finishes. It is dropped in four cases: once the user has pressed
     * start (until the start prompt ends), while an option item plays, when the url is not
     * currTag's (a stale download from an earlier step or page), or while audio is blocked.
     * Otherwise the current step decides the file's use. Accompaniment goes to the fragment's
     * countdown, a rhythm step opens the tap step, and anything else plays as question audio by
     * its local file name.
     */
    @Override
    public void downloadMp3Callback(String url, Object tag) {
        if (!isClickStartExam && currState != STATE_ITEM) {//不能在点击开始后停掉
            SingTag singTag = (SingTag) tag;
            if ((singTag.url).equals(currTag.url)) {
                if (canPlayAudio) {
                    switch (currState) {
                        case STATE_BANZOU:
                            mBaseTestingFragment.caculatorDaojishi(url);
                            break;
                        case STATE_BIT:
                            mBaseTestingFragment.toBit();
                            break;
                        default:
                            realMainAudio(StringUtils.getHttpFileName(url));
                            break;
                    }
                }
            }
        }
    }

    /**
     * A failed download leaves no partial file: deleteDownloadedFile removes it unless the tag is
     * already marked downloaded. The fragment then shows its failure state.
     */
    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        BaseTag t = (BaseTag) tag;
        deleteDownloadedFile(t);
        mBaseTestingFragment.downloadFailUI(t.url);
    }

    @Override
    public void loadMp3Callback(DownloadBean downloadBean, String tag) {

    }

    /**
     * Plays the accompaniment file. Its completion under STATE_BANZOU leads to examEnd. Starting
     * goes through canStartPlay, so while audio is blocked the file is loaded but not started.
     */
    public void realBanzouAudio(String fileName) {
        initMediaPlayer(fileName);
        mBaseTestingFragment.realMainAudioUI();
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });

        canStartPlay();
    }

    /**
     * Called when the fragment's waiting phase ends. STATE_WAIT_FIVE_DONE then starts the
     * background or first-pass audio without a description.
     */
    public void waitCallback() {
        mHandler.obtainMessage(STATE_WAIT_FIVE_DONE).sendToTarget();
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Puts the bottom bar into its finished look by hand, then stops the recorder with type 0.
     * stopRecord treats type 0 as a silent stop and changes no views itself.
     */
    public void collectionErrorClickRecord() {
        tv_longclick.setText("演唱结束");
        isAudioEnabled = false;
        voiceLine.setVisibility(View.GONE);
        fl_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);
        iv_audio_record.setVisibility(View.VISIBLE);
        iv_audio_record.setEnabled(false);
        stopRecord(0, 0);
    }

    /**
     * wakeLock is acquired on resume when not already held and released once in onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Audio may start again; onPause and dealPauseStatus cleared this.
        canPlayAudio = true;
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        speakerMode();
        isClickQuick = false;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        // On the first resume the service connection has not been delivered yet, and
        // onServiceConnected starts the description itself. Later resumes reset the answer bar and
        // replay the current description, except after returning from the scantron or while the
        // session sits in a pause, upload or headset state.
        if (isServiceConnected) {
            resetRecordStatus();
            if (!isFromScantron && !isPauseStatus) {
                viewpager.setNoScroll(false);
                descriptionAudio();//不要在按Home键回来的时候播放
            }
        }

        // These flags describe one trip away from the screen and are cleared once it is visible
        // again.
        isFromScantron = false;
        isClickFinish = false;
        isStoped = false;
        isHomeKeyPressed = false;
    }

    @Override
    protected void onStop() {
        // Drops all queued steps so that nothing advances the flow, plays or starts recording
        // while the screen is hidden.
        super.onStop();
        isStoped = true;
        removeCallbacksAndMessages();

    }


    @Override
    protected void onPause() {
        // Downloads are cancelled and audio stopped first, so a download that finishes now cannot
        // restart playback. Then the countdown stops, the upload dialog closes without a
        // state-loss exception, and the visible page is remembered.
        super.onPause();

        cancelTags();
        dealPauseStatus();

        if (mAnimation_time != null) {
            mAnimation_time.cancel();
            iv_animation.clearAnimation();
        }
        if (uploadDialogFragment != null && uploadDialogFragment.isVisible()) {
            uploadDialogFragment.dismissAllowingStateLoss();
        }
        lastVisiableItem = viewpager.getCurrentItem();
    }

    /**
     * Drops every queued step runnable and *_DONE message, plus START_RECORD, so an earlier step
     * cannot advance the flow after a page change, pause or stop. BYTES messages from the recorder
     * stay in the queue.
     */
    public void removeCallbacksAndMessages() {
        mHandler.removeCallbacks(mStopRecordRunnable);
        mHandler.removeCallbacks(mTimeoutRunnable);
        mHandler.removeCallbacks(mDelayed2ScatronRunnable);
        mHandler.removeCallbacks(mAnimationEndRunnable);
        mHandler.removeMessages(START_RECORD);
        mHandler.removeCallbacks(mVoiceLineRunnable);
        mHandler.removeMessages(STATE_REPLAY_DONE);
        mHandler.removeMessages(STATE_FISRT_DONE);
        mHandler.removeMessages(STATE_SENCON_DONE);
        mHandler.removeMessages(STATE_DESCRIPTION_DONE);
        mHandler.removeMessages(STATE_START_EXAM_DONE);
        mHandler.removeMessages(STATE_MAIN_DONE);
        mHandler.removeMessages(STATE_SINGLE_BG_DONE);
        mHandler.removeMessages(STATE_BANZOU_DONE);
        mHandler.removeMessages(STATE_ITEM_DONE);
        mHandler.removeMessages(STATE_WAIT_FIVE_DONE);
        mHandler.removeMessages(STATE_PERFORMANCE_DONE);
        mHandler.removeMessages(STATE_SINGLE_CLICK_REPLAY_DONE);
        mHandler.removeMessages(STATE_NOT_SINGLE_CLICK_REPLAY_DONE);
        mHandler.removeMessages(STATE_CLICK_PERFORMANCE_REPLAY_DONE);
        mHandler.removeMessages(STATE_RECORD_DONE);
        mHandler.removeMessages(STATE_BIT_DONE);
    }


    /**
     * Resets the bottom bar by question family. Type 11 resets the ligature drawing, 1, 2 and 10
     * hide the bar, 8 and 9 leave it as it is, and any other type is treated as a recording. For 3
     * and 4, stype 2 is handled like a single question (3) or a ligature (4), and stype 1 like a
     * recording. needSubmit true keeps the recorder running, so finishPractice can stop it with a
     * real stop type.
     */
    private void pauseStatus(int question_type, boolean needSubmit) {
        removeCallbacksAndMessages();
        switch (question_type) {
            case 11:
                pauseLigature();
                break;
            case 1:
            case 2:
            case 10:
                pauseSingle();
                break;
            case 8:
            case 9:
                pauseRhythm();
                break;
            case 3:
                if (practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 2) {
                    pauseSingle();
                } else if (practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1) {
                    pauseRecord(needSubmit);
                }
                break;
            case 4:
                if (practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 2) {
                    pauseLigature();
                } else if (practiceBeanArrayList.get(viewpager.getCurrentItem()).stype == 1) {
                    pauseRecord(needSubmit);
                }
                break;
            default:
                pauseRecord(needSubmit);
                break;
        }

    }

    private void pauseSingle() {
        fl_bottom.setVisibility(View.GONE);
        tv_longclick.setVisibility(View.INVISIBLE);
    }

    private void pauseLigature() {
        adapter.getItem(viewpager.getCurrentItem()).resetSubClassStatus();
    }

    /**
     * Outside performance mode the bar returns to its not-started look with the start button
     * disabled; firstPassAudio enables it again.
     */
    private void pauseRecord(boolean needSubmit) {
        if (!needSubmit) {
            stopRecord(0, 0);
        }

        if (!StringUtils.isPerformance(type)) {
            fl_bottom.setVisibility(View.VISIBLE);
            fl_record.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.VISIBLE);
            iv_start_exam.setEnabled(false);
            tv_longclick.setVisibility(View.VISIBLE);
            tv_longclick.setText("开始答题");
        }
    }

    private void pauseRhythm() {

    }

    /**
     * Pause button handler. It stops everything and tells the fragment. For the timed session
     * types 1, 2, 3, 4, 6, 7, 8, 1002 and 1006 it shows a pause dialog and stops the timer; any
     * other type closes the screen. The dialog text is chosen by type only once, when the dialog
     * is first built.
     */
    private void pause() {
        dealPauseStatus();
        adapter.getItem(viewpager.getCurrentItem()).onPause();
        if (type == 1006 || type == 2 || type == 1 || type == 6 || type == 8 || type == 7 || type == 1002
                || type == 3 || type == 4) {
            isShowable = false;
            if (pausePracticeDialogFragment == null) {
                String message = "考试处于暂停状态，点击“继续”继续考试，点击“退出”退出考试";
                switch (type) {
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 1006:
                        message = "练习处于暂停状态，点击“继续”继续练习，点击“退出”退出练习";
                        break;
                    case 2:
                        break;
                    case 7:
                    case 1002:
                        message = "作业处于暂停状态，点击“继续”继续作业，点击“退出”退出作业";
                        break;
                    case 8:
                        message = "复习处于暂停状态，点击“继续”继续复习，点击“退出”退出复习";
                        break;
                    default:
                        message = "练习处于暂停状态，点击“继续”继续练习，点击“退出”退出练习";
                        break;
                }
                setPausePracticeDialogFragment(message, "继续", "退出");
            }
            DialogHelp.showSpecifiedFragmentDialog(pausePracticeDialogFragment, fragmentManager, PAUSE);
            tv_timer.pause();
        } else {
            finish();
        }
    }

    /**
     * Not cancelable, so the user leaves it only through continue (onCLickOk with PAUSE) or quit
     * (onClickCancle with PAUSE).
     */
    private void setPausePracticeDialogFragment(String message, String ok, String cancel) {
        pausePracticeDialogFragment = new DialogFragmentWithConfirm();
        pausePracticeDialogFragment.setOnClickCancleListener(this);
        pausePracticeDialogFragment.setOnClickOkListener(this);
        pausePracticeDialogFragment.setMessage(message);
        pausePracticeDialogFragment.setTag(PAUSE);
        pausePracticeDialogFragment.setOk(ok);
        pausePracticeDialogFragment.setCancel(cancel);
        pausePracticeDialogFragment.setCancelable(false);
    }

    /**
     * Writes nothing and skips the superclass, so no view or fragment state goes into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Shared stop used by onPause, the pause button and the back button. canPlayAudio is cleared
     * first, so a download or completion that arrives afterwards cannot start playback. Then
     * pending steps and the player are dropped, and the UI is reset without keeping the recording
     * for submission.
     */
    private void dealPauseStatus() {
        canPlayAudio = false;
        removeCallbacksAndMessages();
        realseMediaPlayer();
        mBaseTestingFragment.pauseUI();
        pauseStatus(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type, false);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the result arrives asynchronously in
     * mServiceConnection.
     */
    private void bindServiceConnection() {
        Intent intent = new Intent(this, TestingService.class);
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The headset receiver is registered before any audio starts, so plug events during the
        // first prompt are seen; onDestroy unregisters it.
        registerHeadsetPlugReceiver();
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        initShareElementCallback();
        setExitSharedElementCallback(mSharedElementCallback);
        // Relies on setupViewPager, called from initData, having filled the adapter before this
        // line; page 0's fragment becomes the current one.
        mBaseTestingFragment = adapter.getItem(0);
        startTime = System.currentTimeMillis();
        bindServiceConnection();
    }


    /**
     * Entry point of each question's flow; performance sessions have no prompt chain. A question
     * from a new family gets its spoken description first. A question from the same family as the
     * previous page skips straight to the fragment's wait phase. The fragment's description UI
     * call is skipped on the very first description only.
     */
    private void descriptionAudio() {
        if (!StringUtils.isPerformance(type)) {
            if (needPlayDescriptionAudio()) {
                currState = STATE_DESCRIPTION;
                playDescriptionAudio();
                if (!isFirstEnter) {
                    mBaseTestingFragment.descriptionAudioUI();
                } else {
                    isFirstEnter = false;
                }
            } else {
                waitFive();
            }
        }
    }
    private void waitFive() {
        currState = STATE_WAIT_FIVE;
        mBaseTestingFragment.waitFiveUI();
    }

    /**
     * The screen stays on while this prompt plays. Its completion under STATE_DESCRIPTION sets
     * canPlayAudio again and sends STATE_DESCRIPTION_DONE.
     */
    private void playDescriptionAudio() {
        initMediaPlayerNew();
        mTestingService.mMediaPlayer.setScreenOnWhilePlaying(true);
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        mTestingService.mMediaPlayer.start();
    }

    /**
     * Compares the current question's family with the previous page's. Suppose getQuestionType
     * gives 1, 1 and 3 for pages 0, 1 and 2: pages 0 and 2 play the description and page 1 does
     * not. Reads currItem, which onPageSelected updates before calling descriptionAudio.
     */
    private boolean needPlayDescriptionAudio() {
        PracticeBean curr = practiceBeanArrayList.get(currItem);
        boolean result;
        if (currItem == 0) {
            result = true;
        } else {
            //只有不同类型题目才播放描述
            int q1 = StringUtils.getQuestionType(practiceBeanArrayList.get(currItem - 1));
            int q2 = StringUtils.getQuestionType(curr);
            result = q1 != q2;
        }
        return result;
    }

    /**
     * Picks the spoken description for the current page's question_type, using stype as well for 3
     * and 4. A sex of "0" selects the _mail resource; "1" or any other value selects the _femail
     * one. Types 5, 6, 7 and the stype 1 variants share one description, and 8 and 9 share
     * another. An unlisted type or stype leaves resId at 0, which goes to the service unchanged.
     */
    private void initMediaPlayerNew() {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        int resId = 0;
        switch (curr.question_type) {
            case 1:
                if (sex.equals("0")) {
                    resId = R.raw.single_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.single_femail;
                } else {
                    resId = R.raw.single_femail;
                }
                break;
            case 2:
                if (sex.equals("0")) {
                    resId = R.raw.multi_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.multi_femail;
                } else {
                    resId = R.raw.multi_femail;
                }
                break;
            case 3:
                if (curr.stype == 1) {
                    if (sex.equals("0")) {
                        resId = R.raw.sing_new_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.sing_new_femail;
                    } else {
                        resId = R.raw.sing_new_femail;
                    }
                } else if (curr.stype == 2) {
                    if (sex.equals("0")) {
                        resId = R.raw.judge_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.judge_femail;
                    } else {
                        resId = R.raw.judge_femail;
                    }
                }
                break;
            case 4:
                if (curr.stype == 1) {
                    if (sex.equals("0")) {
                        resId = R.raw.sing_new_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.sing_new_femail;
                    } else {
                        resId = R.raw.sing_new_femail;
                    }
                } else if (curr.stype == 2) {
                    if (sex.equals("0")) {
                        resId = R.raw.ligature_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.ligature_femail;
                    } else {
                        resId = R.raw.ligature_femail;
                    }
                }
                break;
            case 5:
            case 6:
            case 7:
                if (sex.equals("0")) {
                    resId = R.raw.sing_new_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.sing_new_femail;
                } else {
                    resId = R.raw.sing_new_femail;
                }
                break;
            case 8:
            case 9:
                if (sex.equals("0")) {
                    resId = R.raw.rythm_new_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.rythm_new_femail;
                } else {
                    resId = R.raw.rythm_new_femail;
                }
                break;
            case 10:
                if (sex.equals("0")) {
                    resId = R.raw.judge_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.judge_femail;
                } else {
                    resId = R.raw.judge_femail;
                }
                break;
            case 11:
                if (sex.equals("0")) {
                    resId = R.raw.ligature_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.ligature_femail;
                } else {
                    resId = R.raw.ligature_femail;
                }
                break;
            default:
                break;
        }
        mTestingService.initMediaPlayer(resId);
    }

    /**
     * Uses the same sex rule as initMediaPlayerNew but keeps a separate resource for each question
     * type. So 5, 6, 7, 8 and 9 each get their own clip, and 3 and 4 with stype 1 get
     * type-specific clips.
     */
    private void initMMediaPlayer() {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        int resId = 0;
        switch (curr.question_type) {
            case 1:
                if (sex.equals("0")) {
                    resId = R.raw.single_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.single_femail;
                } else {
                    resId = R.raw.single_femail;
                }
                break;
            case 2:
                if (sex.equals("0")) {
                    resId = R.raw.multi_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.multi_femail;
                } else {
                    resId = R.raw.multi_femail;
                }
                break;
            case 3:
                if (curr.stype == 1) {
                    if (sex.equals("0")) {
                        resId = R.raw.snippet_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.snippet_femail;
                    } else {
                        resId = R.raw.snippet_femail;
                    }
                } else if (curr.stype == 2) {
                    if (sex.equals("0")) {
                        resId = R.raw.judge_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.judge_femail;
                    } else {
                        resId = R.raw.judge_femail;
                    }
                }
                break;
            case 4:
                if (curr.stype == 1) {
                    if (sex.equals("0")) {
                        resId = R.raw.the_high_mochang_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.the_high_mochang_femail;
                    } else {
                        resId = R.raw.the_high_mochang_femail;
                    }
                } else if (curr.stype == 2) {
                    if (sex.equals("0")) {
                        resId = R.raw.ligature_mail;
                    } else if (sex.equals("1")) {
                        resId = R.raw.ligature_femail;
                    } else {
                        resId = R.raw.ligature_femail;
                    }
                }
                break;
            case 5:
                if (sex.equals("0")) {
                    resId = R.raw.cooperation_sing_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.cooperation_sing_femail;
                } else {
                    resId = R.raw.cooperation_sing_femail;
                }
                break;
            case 6:
                if (sex.equals("0")) {
                    resId = R.raw.duo_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.duo_femail;
                } else {
                    resId = R.raw.duo_femail;
                }
                break;
            case 7:
                if (sex.equals("0")) {
                    resId = R.raw.accompaniment_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.accompaniment_femail;
                } else {
                    resId = R.raw.accompaniment_femail;
                }
                break;
            case 8:
                if (sex.equals("0")) {
                    resId = R.raw.rhythm_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.rhythm_femail;
                } else {
                    resId = R.raw.rhythm_femail;
                }
                break;
            case 9:
                if (sex.equals("0")) {
                    resId = R.raw.rhythm_monica_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.rhythm_monica_femail;
                } else {
                    resId = R.raw.rhythm_monica_femail;
                }
                break;
            case 10:
                if (sex.equals("0")) {
                    resId = R.raw.judge_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.judge_femail;
                } else {
                    resId = R.raw.judge_femail;
                }
                break;
            case 11:
                if (sex.equals("0")) {
                    resId = R.raw.ligature_mail;
                } else if (sex.equals("1")) {
                    resId = R.raw.ligature_femail;
                } else {
                    resId = R.raw.ligature_femail;
                }
                break;
            default:
                break;
        }
        mTestingService.initMediaPlayer(resId);
    }

    /**
     * Return from the scantron (request 1000). It acts only when the session is still on the page
     * that opened the scantron and is not in performance mode. An "index" extra that points
     * elsewhere jumps there and sets isFromScantron, so onResume does not replay the old page. No
     * index, or the same index, restores the answer bar in place. With lastItem 3, index 5 moves
     * to page 5, while index 3 or -1 stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            isPauseStatus = false;
            isUploaded = false;
            if (lastItem == currItem && !StringUtils.isPerformance(type)) {
                int index = data.getIntExtra("index", -1);
                if (index != -1) {
                    if (index == lastItem) {
                        resumeStatus(practiceBeanArrayList.get(currItem).question_type);
                    } else {
                        isFromScantron = true;
                        viewpager.setCurrentItem(index);
                    }
                } else {
                    resumeStatus(practiceBeanArrayList.get(currItem).question_type);
                }
            }
        }
    }

    /**
     * Keeps the returning activity's start and current positions for the shared-element callback,
     * and lets the current fragment bring the current position into view.
     */
    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        mTmpReenterState = data.getExtras();
        int startPosition = mTmpReenterState.getInt("extra_start_position");
        int currentPosition = mTmpReenterState.getInt("extra_current_position");

        adapter.getItem(viewpager.getCurrentItem()).rennter(startPosition, currentPosition);
    }

    protected SharedElementCallback mSharedElementCallback;

    private void initShareElementCallback() {
        // On return, when the user moved to another image, the transition is redirected to that
        // image's view under the name "image" plus its position. The stored state is then cleared,
        // so the next call counts as an exit. On exit from API 21 on, the status and navigation
        // bar backgrounds join the transition.
        mSharedElementCallback = new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (mTmpReenterState != null) {// 返回
                    int startingPosition = mTmpReenterState.getInt("extra_start_position");
                    int currentPosition = mTmpReenterState.getInt("extra_current_position");
                    if (startingPosition != currentPosition) {
                        // !!重点：如果currentPosition 与 startingPosition相等那么视图不用发生切换
                        View newSharedElement = adapter.getItem(viewpager.getCurrentItem()).getNewSharedElement(currentPosition);
                        if (newSharedElement != null) {//已经发生切换，通过currentPosition获取当前位置
                            names.clear();
                            names.add("image" + currentPosition);
                            sharedElements.clear();
                            sharedElements.put("image" + currentPosition, newSharedElement);
                        }
                    }
                    mTmpReenterState = null;
                } else {
                    // If mTmpReenterState is null, then the Activity is exiting.
                    View navigationBar = findViewById(android.R.id.navigationBarBackground);
                    View statusBar = findViewById(android.R.id.statusBarBackground);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (navigationBar != null) {
                            names.add(navigationBar.getTransitionName());
                            sharedElements.put(navigationBar.getTransitionName(), navigationBar);
                        }
                        if (statusBar != null) {
                            names.add(statusBar.getTransitionName());
                            sharedElements.put(statusBar.getTransitionName(), statusBar);
                        }
                    }
                }
            }
        };
    }

    /**
     * Wires clicks, recorder callbacks and the page listener. Both recorder callbacks end on the
     * main thread: byte buffers travel in a BYTES message, and the close callback's upload is
     * posted by uploadWithTag.
     */
    @Override
    protected void initEvent() {
        ll_practice_pk.setOnClickListener(this);
        ll_practice_ranking.setOnClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(this);

        iv_start_exam.setOnClickListener(this);
        fl_record.setOnClickListener(this);

        audioRecordFunc.setOnRecordListener(new AudioRecordFunc.OnRecordListener() {
            @Override
            public void recordBytes(byte[] bytes, int bufferReadResult) {
                Message msg = mHandler.obtainMessage(BYTES);
                msg.arg1 = bufferReadResult;
                msg.obj = bytes;
                mHandler.sendMessage(msg);
            }
        });
        audioRecordFunc.setOnRecordCloseCallback(new AudioRecordFunc.OnRecordCloseCallback() {
            @Override
            public void onClose(final int stopType, final int index) {
                // Each closed recording becomes an UPLOADING entry keyed by its question index
                // before the upload starts, so finish checks count it as pending. fileName is read
                // when the callback runs, so it names the file of the latest startRecord.
                String wavPath = G.APP_RECORD + fileName;
                Upload upload = new Upload();
                upload.index = index;
                upload.isUploaded = false;
                upload.state = UploadState.UPLOADING;
                upload.wavPath = wavPath;
                mUploadList.put(index, upload);
                uploadWithTag(index, wavPath);
            }
        });

        ll_collect.setOnClickListener(this);
        ll_finish.setOnClickListener(this);

        tv_pause.setOnClickListener(this);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Closes the old page and opens the new one, in this order. Cancel downloads, store
            // the old question's seconds, stop and upload its recording, drop queued steps and the
            // old fragment's handler. Then switch mBaseTestingFragment and release the player and
            // any rhythm dialog. Finally refresh the bar, counter and favourite state, and restart
            // the prompt chain. Anything that reads currItem sees the old page until currItem =
            // position.
            @Override
            public void onPageSelected(final int position) {
                speakerMode();
                cancelTags();
                endTime = System.currentTimeMillis();
                // Rounded up to whole seconds: 2300 ms becomes 3, and 3000 ms stays 3.
                practiceBeanArrayList.get(currItem).time = (int) Math.ceil((endTime - startTime) / 1000.0);
                MyLogUtil.d("TestingActivity", currItem + "题目用时" + practiceBeanArrayList.get(currItem).time);
                //上一题停止录音并上传
                stopRecord(STOP_NOT_DONE, currItem);
                // Overwritten below by startTime = endTime, which is where the next question's
                // timing starts.
                startTime = System.currentTimeMillis();//重置
                removeCallbacksAndMessages();
                mBaseTestingFragment.releaseHandler();
                mBaseTestingFragment.isClickedReplay(false);
                mBaseTestingFragment = adapter.getItem(position);
                realseMediaPlayer();
                if (mDialogBitFragment != null) {
                    fragmentManager.beginTransaction().remove(mDialogBitFragment).commitAllowingStateLoss();
                    mDialogBitFragment = null;
                }

                PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
                setFl_bottomVisibility(curr);
                // The swipe hint hides only on the last page; with 10 pages, position 9 hides it.
                if (position + 1 == adapter.getCount()) {
                    sdv_hint_slide_right.setVisibility(View.GONE);
                } else {
                    sdv_hint_slide_right.setVisibility(View.VISIBLE);
                }

                startTime = endTime;
                lastItem = currItem;
                currItem = position;
                // The counter is 1-based: position 0 of 12 shows (1/12).
                practice_num.setText("(" + (position + 1) + "/" + total + ")");

                if (mAnimation_time != null) {
                    mAnimation_time.cancel();
                    iv_animation.clearAnimation();
                }
                if (curr.is_favorite == 1) {
                    iv_collect_or_remove.setImageResource(R.drawable.bg_collected_selector);
                    tv_collect.setText(getResources().getString(R.string.cancel_collection));
                } else {
                    iv_collect_or_remove.setImageResource(R.drawable.bg_collect_selector);
                    tv_collect.setText(getResources().getString(R.string.collection));
                }

                // resumeStatus reads the pager's current item, which is already position at this
                // point.
                if (!StringUtils.isPerformance(type)) {
                    resumeStatus(curr.question_type);
                    descriptionAudio();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // canSetScroll is true only while the pager is idle. startExamAudio locks paging
                // for rhythm questions only then, so a swipe already in progress is not frozen.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    canSetScroll = true;
                } else {
                    canSetScroll = false;
                }
            }
        });

    }

    /**
     * Enables or disables the three views of the finish button together.
     */
    private void setFinishEnable(boolean flag) {
        tv_finish_or_scantron.setEnabled(flag);
        iv_finish.setEnabled(flag);
        ll_finish.setEnabled(flag);
    }

    /**
     * After the wait phase, single-fragment questions load their background audio and ligature
     * questions do nothing further. All others start the first listening pass.
     */
    private void waitFiveAudio() {
        PracticeBean curr = practiceBeanArrayList.get(currItem);
        if (StringUtils.isSingleFragment(curr)) {
            currState = STATE_SINGLE_BG;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        } else if (!StringUtils.isLigature(curr)) {
            firstPassAudio();
        }
    }

    /**
     * Unlike waitFiveAudio, this step also sends ligature questions to the background-audio step.
     */
    private void afterDescriptionDone() {
        PracticeBean curr = practiceBeanArrayList.get(currItem);
        if (!StringUtils.isSingleFragment(curr) && !StringUtils.isLigature(curr)) {
            firstPassAudio();
        } else {
            currState = STATE_SINGLE_BG;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        }
    }

    /**
     * End of the answer audio; performance mode only updates the fragment. Otherwise the recorder
     * stops with STOP_NOT_DONE for the current page, which leads to onClose and an upload. Output
     * returns to the speaker and isAudioPlayDone is set. If that page's upload already returned
     * after a finish request (isUploaded), the scantron opens now. Otherwise the upload callback
     * opens it.
     */
    private void examEnd() {
        if (StringUtils.isPerformance(type)) {
            fl_record.setVisibility(View.GONE);
            mBaseTestingFragment.endExamUI();
        } else {
            tv_longclick.setText("演唱结束");
            isAudioEnabled = false;
            voiceLine.setVisibility(View.GONE);
            fl_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.VISIBLE);
            iv_audio_record.setEnabled(false);
            stopRecord(STOP_NOT_DONE, viewpager.getCurrentItem());
            setSpeakerphoneOn(true);
            mBaseTestingFragment.endExamUI();
            isAudioPlayDone = true;
            if (isUploaded) {
                isPauseStatus = false;
                toScantron();
            }
        }
    }

    private void singleBgEnd() {
        mBaseTestingFragment.endExamUI();
    }

    /**
     * Answer step after the start prompt. Performance sessions play their background. Sung
     * questions switch to earpiece routing, show the countdown UI and fetch the accompaniment.
     * Single-fragment questions play their background. All other questions go to the tap step
     * through the fragment.
     */
    private void banzouAudio() {
        if (StringUtils.isPerformance(type)) {
            currState = STATE_PERFORMANCE;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        } else {
            currState = STATE_BANZOU;
            PracticeBean curr = practiceBeanArrayList.get(currItem);
            if (StringUtils.isSing(curr)) {
                headSetMode();
                initRecordAnimation();
                mBaseTestingFragment.checkIfBanzouFileExist();
            } else if (StringUtils.isSingleFragment(curr)) {
                mBaseTestingFragment.checkIfBackGroundFileExist();
            } else {
                mBaseTestingFragment.toBit();
            }
        }
    }

    /**
     * Shows the rhythm tap dialog under tag "bit". onPageSelected removes it, and
     * subscribeRhythmDataEvent forgets it.
     */
    public void realToBit(Bundle bundle) {
        mDialogBitFragment = DialogBitFragment.newInstance(bundle);
        DialogHelp.showSpecifiedFragmentDialog(mDialogBitFragment, fragmentManager, "bit");
    }

    public void startBitAnimation() {
        mBaseTestingFragment.startBitAnimation();
    }

    /**
     * Plays the start-answer prompt. Its completion sends STATE_START_EXAM_DONE, which clears
     * isClickStartExam and runs banzouAudio.
     */
    private void startExamAudio() {
        if (StringUtils.isRhythm(practiceBeanArrayList.get(currItem).question_type) && canSetScroll) {
            viewpager.setNoScroll(true);
        }
        currState = STATE_START_EXAM;
        int resId = 0;
        if (sex.equals("0")) {
            resId = R.raw.start_anwser_mail;
        } else if (sex.equals("1")) {
            resId = R.raw.start_anwser_femail;
        } else {
            resId = R.raw.start_anwser_femail;
        }
        initMediaPlayer(resId);
        mBaseTestingFragment.startExamAudioUI();
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });

        canStartPlay();

    }

    /**
     * Unlike most steps, this listener sends STATE_SENCON_DONE directly. That message fetches and
     * replays the question audio, and the completion of that playback under STATE_SENCON ends the
     * second pass.
     */
    private void secondPassAudio() {
        currState = STATE_SENCON;
        int resId = 0;
        if (sex.equals("0")) {
            resId = R.raw.second_pass_mail;
        } else if (sex.equals("1")) {
            resId = R.raw.second_pass_femail;
        } else {
            resId = R.raw.second_pass_femail;
        }
        initMediaPlayer(resId);
        mBaseTestingFragment.secondPassAudioUI();
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.obtainMessage(STATE_SENCON_DONE).sendToTarget();
            }
        });
        canStartPlay();
    }

    /**
     * realMainAudio and the default branch of downloadMp3Callback leave currState unchanged. The
     * completion of the question audio therefore still ends whichever pass is running.
     */
    private void mainAudio() {
        mBaseTestingFragment.checkIfBackGroundFileExist();
    }

    public void realMainAudio(String fileName) {
        initMediaPlayer(fileName);
        mBaseTestingFragment.realMainAudioUI();
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        canStartPlay();
    }

    /**
     * Plays under STATE_BIT, which onCompletionCallback has no case for, so the end of this audio
     * sends no step message.
     */
    public void realBitAudio(String fileName) {
        currState = STATE_BIT;
        initMediaPlayer(fileName);
        mBaseTestingFragment.realMainAudioUI();
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        canStartPlay();
    }

    /**
     * STATE_ITEM also makes downloadMp3Callback ignore finished downloads while an option's audio
     * plays. Its completion resets the option list state.
     */
    public void realItemAudio(String fileName) {
        currState = STATE_ITEM;
        initMediaPlayer(fileName);
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        canStartPlay();
    }

    /**
     * Plays back a recorded answer; its completion sends STATE_RECORD_DONE to the fragment.
     */
    public void realRecordAudio(String fileName) {
        currState = STATE_RECORD;
        initMediaPlayer(fileName);
        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onCompletionCallback(mp);
            }
        });
        canStartPlay();
    }

    /**
     * Replay request from the fragment, routed by kind. Performance and single-fragment questions
     * go through checkIfBackGroundFileExist again, and their completion maps to STATE_REPLAY_DONE.
     * Other questions jump to the start-answer step through STATE_NOT_SINGLE_CLICK_REPLAY_DONE and
     * redraw the ready image 100 ms after clearing the animation. In session types 3 and 4 the
     * finish button stays disabled for non-rhythm questions until the next upload result
     * re-enables it.
     */
    public void setCurrStateReplay() {
        setSpeakerphoneOn(true);
        if (StringUtils.isPerformance(type)) {
            currState = STATE_CLICK_PERFORMANCE_REPLAY;
            mHandler.obtainMessage(STATE_CLICK_PERFORMANCE_REPLAY_DONE).sendToTarget();
        } else {
            PracticeBean curr = practiceBeanArrayList.get(currItem);
            if (StringUtils.isSingleFragment(curr)) {
                currState = STATE_SINGLE_CLICK_REPLAY;
                mHandler.obtainMessage(STATE_SINGLE_CLICK_REPLAY_DONE).sendToTarget();
            } else {
                currState = STATE_NOT_SINGLE_CLICK_REPLAY;
                if (type == 4 || type == 3) {
                    if (!StringUtils.isRhythm(curr.question_type)) {
                        setFinishEnable(false);
                    }
                }
                mHandler.obtainMessage(STATE_NOT_SINGLE_CLICK_REPLAY_DONE).sendToTarget();

                initRecordAnimation();
                iv_animation.clearAnimation();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v_bg.setVisibility(View.VISIBLE);
                        iv_animation.setVisibility(View.VISIBLE);
                        iv_animation.setImageResource(R.mipmap.record_animation_ready);
                    }
                }, 100);
            }
        }
    }

    public void setCurrStateBit() {
        currState = STATE_BIT;
    }

    /**
     * Releases the finished player, then turns currState into the matching *_DONE message; both
     * replay kinds reuse STATE_REPLAY_DONE. States without a case, such as STATE_BIT or
     * STATE_WAIT_FIVE, end without a message. Sending a message instead of calling directly keeps
     * the next step in the queue, where removeCallbacksAndMessages can still cancel it.
     */
    private void onCompletionCallback(MediaPlayer mp) {
        MediaUtils.release(mp);
        switch (currState) {
            case STATE_DESCRIPTION:
                canPlayAudio = true;
                mHandler.obtainMessage(STATE_DESCRIPTION_DONE).sendToTarget();
                break;
            case STATE_FISRT:
            case STATE_SENCON:
                mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                break;
            case STATE_BANZOU:
                mHandler.obtainMessage(STATE_BANZOU_DONE).sendToTarget();
                break;
            case STATE_REPLAY:
                mHandler.obtainMessage(STATE_REPLAY_DONE).sendToTarget();
                break;
            case STATE_START_EXAM:
                mHandler.obtainMessage(STATE_START_EXAM_DONE).sendToTarget();
                break;
            case STATE_SINGLE_BG:
                mHandler.obtainMessage(STATE_SINGLE_BG_DONE).sendToTarget();
                break;
            case STATE_ITEM:
                mHandler.obtainMessage(STATE_ITEM_DONE).sendToTarget();
                break;
            case STATE_PERFORMANCE:
                mHandler.obtainMessage(STATE_PERFORMANCE_DONE).sendToTarget();
                break;
            case STATE_SINGLE_CLICK_REPLAY:
                mHandler.obtainMessage(STATE_REPLAY_DONE).sendToTarget();
                break;
            case STATE_CLICK_PERFORMANCE_REPLAY:
                mHandler.obtainMessage(STATE_REPLAY_DONE).sendToTarget();
                break;
            case STATE_RECORD:
                mHandler.obtainMessage(STATE_RECORD_DONE).sendToTarget();
                break;
            default:
                break;
        }
    }

    /**
     * The animation lasts 4000 ms (8 passes of 500 ms), so the voice line and START_RECORD are
     * timed to its end.
     */
    public void startCountdownAnimation() {
        startRecordAnimation();
        mHandler.postDelayed(mVoiceLineRunnable, 4000);
        mHandler.postDelayed(mAnimationEndRunnable, 4000);
    }


    /**
     * The start button is enabled here, so the user can skip the listening passes from the first
     * pass on.
     */
    private void firstPassAudio() {
        iv_start_exam.setVisibility(View.VISIBLE);
        iv_start_exam.setEnabled(true);
        currState = STATE_FISRT;
        int resId = 0;

        if (sex.equals("0")) {
            resId = R.raw.first_pass_mail;
        } else if (sex.equals("1")) {
            resId = R.raw.first_pass_femail;
        } else {
            resId = R.raw.first_pass_femail;
        }
        initMediaPlayer(resId);
        mBaseTestingFragment.firstPassAudioUI();

        mTestingService.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mHandler.obtainMessage(STATE_FISRT_DONE).sendToTarget();
            }
        });

        canStartPlay();
    }

    /**
     * Gate for prompt and question playback. When canPlayAudio is false (pause, headset hint,
     * destroy), the player is prepared but not started.
     */
    private void canStartPlay() {
        if (canPlayAudio) {
            isAudioPlayDone = false;
            mTestingService.mMediaPlayer.start();
        }
    }

    /**
     * Posted to mHandler so that it can be called from the recorder callback. For the last
     * question, or for the current one after a finish request, it shows a progress dialog and sets
     * isClickFinish and isPauseStatus (the latter stops onResume from replaying the description).
     * It also arms the 30 s timeout. Other uploads run silently. Failures are posted back to the
     * main thread for dealUploadError.
     */
    private void uploadWithTag(final int index, final String wavPath) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index == practiceBeanArrayList.size() - 1 || (isClickFinish && currItem == index)) {
                    isClickFinish = true;

                    isPauseStatus = true;
                    showProgress(false, "正在上传答案,请稍后");
                    mHandler.postDelayed(mTimeoutRunnable, 30000);
                }

                iUploadPresenter.uploadWithTag(new File(wavPath), new UIProgressListener(index) {
                    @Override
                    public void onUIStart(long bytesRead, long contentLength, boolean done) {
                        super.onUIStart(bytesRead, contentLength, done);
                    }

                    @Override
                    public void onUIProgress(long bytesRead, long contentLength, boolean done) {

                    }

                    @Override
                    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
                        super.onUIFinish(bytesRead, contentLength, done);
                    }

                    @Override
                    public void onFailed(final Object tag) {//上传有错误
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dealUploadError(tag);
                            }
                        });
                    }
                }, index);
            }
        });
    }

    /**
     * 以最大振幅为标准
     */
    private double getMaxAmplitude(byte[] buffer, int readSize) {
        // Reads the buffer as little-endian 16-bit samples and keeps the largest non-negative one,
        // then returns 20·log10(max / 0.6) cut to an int. A peak of 600 gives log10(1000) = 3, so
        // 60. The largest sample, 32767, gives about 94.7, so 94. Negative peaks are not counted
        // because the maximum starts at 0.
        short[] shorts = new short[buffer.length / 2];
        // to turn bytes to shorts as either big endian or little endian.
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        int nMaxAmp = 0;
        for (short sample : shorts) {
            if (sample >= nMaxAmp) {
                nMaxAmp = sample;
            }
        }

        int db = (int) (20.0 * Math.log10(nMaxAmp / 0.6));
        return db;

    }


    /**
     * Runs when the user dismisses the upload progress dialog; it only shows a toast and leaves
     * uploads running.
     */
    @Override
    protected void onProgressDismiss() {
        showToast("取消上传");
    }

    @Override
    protected void initData() {
        super.initData();
        sex = BaseApplication.sStudentLoginResponse.data.student.sex;
        practiceBeanArrayList = new ArrayList<>();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            data = bundle.getParcelable("questions");
            homeworkId = bundle.getString("homeworkId");
            recordId = bundle.getString("recordId");
            scantro = bundle.getParcelable("scantro");
            type = bundle.getInt("type");
            practice_id = bundle.getString("practice_id");
            homeWorkType = bundle.getInt("homeWorkType", 0);
        }
        for (Map.Entry entry : data.questions.entrySet()) {
            LinkedHashMap<Integer, ArrayList<PracticeBean>> q1 = data.questions.get(entry.getKey());
            // This loop variable named type hides the session type field inside the loop only.
            for (Integer type : q1.keySet()) {
                total += q1.get(type).size();
            }
        }

        setupViewPager(viewpager);

        audioRecordFunc = AudioRecordFunc.getInstance();
        if (Build.VERSION.SDK_INT >= 23) {
            audioRecordFunc.setAfterAndroidM(true);
        }
    }

    /**
     * Compared through value in isAllUploaded, hasUploading and uploadFailed.
     */
    enum UploadState {
        UPLOADFAILED(1),
        UPLOADED(2),
        UPLOADING(3);

        public int value;

        UploadState(int value) {
            this.value = value;
        }
    }

    /**
     * One recording's upload record, stored in mUploadList under its question index; uploadFailed
     * resends it from wavPath.
     */
    class Upload {
        public int index;
        public boolean isUploaded;
        public UploadState state;
        public String wavPath;
    }

    /**
     * The first list for a key is copied into a new list, so later merges into that key never
     * change the caller's list.
     */
    private void putArray(TreeMap<Integer, ArrayList<PracticeBean>> treeMap, Integer set, ArrayList<PracticeBean> practiceBeens) {
        if (treeMap.get(set) == null) {
            ArrayList<PracticeBean> ps = new ArrayList<>();
            ps.addAll(practiceBeens);
            treeMap.put(set, ps);
        } else {
            treeMap.get(set).addAll(practiceBeens);
        }
    }

    /**
     * 合并同类题型
     */
    private TreeMap<Integer, ArrayList<PracticeBean>> generateIntegrate(LinkedHashMap<Integer, ArrayList<PracticeBean>> listLinkedHashMap) {
        // Keys 3 to 7 are merged under 3, and 8 and 9 under 8. Keys 1, 2, 10 and 11 keep their own
        // entries, and any other key is dropped. The TreeMap orders groups ascending, and merged
        // lists keep the input order. So {9:[a], 5:[b], 1:[c], 8:[d]} becomes {1:[c], 3:[b], 8:[a,
        // d]}.
        TreeMap<Integer, ArrayList<PracticeBean>> treeMap = new TreeMap<>();
        Set<Integer> sets = listLinkedHashMap.keySet();
        for (Integer set : sets) {
            switch (set) {
                case 1:
                    putArray(treeMap, set, listLinkedHashMap.get(set));
                    break;
                case 2:
                    putArray(treeMap, set, listLinkedHashMap.get(set));
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    putArray(treeMap, 3, listLinkedHashMap.get(set));
                    break;
                case 8:
                case 9:
                    putArray(treeMap, 8, listLinkedHashMap.get(set));
                    break;
                case 10:
                    putArray(treeMap, set, listLinkedHashMap.get(set));
                    break;
                case 11:
                    putArray(treeMap, set, listLinkedHashMap.get(set));
                    break;
                default:
                    break;
            }
        }
        return treeMap;
    }

    /**
     * Outer keys are sorted ascending, each group is merged by generateIntegrate, and questions
     * are appended in that order. Each question gets index = sum + i, its global page number, plus
     * one fragment chosen by question_type and stype. With two merged lists of 3 and 2 questions,
     * the indexes run 0 to 2 and then 3 to 4.
     */
    private void setupViewPager(ViewPager mViewPager) {
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        adapter = new PracticeFragmentPagerAdapter(getSupportFragmentManager());
        Set<Integer> keySets = data.questions.keySet();
        Integer[] arrs = keySets.toArray(new Integer[0]);
        Arrays.sort(arrs, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs - rhs;
            }
        });

        int sum = 0;
        for (Integer arr : arrs) {
            LinkedHashMap<Integer, ArrayList<PracticeBean>> q1 = data.questions.get(arr);
            TreeMap<Integer, ArrayList<PracticeBean>> integrateTreeMap = generateIntegrate(q1);
            Iterator iterator = integrateTreeMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ArrayList<PracticeBean> ps = (ArrayList<PracticeBean>) entry.getValue();
                int count = ps.size();
                for (int i = 0; i < count; i++) {
                    PracticeBean p = ps.get(i);
                    practiceBeanArrayList.add(p);
                    // List position and fragment position match only while every appended question
                    // also adds exactly one fragment.
                    int index = sum + i;
                    ps.get(i).index = index;
                    switch (p.question_type) {
                        case 1:
                            adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                            break;
                        case 2:
                            adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                            break;
                        case 3:
                            if (p.stype == 1) {
                                adapter.addFragment(BaseTestingFragment.newInstance(new SnippetFragment(), p, index));
                            } else if (p.stype == 2) {
                                adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                            }
                            break;
                        case 4:
                            if (p.stype == 1) {
                                adapter.addFragment(BaseTestingFragment.newInstance(new ThehighMoChangFragment(), p, index));
                            } else if (p.stype == 2) {
                                adapter.addFragment(BaseTestingFragment.newInstance(new LigatureFragment(), p, index));
                            }
                            break;
                        case 5:
                            adapter.addFragment(BaseTestingFragment.newInstance(new CooperationFragment(), p, index));
                            break;
                        case 6:
                            adapter.addFragment(BaseTestingFragment.newInstance(new DuoFragment(), p, index));
                            break;
                        case 7:
                            adapter.addFragment(BaseTestingFragment.newInstance(new AccompanimentFragment(), p, index));
                            break;
                        case 8:
                            adapter.addFragment(BaseTestingFragment.newInstance(new RhythmFragment(), p, index));
                            break;
                        case 9:
                            adapter.addFragment(BaseTestingFragment.newInstance(new RhythmMonicaFragment(), p, index));
                            break;
                        case 10:
                            adapter.addFragment(BaseTestingFragment.newInstance(new SingleTestingFragment(), p, index));
                            break;
                        case 11:
                            adapter.addFragment(BaseTestingFragment.newInstance(new LigatureFragment(), p, index));
                            break;
                        default:
                            break;
                    }
                }
                sum += count;
            }
        }
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_testing);
    }

    @Override
    public void initPresenter() {
        iUploadPresenter = new UploadPresenterImpl(this);
        iTestingPresenter = new TestingPresenterImpl(this);
        mIPracticeDownloadPresenter = new PracticeDownloadPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        practice_num.setText("(1/" + total + ")");
        iv_audio_record.setEnabled(false);
        tv_longclick.setEnabled(false);

        PracticeBean curr = practiceBeanArrayList.get(0);
        switch (type) {
            case 1:
            case 6:
            case 7:
            case 1002:
            case 1006:
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                if (type == 1002 || type == 7) {
                    toolbar_title.setText("作业");
                    tv_finish_or_scantron.setText("提交作业");
                }
                if (curr.is_favorite == 1) {
                    setCollected(true);
                }
                break;
            case 2:// 考试
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                toolbar_title.setText(R.string.simulation);
                tv_finish_or_scantron.setText(R.string.finish_simulation);
                if (curr.is_favorite == 1) {
                    setCollected(true);
                }
                break;
            case 3:// 错题库
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                iv_collect_or_remove.setImageResource(R.drawable.bg_remove_error_selector);
                tv_collect.setText(R.string.error_remove);
                toolbar_title.setText(R.string.error_practice);
                tv_finish_or_scantron.setText(R.string.finish_submit);
                if (StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))) {
                    setFinishEnable(false);
                }
                break;
            case 4:// 收藏夹
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                toolbar_title.setText(R.string.collection);
                tv_finish_or_scantron.setText(R.string.finish_submit);
                setCollected(true);
                if (StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))) {
                    setFinishEnable(false);
                }
                break;
            case 5:
                tv_longclick.setVisibility(View.INVISIBLE);
                iv_audio_record.setVisibility(View.GONE);
                iv_start_exam.setVisibility(View.GONE);
                tv_finish_or_scantron.setText(R.string.title_activity_scantron);
                iv_finish.setBackgroundResource(R.drawable.bg_practice_finish_scatron_selector);
                toolbar_title.setText(R.string.analysis);
                if (curr.is_favorite == 1) {
                    setCollected(true);
                }
                break;
            case 8://复习
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.initTimer();
                tv_pause.setVisibility(View.VISIBLE);
                toolbar_title.setText(R.string.title_activity_review);
                tv_finish_or_scantron.setText(R.string.finish_review);
                if (curr.is_favorite == 1) {
                    setCollected(true);
                }
                break;
            default:
                break;
        }
        // The slide hint starts hidden on the first page; onPageSelected shows it again on every
        // page except the last.
        if (viewpager.getCurrentItem() <= 1) {
            sdv_hint_slide_right.setVisibility(View.GONE);
        }
        setFl_bottomVisibility(curr);
    }

    private void setCollected(boolean b) {
        if (b) {
            iv_collect_or_remove.setImageResource(R.drawable.bg_collected_selector);
            tv_collect.setText(R.string.cancel_collection);
        } else {
            iv_collect_or_remove.setImageResource(R.drawable.bg_collect_selector);
            tv_collect.setText(R.string.collection);
        }
    }

    /**
     * Chooses the bottom bar for a page. It is hidden in performance mode and for single-fragment
     * questions. Ligature questions get the reset-lines button, and everything else gets the
     * not-started start button.
     */
    private void setFl_bottomVisibility(PracticeBean practiceBean) {
        if (StringUtils.isPerformance(type)) {//演唱
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isSingleFragment(practiceBean)) {
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isLigature(practiceBean)) {
            initLigature();
        } else {
            initRecord();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pause://考试界面暂停
                isPauseStatus = true;
                cancelTags();
                pause();
                break;
            // Start pressed: skip whatever listening audio remains. Rhythm questions lock paging
            // and hide the bar. Other questions draw the ready image 100 ms after clearing the
            // animation. isClickStartExam then keeps late downloads from restarting audio until
            // the start prompt ends. Forcing STATE_SENCON makes STATE_MAIN_DONE go to the headset
            // hint or the start prompt.
            case R.id.iv_start_exam:
                cancelTags();
                canPlayAudio = true;
                if (StringUtils.isRhythm(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type)) {
                    viewpager.setNoScroll(true);
                    fl_bottom.setVisibility(View.GONE);
                    tv_longclick.setVisibility(View.INVISIBLE);
                } else {
                    initRecordAnimation();
                    iv_animation.clearAnimation();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v_bg.setVisibility(View.VISIBLE);
                            iv_animation.setVisibility(View.VISIBLE);
                            iv_animation.setImageResource(R.mipmap.record_animation_ready);
                        }
                    }, 100);
                }

                isClickStartExam = true;
                removeCallbacksAndMessages();
                realseMediaPlayer();
                currState = STATE_SENCON;
                mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                break;
            // For ligature questions the record frame doubles as the reset-lines button.
            case R.id.fl_record:
                PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
                if (StringUtils.isLigature(curr)) {
                    adapter.getItem(viewpager.getCurrentItem()).resetLineMap();
                }
                break;
            case R.id.ll_collect:
                collect();
                break;
            case R.id.ll_finish:
                finishPractice();
                break;
            default:
                break;
        }
    }

    public void setRhtStartExamStatus() {
        fl_bottom.setVisibility(View.GONE);
        tv_longclick.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the ready state of the countdown frame and tells the fragment; the countdown itself
     * starts in startCountdownAnimation.
     */
    public void initRecordAnimation() {
        iv_audio_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);
        fl_record.setVisibility(View.VISIBLE);

        v_bg.setVisibility(View.VISIBLE);
        voiceLine.setVisibility(View.GONE);
        iv_animation.setVisibility(View.VISIBLE);
        iv_animation.setImageResource(R.mipmap.record_animation_ready);
        tv_longclick.setVisibility(View.VISIBLE);
        tv_longclick.setText(R.string.ready_sing);

        mBaseTestingFragment.startExamAndWaitUI();
    }

    int animationRepeatCount = 0;

    /**
     * Scales the image from nothing to full size and back (REVERSE) in 500 ms halves, 8 halves in
     * all. Repeats 2, 4 and 6 fall at 1000, 2000 and 3000 ms and swap the image to the _third,
     * _second and _first drawables. onAnimationEnd hides the frame at 4000 ms.
     */
    private void startRecordAnimation() {
        animationRepeatCount = 0;
        mAnimation_time = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation_time.setDuration(500);
        mAnimation_time.setRepeatCount(7);
        iv_audio_record.setVisibility(View.GONE);
        iv_animation.setImageResource(R.mipmap.record_animation_ready);
        mAnimation_time.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.d("onAnimation", "onAnimationStart");
                iv_animation.setVisibility(View.VISIBLE);
                v_bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("onAnimation", "onAnimationEnd");
                iv_animation.setVisibility(View.GONE);
                v_bg.setVisibility(View.GONE);
                iv_animation.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d("onAnimation", "onAnimationRepeat");
                animationRepeatCount++;
                if (animationRepeatCount == 2) {
                    iv_animation.setImageResource(R.mipmap.record_animation_third);
                } else if (animationRepeatCount == 4) {
                    iv_animation.setImageResource(R.mipmap.record_animation_second);
                } else if (animationRepeatCount == 6) {
                    iv_animation.setImageResource(R.mipmap.record_animation_first);
                }
            }
        });
        mAnimation_time.setRepeatMode(Animation.REVERSE);
        iv_animation.startAnimation(mAnimation_time);

    }

    private void startRecord() {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        // The same question always gets the same name, <practice_id>_<id>_record.wav. Before API
        // 23 recording starts at once. Later versions first check the microphone and storage
        // permissions. If any is missing, they are requested with code 1000, and doNext calls this
        // method again once all are granted.
        fileName = curr.practice_id + "_" + curr.id + "_record.wav";
        if (Build.VERSION.SDK_INT < 23) {
            audioRecordFunc.startRecordAndFile(G.APP_RECORD, fileName);
        } else {
            Set<String> ps = new HashSet<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ps.size() > 0) {
                requestPermissions(ps.toArray(new String[0]), 1000);
            } else {
                audioRecordFunc.startRecordAndFile(G.APP_RECORD, fileName);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Code 4370 needs at least two grant results and starts recording once both are granted. Code
     * 1001 retries the download for currTag once read and write storage are granted. Code 1000
     * starts recording once every permission that startRecord asked for is granted.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 4370) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (!StringUtils.isPerformance(type)) {
                    resumeStatus(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type);
                }
                startRecord();
            } else {
                showToast("已取消应用录音授权");
            }
        } else if (requestCode == 1001) {//如果没有权限连接后仍会没有声音
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                urlRequests.add(currTag);
                mIPracticeDownloadPresenter.downloadMp3New(currTag.url, currTag);
            } else {
                showToast("已取消应用读取/写入本地存储授权");
            }
        } else if (requestCode == 1000) {
            // granted starts false for an empty result array, which Android delivers when the
            // permission request was interrupted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                startRecord();
            } else {
                showToast("已取消应用录音授权");
            }
        }
    }

    /**
     * The recorder always receives the stop; only a non-zero stop type also switches the bottom
     * bar to its finished, disabled look.
     */
    private void stopRecord(int type, int index) {
        audioRecordFunc.stopRecordAndFile(type, index);
        if (type != 0) {
            tv_longclick.setText("演唱结束");
            isAudioEnabled = false;
            voiceLine.setVisibility(View.GONE);
            fl_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.VISIBLE);
            iv_audio_record.setEnabled(false);
        }
    }


    /**
     * Performance sessions identify questions by qid, all others by id. The ERRORLIBRARY session
     * removes the question. Other sessions toggle the favourite based on the cached is_favorite,
     * which the callbacks change only on success.
     */
    private void collect() {
        String questionId;
        if (StringUtils.isPerformance(type)) {
            questionId = practiceBeanArrayList.get(viewpager.getCurrentItem()).qid;
        } else {
            questionId = practiceBeanArrayList.get(viewpager.getCurrentItem()).id;
        }
        int student_id = StringUtils.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        if (type == ComeInType.ERRORLIBRARY.getValue()) {
            iTestingPresenter.delErrorQuestion(new DelErrorQuestionRequest(student_id, questionId));
        } else if (practiceBeanArrayList.get(viewpager.getCurrentItem()).is_favorite != 1) {
            iTestingPresenter.questionCollection(new CollectionRequest(student_id, questionId));
        } else {
            iTestingPresenter.questionCancelCollecction(new CollectionRequest(student_id, questionId));
        }
    }

    /**
     * Stores the current question's seconds, then branches on session type. PERFORMANCE, 1001 and
     * 5 open the scantron dialog. COLLECTION and ERRORLIBRARY (or 3 and 4) require every question
     * answered ("-1" means unanswered) before the result is submitted. Practice-like types stop
     * audio. If a sung answer is still recording, it is stopped with STOP_NOT_DONE, which uploads
     * it, and the upload callback carries on under a 30 s timeout. Otherwise canToScantron
     * decides.
     */
    private void finishPractice() {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        endTime = System.currentTimeMillis();
        curr.time = (int) Math.ceil((endTime - startTime) / 1000.0);
        if (type == ComeInType.PERFORMANCE.getValue() || type == 1001 || type == 5) {
            if (dialogScantroFragment == null) {
                dialogScantroFragment = DialogScantroFragment.newInstance(scantro);
            }
            isClickFinish = true;
            DialogHelp.showSpecifiedFragmentDialog(dialogScantroFragment, fragmentManager, "scantron");
        } else if (type == ComeInType.COLLECTION.getValue() || type == ComeInType.ERRORLIBRARY.getValue()
                || type == 4 || type == 3) {
            if (checkPractice().size() > 0) {
                showToast("请先答题");
            } else {
                isClickFinish = true;
                showAnalysis();
            }
        } else if (type == ComeInType.PRACTICE.getValue() || type == 2
                || type == 1002 || type == 1006
                || type == 7 || type == 8) {
            isClickFinish = true;
            pauseStatus(curr.question_type, true);
            realseMediaPlayer();
            mHandler.removeMessages(START_RECORD);
            // isPauseStatus keeps onResume from replaying the description while the session waits
            // for this upload.
            if (audioRecordFunc != null && audioRecordFunc.isRecording() && StringUtils.isSing(curr)) {
                audioRecordFunc.setRecording(false);
                isPauseStatus = true;
                tv_longclick.setText("演唱结束");
                isAudioEnabled = false;
                voiceLine.setVisibility(View.GONE);
                fl_record.setVisibility(View.GONE);
                iv_start_exam.setVisibility(View.VISIBLE);
                iv_start_exam.setEnabled(false);
                iv_audio_record.setVisibility(View.GONE);
                adapter.getItem(currItem).onStop();
                setSpeakerphoneOn(true);
                stopRecord(STOP_NOT_DONE, currItem);
                isAudioPlayDone = true;
                if (type != ComeInType.COLLECTION.getValue() && type != ComeInType.ERRORLIBRARY.getValue()
                        && type != 3 && type != 4) {
                    mHandler.postDelayed(mTimeoutRunnable, 30000);
                }
            } else {
                canToScantron();
            }
        }
    }

    /**
     * Acts only while not paused. When nothing is pending or failed (an empty map counts), it
     * opens the scantron. Otherwise, after a finish request, it asks whether to submit anyway, in
     * a dialog built once with tag UPLOAD.
     */
    private void canToScantron() {
        if (!isPaused) {
            if (isAllUploaded()) {
                toScantron();
            } else {
                if (isClickFinish) {
                    if (uploadDialogFragment == null) {
                        String message = "当前有未上传成功的答案,是否结束上传,提交答案?";
                        uploadDialogFragment = DialogHelp.newInstance(message, "提交", "取消", TestingActivity.this, TestingActivity.this, UPLOAD);
                        uploadDialogFragment.setCancelable(false);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(uploadDialogFragment, fragmentManager, UPLOAD);
                }
            }
        }
    }

    /**
     * True for an empty map; any entry in the UPLOADING or UPLOADFAILED state makes it false.
     */
    private boolean isAllUploaded() {
        Collection<Upload> cs = mUploadList.values();
        boolean flag = true;
        for (Upload u : cs) {
            if (u.state.value != UploadState.UPLOADED.value) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * True while at least one entry is still UPLOADING; lastUpload checks it together with
     * isAllUploaded.
     */
    private boolean hasUploading() {
        Collection<Upload> cs = mUploadList.values();
        boolean flag = false;
        for (Upload u : cs) {
            if (u.state.value == UploadState.UPLOADING.value) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Submits one "id:answer" string for the current question. Id "57" with answer "0,2" gives
     * "57:0,2", and an unanswered question gives "57:-1". Sung questions also let the fragment
     * react to the finish.
     */
    private void showAnalysis() {
        int student_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        String result = practiceBeanArrayList.get(viewpager.getCurrentItem()).id + ":" + currentSelected;
        iTestingPresenter.singleTestResult(new SingleTestResultRequest(student_id, result));
        if (StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))) {
            mBaseTestingFragment.clickFinish();
        }
    }

    public void onClickDialogScantron(int index) {
        viewpager.setCurrentItem(index);
    }

    public int getCurrItem() {
        return currItem;
    }

    public int getLastItem() {
        return lastItem;
    }

    public boolean isHomeKeyPressed() {
        return isHomeKeyPressed;
    }

    /**
     * Linear search comparing each question's id as a number; returns the first match, or null
     * when none matches.
     */
    private PracticeBean find(List<PracticeBean> pracs, int id) {
        PracticeBean result = null;
        for (int i = 0, count = pracs.size(); i < count; i++) {
            if (StringUtils.parseInt(pracs.get(i).id) == id) {
                result = pracs.get(i);
                break;
            }
        }
        return result;
    }

    /**
     * Joins the stored tap times with commas, so ["120", "480"] gives "120,480". An empty list
     * gives "-1", the same marker used for unanswered questions.
     */
    private String getTimeList() {
        StringBuilder s = new StringBuilder();
        for (String str : clickTimes) {
            s.append(str).append(",");
        }
        if (s.length() != 0) {
            s.deleteCharAt(s.length() - 1);
        }
        MyLogUtil.d("打击题答案：" + s.toString());
        return s.length() > 0 ? s.toString() : "-1";
    }

    /**
     * Comma list in the set's iteration order, so {0, 2} gives "0,2"; the caller stores "-1"
     * instead for an empty set.
     */
    private String generateSelected(Set<Integer> selectedItems) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : selectedItems) {
            sb.append(i).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.toString();
    }

    @Override
    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {
        fragment.setFunctions(
                new Functions()
                        .addFunction(OptionSelectedEvent.class.getSimpleName(), new Functions.FunctionWithParamNoResult<OptionSelectedEvent>("FUNCTION_HAS_PARAM_NO_RESULT") {
                            @Override
                            public void function(OptionSelectedEvent event) {
                                PracticeBean curr = practiceBeanArrayList.get(event.index);
                                if (event.option_index.size() == 0) {
                                    curr.select = "-1";
                                } else {
                                    curr.select = generateSelected(event.option_index);
                                }
                                currentSelected = curr.select;
                                // Choosing on the last question finishes the session
                                // automatically, except in session types 3 and 4 and for
                                // question_type 2.
                                if (event.index == practiceBeanArrayList.size() - 1 && (type != 4 && type != 3 && curr.question_type != 2 && !(curr.question_type == 2 && curr.stype == 2))) {    // 最后一题提交
                                    finishPractice();
                                }
                            }
                        })
                        .addFunction(LineDrawEvent.class.getSimpleName(), new Functions.FunctionWithParamNoResult<LineDrawEvent>("FUNCTION_HAS_PARAM_NO_RESULT") {
                            @Override
                            public void function(LineDrawEvent event) {
                                // A null or empty map stores "-1", which counts as unanswered.
                                if (event.linesMap == null || event.linesMap.size() == 0) {
                                    practiceBeanArrayList.get(event.index).select = "-1";
                                } else {
                                    practiceBeanArrayList.get(event.index).select = generateDrawed(event.linesMap);
                                }
                                currentSelected = practiceBeanArrayList.get(event.index).select;
                            }
                        })
                        .addFunction(PracticeBean.class.getSimpleName(), new Functions.FunctionWithParamNoResult<PracticeBean>("FUNCTION_HAS_PARAM_NO_RESULT") {
                            @Override
                            public void function(PracticeBean practiceBean) {
                                // The ERRORLIBRARY session keeps its remove button, so the
                                // favourite look is not applied there.
                                if (type != ComeInType.ERRORLIBRARY.getValue()) {
                                    if (practiceBean.is_favorite == 1) {
                                        iv_collect_or_remove.setImageResource(R.drawable.bg_collected_selector);
                                        tv_collect.setText(getResources().getString(R.string.cancel_collection));
                                    } else {
                                        iv_collect_or_remove.setImageResource(R.drawable.bg_collect_selector);
                                        tv_collect.setText(getResources().getString(R.string.collection));
                                    }
                                }

                                if (StringUtils.isSingleFragment(practiceBean) || StringUtils.isPerformance(type)) {
                                    iv_start_exam.setVisibility(View.GONE);
                                    tv_longclick.setVisibility(View.INVISIBLE);
                                    iv_start_exam.setVisibility(View.GONE);
                                } else if (StringUtils.isRhythm(practiceBean.question_type)) {
                                    iv_audio_record.setVisibility(View.GONE);
                                    iv_start_exam.setVisibility(View.VISIBLE);
                                    tv_longclick.setVisibility(View.VISIBLE);
                                } else if (StringUtils.isLigature(practiceBean)) {
                                    if (StringUtils.isPerformance(type)) {
                                        fl_bottom.setVisibility(View.GONE);
                                        fl_record.setVisibility(View.GONE);
                                    } else {
                                        initLigature();
                                    }
                                } else {
                                    iv_start_exam.setVisibility(View.VISIBLE);
                                    tv_longclick.setText("开始答题");
                                    tv_longclick.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .addFunction(RhythmEvent.class.getSimpleName(), new Functions.FunctionWithParamNoResult<RhythmEvent>("FUNCTION_HAS_PARAM_NO_RESULT") {
                            @Override
                            public void function(RhythmEvent rhythmEvent) {
                                isRyhthm = rhythmEvent.isRhythm;
                                iv_start_exam.setVisibility(View.GONE);
                                tv_longclick.setVisibility(View.INVISIBLE);
                                fl_bottom.setVisibility(View.GONE);
                            }
                        })
        );
    }

    /**
     * Lists every drawn line as key-target pairs: {1:[2, 3], 4:[5]} gives "1-2,1-3,4-5".
     */
    private String generateDrawed(Map<Integer, List<Integer>> linesMap) {
        Set<Integer> keys = linesMap.keySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer key : keys) {
            List<Integer> rights = linesMap.get(key);
            for (Integer in : rights) {
                stringBuilder.append(String.valueOf(key)).append("-").append(String.valueOf(in)).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        }
        return stringBuilder.toString();
    }

    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        hideProgress();
        MyLogUtil.e("上传完成");
        practiceBeanArrayList.get(viewpager.getCurrentItem()).select = uploadPhotoResponse.img_path;
        currentSelected = uploadPhotoResponse.img_path;
        if (viewpager.getCurrentItem() == practiceBeanArrayList.size() - 1 && type != 3 && type != 4) {
            finishPractice();
        }
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {
        // Results are ignored only when the map is empty and the home key sent the app to the
        // background.
        if (mUploadList.size() != 0 || !isHomeKeyPressed) {
            practiceBeanArrayList.get((int) tag).select = uploadPhotoResponse.img_path;
            if (currItem == (int) tag) {//流上传和提交
                Upload upload = mUploadList.get(currItem);
                if (upload != null) {
                    upload.isUploaded = true;
                    upload.state = UploadState.UPLOADED;
                }
                currentSelected = uploadPhotoResponse.img_path;
            }

            // After removal the finished upload no longer counts in isAllUploaded, where an empty
            // map means everything is uploaded.
            mUploadList.remove(tag);
            if (type == 4 || type == 3) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        mHandler.removeCallbacks(mTimeoutRunnable);
                        setFinishEnable(true);
                        isPauseStatus = false;
                    }
                });
            } else {
                if (currItem == (int) tag && isClickFinish) {
                    hideProgress();
                    isPauseStatus = false;
                    isUploaded = true;
                    if (isAudioPlayDone) {
                        toScantron();
                    }
                } else if ((int) tag == practiceBeanArrayList.size() - 1
                        && currItem == practiceBeanArrayList.size() - 1) {
                    hideProgress();
                    isPauseStatus = false;
                    isUploaded = true;
                    if (isAudioPlayDone) {
                        toScantron();
                    }
                } else if (mUploadList.size() == 0 && (int) tag == adapter.getCount() - 1
                        && (mProgressDialog != null && mProgressDialog.isShowing())) {//全部上传完成
                    hideProgress();
                    isPauseStatus = false;
                    isUploaded = true;
                    if (isAudioPlayDone) {
                        toScantron();
                    }
                } else if ((currItem == (int) tag && (mProgressDialog != null && mProgressDialog.isShowing()))) {//当前页正在上传就收到上传完成的回调时
                    hideProgress();
                    isPauseStatus = false;
                    isUploaded = true;
                    if (isAudioPlayDone) {
                        toScantron();
                    }
                }
            }
        }
    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {
        dealUploadError(tag);
    }

    /**
     * Marks the entry failed. For types other than 3 and 4, if the progress dialog is up, the wait
     * ends and the scantron opens. Failures on other pages while no progress shows only change the
     * entry's state.
     */
    private void dealUploadError(Object tag) {
        if (mUploadList.size() != 0) {
            if (mUploadList.get((int) tag) != null) {//流上传
                mUploadList.get((int) tag).isUploaded = false;
                mUploadList.get((int) tag).state = UploadState.UPLOADFAILED;
            }

            if (type != 4 && type != 3) {
                // A failed last question still goes on to the finish, which asks whether to submit
                // without it.
                if ((int) tag == practiceBeanArrayList.size() - 1) {
                    showToast("部分答案上传失败");
                    hideProgress();
                    isPauseStatus = false;
                    if (type != 3 && type != 4) {
                        finishPractice();
                        return;
                    }
                } else if (mUploadList.size() == 0 && (int) tag == adapter.getCount() - 1
                        && (mProgressDialog != null && mProgressDialog.isShowing())) {//全部上传完成
                    showToast("部分答案上传失败");
                    hideProgress();
                    isPauseStatus = false;
                    toScantron();
                    return;
                }
                if ((mProgressDialog != null && mProgressDialog.isShowing())) {
                    showToast("部分答案上传失败");
                    hideProgress();
                    isPauseStatus = false;
                    toScantron();
                }
            }
        }
    }

    @Override
    public void questionCollectionCallback(CollectionResponse collectionResponse) {
        if (collectionResponse.code == 0) {
            practiceBeanArrayList.get(viewpager.getCurrentItem()).is_favorite = 1;
            setCollected(true);
            sendEvent(new CollectionEvent(true));
        } else {
            showToast("收藏失败");
        }
    }

    @Override
    public void questionCancleCollectionCallback(CollectionResponse collectionResponse) {
        if (collectionResponse.code == 0) {
            practiceBeanArrayList.get(viewpager.getCurrentItem()).is_favorite = 0;
            setCollected(false);
            sendEvent(new CollectionEvent(false));
        } else {
            showToast("取消收藏失败");
        }
    }

    @Override
    public void delErrorQuestionCallback(DelErrorQuestionResponse delErrorQuestionResponse) {
        if (delErrorQuestionResponse.code == 0) {
            showToast("已经移除");
            ll_collect.setEnabled(false);
            sendEvent(new RemovePracticeEvent());
        }
    }

    @Override
    public void singleTestResultCallback(SingleTestResultResponse singleTestResultResponse) {
        SubmitEvent submitEvent = new SubmitEvent(singleTestResultResponse.data);
        submitEvent.fileName = StringUtils.getHttpFileName(currentSelected);
        sendEvent(submitEvent);
        renameToNewFile(G.APP_MUSIC + File.separator + StringUtils.getHttpFileName(currentSelected));
        showToast("提交成功");
        if (StringUtils.isSing(practiceBeanArrayList.get(viewpager.getCurrentItem()))) {
            setFinishEnable(false);
        }
    }

    private boolean renameToNewFile(String dest) {
        // renameTo reports failure by returning false instead of throwing.
        File recordFile = new File(G.APP_RECORD + File.separator + fileName);
        return recordFile.renameTo(new File(dest));
    }

    @Override
    public void lastUpload(UploadPhotoResponse uploadPhotoResponse, Object tag) {
        practiceBeanArrayList.get((int) tag).select = uploadPhotoResponse.img_path;
        mUploadList.get((int) tag).isUploaded = true;
        mUploadList.get((int) tag).state = UploadState.UPLOADED;
        if (isAllUploaded() && !hasUploading()) {//应该同时满足上传完成及上传成功
            finishPractice();
        } else {
            DialogHelp.showSpecifiedFragmentDialog(uploadDialogFragment, fragmentManager, UPLOAD);
        }
    }

    @Override
    public void lastUploadErrorCallback(Object tag) {
        mUploadList.get((Integer) tag).state = UploadState.UPLOADFAILED;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        canPlayAudio = false;
        cancelTags();
        wakeLock.release();
        speakerMode();
        tv_timer.onDestroy();
        tv_timer = null;
        unregisterReceiver(headsetPlugReceiver);
        audioRecordFunc = null;
        unbindService(mServiceConnection);
        isServiceConnected = false;
    }

    @Override
    public void swipeLeftCallback() {
        if (currItem == adapter.getCount() - 1 && isShowable) {
            finishPractice();
        }
    }

    /**
     * Stores the current question's seconds. Unless the upload dialog is showing, it then cancels
     * and forgets all uploads and records the page in lastItem for onActivityResult. Finally it
     * opens ScantronActivity with request 1000 and the number of unanswered questions.
     */
    private void toScantron() {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        endTime = System.currentTimeMillis();
        curr.time = (int) Math.ceil((endTime - startTime) / 1000.0);
        if (uploadDialogFragment == null || !uploadDialogFragment.isVisible()) {
            cancleUpload();
            lastItem = viewpager.getCurrentItem();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            bundle.putString("homeworkId", homeworkId);
            bundle.putString("recordId", recordId);
            bundle.putString("practice_id", practice_id);
            bundle.putInt("type", type);
            bundle.putInt("sum", calcNumberHaveNotDone());
            bundle.putInt("homeWorkType", homeWorkType);
            toActivityForResult(ScantronActivity.class, bundle, 1000);
        }
    }

    /**
     * Cancels each tagged upload by its question index, then empties the map, which makes
     * isAllUploaded true.
     */
    private void cancleUpload() {
        Set<Integer> keyset = mUploadList.keySet();
        for (Integer i : keyset) {
            iUploadPresenter.cancleUploadTag(null, i);
        }
        mUploadList.clear();
    }

    /**
     * Counts questions whose select is "-1", so answers ["0", "-1", "-1"] give 2.
     */
    private int calcNumberHaveNotDone() {
        int sum = 0;
        for (PracticeBean bean : practiceBeanArrayList) {
            if ("-1".equals(bean.select)) {
                sum++;
            }
        }
        return sum;
    }

    private int notDoneIndex = -1;

    /**
     * Returns the unanswered page indexes in order and stores the first one in notDoneIndex; the
     * list is empty when everything is answered.
     */
    private List<Integer> checkPractice() {
        List<Integer> l = new ArrayList<>();
        for (int i = 0; i < practiceBeanArrayList.size(); i++) {
            if ("-1".equals(practiceBeanArrayList.get(i).select)) {
                l.add(i);
            }
        }
        if (l.size() > 0) {
            notDoneIndex = l.get(0);
        }
        return l;
    }

    @Override
    public void onClickCancle(String tag) {
        isPauseStatus = false;
        canPlayAudio = true;
        switch (tag) {
            case UPLOAD:
                hideProgress();
                uploadDialogFragment.dismiss();
                isClickFinish = false;
                break;
            case QUIT:
                isClickQuick = true;
                finish();
                break;
            case PAUSE:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCLickOk(String tag) {
        int i = -1;
        isPauseStatus = false;
        canPlayAudio = true;
        viewpager.setNoScroll(false);
        switch (tag) {
            case UPLOAD:
                i = 0;
                break;
            case PAUSE:
                i = 1;
                break;
            case QUIT:
                i = 2;
                break;
            default:
                break;
        }

        switch (i) {
            case 0:
                // The user chose to submit without the missing uploads, so pending uploads are
                // cancelled and the map is cleared before leaving.
                uploadDialogFragment.dismiss();
                cancleUpload();
                toScantron();
                break;
            case 1:
                canPlayAudio = true;
                pausePracticeDialogFragment.dismiss();
                speakerMode();
                resetRecordStatus();//重置计时器
                descriptionAudio();
                break;
            case 2:
                canPlayAudio = true;
                quitPracticeDialogFragment.dismiss();
                speakerMode();
                resetRecordStatus();//重置计时器
                descriptionAudio();
                break;
            default:
                break;
        }
    }

    /**
     * Resends every entry marked UPLOADFAILED through uploadWithTag under its original index.
     */
    private void uploadFailed() {
        Collection<Upload> cs = mUploadList.values();
        for (Upload u : cs) {
            if (u.state.value == UploadState.UPLOADFAILED.value) {
                uploadWithTag(u.index, u.wavPath);
            }
        }
    }

    /**
     * Restarts the timer, restores the bar for the current question and stops the recorder
     * silently with type 0; it does nothing in performance mode.
     */
    private void resetRecordStatus() {
        if (!StringUtils.isPerformance(type)) {
            tv_timer.restart();
            resumeStatus(practiceBeanArrayList.get(viewpager.getCurrentItem()).question_type);
            stopRecord(0, 0);
        }
    }

    /**
     * The parameter is a question_type and hides the session type field. The mapping mirrors
     * pauseStatus: 11 ligature; 1, 2 and 10 single; 8 and 9 rhythm; 3 and 4 by stype; anything
     * else recording.
     */
    private void resumeStatus(int type) {
        PracticeBean curr = practiceBeanArrayList.get(viewpager.getCurrentItem());
        switch (type) {
            case 11:
                initLigature();
                break;
            case 1:
            case 2:
            case 10:
                initSingle();
                break;
            case 3:
                if (curr.stype == 2) {
                    initSingle();
                } else if (curr.stype == 1) {
                    initRecord();
                }
                break;
            case 4:
                if (curr.stype == 2) {
                    initLigature();
                } else if (curr.stype == 1) {
                    initRecord();
                }
                break;
            case 8:
            case 9:
                initRhythm();
                break;
            default:
                initRecord();
                break;

        }
    }

    /**
     * Turns the record frame into the reset-lines button and enables the finish label.
     */
    private void initLigature() {
        iv_audio_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);
        fl_bottom.setVisibility(View.VISIBLE);
        fl_record.setVisibility(View.VISIBLE);
        voiceLine.setVisibility(View.GONE);
        v_bg.setVisibility(View.GONE);
        iv_animation.setVisibility(View.VISIBLE);
        iv_animation.setImageResource(R.mipmap.icon_ligature_reset);
        tv_longclick.setVisibility(View.VISIBLE);
        tv_longclick.setText("重置连线");
        tv_longclick.setEnabled(true);
        tv_finish_or_scantron.setEnabled(true);

    }

    private void initSingle() {
        isAudioEnabled = true;
        tv_longclick.setVisibility(View.INVISIBLE);
        iv_audio_record.setVisibility(View.GONE);
        iv_start_exam.setVisibility(View.GONE);
        fl_record.setVisibility(View.GONE);
    }

    /**
     * Recording and rhythm questions share the same not-started bar.
     */
    private void initRecord() {
        initRhythm();
    }

    /**
     * The start button is shown but disabled until firstPassAudio enables it; performance mode
     * leaves the bar untouched.
     */
    private void initRhythm() {
        if (!StringUtils.isPerformance(type)) {// 演唱曲
            fl_bottom.setVisibility(View.VISIBLE);
            isAudioEnabled = true;
            fl_record.setVisibility(View.GONE);
            iv_audio_record.setEnabled(true);
            iv_audio_record.setVisibility(View.GONE);
            iv_start_exam.setVisibility(View.VISIBLE);
            tv_longclick.setVisibility(View.VISIBLE);
            tv_longclick.setText("开始答题");
            iv_start_exam.setEnabled(false);
        }
    }

    @Override
    public void onBackNavigationIconClick() {
        isPauseStatus = true;
        cancelTags();
        dealPauseStatus();
        if (type == 1006 || type == 2 || type == 1 || type == 6 || type == 1002 || type == 7 || type == 8) {
            if (quitPracticeDialogFragment == null) {
                String message = "您正在进行考试，点击“继续”恢复考试，点击“退出”退出考试";
                switch (type) {
                    case 1:
                    case 6:
                    case 1006:
                        message = "您正在进行练习，点击“继续”恢复练习，点击“退出”退出练习";
                        break;
                    case 7:
                    case 1002:
                        message = "您正在进行作业，点击“继续”恢复作业，点击“退出”退出作业";
                        break;
                    case 8:
                        message = "您正在进行复习，点击“继续”恢复复习，点击“退出”退出复习";
                        break;
                    default:
                        break;
                }
                setQuitPracticeDialogFragment(message, "继续", "退出");
            }
            DialogHelp.showSpecifiedFragmentDialog(quitPracticeDialogFragment, fragmentManager, QUIT);
        } else {
            finish();
        }
    }

    private void setQuitPracticeDialogFragment(String message, String ok, String cancel) {
        quitPracticeDialogFragment = new DialogFragmentWithConfirm();
        quitPracticeDialogFragment.setOnClickCancleListener(this);
        quitPracticeDialogFragment.setOnClickOkListener(this);
        quitPracticeDialogFragment.setMessage(message);
        quitPracticeDialogFragment.setTag(QUIT);
        quitPracticeDialogFragment.setOk(ok);
        quitPracticeDialogFragment.setCancel(cancel);
        quitPracticeDialogFragment.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing while pauseable is false; subscribeRhythmDataEvent sets it
        // back to true.
        if (pauseable) {
            onBackNavigationIconClick();
        }

    }

    /**
     * 监听耳机连接状态
     */
    private BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                handleHeadsetDisconnected();

            } else if (intent.getAction().equals(
                    Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 1:
                        Log.d(TAG, "state:" + state);
                        audioRecordFunc.setHeadSetOn(true);
                        headSetMode();
                        break;
                    default:
                        Log.d(TAG, "未知状态");
                        break;
                }
            }
        }
    };

    private void registerHeadsetPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Routing changes to the speaker only when the recorder is not recording; the recorder is
     * always told the headset is off.
     */
    private void handleHeadsetDisconnected() {
        if (!audioRecordFunc.isRecording()) {
            speakerMode();
        }
        audioRecordFunc.setHeadSetOn(false);
    }

    /**
     * With a wired headset plugged in, headSetMode does nothing, so routing stays as it is.
     * Without one, true selects speaker mode and false selects the earpiece communication mode.
     */
    private void setSpeakerphoneOn(boolean on) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioManager.isWiredHeadsetOn()) {
            headSetMode();
        } else {
            if (on) {
                speakerMode();
            } else {
                headSetMode();

            }
        }
    }

    /**
     * Communication mode with the speakerphone off sends playback to the earpiece and makes the
     * volume keys control the call stream. API 21 and later use MODE_IN_COMMUNICATION, older
     * versions MODE_IN_CALL. Each call runs on a new thread, so when headSetMode and speakerMode
     * are called close together, the thread that runs last decides the routing.
     */
    private Runnable headSetModeRunnable = new Runnable() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            mAudioManager.setSpeakerphoneOn(false);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    };

    private void headSetMode() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (!mAudioManager.isWiredHeadsetOn()) {
            new Thread(headSetModeRunnable).start();
        }
    }

    /**
     * Restores normal mode with the speakerphone on and the default volume stream. It creates the
     * AudioManager itself, because speakerMode can run before any other routing call.
     */
    private Runnable speakerModeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAudioManager == null) {
                mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    };

    private void speakerMode() {
        new Thread(speakerModeRunnable).start();
    }

    public int getTotal() {
        return total;
    }

    @Subscribe
    public void subscribeRhythmDataEvent(RhythmDataEvent event) {
        viewpager.setNoScroll(false);
        canPause(true);
        Bundle b = event.bundle;
        if (b != null) {
            isRyhthm = false;
            clickTimes = b.getStringArrayList("flag");
            int index = b.getInt("index");
            int type = b.getInt("type");
            int id = b.getInt("id");
            PracticeBean bean = practiceBeanArrayList.get(index);
            bean.select = getTimeList();
            currentSelected = getTimeList();
            sendEvent(new RhythmFinishEvent(index));
        }
        mDialogBitFragment = null;
    }

    public ArrayList<PracticeBean> getPracticeBeanArrayList() {
        return practiceBeanArrayList;
    }

    @Subscribe
    public void subscribePreviewEevnt(PreviewEevnt eevnt) {
        mDialogPreviewFragment = DialogPreviewFragment.newInstance(eevnt.imageUrls, eevnt.curr);
        fragmentManager.beginTransaction().remove(mDialogPreviewFragment).commit();
        mDialogPreviewFragment.show(fragmentManager, StringUtils.randomStr(5));
    }


    private boolean pauseable = true;

    /**
     * Enables or disables the pause button, the toolbar back icon and the back key together.
     */
    public void canPause(boolean pauseable) {
        tv_pause.setEnabled(pauseable);
        mToolbar.setBackNavigationIconEnable(pauseable);
        this.pauseable = pauseable;
    }

    /**
     * Both overloads need mTestingService, so they must not run before onServiceConnected.
     */
    public void initMediaPlayer(int resId) {
        mTestingService.initMediaPlayer(resId);
    }

    public void initMediaPlayer(String uri) {
        mTestingService.initMediaPlayer(uri);
    }

    /**
     * Checks for null because pauses and page changes can happen before the service is bound.
     */
    public void realseMediaPlayer() {
        if (mTestingService != null) {
            mTestingService.releaseMediaPlayer();
        }
    }

    /**
     * url is stored as currTag before permissions are checked, so a late grant (code 1001) and the
     * download callback both refer to it. On API 23 and later, missing storage permissions are
     * requested first. Each started download is kept in urlRequests for cancelTags.
     */
    public void downloadMusic(String url) {
        currTag = new SingTag(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                urlRequests.add(currTag);
                mIPracticeDownloadPresenter.downloadMp3New(url, currTag);
            }
        } else {
            urlRequests.add(currTag);
            mIPracticeDownloadPresenter.downloadMp3New(url, currTag);
        }
    }

    protected List<BaseTag> urlRequests = new ArrayList<>();

    /**
     * Asks the download presenter to cancel every download listed so far; each cancelled tag's
     * file is passed to deleteDownloadedFile.
     */
    private void cancelTags() {
        int count = urlRequests.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                mIPracticeDownloadPresenter.cancleTag(new OkHttpNetCenter.OnTagCalcelListener() {
                    @Override
                    public void onTagCalcel(Object tag) {
                        deleteDownloadedFile((BaseTag) tag);
                    }
                }, urlRequests.get(i));
            }
        }
    }

    /**
     * Deletes the local copy, named after the url's file name, only if the tag is not marked
     * downloaded, so a finished file stays in place.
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
     * The download the current step is waiting for; downloadMp3Callback ignores a finished
     * download whose url differs.
     */
    private volatile BaseTag currTag;
    /**
     * Gate for starting audio. Pauses, the headset hint and onDestroy clear it. onResume, the
     * dialog buttons, the start button and the end of a description set it again.
     */
    private volatile boolean canPlayAudio = true;
    /**
     * STATE_MAIN_DONE shows the headset hint only while this is true. showHeadsetHint clears it,
     * so the hint appears at most once per activity unless it is set again.
     */
    public boolean needHeadOnHint = true;

    /**
     * Without a wired headset, the hint dialog (built once) is shown and audio is blocked until
     * onConfirmClick resumes the flow. With a headset it goes straight to the start prompt.
     */
    private void showHeadsetHint() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        if (!isWiredHeadsetOn && needHeadOnHint) {
            if (dialogFragmentWithSingleConfirm == null) {
                String message = "检测到你没有插入耳机进行测试，不插入耳机将会影响听取音乐伴奏";
                dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance(message);
                dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
                dialogFragmentWithSingleConfirm.setCancelable(false);
                stopMusicAndAnimator();
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, fragmentManager, "headset");
            isPauseStatus = true;
            cancelTags();
            canPlayAudio = false;
        } else {
            startExamAudio();
        }
        needHeadOnHint = false;
    }

    protected void stopMusicAndAnimator() {
        mBaseTestingFragment.releaseHandler();
    }

    @Override
    public void onConfirmClick(String tag) {
        isPauseStatus = false;
        switch (tag) {
            case "headset":
                BaseApplication.isNeedRemindHeadset = false;
                dialogFragmentWithSingleConfirm.dismiss();
                viewpager.setNoScroll(false);
                canPlayAudio = true;
                currState = STATE_SENCON;
                mHandler.obtainMessage(STATE_MAIN_DONE).sendToTarget();
                break;
            default:
                break;
        }
    }

    /**
     * Tutorial dialog shown when the isfirstpractice preference is still true; it cannot be
     * cancelled, only clicked through.
     */
    private void showTHint() {
        if (tutorialFragment == null) {
            tutorialFragment = new TutorialFragment();
            tutorialFragment.setOnTutorialClickListener(this);
            tutorialFragment.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(tutorialFragment, fragmentManager, "tutorial");
    }

    @Override
    public void onTutorialClick() {
        BaseApplication.getPreferences().edit().putBoolean("isfirstpractice", false).commit();
        tutorialFragment.dismiss();
        descriptionAudio();   // 首次进入，必须放在此处，主意onResume的逻辑
        mBaseTestingFragment.descriptionAudioUI();
    }

}
