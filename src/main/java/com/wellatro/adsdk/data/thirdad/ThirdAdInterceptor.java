/*
 * Handles clicks for cards that are neither Tencent nor 360. It reports the click, tries a deep
 * link, and only if that opens does it report the click URL to third-party tracking.
 */
package com.wellatro.adsdk.data.thirdad;

import android.content.Context;

import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.admodule.util.action.AdActionHelper;
import com.wellatro.adsdk.data.AdvertisementCard;

import java.util.UUID;

public class ThirdAdInterceptor implements IOpenLandingPageInterceptor {

    private AdvertisementCard adCard;
    private Context context;
    private AdActionHelper helper;

    public ThirdAdInterceptor(Context context,AdvertisementCard adCard){
        this.context = context;
        this.adCard = adCard;
        helper = getActionHelper(adCard);
    }

    public AdActionHelper getActionHelper(AdvertisementCard adCard) {
        if (helper == null) {
            helper = AdActionHelper.newInstance(adCard);
        } else {
            helper.setAdCard(adCard);
        }
        return helper;
    }

    @Override
    public boolean doSomeThing() {
        // Runs on every click, before the deep-link attempt, with a fresh random id each time.
        AdvertisementUtil.reportClickEvent(adCard, true, UUID.randomUUID().toString());
        if (helper.openWithDeepLink(context)) {
            ThirdAdMonitorHelper.newInstance(adCard).reportThirdPartyEvents(adCard.getClickUrl());
            return true;
        }
        // Reached when no deep link opens, so no third-party events are reported.
        return false;
    }
}
