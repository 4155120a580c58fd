/*
 * Handles the result of asking TtAdHelper for a reward video. A loaded ad goes straight to
 * ThirdPartyVideoAdJsApi.showRewardVideo with the same slot id. A load error is reported to the
 * page as the quoted slot id followed by 1. Caching is only logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dormevio.zhiyue.android.utils.Logger;

class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    final ThirdPartyVideoAdJsApi owner;
    final String slotId;

    RewardVideoLoadListener(ThirdPartyVideoAdJsApi thirdPartyVideoAdJsApi, String slotId) {
        this.owner = thirdPartyVideoAdJsApi;
        this.slotId = slotId;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("ThirdPartyVideoAdJsApi", "loadRewardVideoAd onError: " + code + ", " + message);
        this.owner.callBackToJs(this.owner.webView, "'" + PayOrderJsApi.escapeJs(this.slotId) + "',1");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        Logger.debug("ThirdPartyVideoAdJsApi", "loadRewardVideoAd onRewardVideoAdLoad");
        // The ad is shown as soon as it loads, without waiting for onRewardVideoCached.
        this.owner.showRewardVideo(this.slotId, rewardVideoAd);
    }

    @Override
    public void onRewardVideoCached() {
        Logger.debug("ThirdPartyVideoAdJsApi", "loadRewardVideoAd onRewardVideoCached");
    }
}
