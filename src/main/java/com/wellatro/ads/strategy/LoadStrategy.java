/*
 * Base for strategies that choose which ad network loads splash, banner, reward video and native
 * express ads for a placement; subclasses implement the four load methods and report failures
 * through the shared errorCallback.
 */
package com.wellatro.ads.strategy;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.BaseAdListener;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ThreadUtils;

import java.util.Locale;

public abstract class LoadStrategy {

    public abstract void loadSplashAd(YDAdImpl adImpl, AdParams params, YDAd.SplashAdLoadListener listener);

    public abstract void loadBannerAd(YDAdImpl adImpl, AdParams params, YDAd.BannerAdLoadListener listener);

    public abstract void loadRewardVideoAd(YDAdImpl adImpl, AdParams params, YDAd.RewardVideoAdLoadListener rewardVideoAdLoadListener);

    public abstract void loadNativeExpressAd(YDAdImpl adImpl, AdParams params, YDAd.NativeExpressAdLoadListener nativeExpressAdLoadListener);

    /**
     * Logs sdkType, code and message joined by spaces, then delivers onError through
     * ThreadUtils.post2UI instead of calling it inline; a null listener means nothing is logged or
     * posted.
     */
    protected void errorCallback(String sdkType, final BaseAdListener listener, final int code, final String message) {
        if (listener != null) {
            LogUtils.e(String.format(Locale.CHINA, "%s %d %s", sdkType, code, message));
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    listener.onError(code, message);
                }
            });
        }
    }
}
