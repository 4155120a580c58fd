package com.wellatro.ads;

/**
 * One SDK's splash loader.
 */
public interface YDSplashAdLoader {
    void loadSplashAd(AdParams params, YDAd.SplashAdLoadListener listener);
}
