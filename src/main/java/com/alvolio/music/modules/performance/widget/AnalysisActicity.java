/*
 * Shows the result summary of a finished exercise and opens question analyses from it. initData
 * reads the entry type and ids from the intent bundle, and setType sends one of three presenters a
 * result request. The result callbacks fill a music list (outer key 1) and a painting list (key
 * 2), the evaluation text and the time used, cache the summary in scantro, and animate the
 * DonutProgress up to a score or accuracy. A tap on a button or a question sets
 * currentAnalysisType and requests an analysis. The analysis callbacks then pack the questions and
 * a copy of scantro into a bundle for TestingActivity. initPresenter must run before initData, and
 * initData before initEvent.
 */
package com.alvolio.music.modules.performance.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.easyrecyclerview.manager.NoScroolLinearManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.circleprogress.DonutProgress;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.enums.ComeInType;
import com.alvolio.music.common.enums.PracticeErrorAnalysisRequestType;
import com.alvolio.music.common.enums.PracticeType;
import com.alvolio.music.common.views.MyEasyRecycleView;
import com.alvolio.music.interfaces.OnGridItemClickListener;
import com.alvolio.music.modules.performance.adapter.PerformanceAnalysisPaintingRecycleAdapter;
import com.alvolio.music.modules.performance.adapter.PerformanceAnalysisRecycleAdapter;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;
import com.alvolio.music.modules.performance.beans.ReviewAnanlysisBean;
import com.alvolio.music.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.alvolio.music.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.alvolio.music.modules.performance.presenter.IPerformanceAnalysisPresenter;
import com.alvolio.music.modules.performance.presenter.IReviewAnalysisPresenter;
import com.alvolio.music.modules.performance.presenter.PerformanceAnalysisPresenterImpl;
import com.alvolio.music.modules.performance.presenter.ReviewAnalysisPresenterImpl;
import com.alvolio.music.modules.performance.view.IHomeworkAnalyzeView;
import com.alvolio.music.modules.performance.view.IPerformanceAnalysisView;
import com.alvolio.music.modules.performance.view.IReviewAnalysisView;
import com.alvolio.music.modules.performance.vo.request.GetReviewResultRequest;
import com.alvolio.music.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;
import com.alvolio.music.modules.performance.vo.request.ReviewErrorAnalysisRequest;
import com.alvolio.music.modules.performance.vo.response.GetReviewResultResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.alvolio.music.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.alvolio.music.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.alvolio.music.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.widget.PrimaryPracticeActivity;
import com.alvolio.music.modules.practice.widget.TestingActivity;
import com.alvolio.music.modules.simulation.widget.ExamActivity;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.views.MyToolBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class AnalysisActicity extends StudentBaseActivity implements IPerformanceAnalysisView, IHomeworkAnalyzeView, View.OnClickListener, OnGridItemClickListener<PracticeAnalysisBean>, IReviewAnalysisView {

    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;//音乐题目
    @Bind(R.id.recyclerView_painting)
    MyEasyRecycleView recyclerView_painting;//绘画题目
    private PerformanceAnalysisRecycleAdapter adapter_music;//音乐题目适配
    private PerformanceAnalysisPaintingRecycleAdapter adapter_painting;//绘画题目
    @Bind(R.id.sdv_analysis_music)
    SimpleDraweeView sdv_analysis_music;//音乐logo
    @Bind(R.id.sdv_analysis_painting)
    SimpleDraweeView sdv_analysis_painting;//绘画logo
    @Bind(R.id.v_divide)
    View v_divide;//综合评价一下的线
    @Bind(R.id.dp_progress)
    DonutProgress dp_progress;
    @Bind(R.id.tv_time_used)
    TextView tv_time_used;//总共用时
    @Bind(R.id.tv_score)
    TextView tv_score;//总分
    @Bind(R.id.tv_continue)
    TextView tv_continue;//继续练习
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;//综合评价内容
    @Bind(R.id.tv_error)
    TextView tv_error;//错题解析
    @Bind(R.id.tv_all)
    TextView tv_all;//智能解析
    /**
     * Holds SINGLE, ERROR or ALL once a question or button is tapped, and -1 before that. The
     * analysis callbacks switch on it to pick which questions go into the "scantro" extra, and for
     * -1 they leave that field null.
     */
    private int currentAnalysisType = -1;
    /**
     * Read from the bundle's "type" entry. It selects the result request, the score or accuracy
     * display, and the presenter used for analyses; 0 (an absent entry) matches no case.
     */
    private int comeInType = -1;

    /**
     * These values are also sent as the type field of homework analysis requests.
     */
    private static final int SINGLE = 1;
    private static final int ERROR = 2;
    private static final int ALL = 3;
    private PracticePerformanceBean practicePerformanceBean;//自练自习的表现对象
    private IPerformanceAnalysisPresenter iPerformanceAnalysisPresenter;
    private IReviewAnalysisPresenter iReviewAnalysisPresenter;
    private Timer timer;//刷新进度条的定时器
    /**
     * Target value that the timer steps the DonutProgress toward, one unit per tick.
     */
    private int progress;//总进度
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;
    /**
     * Set to true once the animation has reached its target or the activity is destroyed. While it
     * is true, the summary callbacks schedule no further animation.
     */
    boolean timer_cancel = false;//是否去刷新进度了
    private PracticeAnalysisBean clickedPracticeAnalysisBean;//点击单个题目时候传来的题目对象
    /**
     * Summary kept from the last result callback. Every analysis callback copies its score,
     * accuracy, time and evaluation into the "scantro" extra, so it must be set before any
     * analysis result arrives.
     */
    private PerformanceAnalysisResponse.Data scantro;
    private String practiceId;//练习的id

    @Override
    protected void initEvent() {
        // The adapters created in initData must already exist here, or registering their item
        // listeners fails.
        tv_continue.setOnClickListener(this);
        tv_error.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        adapter_music.setOnGridItemClickListener(this);
        adapter_painting.setOnGridItemClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                AnalysisActicity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag each time the activity returns to the foreground.
        timer_cancel = false;
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a "bundle" extra, because every field below is read from it
        // without a null check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        comeInType = bundle.getInt("type");
        // A result callback may add items to these adapters, so they must exist before setType
        // sends its request.
        adapter_music = new PerformanceAnalysisRecycleAdapter(this, null);//初始化,是要放到setType前面
        adapter_painting = new PerformanceAnalysisPaintingRecycleAdapter(this, null);
        practicePerformanceBean = bundle.getParcelable("flag");
        practiceId = bundle.getString("practice_id");
        // Integer.parseInt throws NumberFormatException if the logged-in student id is not
        // numeric.
        int student_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        PerformanceAnalysisRequest request = new PerformanceAnalysisRequest();
        request.student_id = student_id;
        setType(student_id, request);
        timer = new Timer();
    }

    /**
     * 根据类型进行调用，返回成绩
     *
     * @param student_id
     * @param request
     */
    private void setType(int student_id, PerformanceAnalysisRequest request) {
        // Types 7, 1002 and 1007 take the homework presenter; 1000, 1004 and 1006 load a practice
        // record; 1003 and 1005 load a test result; 1008 loads a review result. Any other type
        // sends no request, so nothing fills the screen.
        switch (comeInType) {
            case 7:
            case 1002:
            case 1007: {
                String homework_id = getIntent().getBundleExtra("bundle").getString("homeworkId");
                String homework_record_id = getIntent().getBundleExtra("bundle").getString("recordId");
                iHomeworkAnalysisPresenter.homeworkResultAnalyze(new HomeworkAnalysisRequest(homework_id, homework_record_id));
                break;
            }
            case 1000:
            case 1006:
                // The bean's id wins over the "practice_id" string. If both are null, practice_id
                // stays unset on the request.
                if (practicePerformanceBean != null) {
                    request.practice_id = practicePerformanceBean.id;
                } else if (practiceId != null) {
                    request.practice_id = practiceId;
                }
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1003:
                if (practicePerformanceBean != null) {
                    request.paper_id = practicePerformanceBean.id;
                } else if (practiceId != null) {
                    request.paper_id = practiceId;
                }
                iPerformanceAnalysisPresenter.testResultAnalyze(request);
                break;
            case 1004:
                // Types 1004 and 1005 read the bean directly, so the "flag" parcel is required for
                // them.
                request.practice_id = practicePerformanceBean.id;
                iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                break;
            case 1005:
                request.paper_id = practicePerformanceBean.id;
                iPerformanceAnalysisPresenter.testResultAnalyze(request);
                break;
            case 1008:
                // The review request takes practiceId as an int parsed by StringUtils.parseInt.
                iReviewAnalysisPresenter.getReviewResult(new GetReviewResultRequest(StringUtils.parseInt(practiceId)));
                break;
            default:
                break;
        }

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_analysis_acticity);
    }

    @Override
    public void initPresenter() {
        iPerformanceAnalysisPresenter = new PerformanceAnalysisPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        iReviewAnalysisPresenter = new ReviewAnalysisPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both lists use NoScroolLinearManager and take the adapters built in initData, so this
        // must run after initData.
        recyclerView.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter_music);
        //绘画
        recyclerView_painting.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView_painting.setItemAnimator(new DefaultItemAnimator());
        recyclerView_painting.setAdapter(adapter_painting);
    }

    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        analysisCallback(performanceAnalysisResponse);
    }

    private void analysisCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        // A non-zero code shows the server message; a zero code with no question groups shows a
        // please-retry toast instead.
        if (performanceAnalysisResponse.code == 0) {
            if (performanceAnalysisResponse != null && performanceAnalysisResponse.data.questions != null && performanceAnalysisResponse.data.questions.size() > 0) {
                if (!StringUtils.isEmpty(performanceAnalysisResponse.data.analytical)) {
                    tv_evaluate.setText(performanceAnalysisResponse.data.analytical);
                } else {
                    tv_evaluate.setText(R.string.no_evaluate);
                }
                if (performanceAnalysisResponse.data.questions.size() != 0) {
                    // questions maps the outer key to a map from question type to beans. Key 1
                    // feeds the music list and key 2 the painting list. A missing key leaves that
                    // list's visibility unchanged.
                    if (performanceAnalysisResponse.data.questions.get(1) != null) {//从服务器那拿下来的json字符串是个map，在这里用一个linkedhashmap去接收的
                        recyclerView.setVisibility(View.VISIBLE);//音乐部分的
                        sdv_analysis_music.setVisibility(View.VISIBLE);//音乐之音二字
                        adapter_music.addItem(performanceAnalysisResponse.data.questions.get(1), 0);
                    }
                    if (performanceAnalysisResponse.data.questions.get(2) != null) {//绘画部分
                        recyclerView_painting.setVisibility(View.VISIBLE);
                        sdv_analysis_painting.setVisibility(View.VISIBLE);
                        // Painting numbering continues after the music items. For example, 5 music
                        // items make the painting list start at index 5.
                        adapter_painting.setStartIndex(adapter_music.getInnerItemCount());
                        adapter_painting.addItem(performanceAnalysisResponse.data.questions.get(2), 0);
                    }
                    // The divider is shown only when both the music and the painting groups are
                    // present.
                    if (performanceAnalysisResponse.data.questions.get(1) != null && performanceAnalysisResponse.data.questions.get(2) != null) {
                        v_divide.setVisibility(View.VISIBLE);
                    } else {
                        v_divide.setVisibility(View.GONE);
                    }
                    // The response data is cached and both analysis buttons are enabled only here,
                    // after at least one question group has arrived.
                    scantro = performanceAnalysisResponse.data;
                    tv_all.setEnabled(true);
                    tv_error.setEnabled(true);
                }
                // For these score-based types, the ring's max becomes paper_score and its target
                // becomes test_score, each run through getFloatToIntString and then parsed as an
                // int. Integer.parseInt throws if the converted text is not an integer.
                if (comeInType == 1003 || comeInType == 1005
                        || comeInType == 1002 || comeInType == 7 || comeInType == 1007) {
                    tv_score.setText("总分：" + StringUtils.getFloatToIntString(performanceAnalysisResponse.data.paper_score) + "分");
                    dp_progress.setMax(Integer.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.paper_score)));
                    progress = Integer.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.test_score));//当前的进度
                    dp_progress.setTextColor(Color.BLACK);
                    dp_progress.setSuffixText("分");
                    tv_score.setVisibility(View.VISIBLE);
                } else if (comeInType == 1000 || comeInType == 1004 || comeInType == 1006) {
                    //和测试的一样，只是名字换成了正确率而已
                    progress = StringUtils.parseInt(StringUtils.getFloatToIntString(performanceAnalysisResponse.data.practice_accuracy));
                }
                // used_time is text and is parsed to a long before it is formatted.
                tv_time_used.setText("总共用时: " + StringUtils.new_friendly_time_second(StringUtils.parseLong(performanceAnalysisResponse.data.used_time)));
                // 在ui线程中逐步更新进度条
                if (!timer_cancel) {
                    // After a 1000 ms delay, a tick fires every 5 ms. Each tick moves the ring up
                    // by one, on the UI thread because the Timer thread may not touch views. For a
                    // target of 85 the ring is full after about 85 ticks, roughly 0.43 s after the
                    // delay.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            AnalysisActicity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int p = dp_progress.getProgress();
                                    if (p < progress) {
                                        p++;
                                        dp_progress.setProgress(p);
                                    } else {
                                        timer.cancel();
                                        timer_cancel = true;
                                    }
                                }
                            });
                        }
                    }, 1000, 5);
                }
            } else {
                showToast("暂时成绩还没有解析完成，请稍后再试");
            }
        } else {
            showToast(performanceAnalysisResponse.msg);
        }
    }

    @Override
    public void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        errorCallback(practiceErrorQuestionAnalyzeResponse);
    }

    @Override
    public void loadPracticeRecordCallback(LoadPracticeRecordResponse loadPracticeRecordResponse) {
        // Turns a practice record into the summary shape that analysisCallback expects. The
        // record's single-level map from question type to beans is stored under one outer key.
        PerformanceAnalysisResponse response = new PerformanceAnalysisResponse();
        response.data.used_time = loadPracticeRecordResponse.data.used_time;
        response.data.practice_accuracy = loadPracticeRecordResponse.data.practice_accuracy;
        response.data.analytical = loadPracticeRecordResponse.data.analytical;
        // With no question groups, the empty map is stored under key 1, so analysisCallback still
        // sees one group and shows the music list.
        if (loadPracticeRecordResponse.data.questions.keySet().toArray(new Integer[0]).length == 0) {//没有题目时
            response.data.questions.put(1, loadPracticeRecordResponse.data.questions);
        } else {
            // Only the first group's first bean decides the outer key, and every group is filed
            // under it. For example, {3: [bean with stype 2]} becomes {2: {3: [...]}}, which goes
            // to the painting list.
            int q_type = loadPracticeRecordResponse.data.questions.keySet().toArray(new Integer[0])[0];// 题目的类型
            int stype = loadPracticeRecordResponse.data.questions.get(q_type).get(0).stype;  //题目的大类
            response.data.questions.put(stype, loadPracticeRecordResponse.data.questions);
        }
        analysisCallback(response);
    }

    @Override
    public void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {
        errorCallback(practiceAllQuestionAnalyzeResponse);
    }

    @Override
    public void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {
        practiceAllCallback(simulationAllQuestionAnalyzeResponse.data);
    }

    /**
     * Handles the full-question results for simulation and homework. size counts question-type
     * groups under keys 1 and 2, not single questions, and any other outer key is ignored in the
     * count.
     */
    private void practiceAllCallback(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> response) {
        int size = 0;
        if (response.get(1) != null) {
            size += response.get(1).size();
        }
        if (response.get(2) != null) {
            size += response.get(2).size();
        }
        // If neither key 1 nor key 2 has a group, no screen opens and a toast is shown instead.
        if (size > 0) {
            Bundle bundle = new Bundle();
            LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
            // The bean's id takes priority over the "practice_id" string as the practice id passed
            // on.
            if (practicePerformanceBean == null) {
                d.practice_id = practiceId;
            } else {
                d.practice_id = practicePerformanceBean.id;
            }
            d.questions = response;
            // TestingActivity reads this type to open in analysis mode, with "questions" as the
            // content to show.
            bundle.putInt("type", ComeInType.PERFORMANCE.getValue());// 告诉答题界面，此时是解析
            bundle.putParcelable("questions", d);
            // A new summary copy is made so that its questions can be replaced without changing
            // the cached scantro. scantro must be non-null here.
            PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
            scatron1.analytical = scantro.analytical;
            scatron1.paper_score = scantro.paper_score;
            scatron1.practice_accuracy = scantro.practice_accuracy;
            scatron1.used_time = scantro.used_time;
            scatron1.test_score = scantro.test_score;
            scatron1.questions = null;
            // SINGLE sends only the tapped question, ERROR sends the cached questions filtered by
            // analysisError, and ALL sends the cached map unchanged.
            switch (currentAnalysisType) {
                case SINGLE:
                    scatron1.questions = generateSingleAnalysis();
                    break;
                case ERROR:
                    scatron1.questions = analysisError(scantro.questions);
                    break;
                case ALL:
                    scatron1.questions = scantro.questions;
                    break;
            }
            bundle.putParcelable("scantro", scatron1);
            toActivity(TestingActivity.class, bundle);
        } else {
            showToast("没有题目可以解析");
        }
    }

    /**
     * Handles the question lists returned for practice error, practice all, single and homework
     * error requests. The flat list is grouped by outer key and question type, then sent with a
     * summary copy to TestingActivity.
     */
    private void errorCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {
        if (practiceErrorQuestionAnalyzeResponse.code == 0) {
            // An empty list shows a toast and opens nothing.
            if (practiceErrorQuestionAnalyzeResponse.data.size() == 0) {
                showToast("没有题目可以解析");
            } else {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
                if (practicePerformanceBean == null) {
                    d.practice_id = practiceId;
                } else {
                    d.practice_id = practicePerformanceBean.id;
                }
                d.questions = grouping(practiceErrorQuestionAnalyzeResponse.data);
                bundle.putInt("type", ComeInType.PERFORMANCE.getValue());// 告诉答题界面，此时是解析
                bundle.putParcelable("questions", d);
                PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
                scatron1.analytical = scantro.analytical;
                scatron1.paper_score = scantro.paper_score;
                scatron1.practice_accuracy = scantro.practice_accuracy;
                scatron1.used_time = scantro.used_time;
                scatron1.test_score = scantro.test_score;
                scatron1.questions = null;
                switch (currentAnalysisType) {
                    case SINGLE:
                        // For a single question, the first returned question's stype is copied
                        // onto the tapped bean. generateSingleAnalysis files the bean under that
                        // key, not under whatever stype the bean held before.
                        clickedPracticeAnalysisBean.stype = practiceErrorQuestionAnalyzeResponse.data.get(0).stype;  //获取题目的大类型（选择和绘画）
                        scatron1.questions = generateSingleAnalysis();
                        break;
                    case ERROR:
                        scatron1.questions = analysisError(scantro.questions);
                        break;
                    case ALL:
                        scatron1.questions = scantro.questions;
                        break;
                }
                bundle.putParcelable("scantro", scatron1);
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            showToast(practiceErrorQuestionAnalyzeResponse.msg);
        }
    }

    /**
     * 生成点击单个题目需要解析的题目
     * @return
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> generateSingleAnalysis() {
        // Builds a one-question map from the tapped bean. For example, stype 1 and question_type
        // "3" give {1: {3: [bean]}}. question_type is parsed with Integer.parseInt and throws if
        // it is not numeric, and clickedPracticeAnalysisBean must be set by onGridItemClick first.
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> data = new LinkedHashMap<>();
        LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> map = new LinkedHashMap<>();
        ArrayList<PracticeAnalysisBean> a = new ArrayList<>();
        a.add(clickedPracticeAnalysisBean);
        map.put(Integer.parseInt(clickedPracticeAnalysisBean.question_type), a);
        data.put(clickedPracticeAnalysisBean.stype, map);
        return data;
    }

    /**
     * 提取出错误的题目进行解析
     *
     * @param res
     * @return
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> analysisError(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> res) {
        // Keeps only beans whose answer is "2" or "0", in their original order. Every outer key is
        // kept even if it ends up empty, but a question type appears only when at least one of its
        // beans is kept. For example, {1: {3: [answer "1", answer "0"]}, 2: {5: [answer "1"]}}
        // becomes {1: {3: [second bean]}, 2: {}}.
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> errorMap = new LinkedHashMap<>();
        Set<Integer> outKeys = res.keySet();
        for (Integer outKey : outKeys) {
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> resultMap = new LinkedHashMap<>();
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> map = res.get(outKey);
            Set<Integer> innerKeys = map.keySet();
            for (Integer innerKey : innerKeys) {
                ArrayList<PracticeAnalysisBean> pbs = map.get(innerKey);
                int count = pbs.size();
                for (int j = 0; j < count; j++) {
                    if ("2".equals(pbs.get(j).answer) || "0".equals(pbs.get(j).answer)) {
                        if (resultMap.containsKey(innerKey)) {
                            resultMap.get(innerKey).add(pbs.get(j));
                        } else {
                            ArrayList a = new ArrayList<>();
                            a.add(pbs.get(j));
                            resultMap.put(innerKey, a);
                        }
                    }
                }
            }
            errorMap.put(outKey, resultMap);
        }
        return errorMap;
    }
    /**
     * 按题目大类和题型分组
     *
     * @param arr
     * @return
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> grouping(ArrayList<PracticeBean> arr) {
        // Groups beans first by stype and then by question_type, keeping the order in which each
        // key is first seen. For example, a(1,3), b(2,5), c(1,3), d(1,4) give {1: {3: [a, c], 4:
        // [d]}, 2: {5: [b]}}. An empty list gives an empty map.
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> groupedMap = new LinkedHashMap<>();
        int count = arr.size();
        for (int i = 0; i < count; i++) {
            PracticeBean pb = arr.get(i);
            //第一次map里面没有的时候
            if (!groupedMap.containsKey(pb.stype)) {
                LinkedHashMap<Integer, ArrayList<PracticeBean>> innerMap = new LinkedHashMap<>();
                ArrayList<PracticeBean> pbs = new ArrayList<>();
                pbs.add(pb);
                innerMap.put(pb.question_type, pbs);
                groupedMap.put(pb.stype, innerMap);
            } else if (!groupedMap.get(pb.stype).containsKey(pb.question_type)) {
                ArrayList<PracticeBean> pbs = new ArrayList<>();
                pbs.add(pb);
                groupedMap.get(pb.stype).put(pb.question_type, pbs);
            } else {
                groupedMap.get(pb.stype).get(pb.question_type).add(pb);
            }
        }
        return groupedMap;
    }

    /**
     * Applies the same two-level grouping by stype and question_type as grouping, with the same
     * first-seen ordering.
     */
    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> groupingParent(ArrayList<PracticeBean> arr) {
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> groupedMap = new LinkedHashMap<>();
        int count = arr.size();
        for (int i = 0; i < count; i++) {
            PracticeBean pb = arr.get(i);
            if (!groupedMap.containsKey(pb.stype)) {
                LinkedHashMap<Integer, ArrayList<PracticeBean>> innerMap = new LinkedHashMap<>();
                ArrayList<PracticeBean> pbs = new ArrayList<>();
                pbs.add(pb);
                innerMap.put(pb.question_type, pbs);
                groupedMap.put(pb.stype, innerMap);
            } else if (!groupedMap.get(pb.stype).containsKey(pb.question_type)) {
                ArrayList<PracticeBean> pbs = new ArrayList<>();
                pbs.add(pb);
                groupedMap.get(pb.stype).put(pb.question_type, pbs);
            } else {
                groupedMap.get(pb.stype).get(pb.question_type).add(pb);
            }
        }
        return groupedMap;
    }

    /**
     * Each analysis button first records its type, then sends the request for the current
     * comeInType group. A type outside these groups still changes currentAnalysisType but sends
     * nothing. The continue button opens the practice or exam screen for the matching types.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error://错题解析
                currentAnalysisType = ERROR;
                if (comeInType == 1002 || comeInType == 7 || comeInType == 1007)
                    analysisHomework();
                else if (comeInType == 1001 || comeInType == 1000 || comeInType == 1006
                        || comeInType == 1003 || comeInType == 1005 || comeInType == 1004) {
                    analysis(PracticeErrorAnalysisRequestType.ERROR);
                } else if (comeInType == 1008) {
                    reviewErrorAnalysis(PracticeErrorAnalysisRequestType.ERROR);
                }
                break;
            case R.id.tv_all://智能解析
                currentAnalysisType = ALL;
                if (comeInType == 1002 || comeInType == 7 || comeInType == 1007) {
                    analysisHomework();
                } else if (comeInType == 1001 || comeInType == 1000 || comeInType == 1006
                        || comeInType == 1003 || comeInType == 1005 || comeInType == 1004) {
                    analysis(PracticeErrorAnalysisRequestType.ALL);
                } else if (comeInType == 1008) {
                    reviewErrorAnalysis(PracticeErrorAnalysisRequestType.ALL);
                }
                break;
            case R.id.tv_continue://继续练习
                if (comeInType == 1004 || comeInType == 1
                        || comeInType == 1000) {
                    toActivity(PrimaryPracticeActivity.class);
                } else if (comeInType == 1006) {
                    toActivity(PrimaryPracticeActivity.class);
                } else if (comeInType == 1005 || comeInType == 1005 || comeInType == 1003) {
                    toActivity(ExamActivity.class);
                } else if (comeInType == 1008) {
                }
                break;
        }
    }


    /**
     * Builds the analysis request for practice and test types. The id comes from the bean for 1004
     * and 1005 and from practiceId otherwise. SINGLE needs at least one bean argument, whose qid
     * is parsed as an int. ALL results come back through the simulation callback for 1003 and 1005
     * and through the practice-all callback otherwise. ERROR and SINGLE share the error request
     * and differ only in request.type.
     */
    private void analysis(PracticeErrorAnalysisRequestType type,PracticeAnalysisBean ... practiceAnalysisBeens) {
        int student_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        PracticeErrorQuestionAnalyzeRequest request = new PracticeErrorQuestionAnalyzeRequest();
        request.student_id = student_id;
        request.type = type.getValue();
        if (comeInType == 1004 || comeInType == 1005) {
            request.id = practicePerformanceBean.id;
        } else {
            request.id = practiceId;
        }
        if (comeInType == 1004 || comeInType == 1000 || comeInType == 1006) {
            // Types outside these two groups, such as 1001, leave reqType unset.
            request.reqType = PracticeType.PRACTICE;
        } else if (comeInType == 1005 || comeInType == 1003) {
            request.reqType = PracticeType.SIMULATION;
        }
        if (type == PracticeErrorAnalysisRequestType.SINGLE) {
            request.qid = Integer.parseInt(practiceAnalysisBeens[0].qid);
        }
        if (type == PracticeErrorAnalysisRequestType.ALL) {
            if (comeInType == 1003 || comeInType == 1005) {
                iPerformanceAnalysisPresenter.getSimulationAllQuestionAnalyze(request);
            } else {
                iPerformanceAnalysisPresenter.getPracticeAllQuestionAnalyze(request);
            }
        } else {
            iPerformanceAnalysisPresenter.getPracticeErrorQuestionAnalyze(request);//获取做错的题目
        }
    }

    /**
     * Stops the animation so that no tick touches the views after destroy; Timer.cancel has no
     * further effect if the animation already cancelled it.
     */
    @Override//释放定时器
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer_cancel = true;
    }

    /**
     * The tapped bean is stored before the request is sent, because the single-question branch of
     * each analysis callback reads it. Types not listed here still set SINGLE but send nothing.
     */
    @Override
    public void onGridItemClick(PracticeAnalysisBean practiceAnalysisBean, int position) {
        currentAnalysisType = SINGLE;
        clickedPracticeAnalysisBean = practiceAnalysisBean;
        switch (comeInType) {
            case 7:
            case 1002:
            case 1007:
                analysisHomework(practiceAnalysisBean);
                break;
            case 1000:
            case 1004:
            case 1006:
                analysis(PracticeErrorAnalysisRequestType.SINGLE,practiceAnalysisBean);
                break;
            case 1003:
            case 1005:
                analysis(PracticeErrorAnalysisRequestType.SINGLE,practiceAnalysisBean);
                break;
            case 1008:
                reviewErrorAnalysis(PracticeErrorAnalysisRequestType.SINGLE, practiceAnalysisBean);
        }
    }

    /**
     * With exactly one bean, the request names that bean's practice_id and qid. Called with no
     * beans, the varargs array is empty rather than null, so the request uses practiceId for the
     * whole review.
     */
    private void reviewErrorAnalysis(PracticeErrorAnalysisRequestType type,PracticeAnalysisBean... practiceAnalysisBean) {
        if (practiceAnalysisBean != null && practiceAnalysisBean.length == 1) {
            iReviewAnalysisPresenter.reviewErrorQuestionAnalyze(new ReviewErrorAnalysisRequest(type.getValue(), practiceAnalysisBean[0].practice_id, practiceAnalysisBean[0].qid));
        } else {
            iReviewAnalysisPresenter.reviewErrorQuestionAnalyze(new ReviewErrorAnalysisRequest(type.getValue(), practiceId));
        }
    }

    /**
     * 单个题目的解析
     * @param practiceAnalysisBean
     */
    private void analysisHomework(PracticeAnalysisBean practiceAnalysisBean) {
        // Sends a single-question homework request. The type field carries currentAnalysisType,
        // which onGridItemClick has set to SINGLE (1). The reply reaches errorCallback through
        // getHomeworkErrorQuestionAnalyzeCallback.
        HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest = new HomeworkErrorAnalysisRequest();
        homeworkErrorAnalysisRequest.homework_id = getIntent().getBundleExtra("bundle").getString("homeworkId");
        homeworkErrorAnalysisRequest.homework_record_id = getIntent().getBundleExtra("bundle").getString("recordId");
        homeworkErrorAnalysisRequest.id = StringUtils.parseInt(practiceId);
        homeworkErrorAnalysisRequest.type = currentAnalysisType;
        homeworkErrorAnalysisRequest.qid = Integer.parseInt(practiceAnalysisBean.qid);
        iHomeworkAnalysisPresenter.getHomeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest);
    }

    /**
     * 当前作业的错题或所有题目的解析
     */
    private void analysisHomework() {
        // Sends a whole-homework request, with type 3 for ALL or 2 for ERROR. ALL replies reach
        // practiceAllCallback; ERROR replies reach errorCallback.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // 获取作业的执行的id,作业的记录的id
        HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest = new HomeworkErrorAnalysisRequest();
        homeworkErrorAnalysisRequest.homework_id = bundle.getString(
                "homeworkId");
        homeworkErrorAnalysisRequest.homework_record_id = bundle.getString(
                "recordId");
        homeworkErrorAnalysisRequest.id = StringUtils.parseInt(practiceId);
        homeworkErrorAnalysisRequest.type = currentAnalysisType;
        if (currentAnalysisType == ALL) {
            iHomeworkAnalysisPresenter.getHomeworkAllQuestionAnalyze
                    (homeworkErrorAnalysisRequest);
        } else {
            iHomeworkAnalysisPresenter.getHomeworkErrorQuestionAnalyze
                    (homeworkErrorAnalysisRequest);
        }
    }

    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        // The homework response is passed in as a PerformanceAnalysisResponse, so it follows the
        // same score-based branch for types 7, 1002 and 1007.
        analysisCallback(homeworkAnalysisResponse);
    }

    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data data) {

    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {
        errorCallback(homeworkErrorAnalysisResponse);
    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {
        practiceAllCallback(homeworkAllAnalysisResponse.data);
    }

    @Override
    public void onBackPressed() {
        if (practicePerformanceBean == null) {
        }
        super.onBackPressed();
    }

    @Override
    public void getReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {
        // The review summary takes its own path because its question map has one level fewer than
        // the practice summary's.
        reviewAnalysisCallback(getReviewResultResponse);
    }

    /**
     * Handles review question lists in the same way as errorCallback, after each review item is
     * first turned into a PracticeBean so that grouping can sort it by stype and question type.
     */
    @Override
    public void getReviewResultCallback(ReviewErrorAnalysisResponse reviewErrorAnalysisResponse) {
        if (reviewErrorAnalysisResponse.code == 0) {
            if (reviewErrorAnalysisResponse.data.size() == 0) {
                showToast("没有错题可以解析");
            } else {
                Bundle bundle = new Bundle();
                LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
                if (practicePerformanceBean == null) {
                    d.practice_id = practiceId;
                } else {
                    d.practice_id = practicePerformanceBean.id;
                }
                d.questions = grouping(mapper2PracticeBeanList(reviewErrorAnalysisResponse.data));
                bundle.putInt("type", ComeInType.PERFORMANCE.getValue());// 告诉答题界面，此时是解析
                bundle.putParcelable("questions", d);
                PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
                scatron1.analytical = scantro.analytical;
                scatron1.paper_score = scantro.paper_score;
                scatron1.practice_accuracy = scantro.practice_accuracy;
                scatron1.used_time = scantro.used_time;
                scatron1.test_score = scantro.test_score;
                scatron1.questions = null;
                switch (currentAnalysisType) {
                    case SINGLE:
                        // The first returned item's stype gives the tapped bean its outer key, as
                        // in errorCallback.
                        clickedPracticeAnalysisBean.stype = reviewErrorAnalysisResponse.data.get(0).stype;  //获取题目的大类型（选择和绘画）
                        scatron1.questions = generateSingleAnalysis();
                        break;
                    case ERROR:
                        scatron1.questions = analysisError(scantro.questions);
                        break;
                    case ALL:
                        scatron1.questions = scantro.questions;
                        break;
                }
                bundle.putParcelable("scantro", scatron1);
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            showToast(reviewErrorAnalysisResponse.msg);
        }

    }

    /**
     * 把回顾解析的题目转换成练习题目
     */
    private ArrayList<PracticeBean> mapper2PracticeBeanList(ArrayList<ReviewErrorAnalysisResponse.ReviewAnalysis> data) {
        // Copies the review fields one by one. question_type and review_id are text run through
        // StringUtils.parseInt, and review_id becomes the bean's practice_id.
        ArrayList<PracticeBean> arr = new ArrayList<>();
        for (ReviewErrorAnalysisResponse.ReviewAnalysis a : data) {
            PracticeBean p = new PracticeBean();
            p.accuracy = a.accuracy;
            p.answer = a.answer;
            p.answer_parse = a.answer_parse;
            p.answer_range = a.answer_range;
            p.content = a.content;
            p.correct = a.correct;
            p.knowledge_article = a.knowledge_article;
            p.question_type = StringUtils.parseInt(a.question_type);
            p.is_favorite = a.is_favorite;
            p.practice_id = StringUtils.parseInt(a.review_id);
            p.upload_answer = a.upload_answer;
            p.qid = a.qid;
            p.used_time = a.used_time;
            p.id = a.id;
            p.question_answer = a.question_answer;
            p.stype = a.stype;
            arr.add(p);
        }
        return arr;
    }

    /**
     * Review version of analysisCallback. It shows a single list chosen by the first outer key,
     * draws no divider, sets no score or ring max, and takes the target from review_accuracy.
     */
    private void reviewAnalysisCallback(GetReviewResultResponse getReviewResultResponse) {
        if (getReviewResultResponse.code == 0) {
            if (getReviewResultResponse != null && getReviewResultResponse.data.questions != null && getReviewResultResponse.data.questions.size() > 0) {
                if (!StringUtils.isEmpty(getReviewResultResponse.data.analytical)) {
                    tv_evaluate.setText(getReviewResultResponse.data.analytical);
                } else {
                    tv_evaluate.setText(R.string.no_evaluate);
                }
                if (getReviewResultResponse.data.questions.size() != 0) {
                    // A fresh summary is built from the review data. paper_score and test_score
                    // stay at their defaults in the copies sent to TestingActivity.
                    scantro = new PerformanceAnalysisResponse.Data();
                    scantro.analytical = getReviewResultResponse.data.analytical;
                    scantro.practice_accuracy = getReviewResultResponse.data.review_accuracy;
                    scantro.questions = mapper2Practice(getReviewResultResponse.data.questions);
                    scantro.used_time = getReviewResultResponse.data.used_time;
                    Set<Integer> key = scantro.questions.keySet();
                    // mapper2Practice files every group under one key, so only that key is read. A
                    // key other than 1 or 2 shows no list but still enables the buttons.
                    int type = key.toArray(new Integer[0])[0];
                    if (type == 1) {
                        adapter_music.addItem(scantro.questions.get(type), 0);
                        sdv_analysis_music.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else if (type == 2) {
                        adapter_painting.addItem(scantro.questions.get(type), 0);
                        sdv_analysis_painting.setVisibility(View.VISIBLE);
                        recyclerView_painting.setVisibility(View.VISIBLE);
                    }
                    tv_all.setEnabled(true);
                    tv_error.setEnabled(true);
                }
                progress = StringUtils.parseInt(StringUtils.getFloatToIntString(getReviewResultResponse.data.review_accuracy));
                // Long.parseLong throws NumberFormatException on non-numeric used_time text.
                tv_time_used.setText("总共用时: " + StringUtils.new_friendly_time_second(Long.parseLong(getReviewResultResponse.data.used_time)));
                // 在ui线程中逐步更新进度条
                if (!timer_cancel) {
                    // Same animation as in analysisCallback: after 1000 ms, one unit every 5 ms
                    // until the target, then the Timer is cancelled.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            AnalysisActicity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int p = dp_progress.getProgress();
                                    if (p < progress) {
                                        p++;
                                        dp_progress.setProgress(p);
                                    } else {
                                        timer.cancel();
                                        timer_cancel = true;
                                    }
                                }
                            });
                        }
                    }, 1000, 5);
                }
            } else {
                showToast("暂时成绩还没有解析完成，请稍后再试");
            }
        } else {
            showToast(getReviewResultResponse.msg);
        }
    }

    private LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> mapper2Practice(LinkedHashMap<Integer, ArrayList<ReviewAnanlysisBean>> src) {
        // Adds the missing outer level to a review map. The first group's first bean gives the
        // stype, and every group is filed under it. For example, {3: [r with stype 2], 4: [...]}
        // becomes {2: {3: [...], 4: [...]}}.
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> outMap = new LinkedHashMap<>();
        LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> innerMap = new LinkedHashMap<>();
        Set<Integer> keys = src.keySet();
        // If src is empty, the key stays -1 and the result is {-1: {}}. The first group must
        // contain at least one bean, or get(0) throws.
        int outKey = -1;
        for(Integer key:keys){
            if(outKey==-1) {
                outKey = src.get(key).get(0).stype;
            }
            ArrayList<ReviewAnanlysisBean> list = src.get(key);
            innerMap.put(key,mapperList(list));
        }
        outMap.put(outKey,innerMap);
        return outMap;
    }

    private ArrayList<PracticeAnalysisBean> mapperList(ArrayList<ReviewAnanlysisBean> src) {
        // Converts each review bean in order, giving a list of the same length.
        ArrayList<PracticeAnalysisBean> arr = new ArrayList<>();
        for(ReviewAnanlysisBean b:src){
            arr.add(mapper(b));
        }
        return arr;
    }

    private PracticeAnalysisBean mapper(ReviewAnanlysisBean src) {
        // Copies only accuracy, answer, id, review_id (stored as practice_id), qid, question_type
        // and used_time. stype is not copied, so a tapped review bean gets its stype only from the
        // single-question callback.
        PracticeAnalysisBean pb = new PracticeAnalysisBean();
        pb.accuracy = src.accuracy;
        pb.answer = src.answer;
        pb.id = StringUtils.parseInt(src.id);
        pb.practice_id = src.review_id;
        pb.qid = src.qid;
        pb.question_type = src.question_type;
        pb.used_time = src.used_time;
        return pb;

    }


}
