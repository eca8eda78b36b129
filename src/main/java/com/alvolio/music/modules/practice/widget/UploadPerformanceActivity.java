/*
 * Shows a result screen after a performance is submitted, choosing its message from the integer
 * type passed in the launching intent's "bundle" extra. initData copies the ids and type from that
 * bundle and creates three presenters, each with this activity as its view. The look-detail click
 * sends one request chosen by type, and the presenter answers through one of the view callbacks. A
 * callback that finds analysed questions opens AnalysisActicity, or TestingActivity on the weekly
 * homework path, and finishes this screen; otherwise it shows a toast. The done button and the
 * back key both just finish.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.enums.ComeInType;
import com.alvolio.music.modules.performance.beans.PracticePerformanceBean;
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
import com.alvolio.music.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.WeekHomeworkAnalysisRequest;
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
import com.alvolio.music.modules.performance.widget.AnalysisActicity;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.views.MyToolBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UploadPerformanceActivity extends StudentBaseActivity implements IPerformanceAnalysisView, IHomeworkAnalyzeView, IReviewAnalysisView {
    /**
     * Bound by the companion view binder, which fails if any of these ids is absent from
     * activity_upload_performance.
     */
    @Bind(R.id.tv_done)
    TextView tv_done;
    @Bind(R.id.tv_look_detail)
    TextView tv_look_detail;
    @Bind(R.id.tv_0)
    TextView tv_0;
    /**
     * Screen code read from the bundle key "type"; it picks the text of tv_0, the request that
     * look-detail sends, and the type forwarded to AnalysisActicity.
     */
    private int type;
    private IPerformanceAnalysisPresenter iPerformanceAnalysisPresenter;
    private PerformanceAnalysisResponse.Data scantro = null;
    private String practice_id;
    private String recordId;
    private String homeworkId;
    /**
     * Read from "homeWorkType", where an absent key reads as 0; 0 selects the single homework
     * request, 1 the weekly one, and any other value sends nothing.
     */
    private int homeWorkType;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;
    private IReviewAnalysisPresenter iReviewAnalysisPresenter;

    /**
     * Optional parcelable under "flag"; when present, its id replaces practice_id in the data
     * handed to TestingActivity.
     */
    private PracticePerformanceBean practicePerformanceBean;
    private static final int SINGLE = 1;
    private static final int ERROR = 2;
    /**
     * ALL is passed as the last argument of the weekly homework request.
     */
    private static final int ALL = 3;

    @Override
    protected void initEvent() {
        // Done only finishes the activity, the same as the back key.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMainActivity();
            }
        });

        tv_look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh request is built on every click, but only the codes that use paper_id or
                // practice_id fill and send it; the other branches build their own request types,
                // and an unlisted code sends nothing.
                PerformanceAnalysisRequest request = new PerformanceAnalysisRequest();
                switch (type) {
                    case 2:
                    case 1003:
                        request.paper_id = practice_id;
                        iPerformanceAnalysisPresenter.testResultAnalyze(request);
                        break;
                    case 7:
                    case 1002:
                    case 1007:
                        // These branches read the ids again from the intent bundle rather than the
                        // fields; they are the same values initData stored.
                        Bundle bundle = getIntent().getBundleExtra("bundle");
                        String homework_id = bundle.getString("homeworkId");
                        String homework_record_id = getIntent().getBundleExtra("bundle").getString("recordId");
                        if(homeWorkType == 0){
                            iHomeworkAnalysisPresenter.homeworkResultAnalyze(new HomeworkAnalysisRequest(homework_id, homework_record_id));
                        }
                        else if(homeWorkType == 1){
                            // The weekly request takes integer ids, so the string ids are
                            // converted through StringUtils.parseInt first.
                            iHomeworkAnalysisPresenter.weekHomeworkResultAnalyze(new WeekHomeworkAnalysisRequest(StringUtils.parseInt(homework_id), StringUtils.parseInt(homework_record_id), StringUtils.parseInt(practice_id), ALL));
                        }
                        break;
                    case 8:
                    case 1008:
                        iReviewAnalysisPresenter.getReviewResult(new GetReviewResultRequest(StringUtils.parseInt(practice_id)));
                        break;
                    case 1000:
                    case 1006:
                        // Here practice_id goes into request.practice_id, whereas codes 2 and 1003
                        // put it in paper_id and call a different presenter method.
                        request.practice_id = practice_id;
                        iPerformanceAnalysisPresenter.loadPracticeRecord(request);
                        break;
                    default:
                        break;
                }

            }
        });
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {

            }
        });
    }

    /**
     * Forwards the three ids and a type to AnalysisActicity, then finishes so this screen is not
     * returned to. Codes 2 and 8 are translated: type 2 is sent as 1003 and type 8 as 1008, while
     * for example 1006 passes through unchanged.
     */
    private void toAnalysisActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("practice_id", practice_id);
        bundle.putString("homeworkId", homeworkId);
        bundle.putString("recordId", recordId);
        switch (type) {
            case 2:
                bundle.putInt("type", 1003);
                break;
            case 8:
                bundle.putInt("type", 1008);
                break;
            default:
                bundle.putInt("type", type);
                break;
        }
        toActivity(AnalysisActicity.class, bundle);
        finish();
    }

    private void toMainActivity() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        // The launching intent must carry a "bundle" extra, because every id and the type are read
        // from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        homeworkId = bundle.getString("homeworkId");
        recordId = bundle.getString("recordId");
        practice_id = bundle.getString("practice_id");

        homeWorkType = bundle.getInt("homeWorkType");
        practicePerformanceBean = bundle.getParcelable("flag");
        type = bundle.getInt("type");
        // A code without a case leaves tv_0 with the text from the layout.
        switch (type) {
            case 2:
                tv_0.setText("考试成绩已提交，正在审卷\n稍后到考试记录中查看");
                break;
            case 6:
            case 1006:
                tv_0.setText("练习成绩已提交，正在审卷\n稍后到练习记录中查看");
                break;
            case 7:
                tv_0.setText("作业成绩已提交，正在审卷\n稍后到作业记录中查看");
                break;
            case 8:
                tv_0.setText("复习成绩已提交，\n可点击“查看成绩”进入成绩分析");
                break;
            default:
                break;
        }

        // The presenters are created after type and ids are set; the click handlers call them, so
        // they must be non-null before the first click.
        iPerformanceAnalysisPresenter = new PerformanceAnalysisPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        iReviewAnalysisPresenter = new ReviewAnalysisPresenterImpl(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_upload_performance);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Back finishes directly and never opens an analysis screen.
     */
    @Override
    public void onBackPressed() {
        toMainActivity();
    }

    /**
     * Routed through analysisCallback, so a single homework result follows the same code, question
     * and msg checks as a test result.
     */
    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        analysisCallback(homeworkAnalysisResponse);
    }

    /**
     * Only the response's data map and the weekly analysis data are used, both going to
     * practiceAllCallback.
     */
    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data analysisResponse) {
        practiceAllCallback(homeworkAnalysisResponse.data, analysisResponse);
    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {

    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {

    }

    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        analysisCallback(performanceAnalysisResponse);
    }


    @Override
    public void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {

    }

    /**
     * Code 0 with data holding at least one question opens the analysis; code 0 with no data or an
     * empty list shows a fixed toast; any other code shows the response msg.
     */
    @Override
    public void loadPracticeRecordCallback(LoadPracticeRecordResponse loadPracticeRecordResponse) {
        if (loadPracticeRecordResponse.code==0){
            if (null!=loadPracticeRecordResponse.data&&loadPracticeRecordResponse.data.questions.size()>0){
                toAnalysisActivity();
            }else {
                showToast("正在审卷");
            }
        }else {
            showToast(loadPracticeRecordResponse.msg);
        }
    }

    @Override
    public void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {

    }

    @Override
    public void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {

    }

    /**
     * Follows the same three outcomes as loadPracticeRecordCallback, applied to the review result.
     */
    @Override
    public void getReviewResultCallback(GetReviewResultResponse getReviewResultResponse) {
        if (getReviewResultResponse.code==0){
            if (null!=getReviewResultResponse&&null!=getReviewResultResponse.data&&null!=getReviewResultResponse.data.questions&&getReviewResultResponse.data.questions.size()>0){
                toAnalysisActivity();
            }else {
                showToast("正在审卷");
            }
        }else {
            showToast(getReviewResultResponse.msg);
        }
    }

    @Override
    public void getReviewResultCallback(ReviewErrorAnalysisResponse reviewErrorAnalysisResponse) {

    }

    /**
     * Shared by test and single homework results. Code 0 with at least one question opens
     * AnalysisActicity; code 0 with null data, null questions or an empty list shows a fixed
     * toast; any other code shows the response msg.
     */
    private void analysisCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        if (performanceAnalysisResponse.code == 0) {
            if (null!=performanceAnalysisResponse&&null!=performanceAnalysisResponse.data&&null!=performanceAnalysisResponse.data.questions&&performanceAnalysisResponse.data.questions.size()>0){
                toAnalysisActivity();
            }else {
                showToast("正在审卷");
            }

        } else {
            showToast(performanceAnalysisResponse.msg);
        }
    }

    /**
     * Counts the entries of the inner maps under outer keys 1 and 2 only, ignoring any other keys.
     * For example, key 1 holding 2 entries with key 2 absent gives size 2, so TestingActivity
     * opens; if both are absent or empty the size is 0 and a toast is shown instead.
     */
    private void practiceAllCallback(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> response, WeekHomeWorkAnalysisResponse.Data weekAnalysis) {
        int size = 0;
        if (response.get(1)!=null)
            size+=response.get(1).size();
        if(response.get(2)!=null)
            size+=response.get(2).size();
        if (size>0){
            Bundle bundle = new Bundle();
            LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();

            if (null==practicePerformanceBean){
                data.practice_id = practice_id;
            }else {
                data.practice_id = practicePerformanceBean.id;
            }

            data.questions = response;
            // The whole question map is passed on, including keys other than 1 and 2, together
            // with the PERFORMANCE come-in type.
            bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
            bundle.putParcelable("questions", data);

            // The weekly analysis list travels as the questions of a new
            // PerformanceAnalysisResponse.Data under "scantro".
            PerformanceAnalysisResponse.Data scatron1 = new PerformanceAnalysisResponse.Data();
            scatron1.questions = weekAnalysis.data;
            bundle.putParcelable("scantro", scatron1);

            // Finishing after the launch keeps this screen off the back stack.
            toActivity(TestingActivity.class, bundle);
            finish();
        }else {
            showToast("作业成绩计算中");
        }

    }
}
