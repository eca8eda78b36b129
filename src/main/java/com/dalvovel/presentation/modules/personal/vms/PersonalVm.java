/*
 * Handles logout and update checks for the personal screen. Logout runs only after confirmation:
 * it clears login state, stops UdpService, logs out of UDPProxy, then opens the login screen with
 * FLAG_ACTIVITY_CLEAR_TOP. The version check compares the server's version number with the
 * installed version code and offers a download only when the server's number is higher.
 */
package com.dalvovel.presentation.modules.personal.vms;

import android.content.Intent;

import com.alvolio.music.common.net.udpAPI.UDPProxy;
import com.alvolio.music.common.service.UdpService;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.response.CheckVersionResponse;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.dialog.DialogHelp;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.modules.login.views.LoginActivity;
import com.dalvovel.presentation.modules.personal.views.PersonalActivity;
import com.dalvovel.utils.TDevice;

import retrofit2.adapter.rxjava.Result;

public class PersonalVm extends BaseViewModel<PersonalActivity> {

    public PersonalVm(PersonalActivity baseActivity) {
        super(baseActivity);
    }

    public void logout() {

        // The negative button's handler is empty, so cancelling changes nothing.
        DialogHelp.getConfirmDialog(t.getContext(), "确定退出？", (dialogInterface, i) -> {

            BaseApplication.clearLoginStatus();            //清除登录状态


            //停止UDPService
            Intent intent_s = new Intent(t.getContext(), UdpService.class);
            t.getContext().stopService(intent_s);

            //断开UDP连接
            UDPProxy.logout();

            Intent intent = new Intent(t.getBaseActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//把位于该实例上方的实例全部出栈
            t.startActivity(intent);

        }, (dialogInterface, i) -> {

        }).show();


    }

    public void checkVersion() {
        NetWorks.getInstance().checkVersion(G.check_update_url).subscribe(new DefaultSubscriberOnView<Result<CheckVersionResponse>>() {
            @Override
            public void onError(Throwable e) {
                // A failed request shows the same up-to-date alert as a current version, so no
                // error is reported to the user.
                super.onError(e);
                t.showDefaultAlert("", "已是最新版本");
            }

            @Override
            public void onNext(Result<CheckVersionResponse> checkVersionResponseResult) {
                super.onNext(checkVersionResponseResult);
                int versionCode = TDevice.getVersionCode();
                // The server sends the number as a string, which is parsed and compared with the
                // integer version code. With version 12 installed, "13" prompts for an update,
                // while "12" or lower shows the up-to-date alert.
                int newCode = Integer.parseInt(checkVersionResponseResult.response().body().data.number);
                if (newCode > versionCode) {
                    // Confirming passes the response's download url to downLoad; cancelling does
                    // nothing.
                    DialogHelp.getConfirmDialog(t.getBaseActivity(), "更新到最新版本？", (dialogInterface, i) -> {
                        t.downLoad(checkVersionResponseResult.response().body().data.url);
                    }, (dialogInterface, i) -> {

                    }).show();
                } else {
                    t.showDefaultAlert("", "已是最新版本");
                }
            }
        });
    }



}
