/*
 * Submits answer-sheet results for practice, simulation, homework, weekend homework and review
 * through ScantronModelImpl. Each call gets a new TransactionListener that parses the response
 * into the type the view expects. Practice and simulation share one listener factory and therefore
 * one view callback. The view's progress is hidden on success, before its callback runs, and on
 * failure too, except for weekend homework.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.practice.model.ScantronModelImpl;
import com.alvolio.music.modules.practice.view.IScantronView;
import com.alvolio.music.modules.practice.vo.request.HomeworkRequest;
import com.alvolio.music.modules.practice.vo.request.PracticeSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.ReviewRequest;
import com.alvolio.music.modules.practice.vo.request.SimulationSubmitRequest;
import com.alvolio.music.modules.practice.vo.request.WeekHomeworkRequest;
import com.alvolio.music.modules.practice.vo.response.HomeworkResponse;
import com.alvolio.music.modules.practice.vo.response.PracticeSubmitResponse;
import com.alvolio.music.modules.practice.vo.response.ReviewResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 答题卡提交：练习、模拟考试、作业、周末作业、复习各走自己的接口
 */
public class ScantronPresenterImpl extends BasePresenter<IScantronView> implements IScantronPresenter {
    private ScantronModelImpl scantronModel;

    public ScantronPresenterImpl(IScantronView view) {
        super(view);
    }

    @Override
    public void initModel() {
        scantronModel = new ScantronModelImpl(mView);
    }

    @Override
    public void practiceSubmit(PracticeSubmitRequest practiceSubmitRequest) {
        scantronModel.practiceSubmit(practiceSubmitRequest, practiceListener());
    }

    @Override
    public void practiceSubmit(SimulationSubmitRequest simulationSubmitRequest) {
        // Simulation results come back as PracticeSubmitResponse through practiceSubmitCallback,
        // so the view cannot tell them from practice results by the callback alone.
        scantronModel.simulationSubmit(simulationSubmitRequest, practiceListener());
    }

    /**
     * Returns a fresh listener on every call; the listener holds no fields of its own.
     */
    private TransactionListener practiceListener() {
        return new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                // The base handling runs first, then the progress is hidden, then the parsed
                // result reaches the view.
                super.onSuccess(data);
                mView.hideProgress();
                mView.practiceSubmitCallback(JsonUtils.deserialize(data, PracticeSubmitResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // On failure only the progress is hidden after the base handling; the view gets no
                // failure callback for practice or simulation.
                super.onFailure(e);
                mView.hideProgress();
            }
        };
    }

    @Override
    public void homeworkSubmit(HomeworkRequest homeworkRequest) {
        scantronModel.homeworkSubmit(homeworkRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.hideProgress();
                mView.homeworkSubmitCallback(JsonUtils.deserialize(data, HomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkRequest) {
        scantronModel.weekHomeworkSubmit(weekHomeworkRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.hideProgress();
                // Weekend homework is parsed into HomeworkResponse, the same type as ordinary
                // homework.
                mView.weekHomeworkSubmitCallback(JsonUtils.deserialize(data, HomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Here the view's error callback replaces hideProgress, so the view must dismiss
                // any progress itself on this path.
                mView.weekHomeworkSubmitError();
            }
        });
    }

    @Override
    public void reviewSubmit(ReviewRequest reviewRequest) {
        scantronModel.reviewSubmit(reviewRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.hideProgress();
                // Review results are parsed into ReviewResponse.
                mView.reviewSubmitCallback(JsonUtils.deserialize(data, ReviewResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.hideProgress();
            }
        });
    }
}
