/*
 * Decides when the splash screen ends. Three sources race to finish it: local clips,
 * SplashInitTask and a 5-second timeout. finishSplash lets only the first caller through. It then
 * shows an ad or opens the main screen. An ad screen ends in onActivityResult, which opens the
 * main screen too.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.os.SystemClock;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.activity.jump.PushIntentFactory;
import com.dormevio.zhiyue.android.view.activity.selectapp.AppMatchHelper;
import com.dormevio.zhiyue.android.view.helper.splash.SplashAdUtils;
import com.dormevio.zhiyue.android.view.task.SplashInitTask;

/**
 * 启动页（应用入口）。应用初始化后读取本地栏目并请求启动数据，先到者进入首页；
 * 超时也进入首页。进入前如有启动页广告先展示广告。
 */
public class SplashActivity extends SplashActivityBase {

    // 启动数据最长等待时间
    static final long SPLASH_TIMEOUT = 5000;
    // 启动页广告页面的请求码（SplashAdUtils）
    static final int REQUEST_SPLASH_AD = 2;

    /**
     * The codes only tell the startup log which path ended the splash.
     */
    final int initFinishedCode = 1;
    final int timeoutCode = 2;

    SplashInitDataManager splashInitDataManager;
    /**
     * The start time that logStartup measures elapsed milliseconds from.
     */
    long time;
    SplashTimeoutRunnable timeoutRunnable;
    /**
     * Set by the first finishSplash call, so later arrivals of clips, init data or the timeout do
     * nothing.
     */
    boolean splashFinished;

    @Override
    void continueStartup() {
        time = SystemClock.uptimeMillis();
        logStartup("SplashActivitycontinueStartup");
        // 多城市版未选择城市时，先按定位匹配城市
        if (app.getAppConfig().getAppMode() == 5 && StringUtils.isBlank(app.getUserSettings().getSelectAppId())) {
            // In this branch the rest of continueStartup does not run: no timeout, clip query or
            // init task is started here.
            new AppMatchHelper(this, new SplashSelectAppCallback(this)).checkLocationPermission();
            return;
        }
        splashInitDataManager = new SplashInitDataManager(this);
        timeoutRunnable = new SplashTimeoutRunnable(this);
        // The timeout is posted before the tasks start, so a stalled query still ends the splash
        // after 5000 ms.
        handler.postDelayed(timeoutRunnable, SPLASH_TIMEOUT);
        new SplashClipsQueryTask(this).setCallback(new SplashClipsCallback(this)).execute();
        new SplashInitTask(app, new SplashInitTaskCallback(this)).execute();
    }

    /**
     * 只保留有内容的栏目列表，空列表按没有栏目处理
     */
    ClipMetaList filterClips(ClipMetaList clips) {
        if (clips == null || clips.isEmpty()) {
            return null;
        }
        return clips;
    }

    /**
     * 本地已有栏目时直接进入首页，否则等待启动数据
     */
    void showClips(ClipMetaList clips) {
        // With no local clips nothing happens here; the init task or the timeout ends the splash
        // instead.
        if (clips != null) {
            finishSplash(initFinishedCode);
        }
    }

    void logStartup(String msg) {
        Logger.debug("SplashActivity", msg + " " + (SystemClock.uptimeMillis() - time));
    }

    /**
     * 启动结束：有启动页广告先展示广告，广告页关闭后进入首页
     */
    void finishSplash(int code) {
        if (splashFinished || isFinishing()) {
            return;
        }
        splashFinished = true;
        logStartup("SplashActivityfinishSplash " + code);
        if (timeoutRunnable != null) {
            // The pending timeout is dropped because the splash has already ended.
            handler.removeCallbacks(timeoutRunnable);
        }
        // The ad choices are tried in order: the Toutiao splash, then a WellaTro code id, then the
        // downloaded splash image, and only with none of these does the main screen open at once.
        if (SplashAdUtils.isToutiaoSplash()) {
            handler.post(new PermissionRequestRunnable(this));
        } else if (StringUtils.hasContent(SplashAdUtils.getWellaTroCodeId())) {
            SplashAdUtils.showWellaTroAd(this, SplashAdUtils.getWellaTroCodeId());
        } else if (StringUtils.hasContent(splashUrl)) {
            SplashAdUtils.showSplashAd(this, splashUrl);
        } else {
            startMain();
        }
    }

    void startMain() {
        app.getUserSettings().markUsed();
        Intent intent = getIntent();
        // The launch intent's push data, draft and data URI are passed on, so a push-opened launch
        // still reaches its target.
        MainActivityFactory.startFromPush(this, app, PushIntentFactory.getPushVO(intent), "",
                PushIntentFactory.getDraft(intent), intent.getData());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: however the ad screen closes, the main screen opens.
        if (requestCode == REQUEST_SPLASH_AD) {
            startMain();
        }
    }
}
