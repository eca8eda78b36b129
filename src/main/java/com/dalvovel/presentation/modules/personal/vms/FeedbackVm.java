/*
 * Collects feedback text from an observable field and submits it with the device SDK level and the
 * app version name. The constructor fills a second field with a display line showing the platform
 * and version. Submission succeeds only when the response code is 0, and the success alert closes
 * the screen once it is hidden. Any other code, or a transport error, shows a failure alert.
 */
package com.dalvovel.presentation.modules.personal.vms;

import android.databinding.ObservableField;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.request.AddIdeaRequest;
import com.dalvovel.data.net.vo.response.AddIdeaResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.modules.personal.views.FeedbackActivity;
import com.dalvovel.utils.StringUtils;
import com.dalvovel.utils.TDevice;

import retrofit2.adapter.rxjava.Result;

public class FeedbackVm extends BaseViewModel<FeedbackActivity> {
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> versionName = new ObservableField<>();

    public FeedbackVm(FeedbackActivity baseActivity) {
        super(baseActivity);
        versionName.set("设备：android系统 \n客户端版本：v " + TDevice.getVersionName());
    }

    public void submit() {
        String ct = content.get();
        // Empty content raises a prompt and sends nothing.
        if (StringUtils.isEmpty(ct)) {
            t.showDefaultAlert("", "请输入内容");
        } else {
            // This local shadows the field, so the request carries the bare version name rather
            // than the formatted display text.
            String versionName = TDevice.getVersionName();
            String sdk = TDevice.getSDK() + "";
            AddIdeaRequest request = new AddIdeaRequest(ct, sdk, versionName);
            t.addSubscription(NetWorks.getInstance().addIdea(request)
                    .subscribe(new DefaultSubscriberOnView<Result<AddIdeaResponse>>(t) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            t.showErrorAlert("", "提交失败");
                        }

                        @Override
                        public void onNext(Result<AddIdeaResponse> responseResult) {
                            super.onNext(responseResult);
                            // Code 0 is the only success value; the screen finishes only after the
                            // success alert is hidden.
                            if (responseResult.response().body().code == 0) {
                                t.showDefaultAlert("", "提交成功")
                                        .setOnHideListener(() -> t.finish());
                            } else {
                                t.showErrorAlert("", "提交失败");
                            }
                        }
                    }));
        }
    }
}
