package com.wellatro.adsdk.data.thirdad;

import android.content.Context;

import com.wellatro.adsdk.data.AdvertisementCard;

/**
 * A click on a 360 ad is handled like one on any third-party ad; its click data travels on the
 * card.
 */
public class Ad360Interceptor extends ThirdAdInterceptor {

    public Ad360Interceptor(Context context, AdvertisementCard adCard, Ad360Data ad360Data) {
        super(context, adCard);
    }
}
