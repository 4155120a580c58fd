/*
 * Wraps a loaded TTSplashAd so callers can either take its view through getAdView or let showAd
 * place it into the container given at construction.
 */
package com.wellatro.ads.csj.splash;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.wellatro.ads.YDSplashAdImpl;

public class CsjSplashAdImpl extends YDSplashAdImpl {
    private TTSplashAd ttSplashAd;
    private ViewGroup container;

    public CsjSplashAdImpl(TTSplashAd ttSplashAd, ViewGroup container) {
        this.ttSplashAd = ttSplashAd;
        this.container = container;
    }

    @Override
    public View getAdView() {
        if (ttSplashAd != null) {
            return ttSplashAd.getSplashView();
        }
        return super.getAdView();
    }

    @Override
    public void showAd() {
        if (container != null) {
            // Clears the container first so the splash view becomes its only child.
            container.removeAllViews();
            container.addView(ttSplashAd.getSplashView());
        }
    }
}
