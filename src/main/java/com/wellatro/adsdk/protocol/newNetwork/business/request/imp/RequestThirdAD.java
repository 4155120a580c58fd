package com.wellatro.adsdk.protocol.newNetwork.business.request.imp;

import com.wellatro.adsdk.protocol.newNetwork.business.request.RequestBase;

/**
 * A GET to a third-party monitor url, sent as it is.
 */
public class RequestThirdAD extends RequestBase {
    private String url;

    public RequestThirdAD(String url) {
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
