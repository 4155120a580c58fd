/*
 * Base splash ad that only stores the listener; showAd does nothing and getAdView returns null
 * unless a subclass overrides them.
 */
package com.wellatro.ads;

import android.view.View;

public class YDSplashAdImpl implements YDSplashAd {
    protected SplashAdListener ydSplashAdListener;

    @Override
    public void showAd() {

    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void setListener(SplashAdListener expressAdListener) {
        this.ydSplashAdListener = expressAdListener;
    }

    public SplashAdListener getListener() {
        return ydSplashAdListener;
    }

    protected String getTag() {
        return "YDSplashAdImpl";
    }
}
