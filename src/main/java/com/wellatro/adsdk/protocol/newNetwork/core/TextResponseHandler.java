/*
 * Passes the response body to onSuccess as it is, with callbacks always posted to the main thread.
 */
package com.wellatro.adsdk.protocol.newNetwork.core;

/**
 * Receives the response body as text.
 */
public abstract class TextResponseHandler extends BaseResponseHandler {

    public TextResponseHandler() {
        super(true);
    }

    public abstract void onSuccess(String response);

    @Override
    void deliverBody(String body) {
        onSuccess(body);
    }
}
