package com.wellatro.adsdk.protocol.newNetwork.core;

import com.wellatro.adsdk.utils.ThreadUtils;

/**
 * What AsyncHttpClient hands a response body or failure to. Callbacks run on the main thread
 * unless the handler was made with callbackOnUi false.
 */
public abstract class BaseResponseHandler {
    private final boolean callbackOnUi;

    BaseResponseHandler(boolean callbackOnUi) {
        this.callbackOnUi = callbackOnUi;
    }

    public abstract void onFailure(Throwable error);

    /**
     * Turns the body into the handler's result and delivers it; a body that does not parse is a
     * failure.
     */
    abstract void deliverBody(String body) throws Exception;

    final void sendResponse(final String body) {
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    deliverBody(body);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    final void sendFailure(final Throwable error) {
        run(new Runnable() {
            @Override
            public void run() {
                onFailure(error);
            }
        });
    }

    private void run(Runnable runnable) {
        if (callbackOnUi) {
            ThreadUtils.post2UI(runnable);
        } else {
            runnable.run();
        }
    }
}
