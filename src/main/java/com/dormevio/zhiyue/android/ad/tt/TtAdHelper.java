/*
 * Holds the ad SDK's setup state and settings in static fields. initFromConfig is the entry point:
 * it reads an app key from AdConfigSource, marks the helper enabled and initialises the SDK. It
 * then parses feed placement, page and start ids and preloads a reward video. getAdManager returns
 * null until initialisation succeeds, and callers such as AppDownloadService and
 * MixFeedAdHelper.loadFeedAds stop early on that null. The feed getters supply MixFeedAdHelper's
 * placement, while RewardVideoListenerWrapper writes the reward video fields.
 */
package com.dormevio.zhiyue.android.ad.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dormevio.zhiyue.android.AdConfigSource;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.AppConfig;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

public class TtAdHelper {
    public static String TAG = "TTAd";
    private static boolean enabled;
    private static String appKey;
    private static String feedAdId;
    private static int feedStart;
    private static int feedStep;
    private static boolean feedEnabled;

    /**
     * Set only after TTAdSdk.init returns without throwing.
     */
    private static boolean initialized;
    private static TTAdManager adManager;
    private static TTAdNative adNative;

    private static String pageId;

    private static String startId;

    static boolean rewardVideoCached;
    /**
     * RewardVideoListenerWrapper writes this on each load callback, alongside rewardVideoCached.
     */
    static TTRewardVideoAd rewardVideoAd;

    public static TTAdManager getAdManager() {
        if (!initialized) {
            return null;
        }
        // The manager is fetched once and cached for later calls.
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        return adManager;
    }

    public static TTAdNative getAdNative() {
        if (getAdManager() == null) {
            return null;
        }
        if (adNative == null) {
            // Created once against the application instance and reused for every load.
            adNative = getAdManager().createAdNative(ZhiyueApplication.getInstance());
        }
        return adNative;
    }

    private static void initSdk(Context context) {
        try {
            if (!initialized) {
                TTAdSdk.init(context, buildConfig(context));
                initialized = true;
            }
        } catch (RuntimeException e) {
            Logger.debug("TTAd:", "RuntimeException e :" + e);
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(getAppKey())
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(AppConfig.DEBUG)
                .globalDownloadListener(new AppDownloadListener(context))
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }

    public static void init(Context context) {
        if (!isEnabled()) {
            return;
        }
        initSdk(context);
    }

    public static void initFromConfig(AdConfigSource source) {
        String ttAdKey = source.getTtAdKey();
        Logger.debug(TAG, "initTT  ttAdKey:" + ttAdKey);
        if (StringUtils.isBlank(ttAdKey)) {
            return;
        }
        // The key needs at least one ';', and only the text before the first one is used as the
        // app id; for example, "abc;x" gives "abc", while ";x" is rejected as blank.
        if (!ttAdKey.contains(";")) {
            return;
        }
        String[] ary = ttAdKey.split(";");
        if (ary.length == 0) {
            return;
        }
        String key = ary[0];
        if (StringUtils.isBlank(key)) {
            return;
        }
        appKey = key;
        Logger.error(TAG, "TTkEY=" + appKey);
        enabled = true;
        // enabled is set before init because init does nothing while it is false. The parsers that
        // follow only fill fields, so their early returns leave the SDK setup in place.
        init(ZhiyueApplication.getInstance());
        parseFeedParams(source);
        parsePageId(source);
        applyExtras(source);
        parseStartId(source);
        initRewardVideo(source);
    }

    private static void applyExtras(AdConfigSource source) {

    }

    // Expected format: "start,step;feedId;..."
    private static void parseFeedParams(AdConfigSource source) {
        String ttAdFeedConfig = source.getTtAdFeedConfig();
        if (StringUtils.isBlank(ttAdFeedConfig)) {
            return;
        }
        if (!ttAdFeedConfig.contains(",") || !ttAdFeedConfig.contains(";")) {
            return;
        }
        // Java's split drops trailing empty segments, so "3,4;123;" yields two parts and is
        // rejected. Something non-empty must follow the second ';'; for example, "3,4;123;x" gives
        // start 3, step 4 and feed id "123".
        String[] rules = ttAdFeedConfig.split(";");
        if (rules.length < 3) {
            return;
        }
        String rule = rules[0];
        String id = rules[1];
        String ruleStep = rule;
        String feedId = id;
        if (StringUtils.isBlank(ruleStep)) {
            return;
        }
        if (!ruleStep.contains(",")) {
            return;
        }
        if (StringUtils.isBlank(feedId)) {
            return;
        }
        // A non-numeric start or step is swallowed and feedEnabled keeps its old value, though
        // feedStart is already overwritten if only the step fails. A rule such as "3," splits into
        // one part and is swallowed the same way.
        try {
            String[] ary = ruleStep.split(",");
            String start = ary[0];
            String step = ary[1];
            feedStart = Integer.parseInt(start);
            feedStep = Integer.parseInt(step);
            feedAdId = feedId;
            Logger.error(TAG, "TTSTART=" + feedStart);
            Logger.error(TAG, "TTSTEP=" + feedStep);
            Logger.error(TAG, "TTFEEDID=" + feedAdId);
            feedEnabled = true;
        } catch (Exception e) {
        }
    }

    private static void parsePageId(AdConfigSource source) {
        String ttAdFeedConfig = source.getTtAdPageConfig();
        if (StringUtils.isBlank(ttAdFeedConfig)) {
            return;
        }
        if (!ttAdFeedConfig.contains(";")) {
            return;
        }
        String[] rules = ttAdFeedConfig.split(";");
        if (rules.length < 3) {
            return;
        }
        // Only the second ';' segment is kept, and the same rule of at least three parts applies.
        String ruleStep = rules[1];
        pageId = ruleStep;
        Logger.error(TAG, "TTPAGEID=" + pageId);
    }

    private static void parseStartId(AdConfigSource source) {
        String ttAdFeedConfig = source.getTtAdStartConfig();
        if (StringUtils.isBlank(ttAdFeedConfig)) {
            return;
        }
        if (!ttAdFeedConfig.contains(";")) {
            return;
        }
        String[] rules = ttAdFeedConfig.split(";");
        if (rules.length < 3) {
            return;
        }
        // Same shape as the page config: the second of at least three segments becomes startId.
        String ruleStep = rules[1];
        startId = ruleStep;
        Logger.error(TAG, "TTSTARTID=" + startId);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getFeedAdId() {
        return feedAdId;
    }

    /**
     * Negative values are clamped to 0, so MixFeedAdHelper never receives a negative start or
     * step.
     */
    public static int getFeedStart() {
        return feedStart < 0 ? 0 : feedStart;
    }

    public static int getFeedStep() {
        return feedStep < 0 ? 0 : feedStep;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Feed ads need both an accepted app key and a fully parsed feed config.
     */
    public static boolean isFeedEnabled() {
        return isEnabled() && feedEnabled;
    }

    private static void initRewardVideo(AdConfigSource source) {
        try {
            String ttAdRewardVideoSlot = source.getTtAdRewardVideoSlot();
            if (StringUtils.isBlank(ttAdRewardVideoSlot)) {
                return;
            }
            // The preload passes no caller listener, so its result only lands in rewardVideoAd
            // through the wrapper.
            loadRewardVideo(ttAdRewardVideoSlot, null);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "initTTRewardVideo  error ", e);
        }
    }

    public static void loadRewardVideo(String ttAdRewardVideoSlot, TTAdNative.RewardVideoAdListener externalListener) {
        Logger.debug(TAG, "loadTTRewardVideo ttAdRewardVideoSlot: " + ttAdRewardVideoSlot);
        if (StringUtils.isBlank(ttAdRewardVideoSlot)) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ttAdRewardVideoSlot)
                .setExpressViewAcceptedSize(500, 500)
                .build();
        Logger.debug(TAG, "loadTTRewardVideo  loadRewardVideoAd ");
        // Any caller listener is wrapped so that the loaded ad is also stored here for
        // getRewardVideoAd.
        getAdNative().loadRewardVideoAd(adSlot, new RewardVideoListenerWrapper(externalListener));
    }

    public static TTRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public static void setRewardVideoAd(TTRewardVideoAd rewardVideoAd) {
        TtAdHelper.rewardVideoAd = rewardVideoAd;
    }
}
