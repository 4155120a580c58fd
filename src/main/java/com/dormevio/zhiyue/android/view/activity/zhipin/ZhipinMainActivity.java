/*
 * Screen that hosts a ZhipinMainController. start and startWithType launch it with a clipId and an
 * optional type in the intent extras; onCreateContent reads them, builds the controller on the
 * azm_ll_main view, initializes it and, when a type is present, queues it as a pending tab. Later
 * lifecycle callbacks forward resume, pause, destroy and activity results to the controller. The
 * create, start, restart, resume and stop callbacks are also wrapped in instrumentation tracing
 * calls.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ZhipinMainActivity extends FrameActivityBase {

    private View topView;

    /**
     * Puts no type extra, so onCreateContent skips setPendingTab.
     */
    public static void start(Context context, String clipId) {
        Intent intent = new Intent(context, ZhipinMainActivity.class);
        intent.putExtra("clipId", clipId);
        context.startActivity(intent);
    }

    /**
     * The type is applied only when it has content, so an empty type behaves like start().
     */
    public static void startWithType(Context context, String clipId, String type) {
        Intent intent = new Intent(context, ZhipinMainActivity.class);
        intent.putExtra("clipId", clipId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Set in onCreateContent; the null checks in the lifecycle methods guard against callbacks
     * arriving before it is assigned.
     */
    private ZhipinMainController presenter;
    private String clipId;
    private String type;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // The theme is set before setContentView so that it applies to the inflated layout.
        setTheme(R.style.app_theme);
        setContentView(R.layout.activity_zhipin_main);

        clipId = getIntent().getStringExtra("clipId");
        type = getIntent().getStringExtra("type");
        presenter = new ZhipinMainController(getActivity(),
                findViewById(R.id.azm_ll_main), clipId);
        // Initialized with the saved state and a null second argument before any pending tab is
        // handed over.
        presenter.initialize(savedInstanceState, null);

        if(StringUtils.hasContent(type)){
            presenter.setPendingTab(type);
        }
        topView = findViewById(R.id.top_view);
        initStatusBarDarkFont();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Each resume calls onUserChanged(null, true), so the controller is told of a user change
        // every time this screen returns to the foreground.
        if (presenter != null)
            presenter.onUserChanged(null, true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (presenter != null)
            presenter.onActivityResult(requestCode, resultCode, data);
    }

    public ZhipinMainController getPresenter() {
        return this.presenter;
    }

    public void initStatusBarDarkFont(){

        // Where dark status-bar font is not supported, ImmersionBar is not initialized and the
        // status bar is left as it is.
        if(!ImmersionBar.isSupportStatusBarDarkFont()){
            return;
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the creation work done there falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
