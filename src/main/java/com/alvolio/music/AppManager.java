/*
 * Keeps one process-wide stack of the music module's live activities, filled and emptied by the
 * base activity's lifecycle. It answers which activity was added last and whether that activity is
 * the screen the app reports as shown.
 */
package com.alvolio.music;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 音乐模块的 Activity 栈：BaseActivity 创建时入栈、销毁时出栈。
 * 前台判断借用应用的 {@link com.dalvovel.presentation.app.AppManager}（它跟踪正在显示的 Activity）。
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getAppManager never returns null.
     */
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 最后入栈的 Activity；栈空时为 null。
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束栈中该类的所有 Activity。
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the stack can change while activities finish without breaking the
        // loop; the class must match exactly, so subclasses keep running.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 栈顶的 Activity 正是应用当前显示的 Activity 时为 true。
     */
    public static boolean isTopActivity() {
        Activity current = instance.currentActivity();
        // False on an empty stack; otherwise an identity comparison with the activity the
        // app-level manager reports as current.
        return current != null
                && current == com.dalvovel.presentation.app.AppManager.getmInstance().getCurrActivity();
    }
}
