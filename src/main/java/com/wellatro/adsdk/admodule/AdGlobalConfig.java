/*
 * Persists the splash scheme whitelist in a private SharedPreferences file through a lazily
 * created singleton. The preferences are opened when the instance is constructed, so
 * AdvertisementModule must already hold its application at that point.
 */
package com.wellatro.adsdk.admodule;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class AdGlobalConfig {
    private static AdGlobalConfig instance;

    private static HashSet<String> splashSchemeWhiteList = new HashSet<>();
    private static final String PREFERENCES_NAME = "ad_global_pref";
    private static final String SPLASH_SCHEME_WHITE_LIST = "splash_scheme_white_list";

    private SharedPreferences preferences = AdvertisementModule.getInstance().getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

    public static AdGlobalConfig getInstance() {
        if (instance == null) {
            synchronized (AdGlobalConfig.class) {
                if (instance == null) {
                    instance = new AdGlobalConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 配置开屏可能调起的 Scheme 白名单
     */
    public void setSplashSchemeWhiteList(HashSet<String> schemes) {
        // apply writes to disk in the background, while reads made right after already see the new
        // set.
        preferences.edit().putStringSet(SPLASH_SCHEME_WHITE_LIST, schemes).apply();
    }

    /**
     * 获取开屏 Scheme 白名单的副本
     */
    public Set<String> getSplashSchemeWhiteList() {
        Set<String> set = preferences.getStringSet(SPLASH_SCHEME_WHITE_LIST, splashSchemeWhiteList);
        // Copies into a new set, so callers can change the result without touching the set
        // SharedPreferences returned.
        HashSet<String> finalSet = new HashSet<>();
        for (String scheme : set) {
            finalSet.add(scheme);
        }
        return finalSet;
    }
}
