package com.dormevio.zhiyue.android.ad.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dormevio.zhiyue.android.utils.Logger;

/**
 * Clicks on and impressions of a feed ad shown by a TtAdViewHolder; the ad SDK handles the click itself.
 */
class InteractionListener implements TTNativeAd.AdInteractionListener {
    final TtAdViewHolder holder;

    InteractionListener(TtAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Logger.debug(TtAdHelper.TAG, "feed ad clicked");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Logger.debug(TtAdHelper.TAG, "feed ad creative clicked");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        Logger.debug(TtAdHelper.TAG, "feed ad shown");
    }
}
