/*
 * Parses WellaTro settings from the app's ad config into static fields and starts the WellaTro SDK
 * once. initWellaTro takes the app id from the first ";" field of the ad string, marks the config
 * usable, initialises the SDK, then reads feed placement from the feed string. The mixer relies on
 * isFeedConfigured, which is true only when both the app id and the feed placement parsed, and on
 * the start, step and feed id getters.
 */
package com.dormevio.zhiyue.android.ad.wellatro;

import android.content.Context;

import com.dormevio.zhiyue.android.AdConfigSource;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.wellatro.ads.Config;
import com.wellatro.ads.YDAdSdk;

public class AdConfig {

    public static String TAG = "WellaTroAd";

    private static String appId;
    private static String feedId;
    private static int feedStart;
    private static int feedStep;

    private static boolean configured;
    private static boolean feedConfigured;
    private static boolean initialized;

    public static boolean testMode = false;

    /**
     * Once init succeeds the flag makes later calls no-ops; a RuntimeException is only logged and
     * leaves the flag false, so the next call tries again.
     */
    private static void initSdk(Context context) {
        try {
            if (!initialized) {
                Config config = new Config.Builder()
                        .setAppId(getAppId())
                        .setSupportedSdks(new String[]{"1", "5"})
                        .setDebug(false)
                        .build();

                YDAdSdk.getInstance().init(context, config);
                initialized = true;
            }
        }catch (RuntimeException e){
            Logger.debug("WellaTroAd:", "RuntimeException e :"+e);
        }
    }

    public static void init(Context context) {
        if (!isConfigured()) {
            return;
        }

        initSdk(context);
    }


    /**
     * Example: "app1;x" splits into ["app1", "x"] and sets appId to "app1"; a blank first field as
     * in " ;x" stops here and configured stays false.
     */
    public static void initWellaTro(AdConfigSource config) {

        String wellaTroAd;
        if (testMode) {
            wellaTroAd = "xinliuliang;xinliuliang";
        } else {
            wellaTroAd = config.getWellaTroAd();
        }
        Logger.debug(TAG, "initWellaTro  wellaTroAd:" + wellaTroAd);
        if (StringUtils.isBlank(wellaTroAd)) {
            return;
        }

        String[] wellaTroAdList = wellaTroAd.split(";");
        // Possible for input made only of separators, e.g. ";;", since split drops trailing empty
        // strings.
        if (wellaTroAdList.length == 0) {
            return;
        }
        if (StringUtils.isBlank(wellaTroAdList[0])) {
            return;
        }
        appId = wellaTroAdList[0];
        configured = true;

        // Must follow setting appId and configured, because init checks the flag and initSdk reads
        // getAppId.
        init(ZhiyueApplication.getInstance());


        initFeedParams(config);
    }

    /**
     * Expects "start,step;feedId;more", at least three ";" fields of which only the first two are
     * read; e.g. "3,4;pos1;x" gives feedStart 3, feedStep 4 and feedId "pos1".
     */
    private static void initFeedParams(AdConfigSource config) {
        String wellaTroFeedIdStr;
        if (testMode) {
            wellaTroFeedIdStr = "2,5;210304101;210304101";
        } else {
            wellaTroFeedIdStr = config.getWellaTroFeed();
        }

        Logger.debug(TAG, "initWellaTroFeedParams  wellaTroFeedIdStr:" + wellaTroFeedIdStr);

        if (StringUtils.isBlank(wellaTroFeedIdStr)) {
            return;
        }
        if (!wellaTroFeedIdStr.contains(",") || !wellaTroFeedIdStr.contains(";")) {
            return;
        }

        String[] wellaTroFeedIdList = wellaTroFeedIdStr.split(";");
        if (wellaTroFeedIdList.length < 3) {
            return;
        }


        String feedArea = wellaTroFeedIdList[0];

        String wellaTroFeedId = wellaTroFeedIdList[1];
        if (StringUtils.isBlank(feedArea) || !feedArea.contains(",")) {
            return;
        }
        if (StringUtils.isBlank(wellaTroFeedId)) {
            return;
        }

        // A non-numeric or missing number, e.g. "3,x" or "3,", throws and is caught, leaving
        // feedConfigured false even if feedStart was already set.
        try {
            String[] wellaTroFeedAreaArray = feedArea.split(",");

            feedStart = Integer.parseInt(wellaTroFeedAreaArray[0]);
            feedStep = Integer.parseInt(wellaTroFeedAreaArray[1]);
            feedId = wellaTroFeedId;


            Logger.error(TAG, "wellaTroStart=" + feedStart);
            Logger.error(TAG, "wellaTroStep=" + feedStep);
            Logger.error(TAG, "wellaTroFeedId=" + feedId);

            feedConfigured = true;


        } catch (Exception e) {
            e.printStackTrace();

        }

        return;
    }


    public static boolean isConfigured() {
        return configured;
    }

    public static boolean isFeedConfigured() {
        return configured && feedConfigured;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getFeedId() {
        return feedId;
    }

    /**
     * Negative parsed values are clamped, e.g. "-2,3" yields start 0.
     */
    public static int getFeedStart() {
        return Math.max(feedStart, 0);
    }

    public static int getFeedStep() {
        return Math.max(feedStep, 0);
    }

}
