/*
 * Turns model responses into view callbacks for the mock exam screen. getExamPackage parses the
 * list and reports a null result or a non-zero code as an error, the same as a network failure.
 * getExamPackageResource passes the parsed paper to the view without checking its code, so the
 * view must handle a failed response. Both requests use the model created in initModel, so it must
 * run first.
 */
package com.alvolio.music.modules.simulation.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.exception.NetWorkException;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.simulation.model.GetExamPackageModelImpl;
import com.alvolio.music.modules.simulation.view.IGetExamView;
import com.alvolio.music.modules.simulation.vo.request.GetExamRequest;
import com.alvolio.music.modules.simulation.vo.request.GetExamResourceRequest;
import com.alvolio.music.modules.simulation.vo.response.GetExamPackageResponse;
import com.alvolio.music.modules.simulation.vo.response.LoadPracticeBeanResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 模拟考试：加载试卷列表，开始考试时取回试卷题目
 */
public class GetExamPackagePresenterImpl extends BasePresenter<IGetExamView> {
    private GetExamPackageModelImpl getExamPackageModel;

    public GetExamPackagePresenterImpl(IGetExamView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getExamPackageModel = new GetExamPackageModelImpl();
    }

    public void getExamPackage(GetExamRequest request) {
        getExamPackageModel.getExamPackage(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                GetExamPackageResponse response = JsonUtils.deserializeWithNull(data, GetExamPackageResponse.class);
                // A null result and a code other than 0 both go to getExamDataError.
                if (response != null && response.code == 0) {
                    mView.getExamDataCallBack(response);
                } else {
                    mView.getExamDataError();
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // A network failure uses the same error callback as a bad response.
                mView.getExamDataError();
            }
        });
    }

    public void getExamPackageResource(GetExamResourceRequest request) {
        getExamPackageModel.getExamPackageResource(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Unlike the list request, the code is not checked here; the view gets the
                // response as parsed.
                mView.getExamResourceCallBack(JsonUtils.deserialize(data, LoadPracticeBeanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamResourceError();
            }
        });
    }
}
