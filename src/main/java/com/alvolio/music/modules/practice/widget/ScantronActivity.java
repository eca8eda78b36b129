/*
 * Shows an answer sheet for a test in progress and submits the collected answers. initData reads
 * the loaded questions and submission ids from the "bundle" intent extra. initView then places a
 * ScantronFragment over those questions and labels the finish button by type. Tapping that button
 * opens a confirmation dialog whose OK handler calls submit, which picks a presenter request by
 * type and homeWorkType and serialises every answer through getResult. A successful presenter
 * callback closes this screen and TestingActivity and opens UploadPerformanceActivity, while a
 * ScantronClickEvent or a back press returns a result to the caller instead.
 */
package com.alvolio.music.modules.practice.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.alvolio.music.AppManager;
import com.alvolio.music.base.BaseFragmentActivity;
import com.alvolio.music.base.BaseTestingFragment;
import com.alvolio.music.common.views.DialogFragmentWithConfirm;
import com.alvolio.music.event.ScantronClickEvent;
import com.alvolio.music.interfaces.OnClickCancleListener;
import com.alvolio.music.interfaces.OnClickOkListener;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.modules.practice.presenter.IScantronPresenter;
import com.alvolio.music.modules.practice.presenter.ScantronPresenterImpl;
import com.alvolio.music.modules.practice.view.IScantronView;
import com.alvolio.music.modules.practice.vo.request.HomeworkRequest;
import com.alvolio.music.modules.practice.vo.request.PracticeSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.ReviewRequest;
import com.alvolio.music.modules.practice.vo.request.SimulationSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.WeekHomeworkRequest;
import com.alvolio.music.modules.practice.vo.response.HomeworkResponse;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.modules.practice.vo.response.PracticeSubmitResponse;
import com.alvolio.music.modules.practice.vo.response.ReviewResponse;
import com.alvolio.music.utils.DialogHelp;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.utils.MyLogUtil;

import java.util.List;
import java.util.Set;

/**
 * 答题时的答题卡Activity
 */
public class ScantronActivity extends BaseFragmentActivity implements IScantronView, View.OnClickListener, OnClickOkListener, OnClickCancleListener, MyToolBar.OnBackNavigationIconClickListener {
    @Bind(R.id.tv_finish_for_result)
    TextView tv_finish_for_result;
    /**
     * Answers grouped by an outer key, then an inner key, each leading to a list of PracticeBean;
     * read from the intent and shared with the fragment and getResult.
     */
    private LoadPracticesResponse.Data data;
    private IScantronPresenter iScantronPresenter;
    //试卷With作业的类型
    private int type;
    /**
     * Read only for types 7 and 1002: 0 submits a HomeworkRequest, 1 a WeekHomeworkRequest, and
     * any other value submits nothing.
     */
    private int homeWorkType;
    /**
     * Count of unanswered questions as passed in; zero selects the plain confirmation text,
     * otherwise the count is shown in the warning.
     */
    private int sum;
    private String homeworkId;
    private String recordId;
    private String practice_id;
    /**
     * Created on the first tap and reused afterwards, so its message is fixed from then on.
     */
    private DialogFragmentWithConfirm submitDialog;

    @Override
    protected void initEvent() {
        tv_finish_for_result.setOnClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(this);
    }

    /**
     * Flattens every answer into id:time:select entries joined by "|", walking outer keys, then
     * inner keys, then list order; two answers with ids 5 and 6, times 12 and 3 and selections A
     * and B give "5:12:A|6:3:B".
     */
    private String getResult() {
        StringBuilder result = new StringBuilder();
        Set<Integer> outkeys = data.questions.keySet();
        for (Integer okey : outkeys) {
            Set<Integer> inkeys = data.questions.get(okey).keySet();
            for (Integer iKey : inkeys) {
                List<PracticeBean> lists = data.questions.get(okey).get(iKey);
                for (int i = 0; i < lists.size(); i++) {
                    result.append(lists.get(i).id).append(":").append(lists.get(i).time).append(":").append(lists.get(i).select);
                    result.append("|");
                }
            }
        }
        // Drops the trailing "|" left by the loop; this expects at least one answer, since with
        // none the builder is empty and deleteCharAt(-1) throws.
        result.deleteCharAt(result.length() - 1);
        MyLogUtil.d("ScantronActivity", result.toString());
        return result.toString();
    }

    @Override
    protected void initData() {
        super.initData();
        // All values arrive inside the nested "bundle" extra; missing ints read as 0 and missing
        // strings as null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        data = bundle.getParcelable("data");
        type = bundle.getInt("type");
        homeworkId = bundle.getString("homeworkId");
        recordId = bundle.getString("recordId");
        practice_id = bundle.getString("practice_id");
        homeWorkType = bundle.getInt("homeWorkType", 0);
        sum = bundle.getInt("sum");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_scantron);
    }

    @Override
    public void initPresenter() {
        iScantronPresenter = new ScantronPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Hands the same data to the fragment, which renders the sheet inside fl_scantron.
        fragmentManager.beginTransaction().add(R.id.fl_scantron, ScantronFragment.newInstance(data)).commit();
        // Types 1 and 1006, 2, 7 and 1002, and 8 each get their own label; any other type keeps
        // the text set by the layout.
        switch (type) {
            case 1:
            case 1006:
                tv_finish_for_result.setText(R.string.finish_for_result);
                break;
            case 2:
                tv_finish_for_result.setText(R.string.finish_simulation_for_result);
                break;
            case 7:
            case 1002:
                tv_finish_for_result.setText(R.string.finish_homework_for_result);
                break;
            case 8:
                tv_finish_for_result.setText(R.string.finish_review_for_result);
        }
    }


    @Override
    public void practiceSubmitCallback(PracticeSubmitResponse practiceSubmitResponse) {
        // Only code 0 is handled; any other code leaves the progress indicator and this screen as
        // they are.
        if (practiceSubmitResponse.code == 0) {
            hideProgress();
            showToast("答案提交成功");
            AppManager.getAppManager().finishActivity(TestingActivity.class);
            // finish only schedules the close, so toUploadActivity below still runs and starts the
            // upload screen with this activity's ids.
            finish();
            toUploadActivity();
        }
    }

    private void toUploadActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("practice_id", data.practice_id);

        bundle.putString("homeworkId", homeworkId);
        bundle.putString("recordId", recordId);
        // Replaces the value put above: types 1 and 1006 send the id from the loaded data, and
        // every other type sends the practice_id received in the intent.
        bundle.putString("practice_id", type == 1 || type == 1006 ? data.practice_id : practice_id);
        bundle.putInt("type", type);
        bundle.putInt("homeWorkType", homeWorkType);
        toActivity(UploadPerformanceActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish_for_result:
                // Both branches build the dialog only when none exists yet; the show call below
                // runs on every tap, with the same "yes" tag that onCLickOk receives.
                if (sum == 0) {
                    if (submitDialog == null) {
                        submitDialog = DialogHelp.newInstance("是否确定提交当前成绩？", "确定", "取消", this, this, "yes");
                    }
                } else {
                    if (submitDialog == null) {
                        submitDialog = DialogHelp.newInstance("您还有" + sum + "题未答，确定要提交成绩吗？", "确定", "取消", this, this, "yes");
                    }
                }
                DialogHelp.showSpecifiedFragmentDialog(submitDialog, fragmentManager, "yes");
        }
    }

    private void submit() {
        // The logged-in student's id is held as a string and parsed here; a non-numeric value
        // throws NumberFormatException before any request is sent.
        int std_id = Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.id);
        switch (type) {
            case 1:
            case 1006:
                // Practice types use the id from the loaded data, while the simulation branch
                // below uses the id passed in the intent.
                iScantronPresenter.practiceSubmit(new PracticeSubmitRequest(std_id, Integer.parseInt(data.practice_id), getResult()));
                break;
            case 2:
                iScantronPresenter.practiceSubmit(new SimulationSubmitRequest(std_id, Integer.parseInt(practice_id), getResult()));
                break;
            case 7:
            case 1002:
                if (homeWorkType == 0) {
                    iScantronPresenter.homeworkSubmit(new HomeworkRequest(Integer.parseInt(BaseApplication.sStudentLoginResponse.data.student.school_id), homeworkId, recordId, getResult()));
                } else if (homeWorkType == 1) {
                    iScantronPresenter.weekHomeworkSubmit(new WeekHomeworkRequest(StringUtils.parseInt(homeworkId), StringUtils.parseInt(recordId), StringUtils.parseInt(practice_id), getResult()));
                }
                break;
            case 8:
                iScantronPresenter.reviewSubmit(new ReviewRequest(StringUtils.parseInt(practice_id), getResult()));
        }

    }

    @Override
    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {

    }

    @Override
    public void homeworkSubmitCallback(HomeworkResponse homeworkResponse) {
        if (homeworkResponse.code == 0) {
            hideProgress();
            showToast("答案提交成功");
            // Same success sequence as practiceSubmitCallback: close the testing screen and this
            // one, then open the upload screen.
            AppManager.getAppManager().finishActivity(TestingActivity.class);
            finish();
            toUploadActivity();
        }
    }

    @Override
    public void reviewSubmitCallback(ReviewResponse reviewResponse) {
        if (reviewResponse.code == 0) {
            hideProgress();
            showToast("答案提交成功");
            AppManager.getAppManager().finishActivity(TestingActivity.class);
            finish();
            toUploadActivity();

        }
    }


    @Override
    public void weekHomeworkSubmitCallback(HomeworkResponse homeworkResponse) {
        if (homeworkResponse.code == 0) {
            hideProgress();
            showToast("答案提交成功");
            AppManager.getAppManager().finishActivity(TestingActivity.class);
            finish();
            toUploadActivity();
        }
    }

    @Override
    public void weekHomeworkSubmitError() {
        // Clears the progress indicator without closing the screen, so the finish button can be
        // tapped again.
        hideProgress();
    }

    @Override
    public void onClickCancle(String tag) {

    }

    @Override
    public void onCLickOk(String tag) {
        // Every OK from the submit dialog submits; the tag is not checked.
        submit();
    }

    /**
     * Receives a ScantronClickEvent from the event bus and returns its index to the caller with
     * result code -1 (RESULT_OK), then closes.
     */
    @Subscribe
    public void subscribeScantronClickEvent(ScantronClickEvent event) {
        Intent intent = new Intent();
        intent.putExtra("index", event.index);
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Also reports -1 but with no "index" extra, which sets it apart from a question chosen
        // through the event handler above.
        Intent intent = new Intent();
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onBackNavigationIconClick() {
        // The toolbar back arrow behaves exactly like the back key.
        onBackPressed();
    }
}
