/*
 * Screen hosting the dating notice settings through a NoticeSettingPresenter. The presenter finds
 * its switches with findViewById on this activity, so setContentView must run before initialize.
 * The presenter gets a null view and a null config, and start passes no extras. The other
 * lifecycle overrides only forward to the presenter or add instrumentation begin and end hooks
 * around the base calls.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class JiaoYouSettingActivity extends ZhiyueSlideActivity {
    private NoticeSettingPresenter settingPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JiaoYouSettingActivity.class));
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_jiao_you_setting);
        super.initSlidingMenu();
        this.slidingMenu.setTouchModeAbove(0);
        // The view argument is null because the presenter reads every widget from the activity
        // itself.
        this.settingPresenter = new NoticeSettingPresenter(this, null);
        // initialize finds the views, attaches listeners and fetches the config once; nothing here
        // repeats that fetch.
        this.settingPresenter.initialize(bundle, null);
        // Tapping the header finish view ends this activity through SettingCloseListener.
        findViewById(R.id.header_finish).setOnClickListener(new SettingCloseListener(this));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (this.settingPresenter != null) {
            // NoticeSettingPresenter.onUserChanged is empty, so resuming does not reload the
            // settings.
            this.settingPresenter.onUserChanged(null, true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.settingPresenter != null) {
            // Null check guards against destruction before onCreateContent has created the
            // presenter.
            this.settingPresenter.onDestroy();
        }
    }

    @Override
    public void initStatusBar() {
        // Only devices that support dark status bar text get the white bar; elsewhere the status
        // bar is left untouched.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            this.immersionBar = ImmersionBar.with(this);
            this.immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(512).init();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
