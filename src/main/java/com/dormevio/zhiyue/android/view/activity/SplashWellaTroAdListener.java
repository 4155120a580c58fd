/*
 * Handles lifecycle events of a shown splash ad from the second ad SDK. Showing the ad cancels the
 * delayed message the load listener queued on the activity handler. Timeout, skip and close each
 * navigate to the main activity, and a click only logs.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ads.YDSplashAd;

class SplashWellaTroAdListener implements YDSplashAd.SplashAdListener {

    final SplashWellaTroLoadListener loadListener;

    SplashWellaTroAdListener(SplashWellaTroLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        // Removes the delayed message queued in SplashWellaTroLoadListener.onSplashAdLoad, so it
        // cannot fire once the ad is visible.
        loadListener.activity.handler.removeCallbacksAndMessages(null);
        Logger.info("SplashWellaTroAdActivity", "onAdShow");
    }

    @Override
    public void onAdClick() {
        Logger.info("SplashWellaTroAdActivity", "onAdClick");
    }

    @Override
    public void onAdTimeover() {
        Logger.info("SplashWellaTroAdActivity", "onAdTimeover");
        loadListener.activity.goToMainActivity();
    }

    @Override
    public void onAdSkip() {
        Logger.info("SplashWellaTroAdActivity", "onAdSkip");
        loadListener.activity.goToMainActivity();
    }

    @Override
    public void onAdClosed() {
        Logger.info("SplashWellaTroAdActivity", "onAdClosed");
        loadListener.activity.goToMainActivity();
    }
}
