/*
 * Reports how a shown reward video ends back to the web page that asked for it. Each report is the
 * escaped slot id in single quotes plus a status code: 0 for a verified reward and 1 otherwise. An
 * error or a skip reports 1 and clears TtAdHelper's stored ad. Completion only clears it, and
 * show, bar click and close are only logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dormevio.zhiyue.android.ad.tt.TtAdHelper;
import com.dormevio.zhiyue.android.utils.Logger;

class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Slot id sent back as the first value of every JS callback.
     */
    final String slotId;
    final ThirdPartyVideoAdJsApi owner;

    RewardVideoInteractionListener(ThirdPartyVideoAdJsApi thirdPartyVideoAdJsApi, String slotId) {
        this.owner = thirdPartyVideoAdJsApi;
        this.slotId = slotId;
    }

    @Override
    public void onAdShow() {
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd bar click");
    }

    @Override
    public void onAdClose() {
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd close");
    }

    @Override
    public void onVideoComplete() {
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd complete");
        // Once the stored ad is cleared, the next ThirdPartyVideoAdJsApi call loads a fresh ad
        // instead of showing this finished one again.
        TtAdHelper.setRewardVideoAd(null);
    }

    @Override
    public void onVideoError() {
        Logger.error("ThirdPartyVideoAdJsApi", "TTRewardVideoAd error");
        // For slot "abc" the script receives the arguments 'abc',1.
        this.owner.callBackToJs(this.owner.webView, "'" + PayOrderJsApi.escapeJs(this.slotId) + "',1");
        TtAdHelper.setRewardVideoAd(null);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Verification sends a report but does not clear the stored ad; only onVideoComplete,
        // onVideoError and onSkippedVideo clear it.
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd  onRewardVerify  " + ("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg));
        // Code 0 is sent only when rewardVerify is true; otherwise code 1 is sent.
        this.owner.callBackToJs(this.owner.webView, "'" + PayOrderJsApi.escapeJs(this.slotId) + "'," + (rewardVerify ? "0" : "1"));
    }

    @Override
    public void onSkippedVideo() {
        Logger.error("ThirdPartyVideoAdJsApi", "TTRewardVideoAd onSkippedVideo");
        this.owner.callBackToJs(this.owner.webView, "'" + PayOrderJsApi.escapeJs(this.slotId) + "',1");
        TtAdHelper.setRewardVideoAd(null);
    }
}
