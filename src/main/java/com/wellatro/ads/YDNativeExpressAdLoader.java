package com.wellatro.ads;

/**
 * One SDK's native express (feed) loader.
 */
public interface YDNativeExpressAdLoader {
    void loadNativeExpressAd(AdParams params, YDAd.NativeExpressAdLoadListener listener);
}
