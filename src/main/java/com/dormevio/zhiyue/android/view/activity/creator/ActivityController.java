/*
 * Abstract base for controllers that run one screen's behaviour for a host Activity, adding back
 * and forward flags and lifecycle hooks on top of the view and activity lookups inherited from
 * BaseActivityHelper. Subclasses must supply swipe-back, user-change, state-saving,
 * activity-result, destroy and finish handling. Key handling, pause, idle refresh and
 * interactivity have defaults that do nothing or return a fixed value.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

/**
 * activity控制器
 */
public abstract  class ActivityController extends  BaseActivityHelper {

    boolean backEnabled = true;

    boolean forwardEnabled = true;

    public ActivityController(Activity activity, View view) {
        super(activity, view);
    }

    public boolean isBackEnabled() {
        return backEnabled;
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    public boolean isForwardEnabled() {
        return forwardEnabled;
    }

    public void setForwardEnabled(boolean forwardEnabled) {
        this.forwardEnabled = forwardEnabled;
    }

    /**
     * 初始化，视图为ViewStub时先inflate
     */
    public boolean initialize(Bundle savedInstanceState, Object config) {
        // Reassigning view matters because an inflated stub leaves the hierarchy, so the base
        // class's findViewById and setVisible must work on the inflated layout. Until initialize
        // runs, view may still be the placeholder.
        if (view != null && ViewStub.class.isAssignableFrom(view.getClass())) {
            view = ((ViewStub) view).inflate();
        }

        return true;
    }

    public boolean isInteractive() {
        return true;
    }

    public abstract boolean isSwipeBackEnabled();

    public abstract void onUserChanged(Object prevUser, boolean online);

    public void refreshIfIdle() {

    }

    public abstract void onSaveInstanceState(Bundle outState);

    /**
     * Activity返回结果时调用
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回调Intent
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onDestroy();

    public abstract void finish();

    /**
     * 按键处理，默认不处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onPause() {

    }
}
