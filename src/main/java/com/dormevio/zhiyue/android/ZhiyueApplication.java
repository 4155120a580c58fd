package com.dormevio.zhiyue.android;

import android.text.TextUtils;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.brarolia.library.EdenApi;
import com.dormevio.zhiyue.android.view.activity.vip.QqShareHelper;
import com.dormevio.zhiyue.android.service.TaskRunner;
import com.dormevio.zhiyue.android.service.draft.DraftSyncer;
import com.dormevio.zhiyue.android.view.activity.community.ArticleHolder;
import com.dormevio.zhiyue.android.utils.ArticleDetailCacheUtils;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.ad.AdManager;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.transform.ArticleContentTransform;
import com.dormevio.zhiyue.android.model.transform.HtmlParserImpl;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.utils.image.CacheUtils;
import com.dormevio.zhiyue.android.utils.image.ImageFetcher;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.im.ChatroomKit;
import com.dormevio.zhiyue.android.utils.im.Customize2Message;
import com.dormevio.zhiyue.android.utils.im.Customize2MessageItemProvider;
import com.dormevio.zhiyue.android.utils.im.Customize3Message;
import com.dormevio.zhiyue.android.utils.im.Customize3OnlyTextMessage;
import com.dormevio.zhiyue.android.utils.im.Customize3OnlyTextMessageItemProvider;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingClipInfoItemProvider;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingClipInfoMessage;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingLikeItemProvider;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingLikeMeSuperItemProvider;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingLikeMeSuperMessage;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingLikeMessage;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingUserItemProvider;
import com.dormevio.zhiyue.android.utils.im.CustomizeDatingUserMessage;
import com.dormevio.zhiyue.android.utils.im.CustomizeHtmlMessage;
import com.dormevio.zhiyue.android.utils.im.CustomizeHtmlMessageItemProvider;
import com.dormevio.zhiyue.android.utils.im.CustomizeHtmlWoAvatarMessage;
import com.dormevio.zhiyue.android.utils.im.CustomizeHtmlWoAvatarMessageItemProvider;
import com.dormevio.zhiyue.android.utils.im.SendRedPackageMessage;
import com.dormevio.zhiyue.android.utils.im.SendRedPackageMessageItemProvider;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.creator.PreviewPlayerManager;
import com.dormevio.zhiyue.android.view.activity.jump.PushIntentFactory;
import com.dormevio.zhiyue.android.view.activity.vip.VipCenterPreferences;
import com.dormevio.zhiyue.android.view.badge.BadgeManager;
import com.dormevio.zhiyue.android.view.notification.PushNotifier;
import com.dormevio.zhiyue.android.view.task.HostUpdater;
import com.wellatro.ftvideopreloader.VideoPreloader;
import com.wellatro.yac.ftvideoclip.FtVideoClip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imkit.RongIM;

/**
 * The application: builds the preferences, the device managers, the API client and the model,
 * runs the initialisers and keeps the app-wide state (session flags, JS events, pay markers).
 */
public class ZhiyueApplication extends Application {

    private static final String TAG = "ZhiyueApplication";

    /** Client type sent with every request. */
    private static final String CLIENT_TYPE = "android";

    /** "102" means WeChat pay through Ping++ (read by WXPayEntryActivity). */
    public static String wxPayType;

    public static String lastPayMethodId;

    private static ZhiyueApplication instance;

    private static AMapLocation location;

    private static com.danikula.videocache.HttpProxyCacheServer proxy;

    /** Incremented when the background init has ended; listeners wait while it is below 1. */
    public final AtomicInteger atomicCount = new AtomicInteger(0);

    public final AtomicInteger initializedCount = new AtomicInteger(0);

    public final AtomicInteger startupRequestCount = new AtomicInteger(0);

    private String appId;
    private UserPreferences userSettings;
    private SystemManagers systemManagers;
    private DraftSyncer draftSyncer;
    private TaskRunner taskRunner;
    /** The app now open; hostApp is the portal app it was opened from (null when it is not a sub app). */
    private AppContext appContext;
    private AppContext hostApp;
    private QqShareHelper qqShareHelper;
    private ZhiyueApiClient zhiyueApiClient;
    private ZhiyueModel zhiyueModel;
    private BadgeManager badgeManager;
    private MiPushHandler miPushHandler;
    private AdConfigSource adConfigSource;
    private AppState appState;
    private ImageFetcher imageFetcher;
    private ImageTaskManager imageTaskManager;
    private AppConfig appConfig;
    private AuthListener authListener;
    private ArticleDetailCacheUtils articleDetailCacheUtils;
    private final ArticleHolder articleHolder = new ArticleHolder();
    private final SprinkleInfo sprinkleInfo = new SprinkleInfo();
    private final DataStatistic dataStatistic = new DataStatistic();
    /** Abstracts in feeds are cut at 100 characters. */
    private final HtmlParserImpl htmlParser = new HtmlParserImpl(100);

    private boolean authorized;
    private boolean userChanged;
    private boolean startupSucceeded;
    private boolean tokenCommitted;

    /** JS event receivers and the events each one observes. */
    private final Map<BroadcastReceiver, Set<String>> eventReceivers = new HashMap<BroadcastReceiver, Set<String>>();

    public static ZhiyueApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.setUncaughtHandler(this);
        Logger.checkLogFlags();

        appId = getString(R.string.app_id);
        userSettings = new UserPreferences(this, appId);
        AnalyticsReporter.reportApplicationOnCreate(this);
        // Stored hosts first; the preferences fall back to the mainServer and backupServer strings.
        ApiUrls.host = userSettings.getHost();
        ApiUrls.appApiHost = userSettings.getBackupHost();
        ApiUrls.qnHost = userSettings.getImageHost();
        ApiUrls.tzHost = userSettings.getPluginsHost();

        appState = new AppState(appId);
        appConfig = new AppConfig(this, appId);
        systemManagers = new SystemManagers(this, userSettings, appId);
        openApp(appId, userSettings.getUserToken());
        miPushHandler = new MiPushHandler(Looper.getMainLooper());
        badgeManager = new BadgeManager();
        PushNotifier.createChannels(this);

        registerActivityLifecycleCallbacks(ActivityStack.getInstance());

        AnalyticsReporter.init(this);
        ImageLoader.init(this);
        VideoPreloader.init(this);
        PreviewPlayerManager.init(this);
        FtVideoClip.getINSTANCE().init(this);
        initIm();
        // Ads start only once the privacy policy is agreed (AdManager checks it).
        AdManager.initAds(getAdConfigSource());

        new HostUpdater(zhiyueModel).startHostLoading(this);
        AnalyticsReporter.reportEndAppContextOnCreate(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                doInitBackground();
            }
        }).start();
    }

    /**
     * Reads the clips stored on the device, then reports the end of the init on the main thread.
     */
    void doInitBackground() {
        AnalyticsReporter.reportStartAppContextDoInitBackground(this);
        try {
            zhiyueModel.queryAppClips(CachedLoader.LoadPolicy.LOCAL, false, false);
        } catch (Exception e) {
            Logger.error(TAG, "init background failed " + e.getMessage());
        }
        AnalyticsReporter.reportEndAppContextDoInitBackground(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                atomicCount.incrementAndGet();
                initializedCount.incrementAndGet();
                AnalyticsReporter.reportEndAppContextAfterBgInit(ZhiyueApplication.this);
                AppInitManager.getInstance().apply();
            }
        });
    }

    /**
     * The IM kit with the app's own message types and their item providers.
     */
    private void initIm() {
        RongIM.init(this);
        ChatroomKit.init(this);
        RongIM.registerMessageType(Customize2Message.class);
        RongIM.registerMessageType(Customize3Message.class);
        RongIM.registerMessageType(Customize3OnlyTextMessage.class);
        RongIM.registerMessageType(CustomizeDatingClipInfoMessage.class);
        RongIM.registerMessageType(CustomizeDatingLikeMessage.class);
        RongIM.registerMessageType(CustomizeDatingLikeMeSuperMessage.class);
        RongIM.registerMessageType(CustomizeDatingUserMessage.class);
        RongIM.registerMessageType(CustomizeHtmlMessage.class);
        RongIM.registerMessageType(CustomizeHtmlWoAvatarMessage.class);
        RongIM.registerMessageType(SendRedPackageMessage.class);
        RongIM.registerMessageTemplate(new Customize2MessageItemProvider());
        RongIM.registerMessageTemplate(new Customize3OnlyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new CustomizeDatingClipInfoItemProvider());
        RongIM.registerMessageTemplate(new CustomizeDatingLikeItemProvider());
        RongIM.registerMessageTemplate(new CustomizeDatingLikeMeSuperItemProvider());
        RongIM.registerMessageTemplate(new CustomizeDatingUserItemProvider());
        RongIM.registerMessageTemplate(new CustomizeHtmlMessageItemProvider());
        RongIM.registerMessageTemplate(new CustomizeHtmlWoAvatarMessageItemProvider());
        RongIM.registerMessageTemplate(new SendRedPackageMessageItemProvider());
    }

    /** Builds the API client and the model of one app, with the user token it signs requests with. */
    private void openApp(String appId, String userToken) {
        this.appId = appId;
        zhiyueApiClient = new ZhiyueApiClient(ApiUrls.host, ApiUrls.appApiHost, appId,
                getString(R.string.api_key), CLIENT_TYPE, getVersionName(), userToken,
                getString(R.string.login_source), getChannel(), false, false, "", "");
        zhiyueModel = new ZhiyueModel(this, systemManagers, zhiyueApiClient, userSettings);
        appContext = new AppContext(this, appId, zhiyueApiClient, zhiyueModel);
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public boolean hasAppContext() {
        return appContext != null;
    }

    public AppContext getHostApp() {
        return hostApp;
    }

    /** The portal's app id, or this app's own when it was not opened from a portal. */
    public String getHostAppId() {
        return hostApp != null ? hostApp.getAppId() : appId;
    }

    /** Whether the open app is a city app inside the portal. */
    public boolean isSubAppMode() {
        return hostApp != null;
    }

    public void switchApp(String appId, String hostAppId) {
        switchAppWithToken(appId, hostAppId, userSettings.getUserToken());
    }

    /**
     * Opens appId in place of the open app. Going back to hostAppId reopens the portal; leaving the
     * portal for a city app keeps the portal as the host.
     */
    public synchronized void switchAppWithToken(String appId, String hostAppId, String userToken) {
        if (hostApp != null && StringUtils.equals(appId, hostApp.getAppId())) {
            appContext = hostApp;
            hostApp = null;
            this.appId = appId;
            appConfig.setAppId(appId);
            zhiyueModel = appContext.zhiyueModel;
            zhiyueApiClient = appContext.zhiyueApiClient;
            return;
        }
        if (hostApp == null && StringUtils.equals(this.appId, hostAppId)) {
            hostApp = appContext;
        }
        appConfig.setAppId(appId);
        openApp(appId, userToken);
    }

    /** An app context ended: the portal is no longer kept behind it, the open app no longer offered. */
    void onAppTerminated(AppContext context) {
        if (context == hostApp) {
            hostApp = null;
        }
        if (context == appContext) {
            appContext = null;
        }
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }

    public ZhiyueApiClient getZhiyueApiClient() {
        return zhiyueApiClient;
    }

    public UserPreferences getUserSettings() {
        return userSettings;
    }

    public SystemManagers getSystemManagers() {
        return systemManagers;
    }

    /** The draft box the uploads save to and mark. */
    public synchronized DraftSyncer getDraftSyncer() {
        if (draftSyncer == null) {
            draftSyncer = new DraftSyncer(systemManagers);
        }
        return draftSyncer;
    }

    /** Runs the push receivers' jobs (on the main thread or one after another in the background). */
    public synchronized TaskRunner getTaskRunner() {
        if (taskRunner == null) {
            taskRunner = new TaskRunner();
        }
        return taskRunner;
    }

    public ImageFetcher getImageFetcher() {
        if (imageFetcher == null) {
            imageFetcher = new ImageFetcher(this, zhiyueModel);
            imageFetcher.setCacheParams(new CacheUtils.ImageCacheParams(CacheUtils.getDiskCacheDir(this, ".images")));
        }
        return imageFetcher;
    }

    public ImageTaskManager getImageTaskManager() {
        if (imageTaskManager == null) {
            imageTaskManager = new ImageTaskManager(getImageFetcher());
        }
        return imageTaskManager;
    }

    public HtmlParserImpl getHtmlParserImpl() {
        return htmlParser;
    }

    public ArticleContentTransform getArticleContentTransform() {
        return new ArticleContentTransform(zhiyueModel.getMaxArticleImageWidth());
    }

    public DataStatistic getDataStatistic() {
        return dataStatistic;
    }

    /** The app's clip list is loaded with its config part. */
    public boolean getClipListConfig() {
        return getResources().getBoolean(R.bool.clip_list_config);
    }

    /** The app's clip list is loaded with its extra part. */
    public boolean getClipListExtra() {
        return getResources().getBoolean(R.bool.clip_list_extra);
    }

    /** This build ships no default clips: without stored ones the list loads from the server. */
    public List<ClipMeta> getDefaultAppClips() {
        return null;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppState getAppState() {
        return appState;
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    public VipCenterPreferences getVipCenterPreferences() {
        return new VipCenterPreferences(this);
    }

    public BadgeManager getBadgeManager() {
        return badgeManager;
    }

    public MiPushHandler getMiPushHandler() {
        return miPushHandler;
    }

    public SprinkleInfo getSprinkleInfo() {
        return sprinkleInfo;
    }

    public AdConfigSource getAdConfigSource() {
        if (adConfigSource == null) {
            adConfigSource = new AdConfigSource(this);
        }
        return adConfigSource;
    }

    /** How the main screen navigates: 2 fixed bottom tabs, 1 cube menu, 0 side menu. */
    public int getNavType() {
        return getResources().getInteger(R.integer.nav_type);
    }

    /** The cube menu layout (nav type 1): 0, 1 or 2. */
    public int getCubeType() {
        return getResources().getInteger(R.integer.cube_type);
    }

    /** The title of the main feed page. */
    public String getMainTitle() {
        return getAppName();
    }

    /** The feed the main page shows. */
    public MainFeed.FeedType getFeedType() {
        return MainFeed.FeedType.valueOf(getString(R.string.feed_type));
    }

    /** The card template of a clip that names none. */
    public int getDefaultCardType() {
        return getResources().getInteger(R.integer.default_card_type);
    }

    /** Whether actions that need a user (posting, chatting, member clips) ask for the login first. */
    public boolean getLoginPolicy() {
        return getResources().getBoolean(R.bool.login_required);
    }

    /** Whether the app's chat screens are open to its users. */
    public boolean isChattingEnabled() {
        return getResources().getBoolean(R.bool.chatting_enabled);
    }

    /** The switches of the optional trace logs, a bit mask as a decimal string (StatisticalUtil.FeatureFlag). */
    public String getFeatureFlags() {
        return getString(R.string.feature_flags);
    }

    /** What the share sheet of the app keeps between its steps (the share image, the QR code URL). */
    public ArticleHolder getArticleHolder() {
        return articleHolder;
    }

    /** Whether articles open with their ad. */
    public boolean isShowAd() {
        return getResources().getBoolean(R.bool.show_ad);
    }

    /** The store of the article details already loaded. */
    public ArticleDetailCacheUtils getArticleDetailCacheUtils() {
        if (articleDetailCacheUtils == null) {
            articleDetailCacheUtils = new ArticleDetailCacheUtils();
        }
        return articleDetailCacheUtils;
    }

    /**
     * Reloads the signed-in user's counts (new contributions, messages, likes) that the badges show.
     * The open screens call it every 30 s from their background scheduler.
     */
    public void refreshState() {
        try {
            zhiyueModel.getAppCountsManager().loadAppCounts(zhiyueModel.getUserId());
        } catch (Exception e) {
            Logger.error(TAG, "refresh counts failed " + e.getMessage());
        }
    }

    /** The city of the app's main area (from the startup data); "" before that is loaded. */
    public String getDefaultCityId() {
        AppStartup.MainArea area = zhiyueModel.getMainArea();
        return area == null ? "" : area.getAreaId();
    }

    /** Whether pictures are shown; the user's choice. */
    public boolean isImageDisplayEnabled() {
        return userSettings.isImageDisplayEnabled();
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appConfig.getAppName();
    }

    public String getChannel() {
        return getString(R.string.market_channel);
    }

    public String getWxAppId() {
        return getString(R.string.weixin_app_id);
    }

    /** QQ sharing, or null while the build names no QQ app id (the share sheets then say QQ is not supported). */
    public synchronized QqShareHelper getQqShareHelper() {
        String qqAppId = getString(R.string.qq_app_id);
        if (qqShareHelper == null && !TextUtils.isEmpty(qqAppId)) {
            qqShareHelper = new QqShareHelper(this, qqAppId);
        }
        return qqShareHelper;
    }

    public String getAmapApiKey() {
        return getString(R.string.amap_api_key);
    }

    /**
     * A device id is made once and kept in the shared store.
     */
    public String getCurrentDeviceId() {
        String deviceId = userSettings.getDeviceId(this, "");
        if (!StringUtils.hasContent(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            userSettings.saveDeviceId(this, deviceId);
        }
        return deviceId;
    }

    /** The push token last handed out by the push service. */
    public String getDeviceToken() {
        return userSettings.getLastUmengToken();
    }

    public String getPrivacyPolicyVersion() {
        return getString(R.string.privacy_policy_version);
    }

    /** Agreed when the stored MD5 is the one of the current policy version. */
    public boolean isPrivacyAgreed() {
        return HashUtils.getMD5(getPrivacyPolicyVersion()).equals(userSettings.getPrivacyPolicyMd5());
    }

    public boolean isLoggedIn() {
        return zhiyueModel != null && !zhiyueModel.isUserAnonymous();
    }

    public static String getAppVersion() {
        return instance == null ? "" : instance.getVersionName();
    }

    String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean shouldReportStartup(Context context) {
        return instance != null && instance.isPrivacyAgreed();
    }

    public static void gc() {
        System.gc();
    }

    public static void setLocation(AMapLocation aMapLocation) {
        location = aMapLocation;
    }

    public static AMapLocation getLocation(Activity activity) {
        return location;
    }

    /** The video cache proxy, made on first use. */
    public static com.danikula.videocache.HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new com.danikula.videocache.HttpProxyCacheServer.Builder(context.getApplicationContext()).build();
        }
        return proxy;
    }

    public static EdenApi getEdenApi() {
        return EdenApi.getInstance(instance);
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean isUserChanged() {
        return userChanged;
    }

    public void setUserChanged(boolean userChanged) {
        this.userChanged = userChanged;
    }

    public void setStartupSucceeded(boolean startupSucceeded) {
        this.startupSucceeded = startupSucceeded;
    }

    public boolean isStartupSucceeded() {
        return startupSucceeded;
    }

    public void onStartupLoaded() {
        startupSucceeded = true;
        AnalyticsReporter.reportApplicationOUIwait(this);
    }

    public void setTokenCommitted(boolean tokenCommitted) {
        this.tokenCommitted = tokenCommitted;
    }

    public boolean isTokenCommitted() {
        return tokenCommitted;
    }

    /** Drops the user kept by the model and the managers that hold user data. */
    public void clearUserData() {
        zhiyueModel.clearUserData();
    }

    public void clearUserCache() {
        zhiyueModel.clearCache();
    }

    public void resetUserSession() {
        authorized = false;
        tokenCommitted = false;
        userSettings.setUserToken("");
        zhiyueApiClient.resetVipBan();
    }

    /** Finishes every open activity, then the given one. */
    public void exit(Activity activity) {
        for (Activity a : new ArrayList<Activity>(ActivityStack.getInstance().getActivities())) {
            if (a != activity) {
                a.finish();
            }
        }
        if (activity != null) {
            activity.finish();
        }
    }

    public void registerEventReceiver(String event, BroadcastReceiver receiver) {
        Set<String> events = eventReceivers.get(receiver);
        if (events == null) {
            events = new HashSet<String>();
            eventReceivers.put(receiver, events);
        }
        events.add(event);
    }

    public void unregisterEventReceiver(BroadcastReceiver receiver) {
        eventReceivers.remove(receiver);
    }

    /** Hands the event to every receiver that observes it; the bundle goes in as extras. */
    public void sendEvent(String event, Bundle bundle) {
        Intent intent = new Intent(event);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
        for (Map.Entry<BroadcastReceiver, Set<String>> entry : eventReceivers.entrySet()) {
            if (entry.getValue().contains(event)) {
                receivers.add(entry.getKey());
            }
        }
        for (BroadcastReceiver receiver : receivers) {
            receiver.onReceive(this, intent);
        }
    }

    /**
     * Told when the startup found the user authorized.
     */
    public interface AuthListener {
        void onAuthorized();
    }

    /**
     * Push clicks replayed on the main thread: the message object is the push as JSON, opened
     * through the splash.
     */
    public static class MiPushHandler extends Handler {

        public MiPushHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof String && instance != null) {
                try {
                    PushVO pushVO = JsonParser.parseObject((String) msg.obj, PushVO.class);
                    Intent intent = PushIntentFactory.buildPushSplashIntent(instance, pushVO, 0, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    instance.startActivity(intent);
                } catch (Exception e) {
                    Logger.error(TAG, "push message " + e.getMessage());
                }
            }
        }
    }

    /**
     * The promotion being bought (read and written by the pay callbacks and statistics).
     */
    public static class SprinkleInfo {
        public String actionId;
        public String serialNum;
        public String entranceId;
        public String goodId;
    }
}
