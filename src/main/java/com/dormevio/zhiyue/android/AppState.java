package com.dormevio.zhiyue.android;

/**
 * State of the running app that the background jobs read.
 */
public class AppState {

    private final String appId;

    public AppState(String appId) {
        this.appId = appId;
    }

    /** The host list is kept per app: it is queried with the app's id. */
    public String getHostQueryKey() {
        return appId;
    }
}
