/*
 * Keeps a list of the app's live activities and which one was last resumed. The application
 * registers the single shared instance for lifecycle callbacks. onActivityCreated appends each new
 * activity and onActivityDestroyed removes it, so the list stays in creation order.
 * onActivityResumed records the current activity separately. Queries read from the end of the
 * list, and reset finishes every listed activity and empties both pieces of state at once.
 */
package com.dormevio.zhiyue.android.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.main.MainFrameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前打开的 Activity，按创建顺序排列（第 0 个是最早打开的）。
 * ZhiyueApplication 在 onCreate 中注册。
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once when the class loads; every caller of getInstance shares this list and current
     * activity.
     */
    private static final ActivityStack instance = new ActivityStack();

    private final List<Activity> activities = new ArrayList<Activity>();
    private Activity currentActivity;

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Hands out the live list itself, not a copy, so a caller that changes it changes the stack.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /** 最后打开、尚未销毁的 Activity */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** 栈顶下面的一个，即上一个页面 */
    public Activity getPreviousActivity() {
        // With [A, B, C] this returns B; with fewer than two entries it returns null.
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }

    /** 最近一次 onResume 的 Activity，即用户正在看的页面 */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean hasMainActivity() {
        for (Activity activity : activities) {
            // instanceof also matches subclasses of either type.
            if (activity instanceof FixNavActivity || activity instanceof MainFrameActivity) {
                return true;
            }
        }
        return false;
    }

    /** 关闭所有页面 */
    public void reset() {
        // Iterates over a copy, so a change to the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Cleared at once rather than waiting for onActivityDestroyed; later destroy callbacks
        // then find nothing to remove.
        activities.clear();
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first means a repeated create of the same instance moves it to the end instead
        // of listing it twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not cleared on pause, so this can still point at a paused activity until another resumes
        // or it is destroyed.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Cleared only when the destroyed activity is the current one, so a different,
        // later-resumed activity stays current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
