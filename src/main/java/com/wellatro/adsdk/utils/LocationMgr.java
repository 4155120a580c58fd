package com.wellatro.adsdk.utils;

/**
 * Last known position for ad requests. Nothing in the SDK locates the device, so it stays 0,0
 * with no region until a host sets it.
 */
public class LocationMgr {
    private static volatile LocationMgr sInstance;

    public double mLatitude;
    public double mLongitude;
    private String region = "";

    public static LocationMgr getInstance() {
        if (sInstance == null) {
            synchronized (LocationMgr.class) {
                if (sInstance == null) {
                    sInstance = new LocationMgr();
                }
            }
        }
        return sInstance;
    }

    public String getRegion() {
        return region;
    }
}
