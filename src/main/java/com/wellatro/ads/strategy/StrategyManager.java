package com.wellatro.ads.strategy;

import com.wellatro.ads.YDAdSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDKs that serve each position, in the order of the fetched sdk config.
 */
public class StrategyManager {
    private static volatile StrategyManager instance;

    private final Map<String, List<String>> posSdks = new HashMap<>();

    public static StrategyManager getInstance() {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }
        return instance;
    }

    public synchronized void clear() {
        posSdks.clear();
    }

    public synchronized void putSdks(String posId, List<String> sdks) {
        posSdks.put(posId, sdks);
    }

    /**
     * A position that the config does not name is served by all the supported SDKs of Config.
     */
    public synchronized List<String> getSdksByPosId(String posId) {
        List<String> sdks = posSdks.get(posId);
        if (sdks == null) {
            sdks = YDAdSdk.getInstance().getConfig().getSupportedSdks();
        }
        return new ArrayList<>(sdks);
    }
}
