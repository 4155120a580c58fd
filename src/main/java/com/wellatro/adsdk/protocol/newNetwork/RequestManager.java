package com.wellatro.adsdk.protocol.newNetwork;

import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.RequestSplashAd;
import com.wellatro.adsdk.protocol.newNetwork.core.AsyncHttpClient;
import com.wellatro.adsdk.protocol.newNetwork.core.JsonObjectResponseHandler;

/**
 * Sends the bid requests of the splash and reward video ads.
 */
public class RequestManager {

    /**
     * The scene is the splash position id.
     */
    public static void requestLaunchScrenn(RequestSplashAd request, JsonObjectResponseHandler handler, String scene) {
        request.setPosId(scene);
        new AsyncHttpClient().post(request, handler);
    }

    public static void requestRewardVideoAd(JsonObjectResponseHandler handler) {
        new AsyncHttpClient().post(new RequestSplashAd(), handler);
    }
}
