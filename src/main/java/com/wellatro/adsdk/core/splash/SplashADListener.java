package com.wellatro.adsdk.core.splash;

/**
 * Events of one splash ad, on the main thread.
 */
public interface SplashADListener {
    /**
     * The ad is ready; SplashAD.show() puts it on screen.
     */
    void onAdLoaded(SplashAD splashAD);

    void onADPresent();

    void onADScreenClick();

    void onADSkip();

    void onADTimeOver();

    /**
     * No ad is shown; the reasons are joined in the description.
     */
    void onADFail(String desc);
}
