/*
 * Initializes every sdk key listed in the config. Each key maps to a class name, which is loaded
 * reflectively and run through init as an SDKInitializer. Exceptions thrown while constructing or
 * initializing an sdk are recorded per key so isInitFailed can report them later. Keys with no
 * loadable class or no app id are only logged, not recorded.
 */
package com.wellatro.ads;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.adsdk.utils.ContextUtil;

import java.util.HashMap;
import java.util.List;

public class SDKManager {
    private static HashMap<String, String> sdkLoaders = new HashMap<>();
    private static HashMap<String, Boolean> initFailedSdks = new HashMap<>();

    static HashMap<String, String> getSdkLoaders() {
        // Restores the two built-in entries whenever the map is null or empty. Entries added
        // elsewhere are kept as long as the map isn't empty.
        if (sdkLoaders == null || sdkLoaders.size() <= 0) {
            sdkLoaders = new HashMap<>();

            sdkLoaders.put("5", "com.wellatro.ads.yd.WellaTroAdSdk");
            sdkLoaders.put("1", "com.wellatro.ads.csj.CsjAdSdk");
        }
        return sdkLoaders;
    }

    public static void initSdks() {
        long beginMillis = System.currentTimeMillis();
        LogUtils.d("begin init " + beginMillis);
        Context context = ContextUtil.getApplicationContext();
        Config config = YDAdSdk.getInstance().getConfig();

        // Cleared first so the failure flags reflect only this run.
        initFailedSdks.clear();
        List<String> sdks = config.getSupportedSdks();
        for (String sdk : sdks) {
            String loader = getSdkLoaders().get(sdk);
            Class<?> clazz = ReflectUtils.classForName(loader);
            if (clazz != null) {
                LogUtils.d("init " + sdk);
                String appId =AdParamsMapping.getAppId(sdk);
                if (!TextUtils.isEmpty(appId)) {
                    try {
                        // The cast needs the loaded class to implement SDKInitializer. A
                        // ClassCastException here, like any exception from init, is caught below
                        // and marks the key failed.
                        SDKInitializer initializer = (SDKInitializer)ReflectUtils.newInstance(clazz, new Class[]{Context.class}, context);
                        initializer.init(context, config, appId, AdParamsMapping.getAppName(sdk), AdParamsMapping.getAppSecret(sdk));
                    } catch (Exception e) {
                        LogUtils.e("" + e.getMessage());
                        initFailedSdks.put(sdk, true);
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.e("appId is empty for " + sdk);
                }
            } else {
                LogUtils.e("loader not found for " + sdk);
            }
        }

        long endMillis = System.currentTimeMillis();
        // Logs the elapsed time of the whole pass in milliseconds.
        LogUtils.d("end init " + (endMillis - beginMillis));
    }

    /**
     * Keys that were unknown, skipped or never tried during the last initSdks run return false,
     * just like keys that succeeded.
     */
    public static boolean isInitFailed(String sdk) {
        Boolean result = initFailedSdks.get(sdk);
        if (result == null) {
            return false;
        } else {
            return result;
        }
    }
}
