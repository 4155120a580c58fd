/*
 * Shows a splash ad from YDAdSdk inside a full-screen container and closes itself, handing control
 * back to the caller that started it for a result. onCreate posts a 3 second timeout message to
 * the handler and starts loading; onMessage closes the screen on timeout unless adShown is true.
 * onStop sets forceGoMain, so the next onResume clears pending messages and closes.
 * goToMainActivity only finishes the activity, guarded by isFinishing so it finishes at most once.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ad.tt.TtMessageHandler;
import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.wellatro.ads.AdParams;
import com.wellatro.ads.YDAdSdk;

@NBSInstrumented()
public class SplashWellaTroAdActivity extends ZhiyueActivity implements TtMessageHandler.MessageListener {
    private static final String TAG = "SplashWellaTroAdActivity";

    private FrameLayout splashContainer;
    private boolean adShown;
    private Button skipButton;
    private boolean forceGoMain;

    /**
     * Delivers delayed messages to onMessage through the MessageListener interface; message code 1
     * is the timeout.
     */
    final TtMessageHandler handler = new TtMessageHandler(this);

    /**
     * The codeId extra carries the placement id later passed to setPosId.
     */
    public static void startForResult(Activity activity, String codeId, int requestCode) {
        Logger.debug(TAG, "startForResult");
        Intent intent = new Intent(activity, SplashWellaTroAdActivity.class);
        intent.putExtra("codeId", codeId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
        setContentView(R.layout.activity_yd_ad_splash);
        // Found before loadSplashAd, which hands this container to the SDK to draw the ad in.
        splashContainer = findViewById(R.id.splash_container);
        skipButton = findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new SplashWellaTroSkipClickListener(this));
        String codeId = getIntent().getStringExtra("codeId");
        // After 3000 ms, onMessage closes the screen unless an ad has been marked shown.
        handler.sendEmptyMessageDelayed(1, 3000);
        loadSplashAd(codeId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadSplashAd(String codeId) {
        // The SDK receives this activity and the container together with the placement id.
        AdParams adParams = new AdParams.Builder()
                .setActivity(this)
                .setContainer(splashContainer) //用来装开屏广告的容器
                .setPosId(codeId)
                .build();

        // SplashWellaTroLoadListener receives the load callbacks, holding this activity.
        YDAdSdk.getInstance().createYDAd().loadSplashAd(adParams, new SplashWellaTroLoadListener(this));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        Logger.debug(TAG, "onResume  mForceGoMain : " + forceGoMain);
        // After any stop, returning to this screen clears the timeout and closes instead of
        // showing the splash again.
        if (forceGoMain) {
            handler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        Logger.debug(TAG, "onStop");
        this.forceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

    final void goToMainActivity() {
        // isFinishing keeps the timeout and resume paths from finishing twice.
        if (!isFinishing()) {
            Logger.debug(TAG, "goToMainActivity");
            finish();
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private void showToast(String msg) {
        // The toast appears only when AppConfig.DEBUG is true; the message is always logged.
        if (AppConfig.DEBUG) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Logger.debug(TAG, "showToast msg  : " + msg);
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!adShown) {
                    showToast("广告已超时，跳到主页面");
                    goToMainActivity();
                }
                break;
        }
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        // Hides the system bars so the ad fills the screen.
        immersionBar.statusBarDarkFont(true).keyboardMode(0).hideBar(BarHide.FLAG_HIDE_BAR).init();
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
}
