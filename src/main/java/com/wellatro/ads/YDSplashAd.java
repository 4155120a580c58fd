/*
 * Sets out a splash ad: attach a listener, show it, and read its view.
 */
package com.wellatro.ads;

import android.view.View;

public interface YDSplashAd {
    void setListener(SplashAdListener expressAdListener);

    void showAd();

    View getAdView();

    interface SplashAdListener {

        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onAdSkip();

        void onAdTimeover();
    }
}
