package com.wellatro.adsdk.protocol.newNetwork.business.request.imp;

import com.wellatro.adsdk.protocol.newNetwork.business.request.RequestBase;

/**
 * A GET to one of the event urls that the bid server put into the ad.
 */
public class CaiFengAdReportApi extends RequestBase {
    private String url;

    public CaiFengAdReportApi(String url) {
        this.url = url;
    }

    @Override
    public String getURI() {
        return url;
    }

    @Override
    protected String getPath() {
        return "";
    }
}
