/*
 * Sets the password as the last step of both parent registration and password recovery. The caller
 * must fill type, code, mobile and role before ensure runs, since nothing here assigns them.
 * ensure checks the two password fields and then sends either a register request or a reset
 * request, depending on type. Registration saves the mobile and password under "AppSP" once the
 * success alert is hidden, recovery clears the saved password, and both then open login with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.dalvovel.presentation.modules.login.vms;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.fenbevel.router.RouterManager;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.ForgetPwdAndSetNewPwdReqeust;
import com.dalvovel.data.net.vo.request.ParentsRegisterRequest;
import com.dalvovel.data.net.vo.response.ForgetPwdAndSetNewPwdResponse;
import com.dalvovel.data.net.vo.response.ParentsRegisterResponse;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView1;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.dalvovel.presentation.modules.login.models.ParentSettingModel;
import com.dalvovel.presentation.modules.login.views.ParentSettingActivity;
import com.dalvovel.utils.StringUtils;

import retrofit2.adapter.rxjava.Result;

public class ParentSettingVm extends BaseViewModel<ParentSettingActivity> {
    public final ObservableField<ParentSettingModel> mField=new ObservableField<>();
    /**
     * Selects the action in ensure: 1 registers, 2 resets the password, and any other value does
     * nothing once the checks pass.
     */
    public int type;
    public String code;
    public String mobile;
    /**
     * Used only to choose the code type in findPwd.
     */
    public int role;
    public ParentSettingVm(ParentSettingActivity parentSettingActivity) {
        super(parentSettingActivity);
        mField.set(new ParentSettingModel());
    }

    public void ensure(){
        final ParentSettingModel value = mField.get();
        if (StringUtils.isEmpty(value.pwd)){
            t.showErrorAlert("","请输入密码");
            return;
        }
        // The minimum length is six characters, so "12345" is rejected and "123456" passes.
        if (value.pwd.length()<6){
            t.showErrorAlert("","密码长度至少6位");
            return;
        }
        if (StringUtils.isEmpty(value.pwdRe)){
            t.showErrorAlert("","请输入确认密码");
            return;
        }
        if (!value.pwd.equals(value.pwdRe)){
            t.showErrorAlert("","两次输入的密码不一致");
            return;
        }
        // The switch has no default branch, so an unexpected type ends silently after the checks.
        switch (type) {
            case 1://注册
                regist(value);
                break;
            case 2://找回密码

                findPwd(value);
                break;
        }


    }

    /**
     * 找回密码
     */
    private void findPwd(final ParentSettingModel value) {
       // A role of 2 gives code type 2; every other role, including an unset 0, gives 4.
       int codeType= role==2? 2: 4;
        ForgetPwdAndSetNewPwdReqeust reqeust = new ForgetPwdAndSetNewPwdReqeust(mobile, codeType, code, value.pwd);
        NetWorks.getInstance().forgetPwdAndSetNewPwd(reqeust).subscribe(new DefaultSubscriberOnView1<ForgetPwdAndSetNewPwdResponse>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Result<ForgetPwdAndSetNewPwdResponse> forgetPwdAndSetNewPwdResponseResult) {
                super.onNext(forgetPwdAndSetNewPwdResponseResult);
                //清除密码
                SharedPreferencesHelper.getPreferences((Context) t,"AppSP").edit().putString("password", "").commit();
                // CLEAR_TOP removes the screens stacked above login once recovery succeeds.
                RouterManager.getService(t).toLoginActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                t.showErrorAlert("",ex.getDisplayMessage());
            }
        });
    }

    /**
     * 注册
     */
    private void regist(final ParentSettingModel value) {
        ParentsRegisterRequest registerRequest = new ParentsRegisterRequest(mobile, code, value.pwd);
        // The subscriber gets the view here but is built without it in findPwd.
        NetWorks.getInstance().parentsRegister(registerRequest).subscribe(new DefaultSubscriberOnView1<ParentsRegisterResponse>(t) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error reaching this callback is cast to ApiException to show its message.
                ApiException exception = (ApiException) e;
                t.showErrorAlert("",exception.getDisplayMessage());
            }

            @Override
            public void onNext(Result<ParentsRegisterResponse> parentsRegisterResponseResult) {
                super.onNext(parentsRegisterResponseResult);
                // Saving the credentials and opening login wait until the success alert is hidden.
                t.showSuccessAlert("","注册成功").setOnHideListener(() -> {
                    SharedPreferencesHelper.getPreferences((Context) t,"AppSP").edit().putString("username", mobile).putString("password",value.pwd).commit();
                    RouterManager.getService(t).toLoginActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                });
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
            }
        });
    }
}
