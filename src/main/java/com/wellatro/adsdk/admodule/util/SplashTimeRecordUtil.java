/*
 * Keeps the timestamps and status codes of one splash attempt in static fields. The splash flow
 * fills them through the setters while the ad request, image download and display run.
 * reportSplashTime turns them into millisecond spans and passes the map and the shown config to
 * AdvertisementUtil.reportSplashTimeEvent. It then resets every field to its starting value.
 * Because the fields are static and shared by every caller, a value set for one attempt stays
 * until that report clears it, and a setter called between attempts carries into the next report.
 */
package com.wellatro.adsdk.admodule.util;

import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.protocol.newNetwork.business.request.imp.BaseAdReportAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Times of one splash attempt, sent as the "splashtime" event when the splash ends. Statuses:
 * 1 success, 2 failure, 3 timeout; -1 and 0 mean not measured.
 */
public class SplashTimeRecordUtil {
    /**
     * Start of the ad request, and also the start of the open, request and total spans.
     */
    private static long sApiStartTime;
    private static long sApiEndTime;
    private static int sApiStatus = -1;
    private static long sImageDownloadStartTime;
    private static long sImageDownloadEndTime;
    private static int sImageDownloadStatus = -1;
    private static long sShowStartTime;
    private static long sShowEndTime;
    /**
     * Decides which of total time and no-ad time carries the span, and whether the present time
     * and the config are sent.
     */
    private static boolean sHasSplashShow;
    private static int sIsCache = -1;
    private static int sIsRealTime = -1;
    private static SplashScreenConfig sShowConfig;

    public static void setSplashApiStartTime(long time) {
        sApiStartTime = time;
    }

    public static void setSplashApiEndTime(long time, int status) {
        sApiEndTime = time;
        sApiStatus = status;
    }

    public static void setSplashImageDownloadStartTime(long time) {
        sImageDownloadStartTime = time;
    }

    public static void setSplashImageDownloadEndTime(long time, int status) {
        sImageDownloadEndTime = time;
        sImageDownloadStatus = status;
    }

    public static void setSplashShowConfig(SplashScreenConfig config) {
        sShowConfig = config;
    }

    public static void setHasSplashShow(boolean hasShow) {
        sHasSplashShow = hasShow;
    }

    public static void setSplashShowStartTime(long time) {
        sShowStartTime = time;
    }

    public static void setSplashShowEndTime(long time) {
        sShowEndTime = time;
    }

    /**
     * Null gives -1, true gives 1 and false gives 0, so the boxed parameter lets a caller pass an
     * unknown state.
     */
    public static void setSplashIsCache(Boolean isCache) {
        sIsCache = isCache == null ? -1 : (isCache ? 1 : 0);
    }

    public static void setSplashIsRealTime(boolean isRealTime) {
        sIsRealTime = isRealTime ? 1 : 0;
    }

    /**
     * A span is 0 unless start is set and end is not before it: start 1000 and end 1500 give 500,
     * while start 1000 and end 0 give 0 rather than -1000.
     */
    private static long span(long start, long end) {
        return start > 0 && end >= start ? end - start : 0;
    }

    /**
     * Sends the times of this attempt and starts over. Without a shown splash, the time from the
     * request to the end goes out as the no-ad time.
     */
    public static void reportSplashTime() {
        Map<String, String> timeMap = new HashMap<>();
        // Runs from request start to show end; below it goes out as total time when a splash
        // showed and as no-ad time otherwise, so at most one of the two is nonzero.
        long total = span(sApiStartTime, sShowEndTime);
        timeMap.put(BaseAdReportAPI.SPLASH_OPEN_TIME, String.valueOf(span(sApiStartTime, sShowStartTime)));
        timeMap.put(BaseAdReportAPI.SPLASH_REQUEST_TIME, String.valueOf(span(sApiStartTime, sApiEndTime)));
        timeMap.put(BaseAdReportAPI.SPLASH_DOWNLOAD_TIME, String.valueOf(span(sImageDownloadStartTime, sImageDownloadEndTime)));
        // Present time is 0 without a shown splash, even if show times were recorded.
        timeMap.put(BaseAdReportAPI.SPLASH_PRESENT_TIME, String.valueOf(sHasSplashShow ? span(sShowStartTime, sShowEndTime) : 0));
        timeMap.put(BaseAdReportAPI.SPLASH_TOTAL_TIME, String.valueOf(sHasSplashShow ? total : 0));
        timeMap.put(BaseAdReportAPI.SPLASH_NOAD_TIME, String.valueOf(sHasSplashShow ? 0 : total));
        timeMap.put(BaseAdReportAPI.SPLASH_IS_CACHE, String.valueOf(sIsCache));
        timeMap.put(BaseAdReportAPI.SPLASH_IS_REALTIME, String.valueOf(sIsRealTime));
        timeMap.put(BaseAdReportAPI.SPLASH_REQUEST_STATUS, String.valueOf(sApiStatus));
        timeMap.put(BaseAdReportAPI.SPLASH_DOWNLOAD_STATUS, String.valueOf(sImageDownloadStatus));
        // The config goes along only when a splash showed.
        AdvertisementUtil.reportSplashTimeEvent(timeMap, sHasSplashShow ? sShowConfig : null);

        // Resets to the same values the fields hold at class load, so the next attempt starts from
        // the defaults.
        sApiStartTime = sApiEndTime = sImageDownloadStartTime = sImageDownloadEndTime = 0;
        sShowStartTime = sShowEndTime = 0;
        sApiStatus = sImageDownloadStatus = sIsCache = sIsRealTime = -1;
        sHasSplashShow = false;
        sShowConfig = null;
    }
}
