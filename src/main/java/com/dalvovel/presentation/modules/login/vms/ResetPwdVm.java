/*
 * Validates a password-change form held in an observable model and, if every check passes, sends
 * the change to the server. ensure reads the stored password from the "AppSP" preferences and runs
 * the checks in a fixed order. It stops at the first failure and shows an error alert on the
 * activity. The network call is registered with the activity through addSubscription. Its
 * subscriber reports server or unknown errors; on a zero result code it clears the stored password
 * and tells the activity the reset succeeded.
 */
package com.dalvovel.presentation.modules.login.vms;

import android.content.SharedPreferences;
import android.databinding.ObservableField;

import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.SetAccountPwdRequest;
import com.dalvovel.data.net.vo.response.SetAccountPwdResponse;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView1;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.dalvovel.presentation.modules.login.views.ResetPwdActivity;
import com.dalvovel.presentation.modules.personal.models.ResetPwdModel;
import com.dalvovel.utils.StringUtils;

import retrofit2.adapter.rxjava.Result;

public class ResetPwdVm extends BaseViewModel<ResetPwdActivity> {
    /**
     * Form fields bound to the screen; the constructor seeds it with an empty model before any
     * input arrives.
     */
    public final ObservableField<ResetPwdModel> mModel = new ObservableField<>();

    public ResetPwdVm(ResetPwdActivity t) {
        super(t);
        mModel.set(new ResetPwdModel());
    }

    public void ensure() {
        // Read once up front because both the old-password comparison and the success callback use
        // it; it is final so the anonymous subscriber can capture it.
        final SharedPreferences preferences = SharedPreferencesHelper.getPreferences(t, "AppSP");
        String pwd = preferences.getString("password", "");
        ResetPwdModel resetPwdModel = mModel.get();
        String password_new = resetPwdModel.newPwd;
        String password_re = resetPwdModel.rePwd;

        if (StringUtils.isEmpty(resetPwdModel.oldPwd)) {
            t.showErrorAlert("", "原密码不能为空");
            return;
        }

        // The typed old password must equal the locally stored one exactly; this is decided
        // without asking the server.
        if (!pwd.equals(resetPwdModel.oldPwd)) {
            t.showErrorAlert("", "原密码输入错误");
            return;
        }

        if (StringUtils.isEmpty(password_new)) {
            t.showErrorAlert("", "密码不能为空");
            return;
        }
        // Length counts chars: "abc12" (5) is rejected, "abc123" (6) passes.
        if (password_new.length() < 6) {
            t.showErrorAlert("", "密码不能小于6位字母");
            return;
        }

        if (StringUtils.isEmpty(password_re)) {
            t.showErrorAlert("", "请输入确认密码");
            return;
        }


        if (!password_new.equals(password_re)) {
            t.showErrorAlert("", "两次输入的密码不一致");
            return;
        }
        // Checked last, so this alert appears only once the new password has passed every other
        // check.
        if (password_new.equals(resetPwdModel.oldPwd)) {
            t.showErrorAlert("", "新密码不能与原密码相同");
            return;
        }

        SetAccountPwdRequest request = new SetAccountPwdRequest(mModel.get().oldPwd, mModel.get().newPwd, BaseApplication.loginRole);
        t.addSubscription(NetWorks.getInstance().setAccountPwd(request)
                .subscribe(new DefaultSubscriberOnView1<SetAccountPwdResponse>(t) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            t.showErrorAlert("", (((ApiException) e).getDisplayMessage()));
                        } else {
                            t.showErrorAlert("", "未知错误");
                        }
                    }


                    @Override
                    public void onNext(Result<SetAccountPwdResponse> setAccountPwdResponseResult) {
                        super.onNext(setAccountPwdResponseResult);
                        // A non-zero code in the body means the server refused the change even
                        // though the call itself arrived here rather than in onError.
                        if (setAccountPwdResponseResult.response().body().code != 0) {
                            t.showErrorAlert("", "密码修改失败");
                            return;
                        }
                        // commit writes synchronously, so the stored value is already replaced
                        // with an empty string before the activity is told of success.
                        preferences.edit().putString("password", "").commit();
                        t.resetPwdSuccess();
                    }
                }));
    }
}
