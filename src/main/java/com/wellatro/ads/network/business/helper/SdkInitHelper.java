/*
 * Runs at most one config fetch at a time: the first caller starts it on the logic thread, and
 * callers during the fetch only queue their ad. A successful fetch rebuilds AdParamsMapping and
 * StrategyManager from the JSON, initialises the SDKs through SDKManager and sets initFinished. It
 * then posts callLoad to the UI thread for each queued ad. A failed fetch (non-200 status, I/O or
 * JSON error) leaves initFinished as it was and calls onInitError on each queued ad. waitingAds
 * and fetching are guarded by the class lock.
 */
package com.wellatro.ads.network.business.helper;

import android.net.Uri;

import com.wellatro.ads.SDKManager;
import com.wellatro.ads.YDAdImpl;
import com.wellatro.ads.YDAdSdk;
import com.wellatro.ads.mapping.AdParamsMapping;
import com.wellatro.ads.strategy.StrategyManager;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ThreadUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the sdk config of the app id from the config server, then initialises the SDKs.
 * Loads asked for before that wait here and run once it is done, or fail with the init error.
 * <p>
 * GET {configHost}sdk/config?app_id=... answers
 * {"sdks":[{"sdk":"5","app_id":"..","app_name":"..","app_secret":".."}, ...],
 * "positions":[{"pos_id":"..","sdks":[{"sdk":"5","pos_id":".."}, ...]}, ...]}:
 * each SDK's app, and for each app position the SDKs that serve it, in order, with their own
 * position ids.
 */
public class SdkInitHelper {
    /**
     * Must end with "/", because "sdk/config" is appended to it directly.
     */
    private static String configHost = "https://ad-config.example/";
    /**
     * Volatile because it is written on the logic thread and read without the lock.
     */
    private static volatile boolean initFinished = false;
    /**
     * True from the moment a caller claims the fetch until the queued ads are taken.
     */
    private static boolean fetching = false;
    private static final List<YDAdImpl> waitingAds = new ArrayList<>();

    /**
     * Points the config requests at another server.
     */
    public static void setConfigHost(String host) {
        // Read when fetchConfig builds the URL, so it applies to fetches that start after the
        // change.
        configHost = host;
    }

    public static boolean isInitFinished() {
        return initFinished;
    }

    /**
     * ydAd, when not null, is loaded (or failed) when the fetch ends. One fetch runs at a time.
     */
    public static void fetchConfigAndInitSdks(YDAdImpl ydAd) {
        synchronized (SdkInitHelper.class) {
            if (ydAd != null) {
                waitingAds.add(ydAd);
            }
            // A caller arriving mid-fetch returns here, and its ad is served by the fetch already
            // running.
            if (fetching) {
                return;
            }
            fetching = true;
        }
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                boolean success = fetchConfig();
                if (success) {
                    SDKManager.initSdks();
                    // Set only after initSdks returns, so a true isInitFinished means the SDKs
                    // were initialised. On failure it keeps its old value.
                    initFinished = true;
                }
                List<YDAdImpl> ads;
                synchronized (SdkInitHelper.class) {
                    // The ads are copied and fetching is cleared under the lock, then handled
                    // outside it. An ad queued after this point starts a new fetch rather than
                    // being lost.
                    ads = new ArrayList<>(waitingAds);
                    waitingAds.clear();
                    fetching = false;
                }
                for (final YDAdImpl ad : ads) {
                    if (success) {
                        ThreadUtils.post2UI(new Runnable() {
                            @Override
                            public void run() {
                                ad.callLoad();
                            }
                        });
                    } else {
                        // Failure callbacks run on the logic thread; only the success path is
                        // posted to the UI thread.
                        ad.onInitError();
                    }
                }
            }
        });
    }

    private static boolean fetchConfig() {
        HttpURLConnection connection = null;
        try {
            // Uri.encode escapes the app id, so "a b" is sent as app_id=a%20b.
            String url = configHost + "sdk/config?app_id=" + Uri.encode(YDAdSdk.getInstance().getAppId());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200, other 2xx codes included, counts as a failed fetch.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.e("sdk config http " + connection.getResponseCode());
                return false;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8. A malformed body throws, is caught below and counts as
            // a failure.
            parseConfig(new JSONObject(out.toString("UTF-8")));
            return true;
        } catch (Exception e) {
            LogUtils.e("fetch sdk config failed " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void parseConfig(JSONObject config) {
        // Clearing first makes the new config replace the old one entirely. A position missing
        // from it falls back, in StrategyManager, to all supported SDKs.
        AdParamsMapping.clear();
        StrategyManager.getInstance().clear();
        JSONArray sdks = config.optJSONArray("sdks");
        for (int i = 0; sdks != null && i < sdks.length(); i++) {
            JSONObject sdk = sdks.optJSONObject(i);
            AdParamsMapping.putSdkApp(sdk.optString("sdk"), sdk.optString("app_id"), sdk.optString("app_name"), sdk.optString("app_secret"));
        }
        JSONArray positions = config.optJSONArray("positions");
        for (int i = 0; positions != null && i < positions.length(); i++) {
            JSONObject position = positions.optJSONObject(i);
            String posId = position.optString("pos_id");
            JSONArray posSdks = position.optJSONArray("sdks");
            List<String> sdkTypes = new ArrayList<>();
            for (int j = 0; posSdks != null && j < posSdks.length(); j++) {
                JSONObject posSdk = posSdks.optJSONObject(j);
                // The order of the sdks array is kept; it is the order StrategyManager later
                // reports for the position. A missing "sdk" key gives "".
                sdkTypes.add(posSdk.optString("sdk"));
                AdParamsMapping.putPosId(posSdk.optString("sdk"), posId, posSdk.optString("pos_id"));
            }
            StrategyManager.getInstance().putSdks(posId, sdkTypes);
        }
    }
}
