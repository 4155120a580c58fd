/*
 * Holds one advertisement as a serializable card and builds it from two JSON shapes. fromJSON
 * reads a compact format and maps its template code through getTemplateId, while fromJSONLX reads
 * a richer format with many monitor-URL lists, click targets and embedded H5 content. Both parsers
 * run URL arrays through extractStringArray and parseJSONString, which drop empty entries and can
 * run preReplaceMacro so device tokens such as __OS__ or __IMEI__ are filled in before the URLs
 * are stored. parseHybridContent keeps the raw hybrid_content text and its parsed HybridContent
 * object in step, and toHybridAdJSON writes a subset back out. equals and hashCode use the same
 * identity fields, including a key set at parse time.
 */
package com.wellatro.adsdk.data;

import android.os.Build;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.wellatro.adsdk.data.card.base.Card;
import com.wellatro.adsdk.data.card.base.ListViewItemData;
import com.wellatro.adsdk.data.thirdad.ThirdAdData;
import com.wellatro.adsdk.utils.EncryptUtil;
import com.wellatro.adsdk.utils.HideAccountUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.TimeUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad card on top of Card; most fields are filled by the static parsers below, and the getters and
 * setters only read and write them. Identity for equals and hashCode is narrower than the field
 * set: only viewType, aid, type, source, eid, tid, adsFrom, dspName and uniqueKey count, on top of
 * Card's own equality.
 */
@NBSInstrumented
public class AdvertisementCard extends Card implements Serializable {

    /**
     * Part of the Java serialization contract: changing this value makes cards written with the
     * old value fail to deserialize.
     */
    protected static final long serialVersionUID = 14L;

    private static final String EMPTY_STRING = "";
    /**
     * Shared default for every String[] field and the empty result of parseJSONString; a
     * zero-length array has no slots to write, so one instance can serve all of them.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Marker aid that fakeBestSellingAdCard puts on a card that is built without any JSON.
     */
    public static final long BEST_SELLING_AID = 9999L;

    /**
     * Prepended by preReplaceMacro to any URL that held a macro token, so "a?os=__OS__" becomes
     * "macroa?os=0".
     */
    public static final String MARCO_PREFIX = "macro";

    public static final String FROM_XIAOMI = "xiaomi";
    public static final String FROM_LINGXI = "lingxi";
    public static final String FROM_APPX = "appx";

    /**
     * Values of click_type. fromJSONLX falls back to TYPE_DEFAULT when the key is absent, and only
     * TYPE_CHANNEL and TYPE_NEWS make it read extra ads_channel_* or ads_docid fields.
     */
    public static final int TYPE_NO_ACTION = -1;
    public static final int TYPE_LINK = 0;
    public static final int TYPE_CHANNEL = 1;
    public static final int TYPE_NEWS = 2;
    public static final int TYPE_DEFAULT = -2;
    public static final int TYPE_VR = 3;

    /**
     * For these two template ids fromJSONLX replaces imageUrl with gif_url.
     */
    public static final int AD_TEMPLATE_ICON_GIF = 38;
    public static final int AD_TEMPLATE_FLOATING_GIF = 97;

    /**
     * Read from "viewType" in fromJSONLX; viewType is part of equals and hashCode, so the same ad
     * with a different viewType is a different card.
     */
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_ONCE = 1;

    /**
     * Substituted for the __APP__ token in replaceGeneralRuleStaticFields.
     */
    public static final String APP_NAME = "demoapp";
    public static final int APP_OPEN_H5 = 0;
    public static final int APP_OPEN_APP_STORE = 1;
    public static final int APP_MINI_CARD_OPEN = 3;
    public static final int APP_MINI_CARD_TITLE_DOWNLOAD = 4;

    /**
     * Parsed form of the hybrid_content object, filled only by parseHybridContent; after parsing,
     * h5_image_url is an empty list rather than null when the source array is missing or empty.
     */
    public static class HybridContent implements Serializable {
        public String ad_h5_id;
        public int is_full_screen;
        public String h5_tpl_id;
        public String webview_bgc;
        public List<String> h5_image_url;
    }

    /**
     * One entry per object in the MultiClickType array, filled by toMultiClickType; clickType
     * defaults to -1 and url goes through preReplaceMacro, while the other string fields are kept
     * as read.
     */
    public static class MultiClickTypeEntity implements Serializable {
        public int clickType;
        public String channelId;
        public String channelName;
        public String channelType;
        public String channelImage;
        public String docId;
        public String imageUrl;
        public String url;
        public String title;
        public String summary;
        public String deepLinkUrl;
        public String logoImageUrl;
        public int width;
        public int height;
        public List<GalleryAdTagEntity> tags;
    }

    /**
     * Boxed, so it may be null; set only by the constructors and copyContent, never by the JSON
     * parsers.
     */
    private Long colId;
    private long aid;
    private String eid;
    private String tid;
    private String adsFrom;
    private String ex;

    /**
     * Raw JSON text of the click-monitor array as received, before empty entries are dropped and
     * macros replaced, so it can differ from clickMonitorUrls; viewMonitorUrlsStr below is kept
     * the same way.
     */
    private String clickMonitorUrlsStr;
    private String viewMonitorUrlsStr;
    private String dspName;
    private String adMessage;
    /**
     * In fromJSON this is the mapped id from getTemplateId, with the received code kept in
     * originTemplate; fromJSONLX stores "template" directly with -1 when it is absent.
     */
    private int template;
    private int externalApp;
    private int showShare;
    private int playSound;
    private int reportEvent;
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
    private String hybridContentString;
    private String id;
    private String net;
    private String event;
    private long time;

    protected String packageName;
    private long downloadId;
    /**
     * The value -1 means "never expires" in isNotExpired; fromJSONLX uses -1 when expireTime is
     * absent, while the constructors without arguments leave it at 0.
     */
    private long expireTime;
    private long startTime;

    private int startAppStore;

    private int position;
    private int downloadStatus;
    private int downloadProgress;
    private int height;
    private int width;

    /**
     * fromJSON copies clickUrl here, while fromJSONLX stores the raw "url" value without macro
     * replacement even though clickUrl from the same key is replaced.
     */
    public String url;
    private String impId;

    private String pageId;
    private int mediaType;
    /**
     * Set to the parse time in milliseconds by fromJSONLX and left at 0 elsewhere; because equals
     * compares it, two parses of identical JSON in different milliseconds give unequal cards.
     */
    private long uniqueKey;
    public int interactType = 0;
    public String UI_type = "original";
    public String conversionLink;
    public String title;
    public String summary;

    public String source;
    /**
     * The parsers always assign an array here, never null, because extractStringArray returns the
     * empty array for a missing key.
     */
    public String image_urls[] = EMPTY_STRING_ARRAY;

    /**
     * 多图广告-视频不同标题
     */
    public String[] multipleTitles = EMPTY_STRING_ARRAY;
    /**
     * 多图广告-图片对应link
     */
    public String[] multiUrls = EMPTY_STRING_ARRAY;

    /**
     * 底部小图
     */
    public String[] bottomImageUrls = EMPTY_STRING_ARRAY;

    /**
     * 横向滑动样式
     */
    public String[] multi_headlines = EMPTY_STRING_ARRAY;
    public String[] multi_subtitles = EMPTY_STRING_ARRAY;
    public String[] subtitle_urls = EMPTY_STRING_ARRAY;

    public String categoryName;
    public String apkFileUri;
    public String iconUrl;
    public String appName;
    public String flagColor;
    public String gifUrl;


    public String docSource;
    private int actionType = 1;
    public String actionUrl;
    public String actionIcon;
    public String actionName;
    public String actionDescription;

    public ArrayList<MultiClickTypeEntity> multiClickType;
    public HybridContent mHybridContent;     //H5内链广告 页面信息
    public transient String wemediaId;
    public String phoneNumber;      //电话广告号码

    /**
     * Transient, so after deserialization this holds 0 rather than -1: field initializers of a
     * Serializable class do not run when an instance is read back.
     */
    public transient int startAppStoreStatus = -1;
    public transient String mContentDocId;

    public transient boolean accessDeepLink = false;
    public int viewType = VIEW_TYPE_DEFAULT;
    public int viewno = 0;
    public String[] viewMonitorUrls = EMPTY_STRING_ARRAY; // 曝光监控
    public String[] clickMonitorUrls = EMPTY_STRING_ARRAY; // 点击监控
    public String[] startDownloadMonitorUrls = EMPTY_STRING_ARRAY; // 开始下载
    public String[] finishDownloadMonitorUrls = EMPTY_STRING_ARRAY; // 下载完成
    public String[] startInstallMonitorUrls = EMPTY_STRING_ARRAY; // 开始安装
    public String[] finishInstallMonitorUrls = EMPTY_STRING_ARRAY; // 安装完成
    public String[] playMonitorUrls = EMPTY_STRING_ARRAY;//视频播放
    public String[] finishMonitorUrls = EMPTY_STRING_ARRAY;//视频播放完毕

    public String[] firstMonitorUrls = EMPTY_STRING_ARRAY;//百分比监控
    public String[] midMonitorUrls = EMPTY_STRING_ARRAY;//百分比监控
    public String[] thirdMonitorUrls = EMPTY_STRING_ARRAY;//百分比监控

    public String[] s5MonitorUrls = EMPTY_STRING_ARRAY;//5秒监控
    public String[] s15MonitorUrls = EMPTY_STRING_ARRAY;//15秒监控
    public String[] s30MonitorUrls = EMPTY_STRING_ARRAY;//30秒监控
    public ArrayList<SNMonitorBean> snMonitorUrls = new ArrayList<>();    //sn的监控

    public String[] deepLinkMonitorUrls = EMPTY_STRING_ARRAY; // deeplink 监控
    /**
     * Transient: a deserialized card always starts with view false, whatever it held before it was
     * written.
     */
    public transient boolean view = false; // 是否已经曝光过
    public boolean noAdTag = false;

    public ThirdAdData thirdAdData;
    public String thirdAdClickUrl;
    public boolean thirdAdHasExpose;

    public int session = 1;

    public int videoDuration = 0;
    public String videoUrl = "";

    public String audioSrc;

    public int currentPosition = 0;

    public long loadingTime = 0;
    public int viewedNum = 0;
    public int allNum = 0;

    public boolean isAutoplay = false;
    public String huodongFormUrl = "";//活动表单
    public String huodongIconUrl = "";//活动icon
    public String huodongButtonName = "";//活动按钮名字
    public String huodongButtonDesc = "";//活动介绍

    public String adTag;  // 广告标签内容

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public Long getColId() {
        return this.colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public long getAid() {
        return this.aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getEid() {
        return this.eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAdsFrom() {
        return this.adsFrom;
    }

    public void setAdsFrom(String adsfrom) {
        this.adsFrom = adsfrom;
    }

    public String getEx() {
        return this.ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public String getClickMonitorUrlsStr() {
        return this.clickMonitorUrlsStr;
    }

    public void setClickMonitorUrlsStr(String clickMonitorUrlsStr) {
        this.clickMonitorUrlsStr = clickMonitorUrlsStr;
    }

    public String getViewMonitorUrlsStr() {
        return this.viewMonitorUrlsStr;
    }

    public void setViewMonitorUrlsStr(String viewMonitorUrlsStr) {
        this.viewMonitorUrlsStr = viewMonitorUrlsStr;
    }

    public String getDspName() {
        return this.dspName;
    }

    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    public String getAdMessage() {
        return this.adMessage;
    }

    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }

    public int getTemplate() {
        return this.template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getExternalApp() {
        return this.externalApp;
    }

    public void setExternalApp(int externalApp) {
        this.externalApp = externalApp;
    }

    public int getShowShare() {
        return this.showShare;
    }

    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    public int getPlaySound() {
        return this.playSound;
    }

    public void setPlaySound(int playSound) {
        this.playSound = playSound;
    }

    public int getReportEvent() {
        return this.reportEvent;
    }

    public void setReportEvent(int reportEvent) {
        this.reportEvent = reportEvent;
    }

    public int getAdDuration() {
        return this.adDuration;
    }

    public void setAdDuration(int adDuration) {
        this.adDuration = adDuration;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalImageFilePath() {
        return this.localImageFilePath;
    }

    public void setLocalImageFilePath(String localImageFilePath) {
        this.localImageFilePath = localImageFilePath;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getAdChannelId() {
        return this.adChannelId;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public String getAdChannelName() {
        return this.adChannelName;
    }

    public void setAdChannelName(String adChannelName) {
        this.adChannelName = adChannelName;
    }

    public String getAdChannelType() {
        return this.adChannelType;
    }

    public void setAdChannelType(String adChannelType) {
        this.adChannelType = adChannelType;
    }

    public String getAdChannelImage() {
        return this.adChannelImage;
    }

    public void setAdChannelImage(String adChannelImage) {
        this.adChannelImage = adChannelImage;
    }

    public String getDocId() {
        return this.docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getHybridContentString() {
        return this.hybridContentString;
    }

    public void setHybridContentString(String hybridContentString) {
        this.hybridContentString = hybridContentString;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNet() {
        return this.net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStartAppStore() {
        return this.startAppStore;
    }

    public void setStartAppStore(int startAppStore) {
        this.startAppStore = startAppStore;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDownloadStatus() {
        return this.downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getDownloadProgress() {
        return this.downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImpId() {
        return this.impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public String getPageId() {
        return this.pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean shouldResetViewId = true;
    /**
     * Raw templateid before getTemplateId mapped it; only fromJSON sets it, so cards from
     * fromJSONLX report 0.
     */
    private int originTemplate;
    public long viewId = -1;

    /**
     * Set only through setTags; the parsers put gallery tags on MultiClickTypeEntity.tags instead,
     * not here.
     */
    private List<GalleryAdTagEntity> tags; // 优惠标签等 list

    /**
     * Leaves every array field at its empty default, expireTime at 0 and uniqueKey at 0.
     */
    public AdvertisementCard() {
    }

    public AdvertisementCard(Long colId) {
        this.colId = colId;
    }

    /**
     * Copies each argument into the field of the same name; the public array fields keep their
     * empty defaults and uniqueKey stays 0, so equality rests on the other identity fields.
     */
    public AdvertisementCard(Long colId, long aid, String eid, String tid, String adsFrom,
                             String ex, String clickMonitorUrlsStr, String viewMonitorUrlsStr, String dspName,
                             String adMessage, int template, int externalApp, int showShare,
                             int playSound, int reportEvent, int adDuration, String imageUrl,
                             String localImageFilePath, int type, String clickUrl, String adChannelId,
                             String adChannelName, String adChannelType, String adChannelImage,
                             String docId, String deeplinkUrl, String hybridContentString, String id, String net,
                             String event, long time, String packageName, long downloadId,
                             long expireTime, long startTime, int startAppStore, int position,
                             int downloadStatus, int downloadProgress, String url, String impId,
                             String pageId, int mediaType, String title) {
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
        this.id = id;
        this.net = net;
        this.event = event;
        this.time = time;
        this.packageName = packageName;
        this.downloadId = downloadId;
        this.expireTime = expireTime;
        this.startTime = startTime;
        this.startAppStore = startAppStore;
        this.position = position;
        this.downloadStatus = downloadStatus;
        this.downloadProgress = downloadProgress;
        this.url = url;
        this.impId = impId;
        this.pageId = pageId;
        this.mediaType = mediaType;
        this.title = title;
    }

    /**
     * Only fromJSON fills width and height, from "w" and "h"; fromJSONLX leaves both at 0.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginTemplate() {
        return originTemplate;
    }

    /**
     * Builds a card whose only set field is aid, equal to BEST_SELLING_AID; everything else keeps
     * its default.
     */
    public static AdvertisementCard fakeBestSellingAdCard() {
        AdvertisementCard advertisementCard = new AdvertisementCard();
        advertisementCard.setAid(BEST_SELLING_AID);
        return advertisementCard;
    }

    /**
     * Fills an existing card from the compact format. Any exception is caught and printed, so a
     * failure part-way leaves the card partly filled with the fields read so far, and the log line
     * still runs afterwards.
     */
    public static void fromJSON(AdvertisementCard card, JSONObject jo) {
        try {
            // Read as an int and widened into the long aid field.
            card.aid = jo.optInt("adid");
            card.actionType = jo.optInt("ctype", 1);
            int originTemplate = jo.optInt("templateid");
            card.originTemplate = originTemplate;
            // The stored template depends on both codes; for example templateid 3 with ctype 2
            // gives 31, and with ctype absent (default 1) gives 40.
            card.template = getTemplateId(originTemplate, card.actionType);

            card.title = jo.optString("title");
            card.source = jo.optString("source");
            // The first non-empty entry of aurl also becomes imageUrl; when the list is empty
            // imageUrl is left as it was.
            card.image_urls = extractStringArray(jo, "aurl", false);
            if (card.image_urls != null && card.image_urls.length > 0) {
                card.imageUrl = card.image_urls[0];
            }
            card.clickUrl = jo.optString("curl");
            card.url = card.clickUrl;
            card.deeplinkUrl = jo.optString("deeplinkurl");
            card.packageName = jo.optString("dpkgname");

            JSONObject videoObject = jo.optJSONObject("video");
            if (videoObject != null) {
                card.videoDuration = videoObject.optInt("videoduration");
                card.videoUrl = videoObject.optString("videourl");
            }

            card.actionUrl = jo.optString("durl");
            card.actionDescription = jo.optString("summary");
            card.packageName = jo.optString("dpkgname");

            card.width = jo.optInt("w");
            card.height = jo.optInt("h");

            // Kept twice: the filtered, macro-replaced list for reporting and the raw array text
            // in viewMonitorUrlsStr, which feeds toString.
            card.viewMonitorUrls = extractStringArray(jo, "murl", true);
            JSONArray murlArray = jo.optJSONArray("murl");
            if (murlArray != null) {
                card.viewMonitorUrlsStr = (!(murlArray instanceof JSONArray) ? murlArray.toString() : NBSJSONArrayInstrumentation.toString(murlArray));
            }

            card.clickMonitorUrls = extractStringArray(jo, "cmurl", true);
            JSONArray cmurlArray = jo.optJSONArray("cmurl");
            if (cmurlArray != null) {
                card.clickMonitorUrlsStr = (!(cmurlArray instanceof JSONArray) ? cmurlArray.toString() : NBSJSONArrayInstrumentation.toString(cmurlArray));
            }

            card.deepLinkMonitorUrls = extractStringArray(jo, "deeplinkmurl", true);

            card.startDownloadMonitorUrls = extractStringArray(jo, "dmurl", true);
            card.finishDownloadMonitorUrls = extractStringArray(jo, "downsuccessurl", true);
            card.playMonitorUrls = extractStringArray(jo, "playvideomurl", true);
            card.finishMonitorUrls = extractStringArray(jo, "finishvideomurl", true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reads templateid again from the JSON rather than from the card, so the log shows the
        // received code, not the mapped one.
        LogUtils.d("ad card parsed, template " + jo.optInt("templateid") + " " + card.title);
    }

    /**
     * Returns null only for null input; otherwise it always returns a new card, even if parsing
     * failed part-way.
     */
    public static AdvertisementCard fromJSON(JSONObject jo) {
        if (jo == null) {
            return null;
        }

        AdvertisementCard card = new AdvertisementCard();
        AdvertisementCard.fromJSON(card, jo);
        return card;
    }

    /**
     * Parses the richer format into a new card. Fields are read in a fixed order, and later
     * assignments override earlier ones: imageUrl from "image" may be replaced by the first
     * image_urls entry and then by gif_url. The hybrid_content object is handed to
     * parseHybridContent with this fresh card, whose hybridContentString is still null, so the
     * passed object is parsed and its text stored back. An exception is printed and the partly
     * filled card is still returned.
     */
    public static AdvertisementCard fromJSONLX(JSONObject jo) {
        if (jo == null) {
            return null;
        }

        AdvertisementCard card = null;
        try {
            card = new AdvertisementCard();
            // Stamped before anything else so every card from this method carries a
            // distinct-in-time identity key for equals and hashCode.
            card.uniqueKey = System.currentTimeMillis();
            //详情页广告模版id
            card.template = jo.optInt("template", -1);
            //媒体类型,0是图文，1是视频，2是音频
            card.mediaType = jo.optInt("mtype", 0);
            //广告源
            card.source = jo.optString("source");
            //广告文案
            card.summary = jo.optString("summary");
            //点击url
            card.clickUrl = preReplaceMacro(jo.optString("url"));
            //模版id
            card.template = jo.optInt("template", -1);
            card.startAppStore = jo.optInt("startAppStore", 0);
            card.videoUrl = jo.optString("videoUrl");
            card.videoDuration = jo.optInt("videoDuration");

            card.imageUrl = jo.optString("image");
            // image_urls replaces imageUrl only for the AD_TP_10 template; for other templates
            // "image" stays the main image even when the list exists.
            if (jo.has("image_urls")) {
                card.image_urls = extractStringArray(jo, "image_urls", false);
                if (card.image_urls != null && card.image_urls.length > 0 && card.template == ListViewItemData.DISPLAY_CARD.AD_TP_10.adTemplateId) {
                    card.imageUrl = card.image_urls[0];
                }
            }

            card.title = jo.optString("title");

            if (jo.has("multi_headlines")) {
                card.multi_headlines = extractStringArray(jo, "multi_headlines", false);
            }

            if (jo.has("multi_subtitles")) {
                card.multi_subtitles = extractStringArray(jo, "multi_subtitles", false);
            }

            if (jo.has("subtitle_urls")) {
                card.subtitle_urls = extractStringArray(jo, "subtitle_urls", false);
            }

            // Titles are fitted to the image count. With 3 images and titles [A], diff is 2,
            // copyOf gives [A, null, null] and the loop fills from the end to give [A, A, A]. With
            // 1 image and 2 titles, diff is -1, copyOf truncates to one title and the loop does
            // not run. With no titles, index 0 is itself null, so padding fills with null.
            if (jo.has("multi_titles")) {
                card.multipleTitles = extractStringArray(jo, "multi_titles", false);
                if ((card.image_urls != null) && (card.image_urls.length > 0)) {
                    // 标题不足时用第一个标题补齐到图片数量
                    int diff = card.image_urls.length - card.multipleTitles.length;
                    card.multipleTitles = Arrays.copyOf(card.multipleTitles, card.image_urls.length);
                    for (int i = 0; i < diff; i++) {
                        card.multipleTitles[card.multipleTitles.length - i - 1] = card.multipleTitles[0];
                    }

                }
            }

            // Same key as clickUrl but without preReplaceMacro, so url keeps the original tokens.
            card.url = jo.optString("url");
            //ui_type
            card.UI_type = jo.optString("UI_type", "original");

            if (jo.has("multi_urls")) {
                // Only when the key is present; otherwise multiUrls keeps its empty default,
                // unlike the monitor lists below, which are always reassigned.
                card.multiUrls = extractStringArray(jo, "multi_urls", true);
            }

            card.viewMonitorUrls = extractStringArray(jo, "viewMonitorUrls", true);
            JSONArray viewURLArray = jo.optJSONArray("viewMonitorUrls");
            if (viewURLArray != null) {
                card.viewMonitorUrlsStr = (!(viewURLArray instanceof JSONArray) ? viewURLArray
                        .toString() : NBSJSONArrayInstrumentation.toString(viewURLArray));
            }


            card.clickMonitorUrls = extractStringArray(jo, "clickMonitorUrls", true);
            JSONArray clickURLArray = jo.optJSONArray("clickMonitorUrls");
            if (clickURLArray != null) {
                card.clickMonitorUrlsStr = (!(clickURLArray instanceof JSONArray) ? clickURLArray
                        .toString() : NBSJSONArrayInstrumentation.toString(clickURLArray));
            }

            card.playMonitorUrls = extractStringArray(jo, "playMonitorUrls", true);
            card.finishMonitorUrls = extractStringArray(jo, "finishMonitorUrls", true);

            card.firstMonitorUrls = extractStringArray(jo, "firstMonitorUrls", true);
            card.midMonitorUrls = extractStringArray(jo, "midMonitorUrls", true);
            card.thirdMonitorUrls = extractStringArray(jo, "thirdMonitorUrls", true);

            card.s5MonitorUrls = extractStringArray(jo, "s5MonitorUrls", true);
            card.s15MonitorUrls = extractStringArray(jo, "s15MonitorUrls", true);
            card.s30MonitorUrls = extractStringArray(jo, "s30MonitorUrls", true);

            card.startDownloadMonitorUrls = extractStringArray(jo, "stdMonitorUrls", true);
            card.finishDownloadMonitorUrls = extractStringArray(jo, "fidMonitorUrls", true);

            card.startInstallMonitorUrls = extractStringArray(jo, "stiMonitorUrls", true);
            card.finishInstallMonitorUrls = extractStringArray(jo, "fiiMonitorUrls", true);

            card.actionUrl = jo.optString("actionUrl");
            card.actionIcon = jo.optString("actionIcon");
            card.actionName = jo.optString("actionName");
            card.actionDescription = jo.optString("actionDesc");

            card.aid = jo.optLong("aid");
            card.eid = jo.optString("eid");
            card.tid = jo.optString("tid");
            card.packageName = jo.optString("pn");
            card.adsFrom = jo.optString("adsfrom");
            card.ex = jo.optString("ex");
            card.expireTime = jo.optLong("expireTime", -1);
            card.startTime = jo.optLong("startTime", -1);
            card.position = jo.optInt("position");
            card.dspName = jo.optString("dspname");
            // Boolean in the JSON stored as 1 or 0, defaulting to 1 when absent or not a boolean.
            card.externalApp = jo.optBoolean("externalApp", true) ? 1 : 0;
            card.viewType = jo.optInt("viewType", VIEW_TYPE_DEFAULT);

            //后台 lx 通用字段
            card.impId = jo.optString("impid", "");
            card.pageId = jo.optString("pageid", "");

            //是否展示底部分享
            card.showShare = jo.optInt("show_share", 1);
            //是否在详情页播放声音
            card.playSound = jo.optInt("play_sound", 0);
            // 统一添加的 deeplink 字段
            card.deeplinkUrl = jo.optString("deepLinkUrl");

            card.categoryName = jo.optString("categoryName");
            card.iconUrl = jo.optString("iconUrl");
            card.appName = jo.optString("appName");

            // Reads click_type and, only for channel and news types, pulls the matching target
            // fields; other types leave those fields null.
            card.type = jo.optInt("click_type", TYPE_DEFAULT);

            switch (card.type) {
                case TYPE_CHANNEL:
                    card.adChannelId = jo.optString("ads_channel_id");
                    card.adChannelName = jo.optString("ads_channel_name");
                    card.adChannelType = jo.optString("ads_channel_type");
                    card.adChannelImage = jo.optString("ads_channel_image");
                    break;
                case TYPE_NEWS:
                    card.docId = jo.optString("ads_docid");
                    break;
                default:
                    break;
            }

            // The id is derived only when itemid is empty; for aid 42 and tid "t7" it becomes
            // "42_t7". When itemid is present, id is left as it was, not set from itemid.
            if (TextUtils.isEmpty(jo.optString("itemid"))) {
                card.id = card.aid + "_" + (card.tid != null ? card.tid : "");
            }

            card.isAutoplay = jo.optInt("is_autoplay", 0) == 1;
            // Goes through getStringWithCheckNull so the literal text "null" is stored as null
            // rather than shown as a label.
            card.adTag = getStringWithCheckNull(jo, "ads_flag");
            card.flagColor = jo.optString("flag_color");

            card.noAdTag = jo.optInt("no_flag", 0) == 1;

            card.huodongFormUrl = getStringWithCheckNull(jo, "formUrl");
            // Reads the same "iconUrl" key as iconUrl above, but turns the literal "null" into
            // null where iconUrl keeps it.
            card.huodongIconUrl = getStringWithCheckNull(jo, "iconUrl");
            card.huodongButtonName = getStringWithCheckNull(jo, "buttonName");
            card.huodongButtonDesc = getStringWithCheckNull(jo, "buttonDesc");

            card.gifUrl = jo.optString("gif_url");
            // Runs after both image assignments above, so for the two GIF templates imageUrl ends
            // as gif_url, even when gif_url is empty.
            if ((card.template == AD_TEMPLATE_ICON_GIF) || (card.template == AD_TEMPLATE_FLOATING_GIF)) {
                card.imageUrl = card.gifUrl;
            }

            card.phoneNumber = jo.optString("phonenumber");

            // Only when the key exists; otherwise multiClickType stays null rather than becoming
            // an empty list.
            if (jo.has("MultiClickType")) {
                card.multiClickType = toMultiClickType(jo.optJSONArray("MultiClickType"));
            }

            // h5 页面
            card.hybridContentString = parseHybridContent(card, jo.optJSONObject("hybrid_content"));
            card.bottomImageUrls = extractStringArray(jo, "btm_image_urls", true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return card;
    }

    /**
     * 是否是广点通
     */
    public static boolean isTencentAd(AdvertisementCard adCard) {
        // True only for a non-null card whose adsFrom is exactly "lianmeng"; TextUtils.equals also
        // handles a null adsFrom without throwing.
        return adCard != null && TextUtils.equals("lianmeng", adCard.getAdsFrom());
    }


    /**
     * Returns the hybrid JSON text and sets card.mHybridContent. The card's stored string takes
     * precedence: if it is set and already parsed, it is returned as is; if set but not parsed, it
     * is reparsed and the passed object is ignored, and malformed text returns null. Otherwise the
     * passed object is parsed. Returns null when there is nothing to parse.
     */
    public static String parseHybridContent(AdvertisementCard card, JSONObject hybridContent) {
        if (card == null && hybridContent == null) {
            return null;
        }
        if (card != null && card.hybridContentString != null) {
            if (card.mHybridContent != null) {
                return card.hybridContentString;
            }
            try {
                hybridContent = new JSONObject(card.hybridContentString);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        if (hybridContent != null) {
            HybridContent entity = new HybridContent();
            entity.ad_h5_id = hybridContent.optString("ad_h5_id");
            entity.is_full_screen = hybridContent.optInt("is_full_screen");
            entity.h5_tpl_id = hybridContent.optString("h5_tpl_id");
            entity.webview_bgc = hybridContent.optString("webview_bgc");

            // Each array element is read with optString, so non-string elements are stored as
            // their text form.
            JSONArray h5UrlJson = hybridContent.optJSONArray("h5_image_url");
            List<String> h5UrlArr = new ArrayList();
            if ((h5UrlJson != null) && (h5UrlJson.length() > 0)) {
                for (int i = 0; i < h5UrlJson.length(); i++) {
                    h5UrlArr.add(h5UrlJson.optString(i));
                }
            }

            entity.h5_image_url = h5UrlArr;
            card.mHybridContent = entity;
            // The instanceof test is always true here, so the text always comes from the
            // instrumentation helper's toString.
            return !(hybridContent instanceof JSONObject) ? hybridContent.toString() : NBSJSONObjectInstrumentation.toString(hybridContent);
        }
        return null;
    }

    /**
     * Missing keys give an empty string from optString; only the exact text "null" is turned into
     * Java null.
     */
    private static String getStringWithCheckNull(JSONObject json, String key) {
        String value = json.optString(key);
        return TextUtils.equals("null", value) ? null : value;
    }

    /**
     * Starts from Card's equality, then requires the same exact class and matching viewType, aid,
     * type, source, eid, tid, adsFrom, uniqueKey and dspName; null strings match only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        AdvertisementCard that = (AdvertisementCard) o;

        if (viewType != that.viewType) {
            return false;
        }

        if (aid != that.aid) {
            return false;
        }

        if (type != that.type) {
            return false;
        }
        if ((source != null) ?
                (!source.equals(that.source)) :
                (that.source != null)) {
            return false;
        }
        if ((eid != null) ? (!eid.equals(that.eid)) : (that.eid != null)) {
            return false;
        }
        if ((tid != null) ? (!tid.equals(that.tid)) : (that.tid != null)) {
            return false;
        }
        if ((adsFrom != null) ? (!adsFrom.equals(that.adsFrom)) : (that.adsFrom != null)) {
            return false;
        }
        // uniqueKey is the parse time from fromJSONLX, so two cards parsed from the same JSON in
        // different milliseconds compare unequal.
        if (uniqueKey != that.uniqueKey) {
            return false;
        }
        return (dspName != null) ? dspName.equals(that.dspName) : that.dspName == null;
    }

    /**
     * Combines Card's hash with the same fields equals compares, each folded in with the usual
     * multiply-by-31 scheme; the long fields are folded into an int by XOR of their high and low
     * halves.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + ((source != null) ? source.hashCode() : 0);
        result = 31 * result + viewType;
        result = 31 * result + (int) (aid ^ (aid >>> 32));
        result = 31 * result + ((eid != null) ? eid.hashCode() : 0);
        result = 31 * result + ((tid != null) ? tid.hashCode() : 0);
        result = 31 * result + ((adsFrom != null) ? adsFrom.hashCode() : 0);
        result = 31 * result + ((dspName != null) ? dspName.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (int) (uniqueKey ^ (uniqueKey >>> 32));
        return result;
    }

    /**
     * Prints clickUrl under the label url and the monitor lists from their raw Str fields, not the
     * filtered arrays.
     */
    @Override
    public String toString() {
        return "AdvertisementCard{" +
                "mediaType=" + mediaType +
                ", title='" + title + '\'' +
                ", source='" + source + '\'' +
                ", image='" + imageUrl + '\'' +
                ", summary='" + summary + '\'' +
                ", url='" + clickUrl + '\'' +
                ", template=" + template +
                ", startAppStore=" + startAppStore +
                ", actionUrl='" + actionUrl + '\'' +
                ", actionIcon='" + actionIcon + '\'' +
                ", actionName='" + actionName + '\'' +
                ", actionDescription='" + actionDescription + '\'' +
                ", aid=" + aid +
                ", eid='" + eid + '\'' +
                ", tid='" + tid + '\'' +
                ", packageName='" + packageName + '\'' +
                ", adsfrom='" + adsFrom + '\'' +
                ", ex='" + ex + '\'' +
                ", downloadId=" + downloadId +
                ", event='" + event + '\'' +
                ", net='" + net + '\'' +
                ", expireTime=" + expireTime +
                ", viewMonitorUrls=" + viewMonitorUrlsStr +
                ", clickMonitorUrls" + clickMonitorUrlsStr +
                '}';
    }

    /**
     * -1 means the card never expires. Otherwise the current device time is first converted with
     * TimeUtil.convertToServerTimeMillis, and the card counts as live while expireTime is at or
     * after that value, so equality still counts as not expired.
     */
    public boolean isNotExpired() {
        if (expireTime == -1) {
            return true;
        }
        long currentTime = System.currentTimeMillis();
        return expireTime >= TimeUtil.convertToServerTimeMillis(currentTime);
    }

    /**
     * Returns the empty string for a null or empty array, otherwise the JSON array text of the
     * values in order; null entries are put into the array as they are.
     */
    public static String getJSONString(String[] values) {
        String result = EMPTY_STRING;
        if ((values != null) && (values.length > 0)) {
            JSONArray array = new JSONArray();
            for (String s : values) {
                array.put(s);
            }
            // The instanceof test is always true, so the text always comes from the
            // instrumentation helper.
            result = !(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array);
        }
        return result;
    }

    /**
     * Returns null for a null array, unlike getJSONString, which returns an empty string for
     * missing input.
     */
    public static String getJsonArrayStr(JSONArray jsonArray) {
        String jsonStr = null;
        if (jsonArray != null) {
            jsonStr = !(jsonArray instanceof JSONArray) ? jsonArray.toString() : NBSJSONArrayInstrumentation.toString(jsonArray);
        }
        return jsonStr;
    }

    /**
     * Expects a non-null array whose elements are all objects; fromJSONLX calls it only when
     * MultiClickType is present. Entries keep the array's order, and tags come from toGalleryTags,
     * which may be null.
     */
    private static ArrayList<MultiClickTypeEntity> toMultiClickType(JSONArray jsonArray) {
        ArrayList<MultiClickTypeEntity> multiClickType = new ArrayList();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jo = jsonArray.optJSONObject(i);
            MultiClickTypeEntity entity = new MultiClickTypeEntity();
            entity.clickType = jo.optInt("click_type", -1);
            entity.url = preReplaceMacro(jo.optString("url"));
            entity.channelId = jo.optString("ads_channel_id");
            entity.channelName = jo.optString("ads_channel_name");
            entity.channelType = jo.optString("ads_channel_type");
            entity.channelImage = jo.optString("ads_channel_image");
            entity.docId = jo.optString("ads_docid");
            entity.title = jo.optString("ads_title");
            entity.summary = jo.optString("ads_summary");
            entity.imageUrl = jo.optString("image");
            entity.deepLinkUrl = jo.optString("deepLinkUrl");
            entity.logoImageUrl = jo.optString("ads_logo");
            entity.width = jo.optInt("width", 0);
            entity.height = jo.optInt("height", 0);
            entity.tags = toGalleryTags(jo.optJSONArray("tags"));

            multiClickType.add(entity);
        }

        return multiClickType;
    }

    /**
     * Returns null when the array is missing, and otherwise a list that may be empty. Non-object
     * elements are skipped, x and y default to -1, direction defaults to "left", and content is
     * read from "price".
     */
    private static List<GalleryAdTagEntity> toGalleryTags(JSONArray jsonArray) {
        if (jsonArray != null) {
            int length = jsonArray.length();
            List<GalleryAdTagEntity> tags = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject jo = jsonArray.optJSONObject(i);
                if (jo != null) {
                    GalleryAdTagEntity galleryAdTag = new GalleryAdTagEntity();
                    galleryAdTag.x = jo.optInt("x", -1);
                    galleryAdTag.y = jo.optInt("y", -1);
                    galleryAdTag.direction = jo.optString("direction", "left");
                    galleryAdTag.content = jo.optString("price");
                    galleryAdTag.linkUrl = jo.optString("url");
                    tags.add(galleryAdTag);
                }
            }
            return tags;
        }
        return null;
    }

    /**
     * Always returns an array, never null: the empty shared array when the key is missing or not
     * an array.
     */
    public static String[] extractStringArray(JSONObject jo, String name, boolean needReplace) {
        JSONArray array = jo.optJSONArray(name);
        return parseJSONString(array, needReplace);
    }

    /**
     * Empty or malformed text gives the empty array; the JSONException is swallowed. Parsed
     * entries always get macro replacement.
     */
    public static String[] convertStringArray(String s) {
        String[] result = EMPTY_STRING_ARRAY;
        if (TextUtils.isEmpty(s)) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(s);
            result = parseJSONString(array, true);
        } catch (JSONException e) {
        }

        return result;
    }

    /**
     * Keeps only non-empty entries, packed to the front in their original order. For ["a", "",
     * "b"] the loop writes "a" and "b" into slots 0 and 1, nonEmptyCount ends at 2, and the copy
     * below returns ["a", "b"]. When needReplace is set each kept entry goes through
     * preReplaceMacro.
     */
    private static String[] parseJSONString(JSONArray array, boolean needReplace) {
        String[] values = EMPTY_STRING_ARRAY;
        if ((array != null) && (array.length() > 0)) {
            values = new String[array.length()];
            String value;
            int nonEmptyCount = 0;
            for (int i = 0; i < array.length(); i++) {
                value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    nonEmptyCount++;
                    if (needReplace) {
                        value = preReplaceMacro(value);
                    }
                    // nonEmptyCount - 1 is the next free packed slot, so empty entries leave no
                    // gaps among the kept ones.
                    values[(nonEmptyCount - 1)] = value;
                }
            }
            // Trims the unused tail slots, which would otherwise be null; when every entry was
            // kept, the first array is returned as is.
            if (nonEmptyCount < array.length()) {
                String[] nonEmptyValues = new String[nonEmptyCount];
                for (int i = 0; i < nonEmptyCount; i++) {
                    nonEmptyValues[i] = values[i];
                }
                values = nonEmptyValues;
            }
        }

        return values;
    }

    /**
     * Leaves a URL untouched unless it holds a known token. Otherwise the macro prefix is added
     * and general tokens are substituted, so "a?os=__OS__&t=__TS__" becomes
     * "macroa?os=0&t=__TS__": __IP__ and __TS__ trigger the prefix but are not replaced here.
     */
    protected static String preReplaceMacro(String origin) {
        String res = origin;
        if (hasMacroToReplace(origin)) {
            res = MARCO_PREFIX + origin;
            res = replaceGeneralRuleStaticFields(res);
        }
        return res;
    }

    /**
     * Walks every "__word__" token and substitutes the ones it knows; a token with no
     * substitution, or whose value is empty, is not passed to appendReplacement, so its original
     * text is carried over by the next append.
     */
    public static String replaceGeneralRuleStaticFields(String marco) {
        StringBuffer result = new StringBuffer();
        // \w+ matches letters, digits and underscores, so each token is matched as a whole from
        // one double underscore to the next.
        Pattern pattern = Pattern.compile("__\\w+__");
        Matcher m = pattern.matcher(marco);

        String model = EMPTY_STRING;
        // The device model is URL-encoded once before the loop; on failure it stays empty and
        // __TERM__ is left unchanged. Encoding also turns $ and \ into percent escapes, which
        // appendReplacement would otherwise treat specially.
        try {
            //型号可能存在unicode字符
            model = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //ignore
        }

        while (m.find()) {
            String tag = m.group();
            if (ReplaceMacro.OS.equals(tag)) {
                // __OS__ always becomes the fixed value "0".
                m.appendReplacement(result, "0");
            } else if (ReplaceMacro.IMEI.equals(tag)) {
                // The raw IMEI and Android ID are never put into URLs; only their 32-character MD5
                // digests are, and both spellings of the Android ID token get the same digest.
                m.appendReplacement(result, EncryptUtil.getMD5_32(HideAccountUtil.getImei()));
            } else if (ReplaceMacro.ANDROIDID.equals(tag) || ReplaceMacro.AndroidID.equals(tag)) {
                m.appendReplacement(result, EncryptUtil.getMD5_32(HideAccountUtil.getAndroidId()));
            } else if (ReplaceMacro.MAC.equals(tag)) {
                String mac = getAdMasterMac();
                if (!TextUtils.isEmpty(mac)) {
                    m.appendReplacement(result, mac);
                }
            } else if (ReplaceMacro.APP.equals(tag)) {
                m.appendReplacement(result, APP_NAME);
            } else if (ReplaceMacro.TERM.equals(tag)) {
                if (!TextUtils.isEmpty(model)) {
                    m.appendReplacement(result, model);
                }
            }
        }
        // Copies the text after the last match, without which everything past the final token
        // would be lost.
        m.appendTail(result);
        return result.toString();
    }

    /**
     * A colon-separated value such as aa:bb:cc becomes aabbcc; null or empty is returned
     * unchanged, and the caller then leaves __MAC__ in place.
     */
    private static String getAdMasterMac() {
        // 去掉冒号后直接传递 Mac 地址，不做 md5
        String mac = HideAccountUtil.getMacAddres();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.replace(":", "");
        }
        return mac;
    }

    /**
     * True when any known token appears, including __IP__ and __TS__, which
     * replaceGeneralRuleStaticFields does not substitute; null or empty input is false.
     */
    public static boolean hasMacroToReplace(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.contains(ReplaceMacro.IP) || url.contains(ReplaceMacro.TS)
                || hasGeneralMacroToReplace(url);
    }

    /**
     * Same test limited to the tokens that have a static substitution, apart from __IP__ and
     * __TS__.
     */
    public static boolean hasGeneralMacroToReplace(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.contains(ReplaceMacro.IMEI) || url.contains(ReplaceMacro.ANDROIDID)
                || url.contains(ReplaceMacro.AndroidID) || url.contains(ReplaceMacro.MAC)
                || url.contains(ReplaceMacro.APP) || url.contains(ReplaceMacro.OS)
                || url.contains(ReplaceMacro.TERM);
    }

    /**
     * Rebuilds a small JSON object using the keys fromJSONLX reads (ex, aid, template, expireTime,
     * title, source and so on), with hybrid_content parsed from the stored text. Returns null when
     * there is no hybrid text or it is not valid JSON.
     */
    public JSONObject toHybridAdJSON() {
        if (TextUtils.isEmpty(hybridContentString)) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("ex", ex);
            jo.put("aid", aid);
            jo.put("template", template);
            jo.put("expireTime", expireTime);
            jo.put("title", title);
            jo.put("source", source);
            jo.put("appName", appName);
            jo.put("phonenumber", phoneNumber);
            jo.put("position", position);
            jo.put("categoryName", categoryName);
            jo.put("play_sound", playSound);
            jo.put("hybrid_content", new JSONObject(hybridContentString));
            return jo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Marks an int that holds the sub type of a splash ad.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SplashSubType {
    }

    /**
     * Tokens matched by the "__word__" pattern. Only OS, IMEI, both Android ID spellings, MAC, APP
     * and TERM are substituted in replaceGeneralRuleStaticFields; IP and TS only mark a URL for
     * the prefix, and the rest are left in the text.
     */
    interface ReplaceMacro {
        String IP = "__IP__";
        String TS = "__TS__";
        String IMEI = "__IMEI__";
        String ANDROIDID = "__ANDROIDID__";
        String AndroidID = "__AndroidID__";
        String MAC = "__MAC__";
        String IESID = "__IESID__";
        String IDFA = "__IDFA__";
        String APP = "__APP__";
        String OS = "__OS__";
        String TERM = "__TERM__";
    }

    //只拷贝传入卡片中某些属性
    public void copyContent(AdvertisementCard temp, boolean isInterestingNegative) {
        // Does nothing unless the flag is true. Then it copies a fixed subset of fields from temp,
        // sharing object references; hybridContentString, title, source, url, startTime, id and
        // the public monitor arrays are not copied, although mHybridContent is.
        if (isInterestingNegative) {
            this.colId = temp.colId;
            this.aid = temp.aid;
            this.eid = temp.eid;
            this.tid = temp.tid;
            this.adsFrom = temp.adsFrom;
            this.ex = temp.ex;
            this.clickMonitorUrlsStr = temp.clickMonitorUrlsStr;
            this.viewMonitorUrlsStr = temp.viewMonitorUrlsStr;
            this.dspName = temp.dspName;
            this.adMessage = temp.adMessage;
            this.template = temp.template;
            this.externalApp = temp.externalApp;
            this.showShare = temp.showShare;
            this.playSound = temp.playSound;
            this.reportEvent = temp.reportEvent;
            this.adDuration = temp.adDuration;
            this.imageUrl = temp.imageUrl;
            this.localImageFilePath = temp.localImageFilePath;
            this.type = temp.type;
            this.clickUrl = temp.clickUrl;
            this.adChannelId = temp.adChannelId;
            this.adChannelName = temp.adChannelName;
            this.adChannelType = temp.adChannelType;
            this.adChannelImage = temp.adChannelImage;
            this.docId = temp.docId;
            this.net = temp.net;
            this.event = temp.event;
            this.time = temp.time;
            this.packageName = temp.packageName;
            this.downloadId = temp.downloadId;
            this.expireTime = temp.expireTime;
            this.startAppStore = temp.startAppStore;
            this.position = temp.position;
            this.downloadStatus = temp.downloadStatus;
            this.downloadProgress = temp.downloadProgress;
            this.deeplinkUrl = temp.deeplinkUrl;
            this.mHybridContent = temp.mHybridContent;
        }
    }


    public List<GalleryAdTagEntity> getTags() {
        return tags;
    }

    public void setTags(List<GalleryAdTagEntity> tags) {
        this.tags = tags;
    }


    /**
     * Maps a templateid and ctype pair to the stored template. Codes 1, 2 and 3 give 21, 25 and 31
     * when ctype is 2, else 3, 4 and 40; codes 4 and 5 both give 41 or 42; any other code gives 0.
     */
    private static int getTemplateId(int originTemplateId, int actionType){
        int templateId;

        switch (originTemplateId) {
            case 1:{
                if (actionType == 2){
                    templateId = 21;
                }else {
                    templateId = 3;
                }
            }
            break;
            case 2:{
                if (actionType == 2){
                    templateId = 25;
                }else {
                    templateId = 4;
                }
            }
            break;
            case 3:{
                if (actionType == 2){
                    templateId = 31;
                }else {
                    templateId = 40;
                }
            }
            break;
            case 4:
            case 5:{
                if (actionType == 2){
                    templateId = 41;
                }else {
                    templateId = 42;
                }
            }
            break;
            default:
                templateId = 0;
                break;
        }
        return templateId;
    }

    /**
     * Tag shown over a gallery image, filled by toGalleryTags; x and y are -1 when the JSON gave
     * no position.
     */
    public static class GalleryAdTagEntity implements Serializable {
        public int x;            // tag 所在的x轴
        public int y;            // tag 所在的y轴
        public String direction; // 方向，left/right
        public String content;   // 内容
        public String linkUrl;
    }
}
