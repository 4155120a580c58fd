/*
 * Screen built around a PersonalPresenter. The static start method passes a clip id extra.
 * onCreateContent sets the layout, configures the sliding menu and hands the saved state and the
 * launching Intent to the presenter. Later lifecycle events are forwarded to the presenter: each
 * resume calls onUserChanged, and destruction and activity results are passed through. The
 * remaining overrides wrap the base lifecycle calls with instrumentation begin and end hooks.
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
public class JiaoYouPersonalActivity extends ZhiyueSlideActivity {
    private PersonalPresenter personalPresenter;

    /**
     * The clip id reaches the presenter through getIntent in onCreateContent.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, JiaoYouPersonalActivity.class);
        intent.putExtra("clipId", str);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_jiao_you_personal);
        // Runs before the next line uses slidingMenu.
        super.initSlidingMenu();
        this.slidingMenu.setTouchModeAbove(0);
        // The presenter is created here, and the null checks in onResume, onDestroy and
        // onActivityResult cover calls that arrive before this point.
        this.personalPresenter = new PersonalPresenter(this);
        this.personalPresenter.initialize(bundle, getIntent());
        // The header finish view gets its own close listener, set after the presenter exists.
        findViewById(R.id.header_finish).setOnClickListener(new PersonalCloseListener(this));
    }

    @Override
    protected void onResume() {
        // Every return to the front refreshes the presenter, passing no previous user and online
        // set to true.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (this.personalPresenter != null) {
            this.personalPresenter.onUserChanged(null, true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.personalPresenter != null) {
            this.personalPresenter.onDestroy();
        }
    }

    @Override
    public void initStatusBar() {
        // The status bar is themed only where dark status bar text is supported; otherwise this
        // method does nothing.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            this.immersionBar = ImmersionBar.with(this);
            this.immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(512).init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.personalPresenter != null) {
            this.personalPresenter.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook follows it, so all creation work
        // falls between them.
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
