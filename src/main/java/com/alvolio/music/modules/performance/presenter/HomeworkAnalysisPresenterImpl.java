/*
 * Sits between a homework result screen and HomeworkAnalysisModelImpl. Each public method starts
 * one request, and the listener's onSuccess turns the JSON reply into a typed response and hands
 * it to the matching view callback. initModel must run before any request, because the model field
 * is null until then. Only the weekend-homework path checks the response code. It also reshapes
 * the returned questions into per-question answer status, so the view receives both in one call.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.performance.beans.PracticeAnalysisBean;
import com.alvolio.music.modules.performance.model.HomeworkAnalysisModelImpl;
import com.alvolio.music.modules.performance.view.IHomeworkAnalyzeView;
import com.alvolio.music.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.WeekHomeworkAnalysisRequest;
import com.alvolio.music.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.alvolio.music.modules.practice.beans.PracticeBean;
import com.alvolio.music.utils.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 连接作业成绩界面与 HomeworkAnalysisModelImpl
 */
public class HomeworkAnalysisPresenterImpl extends BasePresenter<IHomeworkAnalyzeView> implements IHomeworkAnalysisPresenter {
    /**
     * Set once in initModel and reused for every request.
     */
    private HomeworkAnalysisModelImpl homeworkAnalysisModel;

    public HomeworkAnalysisPresenterImpl(IHomeworkAnalyzeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        homeworkAnalysisModel = new HomeworkAnalysisModelImpl(mView);
    }

    @Override
    public void homeworkResultAnalyze(HomeworkAnalysisRequest homeworkAnalysisRequest) {
        // The listener is built with the view. The view callback runs after super.onSuccess, and
        // the response is passed on without its code being checked.
        homeworkAnalysisModel.homeworkResultAnalyze(homeworkAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.homeworkResultAnalyzeCallback(JsonUtils.deserialize(data, HomeworkAnalysisResponse.class));
            }
        });
    }

    /**
     * 周末作业：取回全部题目的解析，并由它得出各题的作答情况
     */
    @Override
    public void weekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest weekHomeworkAnalysisRequest) {
        homeworkAnalysisModel.weekHomeworkResultAnalyze(weekHomeworkAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                HomeworkAllAnalysisResponse response = JsonUtils.deserialize(data, HomeworkAllAnalysisResponse.class);
                // A non-zero code skips the callback and shows the reply's msg as a toast instead.
                if (response.code == 0) {
                    // toAnswerStatus runs only for replies with code 0, so a conversion error
                    // cannot reach the view with a failed reply.
                    mView.weekHomeworkResultAnalyzeCallback(response, toAnswerStatus(response.data));
                } else {
                    mView.showToast(response.msg);
                }
            }
        });
    }

    /**
     * 把解析的题目转成答题情况（对错、得分），分组不变
     */
    private WeekHomeWorkAnalysisResponse.Data toAnswerStatus(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions) {
        // Builds a new structure with the same two-level keys as the input. LinkedHashMap keeps
        // the reply's key order at both levels, and each question list keeps its order.
        WeekHomeWorkAnalysisResponse.Data status = new WeekHomeWorkAnalysisResponse.Data();
        // Example: input {1: {10: [p1, p2]}} gives status.data {1: {10: [b1, b2]}}, where b1 is
        // built from p1 and b2 from p2. An empty input gives an empty result.
        for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> out : questions.entrySet()) {
            LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> inner = new LinkedHashMap<>();
            for (Map.Entry<Integer, ArrayList<PracticeBean>> in : out.getValue().entrySet()) {
                ArrayList<PracticeAnalysisBean> beans = new ArrayList<>();
                for (PracticeBean p : in.getValue()) {
                    PracticeAnalysisBean b = new PracticeAnalysisBean();
                    // id is a string in PracticeBean but an int here. A null or non-numeric id
                    // throws NumberFormatException and stops the whole conversion.
                    b.id = Integer.parseInt(p.id);
                    b.qid = p.qid;
                    // practice_id and question_type are turned into strings with String.valueOf.
                    b.practice_id = String.valueOf(p.practice_id);
                    b.stype = p.stype;
                    b.question_type = String.valueOf(p.question_type);
                    b.answer = p.answer;
                    b.accuracy = p.accuracy;
                    b.used_time = p.used_time;
                    // paper_id and set_score are not copied, so they stay null in every converted
                    // bean.
                    b.real_score = p.real_score;
                    beans.add(b);
                }
                inner.put(in.getKey(), beans);
            }
            // Each outer key gets a newly built inner map and new beans, so changing the result
            // leaves the response's beans untouched.
            status.data.put(out.getKey(), inner);
        }
        return status;
    }

    /**
     * Requests the wrong questions of one homework record and parses them as
     * HomeworkErrorAnalysisResponse.
     */
    @Override
    public void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest) {
        homeworkAnalysisModel.homeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeworkErrorQuestionAnalyzeCallback(JsonUtils.deserialize(data, HomeworkErrorAnalysisResponse.class));
            }
        });
    }

    /**
     * Calls the same model method as getHomeworkErrorQuestionAnalyze; only the parsed class and
     * the view callback differ. The request's type must therefore ask for all questions.
     */
    @Override
    public void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest) {
        homeworkAnalysisModel.homeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHomeworkAllQuestionAnalyzeCallback(JsonUtils.deserialize(data, HomeworkAllAnalysisResponse.class));
            }
        });
    }
}
