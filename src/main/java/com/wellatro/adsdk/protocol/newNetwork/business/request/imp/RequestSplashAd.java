package com.wellatro.adsdk.protocol.newNetwork.business.request.imp;

import com.wellatro.adsdk.protocol.newNetwork.business.request.RequestBase;

/**
 * The bid request for splash and reward video ads: the bid host with the request parameters in
 * the query and the device in the body.
 */
public class RequestSplashAd extends RequestBase {

    @Override
    protected String getPath() {
        return "";
    }
}
