package com.wellatro.ads.mapping;

import com.wellatro.ads.AdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * AdParams as one SDK sees them: the app's position id is mapped to that SDK's own position id
 * once a loader has stamped its sdk type. The app ids and position ids per SDK come from the
 * fetched sdk config (SdkInitHelper).
 */
public class AdParamsMapping extends AdParams {
    /**
     * sdk type -> {app id, app name, app secret}
     */
    private static final Map<String, String[]> sdkApps = new HashMap<>();
    /**
     * sdk type + "|" + app position id -> the SDK's position id
     */
    private static final Map<String, String> sdkPosIds = new HashMap<>();

    public AdParamsMapping(AdParams params) {
        copy(params);
    }

    /**
     * The SDK's position id for the stamped sdk, or the app's own one when the config maps none.
     */
    @Override
    public String getPosId() {
        String mapped = getPosId(sdk, posId);
        return mapped != null ? mapped : posId;
    }

    public static synchronized void clear() {
        sdkApps.clear();
        sdkPosIds.clear();
    }

    public static synchronized void putSdkApp(String sdk, String appId, String appName, String appSecret) {
        sdkApps.put(sdk, new String[]{appId, appName, appSecret});
    }

    public static synchronized void putPosId(String sdk, String posId, String sdkPosId) {
        sdkPosIds.put(sdk + "|" + posId, sdkPosId);
    }

    private static synchronized String getSdkApp(String sdk, int index) {
        String[] app = sdkApps.get(sdk);
        return app == null ? null : app[index];
    }

    public static String getAppId(String sdk) {
        return getSdkApp(sdk, 0);
    }

    public static String getAppName(String sdk) {
        return getSdkApp(sdk, 1);
    }

    public static String getAppSecret(String sdk) {
        return getSdkApp(sdk, 2);
    }

    /**
     * Null when the config maps no position id of that sdk to posId.
     */
    public static synchronized String getPosId(String sdk, String posId) {
        return sdkPosIds.get(sdk + "|" + posId);
    }
}
