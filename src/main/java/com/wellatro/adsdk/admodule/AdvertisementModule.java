package com.wellatro.adsdk.admodule;

import android.content.Context;

import com.wellatro.adsdk.admodule.ui.splash.AdSplashScreenUIData;
import com.wellatro.adsdk.widget.feedback.ad.IAdRelatedStatusListener;

/**
 * Module-wide state of the ad module: the application context, the splash UI settings and
 * whether the splash images were updated in this start.
 */
public class AdvertisementModule {
    private static volatile AdvertisementModule sInstance;

    private Context mContext;
    private AdSplashScreenUIData mSplashUIData;
    private IAdRelatedStatusListener mAdRelatedStatusListener;
    private boolean mHasUpdateSplashScreen;

    public static AdvertisementModule getInstance() {
        if (sInstance == null) {
            synchronized (AdvertisementModule.class) {
                if (sInstance == null) {
                    sInstance = new AdvertisementModule();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, AdSplashScreenUIData splashUIData) {
        mContext = context;
        mSplashUIData = splashUIData;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public Context getApplication() {
        return mContext;
    }

    public AdSplashScreenUIData getSplashUIData() {
        return mSplashUIData;
    }

    /**
     * Null until a host registers one; then third-party reports are dropped silently.
     */
    public IAdRelatedStatusListener getAdRelatedStateListener() {
        return mAdRelatedStatusListener;
    }

    /**
     * This SDK is never the news-app ("zixun") build, so the splash video logo is shown.
     */
    public boolean isZixunBuild() {
        return false;
    }

    public boolean hasNoUpdateSplashScreen() {
        return !mHasUpdateSplashScreen;
    }

    public void setHasUpdateSplashScreen() {
        mHasUpdateSplashScreen = true;
    }

    public void resetHasUpdateSplashScreen() {
        mHasUpdateSplashScreen = false;
    }
}
