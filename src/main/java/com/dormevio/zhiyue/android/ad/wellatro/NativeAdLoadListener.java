/*
 * Handles a WellaTro load result: renders every returned ad, appends them to the mixer's shared
 * pool and asks for more while the pool is small.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.ads.YDAd;
import com.wellatro.ads.YDNativeExpressAd;

import java.util.List;

final class NativeAdLoadListener implements YDAd.NativeExpressAdLoadListener {

    @Override
    public void onError(int i, String s) {
        Logger.error(WellaTroAdMixer.TAG, "onNativeExpressAdLoad error " + i + " " + s);
    }

    @Override
    public void onNativeExpressAdLoad(List<YDNativeExpressAd> list) {
        if (list.size() == 0) {
            Logger.error(WellaTroAdMixer.TAG, "返回广告列表为空");
            return;
        }
        for (YDNativeExpressAd ad : list) {
            ad.render();
        }
        WellaTroAdMixer.ads.addAll(list);

        // With two ads per request and loadAds refusing above five, this chains requests until the
        // pool holds three or more.
        if (WellaTroAdMixer.ads.size() < 3) {
            WellaTroAdMixer.loadAds();
        }
    }
}
