/*
 * Builds the JSON body of an ad event report, which RequestBase sends to the URI from getHost plus
 * getPath. Every set* method writes a new body into mRequestObj, and getBody serializes whatever
 * is there at send time. setAdInputs is the main builder: it starts from
 * AdvertisementUtil.buildAdEntity and adds card, device, location and monitor-URL fields chosen by
 * the event name. The landing-page, share, dislike, download and splash-time setters call it first
 * and then add their own keys. The splash-fail and back setters build a smaller body with no card.
 * addCustomizedParameters and addAudioSourceParameter only add to the current body, so they must
 * run after the set* call they extend.
 */
package com.wellatro.adsdk.protocol.newNetwork.business.request.imp;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.wellatro.adsdk.admodule.util.AdExperimentConfig;
import com.wellatro.adsdk.admodule.util.AdMonitorHelper;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.data.SplashScreenConfig;
import com.wellatro.adsdk.pref.GlobalLocation;
import com.wellatro.adsdk.protocol.newNetwork.business.request.RequestBase;
import com.wellatro.adsdk.utils.EncryptUtil;
import com.wellatro.adsdk.utils.HideAccountUtil;
import com.wellatro.adsdk.utils.NetUtil;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one report body at a time, so one instance describes one event; calling a second set*
 * method drops the first body.
 */
@NBSInstrumented
public class BaseAdReportAPI extends RequestBase {
    /**
     * Starts as an empty object, so getBody returns "{}" if no setter has run; each set* method
     * other than the add* ones replaces it.
     */
    private JSONObject mRequestObj = new JSONObject();
    private JSONObject mResult;
    public static final String OPEN_TYPE = "otype";

    /* 真的广告上报事件类型 */
    public static final String EVENT_VIEW = "view_0s";
    public static final String EVENT_VIEW_ORIGINAL = "view_original";
    public static final String EVENT_VIEW_NS = "view_ns";
    public static final String DOWN_X = "__DOWN_X__";
    public static final String DOWN_Y = "__DOWN_Y__";
    public static final String UP_X = "__UP_X__";
    public static final String UP_Y = "__UP_Y__";
    public static final String WIDTH = "__WIDTH__";
    public static final String HEIGHT = "__HEIGHT__";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_CLOSE = "close";
    public static final String EVENT_VIEW_1S = "view";
    public static final String EVENT_PICTURE_GALLERY_VIEW = "viewnum";
    public static final String EVENT_LANDING_PAGE = "landing_page";
    public static final String EVENT_LANDING_PAGE_STAY = "stay";
    public static final String EVENT_SHARE = "share";
    public static final String EVENT_DISLIKE = "dislike";
    public static final String EVENT_RESERVE = "reserve";

    public static final String EVENT_VIDEO_FAIL = "video_fail";
    public static final String EVENT_VIDEO_CLICK = "video_click";
    public static final String EVENT_VIDEO_START = "video_start";
    public static final String EVENT_VIDEO_PAUSE = "video_pause";
    public static final String EVENT_VIDEO_FINISH = "video_finish";
    public static final String EVENT_VIDEO_FIRST_QUARTILE = "first_quartile";
    public static final String EVENT_VIDEO_MIDPOINT = "midpoint";
    public static final String EVENT_VIDEO_THIRD_QUARTILE = "third_quartile";

    public static final String EVENT_VIDEO_END = "video_end";
    public static final String EVENT_VIDEO_RESUME = "video_resume";
    public static final String EVENT_VIDEO_FORWARD = "video_forward";
    public static final String EVENT_VIDEO_LOADING = "video_loading";
    public static final String EVENT_VIDEO_S5 = "s5";
    public static final String EVENT_VIDEO_S15 = "s15";
    public static final String EVENT_VIDEO_S30 = "s30";


    /* 闪屏点击事件上报 */
    public static final String EVENT_SPLASH_SKIP = "skip";

    /* 闪屏曝光超时上报 */
    public static final String EVENT_SPLASH_FAIL = "fail";

    /* 闪屏点击回退事件上报 */
    public static final String EVENT_BACK = "back";

    /* 闪屏时长上报 */
    public static final String EVENT_SPLASH_TIME = "splashtime";
    public static final String SPLASH_OPEN_TIME = "splash_open_time";
    public static final String SPLASH_REQUEST_TIME = "splash_request_time";
    public static final String SPLASH_DOWNLOAD_TIME = "splash_download_time";
    public static final String SPLASH_PRESENT_TIME = "splash_present_time";
    public static final String SPLASH_TOTAL_TIME = "splash_total_time";
    public static final String SPLASH_NOAD_TIME = "splash_noad_time";
    public static final String SPLASH_REQUEST_STATUS = "request_status";
    public static final String SPLASH_DOWNLOAD_STATUS = "download_status";
    public static final String SPLASH_IS_CACHE = "is_cache";
    public static final String SPLASH_IS_REALTIME = "is_realtime";

    /* 上报下载状态 */
    public static final String EVENT_APP_START_DOWNLOAD = "app_start_download";
    public static final String EVENT_APP_START_INSTALL = "app_start_install";
    public static final String EVENT_APP_DOWNLOAD_SUCCESS = "app_download_success";
    public static final String EVENT_DOWNLOAD_FAIL = "app_download_fail";
    public static final String EVENT_APP_DOWNLOAD_CANCEL = "app_download_cancel";
    public static final String EVENT_APP_INSTALL_SUCCESS = "app_install_success";
    public static final String EVENT_APP_LAUNCH_START = "app_launch_start";
    public static final String EVENT_APP_LAUNCH_SUCCESS = "app_launch_success";
    public static final String EVENT_APP_LAUNCH_FAIL = "app_launch_fail";
    /**
     * Lists the nine download, install and launch events that isDownloadRelatedEvent checks.
     */
    static final String[] DOWNLOAD_EVENTS = new String[]{EVENT_APP_START_DOWNLOAD,
            EVENT_APP_DOWNLOAD_SUCCESS, EVENT_APP_INSTALL_SUCCESS, EVENT_APP_DOWNLOAD_CANCEL,
            EVENT_DOWNLOAD_FAIL, EVENT_APP_START_INSTALL, EVENT_APP_LAUNCH_START,
            EVENT_APP_LAUNCH_SUCCESS, EVENT_APP_LAUNCH_FAIL};

    /**
     * Lists eleven events that get duration, playtime and per-stage monitor URLs in setAdInputs;
     * video_click, video_resume, video_forward and video_loading are left out, so they get none of
     * these.
     */
    private static final String[] VIDEO_EVENTS = new String[]{EVENT_VIDEO_FAIL, EVENT_VIDEO_START, EVENT_VIDEO_PAUSE,
            EVENT_VIDEO_FINISH, EVENT_VIDEO_END, EVENT_VIDEO_FIRST_QUARTILE,
            EVENT_VIDEO_MIDPOINT, EVENT_VIDEO_THIRD_QUARTILE, EVENT_VIDEO_S5, EVENT_VIDEO_S15, EVENT_VIDEO_S30};

    /*自定义参数key */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CUSTOMIZED_PARAMETERS {

    }

    /*  自定义参数中的key */
    public static final String STAY_TIME = "stay_time";
    /**
     * Keys that callers pass to addCustomizedParameters; SPLASH_TYPE is the same "splash_type" key
     * that setAdInputs writes for splash cards, so passing it overwrites that value.
     */
    public static final String SPLASH_TYPE = "splash_type";
    public static final String DISLIKE_REASONS = "dr";
    public static final String DISLIKE_REASONS_CODE = "reason";
    public static final String CLIENT_NAME = "clientname";
    public static final String CLIENT_PHONE = "clientphone";
    public static final String DEEPLINK_URL = "deeplinkUrl";
    public static final String CLICK_ID = "clickid";
    public static final String OPEN_LINK_TYPE = "open_link_type";
    public static final String SHARE_SOURCE = "share_source";
    public static final String ACTION_SRC = "audio_src";
    public static final String APP_DOWNLOAD_SOURCE = "app_download_source";
    public static final String BACK_SOURCE = "back_source";
    public static final String DOC_SOURCE = "doc_source";
    public static final String SKIP_TIME = "skip_time";

    @Override
    protected String getHost() {
        // The host ends in a slash and getPath returns a path without one, so getURI joins them
        // with no separator.
        return "http://ad-report.example/";
    }

    @Override
    protected String getPath() {
        return "charge";
    }

    @Override
    public String getURI() {
        // Concatenates host and path, giving the host string followed by "charge".
        return getHost() + getPath();
    }

    @Override
    public String getBody() {
        // Serializes the current body through the instrumentation wrapper, which returns the same
        // text as JSONObject.toString; an empty string is returned only when the field is null.
        return mRequestObj != null ? NBSJSONObjectInstrumentation.toString(mRequestObj) : "";
    }

    /**
     * Replaces the body with the entity from buildAdEntity, passing an empty string as its last
     * argument, then adds fields by event. Any parameter added before this call is lost.
     */
    public void setAdInputs(AdvertisementCard card, @VideoEvent String event, String uuid) {
        mRequestObj = AdvertisementUtil.buildAdEntity(card, event,uuid, "");
        try {
            // The action path and coop_type 1 are fixed and are the same for every card and event.
            mRequestObj.put("action", "/Ext/ads/upload-lingxi-log");
            mRequestObj.put("coop_type", 1);
            mRequestObj.put("view_id", card.viewId);
            mRequestObj.put("aid", card.getAid());
            mRequestObj.put("eid", card.getEid());
            mRequestObj.put("tid", card.getTid());
            mRequestObj.put("net", NetUtil.getNetTypeString());

            // Video playback events carry the card's duration and current position plus the
            // monitor list for that playback stage; video_loading carries only the loading time.
            if(isVideoEvent(event)){
                mRequestObj.put("duration", card.videoDuration);
                mRequestObj.put("playtime", card.currentPosition);
                setVideoMonitorUrls(card, event);
            }else if(EVENT_VIDEO_LOADING.equals(event)){
                mRequestObj.put("loading", card.loadingTime);
            }

            // Gallery view events report how many pictures were seen against the total, for
            // example num 3 and allnum 8.
            if(EVENT_PICTURE_GALLERY_VIEW.equals(event)){
                mRequestObj.put("num", card.viewedNum);
                mRequestObj.put("allnum", card.allNum);
            }

            mRequestObj.put("event", event);
            mRequestObj.put("mac", HideAccountUtil.getMacAddres());
            mRequestObj.put("template", card.getTemplate());
            mRequestObj.put("ex", card.getEx());
            mRequestObj.put("pos", card.getPosition());
            mRequestObj.put("dsp", card.getDspName());
            mRequestObj.put("impId", card.getImpId());
            mRequestObj.put("pageId", card.getPageId());
            mRequestObj.put("pn", card.getPackageName());
            // expireTime is sent only when it is positive; zero or negative means the key is left
            // out.
            if (card.getExpireTime() > 0) {
                mRequestObj.put("expireTime", card.getExpireTime());
            }
            if (!TextUtils.isEmpty(card.mContentDocId)) {
                mRequestObj.put("docId", card.mContentDocId);
            }
            mRequestObj.put("adsfrom", card.getAdsFrom());

            if (!TextUtils.isEmpty(uuid)) {
                mRequestObj.put("uuid", uuid);
            }
            /*隐私数据 Location*/
            String cityName = GlobalLocation.getCityName();
            mRequestObj.put("region", cityName);
            /*隐私数据 City Code*/
            mRequestObj.put("cityCode", GlobalLocation.getCityCode());

            /*隐私数据IP*/
            String ip = AdvertisementUtil.mClientIp;
            // This builder always writes an "ip" key and uses an empty string when no client IP is
            // known; the splash-fail, back and card-less splash-time bodies omit the key in that
            // case.
            if (!TextUtils.isEmpty(ip)) {
                mRequestObj.put("ip", ip);
            } else {
                mRequestObj.put("ip", "");
            }
            // Splash cards get no from_id; other cards send their page id twice, as pageId and
            // from_id.
            if (!(card instanceof SplashScreenConfig)) {
                mRequestObj.put("from_id", card.getPageId());
            }
            if (!TextUtils.isEmpty(card.wemediaId)) {
                mRequestObj.put("wemediaid", card.wemediaId);
            }
            // Splash cards always get splash_type from their session. Only view, click, skip and
            // video-click events add the creative fields and the session fields below.
            if (card instanceof SplashScreenConfig) {
                SplashScreenConfig splashCard = (SplashScreenConfig) card;
                mRequestObj.put("splash_type", splashCard.session);
                if (EVENT_VIEW.equals(event) || EVENT_CLICK.equals(event) || EVENT_SPLASH_SKIP.equals(event)
                        || EVENT_VIDEO_CLICK.equals(event)) {
                    // This inner try catches any exception, such as one thrown while encoding a
                    // null URL. A failure skips the rest of the creative fields, but the session
                    // fields after the try still run.
                    try {
                        // The splash type picks the extra target field: 0 adds an encoded
                        // click_url, 1 adds an encoded channel name with its id, and 2 adds
                        // doc_id. Any other type adds only the image, type and display fields that
                        // follow.
                        switch (splashCard.getType()) {
                            case 0:
                                mRequestObj.put("click_url", URLEncoder.encode(splashCard.getClickUrl(), "utf-8"));
                                break;
                            case 1:
                                mRequestObj.put("channel_name", URLEncoder.encode(splashCard.getAdChannelName(), "utf-8"));
                                mRequestObj.put("channel_id", splashCard.getAdChannelId());
                                break;
                            case 2:
                                mRequestObj.put("doc_id", splashCard.getDocId());
                                break;
                            default:
                                break;
                        }
                        mRequestObj.put("image_url", URLEncoder.encode(splashCard.getImageUrl(), "utf-8"));
                        mRequestObj.put("type", splashCard.getType());
                        // display_type is sent as a string, while type is sent as a number.
                        mRequestObj.put("display_type", String.valueOf(splashCard.getDisplayType()));
                    } catch (Exception e) {
                    }
                    // session is reported only when it is not 1. Push-splash experiment values are
                    // added only for view events on push splashes, and session_time only when
                    // session is 2.
                    if(card.session != 1) {
                        mRequestObj.put("session", card.session);
                        if (EVENT_VIEW.equals(event)) {
                            AdExperimentConfig experimentConfig = AdExperimentConfig.getInstance();
                            SplashScreenConfig config = (SplashScreenConfig) card;
                            if (config.isPushSplash) {
                                mRequestObj.put("push_splash_pb", experimentConfig.getPushProbability());
                                String pushBucket = experimentConfig.getPushBucket();
                                if (!TextUtils.isEmpty(pushBucket)) {
                                    mRequestObj.put("push_splash_bucket", pushBucket);
                                }
                                mRequestObj.put("push_splash_session_time", experimentConfig.getPushSessionTime());
                            }
                            if (card.session == 2) {
                                mRequestObj.put("session_time", experimentConfig.getSplashSessionTime());
                            }
                        }
                    }
                }
            }else {
                // For cards that are not splash cards, the three view variants carry the card's
                // viewno counter.
                if (EVENT_VIEW.equals(event) || EVENT_VIEW_NS.equals(event) || EVENT_VIEW_ORIGINAL.equals(event)){
                    mRequestObj.put("viewno", card.viewno);
                }
            }
            // View events send the view monitor list; click, reserve and video-click send the
            // click list. Each URL goes through getUrlWithMacro with the ad id as a string, and
            // the array keeps the card's order. An empty or null list adds no key.
            if (EVENT_VIEW.equals(event) || EVENT_VIEW_NS.equals(event) || EVENT_VIEW_ORIGINAL.equals(event)) {
                if (card.viewMonitorUrls != null && card.viewMonitorUrls.length > 0) {
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.viewMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("viewmonitor_urls", monitorUrls);
                }
            } else if (EVENT_CLICK.equals(event) || EVENT_RESERVE.equals(event)
                    || EVENT_VIDEO_CLICK.equals(event)) {
                if (card.clickMonitorUrls != null && card.clickMonitorUrls.length > 0) {
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.clickMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("clickmonitor_urls", monitorUrls);
                }
                // Deeplinks are sent URL-encoded only for cards that are not splash cards; an
                // encoding failure just leaves the key out.
                if (!TextUtils.isEmpty(card.getDeeplinkUrl()) && !(card instanceof SplashScreenConfig)) { // 闪屏暂不需要
                    try {
                        mRequestObj.put(DEEPLINK_URL, URLEncoder.encode(card.getDeeplinkUrl(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops all later puts, but the body keeps every field written before
            // the failure.
            e.printStackTrace();
        }
    }

    /**
     * Linear scan over DOWNLOAD_EVENTS; a null event gives false because String.equals(null) is
     * false.
     */
    private boolean isDownloadRelatedEvent(String event) {
        for (String e : DOWNLOAD_EVENTS) {
            if (e.equals(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan over VIDEO_EVENTS; a null or unlisted event gives false, so setAdInputs adds no
     * playback fields for it.
     */
    private boolean isVideoEvent(@VideoEvent String event) {
        for (String e : VIDEO_EVENTS) {
            if (e.equals(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks one of seven card lists by event and writes it under its own key, for example s15
     * writes s15MonitorUrls from s15MonitorUrls. video_fail, video_pause and video_end are in
     * VIDEO_EVENTS but have no list here, so nothing is added for them. Each URL goes through
     * getUrlWithMacro in the same way as the view and click lists.
     */
    private void setVideoMonitorUrls(AdvertisementCard card, @VideoEvent String event){
        try {
            if(EVENT_VIDEO_START.equals(event)){
                if(card.playMonitorUrls != null && card.playMonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.playMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("playMonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_FINISH.equals(event)){
                if(card.finishMonitorUrls != null && card.finishMonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.finishMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("finishMonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_FIRST_QUARTILE.equals(event)){
                if(card.firstMonitorUrls != null && card.firstMonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.firstMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("firstMonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_MIDPOINT.equals(event)){
                if(card.midMonitorUrls != null && card.midMonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.midMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("midMonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_THIRD_QUARTILE.equals(event)){
                if(card.thirdMonitorUrls != null && card.thirdMonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.thirdMonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("thirdMonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_S5.equals(event)){
                if(card.s5MonitorUrls != null && card.s5MonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.s5MonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("s5MonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_S15.equals(event)){
                if(card.s15MonitorUrls != null && card.s15MonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.s15MonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("s15MonitorUrls", monitorUrls);
                }
            }else if(EVENT_VIDEO_S30.equals(event)){
                if(card.s30MonitorUrls != null && card.s30MonitorUrls.length>0){
                    JSONArray monitorUrls = new JSONArray();
                    for (String monitorUrl : card.s30MonitorUrls) {
                        String url = AdMonitorHelper.getUrlWithMacro(monitorUrl, String.valueOf(card.getAid()), true);
                        monitorUrls.put(url);
                    }
                    mRequestObj.put("s30MonitorUrls", monitorUrls);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the common landing_page body first, then adds the content id and the UTF-8 encoded
     * URL. Because URLEncoder.encode throws NullPointerException on a null string and only JSON
     * and encoding errors are caught, url must not be null.
     */
    public void setLandingPageEvent(AdvertisementCard card, long cid, String url, String uuid) {
        setAdInputs(card, EVENT_LANDING_PAGE,uuid);
        try {
            mRequestObj.put("cid", cid);
            mRequestObj.put("url", URLEncoder.encode(url, "UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as the landing-page setter, plus the share source as a number under the key that
     * SHARE_SOURCE names; url must not be null for the same reason.
     */
    public void setShareEvent(AdvertisementCard card, long cid, String url, String uuid, int source) {
        setAdInputs(card, EVENT_SHARE, uuid);
        try {
            mRequestObj.put("cid", cid);
            mRequestObj.put("url", URLEncoder.encode(url, "UTF-8"));
            mRequestObj.put("share_source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds audio_src only when the card has a non-empty audio source; call it after the set*
     * method for the event, because those replace the body.
     */
    public void addAudioSourceParameter(AdvertisementCard advertisementCard) {
        if (!TextUtils.isEmpty(advertisementCard.audioSrc)) {
            addCustomizedParameters(ACTION_SRC, advertisementCard.audioSrc);
        }
    }

    /**
     * Writes the reason text under "dr" and the reason ids under "reason", both as the caller
     * gives them, with no parsing or encoding.
     */
    public void setDislikeEvent(AdvertisementCard card, String uuid, String reasons, String reasonIds) {
        setAdInputs(card, EVENT_DISLIKE, uuid);
        try {
            mRequestObj.put(DISLIKE_REASONS, reasons);
            mRequestObj.put(DISLIKE_REASONS_CODE, reasonIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a card-less splash failure body from scratch, hashing the IMEI with getMD5_32. type
     * must be an integer string, for example "2" becomes 2; a null or non-numeric type throws
     * NumberFormatException, which the general catch absorbs, so splash_type is left out while
     * every other field stays.
     */
    public void setSplashFailedReasons(String reasons, String type, String uuid) {
        mRequestObj = new JSONObject();
        try {
            mRequestObj.put("net", NetUtil.getNetTypeString());
            mRequestObj.put("imei", EncryptUtil.getMD5_32(HideAccountUtil.getImei()));
            mRequestObj.put("mac", HideAccountUtil.getMacAddres());
            mRequestObj.put("event", EVENT_SPLASH_FAIL);

            if (!TextUtils.isEmpty(uuid)) {
                mRequestObj.put("uuid", uuid);
            }
            /*隐私数据 Location*/
            String cityName = GlobalLocation.getCityName();
            mRequestObj.put("region", cityName);
            /*隐私数据 City Code*/
            mRequestObj.put("cityCode", GlobalLocation.getCityCode());

            /*隐私数据IP*/
            String ip = AdvertisementUtil.mClientIp;
            if (!TextUtils.isEmpty(ip)) {
                mRequestObj.put("ip", ip);
            }

            mRequestObj.put("fail_reason", reasons);
            mRequestObj.put("splash_type", Integer.valueOf(type));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card-less back event; it gets the hashed IMEI from getMd5Imei instead of hashing here,
     * writes no uuid, and records the caller's source under back_source.
     */
    public void setBackEvent(String from) {
        mRequestObj = new JSONObject();
        try {
            mRequestObj.put("net", NetUtil.getNetTypeString());
            mRequestObj.put("imei", HideAccountUtil.getMd5Imei());
            mRequestObj.put("mac", HideAccountUtil.getMacAddres());
            mRequestObj.put("event", EVENT_BACK);

            /*隐私数据 Location*/
            String cityName = GlobalLocation.getCityName();
            mRequestObj.put("region", cityName);
            /*隐私数据 City Code*/
            mRequestObj.put("cityCode", GlobalLocation.getCityCode());

            /*隐私数据IP*/
            String ip = AdvertisementUtil.mClientIp;
            if (!TextUtils.isEmpty(ip)) {
                mRequestObj.put("ip", ip);
            }
            mRequestObj.put(BACK_SOURCE, from);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is reset first because the card-less branch adds to it directly; with a card,
     * setAdInputs replaces it with its own full body before the timing fields are added.
     */
    public void setSplashTime(AdvertisementCard card, Map<String, String> timeMap, String uuid) {
        mRequestObj = new JSONObject();
        try {
            // A non-null card means the full card body; a null card means the shorter
            // device-and-location body, like the splash-fail one.
            if (card != null) { //导流位内开屏广告
                setAdInputs(card, EVENT_SPLASH_TIME, uuid);
            } else { //首导之外开屏
                mRequestObj.put("net", NetUtil.getNetTypeString());
                mRequestObj.put("imei", EncryptUtil.getMD5_32(HideAccountUtil.getImei()));
                mRequestObj.put("mac", HideAccountUtil.getMacAddres());
                mRequestObj.put("event", EVENT_SPLASH_TIME);

                if (!TextUtils.isEmpty(uuid)) {
                    mRequestObj.put("uuid", uuid);
                }
                /*隐私数据 Location*/
                String cityName = GlobalLocation.getCityName();
                mRequestObj.put("region", cityName);
                /*隐私数据 City Code*/
                mRequestObj.put("cityCode", GlobalLocation.getCityCode());

                /*隐私数据IP*/
                String ip = AdvertisementUtil.mClientIp;
                if (!TextUtils.isEmpty(ip)) {
                    mRequestObj.put("ip", ip);
                }
            }

            // All ten values are parsed before any of them is written. So one missing or
            // non-numeric entry in timeMap throws, the general catch absorbs it, and the body gets
            // no timing fields at all.
            int openTime = Integer.valueOf(timeMap.get(SPLASH_OPEN_TIME));
            int requestTime = Integer.valueOf(timeMap.get(SPLASH_REQUEST_TIME));
            int downloadTime = Integer.valueOf(timeMap.get(SPLASH_DOWNLOAD_TIME));
            int presentTime = Integer.valueOf(timeMap.get(SPLASH_PRESENT_TIME));
            int totalTime = Integer.valueOf(timeMap.get(SPLASH_TOTAL_TIME));
            int noAdtime = Integer.valueOf(timeMap.get(SPLASH_NOAD_TIME));
            int isCache = Integer.valueOf(timeMap.get(SPLASH_IS_CACHE));
            int isRealtime = Integer.valueOf(timeMap.get(SPLASH_IS_REALTIME));
            int requestStatus = Integer.valueOf(timeMap.get(SPLASH_REQUEST_STATUS));
            int downloadStatus = Integer.valueOf(timeMap.get(SPLASH_DOWNLOAD_STATUS));

            // Times are written only when positive, so 0 or a negative number means the phase did
            // not run or was not measured.
            if (openTime > 0) {
                mRequestObj.put(SPLASH_OPEN_TIME, openTime);
            }
            if (requestTime > 0) {
                mRequestObj.put(SPLASH_REQUEST_TIME, requestTime);
                // A status is sent only with its positive time and when it is not -1. For example
                // requestTime "120" with status "-1" sends only the time, and requestTime "0" with
                // status "1" sends neither.
                if (requestStatus != -1) {
                    mRequestObj.put(SPLASH_REQUEST_STATUS, requestStatus);
                }
            }
            if (downloadTime > 0) {
                mRequestObj.put(SPLASH_DOWNLOAD_TIME, downloadTime);
                if (downloadStatus != -1) {
                    mRequestObj.put(SPLASH_DOWNLOAD_STATUS, downloadStatus);
                }
            }
            // The cache and realtime flags use -1 for "unknown" and are left out in that case; any
            // other value, including 0, is sent.
            if (isCache != -1) {
                mRequestObj.put(SPLASH_IS_CACHE, isCache);
            }
            if (isRealtime != -1) {
                mRequestObj.put(SPLASH_IS_REALTIME, isRealtime);
            }
            if (presentTime > 0) {
                mRequestObj.put(SPLASH_PRESENT_TIME, presentTime);
            }
            if (totalTime > 0) {
                mRequestObj.put(SPLASH_TOTAL_TIME, totalTime);
            }
            if (noAdtime > 0) {
                mRequestObj.put(SPLASH_NOAD_TIME, noAdtime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the app_start_download body through setAdInputs, then records the numeric download
     * source under app_download_source.
     */
    public void setAppStartDownload(AdvertisementCard card, int source, String uuid) {
        setAdInputs(card, EVENT_APP_START_DOWNLOAD, uuid);
        try {
            mRequestObj.put(APP_DOWNLOAD_SOURCE, source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one string value into the current body, overwriting any key of the same name,
     * including keys set by setAdInputs; it must follow the set* call it extends.
     */
    public void addCustomizedParameters(@CUSTOMIZED_PARAMETERS String key, String value) {
        try {
            mRequestObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A source-only marker annotation with no members; it marks event parameters and has no effect
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoEvent {

    }
}
