/*
 * A single AppManager follows every activity through the lifecycle callbacks. Created activities
 * are pushed on a stack and registered with RxBus and SecurityCheckManager, the resumed one
 * becomes current, and destroyed ones are removed and unregistered. A pid written into saved state
 * lets a recreated activity detect a new process, and in that case the app restarts from
 * SplashActivity. initAppManager must be called once before getmInstance.
 */
package com.dalvovel.presentation.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.fenbevel.permissionmanager.SecurityCheckManager;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.common.crash.Cockroach;
import com.dalvovel.utils.MyLogUtil;

import java.util.Stack;

public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager mInstance;
    /**
     * activity栈
     */
    private Stack<Activity> mActivityStack;
    private Context mContext;
    private Activity currActivity;

    private AppManager(Context context) {
        // Only the application context is kept, so the singleton holds no activity, and restartApp
        // starts its intent from it.
        this.mContext = context.getApplicationContext();
        mActivityStack = new Stack<>();
    }

    /**
     * Throws IllegalStateException until initAppManager has run.
     */
    public static AppManager getmInstance() {
        if (mInstance == null) {
            MyLogUtil.e("AppManager", "AppManager 没有初始化初始化,必须先调用 initAppManager(" +
                    "context)");
            throw new IllegalStateException("AppManager 没有初始化初始化,必须先调用 initAppManager(context)");
        }
        return mInstance;
    }

    public static AppManager initAppManager(Context context) {
        // A second call throws instead of replacing the stack that is already being tracked.
        if (mInstance != null) {
            MyLogUtil.e("AppManager", "AppManager 已经初始化,不必要重新初始化");
            throw new IllegalStateException("AppManager 已经初始化,不必要重新初始化");
        }
        mInstance = new AppManager(context);
        return mInstance;
    }

    public Activity getCurrActivity() {
        return currActivity;
    }

    public void appExit(Context context) {
        try {
            // The steps run in this order, and any exception silently skips the rest, so a failure
            // before killProcess leaves the process alive.
            DBUtil.destroySnappydb();
            finishAllActivity();
            Cockroach.uninstall();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAllActivity() {
        // finish only schedules destruction. onActivityDestroyed runs later, and its remove finds
        // nothing once clear has emptied the stack.
        for (int i = 0, size = mActivityStack.size(); i < size; i++) {
            if (null != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * 结束指定的Activity
     */
    public void finishSpecifiedActivity(Class<? extends BaseActivity> clz) {

        for (int i = 0, size = mActivityStack.size(); i < size; i++) {
            if (null != mActivityStack.get(i)) {
                String className = mActivityStack.get(i).getClass().getName();
                // This is an exact class-name match, so subclasses of clz keep running. Matched
                // activities stay on the stack until their destroy callback removes them.
                if (className.equals(clz.getName())) {
                    mActivityStack.get(i).finish();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities are pushed, registered with RxBus and made current unless the app restarts.
        if (savedInstanceState != null) {
            int pid = savedInstanceState.getInt("pid");
            int currPid = android.os.Process.myPid();
            MyLogUtil.d("AppManager", "pid: " + pid);
            MyLogUtil.d("AppManager", "currPid:" + currPid);
            // A saved pid that differs from the current one means the process was recreated while
            // this activity's state was kept. Returning early skips the push and registration
            // below.
            if (pid != currPid) {
                BaseApplication.clearLoginStatus();
                this.finishAllActivity();
                restartApp();
                return;
            }
        }
        RxBus.get().register(activity);
        mActivityStack.add(activity); // 添加Activity到堆栈
        this.currActivity = activity;
        if (activity instanceof AppCompatActivity) {
            SecurityCheckManager.getInstance().addActivity(activity.getClass().getName(), (AppCompatActivity)
                    activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Creation also sets currActivity, but each resume replaces it, so it holds the last
        // activity to resume.
        this.currActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Every activity saves its pid.
        outState.putInt("pid", android.os.Process.myPid());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        RxBus.get().unregister(activity);
        mActivityStack.remove(activity);// 从堆栈移除Activity
        // Only the current activity's destruction clears it, so destroying a background activity
        // leaves currActivity unchanged.
        if (activity == this.currActivity) {
            this.currActivity = null;
        }
        SecurityCheckManager.getInstance().removeActivity(activity.getClass().getName());
    }

    public void restartApp() {
        MyLogUtil.e("AppManager", (this.currActivity == null) + "");
        Intent intent = new Intent(mContext, SplashActivity.class);
        // The flag is required because mContext is not an activity. The process is then killed so
        // the splash screen starts in a fresh process.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
