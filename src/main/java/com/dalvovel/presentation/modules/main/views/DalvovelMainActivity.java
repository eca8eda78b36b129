/*
 * Home screen shown after login. initView fills the header from
 * BaseApplication.sStudentLoginResponse, lets DalvovelMainVm build the tab fragments and show the
 * exam tab, starts UdpService with the saved account, and asks the view model to check the
 * version. When a newer version is found, downLoad is the entry point: it asks for write
 * permission, then realDownLoad shows a progress dialog, downloads to G.UPDATE_APP_SAVE_PATH and
 * installs that same file. The header is refreshed on resume and on each ChangeHeadEvent.
 */
package com.dalvovel.presentation.modules.main.views;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alvolio.music.common.service.UdpService;
import com.alvolio.music.utils.ImageLoaderUtils;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.interfaces.IDownloadProgressListener;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.rxevents.ChangeHeadEvent;
import com.dalvovel.presentation.databinding.ActivityDalvovelMainActivityBinding;
import com.dalvovel.presentation.helpers.G;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.dalvovel.presentation.modules.main.vms.DalvovelMainVm;
import com.dalvovel.utils.MD5;
import com.dalvovel.utils.StringUtils;
import com.dalvovel.utils.TDevice;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.io.File;

/**
 * 登录后的主界面：首页、游戏、我的三个标签由底部栏切换；进入时启动作业推送服务并检查更新。
 */
public class DalvovelMainActivity extends BaseActivity<DalvovelMainVm, ActivityDalvovelMainActivityBinding> {

    /**
     * Dialog for the current download; each call to realDownLoad makes a new one, and the download
     * callbacks update and dismiss that one.
     */
    private ProgressDialog downloadDialog;

    @Override
    protected void initVms() {
        viewModel = new DalvovelMainVm(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dalvovel_main_activity;
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setHandlers(viewModel);
    }

    @Override
    protected boolean hasActionBar() {
        // No action bar; the layout's own header shows the student's name and photo.
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // showStudent reads sStudentLoginResponse without a null check, so login must have stored
        // it before this screen opens.
        showStudent();
        viewModel.initFragment();
        // The fragments must be built by initFragment before one of them can be shown.
        viewModel.showExamFragment();
        startUdpService();
        viewModel.checkVersion();
    }

    /** 回到前台时（换过、删过孩子）重新显示当前学生 */
    @Override
    protected void onResume() {
        super.onResume();
        // Guarded because showStudent would throw if the login response has been cleared by the
        // time the screen returns to the front.
        if (BaseApplication.sStudentLoginResponse != null) {
            showStudent();
        }
    }

    /** 头像或性别改了 */
    @Subscribe
    public void changeHead(ChangeHeadEvent event) {
        showStudent();
    }

    /** 头部显示当前学生的名字和头像 */
    private void showStudent() {
        StudentLoginResponse.DataBean data = BaseApplication.sStudentLoginResponse.data;
        viewDatabinding.textName.setText(data.student.name);
        ImageLoaderUtils.displayPhotoByGlide(this, data.student.head_img, data.student.sex, viewDatabinding.photo);
    }

    /**
     * 用保存的帐号登录作业推送（UDP），密码与重新登录时一样取 MD5。
     */
    private void startUdpService() {
        // Reads the account from the same "AppSP" preferences used to save the login.
        SharedPreferences sp = SharedPreferencesHelper.getPreferences(this, "AppSP");
        String account = sp.getString("username", "");
        String password = sp.getString("password", "");
        Bundle bundle = new Bundle();
        // cmd 1 is the command value this code sends to UdpService for this login.
        bundle.putInt("cmd", 1);
        bundle.putString("username", account);
        // An empty or missing password is sent as an empty string, not as the MD5 of an empty
        // string.
        bundle.putString("pwd", StringUtils.isEmpty(password) ? "" : MD5.getMD5Code(password));
        Intent intent = new Intent(this, UdpService.class);
        intent.putExtra("bundle", bundle);
        startService(intent);
    }

    /**
     * 下载新版本安装包，先请求写文件权限；下载完成后安装。
     */
    public void downLoad(final String apk_url) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // The download starts only after the permission is granted.
                        realDownLoad(apk_url);
                    }

                    @Override
                    public void onDenied(String permission) {
                        showErrorAlert("授权失败", "没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                    }
                });
    }

    private void realDownLoad(String apk_url) {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the user cannot close the dialog while the download is still running.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // 进度回调在下载线程上，转到主线程更新界面
        NetWorks.getInstance().downloadWithDynamicUrl(apk_url, G.UPDATE_APP_SAVE_PATH, new IDownloadProgressListener() {
            @Override
            public void onProgress(final float progress) {
                // The float progress is cut down to an int before it goes to the dialog.
                runOnUiThread(() -> downloadDialog.setProgress((int) progress));
            }

            @Override
            public void onDownloadSuccess() {
                runOnUiThread(() -> {
                    downloadDialog.dismiss();
                    // Installs from the same path the download was saved to, so both must use
                    // G.UPDATE_APP_SAVE_PATH.
                    TDevice.installAPK(DalvovelMainActivity.this, new File(G.UPDATE_APP_SAVE_PATH));
                });
            }

            @Override
            public void onDownloadError() {
                runOnUiThread(() -> {
                    downloadDialog.dismiss();
                    // The dialog is closed first, so the error alert is not covered by the
                    // progress bar.
                    showErrorAlert("", "下载失败,请重试");
                });
            }
        });
    }
}
