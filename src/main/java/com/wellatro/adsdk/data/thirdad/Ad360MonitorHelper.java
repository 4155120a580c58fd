package com.wellatro.adsdk.data.thirdad;

import com.wellatro.adsdk.data.AdvertisementCard;

/**
 * Monitor helper of 360 ads: their monitor urls carry no macros of their own, so the base
 * behaviour applies.
 */
public class Ad360MonitorHelper extends ThirdAdMonitorHelper {

    public Ad360MonitorHelper(AdvertisementCard adCard) {
        super(adCard);
    }
}
