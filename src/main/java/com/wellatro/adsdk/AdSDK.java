/*
 * Sets up the ad SDK once per process as a singleton. Builder collects the context, app id, app
 * key and debug flags; build checks them and, the first time they pass, runs the private
 * constructor, which initializes the utility, download, video and splash modules in a fixed order.
 * getInstance then returns that instance and throws if no build has succeeded yet. The media
 * player and oaid are static settings that can be changed at any time.
 */
package com.wellatro.adsdk;

import android.content.Context;

import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.admodule.ui.splash.AdSplashScreenUIData;
import com.wellatro.adsdk.admodule.util.AdExperimentConfig;
import com.wellatro.adsdk.helper.ImageDownloaderConfig;
import com.wellatro.adsdk.protocol.newNetwork.core.NetworkUtil;
import com.wellatro.adsdk.protocol.newdownload.DownloadManager;
import com.wellatro.adsdk.protocol.newdownload.db.DefaultDownloadHistoryDBHelper;
import com.wellatro.adsdk.protocol.ydvd.YdMediaInterface;
import com.wellatro.adsdk.protocol.ydvd.YdMediaSystem;
import com.wellatro.adsdk.protocol.ydvd.YdVideoPlayer;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.CustomizedToastUtil;
import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.HideAccountUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.PackageUtils;
import com.wellatro.adsdk.utils.PermissionUtil;
import com.wellatro.adsdk.utils.SPUtils;
import com.wellatro.adsdk.utils.medialoader.utils.LogUtil;
import com.wellatro.adsdk.video.VideoManager;

public class AdSDK {
    private Context mContext;
    private String mAppKey;
    private String mAppId;
    private boolean debug;
    private boolean mEnableDebugServer;

    private volatile static AdSDK sInstance;

    /**
     * Static and volatile, so a value set from any thread is visible to every later getOaid call.
     */
    private volatile static String oaid = "";

    private AdSplashScreenUIData mAdSplashScreenUIDate;

    private AdSDK(Builder builder) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        mContext = builder.mContext.getApplicationContext();
        mAppKey = builder.mAppKey;
        mAppId = builder.mAppId;
        debug = builder.debug;
        mEnableDebugServer = builder.mEnableDebugServer;

        // Modules set up below depend on this; AdvertisementModule reads the context back from
        // ContextUtil.
        ContextUtil.init(mContext);

        // 以下两个工具类初始化要放在ContextUtil之后
        PackageUtils.init(mContext);
        CustomizedToastUtil.init();

        ImageDownloaderConfig.init(mContext);
        SPUtils.init(mContext);
        LogUtils.setDebug(debug);
        NetworkUtil.setDebug(mEnableDebugServer);

        DownloadManager.init(new DefaultDownloadHistoryDBHelper(mContext));

        DensityUtil.init(mContext);
        PermissionUtil.init();
        HideAccountUtil.init();

        VideoManager.getInstance().init(mContext);

        // 广告开屏模块配置
        mAdSplashScreenUIDate = new AdSplashScreenUIData()
                .setSkipBtnBorderColor(R.color.skin_primary_red);
        // AdExperimentConfig loads the splash settings only after the module has been initialized
        // with the UI data.
        AdvertisementModule.getInstance().init(ContextUtil.getApplicationContext(), mAdSplashScreenUIDate);
        AdExperimentConfig.getInstance().loadAllSplashSettings();
    }

    public static AdSDK getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("SDK还未初始化呢，请先通过 AdSDK.Builder 进行初始化");
        }
        return sInstance;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String oaid) {
        AdSDK.oaid = oaid;
    }

    /**
     * A null argument restores the built-in YdMediaSystem player instead of passing null on.
     */
    public void setCustomMediaPlayer(YdMediaInterface ymi) {
        if (ymi == null) {
            YdVideoPlayer.setMediaInterface(new YdMediaSystem());
        } else {
            YdVideoPlayer.setMediaInterface(ymi);
        }
    }

    public String getVersion() {
        return SDKContants.SDK_VER;
    }

    public static final class Builder {
        private Context mContext;
        private String mAppKey;
        private String mAppId;
        private boolean debug;
        private boolean mEnableDebugServer;

        public Builder() {
        }

        public Builder(AdSDK sdk) {
            // Copies an existing instance's settings; build still returns the existing singleton,
            // not a new one.
            this.mContext = sdk.mContext.getApplicationContext();
            this.mAppKey = sdk.mAppKey;
            this.mAppId = sdk.mAppId;
            this.debug = sdk.debug;
            this.mEnableDebugServer = sdk.mEnableDebugServer;
        }

        public Builder setContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder setAppKey(String mAppKey) {
            this.mAppKey = mAppKey;
            return this;
        }

        public Builder setAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder setDebugEnabled(boolean enabled) {
            debug = enabled;
            // Switches the media loader's logging right away, before build is called.
            LogUtil.writeDebugLogs(enabled);
            return this;
        }

        public Builder setDebugServerEnabled(boolean enabled) {
            mEnableDebugServer = enabled;
            return this;
        }

        public Builder setCustomMediaPlayer(YdMediaInterface ymi) {
            // Unlike the instance method, this sets the interface at once and passes null through
            // unchanged.
            YdVideoPlayer.setMediaInterface(ymi);
            return this;
        }

        public AdSDK build() {
            // Returns null rather than throwing when the context is missing; the error is logged
            // only in debug mode.
            if (mContext == null) {
                if (debug) {
                    LogUtils.e("Context cannot be null!");
                }
                return null;
            }

            // Only null is rejected; an empty app id passes.
            if (mAppId == null) {
                if (debug) {
                    LogUtils.e("AppID cannot be null or empty!");
                }
                return null;
            }

            // Double-checked locking on the volatile field creates a single instance; later builds
            // return it and ignore this builder's values.
            if (sInstance == null) {
                synchronized (AdSDK.class) {
                    if (sInstance == null) {
                        sInstance = new AdSDK(this);
                    }
                }
            }

            return sInstance;
        }
    }
}
