/*
 * Stores and reads one app's user settings and small bits of state as key-value entries, through
 * the typed get, put and remove calls this class inherits from PreferenceStore. Most keys are
 * built by joining the instance's appId, and often a user id, clip id, phone or other caller
 * value, with a fixed suffix, so the same setting is kept apart per app and per user. Other keys
 * are fixed strings with no prefix, and the device id is kept in the separate PreferenceFactory
 * instance instead of this store. Getters pass their own defaults, and the host getters fall back
 * through stored value, app resource, ApiUrls constant and a literal. The login failure counter
 * packs today's date key and a count into one string, so it starts again from zero each day.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.utils.json.JsonParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state except appId. Every accessor builds a key string and hands it, with a default for
 * reads, to the inherited PreferenceStore methods, so a getter and its setter only match while
 * they build exactly the same key.
 */
public class UserPreferences extends PreferenceStore {

    /**
     * Prefix for most keys, fixed at construction. Methods that take their own appId parameter
     * hide this field, and those keys use the caller's value instead.
     */
    private final String appId;

    public UserPreferences(Context context, String appId) {
        // The parent gets appId with "user" appended, so an appId of "42" passes "42user".
        super(context, appId + "user");
        this.appId = appId;
    }

    public boolean isVipBaned() {
        // This key has no appId prefix, so the flag is shared by every appId. The setter below is
        // spelled differently but writes the same key.
        return getBoolean("IS_VIP_BANED", false);
    }

    public void setVipBanned(boolean isVipBaned) {
        putBoolean("IS_VIP_BANED", isVipBaned);
    }

    public void setUserLoggedIn(boolean loggedIn) {
        // Nothing in this class reads this key back.
        putBoolean(appId + "userLoggedIn", loggedIn);
    }

    public void setNeedCheckUpdate(boolean needCheckUpdate) {
        putBoolean(appId + "needCheckUpdate", needCheckUpdate);
    }

    public boolean isNeedCheckUpdate() {
        // The default is true, so an update check is due until something stores false.
        return getBoolean(appId + "needCheckUpdate", true);
    }

    public void removeAppRes(String url) {
        // The key is the url plus "APPRES" with no appId, so each url has one entry. After
        // removal, getAppRes returns its "" default.
        remove(url + "APPRES");
    }


    public String getAppRes(String url) {
        return getString(url + "APPRES", "");
    }

    public void saveSplashConfig(String imageUrl, int width, int height, int splashTime) {
        // The image path, width, height and display time are written together as one config. The
        // getters default to "", 0, 0 and 4 when nothing was saved.
        putString(appId + "SPLASH_STORE", imageUrl);
        putInt(appId + "SPLASH_WIDTH", width);
        putInt(appId + "SPLASH_HEIGHT", height);
        putInt(appId + "SPLASH_TIME_STORE", splashTime);
    }

    public String getSplashImagePath() {
        return getString(appId + "SPLASH_STORE", "");
    }

    public int getSplashTime() {
        return getInt(appId + "SPLASH_TIME_STORE", 4);
    }

    public int getSplashWidth() {
        return getInt(appId + "SPLASH_WIDTH", 0);
    }

    public int getSplashHeight() {
        return getInt(appId + "SPLASH_HEIGHT", 0);
    }

    public void setSplashLink(String splashLink) {
        // The link is kept apart from saveSplashConfig, so saving a new image leaves the old link
        // in place until this is called.
        putString(appId + "SPLASH_LINK", splashLink);
    }

    public String getSplashLink() {
        return getString(appId + "SPLASH_LINK", "");
    }

    public void setAppClipsExist(boolean isExist) {
        putBoolean(appId + "AppClipsExist", isExist);
    }

    public String getLocalBuildParam(String buildid) {
        // The key is built only from buildid, with no appId prefix.
        return getString(buildid + "getLocalBuildParam", "");
    }

    public void removeLocalBuildParam(String buildid) {
        remove(buildid + "getLocalBuildParam");
    }

    public void markUsed() {
        // Stored as the string "true", not as a boolean, so it must be read through isUsed and not
        // through getBoolean.
        putString(appId + "IsUsed", "true");
    }

    public boolean isUsed() {
        // The default "false" makes a never-marked app report false. The comparison ignores case,
        // so "TRUE" also counts.
        String temp = getString(appId + "IsUsed", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }

        return false;
    }

    public void setVip(boolean isVip) {
        // Turning VIP off also blanks vipName. Turning it on leaves any stored name as it is.
        putBoolean(appId + "IsVip", isVip);

        if (!isVip) {
            putString(appId + "vipName", "");
        }
    }

    public boolean isVip() {
        return getBoolean(appId + "IsVip", false);
    }

    public void setLastUpdateTime(String tag, String time){
        // The key joins appId, tag and a suffix. For example, appId "7" and tag "feed" give
        // "7feedLastUpdateTime", so each tag keeps its own time. The caller supplies the default
        // on read.
        putString(appId + tag + "LastUpdateTime",time);
    }

    public String getLastUpdateTime(String tag, String defaulTime){
        return getString(appId + tag + "LastUpdateTime",defaulTime);
    }

    public long getTodayActivityCycle(){
        return getLong(appId + "TODAY_ACTIVITY_CYCLE", 0);
    }

    public void setTodayActivityCycle(long todayActivityCycle){
        putLong(appId + "TODAY_ACTIVITY_CYCLE", todayActivityCycle);
    }

    public String getTodayTimeNotifications(){
        return getString(appId + "TODAY_TIME_NOTIFICATIONS", "");
    }

    public void setAutoShareLike(boolean auto) {
        putBoolean(appId + "AutoShareLike", auto);
    }

    public void saveDeviceId(Context context, String deviceId) {
        // Goes to the PreferenceFactory instance for the given context under a plain "DeviceId"
        // key, not to this store. Only getDeviceId below reads it back.
        PreferenceFactory.getInstance(context).putString("DeviceId", deviceId);
    }

    public String getDeviceId(Context context, String defaultDeviceId) {
        return PreferenceFactory.getInstance(context).getString("DeviceId", defaultDeviceId);
    }

    public boolean isAutoShareLike(boolean defaultAuto) {
        return getBoolean(appId + "AutoShareLike", defaultAuto);
    }

    public void setArticleFontSize(String fontSize) {
        putString(appId + "ArticleFontSize", fontSize);
    }

    public String getArticleFontSize() {
        // Font size, read mode and brightness are kept as strings with string defaults "100", "1"
        // and "50". Callers parse them.
        return getString(appId + "ArticleFontSize", "100");
    }

    public void setReadMode(String readMode) {
        putString(appId + "ReadMode", readMode);
    }

    public String getReadMode() {
        return getString(appId + "ReadMode", "1");
    }

    public void setGetMoreByWifi(boolean autoGet) {
        putBoolean(appId + "GetMoreByWifi", autoGet);
    }

    public boolean isGetMoreByWifi() {
        return getBoolean(appId + "GetMoreByWifi", true);
    }

    public String getScreenBrightness() {
        return getString(appId + "ScreenBrightness", "50");
    }

    public void setScreenBrightness(String screenBrightness) {
        putString(appId + "ScreenBrightness", screenBrightness);
    }

    public String getUserInfo() {
        // Only read and cleared here. clearBindUserInfo returns whatever the inherited remove
        // reports.
        return getString(appId + "BindUserInfo", "");
    }

    public void setBindUserContact(String contact, String type) {
        // The type is appended to the key, so each contact type keeps its own entry.
        putString(appId + "BindUserContact" + type, contact);
    }

    public String getBindUserContact(String type) {
        return getString(appId + "BindUserContact" + type, "");
    }

    public boolean clearBindUserInfo() {
        return remove(appId + "BindUserInfo");
    }

    public long getLastActiveTime() {
        return getLong(appId + "LastActiveTime", 0L);
    }

    public void setLastActiveTime(long time) {
        putLong(appId + "LastActiveTime", time);
    }

    public void setLastXiaomiCidCommitTime(long time) {
        // These commit times are only written in this class. No getter reads them.
        putLong(appId + "LAST_XIAOMI_CID_COMMIT_TIME", time);
    }

    public void setLastHuaweiCidCommitTime(long time) {
        putLong(appId + "LAST_HUAWEI_CID_COMMIT_TIME", time);
    }

    public String getLastCid() {
        return getString(appId + "LAST_CID", "");
    }

    public String getLastBaiduCid() {
        return getString(appId + "LAST_BAIDU_CID", "");
    }

    public String getLastXiaomiCid() {
        return getString(appId + "LAST_XIAOMI_CID", "");
    }

    public void setLastXiaomiCid(String cid) {
        // Content is stored. Anything StringUtils.hasContent rejects removes the key instead, so
        // the getter falls back to "".
        if (StringUtils.hasContent(cid)) {
            putString(appId + "LAST_XIAOMI_CID", cid);
        } else {
            removeKey(appId + "LAST_XIAOMI_CID");
        }
    }

    public String getLastUmengToken() {
        return getString(appId + "LAST_UMENG_TOKEN", "");
    }

    public String getLastHuaweiCid() {
        return getString(appId + "LAST_HUAWEI_CID", "");
    }

    public void setLastHuaweiCid(String cid) {
        if (StringUtils.hasContent(cid)) {
            putString(appId + "LAST_HUAWEI_CID", cid);
        } else {
            removeKey(appId + "LAST_HUAWEI_CID");
        }
    }

    public int getScoreDayMax() {
        // The defaults are 100 for the score cap and 75 for the experience cap while nothing is
        // stored.
        return getInt(appId + "SCORE_DAY_MAX", 100);
    }

    public void setScoreDayMax(int dayMax) {
        putInt(appId + "SCORE_DAY_MAX", dayMax);
    }

    public int getExprDayMax() {
        return getInt(appId + "EXPR_DAY_MAX", 75);
    }

    public void setExprDayMax(int dayMax) {
        putInt(appId + "EXPR_DAY_MAX", dayMax);
    }

    public int getTodayActiveTimes() {
        return getInt(appId + "TodayActiveTimes", 0);
    }

    public void setTodayActiveTimes(int todayActiveTimes) {
        putInt(appId + "TodayActiveTimes", todayActiveTimes);
    }

    public long getTodaySignTime() {
        return getLong(appId + "TODAY_SIGN_TIME", 0L);
    }

    public void setTodaySignTime(long time) {
        putLong(appId + "TODAY_SIGN_TIME", time);
    }

    public String getPostTargets(String appId) {
        // The appId parameter hides the field. getPostTargets("9") reads "9_PostTargets" whatever
        // this instance's appId is.
        return getString(appId + "_PostTargets", "");
    }

    public void setPostTargets(String appId, String targetSetting) {
        putString(appId + "_PostTargets", targetSetting);
    }

    public int getIsCity() {
        // -1 is the never-set default here and for the home banner, so it stays apart from a
        // stored 0.
        return getInt(appId + "_ISCITY", -1);
    }

    public void setIsCity(int isCity) {
        putInt(appId + "_ISCITY", isCity);
    }

    public int getOneCity() {
        return getInt(appId + "_ONECITY", 0);
    }

    public void setOneCity(int isOneCity) {
        putInt(appId + "_ONECITY", isOneCity);
    }

    public int getFeedAbtest() {
        return getInt(appId + "_FEEDABTEST", 0);
    }

    public void setFeedAbtest(int feedAbtest) {
        putInt(appId + "_FEEDABTEST", feedAbtest);
    }

    public String getSearchTip() {
        return getString(appId + "_SEARCHTIP", "");
    }

    public void setSearchTip(String searchTip) {
        putString(appId + "_SEARCHTIP", searchTip);
    }

    public int getHomeBanner() {
        return getInt(appId + "_ISHOMEBANNER", -1);
    }

    public void setHomeBanner(int isHomeBanner) {
        putInt(appId + "_ISHOMEBANNER", isHomeBanner);
    }

    public boolean removeAppCount(String appId) {
        // Like the other methods taking appId, this builds its key from the parameter, not from
        // the field.
        return remove(appId + "_APPCOUNT");
    }

    public boolean removeModifiedClips(String appId) {
        return remove(appId + "_MODIFIED_CLIPS");
    }

    public String getAppCount(String appId) {
        return getString(appId + "_APPCOUNT", "");
    }

    public String getModifiedClips(String appId) {
        return getString(appId + "_MODIFIED_CLIPS", "");
    }

    public boolean isUserLevelUp(String appId) {
        // The parameter appId forms the key, so the flag belongs to the app the caller names.
        return getBoolean(appId + "_USER_LEVEL_UP", false);
    }

    public void setUserLevelUp(String appId, boolean show) {
        putBoolean(appId + "_USER_LEVEL_UP", show);
    }

    public void setUserDesc(String appId, String status) {
        // The key has no separator, so the appId parameter is joined straight to "USER_DESC".
        putString(appId + "USER_DESC", status);
    }

    public String getUserDesc(String appId) {
        return getString(appId + "USER_DESC", "");
    }

    public void setUserToken(String token) {
        // Token, app key and salt are kept as separate string entries under this instance's appId.
        // Each defaults to "".
        putString(appId + "USER_TOKEN", token);
    }

    public String getUserToken() {
        return getString(appId + "USER_TOKEN", "");
    }

    public void setUserAppKey(String key) {
        putString(appId + "USER_APP_KEY", key);
    }

    public String getUserAppKey() {
        return getString(appId + "USER_APP_KEY", "");
    }

    public void setUserSalt(String salt) {
        putString(appId + "USER_SALT", salt);
    }

    public String getUserSalt() {
        return getString(appId + "USER_SALT", "");
    }

    public void setLastPublishClip(String clipId, String json) {
        // Keyed by appId plus clipId, so each clip keeps one last-published JSON string. The tag
        // variant below uses a separate key.
        putString(appId + clipId + "LAST_PUBLISH_CLIP", json);
    }

    public String getLastPublishClip(String clipId) {
        return getString(appId + clipId + "LAST_PUBLISH_CLIP", "");
    }

    public void setLastPublishClipTag(String clipId, String json) {
        putString(appId + clipId + "LAST_PUBLISH_CLIP_TAG", json);
    }

    public String getLastPublishClipTag(String clipId) {
        return getString(appId + clipId + "LAST_PUBLISH_CLIP_TAG", "");
    }

    public boolean isNoticeSetting(String key, String type){
        // The key is caller key, "NOTICE_SETTING" and type, with no appId. An unset switch reads
        // as on, because the default is true.
        return getBoolean(key + "NOTICE_SETTING" + type, true);
    }

    public String getNoticeSetting(String key, String type){
        // Reads the same key as the boolean getters, but as a string through get, so it returns ""
        // when unset. It pairs with setNoticeSettingText.
        return get(key + "NOTICE_SETTING" + type);
    }

    public boolean isNoticeSettingOrDefault(String key, String type, Boolean def){
        // Same key as isNoticeSetting, but the caller picks the default instead of true.
        return getBoolean(key + "NOTICE_SETTING" + type, def);
    }

    public boolean isJiaoyouGuideEnabled() {
        // The dating-guide keys carry no appId, so they are shared across apps in this store.
        return getBoolean("JIAOYOU_GUIDE_SETTING", true);
    }

    public void incrementJiaoyouGuideCount() {
        // Reads the count, adds one and writes it back. The first call stores 1.
        int count = getInt("JIAOYOU_GUIDE_COUNT", 0);
        putInt("JIAOYOU_GUIDE_COUNT", ++count);
    }

    public int getJiaoyouGuideCount() {
        return getInt("JIAOYOU_GUIDE_COUNT", 0);
    }

    public void setJiaoyouSuperLike() {
        putBoolean("JIAOYOU_SUPER_LIKE", true);
    }

    public boolean isJiaoyouSuperLike() {
        return  getBoolean("JIAOYOU_SUPER_LIKE", false);
    }

    public void setJiaoyouSuperClick(String key, long time) {
        // The caller's key is the only scope. Reads default to 0 when no click time is stored.
        putLong(key + "JIAOYOU_SUPER_CLICK", time);
    }

    public long getJiaoyouSuperClick(String key) {
        return getLong(key + "JIAOYOU_SUPER_CLICK", 0L);
    }

    public boolean isJiaoyouFirstLike(String key) {
        return  getBoolean(key + "JIAOYOU_FIRST_LIKE", false);
    }

    public void setJiaoyouFirstLike(String key) {
        putBoolean(key + "JIAOYOU_FIRST_LIKE", true);
    }

    public void setJiaoyouGuideSetting(boolean enable){
        putBoolean("JIAOYOU_GUIDE_SETTING", enable);
    }

    public void setNoticeSetting(String key, String type, boolean toggle){
        putBoolean(key + "NOTICE_SETTING" + type, toggle);
    }

    public void setNoticeSettingText(String key, String type, String text){
        putString(key + "NOTICE_SETTING" + type, text);
    }

    public String getUserId() {
        // The default is null rather than "", here and for the phone, so callers must handle null.
        // The QQ getters treat a uid without content as absent.
        return getString("USER_ID", null);
    }

    public void setUserId(String uid) {
        putString("USER_ID", uid);
    }

    public void setPhone(String phone) {
        putString("PHONE", phone);
    }

    public String getPhone() {
        return getString("PHONE", null);
    }

    public void setAvatarId(String avatarId) {
        putString("AVATAR_ID", avatarId);
    }

    public void setLastChattingTime(long time) {
        putLong("LAST_CHATTING_TIME", time);
    }

    public long getLastChattingTime() {
        // The default is 1, not 0, when no chat time was ever stored.
        return getLong("LAST_CHATTING_TIME", 1);
    }

    public void setQqOpenId(String openId) {
        // The key ends with the user id at the time of the call. setUserId must therefore come
        // first, or the QQ getters will look under a different key. Values saved for an earlier
        // user stay under that user's key.
        putString("QQ_KEY_OPEN_ID_" + getUserId(), openId);
    }

    public void setQqAccessToken(String accessToken) {
        putString("QQ_KEY_ACCESS_TOKEN_" + getUserId(), accessToken);
    }

    public String getQqOpenId() {
        // With no usable user id, this returns "" without reading the store. The same check guards
        // the access-token getter.
        String uid = getUserId();
        if (StringUtils.hasContent(uid)) {
            return getString("QQ_KEY_OPEN_ID_" + uid, "");
        }
        return "";
    }

    public String getQqAccessToken() {
        String uid = getUserId();
        if (StringUtils.hasContent(uid)) {
            return getString("QQ_KEY_ACCESS_TOKEN_" + uid, "");
        }
        return "";
    }

    public String get(String s){
        // Raw access with no key prefix. get defaults to "". Most of the host setters below write
        // through set.
        return getString(s, "");
    }
    
    public void set(String key, String value){
        putString(key, value);
    }

    public String getHost() {
        // Resolves in order: the stored HOST entry, then the app's mainServer string resource,
        // then ApiUrls.host, then the literal. Each step runs only if the one before was empty.
        String host = getString("HOST", "");
        if (TextUtils.isEmpty(host)) {
            // The resource is read through the application singleton, not through a Context passed
            // in.
            host = ZhiyueApplication.getInstance().getString(R.string.mainServer);
        }
        if (TextUtils.isEmpty(host)) {
            host = ApiUrls.host;
        }
        // The final literal means the result is never empty.
        return TextUtils.isEmpty(host) ? "app.default-host.example" : host;
    }

    public String getBackupHost() {
        // Same fallback order as getHost, but it uses the backupServer resource and
        // ApiUrls.appApiHost.
        String backupHost = getString("BACKUP_HOST", "");
        if (TextUtils.isEmpty(backupHost)) {
            backupHost = ZhiyueApplication.getInstance().getString(R.string.backupServer);
        }
        if (TextUtils.isEmpty(backupHost)) {
            backupHost = ApiUrls.appApiHost;
        }
        return TextUtils.isEmpty(backupHost) ? "app.default-host.example" : backupHost;
    }

    public void setBackupHost(String host) {
        set("BACKUP_HOST", host);
    }

    public void setHost(String host) {
        set("HOST", host);
    }

    public String getImageHost() {
        // No resource fallback here. A missing entry simply yields the ApiUrls.qnHost default, and
        // the plugin and host-query getters work the same way with their own ApiUrls fields.
        return getString("IMAGE_HOST", ApiUrls.qnHost);
    }

    public void setImageHost(String host) {
        set("IMAGE_HOST", host);
    }

    public String getPluginsHost() {
        return getString("PLUGINS_HOST", ApiUrls.tzHost);
    }

    public void setPluginsHost(String host) {
        set("PLUGINS_HOST", host);
    }

    public String getSquareAdId() {
        // The default is null, not "", when no ad id has been stored.
        return getString("SQUARE_AD_ID", null);
    }

    public void setSquareAdId(String squareAdId) {
        set("SQUARE_AD_ID", squareAdId);
    }

    public String getHostQueryUrl() {
        return getString("HOST_QUERY_URL", ApiUrls.hostsUrl);
    }

    public void setHostQueryUrl(String host) {
        set("HOST_QUERY_URL", host);
    }

    public void setOrderUserData(String orderId, String data) {
        // Stored as a raw string, which getOrderUserDataMap expects to be a JSON object.
        putString(orderId + "ORDER_USER_DATA", data);
    }

    public String getOrderUserData(String orderId) {
        return getString(orderId + "ORDER_USER_DATA", "");
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getOrderUserDataMap(String orderId) {
        // The empty map is kept if parsing throws, so callers get an empty map rather than an
        // exception.
        Map<String, String> map = new HashMap<String, String>();
        try {
            // JsonParser returns a raw Map. The unchecked suppression above covers treating it as
            // String to String.
            map = JsonParser.parseObject(getString(orderId + "ORDER_USER_DATA", ""), Map.class);
        } catch (Exception ignored) {
        }
        return map;
    }

    /**
     * The parameter is named appId but is written to the global SUB_APPID key. The field is not
     * touched.
     */
    public void setSubAppId(String appId) {
        set("SUB_APPID", appId);
    }

    public String getSelectedRegion() {
        return getString("SELECTED_REGION", "");
    }

    public void setSelectedRegion(String region) {
        set("SELECTED_REGION", region);
    }

    public long getLastSms(String phone) {
        // Keyed by phone number alone. It reads 0 when no SMS time is stored for that phone.
        return getLong(phone + "LAST_SMS", 0L);
    }

    public void setLastSms(String phone, long time) {
        putLong(phone + "LAST_SMS", time);
    }

    public void setScoreForPhone(String uid) {
        // Each score flag is keyed by appId plus uid and stored as the string "true". Nothing in
        // this class writes it back to false, so it stays set once set.
        putString(appId + uid + "SCORE_FOR_PHONE", "true");
    }

    public boolean isScoreForPhone(String uid) {
        // Like isUsed, this compares the string without regard to case and treats a missing value
        // as false.
        String temp = getString(appId + uid + "SCORE_FOR_PHONE", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public void setScoreForProfile(String uid) {
        putString(appId + uid + "SCORE_FOR_PROFILE", "true");
    }

    public boolean isScoreForProfile(String uid) {
        String temp = getString(appId + uid + "SCORE_FOR_PROFILE", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public void setScoreForPost(String uid) {
        putString(appId + uid + "SCORE_FOR_POST", "true");
    }

    public boolean isScoreForPost(String uid) {
        String temp = getString(appId + uid + "SCORE_FOR_POST", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public void setFirstLocationShow() {
        // This can only set the flag to true. The getter defaults to false.
        putBoolean(appId + "FIRST_LOCATION_SHOW", true);
    }

    public boolean isFirstLocationShow() {
        return getBoolean(appId + "FIRST_LOCATION_SHOW", false);
    }

    public void setScoreForShareArticle(String uid) {
        putString(appId + uid + "SCORE_FOR_SHARE_ARTICLE", "true");
    }

    public boolean isScoreForShareArticle(String uid) {
        String temp = getString(appId + uid + "SCORE_FOR_SHARE_ARTICLE", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public void setScoreForShareApp(String uid) {
        putString(appId + uid + "SCORE_FOR_SHARE_APP", "true");
    }

    public boolean isScoreForShareApp(String uid) {
        String temp = getString(appId + uid + "SCORE_FOR_SHARE_APP", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public void setScoreForShareCoupon(String uid) {
        putString(appId + uid + "SCORE_FOR_SHARE_COUPON", "true");
    }

    public boolean isScoreForShareCoupon(String uid) {
        String temp = getString(appId + uid + "SCORE_FOR_SHARE_COUPON", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public void setScoreForShareShop(String uid) {
        putString(appId + uid + "SCORE_FOR_SHARE_SHOP", "true");
    }

    public boolean isScoreForShareShop(String uid) {
        String temp = getString(appId + uid + "SCORE_FOR_SHARE_SHOP", "false");
        if (temp.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }

    public long getLastVipCenterLoadUserTime(String uid) {
        // Keyed by uid alone with no appId, unlike most per-user keys in this class.
        return getLong(uid + "LAST_VIP_CENTER_LOAD_USER_TIME", 0);
    }

    public void setLastVipCenterLoadUserTime(String uid, long time) {
        putLong(uid + "LAST_VIP_CENTER_LOAD_USER_TIME", time);
    }

    public void setObtainLocation(String uid, boolean isObtain) {
        putBoolean(appId + uid + "OBTAIN_LOCATION", isObtain);
    }

    public boolean isObtainLocation(String uid) {
        // Both location getters default to true, so they read as on until false is stored.
        return getBoolean(appId + uid + "OBTAIN_LOCATION", true);
    }

    public void setIsLocation(String uid, boolean isObtain) {
        putBoolean(appId + uid + "IS_LOCATION", isObtain);
    }

    public boolean isLocationEnabled(String uid) {
        return getBoolean(appId + uid + "IS_LOCATION", true);
    }

    public String getLastBuyerPhone(String uid) {
        // This key also has no appId. Its setter writes through set.
        return getString(uid + "LAST_BUYER_PHONE", "");
    }

    public void setLastBuyerPhone(String uid, String phone) {
        set(uid + "LAST_BUYER_PHONE", phone);
    }

    public void setShowNoticeProduct(String uid, boolean isShow) {
        putBoolean(appId + uid + "SHOW_NOTICE_PRODUCT", isShow);
    }

    public void setLogDebug(boolean logDebug) {
        putBoolean("LOG_DEBUG", logDebug);
    }

    public boolean isLogDebug() {
        return getBoolean("LOG_DEBUG", false);
    }

    public boolean isShowNoticeProduct(String uid) {
        return getBoolean(appId + uid + "SHOW_NOTICE_PRODUCT", false);
    }

    public boolean isAppFlag(String uid, String k){
        // A generic flag keyed by appId, uid and k, for example "3", "u1" and "X" give "3u1X".
        // Passing k "GRAB_ALERT_STATE" reads the same entry as isGrabAlertState.
        return getBoolean(appId + uid + k, false);
    }

    public void setAppFlag(String uid, String k, boolean value) {
        putBoolean(appId + uid + k, value);
    }

    public boolean isGrabAlertState(String uid) {
        return getBoolean(appId + uid + "GRAB_ALERT_STATE", false);
    }

    public void setGrabAlertState(String uid, boolean isShow) {
        putBoolean(appId + uid + "GRAB_ALERT_STATE", isShow);
    }

    public boolean isServiceProductAddrAlertOpenGps(String uid) {
        // Defaults to true. The only writer here stores false, so the alert can be switched off
        // but not back on through this class.
        return getBoolean(appId + uid + "SERVICE_PRODUCT_ADDR_ALERT_OPEN_GPS", true);
    }

    public void setServiceProductAddrAlertOpenGpsClosed(String uid) {
        putBoolean(appId + uid + "SERVICE_PRODUCT_ADDR_ALERT_OPEN_GPS", false);
    }

    public void setShareToGrab(String uid, String type, boolean shared) {
        // The type comes before the uid in this key. In the closed-grab-dialog key the uid comes
        // first, so the two orderings are not interchangeable.
        putBoolean(appId + type + uid + "SHARE_TO_GRAB", shared);
    }

    public void setSharedGrab(String uid, boolean shared) {
        putBoolean(appId + uid + "SHARED_GRAB", shared);
    }

    public int getClosedGrabDialog(String uid, String type) {
        // A count per uid and type, 0 when unset.
        return getInt(appId + uid + type + "CLOSED_GRAB_DIALOG", 0);
    }

    public void setClosedGrabDialog(String uid, String type, int count) {
        putInt(appId + uid + type + "CLOSED_GRAB_DIALOG", count);
    }

    public int getTopicPostShareType(String uid) {
        // The double underscore is part of the key, and the setter below uses the same key.
        return getInt(appId + uid + "TOPIC_USER__POST_SHARE_TYPE", 0);
    }

    public void setTopicPostShareType(String uid, int shareType) {
        putInt(appId + uid + "TOPIC_USER__POST_SHARE_TYPE", shareType);
    }

    public long getViewMeLast(String uid) {
        // These view and tip times are keyed by uid with no appId, and read as 0 when unset.
        return getLong(uid + "_VIEW_ME_LAST", 0L);
    }

    public void setViewMeLast(String uid, long time) {
        putLong(uid + "_VIEW_ME_LAST", time);
    }

    public void setTopicTips(String uid, long time) {
        putLong(uid + "_TOPIC_TIPS", time);
    }


    public long getViewNewFriendsLast(String uid) {
        return getLong(uid + "_VIEW_NEW_FRIENDS_LAST", 0L);
    }

    public void setViewNewFriendsLast(String uid, long time) {
        putLong(uid + "_VIEW_NEW_FRIENDS_LAST", time);
    }

    public void setLinkUrlCopy(String url) {
        putString(appId + "_LINK_URL_COPY", url);
    }

    public String getLinkUrlCopy(){
        // The default is null, as it is for getSelectAppId.
        return getString(appId + "_LINK_URL_COPY", null);
    }

    public void setRedPacketNotice(String uid, int val) {
    	// Parts are joined with underscores, for example "3_u1_SHOW_RED_PACKET_NOTICE".
    	putInt(appId + "_" + uid + "_SHOW_RED_PACKET_NOTICE", val);
    }
    
    public int getRedPacketNotice(String uid) {
    	return getInt(appId + "_" + uid + "_SHOW_RED_PACKET_NOTICE", 0);
    }

    public void setSelectAppId(String selectAppId){
        putString(appId + "_SELECT_APP_ID", selectAppId);
    }

    public long getFirstArticleViewShareTime() {
        // Both article share times use global keys and read 0 when never set.
        return getLong("FIRST_ARTICLE_VIEW_SHARE_TIME", 0);
    }

    public void setFirstArticleViewShareTime(long time) {
        putLong("FIRST_ARTICLE_VIEW_SHARE_TIME", time);
    }

    public long getLastArticleViewShareTime() {
        return getLong("LAST_ARTICLE_VIEW_SHARE_TIME", 0);
    }

    public void setLastArticleViewShareTime(long time) {
        putLong("LAST_ARTICLE_VIEW_SHARE_TIME", time);
    }

    public String getSelectAppId(){
        return getString(appId + "_SELECT_APP_ID", null);
    }

    public void recordLoginPassWrong(String uid){
        // Counts one wrong password. The stored count is read first, which is 0 unless it is from
        // today, so the count starts again each day. For example, "<today>-2" becomes "<today>-3".
        String todayDateKey = getTodayDateKey();
        int loginPassWrongNum = getLoginPassWrongNum(uid) + 1;
        putString("LOGIN_PASS_WRONG_NUM-" + uid, todayDateKey + "-" + loginPassWrongNum);
    }

    public int getLoginPassWrongNum(String uid) {
        // The value has the form "<dateKey>-<count>". The date key has no dash, so splitting on
        // "-" leaves the count in the second piece.
        String loginPassWrongNum = getString("LOGIN_PASS_WRONG_NUM-" + uid, "");
        // A missing value, one without a dash, or one from another day all count as 0.
        if(!TextUtils.isEmpty(loginPassWrongNum) && loginPassWrongNum.contains("-") && loginPassWrongNum.contains(getTodayDateKey())) {
            String[] split = loginPassWrongNum.split("-");
            if(split.length < 2){
                return 0;
            }
            return Integer.parseInt(split[1]);
        }
        return 0;
    }

    public void resetLoginPassWrongNum(String uid){
        String todayDateKey = getTodayDateKey();
        // Writes today's key with a count of 0, so later reads return 0 until recordLoginPassWrong
        // runs again.
        putString("LOGIN_PASS_WRONG_NUM-" + uid, todayDateKey + "-0");
    }

    public String getTodayDateKey(){
        Calendar c = Calendar.getInstance();
        // The leading "" makes the three ints join as text instead of adding up. Calendar.MONTH
        // starts at 0, hence the +1. With no zero padding, month 1, day 5 gives the tail "15".
        String sb = "" + c.get(Calendar.YEAR) + (c.get(Calendar.MONTH) + 1) + c.get(Calendar.DATE);
        return sb;
    }

    public void setCloseJobHelperTip(String uid) {
        // The "HLPER" spelling is part of the stored key. It must match between the setter and the
        // getter, which it does here.
        putBoolean("CLOSE_JOB_HLPER_TIP-" + uid, true);
    }

    public boolean isCloseJobHelperTip(String uid) {
        return getBoolean("CLOSE_JOB_HLPER_TIP-" + uid, false);
    }

    public void setClosePincheHelperTip(String uid) {
        putBoolean("CLOSE_PINCHE_HLPER_TIP-" + uid, true);
    }

    public boolean isClosePincheHelperTip(String uid) {
        return getBoolean("CLOSE_PINCHE_HLPER_TIP-" + uid, false);
    }

    public void setSelfStartingWarned() {
        // The "stting" spelling is part of these keys. All three self-starting entries are global,
        // with no appId.
        putBoolean("self_starting_stting_warned", true);
    }

    public boolean isSelfStartingWarned() {
        return getBoolean("self_starting_stting_warned", false);
    }

    public void setSelfStartingWarnShowNum(int num) {
        putInt("self_starting_stting_warn_shownum", num);
    }

    public int getSelfStartingWarnShowNum() {
        return getInt("self_starting_stting_warn_shownum", 0);
    }

    public void setSelfStartingWarnLastTime(long time) {
        putLong("self_starting_stting_warn_lastTime", time);
    }

    public long getSelfStartingWarnLastTime() {
        return getLong("self_starting_stting_warn_lastTime", 0L);
    }

    public void setTicketCreateGuideShowed() {
        putBoolean("ticket_create_guide_showed", true);
    }

    public boolean isTicketCreateGuideShowed() {
        return getBoolean("ticket_create_guide_showed", false);
    }

    public void setOppoToken(String token){
        // The OPPO token uses a global key and defaults to "".
        putString("OPPO_Token", token);
    }

    public String getOppoToken(){
        return getString("OPPO_Token", "");
    }

    public void setRedPacketAlertClicked() {
        putBoolean("notification_switch_redPacket_alert_clicked", true);
    }

    public boolean isRedPacketAlertClicked() {
        return getBoolean("notification_switch_redPacket_alert_clicked", false);
    }

    public boolean isRedPacketGrant(){
        // Only read here. No method in this class writes the grant key.
        return getBoolean("notification_switch_redPacket_grant", false);
    }

    public void setCorporateHomeUpgradeClosed() {
        // Both corporate-home flags are keyed by appId and can only be set to true.
        putBoolean(appId + "profile_corporate_home_upgrade_closed", true);
    }

    public boolean isCorporateHomeUpgradeClosed() {
        return getBoolean(appId + "profile_corporate_home_upgrade_closed", false);
    }

    public void setCorporateHomeUpgradeDialogShow() {
        putBoolean(appId + "profile_corporate_home_upgrade_dialog_show", true);
    }

    public boolean isCorporateHomeUpgradeDialogShow() {
        return getBoolean(appId + "profile_corporate_home_upgrade_dialog_show", false);
    }

    public void setMatchApp(String matchApp) {
        putString("matchApp", matchApp);
    }

    public String getMatchApp() {
        return getString("matchApp", "");
    }

    public void setOpenHomeMyTicketTip(String uid) {
        putBoolean("Open_Home_My_Ticket_Tip-" + uid, true);
    }

    public boolean isOpenHomeMyTicketTip(String uid) {
        return getBoolean("Open_Home_My_Ticket_Tip-" + uid, false);
    }

    public void setVivoOsVersion(String vivoOsVersion) {
        // The trailing dash is part of the key, and the getter uses the same key.
        putString("android_Vivo_os_Version-", vivoOsVersion);
    }

    public String getVivoOsVersion() {
        return getString("android_Vivo_os_Version-", "");
    }

    public String getPrivacyPolicyMd5() {
        // The checksum is kept as a plain string and reads "" until one is stored.
        return getString("privacy_policy_md5", "");
    }

    public void setPrivacyPolicyMd5(String privacyPolicyMd5) {
        putString("privacy_policy_md5", privacyPolicyMd5);
    }

    public void setLockDevices(String lockDevices) {
        putString("android_lock_devices", lockDevices);
    }

    public String getLockDevices() {
        return getString("android_lock_devices", "");
    }

    public void setZhipinCreationResumeDialog(){
        putBoolean("Zhipin_Creation_Resume_Dialog", true);
    }

    public boolean isZhipinCreationResumeDialog(){
        return getBoolean("Zhipin_Creation_Resume_Dialog", false);
    }

    public void setHomePageShanYanDialogOpened() {
        putBoolean("Home_page_ShanYan_Dialog_Opened", true);
    }

    public boolean isHomePageShanYanDialogOpened() {
        return getBoolean("Home_page_ShanYan_Dialog_Opened", false);
    }

    public void setArticleCommentAddOriginalDialog(){
        putBoolean("Article_Comment_Add_The_Original_Dialog",true);
    }

    public boolean isArticleCommentAddOriginalDialog(){
        return getBoolean("Article_Comment_Add_The_Original_Dialog", false);
    }

    public void setZhipinMyRemindCloseClicked() {
        putBoolean("zhipin_my_remind_close_clicked", true);
    }

    public boolean isZhipinMyRemindCloseClicked() {
        return getBoolean("zhipin_my_remind_close_clicked", false);
    }

    public void setSelectCityAppIdHistory(String selectCityAppIdHistory) {
        // The history is one opaque string. Its format is up to the callers.
        putString("select_city_appid_history", selectCityAppIdHistory);
    }

    public String getSelectCityAppIdHistory() {
        return getString("select_city_appid_history", "");
    }

    public void setToHuaweiPushDeleteToken() {
        putBoolean("to_huawei_push_delete_token", true);
    }

    public boolean isToHuaweiPushDeleteToken() {
        return getBoolean("to_huawei_push_delete_token", false);
    }

    public long getSplashLastRequestPermissionTime() {
        return getLong("splash_last_request_permission_time", 0);
    }

    public void setSplashLastRequestPermissionTime(long time) {
        putLong("splash_last_request_permission_time", time);
    }

    public void setPostServiceSelectRoleOpened(String uid) {
        // The uid is appended with no separator, for example "post_service_select_role_openedu1".
        putBoolean("post_service_select_role_opened" + uid, true);
    }

    public boolean isPostServiceSelectRoleOpened(String uid) {
        return getBoolean("post_service_select_role_opened" + uid, false);
    }

    public void setZhipinAlertDialogShowTime(String uid ,String appId, String time) {
        // The appId parameter hides the field and is placed at the end of the key, after the uid.
        putString(uid + "_zhipin_alert_dialog_show_time_" + appId, time);
    }

    public String getZhipinAlertDialogShowTime(String uid ,String appId) {
        return getString(uid + "_zhipin_alert_dialog_show_time_" + appId, "");
    }

    public void setDistrictCityMainAreaPopupOpened() {
        putBoolean("District_City_Main_Area_PopupWindow_Opened", true );
    }

    public boolean isDistrictCityMainAreaPopupOpened() {
        return getBoolean("District_City_Main_Area_PopupWindow_Opened",false);
    }

    public void setPostArticleActivityIdentifySelectItem(String appId, String selectId, String labelName) {
        // The key is the prefix, the appId parameter, "_" and selectId. The getter's selectItem
        // argument fills the same slot.
        putString("post_article_activity_identify_select_item_" + appId + "_" + selectId, labelName);
    }

    public String getPostArticleActivityIdentifySelectItem(String appId,String selectItem) {
        return getString("post_article_activity_identify_select_item_" + appId + "_" + selectItem, "");
    }

    public void setArticleDetailCacheLastClearTime(long time) {
        putLong("article_detail_cache_last_clear_time", time);
    }

    public long getArticleDetailCacheLastClearTime() {
        return getLong("article_detail_cache_last_clear_time", 0);
    }

    /**
     * When the notification pop-up was last shown, in epoch milliseconds; it shows at most once a day.
     */
    public long getShowPopTime() {
        // Stored per appId. 0, the default, means no pop-up time has been recorded.
        return getLong(appId + "show_pop_time", 0L);
    }

    public void setShowPopTime(long time) {
        putLong(appId + "show_pop_time", time);
    }

    public boolean isUpSwipeTipShown() {
        return getBoolean("up_swipe_tip_shown", false);
    }

    public void setUpSwipeTipShown() {
        putBoolean("up_swipe_tip_shown", true);
    }

    /** The About screen's debug switch. */
    public void setDebugMode(boolean debugMode) {
        putBoolean("DEBUG_MODE", debugMode);
    }

    /** The city app the user chose last (the app list opens it next time). */
    public void setLastAppId(String appId) {
        // The parameter hides the field, and the key is global, so switching apps overwrites one
        // shared entry.
        putString("LAST_APP_ID", appId);
    }

    /** The app the selector remembers ("appId_suffix"), "" to forget it. */
    public void setRememberedApp(String app) {
        putString("REMEMBERED_APP", app);
    }

    /** The jump a chosen app opens with, "" when it has none. */
    public void setJumpParam(String param) {
        putString("JUMP_PARAM", param);
    }

    /** Whether videos in the feeds start by themselves (on unless the user turned it off). */
    public boolean isVideoAutoPlay() {
        // Like the image and fullscreen flags below, this is keyed by appId and reads as on when
        // no value is stored.
        return getBoolean(appId + "_VIDEO_AUTO_PLAY", true);
    }

    /** Whether pictures are shown in the comments (on unless turned off). */
    public boolean isImageDisplayEnabled() {
        return getBoolean(appId + "ImageDisplay", true);
    }

    /** Whether web pages may open full screen (on unless turned off). */
    public boolean isFullscreenWebEnabled() {
        return getBoolean(appId + "_FULLSCREEN_WEB", true);
    }

    /** When the user's corporate page was last saved (0 to reload it). */
    public void setUpdateTime(String userId, long time) {
        // The key joins this instance's appId, the given userId and a suffix.
        putLong(appId + userId + "_CORPORATE_UPDATE_TIME", time);
    }

    /** The user's dating state time (0 once the dating card was closed). */
    public void setDatingState(String userId, long time) {
        putLong(appId + userId + "_DATING_STATE", time);
    }

    /** When the job page last reminded the user (ms, as a string). */
    public void setZhipinMyRemindDate(String date) {
        putString(appId + "_ZHIPIN_MY_REMIND_DATE", date);
    }

    /** The city the user's local services are in, null when none was chosen. */
    public String getCityId() {
        // Returns null, not "", when no city id is stored.
        return getString(appId + "_CITY_ID", null);
    }
}
