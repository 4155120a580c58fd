/*
 * Wraps an optional caller listener for reward video loads. Each callback records its outcome in
 * TtAdHelper's static rewardVideoAd and rewardVideoCached fields before it is forwarded. A null
 * listener is allowed, which is how the preload at SDK setup runs.
 */
package com.dormevio.zhiyue.android.ad.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dormevio.zhiyue.android.utils.Logger;

final class RewardVideoListenerWrapper implements TTAdNative.RewardVideoAdListener {
    final TTAdNative.RewardVideoAdListener listener;

    RewardVideoListenerWrapper(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error(TtAdHelper.TAG, "loadRewardVideoAd onError: " + code + ", " + message);
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onRewardVideoCached() {
        Logger.debug(TtAdHelper.TAG, "loadRewardVideoAd onRewardVideoCached");
        TtAdHelper.rewardVideoCached = true;
        if (listener != null) {
            listener.onRewardVideoCached();
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Logger.debug(TtAdHelper.TAG, "loadRewardVideoAd onRewardVideoAdLoad");
        // A fresh ad is marked as not cached until onRewardVideoCached reports it, so the flag is
        // reset for each newly loaded ad.
        TtAdHelper.rewardVideoCached = false;
        TtAdHelper.rewardVideoAd = ttRewardVideoAd;
        if (listener != null) {
            listener.onRewardVideoAdLoad(ttRewardVideoAd);
        }
    }
}
