/*
 * Runs one phone screen for two flows, chosen by setType: binding a phone, or proving identity
 * before a password reset. getYzm checks the number and asks the server to send an SMS code.
 * checkYzm checks the number and code, then either binds the phone or validates the code and hands
 * both on to the parent-setting screen. Both methods read the same BindPhoneModel from mPhoneField
 * at call time and branch on the type field. As a result, setType must run before the user can tap
 * either action.
 */
package com.dalvovel.presentation.modules.login.vms;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.fenbevel.router.RouterManager;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.BindPhoneRequest;
import com.dalvovel.data.net.vo.request.MobileSendMessageRequest;
import com.dalvovel.data.net.vo.request.ValidateMobileCodeRequest;
import com.dalvovel.data.net.vo.response.BindPhoneResponse;
import com.dalvovel.data.net.vo.response.MobileSendMessageResponse;
import com.dalvovel.data.net.vo.response.ValidateMobileCodeResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.DefaultSubscriberOnView1;
import com.dalvovel.presentation.common.rxevents.BindPhoneSuccessEvent;
import com.dalvovel.presentation.common.views.CountDownButton;
import com.dalvovel.presentation.modules.login.handlers.IPhoneAboutHandler;
import com.dalvovel.presentation.modules.login.views.FindPwdActivity;
import com.dalvovel.presentation.modules.personal.models.BindPhoneModel;
import com.dalvovel.utils.MyLogUtil;
import com.dalvovel.utils.StringUtils;

import retrofit2.adapter.rxjava.Result;

/**
 * type  1 绑定/换绑 2 重置密码时验证身份
 */
public class FindPwdVm extends BaseViewModel<FindPwdActivity> implements IPhoneAboutHandler {
    /**
     * Two-way bound model holding the typed phone number, the SMS code in yam, and the
     * student/parent identity flags.
     */
    public final ObservableField<BindPhoneModel> mPhoneField = new ObservableField<>();
    /**
     * Only set through setType and compared against FindPwdActivity.TYPE_BIND and TYPE_FORGOT_PWD;
     * any other value makes both request methods skip their type-specific branches.
     */
    private int type;

    public FindPwdVm(FindPwdActivity mView) {
        super(mView);
        BindPhoneModel tempModel = new BindPhoneModel();
        // Student identity is preselected, so the reset flow has an identity unless the user
        // clears both choices.
        tempModel.studentChecked =true;
        mPhoneField.set(tempModel);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getYzm(CountDownButton countDownButton) {
        BindPhoneModel model = mPhoneField.get();
        if (StringUtils.isEmpty(model.telphone)) {
            t.showDefaultAlert("", "请输入手机号码");
        } else if (!StringUtils.isTelNumber(model.telphone)) {
            t.showErrorAlert("", "手机号码格式错误");
        } else {
            // The send-message type starts at 0 and keeps it if type matches neither case, in
            // which case the request is still sent with 0.
            int vType = 0;
            switch (type) {
                case FindPwdActivity.TYPE_BIND:
                    vType = 4;
                    break;
                case FindPwdActivity.TYPE_FORGOT_PWD:
                    // With neither identity chosen the method returns before any request, so no
                    // code is sent.
                    if (!model.parentChecked && !model.studentChecked) {
                        t.showDefaultAlert("", "请选择身份");
                        return;
                    }
                    // Student wins when both flags are set: studentChecked and parentChecked both
                    // true give 2, parent alone gives 6.
                    if (model.studentChecked) {
                        vType = 2;
                    } else if (model.parentChecked) {
                        vType = 6;
                    }
                    break;
            }
            MobileSendMessageRequest request = new MobileSendMessageRequest(model.telphone, vType);
            t.addSubscription(NetWorks.getInstance()
                    .mobileSendMessage(request)
                    .subscribe(new DefaultSubscriberOnView1<MobileSendMessageResponse>(t) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ApiException apiException = (ApiException) e;
                            // Shows the exception's display message to the user in place of a
                            // generic failure text.
                            t.showErrorAlert("", apiException.getDisplayMessage());
                        }

                        @Override
                        public void onNext(Result<MobileSendMessageResponse> mobileSendMessageResponseResult) {
                            super.onNext(mobileSendMessageResponseResult);
                            MobileSendMessageResponse response = mobileSendMessageResponseResult.response().body();
                            // A nonzero response code counts as a failed send; the countdown is
                            // not started, so the button stays usable for an immediate retry.
                            if (response.code != 0) {
                                t.showErrorAlert("", "发送失败，请重试");
                            } else {
                                t.showSuccessAlert("", "发送成功，请注意查收短信信息");
                                // The countdown begins only after a confirmed send, which limits
                                // resends while the code is in flight.
                                countDownButton.startCountdown();
                            }
                        }
                    }));
        }
    }

    @Override
    public void checkYzm() {
        final BindPhoneModel model = mPhoneField.get();
        // Repeats getYzm's phone checks and also requires a non-empty SMS code; each failure
        // returns after its alert.
        if (StringUtils.isEmpty(model.telphone)) {
            t.showDefaultAlert("", "请输入手机号码");
            return;
        } else if (!StringUtils.isTelNumber(model.telphone)) {
            t.showErrorAlert("", "手机号码格式错误");
            return;
        } else if (StringUtils.isEmpty(model.yam)) {
            t.showErrorAlert("", "请输入短信验证码");
            return;
        }
        switch (type) {
            case FindPwdActivity.TYPE_BIND:
                // Binding sends the phone, the code and a fixed 1, with no identity check, since
                // that choice applies only to the reset flow.
                BindPhoneRequest bindPhoneRequest = new BindPhoneRequest(model.telphone, model.yam, 1);
                t.addSubscription(NetWorks.getInstance().bindPhone(bindPhoneRequest)
                        .subscribe(new DefaultSubscriberOnView<Result<BindPhoneResponse>>(t) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ApiException apiException = (ApiException) e;
                                t.showErrorAlert("", apiException.getDisplayMessage());
                            }

                            @Override
                            public void onNext(Result<BindPhoneResponse> checkMessageCodeResponseResult) {
                                super.onNext(checkMessageCodeResponseResult);

                                // The event carries the new number and is posted before finishing,
                                // so subscribers receive it while this screen is still closing.
                                RxBus.get().post(new BindPhoneSuccessEvent(model.telphone));
                                t.showToast("绑定成功");
                                t.finish();
                            }
                        }));
                break;
            case FindPwdActivity.TYPE_FORGOT_PWD:
                // This local shadows the type field; it is derived from the identity flags with
                // the same 2/6 rule as in getYzm.
                int type = 0;
                if (!model.parentChecked && !model.studentChecked) {
                    t.showDefaultAlert("", "请选择身份");
                    return;
                }
                if (model.studentChecked) {
                    type = 2;
                } else if (model.parentChecked) {
                    type = 6;
                }
                ValidateMobileCodeRequest validateMobileCodeRequest = new ValidateMobileCodeRequest(model.telphone, model.yam, type);
                t.addSubscription(NetWorks.getInstance().validateMobileCode(validateMobileCodeRequest)
                        .subscribe(new DefaultSubscriberOnView1<ValidateMobileCodeResponse>() {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only delegates; the user-facing alert for this flow is shown by
                                // the ApiException overload further down.
                                super.onError(e);

                            }

                            @Override
                            public void onNext(Result<ValidateMobileCodeResponse> validateMobileCodeResponseResult) {
                                super.onNext(validateMobileCodeResponseResult);
                                // Passes the phone number and the code just validated to the next
                                // screen, so it can act without asking for them again.
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile", model.telphone);
                                bundle.putString("code", model.yam);
                                bundle.putInt("type", 2);
                                // The role reads parentChecked alone: parent checked gives 4,
                                // otherwise 2.
                                bundle.putInt("role", model.parentChecked ? 4 : 2);
                                RouterManager.getService(t).toParentSettingActivity(bundle);

                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                                t.showErrorAlert("", ex.getDisplayMessage());
                            }
                        }));
                break;
        }
    }


    /**
     * Shows textView only when rb is checked and t.type equals TYPE_FORGOT_PWD, and hides it
     * whenever rb is unchecked. A check while binding leaves its visibility unchanged. Unlike the
     * request methods, this reads t.type rather than this view model's own type field.
     */
    public void onStudentChecked(RadioButton rb, TextView textView) {
        MyLogUtil.d("FindPwdVm", "");
        if (rb.isChecked()) {
            if (t.type == FindPwdActivity.TYPE_FORGOT_PWD) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
