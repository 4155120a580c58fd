/*
 * Keeps the SDK's global state in one lazily created instance that holds the current Config. init
 * stores the application context, applies the given config (which also switches debug logging),
 * logs the process name, then starts SdkInitHelper.fetchConfigAndInitSdks. The app id and key
 * getters read from that config, and createYDAd builds ad objects from the loaders that SDKManager
 * supplies.
 */
package com.wellatro.ads;

import android.content.Context;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.ads.network.business.helper.SdkInitHelper;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.ads.utils.SystemUtil;

/**
 * SDK 入口
 */
public class YDAdSdk {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static YDAdSdk instance;

    private Config config = new Config();


    private YDAdSdk() {
    }

    /**
     * Checks for null twice: the class lock is taken only while no instance exists, and the second
     * check inside the lock keeps a racing thread from building a second instance.
     */
    public static YDAdSdk getInstance() {
        if (instance == null) {
            synchronized (YDAdSdk.class) {
                if (instance == null) {
                    instance = new YDAdSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Runs in a fixed order: the context is stored first, and the config is applied before the log
     * line, so that line already follows the new debug setting.
     */
    public void init(Context context, Config config) {
        ContextUtil.init(context);

        innerSetConfig(config);

        LogUtils.d("YDAdSdk init " + SystemUtil.getProcessName(context));

        SdkInitHelper.fetchConfigAndInitSdks(null);
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        innerSetConfig(config);
    }

    /**
     * Expects a non-null config, because isDebug is called on it right after it is stored.
     */
    private void innerSetConfig(Config config) {
        this.config = config;
        LogUtils.setDebug(config.isDebug());
    }

    /**
     * Gives an empty string, not null, when no config is held.
     */
    public String getAppId() {
        if (config != null) {
            return config.getAppId();
        } else {
            return "";
        }
    }

    public String getAppKey() {
        if (config != null) {
            return config.getAppKey();
        } else {
            return "";
        }
    }


    /**
     * 创建广告对象。
     */
    public YDAd createYDAd() {
        // Each call builds a new YDAdImpl over the loaders SDKManager returns at that moment.
        return new YDAdImpl(SDKManager.getSdkLoaders());
    }

    public String version() {
        return "1.0";
    }
}
