/*
 * Reports the app's version name and code from its own package info, looked up through the
 * application singleton. A failed lookup gives an empty string or 0. Also reports the platform SDK
 * level as a string, and starts the system installer for an APK file.
 */
package com.dalvovel.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.dalvovel.presentation.base.BaseApplication;

import java.io.File;

/**
 * 设备与应用信息: 版本名/版本号、系统 SDK、安装 APK
 */
public final class TDevice {
    private TDevice() {
    }

    /**
     * Looks up the app's own package with no extra flags. NameNotFoundException becomes null,
     * which both version getters handle.
     */
    private static PackageInfo packageInfo() {
        try {
            BaseApplication app = BaseApplication.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getSDK() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** 打开系统安装界面安装下载好的 APK */
    public static void installAPK(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when the given context is not running inside a task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, "com.dalvovel.presentation.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
