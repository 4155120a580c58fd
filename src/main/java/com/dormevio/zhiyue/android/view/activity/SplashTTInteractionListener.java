/*
 * Reacts to user interaction with a displayed splash ad, logging each event and reaching the
 * activity through the load listener. Clicks and shows only log and toast the interaction type.
 * Skipping the ad and the ad's countdown ending both move on to the main activity, with no toast
 * on the countdown path.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dormevio.zhiyue.android.utils.Logger;

class SplashTTInteractionListener implements TTSplashAd.AdInteractionListener {

    final SplashTTAdLoadListener loadListener;

    SplashTTInteractionListener(SplashTTAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.debug("SplashTTAdActivity", "onAdClicked");
        // type is the interaction type supplied by the ad SDK, echoed as-is in the toast.
        loadListener.activity.showToast("开屏广告点击 type:" + type);
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.debug("SplashTTAdActivity", "onAdShow");
        loadListener.activity.showToast("开屏广告展示 type:" + type);
    }

    @Override
    public void onAdSkip() {
        Logger.debug("SplashTTAdActivity", "onAdSkip");
        loadListener.activity.showToast("开屏广告跳过");
        loadListener.activity.goToMainActivity();
    }

    @Override
    public void onAdTimeOver() {
        Logger.debug("SplashTTAdActivity", "onAdTimeOver");
        loadListener.activity.goToMainActivity();
    }
}
