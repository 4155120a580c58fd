/*
 * Shows a full-screen splash ad from TTAdNative and closes itself, handing control back to the
 * caller that launched it for a result. onCreate posts a 3 second timeout message and starts the
 * ad request; onMessage closes the screen on timeout unless adShown is true. Once the activity has
 * been stopped, forceGoMain makes the next onResume drop pending messages and close, so returning
 * from another screen ends the splash. goToMainActivity only finishes this activity, guarded by
 * isFinishing so the timeout and resume paths cannot finish it twice.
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

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ad.tt.TtAdHelper;
import com.dormevio.zhiyue.android.ad.tt.TtMessageHandler;
import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented()
public class SplashTTAdActivity extends ZhiyueActivity implements TtMessageHandler.MessageListener {
    private static final String TAG = "SplashTTAdActivity";

    /**
     * Package-private, like adShown, so other classes in this package can reach them.
     */
    FrameLayout splashContainer;
    boolean adShown;
    private Button skipButton;
    /**
     * Set in onStop and checked in onResume.
     */
    private boolean forceGoMain;
    private TTAdNative ttAdNative;

    /**
     * Delivers delayed messages to onMessage through the MessageListener interface; message code 1
     * is the ad timeout.
     */
    final TtMessageHandler handler = new TtMessageHandler(this);

    /**
     * The codeId extra carries the ad placement id that onCreate passes to loadSplashAd; both
     * transitions fade.
     */
    public static void startForResult(Activity activity, String ttAdpid, int requestCode) {
        Logger.debug(TAG, "SplashTTAdActivity startForResult");
        Intent intent = new Intent(activity, SplashTTAdActivity.class);
        intent.putExtra("codeId", ttAdpid);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "SplashTTAdActivity onCreate");

        setContentView(R.layout.activity_tt_ad_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipButton = findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new SplashTTAdClickListener(this));
        String codeId = getIntent().getStringExtra("codeId");

        ttAdNative = TtAdHelper.getAdNative();
        // finish() does not return from onCreate, so the timeout is still posted and loadSplashAd
        // returns early on the same null.
        if (ttAdNative == null) {
            Logger.debug(TAG, "SplashTTAdActivity mTTAdNative==null finish");
            finish();
        }

        // A 3000 ms timeout, the same value given to the SDK as its load timeout below.
        handler.sendEmptyMessageDelayed(1, 3000);
        loadSplashAd(codeId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        Logger.debug(TAG, "onResume  mForceGoMain : " + forceGoMain);
        // Set by any earlier onStop, so a resume after leaving the screen clears the pending
        // timeout and closes instead of waiting.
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

    private void loadSplashAd(String codeId) {
        Logger.debug(TAG, "loadSplashAd  TTAdStartUpKey:" + codeId);
        // Requests a 1080x1920 image with deep links allowed for the given code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        if(ttAdNative==null){
            return;
        }
        // The last argument is the SDK's load timeout; SplashTTAdLoadListener receives the
        // results, holding this activity.
        ttAdNative.loadSplashAd(adSlot, new SplashTTAdLoadListener(this), 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

    final void goToMainActivity() {
        // isFinishing guards against a second finish when both the timeout and onResume reach
        // here.
        if (!isFinishing()) {
            Logger.debug(TAG, "goToMainActivity");
            finish();
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    final void showToast(String msg) {
        // The toast appears only when AppConfig.DEBUG is true; the message is always logged.
        if (AppConfig.DEBUG) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        Logger.debug(TAG, "showToast msg  : " + msg);
    }


    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A shown ad makes the timeout do nothing; otherwise the splash closes.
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
