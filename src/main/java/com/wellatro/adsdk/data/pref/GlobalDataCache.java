/*
 * Lazy process-wide singleton that holds one YdAccount for its whole life, so every caller reads
 * and changes the same account object.
 */
package com.wellatro.adsdk.data.pref;

import com.wellatro.adsdk.data.YdAccount;

/**
 * In-memory data shared by the SDK: the active account.
 */
public class GlobalDataCache {
    /**
     * volatile makes another thread see a fully built instance once the field is non-null; the
     * second null check inside the lock stops two threads from both creating one.
     */
    private static volatile GlobalDataCache sInstance;
    private final YdAccount activeAccount = new YdAccount();

    public static GlobalDataCache getInstance() {
        if (sInstance == null) {
            synchronized (GlobalDataCache.class) {
                if (sInstance == null) {
                    sInstance = new GlobalDataCache();
                }
            }
        }
        return sInstance;
    }

    public YdAccount getActiveAccount() {
        return activeAccount;
    }
}
