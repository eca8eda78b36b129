/*
 * Fetches a practice set by question types and hands the parsed LoadSpecifiedPracticeResponse to
 * IPracticeView. Both the model and the listener are built with the view, unlike in the download
 * presenter.
 */
package com.alvolio.music.modules.practice.presenter;

import com.alvolio.music.base.BasePresenter;
import com.alvolio.music.common.net.TransactionListener;
import com.alvolio.music.modules.practice.model.IPracticeModel;
import com.alvolio.music.modules.practice.model.PracticeModelImpl;
import com.alvolio.music.modules.practice.view.IPracticeView;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.alvolio.music.utils.JsonUtils;

/**
 * 取练习题，请求期间显示进度框，失败时提示错误。
 */
public class PracticeSepecifiedPresenterImpl extends BasePresenter<IPracticeView> implements IPracticeSepecifiedPresenter {
    private IPracticeModel iPracticeModel;

    public PracticeSepecifiedPresenterImpl(IPracticeView iPracticeView) {
        super(iPracticeView);
    }

    @Override
    public void initModel() {
        // Sets the model that loadSpecifiedPractice uses; that call depends on this field being
        // set first.
        iPracticeModel = new PracticeModelImpl(mView);
    }

    @Override
    public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest) {
        iPracticeModel.loadSpecifiedPractice(loadSpecifiedPracticeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base handling runs before the response is parsed and passed on.
                super.onSuccess(data);
                // The view receives whatever JsonUtils.deserialize returns for the raw text.
                mView.loadPracticeCallback(JsonUtils.deserialize(data, LoadSpecifiedPracticeResponse.class));
            }
        });
    }
}
