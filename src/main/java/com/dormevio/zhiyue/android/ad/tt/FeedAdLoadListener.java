/*
 * Receives feed ad load results and keeps only ads whose image mode is 2, 3 or 4 in the shared
 * MixFeedAdHelper.ads pool, then requests another batch while the pool holds fewer than five ads.
 */
package com.dormevio.zhiyue.android.ad.tt;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    @Override
    public void onError(int i, String s) {
        // The error code and message are not logged, and no retry is started from here.
        Log.e(MixFeedAdHelper.TAG, "onError:");
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TTFeedAd ad = list.get(i);
                if (ad.getImageMode() == 2 ||
                        ad.getImageMode() == 3 ||
                        ad.getImageMode() == 4) {
                    MixFeedAdHelper.ads.add(ad);
                }
            }
        }
        if (MixFeedAdHelper.ads.size() < 5) {
            MixFeedAdHelper.loadFeedAds();
        }
    }
}
