/*
 * Holds one splash-screen ad, with identifiers, media and click targets, tracking-URL text, a
 * display window and splash timing, and plain getters and setters for each field. fromJSON builds
 * an instance from a server ad object. It fills the media, click and monitor fields and applies
 * fixed timing defaults. toJSONObject turns the state back into flat JSON, and toString uses that
 * output. toHybridAdJSON nests the stored hybrid content beside a few identifying fields. Expiry
 * compares endTime with server-adjusted current time, and equality compares only aid.
 */
package com.wellatro.adsdk.data;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.TimeUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen ad configuration.
 */

@NBSInstrumented
public class SplashScreenConfig extends AdvertisementCard implements Serializable {

    public static String TAG = "SplashScreenConfig";
    /**
     * Fixed stream version for Serializable; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 22L;

    /**
     * Allowed values of displayType, defined as 1 and 2.
     */
    public static final int DISPLAY_TYPE_REALTIME = 1;
    public static final int DISPLAY_TYPE_PRELOAD = 2;

    /**
     * Template ids to compare against template, which fromJSON reads from templateid; only the ids
     * are defined here.
     */
    public static final int AD_TEMPLATE_SPLASH_GIF = 16;
    public static final int AD_TEMPLATE_SPLASH_VIDEO = 36;
    //富媒体开屏
    public static final int AD_TEMPLATE_SPLASH_FEEDS = 96;
    public static final int AD_TEMPLATE_SPLASH_SCREEN = 6;
    //全屏VR类型
    public static final int AD_TEMPLATE_SPLASH_VR = 76;
    public static final int AD_TEMPLATE_SPLASH_MULTI_VIDEO = 86;

    private String actionDescription;
    private String actionUrl;
    private String logoImage;
    private String source;
    /**
     * Defaults to 1 and is reached through getActionType and setActionType rather than a clickType
     * accessor; fromJSON reads it from ctype with the same default.
     */
    private int clickType = 1;
    /**
     * Public flag that toJSONObject writes as full_screen; it is separate from the private
     * fullScreen field, which the full constructor and setFullScreen handle.
     */
    public int isFullScreen = 0;
    public boolean isPushSplash = false;
    /**
     * Boxed, so it can be null; the no-arg constructor leaves it null and fromJSON never sets it.
     */
    private Long colId;
    /**
     * fromJSON fills this through optInt, so a missing or non-numeric adid gives 0; equals
     * compares only this value.
     */
    private long aid;
    private String eid;
    private String tid;
    private String adsFrom;
    private String ex;
    /**
     * Raw JSON array text of the click monitor URLs, kept beside the inherited clickMonitorUrls
     * array that fromJSON fills from the same key.
     */
    private String clickMonitorUrlsStr;
    private String viewMonitorUrlsStr;
    private String dspName;
    private String adMessage;
    private int template;
    private int externalApp;
    private int showShare;
    private int playSound;
    private int reportEvent;
    /**
     * Written as duration by toJSONObject; fromJSON does not set it.
     */
    private int adDuration;
    private String imageUrl;
    private String localImageFilePath;
    private int type;
    private String clickUrl;
    private String adChannelId;
    private String adChannelName;
    private String adChannelType;
    private String adChannelImage;
    private String docId;
    private String deeplinkUrl;
    /**
     * JSON object text; toHybridAdJSON parses it and returns null when it is empty or not a valid
     * object.
     */
    private String hybridContentString;
    private String title;

    //in milliseconds
    private long startTime;

    //in milliseconds, -1 means never expire
    private long endTime;

    //how many times this advertisement can be displayed in client.
    private int max;

    //previous displayed count
    private int displayCount;

    private int isValid;

    //该广告是否是全屏的
    private int fullScreen;

    //开屏界面等待时间，ms；开屏界面使用
    private int splashDuration;

    //开屏显示方式：1实时，2预加载
    private int displayType;

    //广告随机比例（0~1），开屏界面使用
    //开屏是否显示到用户取决于（0~1内随机的数) < displayProbability
    private double displayProbability;

    private String videoUrl;

    //下载后的本地路径
    private String videoLocalPath;

    private int noFlag;

    private int screenType;

    private String panoramaUrl;
    /**
     * 开屏信息是否自动缓存
     */
    private Boolean isCache;
    /**
     * fromJSON sets this to 3000 ms without reading the JSON.
     */
    private int imageDuration; //ms
    /**
     * Single-string forms of the play and progress-point monitor URLs; fromJSON leaves them null,
     * so only the full constructor or the setters fill them.
     */
    private String playMonitorUrlStr;
    private String firstMonitorUrlStr;
    private String midMonitorUrlStr;
    private String thirdMonitorUrlStr;
    private String finishMonitorUrlStr;
    private String s5MonitorUrlStr;
    private String s15MonitorUrlStr;
    private String s30MonitorUrlStr;
    private int progressBar;
    private String bgColor;


    /**
     * Leaves every field at its Java default except clickType (1), isFullScreen (0) and
     * isPushSplash (false), so endTime starts at 0 rather than the never-expire value -1.
     */
    public SplashScreenConfig() {

    }

    public SplashScreenConfig(Long colId) {
        this.colId = colId;
    }

    /**
     * Copies each argument into the same-named field; isFullScreen, isPushSplash,
     * actionDescription, actionUrl, logoImage and source are not among the arguments and keep
     * their defaults.
     */
    public SplashScreenConfig(Long colId, long aid, String eid, String tid, String adsFrom, String ex,
                              String clickMonitorUrlsStr, String viewMonitorUrlsStr, String dspName, String adMessage,
                              int template, int externalApp, int showShare, int playSound, int reportEvent, int adDuration,
                              String imageUrl, String localImageFilePath, int type, String clickUrl, String adChannelId,
                              String adChannelName, String adChannelType, String adChannelImage, String docId,
                              String deeplinkUrl, String hybridContentString, String title, int clickType, long startTime,
                              long endTime, int max, int displayCount, int isValid, int fullScreen, int splashDuration,
                              int displayType, double displayProbability, String videoUrl, String videoLocalPath,
                              int noFlag, int screenType, String panoramaUrl, Boolean isCache, int imageDuration, String playMonitorUrlStr,
                              String firstMonitorUrlStr, String midMonitorUrlStr, String thirdMonitorUrlStr,
                              String finishMonitorUrlStr, String s5MonitorUrlStr, String s15MonitorUrlStr,
                              String s30MonitorUrlStr, int progressBar, String bgColor) {
        this.colId = colId;
        this.aid = aid;
        this.eid = eid;
        this.tid = tid;
        this.adsFrom = adsFrom;
        this.ex = ex;
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
        this.dspName = dspName;
        this.adMessage = adMessage;
        this.template = template;
        this.externalApp = externalApp;
        this.showShare = showShare;
        this.playSound = playSound;
        this.reportEvent = reportEvent;
        this.adDuration = adDuration;
        this.imageUrl = imageUrl;
        this.localImageFilePath = localImageFilePath;
        this.type = type;
        this.clickUrl = clickUrl;
        this.adChannelId = adChannelId;
        this.adChannelName = adChannelName;
        this.adChannelType = adChannelType;
        this.adChannelImage = adChannelImage;
        this.docId = docId;
        this.deeplinkUrl = deeplinkUrl;
        this.hybridContentString = hybridContentString;
        this.title = title;
        this.clickType = clickType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.max = max;
        this.displayCount = displayCount;
        this.isValid = isValid;
        this.fullScreen = fullScreen;
        this.splashDuration = splashDuration;
        this.displayType = displayType;
        this.displayProbability = displayProbability;
        this.videoUrl = videoUrl;
        this.videoLocalPath = videoLocalPath;
        this.noFlag = noFlag;
        this.screenType = screenType;
        this.panoramaUrl = panoramaUrl;
        this.isCache = isCache;
        this.imageDuration = imageDuration;
        this.playMonitorUrlStr = playMonitorUrlStr;
        this.firstMonitorUrlStr = firstMonitorUrlStr;
        this.midMonitorUrlStr = midMonitorUrlStr;
        this.thirdMonitorUrlStr = thirdMonitorUrlStr;
        this.finishMonitorUrlStr = finishMonitorUrlStr;
        this.s5MonitorUrlStr = s5MonitorUrlStr;
        this.s15MonitorUrlStr = s15MonitorUrlStr;
        this.s30MonitorUrlStr = s30MonitorUrlStr;
        this.progressBar = progressBar;
        this.bgColor = bgColor;
    }

    @Override
    public Long getColId() {
        return colId;
    }

    @Override
    public void setColId(Long colId) {
        this.colId = colId;
    }

    @Override
    public long getAid() {
        return aid;
    }

    @Override
    public void setAid(long aid) {
        this.aid = aid;
    }

    @Override
    public String getEid() {
        return eid;
    }

    @Override
    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String getAdsFrom() {
        return adsFrom;
    }

    @Override
    public void setAdsFrom(String adsFrom) {
        this.adsFrom = adsFrom;
    }

    @Override
    public String getEx() {
        return ex;
    }

    @Override
    public void setEx(String ex) {
        this.ex = ex;
    }

    @Override
    public String getClickMonitorUrlsStr() {
        return clickMonitorUrlsStr;
    }

    @Override
    public void setClickMonitorUrlsStr(String clickMonitorUrlsStr) {
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
    }

    @Override
    public String getViewMonitorUrlsStr() {
        return viewMonitorUrlsStr;
    }

    @Override
    public void setViewMonitorUrlsStr(String viewMonitorUrlsStr) {
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
    }

    @Override
    public String getDspName() {
        return dspName;
    }

    @Override
    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    @Override
    public String getAdMessage() {
        return adMessage;
    }

    @Override
    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }

    @Override
    public int getTemplate() {
        return template;
    }

    @Override
    public void setTemplate(int template) {
        this.template = template;
    }

    @Override
    public int getExternalApp() {
        return externalApp;
    }

    @Override
    public void setExternalApp(int externalApp) {
        this.externalApp = externalApp;
    }

    @Override
    public int getShowShare() {
        return showShare;
    }

    @Override
    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    @Override
    public int getPlaySound() {
        return playSound;
    }

    @Override
    public void setPlaySound(int playSound) {
        this.playSound = playSound;
    }

    @Override
    public int getReportEvent() {
        return reportEvent;
    }

    @Override
    public void setReportEvent(int reportEvent) {
        this.reportEvent = reportEvent;
    }

    @Override
    public int getAdDuration() {
        return adDuration;
    }

    @Override
    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getLocalImageFilePath() {
        return localImageFilePath;
    }

    @Override
    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public String getAdChannelId() {
        return adChannelId;
    }

    @Override
    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    @Override
    public String getAdChannelName() {
        return adChannelName;
    }

    @Override
    public void setAdChannelName(String adChannelName) {
        this.adChannelName = adChannelName;
    }

    @Override
    public String getAdChannelType() {
        return adChannelType;
    }

    @Override
    public void setAdChannelType(String adChannelType) {
        this.adChannelType = adChannelType;
    }

    @Override
    public String getAdChannelImage() {
        return adChannelImage;
    }

    @Override
    public void setAdChannelImage(String adChannelImage) {
        this.adChannelImage = adChannelImage;
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @Override
    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public String getHybridContentString() {
        return hybridContentString;
    }

    @Override
    public void setHybridContentString(String hybridContentString) {
        this.hybridContentString = hybridContentString;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The action type is stored in clickType, so the ctype value parsed by fromJSON is what this
     * returns.
     */
    @Override
    public int getActionType() {
        return clickType;
    }

    @Override
    public void setActionType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getSplashDuration() {
        return splashDuration;
    }

    public void setSplashDuration(int splashDuration) {
        this.splashDuration = splashDuration;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public double getDisplayProbability() {
        return displayProbability;
    }

    public void setDisplayProbability(double displayProbability) {
        this.displayProbability = displayProbability;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public int getNoFlag() {
        return noFlag;
    }

    public void setNoFlag(int noFlag) {
        this.noFlag = noFlag;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    public Boolean getIsCache() {
        return isCache;
    }

    public void setIsCache(Boolean isCache) {
        this.isCache = isCache;
    }

    public int getImageDuration() {
        return imageDuration;
    }

    public void setImageDuration(int imageDuration) {
        this.imageDuration = imageDuration;
    }

    public String getPlayMonitorUrlStr() {
        return playMonitorUrlStr;
    }

    public void setPlayMonitorUrlStr(String playMonitorUrlStr) {
        this.playMonitorUrlStr = playMonitorUrlStr;
    }

    public String getFirstMonitorUrlStr() {
        return firstMonitorUrlStr;
    }

    public void setFirstMonitorUrlStr(String firstMonitorUrlStr) {
        this.firstMonitorUrlStr = firstMonitorUrlStr;
    }

    public String getMidMonitorUrlStr() {
        return midMonitorUrlStr;
    }

    public void setMidMonitorUrlStr(String midMonitorUrlStr) {
        this.midMonitorUrlStr = midMonitorUrlStr;
    }

    public String getThirdMonitorUrlStr() {
        return thirdMonitorUrlStr;
    }

    public void setThirdMonitorUrlStr(String thirdMonitorUrlStr) {
        this.thirdMonitorUrlStr = thirdMonitorUrlStr;
    }

    public String getFinishMonitorUrlStr() {
        return finishMonitorUrlStr;
    }

    public void setFinishMonitorUrlStr(String finishMonitorUrlStr) {
        this.finishMonitorUrlStr = finishMonitorUrlStr;
    }

    public String getS5MonitorUrlStr() {
        return s5MonitorUrlStr;
    }

    public void setS5MonitorUrlStr(String s5MonitorUrlStr) {
        this.s5MonitorUrlStr = s5MonitorUrlStr;
    }

    public String getS15MonitorUrlStr() {
        return s15MonitorUrlStr;
    }

    public void setS15MonitorUrlStr(String s15MonitorUrlStr) {
        this.s15MonitorUrlStr = s15MonitorUrlStr;
    }

    public String getS30MonitorUrlStr() {
        return s30MonitorUrlStr;
    }

    public void setS30MonitorUrlStr(String s30MonitorUrlStr) {
        this.s30MonitorUrlStr = s30MonitorUrlStr;
    }

    public int getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(int progressBar) {
        this.progressBar = progressBar;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getSource() {
        return source;
    }

    /**
     * Parses a splash ad from its server JSON.
     *
     * @param jobj
     * @return
     */
    public static SplashScreenConfig fromJSON(JSONObject jobj) {
        // A failure inside the try is printed and swallowed, and the instance is returned with
        // only the fields set before the failure.
        SplashScreenConfig asc = new SplashScreenConfig();
        try {
            // optInt yields 0 when adid is missing or not numeric, and the int is widened into the
            // long aid.
            asc.aid = jobj.optInt("adid");
            asc.template = jobj.optInt("templateid");
            // optString yields an empty string rather than null for a missing key, so title and
            // source come out empty, not null.
            asc.title = jobj.optString("title");
            asc.source = jobj.optString("source");
            // Only the first aurl entry becomes imageUrl; when the extracted array is null or
            // empty, imageUrl stays null.
            asc.image_urls = extractStringArray(jobj, "aurl", false);
            if (asc.image_urls != null && asc.image_urls.length > 0) {
                asc.imageUrl = asc.image_urls[0];
            }
            asc.clickUrl = jobj.optString("curl");
            // The inherited url field mirrors clickUrl, so both hold the same target.
            asc.url = asc.clickUrl;
            asc.deeplinkUrl = jobj.optString("deeplinkurl");
            asc.packageName = jobj.optString("dpkgname");
            // A missing ctype falls back to 1, matching the field default.
            asc.clickType = jobj.optInt("ctype", 1);
            // Parsed ads get fixed values: not cached, a 5000 ms splash wait and a 3000 ms image
            // time. startTime, endTime, max and displayProbability are not read here and stay 0,
            // so isNotExpired compares an endTime of 0.
            asc.isCache = false;
            asc.splashDuration = 5000;
            asc.imageDuration = 3000;


            //view and click monitors
            asc.viewMonitorUrls = extractStringArray(jobj, "murl", true);
            JSONArray viewMonitorUrlsJsonArray = jobj.optJSONArray("murl");
            if (viewMonitorUrlsJsonArray != null) {
                // The variable is a non-null JSONArray here, so the instanceof test holds and the
                // instrumented toString produces the text; a murl that is absent or not an array
                // leaves viewMonitorUrlsStr null.
                asc.viewMonitorUrlsStr = (viewMonitorUrlsJsonArray instanceof JSONArray)?NBSJSONArrayInstrumentation.toString(viewMonitorUrlsJsonArray) : viewMonitorUrlsJsonArray.toString();
            }

            // The same double storage applies to cmurl, giving clickMonitorUrls and
            // clickMonitorUrlsStr.
            asc.clickMonitorUrls = extractStringArray(jobj, "cmurl", true);
            JSONArray clickMonitorUrlsJArray = jobj.optJSONArray("cmurl");
            if (clickMonitorUrlsJArray != null) {
                asc.clickMonitorUrlsStr = (clickMonitorUrlsJArray instanceof JSONArray)?NBSJSONArrayInstrumentation.toString(clickMonitorUrlsJArray) : clickMonitorUrlsJArray.toString();
            }

            // Deeplink monitors get only the array form, with no string copy.
            asc.deepLinkMonitorUrls = extractStringArray(jobj, "deeplinkmurl", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try and reads templateid from the JSON again rather than from the
        // stored template.
        LogUtils.d("ad card parsed, template " + jobj.optInt("templateid") + " " + asc.title);
        return asc;
    }

    /**
     * Fills startTime and endTime in milliseconds from start_time and end_time. A null object
     * leaves both untouched, while a missing or empty key throws IllegalArgumentException. Each
     * value is tried first as a full date-time and then as a date alone.
     */
    private void parseDateTime(JSONObject jobj) {
        if (jobj == null) {
            return;
        }
        // The explicit empty default sends a missing key and an empty value to the same throw
        // below.
        String startTimeString = jobj.optString("start_time", "");
        if (TextUtils.isEmpty(startTimeString)) {
            throw new IllegalArgumentException("start_time is missing.");
        }
        Date startTime = TimeUtil.convertDateTime(startTimeString);
        // A null result from the full date-time parse triggers the date-only parse.
        if (startTime == null) {
            //if convert failed, allow server to use other data format like yyyy-MM-dd
            startTime = TimeUtil.convertYearMonthDate((startTimeString));
        }
        this.startTime = startTime.getTime();
        String endTimeString = jobj.optString("end_time", "");
        if (TextUtils.isEmpty(endTimeString)) {
            throw new IllegalArgumentException("end_time is missing.");
        }
        Date endTime = TimeUtil.convertDateTime(endTimeString);
        if (endTime == null) {
            //if convert failed, allow server to use other data format like yyyy-MM-dd
            endTime = TimeUtil.convertYearMonthDate(endTimeString);
            //add 23:59:59
            Calendar calendar = Calendar.getInstance();
            // A date-only end is moved to 23:59:59 of that day in the default time zone, so the ad
            // stays live through its last day. A date-only start keeps its parsed time, and a full
            // date-time end skips this adjustment.
            calendar.setTime(endTime);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            endTime = calendar.getTime();
        }
        this.endTime = endTime.getTime();
    }

    /**
     * Reports endTime as the expiry, so -1 carries through as never expiring.
     */
    @Override
    public long getExpireTime() {
        return endTime;
    }

    /**
     * Verify whether the ad is expired or not.
     */
    @Override
    public boolean isNotExpired() {
        // -1 is the never-expire marker and skips the clock entirely.
        if (endTime == -1) {
            return true;
        } else {
            // The device clock is converted to server time before comparing, and the test is
            // inclusive. For example, an endTime of 5000 with a converted now of 5000 is still not
            // expired, while a converted now of 5001 makes it expired.
            long nowTime = System.currentTimeMillis();
            //transform to server time
            return endTime >= TimeUtil.convertToServerTimeMillis(nowTime);
        }
    }

    @Override
    public JSONObject toHybridAdJSON() {
        // Returns null when there is no hybrid content or it does not parse as a JSON object.
        // Otherwise the content is nested under hybrid_content beside ex, aid, template, end_time
        // and play_sound. A null ex is left out because org.json put removes the key for a null
        // value.
        if (TextUtils.isEmpty(hybridContentString)) {
            return null;
        }
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("ex", ex);
            resultJson.put("aid", aid);
            resultJson.put("template", template);
            resultJson.put("end_time", endTime);
            resultJson.put("play_sound", playSound);
            JSONObject contentJson = new JSONObject(hybridContentString);
            resultJson.put("hybrid_content", contentJson);
            return resultJson;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The test is instanceof, so an instance of a subclass with the same aid also matches; no
        // other field takes part.
        if (!(obj instanceof SplashScreenConfig)) {
            return false;
        }
        SplashScreenConfig splashScreen = (SplashScreenConfig) obj;
        if (aid != splashScreen.getAid()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Text form is the toJSONObject output; the returned object is never null, so the
        // instanceof test holds and the instrumented serializer is used.
        JSONObject jsonObject = toJSONObject();
        return (jsonObject instanceof JSONObject)?NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString();
    }

    /**
     * Builds a flat snapshot of the main fields. Null string fields are left out because put
     * removes the key for a null value, while the seven monitor arrays always appear and are empty
     * when unset. On an exception the object comes back with the keys added so far; a NaN or
     * infinite displayProbability makes put throw, which drops externalApp, full_screen,
     * splash_duration and template.
     */
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("aid", aid);
            obj.put("start_time", startTime);
            obj.put("end_time", endTime);
            obj.put("max", max);
            obj.put("duration", adDuration);
            obj.put("report", reportEvent);
            obj.put("type", type);
            obj.put("tid", tid);
            obj.put("eid", eid);
            obj.put("ex", ex);
            obj.put("viewMonitorUrls", convertArray(viewMonitorUrls));
            obj.put("clickMonitorUrls", convertArray(clickMonitorUrls));
            obj.put("firstMonitorUrls", convertArray(firstMonitorUrls));
            obj.put("midMonitorUrls", convertArray(midMonitorUrls));
            obj.put("thirdMonitorUrls", convertArray(thirdMonitorUrls));
            obj.put("playMonitorUrls", convertArray(playMonitorUrls));
            obj.put("finishMonitorUrls", convertArray(finishMonitorUrls));
            obj.put("click_url", clickUrl);
            obj.put("channel_id", adChannelId);
            obj.put("channel_name", adChannelName);
            obj.put("channel_type", adChannelType);
            obj.put("channel_image", adChannelImage);
            // docid is read through getDocId rather than the field, so an override of that getter
            // changes this output.
            obj.put("docid", getDocId());
            obj.put("image_url", imageUrl);
            obj.put("local_image_path", localImageFilePath);
            obj.put("adsfrom", adsFrom);
            obj.put("dspname", dspName);
            obj.put("displayType", displayType);
            obj.put("displayProbability", displayProbability);
            obj.put("externalApp", externalApp);
            // full_screen takes the public isFullScreen flag, not the private fullScreen field.
            obj.put("full_screen", isFullScreen);
            obj.put("splash_duration", splashDuration);
            obj.put("template", template);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Copies each entry of a String array into a new JSONArray in order; a null array yields an
     * empty array rather than null, which keeps the monitor keys present in toJSONObject.
     */
    public JSONArray convertArray(String[] stringArray) {
        JSONArray jsonArray = new JSONArray();
        if (stringArray != null) {
            for (String str : stringArray) {
                jsonArray.put(str);
            }
        }
        return jsonArray;
    }

}
