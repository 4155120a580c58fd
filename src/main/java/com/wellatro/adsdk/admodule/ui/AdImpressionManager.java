/*
 * Decides whether floating, pull-to-refresh, blossom, buoy and splash ads may be shown, and tracks
 * which ads the user deleted. One lazily created instance holds in-memory flags for the current
 * session. Timestamps and a daily floating-ad counter are stored in the "adImpression"
 * SharedPreferences so they survive restarts. Callers ask allowShowFloatingAds before showing a
 * floating ad and then call setShowFloatingAd, which records the count and time that the next
 * check reads; setShowSplash, setShowP2RThisTime and the blossom setters feed the same check.
 * Deleted ads go into a time-keyed TreeMap that adCanShow consults to hide an ad for 30 days.
 */
package com.wellatro.adsdk.admodule.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.wellatro.adsdk.admodule.AdvertisementModule;
import com.wellatro.adsdk.admodule.util.AdExperimentConfig;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.utils.StorageUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class AdImpressionManager {
    /**
     * Maps deletion time in milliseconds to ad id; TreeMap keeps keys in time order, so firstKey
     * is the oldest record. Two deletions in the same millisecond share a key, and the later one
     * replaces the earlier.
     */
    public TreeMap<Long, Long> mDeleteAdList;
    private final String KEY_FILE_NAME = "adImpression";
    private static final String AD_FLOATING = "ad_floating";
    private static final String AD_P2R = "ad_p2r";
    private static final String AD_SPLASH = "ad_splash";
    private static final String AD_SHOW_FLOATING_COUNT_PER_DAY = "ad_show_floating_count_per_day";
    /**
     * The leading slash separates this name from the cache base path it is appended to.
     */
    private static final String DELETED_AD_LIST ="/deletedAdList";
    private static final String AD_DELETE_LIST_LENGTH = "ad_delete_list_length";

    private SharedPreferences mPreference;
    /**
     * In-memory copy of the daily floating count, reloaded from preferences by
     * allowShowFloatingAds; setShowFloatingAd increments whatever value was last loaded, so call
     * the check first.
     */
    private int showFloatingCount = 0;
    /**
     * One-shot flag: the next allowShowFloatingAds call clears it, either in the splash branch or
     * by refusing once.
     */
    private boolean showP2RThisTime = false;
    private boolean showBlossomThisTime = false;
    private boolean mbFloatingAdIsOngoing = false;
    private boolean mbBuyoAdIsOnging = false;
    private boolean mbPTRIsOngoing = false;
    private static final String BUOY_AD_CLOSE_TS = "buoy_close_ts";
    private boolean isTipShowing = false;
    private boolean hasInit = false;

    /**
     * Preferences are opened here, so AdvertisementModule must already hold an application when
     * getInstance is first called.
     */
    private AdImpressionManager() {
        mDeleteAdList = new TreeMap<Long, Long>();
        mPreference = AdvertisementModule.getInstance().getApplication().getSharedPreferences("adImpression", Context.MODE_PRIVATE);
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM creates the
     * single instance exactly once even under concurrent calls.
     */
    private static class InstanceHolder {
        public static AdImpressionManager mInstance = new AdImpressionManager();
    }

    public static AdImpressionManager getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * Checks run in this order: blossom flagged, splash within the waiting time (this also clears
     * the P2R and blossom flags), pending P2R flag, floating interval, tip showing, daily cap. For
     * example, with a waiting time of 10000 ms and a splash 4000 ms ago, 4000 < 10000 and the
     * answer is false.
     */
    public boolean allowShowFloatingAds() {
        if (showBlossomThisTime) {
            return false;
        }

        long currentTs = System.currentTimeMillis();
        // With no splash ever recorded, the stored default of 0 makes the gap the full current
        // epoch time, so this check passes.
        boolean isSplashTooRecent = (currentTs - mPreference.getLong(AD_SPLASH, 0))
                < AdExperimentConfig.getInstance().getFloatingWaitingTime();
        if(isSplashTooRecent) {
            showP2RThisTime = false;
            showBlossomThisTime = false;
            return false;
        }

        if (showP2RThisTime) {
            showP2RThisTime = false;
            return false;
        }

        if (showBlossomThisTime) {
            return false;
        }

        long lastShowTs = mPreference.getLong(AD_FLOATING, 0);
        boolean isShowFloatingTooRecent = (currentTs - lastShowTs)
                < AdExperimentConfig.getInstance().getFloatingIntervalTime();
        if (isShowFloatingTooRecent) {
            return false;
        }

        if (noTipShowing()) {
            // Reloading from preferences keeps the daily cap across process restarts.
            showFloatingCount = mPreference.getInt(AD_SHOW_FLOATING_COUNT_PER_DAY, 0);
            // clear showFloatingCount when it's next day now
            Calendar cal = Calendar.getInstance();
            // Builds local midnight after the day of the last floating ad; milliseconds are not
            // cleared. Example: last shown at 23:30, s becomes 00:00:00 next day, so a check at
            // 00:05 resets the count to 0.
            cal.setTimeInMillis(lastShowTs);
            cal.add(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            Date s = cal.getTime();
            if(new Date(currentTs).after(s)) {
                showFloatingCount = 0;
                mPreference.edit().putInt(AD_SHOW_FLOATING_COUNT_PER_DAY, 0).apply();
            }

            int floatingCount = AdExperimentConfig.getInstance().getFloatingDayCount();
            // Example: day count 3 and stored count 3 gives 3 >= 3, so the ad is refused.
            if (showFloatingCount >= floatingCount) {
                Log.d("FloatingAdLog", "Show floating 3 TIMES! CANNOT show floating");
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Allows a pull-to-refresh ad only while no blossom ad is flagged.
     */
    public boolean allowShowP2RAds(String adType) {
        if (!showBlossomThisTime) {
            Log.d("BlossomAdLog", "Show BLOSSOMS this time! CANNOT show floating");
            return true;
        }

        return false;
    }

    /**
     * Records the current time as the last floating show, which drives both the interval check and
     * the next-day reset.
     */
    public void setShowFloatingAd() {
        showFloatingCount += 1;
        mPreference.edit().putInt(AD_SHOW_FLOATING_COUNT_PER_DAY, showFloatingCount).apply();
        mPreference.edit().putLong(AD_FLOATING, System.currentTimeMillis()).apply();
        mbFloatingAdIsOngoing = true;
    }

    public void closeFloatingAd(){
        mbFloatingAdIsOngoing = false;
    }
    public void setShowP2RThisTime() {
        Log.d("FloatingAdLog", "setShowP2RThisTime");
        showP2RThisTime = true;
        mbPTRIsOngoing = true;
    }

    public void closeP2RAd() {
        mbPTRIsOngoing = false;
    }

    public void setShowBlossomThisTime() {
        Log.d("FloatingAdLog", "setShowBlossomThisTime");
        showBlossomThisTime = true;
    }

    public void setHideBlossomThisTime() {
        Log.d("FloatingAdLog", "setHideBlossomThisTime");
        showBlossomThisTime = false;
    }

    /**
     * Read by the splash waiting-time check in allowShowFloatingAds.
     */
    public void setShowSplash() {
        mPreference.edit().putLong(AD_SPLASH, System.currentTimeMillis()).apply();
    }

    public void setShowBuyoAd() {
        mbBuyoAdIsOnging = true;
    }
    public void setCloseBuoyAdTs(AdvertisementCard card) {
        mPreference.edit().putLong(BUOY_AD_CLOSE_TS, System.currentTimeMillis()).apply();
        mbBuyoAdIsOnging = false;
    }


    public boolean isFloatingAdOngoing() {
        return mbFloatingAdIsOngoing;
    }

    public boolean isBuyoAdOngoing() {
        return mbBuyoAdIsOnging;
    }

    public boolean isBolssomAdOngoing() {
        return showBlossomThisTime;
    }

    public boolean isP2RAdOngoing() {
        return mbPTRIsOngoing;
    }

    /**
     * 生成被删广告列表的文件路径（目前不写入内容）
     */
    private void writeDeletedAdListToFile() {
        if (mDeleteAdList == null) {
            return;
        }
        String fileName = StorageUtil.getInternalCacheBasePath() + DELETED_AD_LIST;
    }

    /**
     * 将被删广告的id加入到记录被删广告列表中
     * @param adId 被删广告的id
     */
    public void addToDeletedAdList(Long adId) {
        // When full, the oldest record is dropped before inserting, so with max 200 and 200
        // entries the size stays 200. Only one entry is removed per call, and a max of 0 or less
        // with an empty map makes firstKey throw NoSuchElementException.
        int deleteListMaxLength = getAdDeleteListLength();
        boolean isListFull = mDeleteAdList.size() >= deleteListMaxLength;
        if (isListFull) {
            Long firstKey = mDeleteAdList.firstKey();
            mDeleteAdList.remove(firstKey);
        }
        mDeleteAdList.put(System.currentTimeMillis(), adId);
        writeDeletedAdListToFile();
    }

    /**
     * 查找当前被删广告列表，如果被删了30天内，不让再显示。
     * (currentTime - createTime) <= 30天 返回false
     * (currentTime - createTime) > 30天 返回true, 并且将这条广告记录从List中移除
     * @param adId 要判断的广告id
     * @return 当前广告还可不可显示
     */
    public boolean adCanShow(long adId) {
        // Scans records oldest first and stops at the first one whose id matches. If an id appears
        // twice, only its oldest record decides each call.
        long currentTime = System.currentTimeMillis();
        if (mDeleteAdList.size() == 0) {
            return true;
        }

        Iterator<Map.Entry<Long, Long>> it = mDeleteAdList.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, Long> next = it.next();
            long createTime = next.getKey();
            // Holds the ad id stored as the map value.
            long leftTime = next.getValue();
            long timeGap = currentTime - createTime;

            if (leftTime == adId) {
                // 30天
                if (timeGap > 2592000000L) {
                    it.remove();
                    writeDeletedAdListToFile();

                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 设置删除列表长度，保存在SharedPreferences中
     * 默认200
     */
    public void setAdDeleteListLength(int length) {
        mPreference.edit().putInt(AD_DELETE_LIST_LENGTH, length).apply();
    }

    public int getAdDeleteListLength() {
        // Returns 200 until setAdDeleteListLength stores a value.
        int length = mPreference.getInt(AD_DELETE_LIST_LENGTH, 200);
        return length;
    }

    /**
     * Consulted by allowShowFloatingAds; a showing tip blocks floating ads until
     * setTipShowing(false).
     */
    public boolean noTipShowing() {
        return !isTipShowing;
    }

    public void setTipShowing(boolean tipShowing) {
        isTipShowing = tipShowing;
    }


}
