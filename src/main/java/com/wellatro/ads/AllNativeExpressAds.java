/*
 * Stores lists of native express ads keyed by sdk type string, with both methods holding the
 * object's lock. Adding again for a key replaces its list.
 */
package com.wellatro.ads;

import java.util.HashMap;
import java.util.List;

public class AllNativeExpressAds {
    private HashMap<String, List<YDNativeExpressAd>> nativeExpressAds = new HashMap<>();

    public synchronized void addAdsBySdk(String sdkType, List<YDNativeExpressAd> nativeExpressAdList) {
        this.nativeExpressAds.put(sdkType, nativeExpressAdList);
    }

    /**
     * Returns null when nothing was added for that type.
     */
    public synchronized List<YDNativeExpressAd> getAdsBySdk(int sdkType) {
        // keys are stored as strings
        return this.nativeExpressAds.get(String.valueOf(sdkType));
    }
}
