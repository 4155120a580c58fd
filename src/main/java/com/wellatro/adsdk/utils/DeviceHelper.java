/*
 * Lazily creates one shared instance and caches the system http.agent property in it.
 */
package com.wellatro.adsdk.utils;

/**
 * The device's HTTP user agent, read once.
 */
public class DeviceHelper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DeviceHelper sInstance;
    private String userAgent;

    public static DeviceHelper getInstance() {
        if (sInstance == null) {
            synchronized (DeviceHelper.class) {
                if (sInstance == null) {
                    sInstance = new DeviceHelper();
                }
            }
        }
        return sInstance;
    }

    public String getUserAgent() {
        if (userAgent == null) {
            String agent = System.getProperty("http.agent");
            // A missing property is cached as empty, so later calls don't read it again.
            userAgent = agent == null ? "" : agent;
        }
        return userAgent;
    }
}
