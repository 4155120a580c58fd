package com.wellatro.adsdk.admodule.ui.splash.helper;

import com.wellatro.adsdk.SDKContants;
import com.wellatro.adsdk.admodule.ui.widget.AdResourceDownloadManager;
import com.wellatro.adsdk.protocol.newdownload.core.RemoteFileUtil;
import com.wellatro.adsdk.utils.StorageUtil;

import java.io.File;

/**
 * The fixed background of feed-style splash ads (SDKContants.SPLASH_BACKGROUND_URL), fetched once
 * into the cache and shown from there.
 */
public class SplashAdBgManager {
    private static volatile SplashAdBgManager sInstance;

    public static SplashAdBgManager getInstance() {
        if (sInstance == null) {
            synchronized (SplashAdBgManager.class) {
                if (sInstance == null) {
                    sInstance = new SplashAdBgManager();
                }
            }
        }
        return sInstance;
    }

    private String getBgDir() {
        return StorageUtil.getImageCachePath() + File.separator + "splash_bg";
    }

    /**
     * Starts fetching the background when it is not cached yet.
     */
    public void initSplashFeedAD() {
        if (!getSplashBgFile().exists()) {
            AdResourceDownloadManager.getInstance().enqueueDownloadRequest(SDKContants.SPLASH_BACKGROUND_URL, getBgDir(), null);
        }
    }

    public File getSplashBgFile() {
        return new File(getBgDir(), RemoteFileUtil.getRemoteFileName(SDKContants.SPLASH_BACKGROUND_URL));
    }
}
