/*
 * Wraps a loaded splash ad for the YD layer. The loader stores the SDK ad object through
 * setSplashAd, and showAd forwards to its show, doing nothing until that store has happened.
 */
package com.wellatro.ads.yd.splash;

import android.view.View;

import com.wellatro.ads.YDSplashAd;
import com.wellatro.ads.YDSplashAdImpl;
import com.wellatro.adsdk.core.splash.SplashAD;

public class WellaTroSplashAdImpl extends YDSplashAdImpl {

    private View splashView;
    private SplashAD splashAd;

    public WellaTroSplashAdImpl(View splashView) {
        this.splashView = splashView;
    }

    @Override
    public View getAdView() {
        // Falls back to the parent's view when no view was passed in.
        return splashView != null ? splashView : super.getAdView();
    }

    @Override
    public void setListener(YDSplashAd.SplashAdListener listener) {
        super.setListener(listener);
    }

    @Override
    public void showAd() {
        if (splashAd != null) {
            splashAd.show();
        }
    }

    public void setSplashAd(SplashAD splashAd) {
        this.splashAd = splashAd;
    }
}
