/*
 * Forwards each of five practice and exam requests to the analysis model. On success, it
 * deserializes the JSON reply into the response class for that request and calls the matching view
 * method. The model is created in initModel and must exist before any request. No reply code is
 * checked here, and onFailure is not overridden, so failures go only through TransactionListener's
 * own handling with the view.
 */
package com.alvolio.music.modules.performance.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.performance.model.IPerformanceAnalysisModel;
import com.alvolio.music.modules.performance.model.PerformanceAnalysisModelImpl;
import com.alvolio.music.modules.performance.view.IPerformanceAnalysisView;
import com.alvolio.music.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.alvolio.music.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;
import com.alvolio.music.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.alvolio.music.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.alvolio.music.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.alvolio.music.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 连接成绩界面与 PerformanceAnalysisModelImpl：每个请求的结果解析后交给界面对应的回调
 */
public class PerformanceAnalysisPresenterImpl extends BasePresenter<IPerformanceAnalysisView> implements IPerformanceAnalysisPresenter {
    /**
     * Typed as the interface, so initModel is the one place that picks the implementation.
     */
    private IPerformanceAnalysisModel iPerformanceAnalysisModel;

    public PerformanceAnalysisPresenterImpl(IPerformanceAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iPerformanceAnalysisModel = new PerformanceAnalysisModelImpl(mView);
    }

    @Override
    public void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest) {
        iPerformanceAnalysisModel.testResultAnalyze(performanceAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // super.onSuccess runs before the view sees the parsed result; the same order
                // holds in every listener below.
                super.onSuccess(data);
                // The result summary for one practice (practice_id) or one exam (paper_id),
                // depending on which request field is set.
                mView.testResultAnalyzeCallback(JsonUtils.deserialize(data, PerformanceAnalysisResponse.class));
            }
        });
    }

    @Override
    public void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest) {
        // Same request type as testResultAnalyze, but a different model call, parsed as
        // LoadPracticeRecordResponse.
        iPerformanceAnalysisModel.loadPracticeRecord(performanceAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.loadPracticeRecordCallback(JsonUtils.deserialize(data, LoadPracticeRecordResponse.class));
            }
        });
    }

    @Override
    public void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // The wrong-question and all-question practice analyses both parse to
        // PracticeErrorQuestionAnalyzeResponse. They differ only in the model method and in which
        // view callback fires.
        iPerformanceAnalysisModel.getPracticeErrorQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getPracticeErrorQuestionAnalyzeCallback(JsonUtils.deserialize(data, PracticeErrorQuestionAnalyzeResponse.class));
            }
        });
    }

    @Override
    public void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // The request's reqType and type decide what the model asks for; this method only chooses
        // the all-question callback.
        iPerformanceAnalysisModel.getPracticeAllQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getPracticeAllQuestionAnalyzeCallback(JsonUtils.deserialize(data, PracticeErrorQuestionAnalyzeResponse.class));
            }
        });
    }

    @Override
    public void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // Simulation exams use their own response class, SimulationAllQuestionAnalyzeResponse,
        // rather than the practice one.
        iPerformanceAnalysisModel.getSimulationAllQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getSimulationAllQuestionAnalyzeCallback(JsonUtils.deserialize(data, SimulationAllQuestionAnalyzeResponse.class));
            }
        });
    }
}
