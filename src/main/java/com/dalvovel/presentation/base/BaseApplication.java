/*
 * Application entry point. onCreate stores the singleton and screen width, loads AppConfig, sets
 * the server host, then starts networking, the database, Fresco, the security check manager and
 * Activity tracking, in that order. Static fields hold the signed-in session shared across
 * screens, and clearLoginStatus() resets them together with the saved password.
 */
package com.dalvovel.presentation.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.dalvovel.app.AppConfig;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.vo.response.GetConfigResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.app.AppManager;
import com.dalvovel.presentation.helpers.SharedPreferencesHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenbevel.permissionmanager.SecurityCheckManager;

import java.util.Arrays;
import java.util.List;

/**
 * 应用入口: 服务器地址、网络、数据库、图片加载和 Activity 管理的初始化, 以及登录后的全局状态
 */
public class BaseApplication extends Application {
    /**
     * Set at the start of onCreate; getInstance() and getPreferences() return or use null before
     * then.
     */
    private static BaseApplication instance;

    /** 登录返回的学生/家长信息 */
    public static StudentLoginResponse sStudentLoginResponse;
    /** 应用配置 (学段、年级等) */
    public static GetConfigResponse.DataBean dataBean;
    /** 登录角色: 2 学生, 4 家长 */
    public static int loginRole = 2;
    /** 当前登录账号 */
    public static String loginUser;
    /** 首次启动或新版本首次启动 */
    public static boolean isFirst;
    /** 练习前是否提醒戴耳机 */
    public static boolean isNeedRemindHeadset = true;
    /**
     * Width in pixels read once at startup, so it does not change on rotation.
     */
    public static int screenWidth;
    /** 科目名称, 下标为科目 id */
    public static List<String> subjectName = Arrays.asList("全科", "语文", "数学", "英语", "物理", "化学", "生物",
            "政治", "历史", "地理", "音乐", "美术");

    /**
     * Valid only after onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return AppConfig.getSharedPreferences(instance);
    }

    /** 清除登录状态: 保存的密码、认证头和当前学生 */
    public static void clearLoginStatus() {
        // commit() writes synchronously, so the password is gone from storage before the session
        // fields are cleared.
        SharedPreferencesHelper.getPreferences(instance, AppConfig.SHARE_CONFIG).edit()
                .remove(AppConfig.PASSWORD).commit();
        // Clearing the basic-auth header means later requests go out without the old credentials.
        AppConfig.BASIC = "";
        AppConfig.student_id = null;
        AppConfig.school_id = null;
        AppConfig.room_id = null;
        sStudentLoginResponse = null;
        loginUser = null;
        // Role goes back to the default of 2, matching its initial value.
        loginRole = 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so any later initializer that calls getInstance() gets a non-null value.
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppConfig.getAppConfig(this);
        // The host is read from string resources and set before NetWorks.init runs.
        AppConfig.host = getString(R.string.host);
        NetWorks.init(this);
        DBUtil.setupDatabase(this);
        Fresco.initialize(this);
        SecurityCheckManager.createInstance(this);
        // Registered last, so activity tracking starts only after the other services are ready.
        registerActivityLifecycleCallbacks(AppManager.initAppManager(this));
    }
}
