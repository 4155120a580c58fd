/*
 * Plays a reward video for the "thirdPartyVideoAd" call, whose first path parameter is the ad slot
 * id. An ad already held by TtAdHelper is shown at once; otherwise one is loaded through
 * RewardVideoLoadListener, which shows it on success. Results return to the page as the escaped,
 * quoted slot id followed by 0 or 1.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dormevio.zhiyue.android.ad.tt.TtAdHelper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class ThirdPartyVideoAdJsApi extends JsApi {
    static int paramCount = 1;
    Activity activity;
    WebView webView;

    public ThirdPartyVideoAdJsApi(Activity activity, WebView webView) {
        super("thirdPartyVideoAd", paramCount);
        this.activity = activity;
        this.webView = webView;
    }

    public String getSlotId() {
        return getApiParamPath(0);
    }

    @Override
    public void doJsApi() {
        String slotId = getSlotId();
        try {
            Logger.debug("ThirdPartyVideoAdJsApi", "doJsApi  slotId: " + slotId);
            // A blank slot id returns without any callback, so the page receives no answer.
            if (StringUtils.isBlank(slotId)) {
                Logger.debug("ThirdPartyVideoAdJsApi", "getSlotId is blank ");
                return;
            }
            TTRewardVideoAd rewardVideoAd = TtAdHelper.getRewardVideoAd();
            if (rewardVideoAd != null) {
                // The stored ad is shown for the slot id asked for now, whichever slot it was
                // loaded for.
                showRewardVideo(getSlotId(), rewardVideoAd);
            } else {
                Logger.debug("ThirdPartyVideoAdJsApi", "ttRewardVideoAd is null");
                if (StringUtils.hasContent(slotId)) {
                    Logger.debug("ThirdPartyVideoAdJsApi", "getSlotId not blank  slotId: " + slotId);
                    TtAdHelper.loadRewardVideo(getSlotId(), new RewardVideoLoadListener(this, slotId));
                } else {
                    callBackToJs(this.webView, "'" + PayOrderJsApi.escapeJs(slotId) + "',1");
                }
            }
        } catch (Exception e) {
            // Any exception reports failure as 'slotId',1, so the page still gets an answer.
            callBackToJs(this.webView, "'" + PayOrderJsApi.escapeJs(slotId) + "',1");
            Logger.errorWithThrowable("ThirdPartyVideoAdJsApi", "doJsApi error ", e);
        }
    }

    final void showRewardVideo(String slotId, TTRewardVideoAd rewardVideoAd) {
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd showAd");
        // The listener is attached before showing so that every playback event carries this slot
        // id.
        rewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, slotId));
        Logger.debug("ThirdPartyVideoAdJsApi", "TTRewardVideoAd showRewardVideoAd");
        rewardVideoAd.showRewardVideoAd(this.activity);
    }
}
