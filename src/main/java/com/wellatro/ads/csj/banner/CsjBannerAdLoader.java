/*
 * Answers every banner load request with ERR_AD_NOT_IMPLEMENTED and never calls the SDK. The
 * stored context is not read here.
 */
package com.wellatro.ads.csj.banner;

import android.content.Context;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.Errors;
import com.wellatro.ads.YDAd;
import com.wellatro.adsdk.utils.ThreadUtils;

/**
 * Banner ads are not served through this SDK: every request ends with ERR_AD_NOT_IMPLEMENTED.
 */
public class CsjBannerAdLoader {
    private Context context;

    public CsjBannerAdLoader(Context context) {
        this.context = context;
    }

    public void loadBannerAd(AdParams params, final YDAd.BannerAdLoadListener listener) {
        if (listener != null) {
            // The error reaches the listener through ThreadUtils.post2UI, not from the calling
            // thread. A null listener means nothing is posted.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    listener.onError(Errors.ERR_AD_NOT_IMPLEMENTED.getError(), Errors.ERR_AD_NOT_IMPLEMENTED.getMessage());
                }
            });
        }
    }
}
