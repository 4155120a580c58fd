/*
 * Holds the app-wide state of a session and fronts the server API for the screens. The constructor
 * wires one ZhiyueApiClient into the providers, which load through CachedLoader policies, and into
 * managers built at once. Other managers are built on first use by their getters. clearUserData or
 * clearCache set some of them to null, so the next getter call builds a fresh one. Login-style
 * answers pass through keepUser, which installs the returned user and token, while queryUser and
 * appStartup refresh the user and the build parameters. Most remaining methods hand their
 * arguments straight to the client, either blocking or with a tag and a CallbackOk.
 */
package com.dormevio.zhiyue.android.model;

import android.app.Activity;
import android.content.Context;
import com.amap.api.location.AMapLocation;

import com.dormevio.zhiyue.android.AppConfig;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.ApiClient;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.api.css.AppClipProvider;
import com.dormevio.zhiyue.android.api.css.AppShareProvider;
import com.dormevio.zhiyue.android.api.css.AppVersionProvider;
import com.dormevio.zhiyue.android.api.css.BuildParamProvider;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.css.ExtProvider;
import com.dormevio.zhiyue.android.api.css.UserInfoProvider;
import com.dormevio.zhiyue.android.api.css.UserPostsProvider;
import com.dormevio.zhiyue.android.api.css.ContribProvider;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessageWithToken;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.api.model.meta.AppResourceBvo;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.AppVersion;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.api.model.meta.CallByPrivacyBean;
import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.api.css.ArticleCssManager;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;
import com.dormevio.zhiyue.android.api.model.meta.MetaWithContent;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.api.model.meta.PayInfoResult;
import com.dormevio.zhiyue.android.api.model.meta.PostArticleConfigMeta;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackage;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageAddResult;
import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.dormevio.zhiyue.android.api.model.meta.dating.MpViewListBvo;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoResult;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.MyRedPacketMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiveMeta;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkBean;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.FormJobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.manager.ClipItemNewManager;
import com.dormevio.zhiyue.android.model.manager.AgreeUsersManager;
import com.dormevio.zhiyue.android.model.manager.AppClipManager;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.exception.GetAppClipsFailedException;
import com.dormevio.zhiyue.android.model.manager.ArticleManager;
import com.dormevio.zhiyue.android.model.manager.CardMetaBuilder;
import com.dormevio.zhiyue.android.model.manager.ContribManagers;
import com.dormevio.zhiyue.android.model.manager.MpMembersManager;
import com.dormevio.zhiyue.android.model.manager.MyExtensionDataManager;
import com.dormevio.zhiyue.android.model.manager.MyGrabManager;
import com.dormevio.zhiyue.android.model.manager.OrderManagers;
import com.dormevio.zhiyue.android.model.manager.OtherCenterDontaiManager;
import com.dormevio.zhiyue.android.model.manager.PortalRegionListManager;
import com.dormevio.zhiyue.android.model.manager.SpManagers;
import com.dormevio.zhiyue.android.model.manager.TraceActionManager;
import com.dormevio.zhiyue.android.model.manager.UserActivitysManager;
import com.dormevio.zhiyue.android.model.manager.UserManager;
import com.dormevio.zhiyue.android.model.meta.AccountHistory;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.model.meta.article.ActionCommentAccept;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.grab.GrabApplyResultMeta;
import com.dormevio.zhiyue.android.model.meta.order.DiscountMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParams;
import com.dormevio.zhiyue.android.model.meta.order.ProductRecommendMeta;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;
import com.dormevio.zhiyue.android.model.meta.order.ShareStatMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayReportRespMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.model.meta.showcase.ShowCaseBean;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;
import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeResult;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankResult;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsResultMeta;
import com.dormevio.zhiyue.android.store.RedPackage;
import com.dormevio.zhiyue.android.utils.DraftAreaManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;
import com.dormevio.zhiyue.android.utils.http.RequestContext;
import com.dormevio.zhiyue.android.utils.http.RequestHeaders;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.BalanceDailyMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.RedPacketsMeta;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;
import java.io.FileOutputStream;
import java.io.File;
import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * The app's model: the current user, the app's clips and startup state, and the managers. The
 * requests go to ZhiyueApiClient (synchronous ones on a worker thread, asynchronous ones with a
 * request tag and an okhttplib callback) or, for cached data, to the api/css providers.
 */
public class ZhiyueModel {

    /** The follow target type of a user. */
    static final String FOLLOW_TYPE_USER = "user";

    /** Set while the region list may cover the user's position (AppStartupQuery). */
    public boolean mayRegionCovered;

    /**
     * Application or activity context. In this class it is only read for the display width in
     * getMaxArticleImageWidth.
     */
    final Context context;
    /**
     * Passed to every provider and to the managers that take it. downloadAudio reads its audio
     * directory from here.
     */
    final SystemManagers systemManagers;
    /**
     * The one API client of the model. Each provider built in the constructor and most managers
     * receive this same instance, and getAuthHandler exposes its request context, which keepUser
     * updates with a new token.
     */
    final ZhiyueApiClient zhiyueApiClient;
    /**
     * Read for the city flag and the last pop-up time, and written with the user token by
     * keepUser. It is also handed to BuildParamProvider and AppCountsManager.
     */
    final UserPreferences userSettings;

    /**
     * Wraps zhiyueApiClient for the per-clip feed managers and for UserActivitysManager.
     */
    final ApiClient apiClient;
    /**
     * Stores the current user's raw JSON (queryUser writes it, clearUserData blanks it) and serves
     * corporate profiles.
     */
    final UserInfoProvider userInfoProvider;
    /**
     * Clip list source, shared with appClipManager so both go through the same loader.
     */
    final AppClipProvider appClipProvider;
    /**
     * appStartup saves build parameters through it, and getBuildParam reads them back with the
     * LOCAL policy.
     */
    final BuildParamProvider buildParamProvider;
    /**
     * Used only by appVerion, always with REMOTE_FIRST.
     */
    final AppVersionProvider appVersionProvider;
    final ExtProvider extProvider;
    /**
     * Read by queryShareApp with LOCAL_FIRST.
     */
    final AppShareProvider appShareProvider;

    /**
     * These are assigned once in the constructor and never replaced, so references handed out by
     * their getters stay valid across clearUserData and clearCache.
     */
    final UserManager userManager;
    final ArticleManager articleManager;
    final AppCountsManager appCountsManager;
    final AppClipManager appClipManager;
    final CardMetaBuilder cardMetaBuilder;
    final ArticleCssManager articleCssManager;
    /**
     * Built on demand by its getter. clearUserData empties this one in place, but sets
     * orderManagers, myGrabManager, myExtensionDataManager and spManagers to null. clearCache sets
     * agreeUsersManager, otherCenterDontaiManager and portalRegionListManager to null. A caller
     * that still holds an old instance after a clear keeps using that instance.
     */
    UserActivitysManager userActivitysManager;
    OrderManagers orderManagers;
    /**
     * Built on the first getShareSNSManager call and left alone by both clear methods.
     */
    ArticleList shareSNSManager;
    MyGrabManager myGrabManager;
    MyExtensionDataManager myExtensionDataManager;
    OtherCenterDontaiManager otherCenterDontaiManager;
    SpManagers spManagers;
    PortalRegionListManager portalRegionListManager;
    AgreeUsersManager agreeUsersManager;
    /**
     * Like mpMembersManager and traceActionManager, neither clear method resets it, so it lives as
     * long as the model.
     */
    ContribManagers contribManagers;
    MpMembersManager mpMembersManager;
    TraceActionManager traceActionManager;
    /**
     * Only set from outside through setDraftAreaManager, and null until then.
     */
    DraftAreaManager draftAreaManager;

    /**
     * Latest clip list from queryAppClips or setComplierAppClips. It is null before the first load
     * and after clearCache.
     */
    ClipMetaList appClips;
    /**
     * Last non-null startup answer. While it is null the getters that read it return null or 0,
     * and neither clear method resets it.
     */
    AppStartup appStartup;
    /**
     * In-memory build parameters. When this is null, getBuildParam reloads them from the local
     * store.
     */
    BuildParam buildParam;
    /**
     * Final and handed out live by getRedPackages, so clearUserData empties it with clear()
     * instead of replacing it.
     */
    final Map<String, RedPackage> redPackages = new HashMap<String, RedPackage>();
    /**
     * One feed manager per clip id. It is guarded by its own monitor in getClipItemManager and
     * kept through both clear methods.
     */
    final Map<String, ClipItemNewManager> clipItemManagers = new HashMap<String, ClipItemNewManager>();
    /**
     * A raw map, set as given through setMpGroupsItemMap.
     */
    Map mpGroupsItemMap;

    /**
     * Screen flags written through their setters by the UI. No method of the model changes them on
     * its own.
     */
    boolean popShowing;
    boolean inSquarePage;
    boolean inArticleDetails;
    boolean datingOpnet;
    boolean homebanner;
    /**
     * Opaque values stored exactly as given by setmABtest and setScoreTaskList.
     */
    Object abTest;
    Object scoreTaskList;
    /**
     * The chosen area's id and name, written only by their setters.
     */
    String geoAreaId;
    String geoAreaName;
    /**
     * A location that takes precedence over the application's. getLocation prefers it, and
     * setLocation writes it here and to ZhiyueApplication.
     */
    AMapLocation location;
    /**
     * The app's share text. It is set only when queryShareApp gets a non-null result, so a lookup
     * that returns nothing keeps the previous one.
     */
    SocialShare shareApp;

    /**
     * Builds the providers before the managers that take them; appClipManager, for example, needs
     * appClipProvider. No request is made here, and data arrives with the first queries.
     */
    public ZhiyueModel(Context context, SystemManagers systemManagers, ZhiyueApiClient zhiyueApiClient,
                       UserPreferences userSettings) {
        this.context = context;
        this.systemManagers = systemManagers;
        this.zhiyueApiClient = zhiyueApiClient;
        this.userSettings = userSettings;
        // The client wrapper given to each feed manager from getClipItemManager and to
        // UserActivitysManager.
        apiClient = new ApiClient(systemManagers, zhiyueApiClient);
        userInfoProvider = new UserInfoProvider(systemManagers, zhiyueApiClient);
        appClipProvider = new AppClipProvider(systemManagers, zhiyueApiClient);
        buildParamProvider = new BuildParamProvider(systemManagers, userSettings, zhiyueApiClient);
        appVersionProvider = new AppVersionProvider(systemManagers, zhiyueApiClient);
        extProvider = new ExtProvider(systemManagers, zhiyueApiClient);
        appShareProvider = new AppShareProvider(systemManagers, zhiyueApiClient);
        userManager = new UserManager();
        articleManager = new ArticleManager();
        // The count manager gets the raw client and the preferences, not a provider.
        appCountsManager = new AppCountsManager(zhiyueApiClient, userSettings);
        appClipManager = new AppClipManager(appClipProvider);
        // CardMetaBuilder receives the model itself while articleCssManager is still unassigned.
        // Anything it reads from the model during its own construction therefore sees that field
        // as null.
        cardMetaBuilder = new CardMetaBuilder(this);
        articleCssManager = new ArticleCssManager(systemManagers, zhiyueApiClient);
    }

    /** Writes the built-in article stylesheet when there is none on disk yet. */
    public void genLocalCssFile() throws IOException {
        // Delegates to articleCssManager, so an IOException from writing the stylesheet reaches
        // the caller.
        articleCssManager.genLocalCssFile();
    }

    public SystemManagers getSystemManagers() {
        return systemManagers;
    }

    // ---- user and session

    public User getUser() {
        // The same user that keepUser, queryUser and clearUserData set on userManager.
        return userManager.getUser();
    }

    /**
     * Returns null when no user is set, for example after clearUserData.
     */
    public String getUserId() {
        User user = getUser();
        return user == null ? null : user.getId();
    }

    /**
     * A missing user counts as anonymous, so callers need no separate null check.
     */
    public boolean isUserAnonymous() {
        User user = getUser();
        return user == null || user.isAnonymous();
    }

    /**
     * Compares through StringUtils.equals against getUserId. With no user the right side is null,
     * so isMe(null) depends on how StringUtils.equals treats two nulls.
     */
    public boolean isMe(String userId) {
        return StringUtils.equals(userId, getUserId());
    }

    /**
     * Only the stored value 1 counts as city. A value of 0, 2 or anything else reads as false.
     */
    public boolean isCity() {
        return userSettings.getIsCity() == 1;
    }

    /**
     * Exposes the manager itself, so writes made through it change what getUser returns.
     */
    public UserManager getUserManager() {
        return userManager;
    }

    /**
     * Loads the current user from the server (any policy but LOCAL) and keeps it. The display size
     * is not sent.
     */
    public void queryUser(CachedLoader.LoadPolicy policy, int width, int height) throws HttpException, ApiException, ApiResponseException, IOException {
        // LOCAL returns early only when a user is already in memory. LOCAL with no user falls
        // through and asks the server, as every other policy does.
        if (policy == CachedLoader.LoadPolicy.LOCAL && getUser() != null) {
            return;
        }
        // The client returns both the parsed meta and the raw content. The raw content is parsed
        // again as User and stored verbatim.
        MetaWithContent<VoUserMe> meta = zhiyueApiClient.getUserMeWithContent();
        String content = meta.getContent();
        // An empty answer leaves the current user, the stored JSON and the VIP flag untouched.
        if (StringUtils.hasContent(content)) {
            User user = JsonParser.parseObject(content, User.class);
            // The JSON is stored before the user is set, so both match once the method returns. If
            // parsing gives null, the text is still stored and the model's user becomes null.
            userInfoProvider.saveCurrentUserJson(content);
            userManager.setUser(user);
            // The VIP flag follows the new user, and a null user sets it to false.
            zhiyueApiClient.setIsVip(user != null && user.isVip());
        }
    }

    /** Drops the user and the data kept for the user. */
    public void clearUserData() {
        // Clears the in-memory user before blanking the stored JSON.
        userManager.setUser(null);
        userInfoProvider.saveCurrentUserJson("");
        // userActivitysManager may not exist yet. When it does, it is emptied and kept, not
        // replaced.
        if (userActivitysManager != null) {
            userActivitysManager.clear();
        }
        // Setting these to null makes each getter build a new, empty manager for whoever signs in
        // next.
        orderManagers = null;
        myGrabManager = null;
        myExtensionDataManager = null;
        spManagers = null;
        // Emptied instead of reassigned because the field is final and callers may hold the map.
        redPackages.clear();
    }

    /** Drops the in-memory caches; they load again on next use. */
    public void clearCache() {
        // appClips comes back through queryAppClips and buildParam through getBuildParam's local
        // read. The three managers are rebuilt by their getters, while appStartup, the user and
        // clipItemManagers stay.
        appClips = null;
        buildParam = null;
        agreeUsersManager = null;
        otherCenterDontaiManager = null;
        portalRegionListManager = null;
    }

    /**
     * Start-up: fetches the clips from the server into the local store; offline, the stored ones.
     */
    public void initAppStartupFetchLocal() throws HttpException, ApiException, ApiResponseException, IOException,
            GetAppClipsFailedException {
        // Uses REMOTE_FIRST with refresh and loadMore both false. A missing list raises
        // GetAppClipsFailedException from queryAppClips.
        queryAppClips(CachedLoader.LoadPolicy.REMOTE_FIRST, false, false);
    }

    /**
     * The startup request sends only the device id and the app version, with the client's third
     * argument null.
     */
    public AppStartup appStartup(String appId, boolean basic, int width, int height, String bigcityAreaId)
            throws HttpException, ApiException, ApiFormatException {
        // The answer passes through keepUser first, so a user and token in it are installed before
        // appStartup and buildParam are updated.
        AppStartup startup = keepUser(zhiyueApiClient.appStartup(
                ZhiyueApplication.getInstance().getCurrentDeviceId(), ZhiyueApplication.getAppVersion(), null));
        // A null answer keeps the previous appStartup and buildParam.
        if (startup != null) {
            appStartup = startup;
            // Build parameters are replaced only when the answer carries them. Otherwise the
            // earlier ones stay both in memory and in the store.
            if (startup.getBuildParam() != null) {
                buildParam = startup.getBuildParam();
                // stored, so that getBuildParam finds it after the in-memory caches are dropped (a city switch)
                buildParamProvider.saveBuildParam(buildParam);
            }
        }
        return startup;
    }

    // ---- clips and build parameters

    public ClipMetaList getAppClips() {
        return appClips;
    }

    /** The app's clips by the policy; no list from the cache or the server is a failure. */
    public ClipMetaList queryAppClips(CachedLoader.LoadPolicy policy, boolean refresh, boolean loadMore) throws HttpException, ApiException, ApiResponseException, IOException, GetAppClipsFailedException {
        // The provider applies the policy. Any exception it throws propagates and leaves appClips
        // as it was.
        ClipMetaList clips = appClipProvider.getAppClipList(policy, refresh, loadMore);
        if (clips == null) {
            // The message names the policy, for example no clip list (REMOTE_FIRST).
            throw new GetAppClipsFailedException("no clip list (" + policy + ")");
        }
        appClips = clips;
        return clips;
    }

    /**
     * Replaces the list without calling any provider. A null argument is accepted, and
     * getClipPlugin then returns null.
     */
    public void setComplierAppClips(ClipMetaList appClips) {
        this.appClips = appClips;
    }

    /**
     * Returns null when the list is not loaded, when the id is null, or when no clip has that id.
     */
    public String getClipPlugin(String clipId) {
        if (appClips == null || clipId == null) {
            return null;
        }
        ClipMeta clip = appClips.getClip(clipId);
        return clip == null ? null : clip.getPlugin();
    }

    public BuildParam getBuildParam() {
        // Loaded on demand with the LOCAL policy and the application's app id, so this getter
        // never asks the server.
        if (buildParam == null) {
            try {
                buildParam = buildParamProvider.getBuildParam(CachedLoader.LoadPolicy.LOCAL, ZhiyueApplication.getInstance().getAppId());
            } catch (Exception e) {
                return null;
            }
        }
        return buildParam;
    }

    /**
     * Resources are not kept in the model. Each call goes to the provider with the caller's
     * policy.
     */
    public AppResourceBvo loadAppResource(CachedLoader.LoadPolicy policy, String resourceId) throws HttpException, ApiException, ApiResponseException, IOException {
        return buildParamProvider.getAppResource(policy, resourceId);
    }

    /**
     * The policy is fixed at REMOTE_FIRST, and callers cannot choose one.
     */
    public AppVersion appVerion() throws HttpException, ApiException, ApiResponseException, IOException {
        return appVersionProvider.getAppVersion(CachedLoader.LoadPolicy.REMOTE_FIRST);
    }

    /**
     * The caller's policy is passed through unchanged, and the result is not kept.
     */
    public List<AppPayItem> getAppPay(CachedLoader.LoadPolicy policy) throws HttpException, ApiException, ApiResponseException, IOException {
        return extProvider.getAppPay(policy);
    }

    /**
     * These getters read the last startup answer and return null or 0 until appStartup has
     * succeeded.
     */
    public AppStartup.MainArea getMainArea() {
        return appStartup == null ? null : appStartup.getMainArea();
    }

    public int getFuncAreaRow() {
        return appStartup == null ? 0 : appStartup.getFuncAreaRow();
    }

    /**
     * An int, despite the is prefix: the startup's badge value, or 0 with no startup.
     */
    public int isBadgeAbtest() {
        return appStartup == null ? 0 : appStartup.getBadgeAbtest();
    }

    public String getTicketGuide() {
        return appStartup == null ? null : appStartup.getTicketGuide();
    }

    /** The share targets offered, comma separated; null when the server sets none. */
    public String getShareOptions() {
        return appStartup == null ? null : appStartup.getShareOptions();
    }

    /**
     * Splits on commas with String.split, which drops trailing empty entries, so wechat,qq, gives
     * two entries. Entries are not trimmed, so a, b gives a and a leading-space b. Null options
     * give null, not an empty list.
     */
    public Iterable<String> getShareOptionsArray() {
        String options = getShareOptions();
        if (options == null) {
            return null;
        }
        return Arrays.asList(options.split(","));
    }

    /**
     * Null until queryShareApp has found a share text.
     */
    public SocialShare getShareApp() {
        return shareApp;
    }

    public List<PostArticleConfigMeta> getPostArticleConfigMeta() {
        return appStartup == null ? null : appStartup.getPostArticleConfig();
    }

    public void setHomebanner(boolean homebanner) {
        this.homebanner = homebanner;
    }

    public void setmABtest(Object abTest) {
        this.abTest = abTest;
    }

    public void setScoreTaskList(Object scoreTaskList) {
        this.scoreTaskList = scoreTaskList;
    }

    public void setMpGroupsItemMap(Map mpGroupsItemMap) {
        this.mpGroupsItemMap = mpGroupsItemMap;
    }

    /**
     * Read from the application each time, not kept in the model.
     */
    public AppConfig getAppConfig() {
        return ZhiyueApplication.getInstance().getAppConfig();
    }

    /**
     * The current display width in pixels, so it changes when the screen rotates.
     */
    public int getMaxArticleImageWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // ---- location and area

    public String getGeoAreaId() {
        return geoAreaId;
    }

    public void setGeoAreaId(String geoAreaId) {
        this.geoAreaId = geoAreaId;
    }

    public String getGeoAreaName() {
        return geoAreaName;
    }

    public void setGeoAreaName(String geoAreaName) {
        this.geoAreaName = geoAreaName;
    }

    /**
     * The model's own location wins. The application's location is read only while none is set
     * here.
     */
    public AMapLocation getLocation(Activity activity) {
        return location != null ? location : ZhiyueApplication.getLocation(activity);
    }

    /**
     * Writes to both places so getLocation and code reading ZhiyueApplication see the same fix. A
     * null argument clears the model's copy and passes null on.
     */
    public void setLocation(AMapLocation location) {
        this.location = location;
        ZhiyueApplication.setLocation(location);
    }

    // ---- pop-ups and screen state

    public boolean isPopShowing() {
        return popShowing;
    }

    public void setPopShowing(boolean popShowing) {
        this.popShowing = popShowing;
    }

    /** The notification pop-up shows at most once a day. */
    public boolean isCanShowPop() {
        // 24L keeps the product in long: 24 × 60 × 60 × 1000 = 86,400,000 ms. If the pop-up was
        // shown at time T, it is allowed again only after T + 86,400,000, because equal does not
        // count as greater.
        return System.currentTimeMillis() - userSettings.getShowPopTime() > 24L * 60 * 60 * 1000;
    }

    /**
     * Recording the current time makes isCanShowPop return false for the next 86,400,000 ms.
     */
    public void saveShowPopTime() {
        userSettings.setShowPopTime(System.currentTimeMillis());
    }

    public boolean isInSquarePage() {
        return inSquarePage;
    }

    public void setInSquarePage(boolean inSquarePage) {
        this.inSquarePage = inSquarePage;
    }

    public boolean isInArticleDetails() {
        return inArticleDetails;
    }

    public void setInArticleDetails(boolean inArticleDetails) {
        this.inArticleDetails = inArticleDetails;
    }

    public void setDatingOpnet(boolean datingOpnet) {
        this.datingOpnet = datingOpnet;
    }

    /** The feed of one clip, kept while the model lives so that its pages add up. */
    public ClipItemNewManager getClipItemManager(String clipId) {
        // The lookup and the put happen under one lock. Two threads asking for the same clip
        // therefore get the same manager, and its pages are not split between two instances. A
        // null clipId is a valid HashMap key and gets a manager of its own.
        synchronized (clipItemManagers) {
            ClipItemNewManager manager = clipItemManagers.get(clipId);
            if (manager == null) {
                // Every clip manager shares the model's article, user, count and card managers.
                // The last argument is true for every manager created here.
                manager = new ClipItemNewManager(apiClient, articleManager, userManager, appCountsManager,
                        cardMetaBuilder, clipId, true);
                clipItemManagers.put(clipId, manager);
            }
            return manager;
        }
    }

    public void setDraftAreaManager(DraftAreaManager draftAreaManager) {
        this.draftAreaManager = draftAreaManager;
    }

    /**
     * Returns the live map, not a copy. Entries that callers add are what clearUserData later
     * removes.
     */
    public Map<String, RedPackage> getRedPackages() {
        return redPackages;
    }

    // ---- managers

    public AppCountsManager getAppCountsManager() {
        return appCountsManager;
    }

    public AppClipManager getClipManager() {
        return appClipManager;
    }

    public CardMetaBuilder getCardMetaBuilder() {
        return cardMetaBuilder;
    }

    public ArticleManager getArticleManager() {
        return articleManager;
    }

    /**
     * Each getter below builds its manager on the first call and returns that same one until a
     * clear method sets the field to null.
     */
    public UserActivitysManager getUserActivitysManager() {
        if (userActivitysManager == null) {
            userActivitysManager = new UserActivitysManager(apiClient);
        }
        return userActivitysManager;
    }

    /**
     * Built with the raw client and the system managers. clearUserData drops it, so each user gets
     * fresh order data.
     */
    public OrderManagers getOrderManagers() {
        if (orderManagers == null) {
            orderManagers = new OrderManagers(zhiyueApiClient, systemManagers);
        }
        return orderManagers;
    }

    /** The articles being shared, with the state of each share. */
    public ArticleList getShareSNSManager() {
        // Created empty and then kept for the rest of the model's life.
        if (shareSNSManager == null) {
            shareSNSManager = new ArticleList();
        }
        return shareSNSManager;
    }

    public MyGrabManager getMyGrabManager() {
        if (myGrabManager == null) {
            myGrabManager = new MyGrabManager(zhiyueApiClient);
        }
        return myGrabManager;
    }

    public MyExtensionDataManager getMyExtensionDataManager() {
        if (myExtensionDataManager == null) {
            myExtensionDataManager = new MyExtensionDataManager(systemManagers, zhiyueApiClient);
        }
        return myExtensionDataManager;
    }

    public OtherCenterDontaiManager getOtherCenterDontaiManager() {
        if (otherCenterDontaiManager == null) {
            // Gets its own UserPostsProvider, built with the model's system managers and client.
            // clearCache drops it together with that provider.
            otherCenterDontaiManager = new OtherCenterDontaiManager(new UserPostsProvider(systemManagers, zhiyueApiClient));
        }
        return otherCenterDontaiManager;
    }

    public SpManagers getSpManagers() {
        if (spManagers == null) {
            spManagers = new SpManagers(systemManagers, zhiyueApiClient);
        }
        return spManagers;
    }

    public PortalRegionListManager getPortalRegionListManager() {
        if (portalRegionListManager == null) {
            portalRegionListManager = new PortalRegionListManager(zhiyueApiClient);
        }
        return portalRegionListManager;
    }

    public AgreeUsersManager getAgreeUsersManager() {
        if (agreeUsersManager == null) {
            agreeUsersManager = new AgreeUsersManager(zhiyueApiClient);
        }
        return agreeUsersManager;
    }

    public ContribManagers getContribManagers() {
        if (contribManagers == null) {
            // Builds a ContribProvider the same way. Neither clear method resets this manager.
            contribManagers = new ContribManagers(new ContribProvider(systemManagers, zhiyueApiClient));
        }
        return contribManagers;
    }

    public MpMembersManager getMpMembersManager() {
        if (mpMembersManager == null) {
            mpMembersManager = new MpMembersManager(zhiyueApiClient);
        }
        return mpMembersManager;
    }

    public TraceActionManager getTraceActionManager() {
        if (traceActionManager == null) {
            traceActionManager = new TraceActionManager(zhiyueApiClient);
        }
        return traceActionManager;
    }

    // ---- requests without a cache

    public ActionMessage userFollow(String userId) throws HttpException, ApiException {
        // Follow and unfollow differ only in the client method. Both send the user target type
        // with the id.
        return zhiyueApiClient.submitUserChoice(FOLLOW_TYPE_USER, userId);
    }

    public ActionMessage userUnfollow(String userId) throws HttpException, ApiException {
        return zhiyueApiClient.submitUserChoiceAlt(FOLLOW_TYPE_USER, userId);
    }

    /**
     * Returns the region the server answers with, and the model does not store it.
     */
    public PortalRegion portalSetRegion(String regionId) throws HttpException, ApiException {
        return zhiyueApiClient.portalSetRegion(regionId);
    }

    /**
     * Blocking and without a result, so a failure shows only as an exception.
     */
    public void traceAction(String data) throws HttpException, ApiException {
        zhiyueApiClient.traceAction(data);
    }

    public ActionMessage spUnlike(String spId) throws HttpException, ApiException {
        return zhiyueApiClient.orderRemindAction(spId);
    }

    /**
     * The three trailing values go to the client in the same order, with no checks here.
     */
    public ActionMessage submitActionExtended(String userId, String action, String p1, String p2, String p3) throws HttpException, ApiException {
        return zhiyueApiClient.submitActionExtended(userId, action, p1, p2, p3);
    }

    public VoActionResult performAction(String eventId, String p1) throws HttpException, ApiException {
        return zhiyueApiClient.performAction(eventId, p1);
    }

    public ActionMessage contribBlock(String userId) throws HttpException, ApiException {
        return zhiyueApiClient.contribBlock(userId);
    }

    public ActionMessage contribRemoveBlock(String userId) throws HttpException, ApiException {
        return zhiyueApiClient.contribRemoveBlock(userId);
    }

    /** The profile of any user by id. */
    public User getUserInfo(String userId) throws HttpException, ApiException {
        // Unlike queryUser, this neither stores the profile nor touches userManager.
        return zhiyueApiClient.getUserInfo(userId);
    }

    /**
     * Eight values are passed in order, with type an int between imageId and entry. The result is
     * not kept in the model.
     */
    public ShareArticleMeta shareArticle(String articleId, String itemId, String target, String text, String imageId,
                                         int type, String entry, String areaId) throws HttpException, ApiException {
        return zhiyueApiClient.shareArticle(articleId, itemId, target, text, imageId, type, entry, areaId);
    }

    /** The app's own share text, from the device first; kept for getShareApp. */
    public SocialShare queryShareApp() throws HttpException, ApiException, ApiResponseException, IOException {
        // LOCAL_FIRST, so a stored share text is used before the server is asked.
        SocialShare share = appShareProvider.getShareShareApp(CachedLoader.LoadPolicy.LOCAL_FIRST);
        if (share != null) {
            shareApp = share;
        }
        return share;
    }

    /** One page of an article's comments; next is the id to page after (null: the first page). */
    public CommentBvos queryComments(String articleId, String next, int type, String author, int sort,
                                     int entityType, boolean helper, long atCommentId) throws HttpException, ApiException {
        // Only the meta of the returned wrapper is kept, and the raw content is dropped. For the
        // first page, next is null; for later pages, it is the id from the previous page.
        return zhiyueApiClient.getCommentListWithContent(articleId, next, type, author, sort, entityType, helper,
                atCommentId).getMeta();
    }

    public ActionMessage userRemoveComment(String commentId) throws HttpException, ApiException {
        return zhiyueApiClient.userRemoveComment(commentId);
    }

    /** The shop profile of a user; lbs is the viewer's position. */
    public VoCorporateProfile getCorporateProfile(String userId, String lbs) throws HttpException, ApiException,
            ApiResponseException, IOException {
        // Goes through the user info provider with REMOTE_FIRST, not straight to the client.
        return userInfoProvider.getCorporateProfile(userId, lbs, CachedLoader.LoadPolicy.REMOTE_FIRST);
    }

    /** Reports a notification pop-up action; called from the UI, so it runs on its own thread. */
    public void onNotifyCommit(final String type, final String action, final String source) {
        // A new thread is started on each call. Failures are only printed, and the caller gets
        // neither a result nor an error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    zhiyueApiClient.onNotifyCommit(type, action, source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // ---- requests of ZhiyueApiClient whose model form differs (login, tickets, article actions)

    public AppStartup login(String userName, String password, String appId, String deviceId, String deviceToken) throws HttpException, ApiException {
        // The answer goes through keepUser, so a successful login installs the user and the token
        // before this method returns.
        return keepUser(zhiyueApiClient.login(userName, password, deviceId));
    }

    /**
     * A login (and the start-up) answers with the signed-in user: it becomes the model's user (StartupTask and the
     * login screens read it). The user token it brings goes to the running client and to the preferences, so the
     * session's next requests and the next start send it.
     */
    private AppStartup keepUser(AppStartup startup) {
        // Both the startup and its user must be present. An answer without a user changes nothing
        // and is returned as it is.
        if (startup != null && startup.getUser() != null) {
            userManager.setUser(startup.getUser());
            // An empty or missing token leaves the previous token in place, although the user is
            // still replaced.
            if (StringUtils.hasContent(startup.getToken())) {
                ((RequestHeaders) getAuthHandler()).setToken(startup.getToken());
                userSettings.setUserToken(startup.getToken());
            }
        }
        return startup;
    }

    /**
     * Sends null to the client and returns its answer. It does not touch the model's user;
     * clearUserData is a separate call.
     */
    public AppStartup logout(String appId, String deviceId, String deviceToken) throws HttpException, ApiException {
        return zhiyueApiClient.logout(null);
    }

    public AppStartup flashLogin(String token, String phone, String deviceId, String deviceToken, String openId,
                                 String targetId, String unionId, String extraInfo) throws HttpException, ApiException {
        // Goes through keepUser like login, so a returned user and token are installed.
        return keepUser(zhiyueApiClient.flashLogin(token, phone, null, deviceId, null, null));
    }

    /*
     * The member calls below hand their callers' values on by position: the keys of ApiParams' builders
     * (thirdPartyLoginParams, nickRegisterParams, registerAvatarParams, registerParams) tell what each slot of
     * the client sends, the client's own parameter names do not.
     */
    public AppStartup memberCodeLogin(String phone, String code, boolean autoLogin, boolean hasNoCode, String source,
                                      String initUserChannel, String initUserChannelExtra, String mobile) throws HttpException, ApiException {
        // Installs the returned user and token through keepUser.
        return keepUser(zhiyueApiClient.memberCodeLogin(phone, code, null, null, null, source));
    }

    public AppStartup memberConfirm(String uid, String smsCode, String password, String phone, boolean autoLogin,
                                    boolean hasNoCode) throws HttpException, ApiException {
        // Not passed through keepUser, unlike memberCodeLogin and memberCreate, so a user in the
        // answer is not installed here.
        return zhiyueApiClient.memberConfirm(null, password, smsCode, null);
    }

    /** Registers the new member's avatar (mc), gender and nickname. */
    public AppStartup memberConfirm(String mc, String userId, String sex, String nick) throws HttpException, ApiException {
        // This overload also returns the answer without keepUser.
        return zhiyueApiClient.memberConfirm(mc, userId, sex, nick);
    }

    public AppStartup memberCreate(String phone, String name, String password, String code, String avatar,
                                   boolean noBindWechat, boolean signupSource) throws HttpException, ApiException {
        // Goes through keepUser, so a created member becomes the model's user at once.
        return keepUser(zhiyueApiClient.memberCreate(phone, name, password, code, avatar));
    }

    public ActionMessageWithToken memberBind(String phone, String name, String password, String code, String targetId,
                                             boolean noBindWechat, boolean signupSource) throws HttpException, ApiException {
        // The answer is an ActionMessageWithToken, not an AppStartup, so keepUser cannot take it,
        // and any token in it is left to the caller.
        return zhiyueApiClient.memberBind(phone, name, password, code, targetId);
    }

    public AppStartup memberChangePhone(String phone, String code, boolean bind, boolean agree) throws HttpException, ApiException {
        // Returns an AppStartup, but the model's user is not refreshed. queryUser reloads it.
        return zhiyueApiClient.memberChangePhone(phone, code);
    }

    public NormalResultCode privacyPolicyUpload(String version) throws HttpException, ApiException {
        return zhiyueApiClient.privacyPolicyUpload(version);
    }

    /**
     * Article actions here do not update articleManager, so callers update their own views from
     * the result.
     */
    public LikeResult starArtcle(Article article, boolean starred, boolean notifyOwner) throws HttpException, ApiException {
        return zhiyueApiClient.starArtcle(article, starred, notifyOwner);
    }

    public LikeResult agreeArticle(Article article, boolean agreed, String areaId) throws HttpException, ApiException {
        return zhiyueApiClient.agreeArticle(article, agreed, areaId);
    }

    /**
     * Returns an Integer, unlike the LikeResult of starArtcle and agreeArticle. The same holds for
     * dislikeArticle and resetArticle.
     */
    public Integer likeArticle(Article article, boolean share) throws HttpException, ApiException {
        return zhiyueApiClient.likeArticle(article, share);
    }

    public Integer dislikeArticle(Article article) throws HttpException, ApiException {
        return zhiyueApiClient.dislikeArticle(article);
    }

    public Integer resetArticle(Article article) throws HttpException, ApiException {
        return zhiyueApiClient.resetArticle(article);
    }

    /** Reports a share of the app itself (the app share request). */
    public ActionMessage shareArticle(String target) throws HttpException, ApiException {
        // Same name as the eight-argument shareArticle above, but a different client request that
        // takes only the target.
        return zhiyueApiClient.shareArticle(target);
    }

    public ActionMessage shareUser(String text, String userId, String imageId, String target) throws HttpException, ApiException {
        return zhiyueApiClient.shareUser(text, userId, imageId, target);
    }

    /**
     * The encrypt flag goes to the client together with the local path.
     */
    public ActionMessage uploadImage(String path, boolean encrypt) throws HttpException, ApiException {
        return zhiyueApiClient.uploadImage(path, encrypt);
    }

    /**
     * Returns the client's String answer as it is.
     */
    public String uploadText(String text, String type) throws HttpException, ApiException {
        return zhiyueApiClient.uploadText(text, type);
    }

    public ProductRecommendMeta commitProductRecommend(String productId, String text) throws HttpException, ApiException {
        return zhiyueApiClient.commitProductRecommend(productId, text);
    }

    public OrderDeliveryMeta getOrderDelivery(CachedLoader.LoadPolicy policy, String orderId) throws HttpException, ApiException {
        return zhiyueApiClient.getOrderDelivery(orderId);
    }

    /**
     * Returns at once, and the result arrives through the callback. The tag goes to the client
     * with the request.
     */
    public void bizDing(Object tag, String itemId, String type, boolean ding, boolean flag, CallbackOk callback) {
        zhiyueApiClient.bizDing(tag, itemId, type, ding, flag, callback);
    }

    public void bizTryDing(Object tag, String itemId, String type, boolean ding, CallbackOk callback) {
        zhiyueApiClient.bizTryDing(tag, itemId, type, ding, callback);
    }

    /**
     * In both help-user calls the phone comes last, after the callback.
     */
    public void helpUserCreate(Object tag, String skill, String desc, String tags, String areaId, CallbackOk callback, String phone) {
        zhiyueApiClient.helpUserCreate(tag, skill, desc, tags, areaId, callback, phone);
    }

    public void helpUserUpdate(Object tag, String skill, String desc, String tags, String areaId, CallbackOk callback, String phone) {
        zhiyueApiClient.helpUserUpdate(tag, skill, desc, tags, areaId, callback, phone);
    }

    public void getTabloidDetail(String id, CallbackOk callback) {
        zhiyueApiClient.getTabloidDetail(id, callback);
    }

    /**
     * Same request as the overload above, but the answer is delivered to an
     * AsyncQueryTask.LoadCallback.
     */
    public void getTabloidDetail(String id, AsyncQueryTask.LoadCallback callback) {
        zhiyueApiClient.getTabloidDetail(id, callback);
    }

    /** Votes for a tabloid article's option (ActionMessage), in the background. */
    public void toTabloidArticleVote(final String optionId, AsyncQueryTask.LoadCallback callback) {
        // Wraps the client's blocking getActionMessage in an AsyncQueryTask. What query stores in
        // result.result is the ActionMessage for the callback set below, while the CallbackOk
        // overload leaves the threading to the client.
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = zhiyueApiClient.getActionMessage(optionId);
            }
        }.setCallback(callback).execute();
    }

    /**
     * Offset and size are Strings here, passed through unchanged.
     */
    public void getTabloidArticleComments(String articleId, String offset, String size, CallbackOk callback) {
        zhiyueApiClient.getTabloidArticleComments(articleId, offset, size, callback);
    }

    public void toTabloidArticleVote(String optionId, CallbackOk callback) {
        zhiyueApiClient.toTabloidArticleVote(optionId, callback);
    }

    // ---- tickets

    public VoTicket getTicket(long ticketId, String sellId) throws HttpException, ApiException {
        return zhiyueApiClient.getTicket(ticketId, sellId);
    }

    /** The address of the "my tickets" page, opened in the internal browser. */
    public String getTicketMine() {
        // Only builds an address, and no request is made.
        return ApiUrls.ticketMyTicketsUrl();
    }

    /**
     * Paged by a long offset and an int size. ticketRecommend below uses an int offset instead.
     */
    public MyTicketList corporateTicketsList(long offset, int size, String corporateId) throws HttpException, ApiException {
        return zhiyueApiClient.corporateTicketsList(offset, size, corporateId);
    }

    /**
     * The whole VoTicket is passed for both creating and editing.
     */
    public NormalResultCode createTicket(VoTicket ticket) throws HttpException, ApiException {
        return zhiyueApiClient.createTicket(ticket);
    }

    public NormalResultCode ticketEditInfo(VoTicket ticket) throws HttpException, ApiException {
        return zhiyueApiClient.ticketEditInfo(ticket);
    }

    /**
     * open is an int, passed on as it is.
     */
    public NormalResultCode openTicket(long ticketId, int open) throws HttpException, ApiException {
        return zhiyueApiClient.openTicket(ticketId, open);
    }

    public TicketBuyResult ticketBuy(long ticketId) throws HttpException, ApiException {
        return zhiyueApiClient.ticketBuy(ticketId);
    }

    public NormalResultCode ticketConfirm(String sellId, String code) throws HttpException, ApiException {
        return zhiyueApiClient.ticketConfirm(sellId, code);
    }

    public NormalResultCode ticketRefund(String sellId, String ticketId) throws HttpException, ApiException {
        return zhiyueApiClient.ticketRefund(sellId, ticketId);
    }

    public NormalResultCode ticketQuerySell(String code) throws HttpException, ApiException {
        return zhiyueApiClient.ticketQuerySell(code);
    }

    public NormalResultCode ticketScan(String sellId) throws HttpException, ApiException {
        return zhiyueApiClient.ticketScan(sellId);
    }

    public TicketRecommend ticketRecommend(int offset, String ticketId, int size) throws HttpException, ApiException {
        return zhiyueApiClient.ticketRecommend(offset, ticketId, size);
    }

    public TicketReport ticketReportList(long ticketId, int type, String date, int page) throws HttpException, ApiException {
        return zhiyueApiClient.ticketReportList(ticketId, type, date, page);
    }

    public Integer ticketSpikeStatus(String ticketId, String sellId) throws HttpException, ApiException {
        return zhiyueApiClient.ticketSpikeStatus(ticketId, sellId);
    }

    /**
     * Also declares JSONException, which the client call may throw while reading the answer.
     */
    public ClerkResult ticketClerks() throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.ticketClerks();
    }

    /**
     * Returns the added clerk as a ClerkBean, while removal answers with a NormalResultCode.
     */
    public ClerkBean ticketsAddClerk(String phone) throws HttpException, ApiException {
        return zhiyueApiClient.ticketsAddClerk(phone);
    }

    public NormalResultCode ticketsRemoveClerk(long clerkId) throws HttpException, ApiException {
        return zhiyueApiClient.ticketsRemoveClerk(clerkId);
    }

    public NormalResultCode ticketsEditBusinessVerify(String name, String phone) throws HttpException, ApiException {
        return zhiyueApiClient.ticketsEditBusinessVerify(name, phone);
    }


    // ---- shop and order actions of OrderTasks

    /** Loads the reasons a buyer can give for cancelling an order (the same list as getCancelReasons). */
    public List<String> orderCategories() throws HttpException, ApiException {
        return zhiyueApiClient.getCancelReasons();
    }

    /** Sets how a shop delivers (mode) with its value. */
    public ActionMessage shopSetDeliveryMode(String shopId, int mode, String value) throws HttpException, ApiException {
        return zhiyueApiClient.shopSetDeliveryMode(shopId, mode, value);
    }

    /** Sets the delivery time of an order. */
    public ActionMessage orderSetDeliveryTime(String orderId, String time, int type) throws HttpException, ApiException {
        return zhiyueApiClient.orderSetDeliveryTime(orderId, time, type);
    }

    /** Loads the income records of a shop; refresh starts from the first page. */
    public String shopIncomeList(String shopId, boolean refresh) throws HttpException, ApiException {
        // Returns the raw String answer for the caller to parse, as shopIncome and the settle
        // lists do.
        return zhiyueApiClient.shopIncomeList(shopId, refresh);
    }

    /** Loads the income summary of a shop. */
    public String shopIncome(String shopId) throws HttpException, ApiException {
        return zhiyueApiClient.shopIncome(shopId);
    }

    /** The shop accepts an order. */
    public ActionMessage orderAccept(String orderId) throws HttpException, ApiException {
        return zhiyueApiClient.refundConfirm(orderId);
    }

    /** The shop marks an order delivered. */
    public ActionMessage orderDeliver(String orderId) throws HttpException, ApiException {
        return zhiyueApiClient.orderDeliver(orderId);
    }

    /** Submits an order form. */
    public ActionMessage orderFormSubmit(Map<String, String> params) throws HttpException, ApiException {
        // The map is sent as given, and its keys are the caller's to choose.
        return zhiyueApiClient.orderFormSubmit(params);
    }

    /** Refunds an order (amount and reason). */
    public ActionMessage orderRefund(String orderId, String amount, String reason) throws HttpException, ApiException {
        return zhiyueApiClient.refundApply(orderId);
    }

    /** The shop rejects an order. */
    public ActionMessage orderReject(String orderId, String reason) throws HttpException, ApiException {
        return zhiyueApiClient.refundComplain(orderId, reason);
    }

    /** Searches the orders of a shop. */
    public OrderOrderMetas orderSearch(String shopId, String keyword) throws HttpException, ApiException {
        return zhiyueApiClient.orderSearch(shopId, keyword);
    }

    /** Sets or clears a state of an order. */
    public ActionMessage orderSetState(String orderId, String state, boolean enabled) throws HttpException, ApiException {
        return zhiyueApiClient.orderSetState(orderId, state, enabled);
    }

    /** Updates an order with the given value. */
    public ActionMessage orderUpdate(String orderId, String value) throws HttpException, ApiException {
        return zhiyueApiClient.orderUpdate(orderId, value);
    }

    /** Deletes a product. */
    public ActionMessage productDelete(String productId) throws HttpException, ApiException {
        return zhiyueApiClient.productDelete(productId);
    }

    /** Saves a product, new or edited. */
    public ActionMessage productSave(Map<String, String> params, boolean isNew) throws HttpException, ApiException {
        // isNew selects between creating and updating the product in the client.
        return zhiyueApiClient.productSave(params, isNew);
    }

    /** Sets the status (on sale, off) of a product. */
    public ActionMessage productSetStatus(String productId, int status) throws HttpException, ApiException {
        return zhiyueApiClient.productSetStatus(productId, status);
    }

    /** Updates the product list: the kept ones and the removed ones. */
    public ActionMessage productsUpdate(List<String> removedIds, List<String> productIds) throws HttpException, ApiException {
        // Two lists are passed separately, and nothing here checks whether they overlap.
        return zhiyueApiClient.productsUpdate(removedIds, productIds);
    }

    /** The shop replies to a review. */
    public ActionMessage reviewReply(String reviewId, String content) throws HttpException, ApiException {
        return zhiyueApiClient.reviewReply(reviewId, content);
    }

    /** Loads one settlement of a shop. */
    public String shopSettleDetail(String id) throws HttpException, ApiException {
        return zhiyueApiClient.shopSettleDetail(id);
    }

    /** Loads the settlements of a shop; refresh starts from the first page. */
    public String shopSettleList(String shopId, boolean refresh) throws HttpException, ApiException {
        return zhiyueApiClient.shopSettleList(shopId, refresh);
    }

    /** Saves a shop, new or edited. */
    public ActionMessage shopSave(Map<String, String> params, boolean isNew) throws HttpException, ApiException {
        return zhiyueApiClient.shopSave(params, isNew);
    }

    /** Saves a setting of a shop. */
    public ActionMessage shopSetting(String shopId, String value) throws HttpException, ApiException {
        return zhiyueApiClient.shopSetting(shopId, value);
    }

    /** Opens or closes a shop. */
    public ActionMessage shopSetState(String shopId, int state) throws HttpException, ApiException {
        return zhiyueApiClient.shopSetState(shopId, state);
    }

    /** Adds a product tag to a shop. */
    public ActionMessage shopTagAdd(String shopId, String tag) throws HttpException, ApiException {
        return zhiyueApiClient.shopTagAdd(shopId, tag);
    }

    /** Removes a product tag of a shop. */
    public ActionMessage shopTagRemove(String shopId, String tagId) throws HttpException, ApiException {
        return zhiyueApiClient.shopTagRemove(shopId, tagId);
    }

    /** Renames a product tag of a shop. */
    public ActionMessage shopTagRename(String shopId, String tagId, String name) throws HttpException, ApiException {
        return zhiyueApiClient.shopTagRename(shopId, tagId, name);
    }

    /** Orders the product tags of a shop (ids in the new order). */
    public ActionMessage shopTagSort(String shopId, String tagIds) throws HttpException, ApiException {
        // The ids arrive as one string in the new order.
        return zhiyueApiClient.shopTagSort(shopId, tagIds);
    }

    /** Loads the list of the given type for id. */
    public String orderTypedList(String listType, String id) throws HttpException, ApiException {
        return zhiyueApiClient.orderTypedList(listType, id);
    }

    // ---- requests handed on to ZhiyueApiClient as they are

    public void acceptedRecord(Object tag, String sortId, int limit, CallbackOk callback) {
        // From here on, each method hands its arguments on in the same order. Blocking ones throw
        // HttpException or ApiException, and those taking a CallbackOk return immediately.
        zhiyueApiClient.acceptedRecord(tag, sortId, limit, callback);
    }

    public void active(Object requestTag, String sec, CallbackOk responseCallback) {
        zhiyueApiClient.active(requestTag, sec, responseCallback);
    }

    /**
     * The callback is typed, so the answer is read as MyRedPacketMeta.
     */
    public void advertEntry(Object tag, CallbackOk<MyRedPacketMeta> callback) {
        zhiyueApiClient.advertEntry(tag, callback);
    }

    public void appBoot(Object o, CallbackOk fResponseCallback) {
        zhiyueApiClient.appBoot(o, fResponseCallback);
    }

    /**
     * Thirteen values are passed in order. Most are Strings, so a swapped pair would compile
     * without complaint.
     */
    public GrabApplyResultMeta applyGrab(String foundId, String phone, String detailAddress, String itemName, String itemImageUrl, String price, String totalNumPerUser, String grabType, String nowStartTime, String takeBeginTime, String takeEndTime, int plateform, int indexgetGrabResult) throws HttpException, ApiException {
        return zhiyueApiClient.applyGrab(foundId, phone, detailAddress, itemName, itemImageUrl, price, totalNumPerUser, grabType, nowStartTime, takeBeginTime, takeEndTime, plateform, indexgetGrabResult);
    }

    /**
     * DeleteServiceResult is the answer type of applyService, changeService and sendSms alike.
     */
    public DeleteServiceResult applyService(long storeId, int priv, String userName, String userPwd, String phoneCode) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.applyService(storeId, priv, userName, userPwd, phoneCode);
    }

    public void areaArticles(Object o, String areaId, String offset, CallbackOk fResponseCallback) {
        zhiyueApiClient.areaArticles(o, areaId, offset, fResponseCallback);
    }

    public void articleClip(Object requestTag, CallbackOk responseCallback) {
        zhiyueApiClient.articleClip(requestTag, responseCallback);
    }

    public void articleSharedUsers(Object requestTag, String id, String offset, int size, CallbackOk<AgreeUsersMeta> responseCallback) {
        zhiyueApiClient.articleSharedUsers(requestTag, id, offset, size, responseCallback);
    }

    /**
     * May also throw JSONException, like the other calls that return ZhipinResult here.
     */
    public ZhipinResult bizRefresh(String key) throws HttpException,
			ApiException, JSONException {
        return zhiyueApiClient.bizRefresh(key);
    }

    public void canContrib(Object o, String poiId, CallbackOk fResponseCallback) {
        zhiyueApiClient.canContrib(o, poiId, fResponseCallback);
    }

    public void categoryItems(Object o, String category, String clipId, String offset, String inform, String tag, String userType, CallbackOk fResponseCallback) {
        zhiyueApiClient.categoryItems(o, category, clipId, offset, inform, tag, userType, fResponseCallback);
    }

    public DeleteServiceResult changeService(long storeId, int priv) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.changeService(storeId, priv);
    }

    /**
     * Neither log call returns anything, so callers learn of a failure only through an exception.
     */
    public void collectPayLog(String type, String data) throws HttpException, ApiException {
        zhiyueApiClient.collectPayLog(type, data);
    }

    public void collectPushLog(String TYPE_, String data, String content) throws HttpException, ApiException {
        zhiyueApiClient.collectPushLog(TYPE_, data, content);
    }

    public ActionMessage commitToken(String uid, String token) throws HttpException, ApiException {
        return zhiyueApiClient.commitToken(uid, token);
    }

    /**
     * Nine Strings are passed in order, with the token first.
     */
    public NormalResultCode corporateUpdate(String token, String authCode, String company, String phone, String email, String address, String continuous, String description, String scope) throws HttpException, ApiException {
        return zhiyueApiClient.corporateUpdate(token, authCode, company, phone, email, address, continuous, description, scope);
    }

    public void dataCpcState(Object requestTag, String adId, String clipId, String action, String entry, CallbackOk responseCallback) {
        zhiyueApiClient.dataCpcState(requestTag, adId, clipId, action, entry, responseCallback);
    }

    /**
     * Calls that return CommonResponseWrapper leave unwrapping and result codes to the caller.
     */
    public CommonResponseWrapper<String> datingAttentionUser(long userId, int status) throws HttpException, ApiException {
        return zhiyueApiClient.datingAttentionUser(userId, status);
    }

    public void datingClose(Object requestTag, CallbackOk responseCallback) {
        zhiyueApiClient.datingClose(requestTag, responseCallback);
    }

    public void datingFeed(Object requestTag, String offset, CallbackOk responseCallback) {
        zhiyueApiClient.datingFeed(requestTag, offset, responseCallback);
    }

    /**
     * Blocking, while the other dating requests above and below it use callbacks.
     */
    public CommonResponseWrapper<List<InitMenuBvo>> datingHome() throws HttpException, ApiException {
        return zhiyueApiClient.datingHome();
    }

    public void datingListTag(Object requestTag, CallbackOk responseCallback) {
        zhiyueApiClient.datingListTag(requestTag, responseCallback);
    }

    public void datingMe(Object requestTag, CallbackOk responseCallback) {
        zhiyueApiClient.datingMe(requestTag, responseCallback);
    }

    public CommonResponseWrapper<MpViewListBvo> datingMpViewList(int type, int pageSize, int currentMpId) throws HttpException,
			ApiException {
        return zhiyueApiClient.datingMpViewList(type, pageSize, currentMpId);
    }

    public void datingPost(Object requestTag, String clipId, String tagId, String name, String imageId, String birthday, String desc, String datingUserId, String sex, CallbackOk responseCallback) {
        zhiyueApiClient.datingPost(requestTag, clipId, tagId, name, imageId, birthday, desc, datingUserId, sex, responseCallback);
    }

    public void datingUser(Object requestTag, String userId, CallbackOk responseCallback) {
        zhiyueApiClient.datingUser(requestTag, userId, responseCallback);
    }

    public void enterRoom(Object o, String roomId, CallbackOk callback) {
        zhiyueApiClient.enterRoom(o, roomId, callback);
    }

    public void expertLike(Object o, String eid, CallbackOk responseCallback) {
        zhiyueApiClient.expertLike(o, eid, responseCallback);
    }

    public void experts(Object o, long offset, String skillFildId, CallbackOk fResponseCallback) {
        zhiyueApiClient.experts(o, offset, skillFildId, fResponseCallback);
    }

    /**
     * Returns the client's String answer as it is.
     */
    public String feedView(String feedId, String pageIdx, String columnId, String userId, String createTime, String extra) throws HttpException, ApiException {
        return zhiyueApiClient.feedView(feedId, pageIdx, columnId, userId, createTime, extra);
    }

    public void follow(Object o, String tag, int remove, String shopId, CallbackOk fResponseCallback) {
        zhiyueApiClient.follow(o, tag, remove, shopId, fResponseCallback);
    }

    public void followingTag(Object o, String tag, String userType, CallbackOk fResponseCallback) {
        zhiyueApiClient.followingTag(o, tag, userType, fResponseCallback);
    }

    /**
     * offset is a String, paged by the client.
     */
    public AccountHistory getAccountHistory(String accountId, String offset) throws HttpException, ApiException {
        return zhiyueApiClient.getAccountHistory(accountId, offset);
    }

    public CommonResponseWrapper<AppListAndRegionMeta> getAppListAndRegion(String longitude, String latitude, String portal) throws HttpException, ApiException {
        return zhiyueApiClient.getAppListAndRegion(longitude, latitude, portal);
    }

    public CommonResponseWrapper<List<VoArticleDetail>> getArticleBodyList(String articleLongIds) throws HttpException, ApiException {
        return zhiyueApiClient.getArticleBodyList(articleLongIds);
    }

    /**
     * The client's request context. keepUser casts it to RequestHeaders to set the token.
     */
    public RequestContext getAuthHandler() {
        return zhiyueApiClient.getAuthHandler();
    }

    public void getBigcityArea(Object tag, String lbs, String city, CallbackOk callback) {
        zhiyueApiClient.getBigcityArea(tag, lbs, city, callback);
    }

    public CallByPrivacyBean getCallByPrivacy(String hotPhoneId, String sendNumber, String receiverNumber) throws HttpException,
			ApiException, JSONException {
        return zhiyueApiClient.getCallByPrivacy(hotPhoneId, sendNumber, receiverNumber);
    }

    /**
     * mpId is an int while mpType is a String.
     */
    public ClearMsgResult getClickMsg(int mpId, String mpType) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.getClickMsg(mpId, mpType);
    }

    public CouponItemMeta getCouponInfo(String requestNumber) throws HttpException, ApiException {
        return zhiyueApiClient.getCouponInfo(requestNumber);
    }

    public void getFirstLevelArea(Object tag, CallbackOk callback) {
        zhiyueApiClient.getFirstLevelArea(tag, callback);
    }

    public void getHelpInfo(Object tag, CallbackOk callback) {
        zhiyueApiClient.getHelpInfo(tag, callback);
    }

    public String getHostVerify(String host) throws HttpException,
			ApiException {
        return zhiyueApiClient.getHostVerify(host);
    }

    public List<String> getHotKeywords(String columnId, String version) throws HttpException, ApiException {
        return zhiyueApiClient.getHotKeywords(columnId, version);
    }

    public void getLiveRoomToken(Object o, String clipTag, String LiveName, String MaxMembers, CallbackOk callback) {
        zhiyueApiClient.getLiveRoomToken(o, clipTag, LiveName, MaxMembers, callback);
    }

    public void getLiveRoomTokenById(Object o, String Id, CallbackOk callback) {
        zhiyueApiClient.getLiveRoomTokenById(o, Id, callback);
    }

    /**
     * Coordinates travel as Strings, with the portal and app id after them.
     */
    public MatchAppResult getMatchApp(String longitude, String latitude, String portal, String appId) throws HttpException, ApiException {
        return zhiyueApiClient.getMatchApp(longitude, latitude, portal, appId);
    }

    /**
     * ids is one String, and the answer maps each key to an MpGroupsItem.
     */
    public CommonResponseWrapper<Map<String, MpGroupsItem>> getMpGroups(String ids) throws HttpException, ApiException {
        return zhiyueApiClient.getMpGroups(ids);
    }

    public ClipItemPage getMyLiked(String offset, String sortId, String clipId) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.getMyLiked(offset, sortId, clipId);
    }

    /**
     * The second value is an int and the fourth a String, and both go to the client in the same
     * positions.
     */
    public ServiceList getMyServiceList(String longitude, int latitude, String timeStamp, String latitue, String cardType, String id) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.getMyServiceList(longitude, latitude, timeStamp, latitue, cardType, id);
    }

    public void getNewFriends(Object u, CallbackOk<NewFriendsResultMeta> callback) {
        zhiyueApiClient.getNewFriends(u, callback);
    }

    public void getNoticeConfig(Object requestTag, CallbackOk responseCallback) {
        zhiyueApiClient.getNoticeConfig(requestTag, responseCallback);
    }

    public OrderItemMeta getOrderItem(String orderId) throws HttpException,
			ApiException {
        return zhiyueApiClient.getOrderItem(orderId);
    }

    /**
     * Page and page size are Strings.
     */
    public OrderItemMetas getOrderItems(String page, String pageSize) throws HttpException, ApiException {
        return zhiyueApiClient.getOrderItems(page, pageSize);
    }

    public OrderOrderMeta getOrderOrder(String id) throws HttpException,
			ApiException {
        return zhiyueApiClient.getOrderOrder(id);
    }

    public ProductReferMeta getProductRefer(String newlyEventCategory, String topicId) throws HttpException, ApiException {
        return zhiyueApiClient.getProductRefer(newlyEventCategory, topicId);
    }

    public CommonResponseWrapper<ProfileShopTabResult> getProfileShopTab(String targetUser, String longitude, String latitude) throws HttpException, ApiException {
        return zhiyueApiClient.getProfileShopTab(targetUser, longitude, latitude);
    }

    public CommonResponseWrapper<List<ServiceTypeMeta>> getServiceType(String clipInfo) throws HttpException, ApiException {
        return zhiyueApiClient.getServiceType(clipInfo);
    }

    public ShowCaseBean getShowCaseDetail(String sortId, String type, String offset) throws HttpException,
			ApiException, JSONException {
        return zhiyueApiClient.getShowCaseDetail(sortId, type, offset);
    }

    /**
     * This method neither opens nor closes output, which stays the caller's. The result is the
     * client's boolean.
     */
    public boolean getStream(String url, OutputStream output, ApiHttpClient.ProgressListener progressListener) throws HttpException {
        return zhiyueApiClient.getStream(url, output, progressListener);
    }

    public UserBasicMeta getUserBasic(String id) throws HttpException,
			ApiException {
        return zhiyueApiClient.getUserBasic(id);
    }

    public OrderItemMetas getUserOrderItems(String id, String page, String pageSize) throws HttpException,
			ApiException {
        return zhiyueApiClient.getUserOrderItems(id, page, pageSize);
    }

    public List<VideoRuleDefineBean> getVideoRuleDefineList(String clip_type) throws HttpException, ApiException {
        return zhiyueApiClient.getVideoRuleDefineList(clip_type);
    }

    public void gotoNext(Object requestTag, String area_id, String item_id, CallbackOk responseCallback) {
        zhiyueApiClient.gotoNext(requestTag, area_id, item_id, responseCallback);
    }

    public void groupMsg(Object o, String userId, CallbackOk fResponseCallback) {
        zhiyueApiClient.groupMsg(o, userId, fResponseCallback);
    }

    public void guide(Object requestTag, CallbackOk responseCallback) {
        zhiyueApiClient.guide(requestTag, responseCallback);
    }

    /**
     * isAll is passed with the ids, and the typed callback receives an ActionCommentAccept.
     */
    public void helpUserAcceptComment(Object requestTag, String id, String commentUserId, String itemId, boolean isAll, CallbackOk<ActionCommentAccept> responseCallback) {
        zhiyueApiClient.helpUserAcceptComment(requestTag, id, commentUserId, itemId, isAll, responseCallback);
    }

    public void helpUserMyReply(Object requestTag, String offset, int size, CallbackOk<WaitMeReplyBvo> responseCallback) {
        zhiyueApiClient.helpUserMyReply(requestTag, offset, size, responseCallback);
    }

    public void helpUserRank(Object tag, String offset, String size, String type, String sortId, CallbackOk callback) {
        zhiyueApiClient.helpUserRank(tag, offset, size, type, sortId, callback);
    }

    public void helpUserReplyComments(Object requestTag, String commentId, boolean beUsed, String articleId, CallbackOk<CommentBvo> responseCallback) {
        zhiyueApiClient.helpUserReplyComments(requestTag, commentId, beUsed, articleId, responseCallback);
    }

    public void helpUserWaitMeReply(Object requestTag, String offset, int size, CallbackOk<WaitMeReplyBvo> responseCallback) {
        zhiyueApiClient.helpUserWaitMeReply(requestTag, offset, size, responseCallback);
    }

    public void helpUsers(Object tag, String offset, String size, String sortId, String clipId, CallbackOk callback) {
        zhiyueApiClient.helpUsers(tag, offset, size, sortId, clipId, callback);
    }

    public ActionMessage infoComment(String id, int type, String remark) throws HttpException, ApiException {
        return zhiyueApiClient.infoComment(id, type, remark);
    }

    public List<String> informReasons() throws HttpException, ApiException {
        return zhiyueApiClient.informReasons();
    }

    /**
     * The answer comes as a RedPacketActionMessage through the callback.
     */
    public void isHaveRedPacket(Object tag, int sourceType, String itemId, CallbackOk<RedPacketActionMessage> httpClientCallBack) {
        zhiyueApiClient.isHaveRedPacket(tag, sourceType, itemId, httpClientCallBack);
    }

    public void jobCategory(Object o, CallbackOk fResponseCallback) {
        zhiyueApiClient.jobCategory(o, fResponseCallback);
    }

    public void jobItemCategory(Object o, String itemId, String categoryIds, String userType, CallbackOk fResponseCallback) {
        zhiyueApiClient.jobItemCategory(o, itemId, categoryIds, userType, fResponseCallback);
    }

    public void jobRecommendItem(Object o, String offset, CallbackOk fResponseCallback) {
        zhiyueApiClient.jobRecommendItem(o, offset, fResponseCallback);
    }

    public void jobResume(Object o, CallbackOk fResponseCallback) {
        zhiyueApiClient.jobResume(o, fResponseCallback);
    }

    /**
     * Same request family as likeComment below, but the third value is an area id instead of a
     * user id.
     */
    public LikeCommentMeta likeCommentInArea(String commentId, int type, String areaId) throws HttpException, ApiException {
        return zhiyueApiClient.likeCommentInArea(commentId, type, areaId);
    }

    public LikeCommentMeta likeComment(String commentId, int type, String userId) throws HttpException, ApiException {
        return zhiyueApiClient.likeComment(commentId, type, userId);
    }

    public void likeList(Object requestTag, String type, String offset, String size, CallbackOk responseCallback) {
        zhiyueApiClient.likeList(requestTag, type, offset, size, responseCallback);
    }

    public void liveGetViewers(Object o, String roomId, String offset, String size, CallbackOk responseCallback) {
        zhiyueApiClient.liveGetViewers(o, roomId, offset, size, responseCallback);
    }

    public ActionMessage memberCheck(String nick) throws ApiException,
			HttpException {
        return zhiyueApiClient.memberCheck(nick);
    }

    public ActionMessage memberCheckPhone(String phone) throws HttpException,
			ApiException {
        return zhiyueApiClient.memberCheckPhone(phone);
    }

    /**
     * Old and new password go to the client in that order.
     */
    public ActionMessage memberChgPwd(String oldPwd, String newPwd) throws HttpException, ApiException {
        return zhiyueApiClient.memberChgPwd(oldPwd, newPwd);
    }

    public ActionMessage memberGroupNotice(String itemId, String message) throws HttpException, ApiException {
        return zhiyueApiClient.memberGroupNotice(itemId, message);
    }

    public VoSendSmsResult memberSendSms(int type, String phone, String zoneCode, String lang) throws HttpException, ApiException {
        return zhiyueApiClient.memberSendSms(type, phone, zoneCode, lang);
    }

    public ActionMessage memberSetPwd(String cpCode, String phone, String password) throws HttpException, ApiException {
        return zhiyueApiClient.memberSetPwd(cpCode, phone, password);
    }

    public MemberVerifyMeta memberVerify(String cpCode, String phone) throws HttpException, ApiException {
        return zhiyueApiClient.memberVerify(cpCode, phone);
    }

    /**
     * Same as the two-argument memberVerify, with an added target.
     */
    public MemberVerifyMeta memberVerify(String cpCode, String phone, String target) throws HttpException,
			ApiException {
        return zhiyueApiClient.memberVerify(cpCode, phone, target);
    }

    public ActionMessage mpApply(String type) throws HttpException,
			ApiException {
        return zhiyueApiClient.mpApply(type);
    }

    public ActionMessage mpDelete(String groupId, String msgId) throws HttpException, ApiException {
        return zhiyueApiClient.mpDelete(groupId, msgId);
    }

    /**
     * Returns the group the client reads, and the model does not keep it.
     */
    public GroupMeta mpGroup(String type) throws HttpException, ApiException {
        return zhiyueApiClient.mpGroup(type);
    }

    public ActionMessage mpSetPushUrl(String content, String target) throws HttpException, ApiException {
        return zhiyueApiClient.mpSetPushUrl(content, target);
    }

    public void myAdvert(Object tag, CallbackOk<MyRedPacketMeta> callback) {
        zhiyueApiClient.myAdvert(tag, callback);
    }

    /**
     * No callback and no result, so this method gives the caller nothing back.
     */
    public void openTalk(String action, String sortId, String clipId, String itemId, String entry) {
        zhiyueApiClient.openTalk(action, sortId, clipId, itemId, entry);
    }

    /**
     * amount is an int, passed through without conversion.
     */
    public DiscountMeta orderGetDiscount(String bankCode, String itemId, int amount) throws HttpException, ApiException {
        return zhiyueApiClient.orderGetDiscount(bankCode, itemId, amount);
    }

    public ShareStatMeta orderGetShareStat(String productId) throws HttpException, ApiException {
        return zhiyueApiClient.orderGetShareStat(productId);
    }

    /**
     * A String total travels with two floats. Floats round in binary, so 0.1f is not exactly 0.1.
     */
    public OrderPayParams payPay(String orderId, String payType, String priceTotal, float order, float amount) throws HttpException, ApiException {
        return zhiyueApiClient.payPay(orderId, payType, priceTotal, order, amount);
    }

    public PayInfoMeta payPayInfo(String orderId, String payType) throws HttpException, ApiException {
        return zhiyueApiClient.payPayInfo(orderId, payType);
    }

    public PayReportRespMeta payReportPayResult(String orderId, String payType, String priceTotal, String result) throws HttpException, ApiException {
        return zhiyueApiClient.payReportPayResult(orderId, payType, priceTotal, result);
    }

    public void pcInfo(Object o, CallbackOk fResponseCallback) {
        zhiyueApiClient.pcInfo(o, fResponseCallback);
    }

    public void pcRecommendItem(Object o, CallbackOk fResponseCallback) {
        zhiyueApiClient.pcRecommendItem(o, fResponseCallback);
    }

    public void pcSaveInfo(Object o, String postCode, String codeImgId, int type, String tag, String distance, String phone, String auto, String comment, CallbackOk fResponseCallback) {
        zhiyueApiClient.pcSaveInfo(o, postCode, codeImgId, type, tag, distance, phone, auto, comment, fResponseCallback);
    }

    public void portalSetApp(Object tag, String partnerId, CallbackOk<VoActionResult> callback) {
        zhiyueApiClient.portalSetApp(tag, partnerId, callback);
    }

    public CouponItemMeta previewCoupon(String requestNumber) throws HttpException, ApiException {
        return zhiyueApiClient.previewCoupon(requestNumber);
    }

    public void recommendCategory(Object o, String itemId, CallbackOk fResponseCallback) {
        zhiyueApiClient.recommendCategory(o, itemId, fResponseCallback);
    }

    public void recommendKey(Object o, CallbackOk fResponseCallback) {
        zhiyueApiClient.recommendKey(o, fResponseCallback);
    }

    /**
     * Amounts are ints, sent as given together with the message and entry id.
     */
    public void redPacketAdd(Object tag, int sourceType, int totalAmount, int dailyUpAmount, int userUpAmount, String message, String entryId, CallbackOk<VoRedPackageAddResult> httpClientCallBack) {
        zhiyueApiClient.redPacketAdd(tag, sourceType, totalAmount, dailyUpAmount, userUpAmount, message, entryId, httpClientCallBack);
    }

    public void redPacketDetail(Object tag, String page, String offset, String isIncome, CallbackOk<RedPacketsMeta> callback) {
        zhiyueApiClient.redPacketDetail(tag, page, offset, isIncome, callback);
    }

    public void redPacketList(Object tag, int sourceType, int status, String offset, CallbackOk<VoRedPackage> httpClientCallBack) {
        zhiyueApiClient.redPacketList(tag, sourceType, status, offset, httpClientCallBack);
    }

    /**
     * The mobile number identifies the friend to remove.
     */
    public void removeNewFriend(Object u, String mobile, CallbackOk<ActionMessage> callback) {
        zhiyueApiClient.removeNewFriend(u, mobile, callback);
    }

    public void reportDays(Object tag, String page, String offset, CallbackOk<BalanceDailyMeta> callback) {
        zhiyueApiClient.reportDays(tag, page, offset, callback);
    }

    /** Downloads a voice (mp3) into the audio directory; its file, or null when nothing came. */
    public File downloadAudio(String audioId) throws HttpException, IOException {
        // The file name is the id plus .mp3, so audio id a1 gives a1.mp3 in the audio directory.
        // FileOutputStream truncates an existing file of that name.
        File file = new File(systemManagers.getAudioDirectory(), audioId + ".mp3");
        OutputStream os = new FileOutputStream(file);
        boolean done;
        try {
            done = zhiyueApiClient.downloadToStream(ApiUrls.audioMp3Url(audioId), os);
        } finally {
            os.close();
        }
        // A false result deletes the partial file and returns null.
        if (!done) {
            file.delete();
            return null;
        }
        return file;
    }

    /** An item's text, title and image ids, to edit it again. */
    public ArticleEditText getEditTextArticle(String itemId) throws HttpException, ApiException {
        // Fetched on every call and not kept in the model.
        return zhiyueApiClient.getEditTextArticle(itemId);
    }

    /** The contact the user saved last (name, address, phone). */
    public Contact getContact() throws HttpException, ApiException {
        // Fetched on every call, and the model keeps no copy.
        return zhiyueApiClient.contactGet();
    }

    /** Saves the user's contact; the server answers with the contact it keeps. */
    public Contact saveContact(String name, String address, String phone) throws HttpException, ApiException {
        // Returns the contact as the server keeps it, which callers can show instead of their
        // input.
        return zhiyueApiClient.contactUpdate(name, address, phone);
    }

    public void resolveUrl(Object u, String originalUrl, CallbackOk<ItemLink> callback) {
        zhiyueApiClient.resolveUrl(u, originalUrl, callback);
    }

    public void resumeSetFlag(Object o, int flag, CallbackOk responseCallback) {
        zhiyueApiClient.resumeSetFlag(o, flag, responseCallback);
    }

    public void revoke(Object requestTag, String isLikeUserId, CallbackOk responseCallback) {
        zhiyueApiClient.revoke(requestTag, isLikeUserId, responseCallback);
    }

    /**
     * Takes no arguments, and the answer is a wrapped String.
     */
    public CommonResponseWrapper<String> romeoOfflineInterested() throws HttpException, ApiException {
        return zhiyueApiClient.romeoOfflineInterested();
    }

    public CommonResponseWrapper<RomeoUserInfoResult> romeoUserInfo(String userId) throws HttpException, ApiException {
        return zhiyueApiClient.romeoUserInfo(userId);
    }

    public void saveResume(Object o, String info, String infoNew, String flag, String status, String categoryIds, CallbackOk fResponseCallback) {
        zhiyueApiClient.saveResume(o, info, infoNew, flag, status, categoryIds, fResponseCallback);
    }

    public ZhipinResult saveShowCase(String jsonItems) throws HttpException,
			ApiException, JSONException {
        return zhiyueApiClient.saveShowCase(jsonItems);
    }

    public void searchAtUsers(Object o, String key, String name, CallbackOk fResponseCallback) {
        zhiyueApiClient.searchAtUsers(o, key, name, fResponseCallback);
    }

    public void searchCompany(Object o, String key, CallbackOk fResponseCallback) {
        zhiyueApiClient.searchCompany(o, key, fResponseCallback);
    }

    public void searchExpert(Object o, String key, String sort, String offset, CallbackOk fResponseCallback) {
        zhiyueApiClient.searchExpert(o, key, sort, offset, fResponseCallback);
    }

    /**
     * The typed callback receives the raw String answer.
     */
    public void searchTipsKey(Object tag, String key, String sortId, CallbackOk<String> callback) {
        zhiyueApiClient.searchTipsKey(tag, key, sortId, callback);
    }

    public DeleteServiceResult sendSms(String storeId) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.sendSms(storeId);
    }

    /**
     * The cancel and set variants take the same two values and differ only in the client call.
     */
    public CommonResponseWrapper<String> setCancelProfileTop(String sortId, String targetUser) throws HttpException, ApiException {
        return zhiyueApiClient.setCancelProfileTop(sortId, targetUser);
    }

    public void setIsLike(Object requestTag, String isLike, String isLikeUserId, CallbackOk responseCallback) {
        zhiyueApiClient.setIsLike(requestTag, isLike, isLikeUserId, responseCallback);
    }

    public ActionMessage setOrderDelivery(String orderId, OrderDeliveryMeta deliveryMeta) throws HttpException,
			ApiException {
        return zhiyueApiClient.setOrderDelivery(orderId, deliveryMeta);
    }

    public CommonResponseWrapper<String> setProfileTop(String sortId, String targetUser) throws HttpException, ApiException {
        return zhiyueApiClient.setProfileTop(sortId, targetUser);
    }

    public ZhipinResult showTestPopup(String mockType) throws HttpException, ApiException {
        return zhiyueApiClient.showTestPopup(mockType);
    }

    public void skillDesc(Object requestTag, String skillDesc, CallbackOk responseCallback) {
        zhiyueApiClient.skillDesc(requestTag, skillDesc, responseCallback);
    }

    public VoSendSmsResult smsCheck(String orderId) throws HttpException, ApiException {
        return zhiyueApiClient.smsCheck(orderId);
    }

    /**
     * The blocking variant takes a tag text and an int flag, while the overload below takes only
     * the id and a callback.
     */
    public TopicListHeadMainBean subjectDetail(String id, String tagTxt, int isTag) throws HttpException, ApiException {
        return zhiyueApiClient.subjectDetail(id, tagTxt, isTag);
    }

    public void subjectDetail(Object o, String id, CallbackOk fResponseCallback) {
        zhiyueApiClient.subjectDetail(o, id, fResponseCallback);
    }

    /**
     * page_id and page_size are ints, unlike the String paging elsewhere.
     */
    public TopicAttentionMain subjectFollows(String user_id, int page_id, int page_size) throws HttpException, ApiException {
        return zhiyueApiClient.subjectFollows(user_id, page_id, page_size);
    }

    public TopicTopBean subjectHome(String id) throws HttpException,
			ApiException {
        return zhiyueApiClient.subjectHome(id);
    }

    public TopicListMainBean subjectItems(String id, String last_id, String count, String channel, int list_type, String tag_id, String page_size, String time, String order) throws HttpException,
			ApiException {
        // Nine values are passed in order, with list_type the only int.
        return zhiyueApiClient.subjectItems(id, last_id, count, channel, list_type, tag_id, page_size, time, order);
    }

    /** A page of a subject's items from offset, with no separate offset for its help posts. */
    public TopicListMainBean subjectItems(String clipId, String subjectId, String offset, int size, String inform,
                                          String sort, String full, String areaType) throws HttpException, ApiException {
        // The fourth client argument is null, so only offset positions the page.
        return zhiyueApiClient.subjectItems(clipId, subjectId, offset, null, size, inform, sort, full, areaType);
    }

    public TopicAttentionMain subjectList(String user_id, int page_id, int page_size, String type) throws HttpException, ApiException {
        return zhiyueApiClient.subjectList(user_id, page_id, page_size, type);
    }

    public void talentAgree(Object u, String userId, String peroid, String type, CallbackOk<String> callback) {
        zhiyueApiClient.talentAgree(u, userId, peroid, type, callback);
    }

    public void talentHomePage(Object u, String userId, CallbackOk<MasterHomeResult> callback) {
        zhiyueApiClient.talentHomePage(u, userId, callback);
    }

    public void talentRank(Object u, String type, String lastWeek, String offset, String size, String userId, CallbackOk<MasterRankResult> callback) {
        zhiyueApiClient.talentRank(u, type, lastWeek, offset, size, userId, callback);
    }

    /**
     * Sending and verifying the code are two separate calls with the same phone number.
     */
    public CommonResponseWrapper<String> telSendSms(String phoneNumber) throws HttpException, ApiException {
        return zhiyueApiClient.telSendSms(phoneNumber);
    }

    public CommonResponseWrapper<String> telVerifyCode(String phoneNumber, String verifyCode) throws HttpException, ApiException {
        return zhiyueApiClient.telVerifyCode(phoneNumber, verifyCode);
    }

    public void toCheckRedPacketMine(Object tag, CallbackOk<MyRedPacketMeta> callback) {
        zhiyueApiClient.toCheckRedPacketMine(tag, callback);
    }

    /**
     * Both the red packet id and the offset are longs.
     */
    public void toCheckRedPacketReceive(Object tag, long redPacketId, long offset, CallbackOk<RedPacketReceiveMeta> httpClientCallBack) {
        zhiyueApiClient.toCheckRedPacketReceive(tag, redPacketId, offset, httpClientCallBack);
    }

    /**
     * Here callback is an int value, not a listener.
     */
    public ZhipinResult toInterested(String key, int callback) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.toInterested(key, callback);
    }

    /**
     * amount is a long, sent as given.
     */
    public void topUpAdd(Object tag, long amount, CallbackOk<PayInfoResult> httpClientCallBack) {
        zhiyueApiClient.topUpAdd(tag, amount, httpClientCallBack);
    }

    /**
     * Latitude and longitude are ints, passed with the token and dT in order.
     */
    public void traceLbs(String token, int lat, int ln, String dT) throws HttpException, ApiException {
        zhiyueApiClient.traceLbs(token, lat, ln, dT);
    }

    /**
     * Blocking and without a result, like traceAction.
     */
    public void traceOp(String TYPE_, String data) throws HttpException, ApiException {
        zhiyueApiClient.traceOp(TYPE_, data);
    }

    public void tradeDetail(Object tag, String page, String offset, String tradeType, CallbackOk<DealDetailMeta> callback) {
        zhiyueApiClient.tradeDetail(tag, page, offset, tradeType, callback);
    }

    public ZhipinResult triggerPopup(String eventCode) throws HttpException, ApiException {
        return zhiyueApiClient.triggerPopup(eventCode);
    }

    public void updateArea(Object tag, String itemId, String areaId, CallbackOk callback) {
        zhiyueApiClient.updateArea(tag, itemId, areaId, callback);
    }

    public CouponItemMeta updateCouponParam(String couponRemark, String couponUsage, String couponId) throws HttpException,
			ApiException {
        return zhiyueApiClient.updateCouponParam(couponRemark, couponUsage, couponId);
    }

    /**
     * Four String flags are passed in order before the callback.
     */
    public void updateNoticeConfig(Object requestTag, String hasNewNotice, String likeMeNotice, String veryLikeMeNotice, String showArea, CallbackOk responseCallback) {
        zhiyueApiClient.updateNoticeConfig(requestTag, hasNewNotice, likeMeNotice, veryLikeMeNotice, showArea, responseCallback);
    }

    /**
     * Takes no arguments and acts for the current session.
     */
    public ActionMessage userAdDel() throws HttpException, ApiException {
        return zhiyueApiClient.userAdDel();
    }

    public void userClickAction(Object requestTag, String actionType, CallbackOk responseCallback) {
        zhiyueApiClient.userClickAction(requestTag, actionType, responseCallback);
    }

    /**
     * The Apache NameValuePair entries are sent as given, and userNewCommit below takes the same
     * form.
     */
    public ActionMessage userClickCommit(List<NameValuePair> params) throws HttpException, ApiException {
        return zhiyueApiClient.userClickCommit(params);
    }

    public ActionMessage userNewCommit(List<NameValuePair> params) throws HttpException, ApiException {
        return zhiyueApiClient.userNewCommit(params);
    }

    public ActionMessage userRemoveItem(String id) throws HttpException, ApiException {
        return zhiyueApiClient.userRemoveItem(id);
    }

    public CouponItemMeta verifyCoupon(String requestNumber) throws HttpException, ApiException {
        return zhiyueApiClient.verifyCoupon(requestNumber);
    }

    /**
     * Returns the client's boolean, not a message, as viewClip does.
     */
    public boolean viewArticle(String userId, String clipId, String articleId, String itemId, int bid, int position, int index, String type, String cts, String uuid) throws HttpException, ApiException {
        return zhiyueApiClient.viewArticle(userId, clipId, articleId, itemId, bid, position, index, type, cts, uuid);
    }

    /**
     * The article id is an int here but a String in viewArticle.
     */
    public boolean viewClip(String userId, int bid, int articleId, int pos, int index, String cts, String uuid) throws HttpException,
			ApiException {
        return zhiyueApiClient.viewClip(userId, bid, articleId, pos, index, cts, uuid);
    }

    public FormJobBvo zhipinFormJob() throws HttpException, ApiException,
			JSONException {
        // May throw JSONException as well as the usual two.
        return zhiyueApiClient.zhipinFormJob();
    }

    public CommonResponseWrapper<HomeBvo> zhipinHome(String channel) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinHome(channel);
    }

    public CommonResponseWrapper<List<InitMenuBvo>> zhipinInit(String roleType) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinInit(roleType);
    }

    public JobActionResult zhipinJobApply(String id) throws HttpException,
			ApiException, JSONException {
        return zhiyueApiClient.zhipinJobApply(id);
    }

    public MixFeedBvo zhipinJobHis(String key, String callback, String offset) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinJobHis(key, callback, offset);
    }

    /**
     * Five Strings are passed in order.
     */
    public MixFeedBvo zhipinJobItems(String roleType, String callback, String key, String offset, String end) throws HttpException,
			ApiException {
        return zhiyueApiClient.zhipinJobItems(roleType, callback, key, offset, end);
    }

    public CommonResponseWrapper<List<String>> zhipinJobKeywords() throws HttpException, ApiException {
        return zhiyueApiClient.zhipinJobKeywords();
    }

    public CommonResponseWrapper<List<CategorieBvo>> zhipinJobMyCats(String key) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinJobMyCats(key);
    }

    public CommonResponseWrapper<List<JobBvo>> zhipinJobPosts(String callback, String status) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinJobPosts(callback, status);
    }

    /**
     * The whole JobBvo is passed, and the answer is a wrapped String.
     */
    public CommonResponseWrapper<String> zhipinJobSave(JobBvo bvo) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinJobSave(bvo);
    }

    public CommonResponseWrapper<List<String>> zhipinMpList(String key, String callback) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinMpList(key, callback);
    }

    /**
     * Returns at once, with the result through the callback.
     */
    public void zhipinOp(Object o, String userId, String jobId, String action, CallbackOk responseCallback) {
        zhiyueApiClient.zhipinOp(o, userId, jobId, action, responseCallback);
    }

    public MixFeedBvo zhipinResumeHis(String key, String callback, String offset) throws HttpException, ApiException {
        return zhiyueApiClient.zhipinResumeHis(key, callback, offset);
    }

    /**
     * Returns at once, and the ResumeBvo is passed whole.
     */
    public void zhipinResumeSave(Object requestTag, ResumeBvo bvo, CallbackOk fResponseCallback) {
        zhiyueApiClient.zhipinResumeSave(requestTag, bvo, fResponseCallback);
    }

    /**
     * Blocking, and it may throw JSONException.
     */
    public JobActionResult zhipinResumeUpdateCate(String key) throws HttpException, ApiException, JSONException {
        return zhiyueApiClient.zhipinResumeUpdateCate(key);
    }
}
