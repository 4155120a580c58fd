package com.wellatro.adsdk.protocol.newNetwork.core;

import org.json.JSONObject;

/**
 * Receives the response body as a JSON object.
 */
public abstract class JsonObjectResponseHandler extends BaseResponseHandler {

    public JsonObjectResponseHandler() {
        this(true);
    }

    public JsonObjectResponseHandler(boolean callbackOnUi) {
        super(callbackOnUi);
    }

    public abstract void onSuccess(JSONObject response);

    @Override
    void deliverBody(String body) throws Exception {
        // Monitor servers often answer with an empty body: that is an empty object.
        JSONObject response = body == null || body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        onSuccess(response);
    }
}
