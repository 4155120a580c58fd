package com.dormevio.zhiyue.android.api.remote;

import android.text.TextUtils;
import cn.zenbedex.android.shell.FMAgent;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessageWithToken;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.api.model.meta.AppDistrict;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleCommentResult;
import com.dormevio.zhiyue.android.api.model.meta.AudioDefineBean;
import com.dormevio.zhiyue.android.api.model.meta.BindUser;
import com.dormevio.zhiyue.android.api.model.meta.CallByPrivacyBean;
import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.api.model.meta.ClickDiversionsBean;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.DataMessage;
import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.api.model.meta.DiversTagsBean;
import com.dormevio.zhiyue.android.api.model.meta.HostQueryResult;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;
import com.dormevio.zhiyue.android.api.model.meta.MetaWithContent;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpColumnBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.api.model.meta.MpInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.api.model.meta.PayInfoResult;
import com.dormevio.zhiyue.android.api.model.meta.PostArticleConfigResult;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.api.model.meta.ResultMessage;
import com.dormevio.zhiyue.android.api.model.meta.ScoreMallRecommend;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.api.model.meta.TalkPostData;
import com.dormevio.zhiyue.android.api.model.meta.TougaoActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.UpdateUserResult;
import com.dormevio.zhiyue.android.api.model.meta.UserSignLog;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleLimitBean;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.VoAsInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoCss;
import com.dormevio.zhiyue.android.api.model.meta.VoDingActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackage;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageAddResult;
import com.dormevio.zhiyue.android.api.model.meta.VoScore;
import com.dormevio.zhiyue.android.api.model.meta.VoSearchResult;
import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;
import com.dormevio.zhiyue.android.api.model.meta.VoUserExt;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.api.model.meta.VoUserSign;
import com.dormevio.zhiyue.android.api.model.meta.WaitMeReplyBvo;
import com.dormevio.zhiyue.android.api.model.meta.WalletMeta;
import com.dormevio.zhiyue.android.api.model.meta.dating.MpViewListBvo;
import com.dormevio.zhiyue.android.api.model.meta.dating.RomeoUserInfoResult;
import com.dormevio.zhiyue.android.api.model.meta.dating.UserSelfHtmlBvo;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceInfoResultMeta;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.MyRedPacketMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketGetMessage;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiveMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketStatusMeta;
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
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.ApiUrls.UrlRequest;
import com.dormevio.zhiyue.android.model.meta.AccountHistory;
import com.dormevio.zhiyue.android.model.meta.ad.AdItemMetas;
import com.dormevio.zhiyue.android.model.meta.article.ActionCommentAccept;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.article.ArticleCommonTemplate;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;
import com.dormevio.zhiyue.android.model.meta.article.ArticleIssue;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMetas;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverDiscover;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverMyGroups;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUsers;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMeta;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMetas;
import com.dormevio.zhiyue.android.model.meta.chatting.Sticker;
import com.dormevio.zhiyue.android.model.meta.chatting.WhoViewMeMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponClipMetas;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.grab.GrabActionMessage;
import com.dormevio.zhiyue.android.model.meta.grab.GrabApplyResultMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabArticleMetas;
import com.dormevio.zhiyue.android.model.meta.grab.GrabBarrageMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabResultMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabSettingsMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinBoardMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinDetailMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerFloorMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMetas;
import com.dormevio.zhiyue.android.model.meta.image.QiniuMeta;
import com.dormevio.zhiyue.android.model.meta.image.QiniuUploadResult;
import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.AccountWithdrawQuotaMeta;
import com.dormevio.zhiyue.android.model.meta.order.BankInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.DiscountMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderDefaultsMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderDeliveryMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderMemberMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderPayParams;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderWithdrawMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductClipMetas;
import com.dormevio.zhiyue.android.model.meta.order.ProductListClipsMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductRecommendMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReferMeta;
import com.dormevio.zhiyue.android.model.meta.order.ProductReviewMetas;
import com.dormevio.zhiyue.android.model.meta.order.ShareInfoMeta;
import com.dormevio.zhiyue.android.model.meta.order.ShareStatMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayReportRespMeta;
import com.dormevio.zhiyue.android.model.meta.personal.MyCommentBvo;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.model.meta.region.PortalStartup;
import com.dormevio.zhiyue.android.model.meta.second_hand.SecondHandPortalData;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandPostActionMessage;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandTypeMeta;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AccountMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressAreaMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CanFavorMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CanLikeMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CreateOrderRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.CreateProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.OrderDetailMeta;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.OrderDetailMetas;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.TokenMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ReviewMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryMetas;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ServiceCategoryRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ThemeApp;
import com.dormevio.zhiyue.android.model.meta.showcase.ShowCaseBean;
import com.dormevio.zhiyue.android.model.meta.sp.SpCallHomeHeader;
import com.dormevio.zhiyue.android.model.meta.sp.SpCallHomeSpecial;
import com.dormevio.zhiyue.android.model.meta.sp.SpCallHomeTopic;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.model.meta.user.WxAccessToken;
import com.dormevio.zhiyue.android.model.meta.user.WxUserInfo;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeResult;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankResult;
import com.dormevio.zhiyue.android.model.meta.userfollow.LocalContactMeta;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsResultMeta;
import com.dormevio.zhiyue.android.model.meta.userfollow.UserFollowMetaList;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;
import com.dormevio.zhiyue.android.utils.http.RequestContext;
import com.dormevio.zhiyue.android.utils.http.RequestHeaders;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComments;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBvo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.BalanceDailyMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.RedPacketsMeta;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;
import com.okhttplib.OkHttpUtil;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.apache.http.HttpException;
import org.apache.http.NameValuePair;
import org.json.JSONException;



/**
 * Facade over ApiClient with two calling styles. Methods taking an Object and a callback hand the
 * request off and return at once. The rest block, throw HttpException or ApiException, and mostly
 * return a fresh empty object when the raw response is null. Callers must tell these two cases
 * apart by content, not by null.
 */
public class ZhiyueApiClient {

    /**
     * The single ApiClient created in the constructor. Every blocking method, getAuthHandler and
     * getContentFetcher reach the server through this one object, so the header state it holds
     * (session token, portal) is shared by every call made on this instance.
     */
    ApiClient httpClient;

    /**
     * One JsonParser instance used three ways: it is passed to the ApiClient in the constructor,
     * it is wrapped by responseParser, and getMyGrabs, getGrabClip and getUserInfo call its
     * readObject directly instead of going through MetaParser.
     */
    JsonParser requestContext = new JsonParser();

    /**
     * Turns response bodies into model objects. It is built over requestContext when the field is
     * initialized, so it exists before the constructor body runs, and getJsonParser returns it.
     */
    MetaParser responseParser = new MetaParser(requestContext);

    /**
     * Starts a background request and returns at once, so the TopicTopBean or the failure reaches
     * only the callback. articleId is sent under the key clipId, so the server receives it as a
     * clip id. u is passed to OkHttpUtil.getDefault as its tag.
     */
    public void demo(Object u, String articleId, CallbackOk<TopicTopBean> callback) {
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.topicTopUrl()).addParam("clipId", articleId).build(), callback);
    }

    /**
     * Same asynchronous pattern with no parameters added by this method; the NewFriendsResultMeta
     * is delivered to callback and nothing is returned here.
     */
    public void getNewFriends(Object u, CallbackOk<NewFriendsResultMeta> callback) {
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.userNewFriendsUrl()).build(), callback);
    }

    // 获取朋友集合
    public void getPhoneFriends(Object u, LocalContactMeta list, int pageSize, CallbackOk<NewFriendsMeta> callback) {
        // Starts as the empty string, so that if serialization below throws, the request is still
        // sent, with phoneList empty instead of the contact list.
        String phoneList = "";
        try {
            // Serializes the whole LocalContactMeta into one JSON string. Any exception is
            // swallowed, so the caller cannot tell a failed serialization from an empty contact
            // list.
            phoneList = JsonWriter.toJson(list);
        } catch (Exception e) {
            // ignore
        }
        // pageSize travels under the key type as its decimal text (20 becomes "20"); the endpoint
        // receives no key named pageSize.
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.userPhoneFriendsUrl()).addParam("phoneList", phoneList).addParam("type", String.valueOf(pageSize)).build(), callback);
    }

    /**
     * Asynchronous removal keyed only by the mobile number. The ActionMessage result or the error
     * comes through callback; this method returns before the request finishes.
     */
    public void removeNewFriend(Object u, String mobile, CallbackOk<ActionMessage> callback) {
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.userRemoveNewFriendUrl()).addParam("mobile", mobile).build(), callback);

    }

    //获取默认专栏
    public void getDefaultSubject(Object u, String activityId, CallbackOk<SubjectArticleInfo> callback) {
        // activityId is sent under the key clipId. The SubjectArticleInfo reaches callback and
        // nothing is returned.
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.defaultSubjectUrl()).addParam("clipId", activityId).build(), callback);
    }


    /**
     * Asynchronous. userId is the only parameter and the MasterHomeResult is delivered to
     * callback.
     */
    public void talentHomePage(Object u, String userId,CallbackOk<MasterHomeResult> callback) {
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.talentHomePageUrl()).addParam("userId", userId).build(), callback);
    }

    //点赞
    public void talentAgree(Object u, String userId, String peroid, String type, CallbackOk<String> callback) {
        // userId, peroid and type are sent exactly as given, with the key spelled peroid. The
        // callback is typed for a String result, so no model class is named for this endpoint.
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.talentAgreeUrl()).addParam("userId", userId).addParam("peroid", peroid).addParam("type", type).build(), callback);
    }

    //榜单
    public void talentRank(Object u, String type, String lastWeek, String offset, String size, String userId,CallbackOk<MasterRankResult> callback) {
        // All five values are added as strings in this order: type, lastWeek, offset, size, then
        // userId. None is checked or converted here, so paging values such as offset and size must
        // already be text.
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.talentRankUrl()).addParam("type", type).addParam("lastWeek", lastWeek).addParam("offset", offset).addParam("size", size)
                .addParam("userId", userId).build(), callback);
    }

    /**
     * Sends originalUrl under the key url to the link-resolving endpoint; the ItemLink comes back
     * only through callback.
     */
    public void resolveUrl(Object u, String originalUrl, CallbackOk<ItemLink> callback) {
        OkHttpUtil.getDefault(u).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.linkResolveUrl()).addParam("url",originalUrl).build(),callback);
    }


    /**
     * Every connection setting (hosts, keys, client identity, the two direct base-url switches,
     * the test uid and the test host) goes straight into a new ApiClient. This class keeps no copy
     * of them, so later changes go through the delegating methods below.
     */
    public ZhiyueApiClient(String apiDomain, String apiHost, String accessKey, String key, String clientType,
                           String clientVersion, String sessionToken, String loginSource, String marketChannel,
                           boolean useDirectLiveBaseUrl,
                           boolean useDirectCommentBaseUrl,
                           String testUid,
                           String testHost){
        // requestContext has already been set by its field initializer when this line runs, so the
        // ApiClient receives the same JsonParser that responseParser wraps.
        httpClient = new ApiClient(apiDomain, apiHost, accessKey, key, clientType, clientVersion, sessionToken,
                loginSource, marketChannel, requestContext, useDirectLiveBaseUrl, useDirectCommentBaseUrl, testUid, testHost);
        // The signed-in user's session: RequestHeaders sends it as token and X-OC-SESSION.
        if (StringUtils.hasContent(sessionToken)) {
            ((RequestHeaders) getAuthHandler()).setToken(sessionToken);
        }
    }

    /**
     * Returns httpClient's RequestContext. This class casts it to RequestHeaders to set the
     * session token in the constructor and the portal in getMatchApp and getAppListAndRegion, so
     * those casts rely on ApiClient handing back that type.
     */
    public RequestContext getAuthHandler() {
        return httpClient.getAuthHandler();
    }

    /**
     * Passes the new clientType to httpClient; this class holds no user agent of its own.
     */
    public void resetUserAgent(String clientType) {
        httpClient.resetUserAgent(clientType);
    }

    /**
     * Delegates to httpClient. The VIP flag and the ban state read by isVipBaned and cleared by
     * resetVipBan live there, not in this class.
     */
    public void setIsVip(boolean isVip) {
        httpClient.setIsVip(isVip);
    }

    /**
     * Reads the ban state kept inside httpClient; it holds whatever ApiClient last recorded, and
     * resetVipBan is the only way this class clears it.
     */
    public boolean isVipBaned() {
        return httpClient.isVipBaned();
    }

    /**
     * Only the VIP ban state is cleared; the session token and hosts stay as constructed.
     */
    public void resetVipBan() {
        httpClient.resetVipBan();
    }


    /**
     * Returns responseParser, the MetaParser, not the JsonParser stored in requestContext. Callers
     * that want the same parsing as this client get the same instance.
     */
    public MetaParser getJsonParser() {
        return responseParser;
    }

    /**
     * 下载到指定的输出流中
     *
     * @param url 流地址
     * @return 加载成功后返回true
     * @throws HttpException
     */
    public boolean getStream(String url, OutputStream output, ApiHttpClient.ProgressListener progressListener) throws HttpException {
        // Straight pass-through to httpClient. progressListener may be null, which is what
        // downloadToStream passes.
        return httpClient.getStream(url, output, progressListener);
    }

    /**
     * A null or empty url returns false without any network call. Otherwise the url is fetched
     * with no progress listener.
     */
    public boolean downloadToStream(String url, OutputStream os) throws HttpException {
        if (url == null || url.length() == 0) {
            return false;
        }
        return getStream(url, os, null);
    }


    /**
     * 从平台获取推送消息
     */
    public List<PushVO> getPush() throws HttpException, ApiException {
        // Unlike most methods here, both a null body and an empty body give null rather than an
        // empty list, so callers must null-check the result.
        String rstget = httpClient.requestDefault(ApiUrls.pushRequest(), null);
        if (rstget != null && rstget.length() > 0) {
            return responseParser.parsePushVOList(rstget);
        }
        return null;
    }


    /**
     * Returns the article JSON unparsed. The cast on null only selects the List overload of
     * requestSigned, and the false flag matches most signed reads here, whereas the log calls
     * traceAction and traceLbs pass true.
     */
    public String getArticleDetailJSONFromId(String id, boolean extra, int width) throws HttpException, ApiException {
        return httpClient.requestSigned(ApiUrls.articleBodyRequest(id, extra, width), (List<NameValuePair>) null, false);
    }

    public String getArticleDetailJSONFromItemId(String itemId, boolean isPrivate, int width) throws HttpException, ApiException {
        // The item id, privacy flag and width are baked into a plain url string by ApiUrls,
        // fetched with requestInternal and returned unparsed. getScoreMallRecommend is the only
        // other caller of requestInternal in this class.
        return httpClient.requestInternal(ApiUrls.articleBodyByItemIdUrl(itemId, isPrivate, width), (List<NameValuePair>) null, false);
    }

    /**
     * articleLongIds is one string handed to articleBodyListParams, so joining several ids is the
     * caller's job.
     */
    public CommonResponseWrapper<List<VoArticleDetail>> getArticleBodyList(String articleLongIds) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.articleBodyListParams(articleLongIds);
        String rst = httpClient.requestDefault(ApiUrls.articleBodyListRequest(), np);
        // Unlike most parsed calls, a null body gives null rather than an empty wrapper; the
        // caller must check before reading the list.
        if (rst != null) {
            return responseParser.parseCommonResponseList(
                    rst,
                    VoArticleDetail.class);
        }
        return null;
    }

    /**
     * Returns the grab body unparsed. ApiException is declared but nothing here parses, so only
     * the transport call can fail.
     */
    public String getArticleGrabJSONFromId(String grabId) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.articleGrabParams(grabId);
        String rst = httpClient.requestDefault(ApiUrls.articleGrabRequest(), np);
        return rst;
    }

    /**
     * The parsed VoActionResult is wrapped in an ActionMessage. A null body gives a default
     * ActionMessage, so callers read its code instead of checking for null.
     */
    public ActionMessage infoComment(String id, int type, String remark) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.informCommentParams(id, type, remark);
        String rst = httpClient.requestDefault(ApiUrls.informRequest(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseVoActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public List<String> informReasons() throws HttpException, ApiException {
        String rst = httpClient.requestDefault(ApiUrls.informReasonsRequest(), null);
        // The body goes to parseStringList without a null check, so a null response is left to the
        // parser to handle or reject.
        return responseParser.parseStringList(rst);
    }

    public CommentBvo postComment(String groupId, String articleId, String snapshotId, String finalCommentId, String topCommentId, String contentId, String contentOfReq, String contentType) throws HttpException,
            ApiException {
        List<NameValuePair> np = ApiParams.postCommentParams(groupId, articleId,
                snapshotId, finalCommentId, topCommentId, contentId, contentOfReq, contentType);
        // Sent with requestGet rather than requestDefault. The seven ids and the content are
        // passed in the order postCommentParams takes them, and a null body gives an empty
        // CommentBvo.
        String rst = httpClient.requestGet(ApiUrls.articleCommentRequest(), np);
        if (rst != null) {
            return responseParser.parseCommentBvo(rst);
        } else {
            return new CommentBvo();
        }
    }

    public QiniuUploadResult requestQiniuUpload(String fileKey, String fileType, String bizName)
            throws HttpException, ApiException {
        // Parameters come from the same builder and arguments that requestQiniuUploadPut uses.
        List<NameValuePair> np = ApiParams.qiniuUploadParams(fileKey, fileType, bizName);
        // Same parameters as the PUT variant below. This one POSTs, with the url wrapped in an
        // UrlRequest.
        String rst = httpClient.requestPost(ApiUrls.uploadQiniuRequest(), np);
        // A null body gives an empty QiniuUploadResult, so callers check its fields rather than
        // null.
        if (rst != null) {
            return responseParser.parseQiniuUploadResult(rst);
        } else {
            return new QiniuUploadResult();
        }
    }

    public QiniuUploadResult requestQiniuUploadPut(String fileKey, String fileType, String bizName) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.qiniuUploadParams(fileKey, fileType, bizName);
        // requestPutUrl takes the plain url string from uploadQiniuUrl, not a UrlRequest. A null
        // body again gives an empty QiniuUploadResult, as in the POST variant.
        String rst = httpClient.requestPutUrl(ApiUrls.uploadQiniuUrl(), np);
        if (rst != null) {
            return responseParser.parseQiniuUploadResult(rst);
        } else {
            return new QiniuUploadResult();
        }
    }

    public String fetchTopicConfig() throws HttpException {
        // Raw body of the cover endpoint with no parameters. Only HttpException is declared
        // because nothing is parsed, and a null body is returned as null.
        return httpClient.requestDefault(ApiUrls.coverRequest(), null);
    }

    public String fetchRegionConfig() throws HttpException {
        // Raw body of the cover-history endpoint with no parameters; the caller parses it, and
        // null is passed through.
        return httpClient.requestDefault(ApiUrls.coverHistoryRequest(), null);
    }

    public String fetchPlatformText(String uid, String token, String platform, String appid) throws HttpException {
        // The four strings go to platformParams in the order uid, token, platform, appid, and the
        // raw body is returned without parsing.
        List<NameValuePair> np = ApiParams.platformParams(uid, token, platform, appid);
        return httpClient.requestDefault(ApiUrls.platformTextRequest(), np);
    }

    public String fetchWithFlags(String uid, String token, boolean flagA, boolean flagB, String deviceToken, String deviceId) throws HttpException {
        // The two booleans are handed to flagParams between the token and the device values; the
        // builder decides how true and false are written. The raw body of the clip-items endpoint
        // comes back unparsed.
        List<NameValuePair> np = ApiParams.flagParams(uid, token, flagA, flagB, deviceToken, deviceId);
        return httpClient.requestDefault(ApiUrls.clipItemsRequest(), np);
    }

    public String fetchWithFlagsExtended(String p1, String p2, boolean p3, boolean p4, String p5, String p6, String p7, String p8) throws HttpException {
        // Eight positional values go to extendedFlagParams in the same order as the arguments and
        // are sent to the newer clip-items endpoint; the body is returned unparsed.
        List<NameValuePair> np = ApiParams.extendedFlagParams(p1, p2, p3, p4, p5, p6, p7, p8);
        return httpClient.requestDefault(ApiUrls.clipItemsNewRequest(), np);
    }

    public String fetchUiText(String a1, String b1, String b2, String b3, String b4) throws HttpException {
        // Five strings for the corporate list endpoint, passed positionally; the body is returned
        // as text.
        List<NameValuePair> np = ApiParams.uiTextParams(a1, b1, b2, b3, b4);
        return httpClient.requestDefault(ApiUrls.corporateCorporatesRequest(), np);
    }

    public String fetchWithToggle(String uid, boolean toggle) throws HttpException {
        // Sends uid and the boolean through toggleParams to the user-feeds endpoint and returns
        // the raw body.
        List<NameValuePair> np = ApiParams.toggleParams(uid, toggle);
        return httpClient.requestDefault(ApiUrls.userFeedsRequest(), np);
    }

    public String fetchSettingText() throws HttpException {
        // No parameters; returns the raw setting-text body or null.
        return httpClient.requestDefault(ApiUrls.settingTextRequest(), null);
    }

    public String fetchDeviceText(String userId, String token, String clientOs, String clientDevice, String uid) throws HttpException {
        // Five device values go through userDeviceParams, including uid as the fifth;
        // fetchUserText and the two methods after getUserGradeShare reuse the same builder with
        // null in that fifth slot.
        List<NameValuePair> np = ApiParams.userDeviceParams(userId, token, clientOs, clientDevice, uid);
        return httpClient.requestDefault(ApiUrls.deviceTextRequest(), np);
    }

    public String fetchUserText(String p1, String p2, String p3, String p4) throws HttpException {
        // Reuses userDeviceParams with the fifth argument null, so only four values are supplied;
        // what happens to the null slot is decided inside ApiParams.
        List<NameValuePair> np = ApiParams.userDeviceParams(p1, p2, p3, p4, null);
        return httpClient.requestDefault(ApiUrls.userTextRequest(), np);
    }

    public AppCounts getAppCounts(String groupIds) throws HttpException, ApiException {
        // groupIds is one string; a null body gives an empty AppCounts, not null.
        List<NameValuePair> np = ApiParams.appCountsParams(groupIds);
        String rst = httpClient.requestDefault(ApiUrls.appCountsRequest(), np);
        if (rst != null) {
            return responseParser.parseAppCounts(rst);
        } else {
            return new AppCounts();
        }
    }

    public UserGradeShareMeta getUserGradeShare() throws HttpException, ApiException {
        // No parameters; a null body gives an empty UserGradeShareMeta.
        String rst = httpClient.requestDefault(ApiUrls.userGradeShareRequest(), null);
        if (rst != null) {
            return responseParser.parseUserGradeShareMeta(rst);
        } else {
            return new UserGradeShareMeta();
        }
    }

    public String fetchUserDetailText(String p1, String p2, String p3, String p4) throws HttpException {
        // Same builder and null fifth slot as fetchUserText, aimed at the user-detail endpoint;
        // body returned raw.
        List<NameValuePair> np = ApiParams.userDeviceParams(p1, p2, p3, p4, null);
        return httpClient.requestDefault(ApiUrls.userDetailTextRequest(), np);
    }

    public String fetchUserExtraText(String p1, String p2, String p3, String p4) throws HttpException {
        // Same four values again, now for the user-extra endpoint; only the endpoint differs from
        // the two methods above.
        List<NameValuePair> np = ApiParams.userDeviceParams(p1, p2, p3, p4, null);
        return httpClient.requestDefault(ApiUrls.userExtraTextRequest(), np);
    }

    public ActionMessage submitAction(String request, String sessionKey, String packageContent, String packageSign) throws HttpException, ApiException {
        // The four package values are passed as given. The result is wrapped as an ActionMessage,
        // and a null body gives a default one.
        List<NameValuePair> np = ApiParams.actionParams(request, sessionKey, packageContent, packageSign);
        String rst = httpClient.requestDefault(ApiUrls.submitActionRequest(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseVoActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public ActionMessage submitActionExtended(String userId, String action, String p1, String p2, String p3) throws HttpException, ApiException {
        // Five values for the extended action endpoint; same wrapping and default as submitAction.
        List<NameValuePair> np = ApiParams.extendedActionParams(userId, action, p1, p2, p3);
        String rst = httpClient.requestDefault(ApiUrls.extendedActionRequest(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseVoActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public VoActionResult performAction(String eventId, String p1) throws HttpException, ApiException {
        // Returns the VoActionResult itself rather than wrapping it, with an empty VoActionResult
        // for a null body.
        List<NameValuePair> np = ApiParams.performActionParams(eventId, p1);
        String rst = httpClient.requestDefault(ApiUrls.performActionRequest(), np);
        if (rst != null) {
            return responseParser.parseVoActionResult(rst);
        } else {
            return new VoActionResult();
        }
    }

    public String fetchTextById(String p1) throws HttpException {
        // Single-value request whose raw body is returned for the caller to parse.
        List<NameValuePair> np = ApiParams.textByIdParams(p1);
        return httpClient.requestDefault(ApiUrls.textByIdRequest(), np);
    }

    public String fetchCommentListText(String sessionKey, String p1, int p2, String p3, int p4, int p5, boolean p6, long p7) throws HttpException {
        // A null p1 is replaced by "0" before building; every other value, including the three
        // ints, the boolean and the long p7, goes to commentListParams unchanged.
        List<NameValuePair> np = ApiParams.commentListParams(sessionKey, p1 == null ? "0" : p1, p2, p3, p4, p5, p6, p7);
        return httpClient.requestDefault(ApiUrls.commentListRequest(), np);
    }

    public MetaWithContent<CommentBvos> getCommentListWithContent(String p1, String p2, int p3, String p4, int p5, int p6, boolean p7, long p8)
            throws ApiException, HttpException {
        // Fetches through fetchCommentListText, so the null-to-"0" rule applies to p2 here, the
        // second argument.
        String text = fetchCommentListText(p1, p2, p3, p4, p5, p6, p7, p8);
        // Carries both the parsed CommentBvos (an empty one when the body is null) and the raw
        // text, which stays null in that case.
        return new MetaWithContent<CommentBvos>(
                (text != null ? responseParser.parseCommentBvos(text) : new CommentBvos()),
                text);
    }

    public ActionMessage commentArticle(String content, String articleId, String itemId, String commentId, boolean share,
                                        String imgs, String type, String areaId, String entry, String atUserIds, int flag, String videoIds) throws HttpException, ApiException {
        // flag becomes text through "" + flag (3 becomes "3"); the twelve values are passed in the
        // order commentSendParams expects.
        List<NameValuePair> np = ApiParams.commentSendParams(content, articleId, itemId, commentId, share, imgs, type, areaId, entry, atUserIds, "" + flag, videoIds);
        String rst = httpClient.requestDefault(ApiUrls.articleCmtRequest(), np);
        // A null body skips parsing. Both that case and a null parse result end in a default
        // ActionMessage on the next line.
        ArticleCommentResult info = (rst != null ? responseParser.parseArticleCommentResult(rst) : null);
        return (info != null ? new ActionMessage(info) : new ActionMessage());
    }

    public ActionMessage commentGrab(String articleId) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.articleIdParams(articleId);
        // Only the article id is sent, to the grab endpoint; the reply is read as an
        // ArticleCommentResult, exactly as in commentArticle.
        String rst = httpClient.requestDefault(ApiUrls.grabGrabRequest(), np);
        ArticleCommentResult info = (rst != null ? responseParser.parseArticleCommentResult(rst) : null);
        return (info != null ? new ActionMessage(info) : new ActionMessage());
    }


    public GrabBarrageMeta getGrabBarrageData(String articleId) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.articleIdParams(articleId);
        String rst = httpClient.requestDefault(ApiUrls.grabShowRequest(), np);
        // A null body gives an empty GrabBarrageMeta instead of null.
        return (rst != null ? responseParser.parseGrabBarrageMeta(rst) : new GrabBarrageMeta());
    }

    public LikeResult submitLike(String articleId, String likeAction, String p1, String p2) throws HttpException, ApiException {
        // Four values for the like endpoint; a null body gives an empty LikeResult.
        List<NameValuePair> np = ApiParams.likeParams(articleId, likeAction, p1, p2);
        String rst = httpClient.requestDefault(ApiUrls.likeRequest(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public LikeResult submitLikeToggle(String articleId, String likeFlag, boolean isLiked) throws HttpException, ApiException {
        // The boolean isLiked goes through likeToggleParams, which decides its text form; empty
        // LikeResult on null.
        List<NameValuePair> np = ApiParams.likeToggleParams(articleId, likeFlag, isLiked);
        String rst = httpClient.requestDefault(ApiUrls.likeToggleRequest(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public AgreeUsersMeta getAgreeUsers(String articleId, String p1, String p2) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.agreeUsersParams(articleId, p1, p2);
        // Agreeing users for an article; empty AgreeUsersMeta on a null body.
        String rst = httpClient.requestDefault(ApiUrls.articleAgreedUsersRequest(), np);
        return (rst != null ? responseParser.parseAgreeUsersMeta(rst) : new AgreeUsersMeta());
    }

    public AgreeUsersMeta getAgreeUsersByTime(String referId, String clientRequestId, String sessionKey) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.agreeUsersByTimeParams(referId, clientRequestId, sessionKey);
        // Same result type as getAgreeUsers but a different endpoint and builder keyed by referId
        // and a client request id.
        String rst = httpClient.requestDefault(ApiUrls.agreeUsersByTimeRequest(), np);
        return (rst != null ? responseParser.parseAgreeUsersMeta(rst) : new AgreeUsersMeta());
    }

    public LikeResult setArticleLike(String articleId) throws HttpException, ApiException {
        // The literal "1" is always the second argument here. setLikeWithFlag and likeArticle send
        // to the same articleLikeRequest endpoint with other builders.
        List<NameValuePair> np = ApiParams.articleLikeParams(articleId, "1");
        String rst = httpClient.requestDefault(ApiUrls.articleLikeRequest(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public TopicListMainBean getHotArticles(String flag, int p1) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.hotArticlesParams(flag, p1);
        // flag and the int p1 go to hotArticlesParams; a null body gives an empty
        // TopicListMainBean.
        String rst = httpClient.requestDefault(ApiUrls.hotArticleRequest(), np);
        return (rst != null ? responseParser.parseTopicListMainBean(rst) : new TopicListMainBean());
    }

    public LikeResult setLikeWithFlag(String articleId, boolean isLike) throws HttpException, ApiException {
        // Same endpoint as setArticleLike, but the caller chooses the boolean instead of the fixed
        // "1".
        List<NameValuePair> np = ApiParams.likeWithFlagParams(articleId, isLike);
        String rst = httpClient.requestDefault(ApiUrls.articleLikeRequest(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public LikeResult setLikeItem(String itemId) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.itemIdParams(itemId);
        // Like by item id on its own endpoint; empty LikeResult when the body is null.
        String rst = httpClient.requestDefault(ApiUrls.likeItemRequest(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public ArticleBvo getArticleBvo(String articleId, boolean isJSSDK) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.articleBvoParams(articleId, isJSSDK);
        String rst = httpClient.requestDefault(ApiUrls.articleBvoRequest(), np);
        // Returns null for a null body, unlike most parsed calls here, so callers must check.
        return (rst != null ? responseParser.parseArticleBvo(rst) : null);
    }

    public VoActionResult secondHandReExposed(String articleId) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.articleIdParams(articleId);
        String rst = httpClient.requestDefault(ApiUrls.secondHandReExposedRequest(), np);
        // Null for a null body; otherwise the parsed action result of the re-expose request.
        return (rst != null ? responseParser.parseVoActionResult(rst) : null);
    }

    public String fetchCssRaw() throws HttpException {
        // Raw CSS body with no parameters, shared by getCss and getCssWithContent.
        return httpClient.requestDefault(ApiUrls.cssRequest(), null);
    }

    public VoCss getCss() throws HttpException, ApiException {
        String css = fetchCssRaw();
        // A null body gives an empty VoCss rather than null.
        if (css != null) {
            return responseParser.parseVoCss(css);
        } else {
            return new VoCss();
        }
    }

    public MetaWithContent<VoCss> getCssWithContent() throws HttpException, ApiException {
        String css = fetchCssRaw();
        // Pairs the parsed VoCss (empty when the body is null) with the raw text, which is null in
        // that case.
        return new MetaWithContent<VoCss>(
                (css != null ? responseParser.parseVoCss(css) : new VoCss()),
                css);
    }

    public boolean checkState(String uid) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.uidParams(uid);
        // Goes through requestBoolean, so the answer is true only for a parsed code of 0.
        return requestBoolean(ApiUrls.checkStateRequest(), np);
    }

    private boolean requestBoolean(UrlRequest request, List<NameValuePair> params) throws HttpException, ApiException {
        // true when the server answers with the success code 0
        String rst = httpClient.requestDefault(request, params);
        // Both a null body and any code other than 0 give false, so a missing body cannot be told
        // apart from a refusal. Parsing can still throw ApiException.
        return rst != null && new ActionMessage(responseParser.parseVoActionResult(rst)).getCode() == 0;
    }

    public VoUserSign userSign() throws HttpException, ApiException {
        // No parameters; a null body gives an empty VoUserSign.
        String rstget = httpClient.requestDefault(ApiUrls.userSignRequest(), null);
        if (rstget != null) {
            return responseParser.parseVoUserSign(rstget);
        } else {
            return new VoUserSign();
        }
    }

    public ActionMessage userSignRemind(String remindTypes) throws HttpException, ApiException {
        // remindTypes is passed as one string; the result is wrapped and defaults to an empty
        // ActionMessage.
        List<NameValuePair> np = ApiParams.signRemindParams(remindTypes);
        String rst = httpClient.requestDefault(ApiUrls.userRemindRequest(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseVoActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public List<UserSignLog> getUserSignLogs(String month) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.monthParams(month);
        // A null body gives an empty list of capacity 0, never null.
        String rst = httpClient.requestDefault(ApiUrls.scoreSignLogsRequest(), np);
        if (rst != null) {
            return responseParser.parseUserSignLogList(rst);
        } else {
            return new ArrayList<UserSignLog>(0);
        }
    }

    public VoScore getUserSorce() throws HttpException, ApiException {
        // No parameters; empty VoScore on a null body.
        String rstget = httpClient.requestDefault(ApiUrls.userScoreRequest(), null);
        if (rstget != null) {
            return responseParser.parseVoScore(rstget);
        } else {
            return new VoScore();
        }
    }

    public Map<String, String> getUserSignLog(String buDate) throws HttpException, ApiException {
        List<NameValuePair> np = ApiParams.signLogParams(buDate);
        // The day string goes through signLogParams; an empty HashMap replaces a null body.
        String rst = httpClient.requestDefault(ApiUrls.scoreSignLogRequest(), np);
        if (rst != null) {
            return responseParser.parseStringMap(rst);
        } else {
            return new HashMap<String, String>(0);
        }
    }

    public VoUserSign userSupplementSign(boolean cache, String type, String supSign) throws HttpException, ApiException {
        // cache, type and supSign go to the remedy-sign endpoint; the reply has the same shape as
        // userSign.
        List<NameValuePair> np = ApiParams.supplementSignParams(cache, type, supSign);
        String rst = httpClient.requestDefault(ApiUrls.scoreRemedySignRequest(), np);
        if (rst != null) {
            return responseParser.parseVoUserSign(rst);
        } else {
            return new VoUserSign();
        }
    }

    public VoUserSign userSignInfo() throws HttpException, ApiException {
        // No parameters; empty VoUserSign when the body is null.
        String rst = httpClient.requestDefault(ApiUrls.scoreSignInfoRequest(), null);
        if (rst != null) {
            return responseParser.parseVoUserSign(rst);
        } else {
            return new VoUserSign();
        }
    }

    public MetaWithContent<VoUserMe> getUserMeWithContent() throws HttpException, ApiException {
        // Returns the parsed profile (empty when the body is null) together with the raw text.
        String text = httpClient.requestDefault(ApiUrls.userMeRequest(), null);
        return new MetaWithContent<VoUserMe>(
                (text != null ? responseParser.parseVoUserMe(text) : new VoUserMe()),
                text);
    }


    public VoActionResult fetchActionResult() throws HttpException, ApiException {
        // No parameters; returns an empty VoActionResult for a null body.
        String rstget = httpClient.requestDefault(ApiUrls.actionResultRequest(), null);
        if (rstget != null) {
            return responseParser.parseVoActionResult(rstget);
        } else {
            return new VoActionResult();
        }
    }

    public DataMessage getDataMessage() throws HttpException, ApiException{

        // No parameters; a null body gives an empty DataMessage.
        String rst = httpClient.requestDefault(ApiUrls.dataMessageRequest(), null);
        if (rst != null){
            return responseParser.parseDataMessage(rst);
        }else {
            return new DataMessage();
        }
    }


	/*
	 * API请求客户端
	 */
	public ShareArticleMeta shareArticle(String type, String url, String cmt, String appId,
			String feedId, int pos, String anonymous, String to_user_ids) throws HttpException, ApiException {

		// The eight values, including the int pos, are passed to shareArticleParams in argument
		// order.
		List<NameValuePair> params = ApiParams.shareArticleParams(type, url, cmt, appId, feedId, pos, anonymous, to_user_ids);
		String content = httpClient.requestDefault(ApiUrls.shareArticleRequest(), params);
		// An empty ShareArticleMeta replaces a null body.
		return content != null ? responseParser.parseShareArticleMeta(content) : new ShareArticleMeta();
	}

	public VoActionResult voteArticle(String opnerId, String aid, String type,
			String fullUrl, int bid) throws HttpException, ApiException {
		// The int bid goes to voteArticleParams unchanged. The request goes to the same endpoint
		// as shareArticle above, and the answer is read as a VoActionResult.
		List<NameValuePair> params = ApiParams.voteArticleParams(opnerId, aid, type, fullUrl,
				bid);

		// Empty VoActionResult when the body is null.
		String content = httpClient.requestDefault(
				ApiUrls.shareArticleRequest(), params);
		return content != null ? responseParser.parseVoActionResult(content)
				: new VoActionResult();
	}

	public VoActionResult voteComment(String userId, String commentId,
			String articleId, String action) throws HttpException,
			ApiException {
		// Four strings for the vote; the request uses the endpoint that shareUser also sends to.
		List<NameValuePair> params = ApiParams.voteCommentParams(userId, commentId,
				articleId, action);

		String content = httpClient.requestDefault(
				ApiUrls.shareUserRequest(), params);
		return content != null ? responseParser.parseVoActionResult(content)
				: new VoActionResult();
	}

	public boolean feedback(String content) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.contentParams(content);

		// True only when parseIntStatus reads 0 from the body; a null body gives false.
		return callForSuccess(ApiUrls.feedbackRequest(), params);

	}

	/**
	 * Worked case for the joined value: userId "7", clipId "12", articleId "305" and bid 2 become
	 * "7123052". The seven remaining arguments are passed separately, and the result is true only
	 * when the parsed status is 0.
	 */
	public boolean viewArticle(String userId, String clipId, String articleId,
			String itemId, int bid, int position, int index, String type,
			String cts, String uuid)
			throws HttpException, ApiException {
		// 上报序号由前三个字符串与 bid 拼接而成
		List<NameValuePair> params = ApiParams.articleViewParams(userId + "" + clipId
				+ "" + articleId + "" + bid, itemId, position,
				index, type, cts, uuid);

		// Uses callForSuccess, so a null body returns false without parsing.
		return callForSuccess(ApiUrls.articleViewRequest(), params);
	}

	public boolean viewClip(String userId, int bid, int articleId, int pos,
			int index, String cts, String uuid) throws HttpException,
			ApiException {
		// The four ints (bid, articleId, pos and index) go to clipViewParams unchanged; success
		// means a parsed status of 0.
		List<NameValuePair> params = ApiParams.clipViewParams(userId, bid, articleId, pos,
				index, cts, uuid);

		return callForSuccess(ApiUrls.clipViewRequest(), params);
	}

	public boolean viewProduct(String useId, String bid, String pos, String item)
			throws HttpException, ApiException {

		// The first three values are joined with underscores, so useId "9", bid "3" and pos "12"
		// become "9_3_12"; item is passed separately.
		List<NameValuePair> params = ApiParams.productViewParams(useId + "_"
				+ bid + "_" + pos, item);

		return callForSuccess(ApiUrls.productViewRequest(), params);
	}

	public String fetchPlatformInfo() throws HttpException {
		// The platform is fixed to "android" whatever the device reports.
		List<NameValuePair> params = ApiParams.platformParams("android");

		// The version body is returned raw, or null.
		String response = httpClient.requestDefault(ApiUrls.versionRequest(),
				params);
		return response;
	}

	public AppStartup appStartup(String deviceid, String version,
			String imsi) throws HttpException, ApiException {
		// Device id, version and imsi go through startupParams in that order.
		List<NameValuePair> params = ApiParams.startupParams(deviceid, version,
				imsi);
		String content = httpClient.requestDefault(ApiUrls.appStartupRequest(),
				params);
		// An empty AppStartup replaces a null body.
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	public String fetchSettings(String storeId, boolean hasToken,
								boolean priv, String deviceid, String version) throws HttpException {

		// storeId, the two booleans and two device values are passed positionally; the raw body is
		// returned.
		List<NameValuePair> params = ApiParams.settingsParams(storeId, hasToken, priv, deviceid, version);
		String response = httpClient.requestDefault(
				ApiUrls.appPortalItemsNewRequest(), params);
		return response;
	}

	public String fetchDefaultSettings() throws HttpException {
		// No parameters; the raw body of the pay endpoint.
		String response = httpClient.requestDefault(ApiUrls.appPayRequest(),
				null);
		return response;
	}

	public AppStartup login(String token, String password,
			String deviceid) throws HttpException, ApiException {
		// The password is replaced by its HashUtils.getMD5 value before it enters the list, so
		// this request carries the hash; flashLogin below passes its password argument to its
		// builder unchanged.
		List<NameValuePair> params = ApiParams.loginCheckParams(token,
				HashUtils.getMD5(password), deviceid);
		String content = httpClient.requestDefault(ApiUrls.loginCheckRequest(),
				params);
		// Empty AppStartup when the body is null.
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	public AppStartup logout(String type) throws HttpException,
			ApiException {
		// type is the only parameter; the logout reply is read as an AppStartup.
		List<NameValuePair> params = ApiParams.typeParams(type);
		String content = httpClient.requestDefault(
				ApiUrls.loginLogoutRequest(), params);
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	public AppStartup flashLogin(String username, String password,
			String type, String deviceid, String src, String version)
			throws HttpException, ApiException {
		// Six values go to flashLoginParams in argument order.
		List<NameValuePair> params = ApiParams.flashLoginParams(username, password,
				type, deviceid, src, version);
		String content = httpClient.requestDefault(
				ApiUrls.loginFlashLoginRequest(), params);

		// Empty AppStartup on a null body, the same as login.
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	/**
	 * mp清除消息
	 */
	public ActionMessage mpClear(String type) throws HttpException,
			ApiException {
		// Each of the next five mp methods sends one value through typeParams to its own endpoint
		// and wraps the reply the same way.
		List<NameValuePair> params = ApiParams.typeParams(type);

		String content = httpClient
				.requestDefault(ApiUrls.mpClearRequest(), params);
		// Default ActionMessage when the body is null.
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpRemove(String type) throws HttpException,
			ApiException {
		// typeParams again; only the endpoint differs from mpClear.
		List<NameValuePair> params = ApiParams.typeParams(type);

		String content = httpClient.requestDefault(ApiUrls.mpRemoveRequest(),
				params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpChatAdmin(String type) throws HttpException,
			ApiException {
		// Same shape as mpClear, aimed at the chat-admin endpoint.
		List<NameValuePair> params = ApiParams.typeParams(type);

		String content = httpClient.requestDefault(
				ApiUrls.mpChatAdminRequest(), params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpDelete(String groupId, String msgId)
			throws HttpException, ApiException {
		// Group id and message id together select what is deleted.
		List<NameValuePair> params = ApiParams.mpDeleteParams(groupId, msgId);

		String content = httpClient.requestDefault(ApiUrls.mpDeleteRequest(),
				params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpApply(String type) throws HttpException,
			ApiException {
		// Same single-value shape as mpClear, for the apply endpoint.
		List<NameValuePair> params = ApiParams.typeParams(type);

		String content = httpClient.requestDefault(ApiUrls.mpApplyRequest(),
				params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	/**
	 * 请求群信息
	 */
	public GroupMeta mpGroup(String type) throws HttpException, ApiException {
		// typeParams carries the group identifier; an empty GroupMeta replaces a null body.
		List<NameValuePair> params = ApiParams.typeParams(type);

		String content = httpClient
				.requestDefault(ApiUrls.mpGroupRequest(), params);
		return content != null ? responseParser.parseGroupMeta(content)
				: new GroupMeta();
	}

	public String fetchMpStatus(String groupId, String cts, int step,
			String info) throws HttpException {
		// step is an int passed to mpListParams as is; the body is returned unparsed.
		List<NameValuePair> params = ApiParams.mpListParams(groupId, cts, step, info);

		String response = httpClient.requestDefault(ApiUrls.mpListRequest(),
				params);
		return response;
	}

	public ActionMessage mpSetPushUrl(String content, String target)
			throws HttpException, ApiException {
		// content and target go to mpPushUrlParams in that order.
		List<NameValuePair> params = ApiParams
				.mpPushUrlParams(content, target);

		String response = httpClient.requestDefault(
				ApiUrls.mpSetPushRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response)) : new ActionMessage();
	}

	public String fetchMpNotice(String user, String cts, String index)
			throws HttpException {
		// Three strings for the mp text endpoint; raw body returned.
		List<NameValuePair> params = ApiParams.mpTextParams(user, cts, index);

		String response = httpClient.requestDefault(ApiUrls.mpTextRequest(),
				params);
		return response;
	}

	public MpMessageBvo fetchMpMessage(String userId,
                                       String content, String type) throws HttpException,
            ApiException {
		List<NameValuePair> params = ApiParams.mpImageParams(userId,
				content, type);
		// Sent with requestPost; a null body gives null rather than an empty MpMessageBvo.
		String response = httpClient.requestPost(ApiUrls.mpImgIdRequest(),
				params);
		return response != null ? responseParser.parseMpMessageBvo(response)
				: null;
	}

	public CommonResponseWrapper<MpColumnBvo> getMpColumn()
			throws HttpException, ApiException {
		String content = httpClient.requestDefault(ApiUrls.mpColumnRequest(),
				null);
		// The body is parsed into a wrapper of MpColumnBvo, and null is returned for a null body.
		return content != null ? responseParser.parseCommonResponse(content,
				MpColumnBvo.class) : null;

	}

	public ClearMsgResult getClickMsg(int  mpId,String mpType)
			throws HttpException, ApiException, JSONException {
		// mpId becomes its decimal text (42 becomes "42"). JSONException is declared in addition
		// to the usual two.
		List<NameValuePair> params = ApiParams.clickMsgParams(String.valueOf(mpId),mpType);
		String response = httpClient.requestDefault(ApiUrls.mpClickMsgNaviRequest(), params);
		return response!=null?responseParser.parseClearMsgResult(response):null;
	}


	public DeleteServiceResult changeService(long storeId,int priv) throws HttpException, ApiException, JSONException {
		// The long storeId and int priv are converted with String.valueOf; the request uses
		// requestUrl with a plain url string.
		List<NameValuePair> params = ApiParams.changeServiceParams(String.valueOf(storeId), String.valueOf(priv));
		String response = httpClient.requestUrl(ApiUrls.localOperatorServiceUrl(), params);
		return response!=null?responseParser.parseDeleteServiceResult(response):null;
	}

    public DeleteServiceResult applyService(long storeId, int priv, String userName, String userPwd, String phoneCode) throws HttpException, ApiException, JSONException {
	    // storeId and priv are converted to text, and userName, userPwd and phoneCode are passed
	    // as given to the apply endpoint.
	    List<NameValuePair> params = ApiParams.applyServiceParams(String.valueOf(storeId), String.valueOf(priv), userName, userPwd, phoneCode);
	    String response = httpClient.requestUrl(ApiUrls.localApplyServiceUrl(), params);
	    return response!=null?responseParser.parseDeleteServiceResult(response):null;
    }

	public DeleteServiceResult sendSms(String storeId) throws HttpException, ApiException, JSONException {
		// Only storeId is sent; the reply is read as a DeleteServiceResult, as for changeService
		// and applyService.
		List<NameValuePair> params = ApiParams.sendSmsParams(storeId);
		String response = httpClient.requestUrl(ApiUrls.localSendSmsUrl(), params);
		return response!=null?responseParser.parseDeleteServiceResult(response):null;
	}

	public String fetchMpTemplate(String mp,int selected,String userId,String token) throws HttpException {
		List<NameValuePair> params = ApiParams.mpAudioParams( mp,selected,userId,token);
		// Sent with requestGet; mp, selected, userId and token are passed positionally and the
		// body returned raw.
		String response = httpClient.requestGet(ApiUrls.mpAudioRequest(), params);
		return response;
	}

	public String  fetchStickerUrl(String userId,String msid,Sticker mp) throws HttpException {
		// stickerParams takes the Sticker first, then userId and msid, which is not the order of
		// this method's own arguments.
		List<NameValuePair> params = ApiParams.stickerParams(mp,userId,msid);
		String response = httpClient.requestDefault(ApiUrls.mpStickerRequest(), params);
		return response;
	}

	public ActionMessage  confirmContrib(String contribId, String author,
			String type, String contribType,
			String userId, String confirmed) throws HttpException,
			ApiException {
		// Six values for the contribution confirm endpoint in argument order.
		List<NameValuePair> params = ApiParams
		.confirmContribParams(contribId, author, type, contribType, userId, confirmed);
		String response = httpClient.requestDefault(ApiUrls.contribConfirmRequest(), params);
		// The VoActionResult is wrapped; a null body gives a default ActionMessage.
		return response != null ? new ActionMessage(
						responseParser.parseVoActionResult(response))
		: new ActionMessage();
	}

	public ActionMessage  destoryContrib(String contribId) throws HttpException,
			ApiException {
		// Only the contribution id is sent.
		List<NameValuePair> params = ApiParams
				.destroyContribParams(contribId);
		String response = httpClient.requestDefault(ApiUrls.contribDestroyRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response))
				: new ActionMessage();
	}
	
	public String fetchContribInfo(String userId,String lastNode)
			throws HttpException {
		// userId and lastNode go to portalAppsParams and on to the portal-apps endpoint; the body
		// is raw.
		List<NameValuePair> params = ApiParams.portalAppsParams(userId,lastNode);
		String response = httpClient.requestDefault(ApiUrls.portalAppsRequest(), params);
		return response;

	}


	public String fetchUserStatus(String token)
			throws HttpException {
		List<NameValuePair> params = ApiParams.tokenDataParams(token);
		// Uses requestUrl with the app-info url string and the token parameters.
		String response = httpClient.requestUrl(ApiUrls.appInfoUrl(), params);
		return response;

	}

	public String fetchContribConfig()
			throws HttpException {
		// appResParams takes no arguments; the body is returned raw.
		List<NameValuePair> params = ApiParams.appResParams();
		String response = httpClient.requestDefault(ApiUrls.appResRequest(), params);
		return response;

	}

	public String fetchContribList(String token,String storeId)
			throws HttpException, UnsupportedEncodingException {
		// Also declares UnsupportedEncodingException, which requestDefault does not need, so it
		// comes from this method's declared contract only.
		List<NameValuePair> params = ApiParams.appSearchParams(token,storeId);
		String response = httpClient.requestDefault(ApiUrls.appSearchRequest(), params);
		return response;

	}
	public String fetchPublishConfig() throws HttpException {

		// No parameters; raw body of the share-app endpoint.
		String response = httpClient.requestDefault(ApiUrls.shareAppRequest(), null);
		return response;

	}

	public String fetchAuthorInfo(String userId,String cts)
			throws HttpException {
		// toMeParams is shared with fetchAuthorTags; only the endpoint differs (comments to me
		// here).
		List<NameValuePair> params = ApiParams.toMeParams(userId,cts);
		String response = httpClient.requestDefault(ApiUrls.userCommentsToMeRequest(), params);
		return response;

	}

	public String fetchAuthorTags(String userId,String cts)
			throws HttpException {
		// Same parameters as fetchAuthorInfo, sent to the messages-to-me endpoint.
		List<NameValuePair> params = ApiParams.toMeParams(userId,cts);
		String response = httpClient.requestDefault(ApiUrls.userMessagesToMeRequest(), params);
		return response;

	}

	public ResultMessage userUpdate(String deviceid, String token)
			throws HttpException, ApiException {

		List<NameValuePair> params = ApiParams.userUpdateParams(deviceid, token);

		String content = httpClient.requestDefault(ApiUrls.userUpdateRequest() , params);
		// The body goes to parseResultMessage without a null check, so a null response is left to
		// the parser.
		return responseParser.parseResultMessage(content);
	}

	/**
	 * The three userUpdate overloads share userUpdateRequest and differ only in builder and return
	 * type; the string count (2, 4 or 5) selects the overload.
	 */
	public UpdateUserResult userUpdate(String deviceid, String token,
			String standby, String appId) throws HttpException, ApiException {

		List<NameValuePair> params = ApiParams
				.userUpdateStandbyParams(deviceid, token, standby, appId);

		String content = httpClient.requestDefault(ApiUrls.userUpdateRequest(), params);
		// No null check before parsing, as in the two-argument overload.
		return responseParser.parseUpdateUserResult(content);
	}

	public UpdateUserResult userUpdate(String deviceid, String token,
			String standby, String appId, String uname) throws HttpException,
			ApiException {

		// The five-argument version adds uname through userUpdateNameParams.
		List<NameValuePair> params = ApiParams.userUpdateNameParams(deviceid,
				token, standby, appId, uname);

		String content = httpClient.requestDefault(ApiUrls.userUpdateRequest(), params);
		return responseParser.parseUpdateUserResult(content);
	}

	public String fetchContribActivity(String token, String role_id, String token_id,
			String application_id) throws HttpException {

		// Four values go positionally to the contribution-activity endpoint; the body is raw.
		List<NameValuePair> params = ApiParams.contribActivityParams(token,
				role_id, token_id, application_id);

		String content = httpClient.requestDefault(ApiUrls.contribActivityRequest(), params);
		return content;
	}

	public ActionMessage markContribRead(String userId ) throws HttpException, ApiException {
		// userId travels through typeParams. Unlike the mp methods, parseActionMessage is called
		// directly and a null body gives null.
		List<NameValuePair> params = ApiParams.typeParams(userId);
		String content = httpClient.requestDefault(ApiUrls.contribMarkReadRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}


	public ActionMessage contribBlock(String ouserId ) throws HttpException, ApiException {
		// The other user's id goes through blockParams; null is returned when the body is null.
		List<NameValuePair> params = ApiParams.blockParams(ouserId);
		String content = httpClient.requestDefault(ApiUrls.contribBlockRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}


	public ActionMessage contribRemoveBlock(String ouserId ) throws HttpException, ApiException {
		// Same parameters as contribBlock, sent to the remove-block endpoint.
		List<NameValuePair> params = ApiParams.blockParams(ouserId);
		String content = httpClient.requestDefault(ApiUrls.contribRemoveBlockRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}
	
	public String fetchContribRemark(String userName, String pageNo) throws HttpException {
		// userName and pageNo go to listBlockParams; the body is returned unparsed.
		List<NameValuePair> params = ApiParams.listBlockParams(userName, pageNo);
		String content = httpClient.requestDefault(ApiUrls.contribListBlockRequest(), params);
		return content;
	}

	public ActionMessage updateUserDesc(String desc) throws HttpException, ApiException {
		// Null on a null body; otherwise the ActionMessage parsed directly from the body.
		List<NameValuePair> params = ApiParams.userDescParams(desc);
		String content = httpClient.requestDefault(ApiUrls.userUpdateDescRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}


	public ResultMessage updateUserAddr(String addr) throws HttpException, ApiException {
		// Returns a ResultMessage, or null when the body is null.
		List<NameValuePair> params = ApiParams.addrParams(addr);
		String content = httpClient.requestDefault(ApiUrls.userSetAddrRequest(), params);
		return content != null ?responseParser.parseResultMessage(content) : null;

	}

    public String fetchUserDetail(String userId) throws HttpException {
	    // Raw user body keyed by userId; getUserInfo reads it into a User.
	    List<NameValuePair> params = ApiParams.userIdParams(userId);
	    String content = httpClient.requestDefault(ApiUrls.userInfoRequest(), params);
	    return content;
    }

    public String fetchUserBio(String token, String phone) throws HttpException {
			// token and phone go to the corporate profile endpoint; the body is returned raw.
			List<NameValuePair> params = ApiParams.corporateProfileParams(token, phone);
			String content = httpClient.requestDefault(ApiUrls.corporateProfileRequest(), params);
			return content;
    }

    public NormalResultCode corporateUpdate(String token, String authCode, String company,
                                            String phone, String email, String address, String continuous,
                                            String description, String scope) throws HttpException, ApiException {
        // Nine values go to corporateUpdateParams in argument order.
        List<NameValuePair> params = ApiParams.corporateUpdateParams(token, authCode, company, phone, email, address, continuous, description, scope);
        String content = httpClient.requestDefault(ApiUrls.corporateUpdateRequest(), params);
        // An empty NormalResultCode replaces a null body.
        return content != null ?responseParser.parseNormalResultCode(content) : new NormalResultCode();
    }

    public String fetchUserSetting(String token) throws HttpException {
        // userIdParams carries the token argument, and the request goes to the corporate uplevel
        // endpoint.
        List<NameValuePair> params = ApiParams.userIdParams(token);
        String content = httpClient.requestDefault(ApiUrls.corporateUplevelRequest(), params);
        return content;

    }

    /** Makes the user a corporate user (the uplevel request of fetchUserSetting), with the server's result code. */
    public NormalResultCode corporateUplevel(String userId) throws HttpException, ApiException {
        String content = fetchUserSetting(userId);
        return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
    }

		public String fetchUserPrefs(String token) throws HttpException {
        List<NameValuePair> params = ApiParams.userIdParams(token);
        // Same single value as fetchUserSetting, sent to the corporate downlevel endpoint; the
        // body is raw.
        String content = httpClient.requestDefault(ApiUrls.corporateDownlevelRequest(), params);
        return content;

    }

	public VoUserExt getUserExt(String userId, String channelId, String dimensionId,
			String articleId, String type, String feedId) throws HttpException,
			ApiException {
			// Six values go to userExtParams in argument order; an empty VoUserExt replaces a null
			// body below.
			List<NameValuePair> params = ApiParams.userExtParams(userId,
					channelId, dimensionId, articleId, type, feedId);
			String content = httpClient.requestDefault(
					ApiUrls.userGetUserExtRequest(), params);
			return content != null ?responseParser.parseVoUserExt(content) : new VoUserExt();

	}

	public String fetchRecommendList(
			String token,
			String appType, String ouid, String cts) throws HttpException {
		// Four strings for the likes list endpoint; the body is returned raw.
		List<NameValuePair> params = ApiParams.userListParams(token,
					appType, ouid, cts);
			String content = httpClient.requestDefault(
				ApiUrls.userLikesRequest(), params);
			return content;
	}

	public String fetchFollowList(String uid, String token, String timestamp,
								  String following) throws HttpException {
        // userListParams again, now for the user's commented-articles endpoint.
        List<NameValuePair> params = ApiParams.userListParams(uid, token,
          timestamp, following);
        String content = httpClient.requestDefault(
          ApiUrls.userCommentArticlesRequest(), params);
      return content;
	}


	public String fetchFansList(String uid, String token, String timestamp,
								String following) throws HttpException {
        // Same builder and values as fetchFollowList, but the user-posts endpoint.
        List<NameValuePair> params = ApiParams.userListParams(uid, token,
          timestamp, following);
        String content = httpClient.requestDefault(
          ApiUrls.userPostsRequest(), params);
      return content;
	}

	public String fetchTopicList(String token, String tag,String type,String cts) throws HttpException {
        // token, tag, type and cts go to the activity endpoint; raw body.
        List<NameValuePair> params = ApiParams.userActivityParams(token, tag,
          type, cts);
        String content = httpClient.requestDefault(
          ApiUrls.userActivityRequest(), params);
      return content;

	}

	public String fetchTagList(String token, String type, String cts) throws HttpException {
		// The fourth value of userListParams is the empty string here.
		List<NameValuePair> params = ApiParams.userListParams(token, type,
				cts, "");
		String content = httpClient.requestDefault(
				ApiUrls.contribByUserRequest(), params);
		return content;
	}

	public VoSearchResult searchContent(String token, String userId, String keyword) throws HttpException, ApiException{

		// token, userId and keyword are passed in that order.
		List<NameValuePair> params = ApiParams.searchParams(token, userId, keyword);

		String content = httpClient
				.requestDefault(ApiUrls.searchArticleRequest(), params);

		// An empty VoSearchResult replaces a null body.
		return content != null ? responseParser.parseVoSearchResult(content)
				: new VoSearchResult();	
	}



	/**
	 * Shared success test for feedback and the view reports: a null body gives false without
	 * parsing, otherwise true only when parseIntStatus returns 0.
	 */
	private boolean callForSuccess(ApiUrls.UrlRequest urlReq, List<NameValuePair> params) throws HttpException,
			ApiException {
		String response = httpClient.requestDefault(urlReq, params);
		if (response==null)
			return false;
		return responseParser.parseIntStatus(response)==0;
	}


	public ActionMessage postArticle(String userId, String contribId,
                                     String title, String content,
                                     String articleType, String autoSynWeibo,
                                     String imageHash, String tag, int useMpId, String postWaterMark,
                                     String topic, String topicUid, String contributor, String hdUrl,
                                     String allowComment, int secret, String phone,
                                     String address, String lng, String lat, String activityInfo)
			throws HttpException, ApiException {

		// useMpId becomes text with + "" (1 becomes "1"), and tag moves from seventh place in this
		// signature to after contributor in the builder call; secret stays an int.
		List<NameValuePair> params = ApiParams.postArticleParams(userId, contribId, title, content, articleType, autoSynWeibo,
				imageHash, useMpId + "", postWaterMark, topic, topicUid, contributor, tag, hdUrl, allowComment, secret,
				phone, address, lng, lat, activityInfo);

		// The same clip-post endpoint also receives postSecondHand.
		String response = httpClient.requestDefault(ApiUrls.clipPostRequest(), params);

		// The reply is parsed as a TougaoActionMessage, but a null body gives a plain
		// ActionMessage, while updateArticle falls back to a TougaoActionMessage.
		return response != null ? responseParser.parseTougaoActionMessage(response) : new ActionMessage();
	}

  public SecondHandPostActionMessage postSecondHand(String userId, String contribId,
                                                    String title, String content,
                                                    String articleType, String autoSynWeibo,
                                                    String imageHash, int useMpId, String postWaterMark, String topic,
                                                    String topicUid, String contributor, String tag, String hdUrl,
                                                    String allowComment, String phone, int secret,
                                                    String address, String lng, String lat)
    throws HttpException, ApiException {

    // As in postArticle, useMpId is converted with + "", and secret and the location values follow
    // phone in builder order.
    List<NameValuePair> params = ApiParams.postSecondHandParams(userId, contribId, title, content, articleType, autoSynWeibo,
      imageHash, useMpId + "", postWaterMark, topic, topicUid, contributor,
      tag, hdUrl, allowComment, phone,
      secret, address, lng, lat);

    String response = httpClient.requestDefault(ApiUrls.clipPostRequest(), params);

    // An empty SecondHandPostActionMessage replaces a null body.
    return response != null ? responseParser.parseSecondHandPostActionMessage(response) :
      new SecondHandPostActionMessage();
  }

  public ArticleEditText getEditTextArticle(String id) throws HttpException, ApiException {
    List<NameValuePair> params = ApiParams.editTextParams(id);

    // The article id is the only parameter.
    String response = httpClient.requestDefault(ApiUrls.clipEditTextRequest(), params);
    // A null body gives an empty ArticleEditText.
    ArticleEditText articleEditText = response != null ? responseParser.parseArticleEditText(response) :
      new ArticleEditText();
    return articleEditText;
  }

  public ActionMessage updateArticle(String articleId, String title, String content,
                                     String userId, String userName,
                                     String privacy, String autoDeclare,
                                     int useMpId, String postWaterMark,
                                     String tag) throws HttpException,
    ApiException {
    // useMpId stays an int here, unlike postArticle, and is converted inside updateArticleParams
    // if at all.
    List<NameValuePair> params = ApiParams.updateArticleParams(articleId, title, content, userId, userName, privacy, autoDeclare,
      useMpId, postWaterMark, tag);
    String response = httpClient.requestDefault(ApiUrls.clipUpdateRequest(), params);

    // The fallback for a null body is an empty TougaoActionMessage.
    return response != null ? responseParser.parseTougaoActionMessage(response) : new TougaoActionMessage();
  }



	/** 我的评论*/
	public List<MyCommentBvo> getUserComments(String uid, String ouid, String cts,
			String token) throws HttpException, ApiException {
		// uid, ouid, cts and token go to userCommentsParams in that order.
		List<NameValuePair> params = ApiParams.userCommentsParams(uid,
				ouid, cts, token);

		String response = httpClient.requestDefault(
				ApiUrls.userCommentsRequest(), params);

		// A null body gives an empty list of capacity 0.
		return response != null ? responseParser.parseMyCommentBvoList(response) : new ArrayList<MyCommentBvo>(0);
	}

	public String fetchTokenInfo() throws HttpException {
		// No parameters; the raw body of the portal-all endpoint.
		String response = httpClient.requestDefault(ApiUrls.portalAllRequest(), null);
		return response;
	}

	public ActionMessage commitToken(String uid, String token) throws HttpException, ApiException{
		// uid and token are sent to the token endpoint; the result is wrapped and defaults to an
		// empty ActionMessage.
		List<NameValuePair> params = ApiParams.tokenCommitParams(uid,
				token);
		String response = httpClient.requestDefault(ApiUrls.tokenRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response))
				: new ActionMessage();
	}

	public ActionMessage commitTokenData(String token) throws HttpException, ApiException{
		// Only the token is sent; same wrapping as commitToken.
		List<NameValuePair> params = ApiParams.tokenDataParams(token);
		String response = httpClient.requestDefault(ApiUrls.tokenDataRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response))
				: new ActionMessage();
	}

	public DiscoverUsers fetchDiscoverUsers(String term, String cts, String ouid) throws HttpException, ApiException{
		// term, cts and ouid are sent to the mp members endpoint; an empty DiscoverUsers replaces
		// a null body.
		List<NameValuePair> params = ApiParams.discoverUsersParams(term,
				cts, ouid);
		String response = httpClient.requestDefault(ApiUrls.mpMembersRequest(), params);

		return response != null ? responseParser
				.parseDiscoverUsers(response) : new DiscoverUsers();
	}


	public String fetchDiscoverUsersJson(String type, String sex, String page,
			String size) throws HttpException {
		// type, sex, page and size are passed positionally; getDiscoverUsers parses this body.
		final List<NameValuePair> params = ApiParams.typeOffsetUserParams(type, sex, page, size);
		UrlRequest request = ApiUrls.discoverUsersRequest();
		return httpClient.requestDefault(request, params);
	}

	public String fetchGroupMetasJson(String sort, String page, String size)
			throws HttpException {
		// Sort and paging values for the group list; getGroupMetas parses this body.
		final List<NameValuePair> params = ApiParams.typePageIgnoreParams(sort, page, size);
		UrlRequest request = ApiUrls.discoverGroupsRequest();
		return httpClient.requestDefault(request, params);
	}
	
	public DiscoverDiscover getDiscoverDiscover(String sIds)
			throws HttpException, ApiException {
		String result;
		// sIds goes through sizeParams as one string.
		final List<NameValuePair> params = ApiParams.sizeParams(sIds);
		UrlRequest request = ApiUrls.discoverDiscoverRequest();
		result = httpClient.requestDefault(request, params);
		// Stays null when the body is null, so callers must check.
		DiscoverDiscover discoverDiscover = null;
		if (result != null) {
			discoverDiscover = responseParser.parseDiscoverDiscover(result);
		}
		return discoverDiscover;
	}

	public DiscoverMyGroups getDiscoverMyGroups() throws HttpException,
			ApiException {
		String result;
		UrlRequest request = ApiUrls.discoverMyGroupsRequest();
		// No parameters; the parsed groups or null.
		result = httpClient.requestDefault(request, null);
		DiscoverMyGroups myGroups = null;
		if (result != null) {
			myGroups = responseParser.parseDiscoverMyGroups(result);
		}
		return myGroups;
	}

	public String fetchDiscoverUsersJsonAlt(String sex, String x, String y)
			throws HttpException {
		// sex and the two coordinates-like values go to defaultListParams; getDiscoverUsersSimple
		// parses the body.
		final List<NameValuePair> params = ApiParams.defaultListParams(sex, x, y);
		UrlRequest request = ApiUrls.discoverNearbyUserRequest();
		return httpClient.requestDefault(request, params);
	}

	public GroupMetas getGroupMetas(String sort, String page, String size)
			throws HttpException, ApiException {
		String result;
		// Reuses fetchGroupMetasJson, so the request is exactly the same as that method's.
		result = fetchGroupMetasJson(sort, page, size);
		if (result != null) {
			return responseParser.parseGroupMetas(result);
		} else {
			// An empty GroupMetas replaces a null body.
			return new GroupMetas();
		}
	}

	public DiscoverUsers getDiscoverUsers(String type, String sex, String page,
			String size) throws HttpException, ApiException {
		String result;
		// Same request as fetchDiscoverUsersJson; an empty DiscoverUsers replaces a null body.
		result = fetchDiscoverUsersJson(type, sex, page, size);
		if (result != null) {
			return responseParser.parseDiscoverUsers(result);
		} else {
			return new DiscoverUsers();
		}
	}

	public DiscoverUsers getDiscoverUsersSimple(String sex, String x, String y)
			throws HttpException, ApiException {
		String result;
		// Same request as fetchDiscoverUsersJsonAlt, with the same empty fallback.
		result = fetchDiscoverUsersJsonAlt(sex, x, y);
		if (result != null) {
			return responseParser.parseDiscoverUsers(result);
		} else {
			return new DiscoverUsers();
		}
	}


	public ActionMessage commitSetting(String settingName, String settingValue)
			throws HttpException, ApiException {
		String result;

		// The setting's name and value travel as one pair.
		final List<NameValuePair> params = ApiParams.pairParams(settingName, settingValue);
		UrlRequest request = ApiUrls.userSaveSettingRequest();
		result = httpClient.requestDefault(request, params);

		// Assigned in both branches below, so the method returns a non-null ActionMessage whenever
		// the request itself does not throw.
		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage commitUserClick(String type, String subType, String id, String version_id,
			String position, String logType) throws HttpException,
			ApiException {
		String result;

		// All four commitUserClick overloads post to userClickRequest; they take 6, 3, 5 and 4
		// strings, so the call's argument count picks the builder (articleParams here).
		final List<NameValuePair> params = ApiParams.articleParams(type, subType, id, version_id, position, logType);
		UrlRequest request = ApiUrls.userClickRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage commitUserClick(String type, String subType,
			String id) throws HttpException, ApiException {
		String result;

		// Three strings select the entryParams builder.
		final List<NameValuePair> params = ApiParams.entryParams(type, subType, id);
		UrlRequest request = ApiUrls.userClickRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage commitUserClick(String type, String subType,
			String id, String version_id, String logType) throws HttpException,
			ApiException {
		String result;

		// Five strings select clipShowParams, which carries version_id and logType as well.
		final List<NameValuePair> params = ApiParams.clipShowParams(type, subType, id, version_id, logType);
		UrlRequest request = ApiUrls.userClickRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage commitUserClick(String type, String subType,
			String refType, String id) throws HttpException, ApiException {
		String result;

		// Four strings select categoryEntryParams, with refType before id.
		final List<NameValuePair> params = ApiParams.categoryEntryParams(type, subType, refType, id);
		UrlRequest request = ApiUrls.userClickRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage userClickCommit(List<NameValuePair> params)
			throws HttpException, ApiException {
		String result;

		UrlRequest request = ApiUrls.userClickRequest();
		// The caller supplies the full parameter list for the click endpoint; nothing is added
		// here.
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage userNewCommit(List<NameValuePair> params)
			throws HttpException, ApiException {
		String result;

		UrlRequest request = ApiUrls.dsLogRequest();
		// Same pattern as userClickCommit but aimed at the ds log endpoint.
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage traceSMS(String phone, String memberId, String eventId,
			String tStart) throws HttpException, ApiException {
		String result;

		// phone, memberId, eventId and tStart go through processStepParams in that order.
		final List<NameValuePair> params = ApiParams.processStepParams(phone, memberId, eventId, tStart);
		UrlRequest request = ApiUrls.traceSmsRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public BindUser bindUser(String id, String openId, String unionId,
			String sex, String nick, String avatar) throws HttpException,
			ApiException {
		String result;

		// Six profile values go to bindParams; the result is null when the body is null.
		final List<NameValuePair> params = ApiParams.bindParams(id, openId, unionId, sex, nick, avatar);
		UrlRequest request = ApiUrls.userBindRequest();
		result = httpClient.requestDefault(request, params);

		BindUser bindUser = null;
		if (result != null) {
			bindUser = responseParser.parseBindUser(result);
		}
		return bindUser;
	}

	public BindUser bindUserAlt(String id, String openId, String wxOpenId,
			String sex, String nick, String avatar) throws HttpException,
			ApiException {
		String result;

		// Same bind endpoint as bindUser, but the values go through thirdPartyProfileParams.
		final List<NameValuePair> params = ApiParams.thirdPartyProfileParams(id, openId, wxOpenId, sex, nick, avatar);
		UrlRequest request = ApiUrls.userBindRequest();
		result = httpClient.requestDefault(request, params);

		BindUser bindUser = null;
		if (result != null) {
			bindUser = responseParser.parseBindUser(result);
		}
		return bindUser;
	}

	public WxAccessToken getWxAccessToken(String appId, String secret,
			String code, String grandType) throws HttpException,
			ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.wechatTokenParams(appId, secret, code, grandType);
		// Sent with requestUrl to a plain url string. appId, secret, code and grandType are passed
		// to wechatTokenParams as given.
		result = httpClient.requestUrl(ApiUrls.weixinAccessTokenUrl(), params);

		WxAccessToken wxAccessToken = null;
		// Null stays the result when the body is null.
		if (result != null) {
			wxAccessToken = responseParser.parseWxAccessToken(result);
		}
		return wxAccessToken;
	}

	public WxUserInfo getWxUserInfo(String access, String id)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.wechatUserParams(access, id);
		// access and id go to wechatUserParams; the parsed WxUserInfo or null is returned.
		result = httpClient.requestUrl(ApiUrls.weixinUserInfoUrl(), params);

		WxUserInfo wxUserInfo = null;
		if (result != null) {
			wxUserInfo = responseParser.parseWxUserInfo(result);
		}
		return wxUserInfo;
	}

	public ActionMessage commitUserShow(String index, String itemId)
			throws HttpException, ApiException {
		String result;

		// index and itemId go through typeUserParams to the user-show endpoint.
		final List<NameValuePair> params = ApiParams.typeUserParams(index, itemId);
		UrlRequest request = ApiUrls.userShowRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage commitUserShowResult = null;
		if (result != null) {
			commitUserShowResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			commitUserShowResult = new ActionMessage();
		}
		return commitUserShowResult;
	}

	public VoSendSmsResult memberSendSms(int type, String phone,
			String zoneCode, String lang) throws HttpException, ApiException {
		String result;

		// type is an int passed with phone, zoneCode and lang; the result is null when the body is
		// null.
		final List<NameValuePair> params = ApiParams.voiceCodeParams(type, phone, zoneCode, lang);
		UrlRequest request = ApiUrls.memberSendSmsRequest();
		result = httpClient.requestDefault(request, params);

		VoSendSmsResult voSendSmsResult = null;
		if (result != null) {
			voSendSmsResult = responseParser.parseVoSendSmsResult(result);
		}
		return voSendSmsResult;
	}

	public AppStartup memberChangePhone(String phone, String deviceId)
			throws HttpException, ApiException {
		String result;

		// getFraudToken is evaluated while the list is built, so FMAgent.onEvent runs once per
		// call; the result is null on a null body.
		final List<NameValuePair> params = ApiParams.phoneCodeSecParams(phone, deviceId, getFraudToken());
		UrlRequest request = ApiUrls.memberChangePhoneRequest();
		result = httpClient.requestDefault(request, params);

		AppStartup appStartup = null;
		if (result != null) {
			appStartup = responseParser.parseAppStartup(result);
		}
		return appStartup;
	}

	public AppStartup memberCodeLogin(String type, String token,
			String cpCode, String phone, String zoneCode, String person)
			throws HttpException, ApiException {
		String result;

		// The value from getFraudToken is placed third, between token and cpCode.
		final List<NameValuePair> params = ApiParams.thirdPartyLoginParams(type, token, getFraudToken(), cpCode, phone, zoneCode, person);
		UrlRequest request = ApiUrls.memberCodeLoginRequest();
		result = httpClient.requestDefault(request, params);

		AppStartup appStartup = null;
		if (result != null) {
			appStartup = responseParser.parseAppStartup(result);
		}
		return appStartup;
	}

	public MemberVerifyMeta memberVerify(String cpCode,
			String phone) throws HttpException, ApiException {
		String result;

		// Two-argument form: cpCode, phone and the FMAgent value through phoneSecParams; an empty
		// meta on a null body.
		final List<NameValuePair> params = ApiParams.phoneSecParams(cpCode, phone, getFraudToken());
		UrlRequest request = ApiUrls.memberVerifyRequest();
		result = httpClient.requestDefault(request, params);

		MemberVerifyMeta member = null;
		if (result != null) {
			member = responseParser.parseMemberVerifyMeta(result);
		} else {
			member = new MemberVerifyMeta();
		}
		return member;
	}

	public MemberVerifyMeta memberVerify(String cpCode,
			String phone, String target) throws HttpException,
			ApiException {
		String result;

		// Three-argument form adds target and uses phoneCodeTargetParams; the fallback on a null
		// body is the same.
		final List<NameValuePair> params = ApiParams.phoneCodeTargetParams(cpCode, phone, target, getFraudToken());
		UrlRequest request = ApiUrls.memberVerifyRequest();
		result = httpClient.requestDefault(request, params);

		MemberVerifyMeta member = null;
		if (result != null) {
			member = responseParser.parseMemberVerifyMeta(result);
		} else {
			member = new MemberVerifyMeta();
		}
		return member;
	}

	public ActionMessage memberSetPwd(String cpCode, String phone,
			String password) throws HttpException, ApiException {
		String result;

		// cpCode, phone and password are passed unchanged; no hashing happens here, unlike login.
		final List<NameValuePair> params = ApiParams.phonePasswordParams(cpCode, phone, password);
		UrlRequest request = ApiUrls.memberSetPwdRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage memberChgPwd(String oldPwd, String newPwd)
			throws HttpException, ApiException {
		String result;

		// Both passwords are passed as given to passwordChangeParams.
		final List<NameValuePair> params = ApiParams.passwordChangeParams(oldPwd, newPwd);
		UrlRequest request = ApiUrls.memberChgPwdRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	/**
	 * This is the only startup method that returns an empty AppStartup on a null body.
	 * memberChangePhone, memberCodeLogin and memberConfirm return null.
	 */
	public AppStartup memberCreate(String cpCode, String token,
			String phone, String zoneCode, String person) throws ApiException,
			HttpException {
		String result;

		// Five values plus the FMAgent value, passed last.
		final List<NameValuePair> params = ApiParams.registerAvatarParams(cpCode, token, phone, zoneCode, person, getFraudToken());
		UrlRequest request = ApiUrls.memberCreateRequest();
		result = httpClient.requestDefault(request, params);

		AppStartup appStartup = null;
		if (result != null) {
			appStartup = responseParser.parseAppStartup(result);
		} else {
			appStartup = new AppStartup();
		}
		return appStartup;
	}

	public ActionMessageWithToken memberBind(
			String thirdToken, String phone, String pwd, String zoneCode, String person) throws ApiException,
			HttpException {
		String result;

		// Also ends with the FMAgent value; pwd is passed as given.
		final List<NameValuePair> params = ApiParams.registerParams(thirdToken, phone, pwd, zoneCode, person, getFraudToken());
		UrlRequest request = ApiUrls.memberBindRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessageWithToken commitRegisterResult = null;
		if (result != null) {
			// The body is parsed with the token-aware parser and wrapped in
			// ActionMessageWithToken; a null body gives an empty one.
			commitRegisterResult = new ActionMessageWithToken(responseParser.parseVoActionResultWithToken(result));
		} else {
			commitRegisterResult = new ActionMessageWithToken();
		}
		return commitRegisterResult;
	}

	public AppStartup memberConfirm(String mc, String id,
			String sex, String nick) throws ApiException, HttpException {
		String result;

		// The FMAgent value goes last; the result is null when the body is null.
		final List<NameValuePair> params = ApiParams.nickRegisterParams(mc, id, sex, nick, getFraudToken());
		UrlRequest request = ApiUrls.memberConfirmRequest();
		result = httpClient.requestDefault(request, params);

		AppStartup appStartup = null;
		if (result != null) {
			appStartup = responseParser.parseAppStartup(result);
		}
		return appStartup;
	}

	public ActionMessage memberCheck(String nick) throws ApiException,
			HttpException {
		String result;

		// nick goes through codeParams to the check endpoint.
		final List<NameValuePair> params = ApiParams.codeParams(nick);
		UrlRequest request = ApiUrls.memberCheckRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage memberCheckPhone(String phone) throws HttpException,
			ApiException {
		String result;

		// Only the phone is sent.
		final List<NameValuePair> params = ApiParams.phoneOnlyParams(phone);
		UrlRequest request = ApiUrls.memberCheckPhoneRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage memberInfo() throws ApiException, HttpException {
		String result;
		UrlRequest request = ApiUrls.memberInfoRequest();
		// No parameters; the member info reply is read as an action result.
		result = httpClient.requestDefault(request, null);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage userAdDel() throws HttpException, ApiException {
		String result;
		UrlRequest request = ApiUrls.userDelUserAdRequest();
		// No parameters; deletes through the del-user-ad endpoint and wraps the answer.
		result = httpClient.requestDefault(request, null);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage userAdSave(String json, String vid,
			String image, String video, int type, String remark)
			throws HttpException, ApiException {
		String result;

		// The int type sits between video and remark in shareParams.
		final List<NameValuePair> params = ApiParams.shareParams(json, vid, image, video, type, remark);
		UrlRequest request = ApiUrls.userSaveUserAdRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage userAgree(String id, int agree)
			throws HttpException, ApiException {
		String result;

		// agree is an int passed to userActionParams unchanged.
		final List<NameValuePair> params = ApiParams.userActionParams(id, agree);
		UrlRequest request = ApiUrls.userAgreeRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public UserFollowMetaList getUserFollowList(String sexual, String index,
			String count, int direction) throws HttpException,
			ApiException {
		String result;

		// direction is an int; the result is null when the body is null.
		final List<NameValuePair> params = ApiParams.userDirectionParams(sexual, index, count, direction);
		UrlRequest request = ApiUrls.userAgreeUsersRequest();
		result = httpClient.requestDefault(request, params);

		UserFollowMetaList userFollowMetaList = null;
		if (result != null) {
			userFollowMetaList = responseParser.parseUserFollowMetaList(result);
		}
		return userFollowMetaList;
	}

	public ActionMessage submitUserChoice(String type, String tags)
			throws ApiException, HttpException {
		String result;

		final List<NameValuePair> params = ApiParams.typeTargetParams(type, tags);
		UrlRequest request = ApiUrls.userFollowRequest();
		// Uses requestSigned with false, unlike the requestDefault calls around it.
		result = httpClient.requestSigned(request, params, false);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage submitUserChoiceAlt(String type, String tags)
			throws ApiException, HttpException {
		String result;

		final List<NameValuePair> params = ApiParams.typeTargetParams(type, tags);
		UrlRequest request = ApiUrls.userUnfollowRequest();
		// Same parameters as submitUserChoice but the unfollow endpoint.
		result = httpClient.requestSigned(request, params, false);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public String fetchFollowJson(String type, String id, String x,
			int direction) throws HttpException {
		final List<NameValuePair> params = ApiParams.followParams(type, id, x, direction);
		UrlRequest request = ApiUrls.userFollowsRequest();
		// Signed request whose body is returned raw; direction is an int.
		return httpClient.requestSigned(request, params, false);
	}

	public HostQueryResult getHost() throws HttpException, ApiException {
		String result;
		
		// timestampParams takes no arguments, so the values come from inside ApiParams.
		final List<NameValuePair> params = ApiParams.timestampParams();
		UrlRequest request = ApiUrls.hostsRequest();
		result = httpClient.requestDefault(request, params);

		HostQueryResult hostQueryResult = null;
		if (result != null) {
			// An empty HostQueryResult replaces a null body.
			hostQueryResult = responseParser.parseHostQueryResult(result);
		}
		else{
			hostQueryResult = new HostQueryResult();
		}
		return hostQueryResult;
	}

	public String getHostVerify(String host) throws HttpException,
			ApiException {
		String result;

		// The host string is wrapped directly in a UrlRequest, so whatever the caller passes is
		// used as the request address, with no parameters.
		UrlRequest request = new UrlRequest(host);
		result = httpClient.requestDefault(request, null);

		return result;
	}

	public ActionMessage userRemoveComment(String cmtId)
			throws HttpException, ApiException {
		String result;

		// The comment id is the only parameter.
		final List<NameValuePair> params = ApiParams.commentIdParams(cmtId);
		UrlRequest request = ApiUrls.userRemoveCommentRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage userRemoveItem(String id)
			throws HttpException, ApiException {
		String result;

		// itemIdParams carries the id; the answer is wrapped and defaults to an empty
		// ActionMessage.
		final List<NameValuePair> params = ApiParams.itemIdParams(id);
		UrlRequest request = ApiUrls.userRemoveItemRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public String fetchRawOrderJson(String id, String s_id, String page)
			throws HttpException {
		// Three values go to typePageParams for the messages endpoint; raw body.
		final List<NameValuePair> params = ApiParams.typePageParams(id, s_id, page);
		UrlRequest request = ApiUrls.userMessagesRequest();
		return httpClient.requestDefault(request, params);
	}

	public OrderDefaultsMeta getOrderDefaults() throws HttpException,
			ApiException {
		String result;

		UrlRequest request = ApiUrls.orderDefaultsRequest();
		// No parameters; an OrderDefaultsMeta built with null replaces a null body.
		result = httpClient.requestDefault(request, null);

		OrderDefaultsMeta orderDefaultsMeta = null;
		if (result != null) {
			orderDefaultsMeta = responseParser.parseOrderDefaultsMeta(result);
		} else {
			orderDefaultsMeta = new OrderDefaultsMeta(null);
		}
		return orderDefaultsMeta;
	}

	public OrderItemMetas getOrderItems(String page, String pageSize)
			throws HttpException, ApiException {
		String result;

		// page and pageSize go to offsetSizeEntryParams; the null-body fallback is
		// OrderItemMetas(null).
		final List<NameValuePair> params = ApiParams.offsetSizeEntryParams(page, pageSize);
		UrlRequest request = ApiUrls.orderItemsRequest();
		result = httpClient.requestDefault(request, params);

		OrderItemMetas orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderItemMetas(result);
		} else {
			orderItems = new OrderItemMetas(null);
		}
		return orderItems;
	}

	public OrderItemMetas getUserOrderItems(String id,
			String page, String pageSize) throws HttpException,
			ApiException {
		String result;

		// The fourth value is the empty string; the endpoint is the same as getOrderItems.
		final List<NameValuePair> params = ApiParams.userPageParams(id, page, pageSize, "");
		UrlRequest request = ApiUrls.orderItemsRequest();
		result = httpClient.requestDefault(request, params);

		OrderItemMetas orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderItemMetas(result);
		} else {
			orderItems = new OrderItemMetas(null);
		}
		return orderItems;
	}

	public OrderItemMeta getOrderItem(String orderId) throws HttpException,
			ApiException {
		String result;

		// The order id travels through itemIdParams.
		final List<NameValuePair> params = ApiParams.itemIdParams(orderId);
		UrlRequest request = ApiUrls.orderItemRequest();
		result = httpClient.requestDefault(request, params);

		OrderItemMeta orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderItemMeta(result);
		} else {
			orderItems = new OrderItemMeta(null);
		}
		return orderItems;
	}

	public OrderRemoveMeta removeItem(String orderId, String reason)
			throws HttpException, ApiException {
		String result;

		// orderId and reason go to withdrawParams.
		final List<NameValuePair> params = ApiParams.withdrawParams(orderId, reason);
		UrlRequest request = ApiUrls.orderRemoveItemRequest();
		result = httpClient.requestDefault(request, params);

		OrderRemoveMeta orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderRemoveMeta(result);
		} else {
			orderItems = new OrderRemoveMeta();
		}
		return orderItems;
	}

	public OrderItemMeta submitNewSimpleItem(String productId, String name,
			String desc, String who, String mobile, String telphone,
			String address, String province, String city, String sex,
			String birthday, String job, String zip, String weChatID,
			String productPrice, String productSnapshot, String dates,
			String locateAddress, String invoice) throws HttpException,
			ApiException {
		String result;

		// The empty string is inserted as the tenth value, right after city, where
		// createOrderItemFull passes sex. The twentieth slot is invoice here and deliveryDate in
		// createOrderItemFull.
		final List<NameValuePair> params = ApiParams.profileFullParams(productId, name, desc, who, mobile, telphone, address, province, 
				city, "", sex, birthday, job, zip, weChatID, productPrice, productSnapshot, 
				dates, locateAddress, invoice);
		UrlRequest request = ApiUrls.orderSimpleRequest();
		// Sent to the simple-order endpoint; createOrderItemFull uses the order-post endpoint.
		result = httpClient.requestDefault(request, params);

		OrderItemMeta orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderItemMeta(result);
		} else {
			orderItems = new OrderItemMeta(null);
		}
		return orderItems;
	}

	public OrderItemMeta createOrderItemFull(String productId,
			String name, String desc, String who, String mobile,
			String telphone, String address, String province, String city,
			String sex, String birthday, String job, String zip,
			String weChatID, String productPrice, String productSnapshot,
			String dates, String locateAddress, String invoice,
			String deliveryDate) throws HttpException, ApiException {
		String result;

		// Same builder as submitNewSimpleItem, with sex in the tenth place and deliveryDate last.
		final List<NameValuePair> params = ApiParams.profileFullParams(productId, name, desc, who, mobile, telphone, address, province, 
				city, sex, birthday, job, zip, weChatID, productPrice, productSnapshot, 
				dates, locateAddress, invoice, deliveryDate);
		UrlRequest request = ApiUrls.orderPostRequest();
		result = httpClient.requestDefault(request, params);

		OrderItemMeta orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderItemMeta(result);
		} else {
			orderItems = new OrderItemMeta(null);
		}
		return orderItems;
	}

	public OrderOrderMeta placeOrder(String itemId,
			String itemNumber, String addInfo, String coupons,
			String contact, String mobile, String address, String buyerName)
			throws HttpException, ApiException {
		String result;

		// The fraud token goes last. getOrderOrderById and finishOrder also append it
		// through orderSecParams. submitOrderRemark and getOrderOrder send only the id.
		final List<NameValuePair> params = ApiParams.itemPaymentParams(itemId, itemNumber, addInfo, coupons, contact, mobile, address, buyerName, getFraudToken());
		UrlRequest request = ApiUrls.orderPlaceRequest();
		result = httpClient.requestDefault(request, params);

		OrderOrderMeta orderOrderMeta = null;
		if (result != null) {
			orderOrderMeta = responseParser.parseOrderOrderMeta(result);
		} else {
			orderOrderMeta = new OrderOrderMeta();
		}
		return orderOrderMeta;
	}

	/**
	 * The order id and the FMAgent value go through orderSecParams to the confirm endpoint.
	 */
	public OrderOrderMeta getOrderOrderById(String orderID)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.orderSecParams(orderID, getFraudToken());
		UrlRequest request = ApiUrls.orderConfirmRequest();
		result = httpClient.requestDefault(request, params);

		OrderOrderMeta orderOrderMeta = null;
		if (result != null) {
			orderOrderMeta = responseParser.parseOrderOrderMeta(result);
		} else {
			orderOrderMeta = new OrderOrderMeta();
		}
		return orderOrderMeta;
	}

	public ActionMessage finishOrder(String id)
			throws HttpException, ApiException {
		String result;

		// Same orderSecParams shape as getOrderOrderById, sent to the finish endpoint.
		final List<NameValuePair> params = ApiParams.orderSecParams(id, getFraudToken());
		UrlRequest request = ApiUrls.orderFinishRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public ActionMessage submitOrderRemark(String id)
			throws HttpException, ApiException {
		String result;

		// Only the id is sent; no FMAgent value.
		final List<NameValuePair> params = ApiParams.orderIdParams(id);
		UrlRequest request = ApiUrls.orderRemarkRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	public OrderOrderMeta getOrderOrder(String id) throws HttpException,
			ApiException {
		String result;

		// Only the order id; an empty OrderOrderMeta replaces a null body.
		final List<NameValuePair> params = ApiParams.orderIdParams(id);
		UrlRequest request = ApiUrls.orderOrderRequest();
		result = httpClient.requestDefault(request, params);

		OrderOrderMeta orderOrderMeta = null;
		if (result != null) {
			orderOrderMeta = responseParser.parseOrderOrderMeta(result);
		} else {
			orderOrderMeta = new OrderOrderMeta();
		}
		return orderOrderMeta;
	}

	public OrderOrderMetas getOrderOrders(String userID, String itemID,
			String start, String size) throws HttpException, ApiException {
		String result;

		// userID, itemID, start and size are passed positionally.
		final List<NameValuePair> params = ApiParams.typeStatusPageParams(userID, itemID, start, size);
		UrlRequest request = ApiUrls.orderOrdersRequest();
		result = httpClient.requestDefault(request, params);

		OrderOrderMetas orderOrderMetas = null;
		if (result != null) {
			orderOrderMetas = responseParser.parseOrderOrderMetas(result);
		} else {
			// OrderOrderMetas(null) replaces a null body.
			orderOrderMetas = new OrderOrderMetas(null);
		}
		return orderOrderMetas;
	}

	public OrderOrderMetas orderGroupOrders(String offset, String count)
			throws HttpException, ApiException {
		String result;

		// offset and count go to orderStatusParams.
		final List<NameValuePair> params = ApiParams.orderStatusParams(offset, count);
		UrlRequest request = ApiUrls.orderGroupOrdersRequest();
		result = httpClient.requestDefault(request, params);

		OrderOrderMetas orderOrderMetas = null;
		if (result != null) {
			orderOrderMetas = responseParser.parseOrderOrderMetas(result);
		} else {
			orderOrderMetas = new OrderOrderMetas(null);
		}
		return orderOrderMetas;
	}

	public OrderProductMeta createProduct(String productId,
			String name, String desc, String detail, String expire,
			String shelf, String unshelf, int price, int total, String remote,
			int expressFee, int fetchFee, int sendFee, String type, String denominated,
			String minimal, int validity, String memo, int maxCount)
			throws HttpException, ApiException {
		String result;

		// Nineteen values in argument order, with the ints (price, total, the three fees,
		// validity, maxCount) passed as ints to the builder.
		final List<NameValuePair> params = ApiParams.productSaveParams(productId, name, desc, detail, expire, shelf, unshelf,
				price, total, remote, expressFee, fetchFee, sendFee, type, denominated, minimal,
				validity, memo, maxCount);
		UrlRequest request = ApiUrls.orderCreateProductRequest();
		result = httpClient.requestDefault(request, params);
		// The body is post-processed by parseProductMeta, so the times are refreshed before the
		// caller sees the object.
		return parseProductMeta(result);
	}


    /**
     * A null body gives an empty OrderProductMeta; parsed or empty, the meta and any related
     * products then have reFreshClientStartTime and reFreshClientEndTime called on them.
     */
    private OrderProductMeta parseProductMeta(String text) throws ApiException {
        OrderProductMeta meta;
        if (text != null) {
            meta = this.responseParser.parseOrderProductMeta(text);
        } else {
            meta = new OrderProductMeta();
        }

        // Runs on the placeholder as well, so a null body and a parsed body get the same
        // post-processing.
        meta.reFreshClientStartTime();
        meta.reFreshClientEndTime();
        // Related products are refreshed one level deep only; products related to a related
        // product are not visited.
        if (meta.getRelatedProducts() != null && meta.getRelatedProducts().size() > 0) {
            Iterator relatedIterator = meta.getRelatedProducts().iterator();

            while (relatedIterator.hasNext()) {
                OrderProductMeta related = (OrderProductMeta) relatedIterator.next();
                related.reFreshClientStartTime();
                related.reFreshClientEndTime();
            }
        }

        return meta;
    }

    /**
     * Parses a product list and runs the same start- and end-time refresh on every item and on
     * each item's related products.
     */
    private OrderProductMetas parseProductMetas(String text) throws ApiException {
        OrderProductMetas metas;
        if (text != null) {
            metas = this.responseParser.parseOrderProductMetas(text);
        } else {
            metas = null;
        }

        List items = metas.getItems();
        if (items != null && items.size() > 0) {
            Iterator itemIterator = items.iterator();

            while (itemIterator.hasNext()) {
                OrderProductMeta item = (OrderProductMeta) itemIterator.next();
                item.reFreshClientStartTime();
                item.reFreshClientEndTime();
                if (item.getRelatedProducts() != null && item.getRelatedProducts().size() > 0) {
                    Iterator relatedIterator = item.getRelatedProducts().iterator();

                    while (relatedIterator.hasNext()) {
                        OrderProductMeta related = (OrderProductMeta) relatedIterator.next();
                        related.reFreshClientStartTime();
                        related.reFreshClientEndTime();
                    }
                }
            }
        }

        return metas;
    }

    /**
     * Sends to the same endpoint as productBatchRemove; only the parameter builder differs
     * (productDetailParams here, productKeyParams there).
     */
    public ActionMessage productRemove(String productKey) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.productDetailParams(productKey);
        String text = this.httpClient.requestDefault(ApiUrls.productRemoveRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage productBatchRemove(String id) throws HttpException, ApiException {
        // productKeyParams builds the list here; productRemove uses productDetailParams for the
        // same endpoint.
        List<NameValuePair> params = ApiParams.productKeyParams(id);
        String text = this.httpClient.requestDefault(ApiUrls.productRemoveRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage productPin(String productId, boolean flag) throws HttpException, ApiException {
        // The boolean becomes "1" for true and "0" for false.
        List<NameValuePair> params = ApiParams.productPinParams(productId, flag ? "1" : "0");
        String text = this.httpClient.requestDefault(ApiUrls.productPinRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    /**
     * Builds exactly the same request as productPin.
     */
    public ActionMessage productBatchPin(String productId, boolean flag) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.productPinParams(productId, flag ? "1" : "0");
        String text = this.httpClient.requestDefault(ApiUrls.productPinRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage productBatchOnline(String productId, boolean flag) throws HttpException, ApiException {
        // Same "1"/"0" conversion, but with productOffParams and the offline endpoint.
        List<NameValuePair> params = ApiParams.productOffParams(productId, flag ? "1" : "0");
        String text = this.httpClient.requestDefault(ApiUrls.productOfflineRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public OrderProductMetas queryProductMetas(String shopId, String orderKey, boolean filter, String type, String param1, String param2, String param3, String param4, String param5) throws HttpException, ApiException {
        // Nine values in argument order; the body is parsed by parseProductMetas, so every item's
        // times are refreshed.
        List<NameValuePair> params = ApiParams.productListParams(shopId, orderKey, filter, type, param1, param2, param3, param4, param5);
        String text = this.httpClient.requestDefault(ApiUrls.productListRequest(), params);
        return this.parseProductMetas(text);
    }

    public ProductListClipsMeta productListClips(String shopId, boolean filter) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.productAllParams(shopId, filter);
        String text = this.httpClient.requestDefault(ApiUrls.productListClipsRequest(), params);
        // Null when the body is null.
        return text != null ? this.responseParser.parseProductListClipsMeta(text) : null;
    }

    public ActionMessage productApplyClip(String productId, String clipId) throws HttpException, ApiException {
        // productId and clipId together select the clip to apply.
        List<NameValuePair> params = ApiParams.productClipParams(productId, clipId);
        String text = this.httpClient.requestDefault(ApiUrls.productApplyClipRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public List<ClipMeta> loadProductClips() throws HttpException, ApiException {
        String text = this.httpClient.requestDefault(ApiUrls.productClipsRequest(), null);
        // No parameters; an empty raw ArrayList replaces a null body.
        return text != null ? this.responseParser.parseClipMetaList(text) : new ArrayList(0);
    }

    public OrderProductMeta productInfo(String shopId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.productShopParams(shopId);
        // The result goes through parseProductMeta, so a null body still yields a refreshed empty
        // meta.
        String text = this.httpClient.requestDefault(ApiUrls.productInfoRequest(), params);
        return this.parseProductMeta(text);
    }

    public Map<String, String> getCommitmentInfo(String productId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.commitmentParams(productId);
        // An empty HashMap replaces a null body.
        String text = this.httpClient.requestDefault(ApiUrls.productCommitmentInfoRequest(), params);
        return text != null ? this.responseParser.parseStringMap(text) : new HashMap();
    }

    public ShareInfoMeta getShareInfo(String productId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.productInfoParams(productId);
        // An empty ShareInfoMeta replaces a null body.
        String text = this.httpClient.requestDefault(ApiUrls.productShareInfoRequest(), params);
        return text != null ? this.responseParser.parseShareInfoMeta(text) : new ShareInfoMeta();
    }

    public ActionMessage productRequestNotice(String productId, int state) throws HttpException, ApiException {
        // state is an int passed to productActionParams.
        List<NameValuePair> params = ApiParams.productActionParams(productId, state);
        String text = this.httpClient.requestDefault(ApiUrls.productRequestNoticeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage productReceiveNotice(String productId) throws HttpException, ApiException {
        // productDetailParams again, aimed at the receive-notice endpoint.
        List<NameValuePair> params = ApiParams.productDetailParams(productId);
        String text = this.httpClient.requestDefault(ApiUrls.productReceiveNoticeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public Contact contactGet() throws HttpException, ApiException {
        // An empty list is sent rather than null, the same as fetchContactRaw does.
        ArrayList params = new ArrayList();
        String text = this.httpClient.requestDefault(ApiUrls.userContactRequest(), (List<NameValuePair>) params);
        return text != null ? this.responseParser.parseContact(text) : new Contact();
    }

    public String fetchContactRaw() throws HttpException {
        // The raw body is returned as-is and may be null; no parsing or ApiException happens
        // here.
        return this.httpClient.requestDefault(ApiUrls.userContactRequest(), new ArrayList());
    }

    public Contact contactUpdate(String name, String province, String city) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.addressParams(name, province, city);
        // name, province and city go to addressParams; an empty Contact replaces a null body.
        String result = this.httpClient.requestDefault(ApiUrls.userSaveContactRequest(), params);
        return result != null ? this.responseParser.parseContact(result) : new Contact();
    }

    public OrderItemMetas getOrderShops(String aid, String alid, String userName, String assetGroupId) throws HttpException, ApiException {
        // Four values go to clipTagPageParams; an empty OrderItemMetas replaces a null body.
        List<NameValuePair> params = ApiParams.clipTagPageParams(aid, alid, userName, assetGroupId);
        String text = this.httpClient.requestDefault(ApiUrls.orderShopsRequest(), params);
        return text != null ? this.responseParser.parseOrderItemMetas(text) : new OrderItemMetas();
    }

    public ActionMessage orderLike(String itemId) throws HttpException, ApiException {
        // Only the item id; the like answer is wrapped.
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderLikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage orderUnlike(String itemId) throws HttpException, ApiException {
        // Same shape as orderLike, on the unlike endpoint.
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderUnlikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public OrderItemMetas queryOrderItemsByPair(String offset, String size) throws HttpException, ApiException {
        // Paging values go to offsetSizeEntryParams for the liked endpoint.
        List<NameValuePair> params = ApiParams.offsetSizeEntryParams(offset, size);
        String text = this.httpClient.requestDefault(ApiUrls.orderLikedRequest(), params);
        return text != null ? this.responseParser.parseOrderItemMetas(text) : new OrderItemMetas();
    }

    public Map<String, String> queryOrderStatus(List<String> productIds) throws HttpException, ApiException {
        // The product ids are turned into pairs by stringListParams; an empty TreeMap replaces a
        // null body.
        List<NameValuePair> params = ApiParams.stringListParams(productIds);
        String text = this.httpClient.requestDefault(ApiUrls.orderStatusRequest(), params);
        return text != null ? this.responseParser.parseStringMap(text) : new TreeMap();
    }

    public OrderItemMeta orderOpenMember(String shopId, String itemId) throws HttpException, ApiException {
        // shopId and itemId go through sendReceiveParams; an empty OrderItemMeta replaces a null
        // body.
        List<NameValuePair> params = ApiParams.sendReceiveParams(shopId, itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderOpenMemberRequest(), params);
        return text != null ? this.responseParser.parseOrderItemMeta(text) : new OrderItemMeta();
    }

    public ActionMessage orderJoinMember(String itemId) throws HttpException, ApiException {
        // Only the item id.
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderJoinMemberRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage orderRemoveMember(String itemId) throws HttpException, ApiException {
        // Same as orderJoinMember, on the remove endpoint.
        List<NameValuePair> params = ApiParams.itemIdParams(itemId);
        String text = this.httpClient.requestDefault(ApiUrls.orderRemoveMemberRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public OrderMemberMetas orderMembers(String offset, String size) throws HttpException, ApiException {
        // OrderMemberMetas(null) replaces a null body.
        List<NameValuePair> params = ApiParams.itemOffsetParams(offset, size);
        String text = this.httpClient.requestDefault(ApiUrls.orderMembersRequest(), params);
        return text != null ? this.responseParser.parseOrderMemberMetas(text) : new OrderMemberMetas(null);
    }

    public VoSendSmsResult smsCheck(String orderId) throws HttpException, ApiException {
        // The value is sent through phoneParams although it is named orderId; null is returned for
        // a null body.
        List<NameValuePair> params = ApiParams.phoneParams(orderId);
        String text = this.httpClient.requestDefault(ApiUrls.smsCheckRequest(), params);
        return text != null ? this.responseParser.parseVoSendSmsResult(text) : null;
    }

    public Map<String, String> queryMemberStatus(List<String> shippingLeads) throws HttpException, ApiException {
        // The list is joined with ";" into a single value, so ["a", "b"] becomes "a;b".
        List<NameValuePair> params = ApiParams.idsParams(StringUtils.join(shippingLeads, ";"));
        String text = this.httpClient.requestDefault(ApiUrls.orderMemberStatusRequest(), params);
        // An empty TreeMap replaces a null body.
        return text != null ? this.responseParser.parseStringMap(text) : new TreeMap();
    }

    public String fetchRawPairData(String offset, String size) throws HttpException {
        // Same builder as queryOrderItemsByPair, sent to the my-members endpoint; raw body.
        List<NameValuePair> params = ApiParams.offsetSizeEntryParams(offset, size);
        return this.httpClient.requestDefault(ApiUrls.myMembersRequest(), params);
    }

    public ActionMessage memberGroupNotice(String itemId, String message) throws HttpException, ApiException {
        // itemId and message go to textItemParams.
        List<NameValuePair> params = ApiParams.textItemParams(itemId, message);
        String text = this.httpClient.requestDefault(ApiUrls.orderMessageRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage refundApply(String name) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.orderIdParams(name);
        String text = this.httpClient.requestDefault(ApiUrls.refundApplyRequest(), params);
        // Unlike most wrappers here, a null body gives ActionMessage(-1, ""), so the code signals
        // failure instead of keeping the default.
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage refundConfirm(String orderId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.orderIdParams(orderId);
        String text = this.httpClient.requestDefault(ApiUrls.refundConfirmRequest(), params);
        // Same -1 fallback as refundApply.
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage refundDeny(String name) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.orderIdParams(name);
        String text = this.httpClient.requestDefault(ApiUrls.refundDenyRequest(), params);
        // Same -1 fallback; only the endpoint differs from refundApply.
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage refundComplain(String itemId, String reason) throws HttpException, ApiException {
        // The item id and reason go to orderReasonParams; the fallback code on a null body is -1.
        List<NameValuePair> params = ApiParams.orderReasonParams(itemId, reason);
        String text = this.httpClient.requestDefault(ApiUrls.refundComplainRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage orderCancel(String itemId, String remark, String reason) throws HttpException, ApiException {
        // itemId, remark and reason go to orderRefundParams; -1 fallback.
        List<NameValuePair> params = ApiParams.orderRefundParams(itemId, remark, reason);
        String text = this.httpClient.requestDefault(ApiUrls.orderCancelRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage addReview(String itemId, String content, String images, String orderId, int type, String anonymous) throws HttpException, ApiException {
        // The builder takes orderId before content and images, not in this method's own argument
        // order; type is an int, and a null body gives code -1.
        List<NameValuePair> params = ApiParams.reviewParams(itemId, orderId, content, images, type, anonymous);
        String text = this.httpClient.requestDefault(ApiUrls.productAddReviewRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage removeReview(String itemId, String reviewId) throws HttpException, ApiException {
        // Both ids go to reviewIdParams; -1 fallback.
        List<NameValuePair> params = ApiParams.reviewIdParams(itemId, reviewId);
        String text = this.httpClient.requestDefault(ApiUrls.productRemoveReviewRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public List<String> getCancelReasons() throws HttpException, ApiException {
        // No parameters; an empty list replaces a null body.
        String text = this.httpClient.requestDefault(ApiUrls.orderReasonsRequest(), null);
        return text != null ? this.responseParser.parseStringArray(text) : new ArrayList();
    }

    public ProductReviewMetas getReviews(String shopId, String orderKey, boolean filter) throws HttpException, ApiException {
        // filter is a boolean; ProductReviewMetas(null) replaces a null body.
        List<NameValuePair> params = ApiParams.productOrderOffsetParams(shopId, orderKey, filter);
        String text = this.httpClient.requestDefault(ApiUrls.productReviewsRequest(), params);
        return text != null ? this.responseParser.parseProductReviewMetas(text) : new ProductReviewMetas(null);
    }

    public AccountInfoMeta accountInfo(String id) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.itemIdParams(id);
        // Null when the body is null.
        String text = this.httpClient.requestDefault(ApiUrls.accountInfoRequest(), params);
        return text != null ? this.responseParser.parseAccountInfoMeta(text) : null;
    }

    public AccountInfoMeta accountSet(String bank, String account, String amount, String code, String type, String processId, String sn) throws HttpException, ApiException {
        // Seven account values go to bankAccountParams; null for a null body.
        List<NameValuePair> params = ApiParams.bankAccountParams(bank, account, amount, code, type, processId, sn);
        String text = this.httpClient.requestDefault(ApiUrls.accountSetRequest(), params);
        return text != null ? this.responseParser.parseAccountInfoMeta(text) : null;
    }

    public void accountRemoveBankCard(Object tag, String id, CallbackOk<VoActionResult> callback) {
        // Asynchronous: the UrlRequest's url string is taken and id goes under itemId; the
        // VoActionResult arrives through callback.
        OkHttpUtil.getDefault(tag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.accountRemoveBankCardRequest().getUrl()).addParam("itemId", id).build(), callback);
    }

    public VoSendSmsResult accountSms(String type) throws HttpException, ApiException {
        // The type argument goes through timeoutParams; null on a null body.
        List<NameValuePair> params = ApiParams.timeoutParams(type);
        String text = this.httpClient.requestDefault(ApiUrls.accountSmsRequest(), params);
        return text != null ? this.responseParser.parseVoSendSmsResult(text) : null;
    }

    public AccountInfoMeta withdrawApply(String account, String table, Float amount, String sms) throws HttpException, ApiException {
        // amount is a boxed Float passed unchanged to identifyAmountParams.
        List<NameValuePair> params = ApiParams.identifyAmountParams(account, table, amount, sms);
        String text = this.httpClient.requestDefault(ApiUrls.withdrawApplyRequest(), params);
        return text != null ? this.responseParser.parseAccountInfoMeta(text) : null;
    }

    public OrderWithdrawMetas queryWithdrawals(String offset, int size, String status, String type) throws HttpException, ApiException {
        // size is an int; null is returned for a null body.
        List<NameValuePair> params = ApiParams.itemStatusPageParams(offset, size, status, type);
        String text = this.httpClient.requestDefault(ApiUrls.withdrawListRequest(), params);
        return text != null ? this.responseParser.parseOrderWithdrawMetas(text) : null;
    }

    public List<BankInfoMeta> withdrawBanks() throws HttpException, ApiException {
        // No parameters; an empty list replaces a null body.
        String text = this.httpClient.requestDefault(ApiUrls.withdrawBanksRequest(), null);
        return text != null ? this.responseParser.parseBankInfoMetaList(text) : new ArrayList();
    }

    public ActionMessage orderSetOnlinePay(String itemId, boolean closeOnNoData) throws HttpException, ApiException {
        // The boolean goes to itemEnableParams, shared with orderSetCashPay; -1 fallback code.
        List<NameValuePair> params = ApiParams.itemEnableParams(itemId, closeOnNoData);
        String text = this.httpClient.requestDefault(ApiUrls.orderSetOnlinePayRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public ActionMessage orderSetCashPay(String itemId, boolean closeOnNoData) throws HttpException, ApiException {
        // Same parameters as orderSetOnlinePay on the cash-pay endpoint.
        List<NameValuePair> params = ApiParams.itemEnableParams(itemId, closeOnNoData);
        String text = this.httpClient.requestDefault(ApiUrls.orderSetCashPayRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage(-1, "");
    }

    public VoActionResult grabSubscribe(String processId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.blankParams(processId);
        String text = this.httpClient.requestDefault(ApiUrls.grabSubscribeRequest(), params);
        // The body is passed to the parser with no null check.
        return this.responseParser.parseVoActionResult(text);
    }

    public DiscountMeta orderGetDiscount(String bankCode, String itemId, int amount) throws HttpException, ApiException {
        // amount is an int; null on a null body.
        List<NameValuePair> params = ApiParams.productCodeParams(bankCode, itemId, amount);
        String text = this.httpClient.requestDefault(ApiUrls.productGetDiscountRequest(), params);
        return text != null ? this.responseParser.parseDiscountMeta(text) : null;
    }

    public ShareStatMeta orderGetShareStat(String productId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.productDetailParams(productId);
        // Null on a null body.
        String text = this.httpClient.requestDefault(ApiUrls.productGetShareStatRequest(), params);
        return text != null ? this.responseParser.parseShareStatMeta(text) : null;
    }

    public String fetchRawDefault() throws HttpException {
        // An empty list is sent; the raw body is returned.
        return this.httpClient.requestDefault(ApiUrls.spCatsRequest(), new ArrayList());
    }

    public String fetchRawTriple(String aid, String alid, String userName) throws HttpException {
        // Three strings for the sp list endpoint; raw body.
        List<NameValuePair> params = ApiParams.spListParams(aid, alid, userName);
        return this.httpClient.requestDefault(ApiUrls.spListRequest(), params);
    }

    public ActionMessage confirmOrderReceipt(String processId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.blankParams(processId);
        // processId goes through blankParams to the sp like endpoint.
        String text = this.httpClient.requestDefault(ApiUrls.spLikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public ActionMessage orderRemindAction(String processId) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.blankParams(processId);
        // Same single value, sent to the sp unlike endpoint.
        String text = this.httpClient.requestDefault(ApiUrls.spUnlikeRequest(), params);
        return text != null ? new ActionMessage(this.responseParser.parseVoActionResult(text)) : new ActionMessage();
    }

    public String fetchRawPairInfo(String offset, String size) throws HttpException {
        List<NameValuePair> params = ApiParams.offsetSizeEntryParams(offset, size);
        // Paging values for the sp liked endpoint; raw body.
        return this.httpClient.requestDefault(ApiUrls.spLikedRequest(), params);
    }

    /**
     * The id list goes through stringListParams, like queryOrderStatus, but the body is returned
     * unparsed.
     */
    public String fetchRawList(List<String> productIds) throws HttpException {
        List<NameValuePair> params = ApiParams.stringListParams(productIds);
        return this.httpClient.requestDefault(ApiUrls.spStatusRequest(), params);
    }

    public PortalRegions queryPortalRegions(String portalId, String type, String direct, String remark, String name) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.appDeviceParams(portalId, type, direct, remark, name);
        // Five values go to appDeviceParams; an empty PortalRegions replaces a null body.
        String text = this.httpClient.requestDefault(ApiUrls.portalRegionsRequest(), params);
        return text != null ? this.responseParser.parsePortalRegions(text) : new PortalRegions();
    }

    public PortalRegions queryPortalRegionsByCode(String portalId, String deviceId, String keyword, String num, String addr, String region) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.keywordAppParams(portalId, deviceId, keyword, num, addr, region);
        // Sent with requestUrl to the search url string; the same empty fallback applies.
        String text = this.httpClient.requestUrl(ApiUrls.portalSearchUrl(), params);
        return text != null ? this.responseParser.parsePortalRegions(text) : new PortalRegions();
    }

    public PortalRegion portalSetRegion(String id) throws HttpException, ApiException {
        List<NameValuePair> params = ApiParams.regionParams(id);
        // An empty PortalRegion replaces a null body.
        String text = this.httpClient.requestDefault(ApiUrls.portalSetRegionRequest(), params);
        return text != null ? this.responseParser.parsePortalRegion(text) : new PortalRegion();
    }


	/*
	 * Thin wrapper over the remote API: each public method builds a URL and a parameter list, sends
	 * them through httpClient, and turns the response body into a model object. Methods differ in what
	 * they return when the body is null: most return an empty model, some return null, and a few hand
	 * the body to the parser as it is, so check each method before relying on a non-null result.
	 */
	public PortalStartup portalStartup(String channelId)
			throws HttpException, ApiException {
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.portalStartupRequest();
		params = ApiParams.dataOnlyParams(channelId);

		// channelId is the only parameter; an empty PortalStartup replaces a null body.
		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			return responseParser.parsePortalStartup(responseBody);
		} else {
			return new PortalStartup();
		}
	}

	private CouponItemMeta parseCouponItem(String String)
			throws ApiException {
		// Parses the body into a CouponItemMeta, or makes an empty one when the body is null, then
		// refreshes the client start and end times on whichever object it has.
		CouponItemMeta CouponItemMeta = null;
		if (String != null) {
			CouponItemMeta = responseParser.parseCouponItemMeta(String);
		} else {
			CouponItemMeta = new CouponItemMeta();
		}
		// These refresh calls also run on the empty placeholder, so every caller gets the same
		// post-processing.
		CouponItemMeta.reFreshClientStartTime();
		CouponItemMeta.reFreshClientEndTime();
		return CouponItemMeta;
	}
	
	private CouponItemMetas parseCouponItems(String String)
			throws ApiException {
		// CouponItemMetas(null) replaces a null body; each item in the list then has both refresh
		// calls run.
		CouponItemMetas couponItemMetas = null;
		if (String != null) {
			couponItemMetas = responseParser.parseCouponItemMetas(String);
		} else {
			couponItemMetas = new CouponItemMetas(null);
		}
		List<CouponItemMeta> items = couponItemMetas.getItems();
		// An empty or null item list skips the loop.
		if (items != null && items.size() > 0) {
			for (CouponItemMeta CouponItemMeta : items) {
				CouponItemMeta.reFreshClientStartTime();
				CouponItemMeta.reFreshClientEndTime();
			}
		}
		return couponItemMetas;
	}

	private CouponClipMetas parseCouponClips(String String)
			throws ApiException {
		// CouponClipMetas(null) replaces a null body, and the items it holds get the same refresh
		// as in parseCouponItems.
		CouponClipMetas CouponClipMetasData = null;
		if (String != null) {
			CouponClipMetasData = responseParser.parseCouponClipMetas(String);
		} else {
			CouponClipMetasData = new CouponClipMetas(null);
		}

		List<CouponItemMeta> items = CouponClipMetasData.getItems();
		if (items != null && items.size() > 0) {
			for (CouponItemMeta CouponItemMeta : items) {
				CouponItemMeta.reFreshClientStartTime();
				CouponItemMeta.reFreshClientEndTime();
			}
		}
		return CouponClipMetasData;
	}

	public CouponItemMeta submitNewCoupon(String token, String name,
			String mobile, String appId, String couponUsers,
			String appPassword, int freeze, String remark)
			throws HttpException, ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponAddRequest();
		// freeze is an int, placed between appPassword and remark in the builder call.
		params = ApiParams.itemTotalParams(token, name, mobile, appId,
				couponUsers, appPassword, freeze, remark);

		responseBody = httpClient.requestDefault(requestUrl, params);

		// parseCouponItem supplies the post-processing and the empty fallback.
		meta = parseCouponItem(responseBody);

		return meta;
	}
	
	public CouponItemMeta submitUpdateCoupon(String name,
			String itemId, String requestNumber, String voucherValue,
			String remark, String couponId, int isValue)
			throws HttpException, ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponEditRequest();
		// Seven values, ending with the int isValue, go to couponTotalParams.
		params = ApiParams.couponTotalParams(name, itemId, requestNumber, voucherValue, remark, couponId, isValue);

		responseBody = httpClient.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public ActionMessage removeCouponItem(String requestNum)
			throws HttpException, ApiException {
		ActionMessage actionMessage;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponRemoveRequest();
		// requestNum is the only parameter.
		params = ApiParams.couponIdParams(requestNum);

		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			actionMessage = new ActionMessage(
					responseParser.parseVoActionResult(responseBody));
		} else {
			actionMessage = new ActionMessage();
		}

		return actionMessage;
	}

	public CouponItemMetas getCouponList(String requestNumber,
			int isAllCurrentUser) throws HttpException, ApiException {
		CouponItemMetas CouponItemMetas;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponShopRequest();
		// isAllCurrentUser is an int passed unchanged.
		params = ApiParams.itemStatusParams(requestNumber,isAllCurrentUser);

		responseBody = httpClient.requestDefault(requestUrl, params);

		// The list comes back refreshed item by item through parseCouponItems.
		CouponItemMetas = parseCouponItems(responseBody);

		return CouponItemMetas;
	}
	public CouponItemMetas getCouponUsers(String requestNumber, String pageNo, String pageSize)
			throws HttpException, ApiException {
		CouponItemMetas CouponItemMetas;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponUsersRequest();
		// requestNumber, pageNo and pageSize go to couponPageParams.
		params = ApiParams.couponPageParams(requestNumber, pageNo, pageSize);

		responseBody = httpClient.requestDefault(requestUrl, params);

		CouponItemMetas = parseCouponItems(responseBody);

		return CouponItemMetas;
	}
	public String fetchRawString(int freeze,String remark) throws HttpException {
		UrlRequest requestUrl;
		List<NameValuePair> params;

		requestUrl = ApiUrls.couponMyRequest();
		// freeze and remark go to statusOffsetParams; the raw body is returned.
		params = ApiParams.statusOffsetParams(freeze, remark);

		return httpClient.requestDefault(requestUrl, params);
	}

	public CouponItemMeta getCouponForCustomer(String orgId,
			String name, String requestNumber) throws HttpException,
			ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponGetRequest();
		// The FMAgent value is appended after requestNumber.
		params = ApiParams.couponSecParams(orgId, name, requestNumber,
				getFraudToken());

		responseBody = httpClient.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);
		return meta;
	}

	public CouponItemMeta getCouponDetail(String remark)
			throws HttpException, ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponRemoveInstRequest();
		// remark goes through numParams to this endpoint; the answer is read as a coupon item.
		params = ApiParams.numParams(remark);

		responseBody = httpClient.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public CouponItemMeta previewCoupon(String requestNumber)
			throws HttpException, ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponInstRequest();
		// The same numParams builder as getCouponDetail, on the coupon instance endpoint.
		params = ApiParams.numParams(requestNumber);

		responseBody = httpClient.requestDefault(requestUrl, params);
		meta = parseCouponItem(responseBody);
		return meta;
	}

	public OrderOrderMeta previewOrder(String isExchange)
			throws HttpException, ApiException {
		OrderOrderMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.orderUseRequest();
		// numSecParams adds the FMAgent value after isExchange.
		params = ApiParams.numSecParams(isExchange, getFraudToken());

		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			// An empty OrderOrderMeta replaces a null body.
			meta = responseParser.parseOrderOrderMeta(responseBody);
		} else {
			meta = new OrderOrderMeta();
		}

		return meta;

	}

	public SpItem getSpShopInfo(String spId)
			throws HttpException, ApiException {
		SpItem spItem;

		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.spInfoRequest();
		// The sp id goes through blankKeyParams; an empty SpItem replaces a null body.
		params = ApiParams.blankKeyParams(spId);

		responseBody = httpClient.requestDefault(requestUrl, params);

		if (responseBody != null) {
			spItem = responseParser.parseSpItem(responseBody);
		} else {
			spItem = new SpItem();
		}
		return spItem;
	}

	public CouponItemMeta verifyCoupon(String requestNumber)
			throws HttpException, ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponUseRequest();
		// The same numSecParams shape as previewOrder, on the coupon-use endpoint.
		params = ApiParams.numSecParams(requestNumber, getFraudToken());

		responseBody = httpClient.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public CouponClipMetas getCouponClips(String itemId, String p,
			String pageSize, String ts) throws HttpException, ApiException {
		CouponClipMetas CouponClipMetas;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponClipRequest();
		// Four values go to clipTagPageParams.
		params = ApiParams.clipTagPageParams(itemId, p, pageSize, ts);

		responseBody = httpClient.requestDefault(requestUrl, params);

		// Items are refreshed through parseCouponClips.
		CouponClipMetas = parseCouponClips(responseBody);

		return CouponClipMetas;
	}

	public CouponItemMeta getCouponInfo(String requestNumber)
			throws HttpException, ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponInfoRequest();
		// requestNumber goes through blankParams.
		params = ApiParams.blankParams(requestNumber);

		responseBody = httpClient.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public CouponItemMeta updateCouponParam(String couponRemark,
			String couponUsage, String couponId) throws HttpException,
			ApiException {
		CouponItemMeta meta;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.couponUpdateParamRequest();
		// couponRemark, couponUsage and couponId go to couponValueParams in that order.
		params = ApiParams.couponValueParams(couponRemark, couponUsage,
				couponId);

		responseBody = httpClient.requestDefault(requestUrl, params);

		meta = parseCouponItem(responseBody);

		return meta;
	}

	public QiniuMeta getQiniuInfo() throws HttpException,
			ApiException {
		QiniuMeta qiniuMeta;
		UrlRequest requestUrl;
		String responseBody;
		List<NameValuePair> params;
		requestUrl = ApiUrls.uploadQiniuRequest();
		// An empty list is sent rather than null.
		params = new ArrayList<NameValuePair>();
		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			// An empty QiniuMeta replaces a null body.
			qiniuMeta = responseParser.parseQiniuMeta(responseBody);
		} else {
			qiniuMeta = new QiniuMeta();
		}
		return qiniuMeta;
	}
	
	public QiniuMeta getQiniuInfo(String zpType) throws HttpException,
			ApiException {
		QiniuMeta qiniuMeta;
		UrlRequest requestUrl;
		String responseBody;
		List<NameValuePair> params;
		requestUrl = ApiUrls.uploadQiniuRequest();
		// The one-argument overload adds zpType through typeOnlyParams; otherwise the same as the
		// no-argument form.
		params = ApiParams.typeOnlyParams(zpType);
		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			qiniuMeta = responseParser.parseQiniuMeta(responseBody);
		} else {
			qiniuMeta = new QiniuMeta();
		}
		return qiniuMeta;
	}

	public ActionMessage submitRecord(String userId, String action,
			String recordId) throws HttpException, ApiException {

		ActionMessage actionMessage;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		String responseBody;

		requestUrl = ApiUrls.uploadRotateRequest();
		// userId, action and recordId go to rotateParams.
		params = ApiParams.rotateParams(userId, action, recordId);

		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			actionMessage = new ActionMessage(
					responseParser.parseVoActionResult(responseBody));
		} else {
			actionMessage = new ActionMessage();
		}
		return actionMessage;
	}

	public String getDefaultConfig() throws HttpException {

		String responseBody;

		UrlRequest requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.scoreRulesRequest();
		// An empty list; the raw body of the score rules endpoint is returned.
		params = new ArrayList<NameValuePair>();
		responseBody = httpClient.requestDefault(requestUrl, params);

		return responseBody;
	}

	public AdItemMetas getAd() throws HttpException, ApiException {
		AdItemMetas adItemMetas;

		String responseBody;

		UrlRequest requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.adRequest();
		// An empty list; an empty AdItemMetas replaces a null body.
		params = new ArrayList<NameValuePair>();
		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			adItemMetas = responseParser.parseAdItemMetas(responseBody);
		} else {
			adItemMetas = new AdItemMetas();
		}
		return adItemMetas;
	}

	public ArticleIssue getIssue(String issueId)
			throws HttpException, ApiException {
		ArticleIssue articleIssue;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		String responseBody;

		requestUrl = ApiUrls.issueRequest();
		// The issue id travels through itemIdParams.
		params = ApiParams.itemIdParams(issueId);

		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			articleIssue = responseParser.parseArticleIssue(responseBody);
		} else {
			articleIssue = new ArticleIssue();
		}
		return articleIssue;
	}

	public OrderPayParams getPayParams(String phoneOs, String exchangeId,
			String num) throws HttpException, ApiException {

		OrderPayParams result;

		List<NameValuePair> params;

		String responseBody;

		// phoneOs, exchangeId and num go to orderPayParams in that order.
		params = ApiParams.orderPayParams(phoneOs, exchangeId, num);

		responseBody = httpClient.requestDefault(
				ApiUrls.orderGetPayParamsRequest(), params);
		if (responseBody != null) {
			// An empty OrderPayParams replaces a null body.
			result = responseParser.parseOrderPayParams(responseBody);
		} else {
			result = new OrderPayParams();
		}

		return result;
	}

	public ActionMessage orderPayResult(String exchangeId, String status,
			String cancelReason) throws HttpException, ApiException {

		ActionMessage result;

		List<NameValuePair> params;

		String responseBody;

		// The three values go to orderPayResultParams.
		params = ApiParams.orderPayResultParams(exchangeId, status,
				cancelReason);

		responseBody = httpClient.requestDefault(
				ApiUrls.orderPayResultRequest(), params);
		if (responseBody != null) {
			// parseActionMessage is called directly, with an empty ActionMessage when the body is
			// null.
			result = responseParser.parseActionMessage(responseBody);
		} else {
			result = new ActionMessage();
		}

		return result;
	}

	public OrderPayParams getGrabPayParams(String phoneOs, String tpId)
			throws HttpException, ApiException {
		OrderPayParams result;

		List<NameValuePair> params;

		String responseBody;

		// phoneOs and tpId go to payMethodParams for the grab pay endpoint.
		params = ApiParams.payMethodParams(phoneOs, tpId);

		responseBody = httpClient.requestDefault(
				ApiUrls.grabGetPayParamsRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseOrderPayParams(responseBody);
		} else {
			result = new OrderPayParams();
		}

		return result;

	}

	public GrabActionMessage grabPayResult(String tpId, String status)
			throws HttpException, ApiException {
		GrabActionMessage result;

		List<NameValuePair> params;

		String responseBody;

		// tpId and status go to payMethodResultParams.
		params = ApiParams.payMethodResultParams(tpId, status);

		responseBody = httpClient.requestDefault(
				ApiUrls.grabPayResultRequest(), params);
		if (responseBody != null) {
			// An empty GrabActionMessage replaces a null body.
			result = responseParser.parseGrabActionMessage(responseBody);
		} else {
			result = new GrabActionMessage();
		}

		return result;
	}

	public GrabWinDetailMeta grabWinDetail(String grabId, String foundId)
			throws HttpException, ApiException {

		GrabWinDetailMeta result;
		List<NameValuePair> params;
		String responseBody;

		// grabId and foundId go through itemParams.
		params = ApiParams.itemParams(grabId, foundId);
		responseBody = httpClient.requestDefault(
				ApiUrls.grabResultRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseGrabWinDetailMeta(responseBody);
		} else {
			// Null is returned for a null body here, not an empty meta.
			result = null;
		}
		return result;
	}

	public List<GrabWinnerFloorMeta> getGrabWinnerFloorMetaList(
			String foundId) throws HttpException, ApiException {

		List<GrabWinnerFloorMeta> result;

		List<NameValuePair> params;

		String responseBody;

		// foundId goes through blankParams to the grab rules endpoint.
		params = ApiParams.blankParams(foundId);
		responseBody = httpClient.requestDefault(ApiUrls.grabRulesRequest(),
				params);
		if (responseBody != null) {
			result = responseParser.parseGrabWinnerFloorMetaList(responseBody);
		} else {
			// Null rather than an empty list when the body is null.
			result = null;
		}
		return result;
	}

	public ActionMessage doLikeToGrabWinner(String userIds,
			String foundId, String likeWinnerType, String type)
			throws HttpException, ApiException {
		ActionMessage result;
		List<NameValuePair> params;
		String responseBody;
		// Four values go to typeUserActionParams.
		params = ApiParams.typeUserActionParams(userIds, foundId,
				likeWinnerType, type);
		responseBody = httpClient.requestDefault(
				ApiUrls.grabAgreeRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseActionMessage(responseBody);
		} else {
			result = new ActionMessage();
		}

		return result;
	}

	public GrabWinBoardMeta loadMoreGrabResultListData(String foundId,
			String grabId, String ts, String tp) throws HttpException, ApiException {
		GrabWinBoardMeta result;
		List<NameValuePair> params;
		String responseBody;
		// foundId, grabId, ts and tp go to typeOffsetSizeParams in that order.
		params = ApiParams.typeOffsetSizeParams(foundId, grabId, ts, tp);
		responseBody = httpClient.requestDefault(
				ApiUrls.grabUsersRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseGrabWinBoardMeta(responseBody);
		} else {
			result = new GrabWinBoardMeta();
		}

		return result;
	}

	/**
	 * Parses or creates an empty ProductClipMetas, then refreshes each product and its related
	 * products one level deep.
	 */
	private ProductClipMetas parseProductClips(String String)
			throws ApiException {
		ProductClipMetas ProductClipMetas = null;
		if (String != null) {
			ProductClipMetas = responseParser.parseProductClipMetas(String);
		} else {
			ProductClipMetas = new ProductClipMetas(null);
		}

		List<OrderProductMeta> items = ProductClipMetas.getItems();
		if (items != null && items.size() > 0) {
			for (OrderProductMeta productMeta : items) {
				productMeta.reFreshClientStartTime();
				productMeta.reFreshClientEndTime();
				
				if (productMeta.getRelatedProducts() != null && productMeta.getRelatedProducts().size() > 0) {
					for (OrderProductMeta product2 : productMeta.getRelatedProducts()) {
						product2.reFreshClientStartTime();
						product2.reFreshClientEndTime();
					}
				}
			}
		}
		return ProductClipMetas;
	}

	public ProductClipMetas getProductClipsByParams(String itemId,
			String p, String pageSize, String orderId, String ts,
			         String keywords, String activityId)
			throws HttpException, ApiException {
		ProductClipMetas productClipMetas;
		UrlRequest requestUrl;

		List<NameValuePair> params;

		String responseBody;

		requestUrl = ApiUrls.productClipRequest();
		// Seven values go to clipOrderParams in argument order.
		params = ApiParams.clipOrderParams(itemId, p, pageSize, orderId, ts,
				keywords, activityId);

		responseBody = httpClient.requestDefault(requestUrl, params);

		// parseProductClips supplies the refresh and the empty fallback.
		productClipMetas = parseProductClips(responseBody);

		return productClipMetas;
	}

	public TopicListBeans loadTopicListData(String streamId, String offset,
			String offsetId) throws HttpException, ApiException {
		String responseBody;
		List<NameValuePair> params;
		// streamId, offset and offsetId go to clipPageParams.
		params = ApiParams.clipPageParams(streamId, offset, offsetId);
		responseBody = httpClient.requestDefault(
				ApiUrls.subjectListRequest(), params);
		// The body goes to the parser without a null check.
		return responseParser.parseTopicListBeans(responseBody);
	}

	/**
	 * 专题搜索
	 * 
	 * @throws HttpException
	 * @throws ApiException 
	 */
	public TopicListBeans searchSubjectData(String sectionId, String cataId,
			String offset, String offsetId) throws HttpException, ApiException {
		List<NameValuePair> params;
		String responseBody;
		UrlRequest requestUrl;
		requestUrl = ApiUrls.subjectSearchRequest();
		// Four values go to keywordClipPageParams; the body is parsed unchecked, like
		// loadTopicListData.
		params = ApiParams.keywordClipPageParams(sectionId, cataId, offset,
				offsetId);
		responseBody = httpClient.requestDefault(requestUrl, params);
		return responseParser.parseTopicListBeans(responseBody);
	}

	public ProductClipMetas getProductClips(String tagId,
			String offset, String offsetId, String ts)
			throws HttpException, ApiException {
		ProductClipMetas productClipMetas;
		UrlRequest requestUrl;

		List<NameValuePair> params;
		String responseBody;
		requestUrl = ApiUrls.productGroupbuyClipRequest();
		// tagId, offset, offsetId and ts go to clipStatusPageParams.
		params = ApiParams.clipStatusPageParams(tagId, offset, offsetId, ts);

		responseBody = httpClient.requestDefault(requestUrl, params);

		productClipMetas = parseProductClips(responseBody);
		return productClipMetas;
	}

	public GrabResultMeta getGrabResult(String foundId, String action,
			String status) throws HttpException, ApiException {
		GrabResultMeta result;
		String responseBody;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.grabListRequest();
		// Three values go to typePageListParams.
		params = ApiParams.typePageListParams(foundId, action, status);
		responseBody = httpClient.requestDefault(requestUrl, params);
		// No null check; the parser receives the body as it is.
		result = responseParser.parseGrabResultMeta(responseBody);
		return result;
	}

	public GrabWinnerMetas getGrabWinners(String foundId)
			throws HttpException, ApiException {
		GrabWinnerMetas result;
		String responseBody;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		requestUrl = ApiUrls.grabWinnersRequest();
		// foundId goes through blankParams, and the body is parsed unchecked.
		params = ApiParams.blankParams(foundId);
		responseBody = httpClient.requestDefault(requestUrl, params);
		result = responseParser.parseGrabWinnerMetas(responseBody);
		return result;
	}

	public ProductRecommendMeta getProductRecommend(String id, String offset) throws HttpException, ApiException {
		ProductRecommendMeta result;
		List<NameValuePair> params;
		String responseBody;
		// id and offset go to wordsProductParams; an empty ProductRecommendMeta replaces a null
		// body.
		params = ApiParams.wordsProductParams(id, offset);
		responseBody = httpClient.requestDefault(ApiUrls.productRecommendRequest(), params);
		if (responseBody != null) {
			result = responseParser.parseProductRecommendMeta(responseBody);
		} else {
			result = new ProductRecommendMeta();
		}
		return result;
	}
	public String fetchString(String columnId, String q, String pageSize, String version, boolean needImageSize)
			throws HttpException {
		UrlRequest requestUrl;
		List<NameValuePair> params;

		requestUrl = ApiUrls.searchArticleRequest();
		// Five values, including the boolean needImageSize, go to the search endpoint; raw body.
		params = ApiParams.typeStatusCountsParams(columnId, q, pageSize, version, needImageSize);

		return httpClient.requestDefault(requestUrl, params);
	}
	
	public LikeCommentMeta likeComment(String commentId, int type, String userId) 
			throws HttpException, ApiException {
		LikeCommentMeta meta;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		String responseBody;

		requestUrl = ApiUrls.articleLikeCommentRequest();
		// type is an int; an empty LikeCommentMeta replaces a null body.
		params = ApiParams.commentActionParams(commentId, type, userId);

		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			meta = responseParser.parseLikeCommentMeta(responseBody);
		} else {
			meta = new LikeCommentMeta();
		}
		return meta;
	}
	/** Likes (type 0) or unlikes (1) a comment in an area of the app. */
	public LikeCommentMeta likeCommentInArea(String commentId, int type, String areaId)
			throws HttpException, ApiException {
		// The same endpoint as likeComment, built with an area id instead of a user id.
		String responseBody = httpClient.requestDefault(ApiUrls.articleLikeCommentRequest(),
				ApiParams.commentActionAreaParams(commentId, type, areaId));
		return responseBody != null ? responseParser.parseLikeCommentMeta(responseBody) : new LikeCommentMeta();
	}

	public OrderDeliveryMeta getOrderDelivery(String orderId) throws HttpException, ApiException {
		OrderDeliveryMeta orderDeliveryMeta;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		String responseBody;
		
		requestUrl = ApiUrls.orderGetDeliveryRequest();
		// Only the order id; an empty OrderDeliveryMeta replaces a null body.
		params = ApiParams.orderIdParams(orderId);
		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			orderDeliveryMeta = responseParser.parseOrderDeliveryMeta(responseBody);
		} else {
			orderDeliveryMeta = new OrderDeliveryMeta();
		}
		return orderDeliveryMeta;
	}

	public String fetchOrderDeliveryRaw(String orderId) throws HttpException {
		UrlRequest requestUrl;
		List<NameValuePair> params;

		requestUrl = ApiUrls.orderGetDeliveryRequest();
		// The same request as getOrderDelivery, with the body returned raw.
		params = ApiParams.orderIdParams(orderId);

		return httpClient.requestDefault(requestUrl, params);
	}

	public ActionMessage setOrderDelivery(String orderId, OrderDeliveryMeta deliveryMeta)
			throws HttpException,
			ApiException {

		ActionMessage actionMessage;
		UrlRequest requestUrl;
		List<NameValuePair> params;
		String responseBody;
		
		requestUrl = ApiUrls.orderSetDeliveryRequest();
		// deliveryParams reads what it needs from the OrderDeliveryMeta passed in.
		params = ApiParams.deliveryParams(orderId, deliveryMeta);

		responseBody = httpClient.requestDefault(requestUrl, params);
		if (responseBody != null) {
			actionMessage = new ActionMessage(responseParser.parseVoActionResult(responseBody));
		} else {
			actionMessage = new ActionMessage();
		}
		return actionMessage;
	}

	/**
	 * Calls FMAgent.onEvent with the application singleton on each use; nothing is cached here, so
	 * each request that includes the value makes a fresh call.
	 */
	private String getFraudToken() {
		return FMAgent.onEvent(ZhiyueApplication.getInstance());
	}

	public ProductReferMeta getProductRefer(String newlyEventCategory, String topicId) throws HttpException, ApiException {
		ProductReferMeta productMeta;
		List<NameValuePair> params;
		String responseBody;
		// Two values for the product refer endpoint; an empty ProductReferMeta replaces a null
		// body.
		params = ApiParams.productStartParams(newlyEventCategory, topicId);
		responseBody = httpClient.requestDefault(ApiUrls.productReferRequest(), params);
		if (responseBody != null) {
			productMeta = responseParser.parseProductReferMeta(responseBody);
		} else {
			productMeta = new ProductReferMeta();
		}
		return productMeta;
	}

	public AccountHistory getAccountHistory(String accountId, String offset)
			throws HttpException, ApiException {
		UrlRequest requestUrl;
		String responseBody;
		List<NameValuePair> params;
		requestUrl = ApiUrls.accountHistoryRequest();
		// accountId and offset go to offsetSizeOnlyParams; an empty AccountHistory replaces a null
		// body.
		params = ApiParams.offsetSizeOnlyParams(accountId, offset);
		responseBody = httpClient.requestDefault(requestUrl, params);
		return responseBody != null ? responseParser.parseAccountHistory(responseBody)
				: new AccountHistory();
	}

	/**
	 * 推送日志
	 *
	 * @param TYPE_
	 * @param data
	 * @param content
	 * @throws ApiException 
	 * **/
	public void collectPushLog(String TYPE_, String data, String content) throws HttpException, ApiException {
		String responseBody;
		List<NameValuePair> params;
		// TYPE_, data and content go to typeDataPushParams.
		params = ApiParams.typeDataPushParams(TYPE_, data, content);
		responseBody = httpClient.requestDefault(ApiUrls.logTracePushRequest(),
				params);
		// The response body is only written to the debug log; the method returns nothing and the
		// body is not parsed.
		Logger.debug("zhiyueService", "collectPushLog " + " TYPE_ " + TYPE_
				+ "--data--" + data + "content " + responseBody);
	}

	/**
	 * 商品日志
	 * 
	 * @param TYPE_
	 * @param data
	 * @throws ApiException 
	 */
	public void traceOp(String TYPE_, String data) throws HttpException, ApiException {
		String responseBody;
		List<NameValuePair> params;

		params = ApiParams.typeDataParams(TYPE_, data);

		// The body is assigned but not read; only the type and data are logged.
		responseBody = httpClient.requestDefault(
				ApiUrls.logTraceOpRequest(), params);
		Logger.debug("zhiyueService", "collectGoodsLog  " + " TYPE_ " + TYPE_
				+ "--data--" + data);
	}

	/**
	 * 支付行为日志
	 * 
	 * @param type
	 * @param data
	 * @throws ApiException 
	 */
	public void collectPayLog(String type, String data) throws HttpException, ApiException {
		String responseBody;
		List<NameValuePair> params;
		params = ApiParams.typeDataParams(type, data);
		// The body is discarded; the log line records the type and data.
		responseBody = httpClient.requestDefault(ApiUrls.logTracePayRequest(),
				params);
		Logger.debug("zhiyueService", "collectPayLog  " + " TYPE_ " + type
				+ "--data--" + data);
	}

	public void traceAction(String data) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.dataParams(data);
		// Signed with true, as is traceLbs; the result is discarded.
		httpClient.requestSigned(
				ApiUrls.logTraceActionRequest(), params, true);

	}

	/**
	 * 设备上传坐标
	 **/
	public void traceLbs(String token, int lat, int ln, String dT) throws HttpException, ApiException {

		// lat and ln are ints passed unchanged to enabledAuthParams.
		List<NameValuePair> params = ApiParams.enabledAuthParams(token, lat, ln, dT);
		httpClient.requestSigned(
				ApiUrls.lbsTraceRequest(), params, true);
	}

	public GrabResultMeta applyGrabResult(String foundId, String status,
			String useNumber) throws HttpException, ApiException {
		List<NameValuePair> params;
		String responseString;
		// Three values go to grabStatusParams.
		params = ApiParams.grabStatusParams(foundId, status, useNumber);
		responseString = httpClient.requestDefault(ApiUrls.grabMyRequest(),
				params);
		// An empty GrabResultMeta replaces a null body.
		return responseString != null ? responseParser.parseGrabResultMeta(responseString)
				: new GrabResultMeta();
	}

	public GrabActionMessage grabCancel(String foundId) throws HttpException, ApiException {
		List<NameValuePair> params = null;
		// The list built on the line above is replaced by blankParams(foundId).
		params = ApiParams.blankParams(foundId);
		String responseBody = httpClient.requestDefault(ApiUrls.grabCancelRequest(),
				params);
		return responseBody != null ? responseParser.parseGrabActionMessage(responseBody)
				: new GrabActionMessage();
	}

	public GrabSettingsMeta getGrabSettings() throws HttpException, ApiException {
		UrlRequest requestUrl = null;
		String responseBody = null;
		requestUrl = ApiUrls.grabSettingsRequest();
		responseBody = httpClient.requestDefault(requestUrl, null);
		// TextUtils.isEmpty treats both null and "" as empty, so both give a fresh
		// GrabSettingsMeta.
		if (TextUtils.isEmpty(responseBody))
			return new GrabSettingsMeta();
		return responseParser.parseGrabSettingsMeta(responseBody);
	}

	public GrabApplyResultMeta applyGrab(String foundId, String phone,
			String detailAddress, String itemName, String itemImageUrl,
			String price, String totalNumPerUser, String grabType,
			String nowStartTime, String takeBeginTime, String takeEndTime,
			int plateform, int indexgetGrabResult) throws HttpException, ApiException {
		UrlRequest requestUrl = null;
		String responseBody = null;
		requestUrl = ApiUrls.grabApplyRequest();

		// plateform and indexgetGrabResult are turned into text with + "" (2 becomes "2"); the
		// thirteen values are passed in argument order.
		List<NameValuePair> params = ApiParams.ownerParams(foundId, phone, detailAddress, itemName, itemImageUrl, price,
				totalNumPerUser, grabType, nowStartTime, takeBeginTime, takeEndTime, plateform + "", indexgetGrabResult + "");

		responseBody = httpClient.requestDefault(requestUrl, params);

		// The body is parsed without a null check.
		return responseParser.parseGrabApplyResultMeta(responseBody);
	}

	public ScoreMallRecommend getScoreMallRecommend(String productUrl, int needCount, String recommendType)
			throws HttpException, ApiException {
		// The url is built as a string with the product url, count and type, then fetched through
		// requestInternal.
		String url = ApiUrls.mallRecommendUrl(productUrl, needCount, recommendType);
		String json = httpClient.requestInternal(url, null, false);
		// Null for a null body.
		return json != null ? responseParser.parseScoreMallRecommend(json)
				: null;
	}

	public List<String> getHotKeywords(String columnId, String version)
			throws HttpException, ApiException {
		String json = httpClient.requestDefault(ApiUrls.searchHotKeywordRequest(),
				ApiParams.actionOnlyParams(columnId, version));
		// Null or empty bodies give null, not an empty list.
		if (TextUtils.isEmpty(json))
			return null;
		return responseParser.parseStringListItems(json);
	}
	
	public String adView(String columnId, String adId) throws HttpException, ApiException {
		// Returns the raw body of the ad-view report.
		return httpClient.requestDefault(ApiUrls.articleAdViewRequest(), ApiParams.adViewParams(columnId, adId));
	}
	
	public String feedView(String feedId, String pageIdx, String columnId, String userId, String createTime, String extra) throws HttpException, ApiException {
		// Six values go to feedActionParams; the raw body is returned.
		return httpClient.requestDefault(ApiUrls.articleFeedViewRequest(), ApiParams.feedActionParams(feedId, pageIdx, columnId, userId, createTime, extra));
	}
	
	public AppDistrict appAppDistrictInfo() throws HttpException, ApiException {
		final String json = httpClient.requestDefault(ApiUrls.appDistrictInfoRequest(), null);
		// Null when the body is null.
		return json != null ? responseParser.parseAppDistrict(json) : null;
	}


	/*
	 * Thin wrapper over the remote API. Every method follows the same steps: build the URL with
	 * ApiUrls, build parameters with ApiParams, send the request through httpClient, then turn the
	 * response text into a model with MetaParser. HttpException and ApiException are never caught
	 * here, so callers must handle both. Most methods return null when the response is null, empty or
	 * whitespace. The exceptions are noted on each method.
	 */
    public PayInfoMeta payPayInfo(String orderId, String payType) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.payInfoRequest();
        List<NameValuePair> paramList = ApiParams.orderTypeParams(orderId, payType);
        String responseString = httpClient.requestDefault(url, paramList);
        // Only null is checked here, so an empty or whitespace body still reaches the parser.
        if (responseString != null) {
            PayInfoMeta payInfoMeta = responseParser.parsePayInfoMeta(responseString);
            return payInfoMeta;
        }
        return null;
    }

    public OrderPayParams payPay(String orderId, String payType, String priceTotal, float order, float amount) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.payRequest();
        List<NameValuePair> paramList = ApiParams.orderAmountParams(orderId, payType, priceTotal, order, amount);
        String responseString = httpClient.requestDefault(url, paramList);
        // Only null is checked; otherwise the body is parsed as OrderPayParams.
        if (responseString != null) {
            OrderPayParams respMeta = responseParser.parseOrderPayParams(responseString);
            return respMeta;
        }
        return null;
    }

    public PayReportRespMeta payReportPayResult(String orderId, String payType, String priceTotal, String result) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.reportPayResultRequest();
        List<NameValuePair> paramList = ApiParams.orderClientResultParams(orderId, payType, priceTotal, result);
        String responseString = httpClient.requestDefault(url, paramList);
        // Same null-only check as the two methods above.
        if (responseString != null) {
            PayReportRespMeta respMeta = responseParser.parsePayReportRespMeta(responseString);
            return respMeta;
        }
        return null;
    }

    public ServiceCategoryMetas listCategories(String rootCategoryId, int maxLevel, String isEndLevel) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.categoriesRequest();
        List<NameValuePair> paramList = ApiParams.parentLevelParams(rootCategoryId, maxLevel, isEndLevel);
        // Sent with requestSigned and false; the blank check below covers null, empty and
        // whitespace bodies.
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseServiceCategoryMetas(responseString);
    }

    public ServiceCategoryRespMeta getCategory(String appId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.categoryRequest(appId);
        // The app id is part of the UrlRequest, so no parameter list is sent.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseServiceCategoryRespMeta(responseString);
    }

    public ProviderRespMeta getProvider(String appId, String providerId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.providerAppRequest(appId, providerId);
        // appId and providerId both go into the url; the two-argument getProvider overload below
        // uses a different endpoint.
        String responseString = httpClient.requestSigned(url, null, false);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProviderRespMeta(responseString);
    }

    public ServiceCategoryMetas listProviderCategories(String providerId, String appId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.providerCategoriesRequest(providerId);
        List<NameValuePair> paramList = ApiParams.appIdOnlyParams(appId);
        // providerId is in the url and appId in the parameters.
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseServiceCategoryMetas(responseString);
    }

    public ProductMetas listProductsByShop(String providerId, String appId, int limit, int offset, String orderBy, int ascend) throws HttpException,
            ApiException {
        UrlRequest url = ApiUrls.providerProductsRequest(providerId);
        // limit, offset and ascend are ints passed to appPageParams.
        List<NameValuePair> paramList = ApiParams.appPageParams(appId, limit, offset, orderBy, ascend);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    public ProviderMetas listProviders(String appId, String categoryId, String localId, int limit, int offset, String orderBy, int ascend, String lbsLat,
                                       String lbsLng) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.providersRequest();
        // Nine values, including both coordinates as strings, go to locationPageParams.
        List<NameValuePair> paramList = ApiParams.locationPageParams(appId, categoryId, localId, limit, offset, orderBy, ascend, lbsLat, lbsLng);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProviderMetas(responseString);
    }

    public ProductRespMeta getProduct(String productId, String fromProviderId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productRequest(productId);
        // fromProviderId is sent as a parameter through attributeParams.
        List<NameValuePair> paramList = ApiParams.attributeParams(fromProviderId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductRespMeta(responseString);
    }

    public ProductMetas listProductsByFilter(String appId, String keyword, int limit, int offset, String orderBy, int ascend, String localId) throws HttpException,
            ApiException {
        UrlRequest url = ApiUrls.productsRequest();
        // Seven values go to productPageParams.
        List<NameValuePair> paramList = ApiParams.productPageParams(appId, keyword, limit, offset, orderBy, ascend, localId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    public ReviewMetas listReviews(String appId, int limit, int offset, String orderBy, int ascend, String localId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productReviewsRequestById(appId);
        // appId goes into the url; the paging values are parameters.
        List<NameValuePair> paramList = ApiParams.pageFilterParams(limit, offset, orderBy, ascend, localId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseReviewMetas(responseString);
    }

    public ReviewMetas listReviewsByFilter(String appId, String keyword, int limit, int offset, String orderBy, int ascend, String productId) throws HttpException,
            ApiException {
        UrlRequest url = ApiUrls.reviewsRequest();
        // The filter values, with productId last, go to filterProviderPageParams.
        List<NameValuePair> paramList = ApiParams.filterProviderPageParams(appId, keyword, limit, offset, orderBy, ascend, productId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseReviewMetas(responseString);
    }

    public OrderDetailMeta getOrder(String orderId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountServiceOrderRequest(orderId);
        // The order id is in the url; no parameters.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMeta(responseString);
    }

    public ActionMessage submitOrderAction(String orderId, String data) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountOrdersRequest(orderId);
        // data is sent as the raw body with the flag true; a blank reply gives null.
        String responseString = httpClient.requestRaw(url, data, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ProviderRespMeta getProvider(String appId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountProviderRequest();
        List<NameValuePair> paramList = ApiParams.appIdOnlyParams(appId);
        // One-argument overload: appId as a parameter to the account provider endpoint.
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProviderRespMeta(responseString);
    }

    public ActionMessage cancelOrder(String data) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountProviderRequest();
        // Same endpoint as getProvider(appId), sent as a raw body with true.
        String responseString = httpClient.requestRaw(url, data, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage confirmOrder(String data) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountProviderRequest();
        // The same endpoint and raw-body call as cancelOrder, but with the flag false.
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public AccountMeta getAccount() throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountRequest();
        // No parameters; null for a blank reply.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseAccountMeta(responseString);
    }

    public ActionMessage updateProviderCategory(String data) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountCategoriesRequest();
        // data is the raw body; flag false.
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage deleteProviderCategory(String appId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountCategoryAppRequest(appId);
        // requestUnsigned with no parameters; only the url carries the app id.
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public CreateProductRespMeta createProduct(String data) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.serviceProductsRequest();
        // This one-argument overload posts data as a raw body; the other createProduct takes
        // nineteen form values.
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCreateProductRespMeta(responseString);
    }

    public ProductMetas listOwnProducts(int limit, int offset) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountProductsRequest();
        // limit and offset go to pageOnlyParams.
        List<NameValuePair> paramList = ApiParams.pageOnlyParams(limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    public ProductMetas listRecentProducts(int limit, int offset) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountFavorsRequest();
        // Same paging builder as listOwnProducts, aimed at the favors endpoint.
        List<NameValuePair> paramList = ApiParams.pageOnlyParams(limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    public OrderDetailMetas listOrders(String appId, String status, int limit, int offset) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.providerInOrdersRequest();
        // appId, status, limit and offset go to productOrderOffsetParams.
        List<NameValuePair> paramList = ApiParams.productOrderOffsetParams(appId, status, limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMetas(responseString);
    }

    public OrderDetailMeta getInOrder(String orderId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.providerInOrderRequest(orderId);
        // The order id is in the url.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMeta(responseString);
    }

    public ActionMessage submitInOrderAction(String orderId, String action) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.providerInOrderRequest(orderId);
        // action is the raw body with true.
        String responseString = httpClient.requestRaw(url, action, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public OrderDetailMetas listInOrders(String appId, int limit, int offset, String status) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountServiceOrdersRequest();
        // Four values go to clipOrderParams, an overload other than the seven-value one used for
        // product clips.
        List<NameValuePair> paramList = ApiParams.clipOrderParams(appId, limit, offset, status);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseOrderDetailMetas(responseString);
    }

    public CreateOrderRespMeta createOrder(String data) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountServiceOrdersRequest();
        // data is the raw body with false.
        String responseString = httpClient.requestRaw(url, data, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCreateOrderRespMeta(responseString);
    }

    public ActionMessage cancelServiceOrder(String orderId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.accountServiceOrderCancelRequest(orderId);
        // Signed with true and no parameters.
        String responseString = httpClient.requestSigned(url, null, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ProductRespMeta getProduct(String productId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.productDetailRequest(productId);
        // The product id is in the url; no parameters.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductRespMeta(responseString);
    }

    public ActionMessage submitProductAction(String productId, String data) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.serviceProductRequest(productId);
        // data is the raw body with true.
        String responseString = httpClient.requestRaw(url, data, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage deleteServiceProduct(String productId) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.serviceProductRequest(productId);
        // requestUnsigned against the same url as submitProductAction.
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage submitProductUpdateAction(String productId, String info) throws HttpException, ApiException {

        UrlRequest url = ApiUrls.serviceProductRequest(productId);
        // info is the raw body with true on the same url.
        String responseString = httpClient.requestRaw(url, info, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public CanLikeMeta productsCanLike(String productId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productCanLikeRequest(productId);

        // The product id is in the url; signed with false.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCanLikeMeta(responseString);
    }

    public ActionMessage productsDoLike(String productId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productDoLikeRequest(productId);

        // Same call shape as productsCanLike, on the do-like url.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage deleteProduct(String reviewId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountReviewsRequest();

        // The review id is sent as the raw body with false, to the account reviews endpoint that
        // listOwnReviews also reads.
        String responseString = httpClient.requestRaw(url, reviewId, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ReviewMetas listOwnReviews(int limit, int offset) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountReviewsRequest();

        // Paging values go to pageOnlyParams.
        List<NameValuePair> paramList = ApiParams.pageOnlyParams(limit, offset);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseReviewMetas(responseString);
    }

    public ActionMessage deleteReview(String reviewId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountReviewRequest(reviewId);

        // requestUnsigned with the review id in the url.
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage acceptInOrder(String orderId, String productId) throws HttpException, ApiException {
        // The url is built with providerAppRequest, the same builder getProvider(appId,
        // providerId) uses, here with orderId and productId, and sent through requestDefault.
        UrlRequest url = ApiUrls.providerAppRequest(orderId, productId);

        String responseString = httpClient.requestDefault(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage setDefaultAddress(String addressId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountAddressDefaultRequest(addressId);

        // Signed with true; the address id is in the url.
        String responseString = httpClient.requestSigned(url, null, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public AddressDetailMetas listAddress() throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountAddressesRequest();

        // No parameters; null for a blank reply.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseAddressDetailMetas(responseString);
    }

    public ActionMessage saveAddress(String action) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountAddressesRequest();

        // action is the raw body with false.
        String responseString = httpClient.requestRaw(url, action, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage submitAddressAction(String addressId, String action) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountAddressRequest(addressId);

        // action is the raw body with true, on the single-address url.
        String responseString = httpClient.requestRaw(url, action, true);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage deleteAddress(String addressId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountAddressRequest(addressId);

        // requestUnsigned on the same address url.
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public TokenMeta getTokenInShop() throws HttpException, ApiException {
        UrlRequest url = ApiUrls.appTokenRequest();

        // The device id is read from the auth handler at call time.
        List<NameValuePair> paramList = ApiParams.deviceIdParams(httpClient.getAuthHandler().getDevice());
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseTokenMeta(responseString);
    }

    public AddressAreaMetas listAddressAreas(String countryId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.addressAreasRequest();

        // countryId is the only parameter.
        List<NameValuePair> paramList = ApiParams.countryIdParams(countryId);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseAddressAreaMetas(responseString);
    }

    public CanFavorMeta productsCanFavor(String productId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productCanFavorRequest(productId);

        // Same shape as productsCanLike, on the can-favor url.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseCanFavorMeta(responseString);
    }

    public ActionMessage productsDoFavor(String productId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productDoFavorRequest(productId);

        // No parameters; the id is in the url.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage productsUndoFavor(String productId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.productUndoFavorRequest(productId);

        // Same as productsDoFavor but the undo url.
        String responseString = httpClient.requestSigned(url, null, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public ActionMessage accountFavorsInvalid() throws HttpException, ApiException {
        UrlRequest url = ApiUrls.accountFavorsInvalidRequest();

        // requestUnsigned with no parameters.
        String responseString = httpClient.requestUnsigned(url, null);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseActionMessage(responseString);
    }

    public SecondHandPortalData getSecondHandPortal(String clipId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.secondHandPortalDataRequest();
        List<NameValuePair> paramsList = ApiParams.clipIdOnlyParams(clipId);
        // clipId is the only parameter, and only null is checked before parsing.
        String responseString = httpClient.requestDefault(url, paramsList);
        if (responseString != null) {
            SecondHandPortalData infos = responseParser.parseSecondHandPortalData(responseString);
            return infos;
        }
        return null;
    }

    public List<SecondHandTypeMeta> getAllSecondHandTypes(String clipId) throws HttpException, ApiException {
        List<NameValuePair> paramList = ApiParams.clipIdParams(clipId);
        UrlRequest url = ApiUrls.secondHandTypesRequest();
        // Sent with requestDefault; a blank reply gives null.
        String responseString = httpClient.requestDefault(url, paramList);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseSecondHandTypeMetaList(responseString);
    }

    public SecondHandsListItems getSecondHands(String platFormId, String clipId, String editorId, int tradeType, String takeStatus, int productType, int bidType,
                                               int status, int requestType, int total, int recommend) throws HttpException, ApiException {
        // Eleven values go to clipTradeParams, most of them ints.
        List<NameValuePair> paramList = ApiParams.clipTradeParams(platFormId, clipId, editorId, tradeType, takeStatus, productType, bidType, status,
                requestType, total, recommend);
        UrlRequest url = ApiUrls.secondHandsRequest();
        String responseString = httpClient.requestSigned(url, paramList, false);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }
        SecondHandsListItems items = responseParser.parseSecondHandsListItems(responseString);
        if (items != null) {
            // The exact parameter list that was sent is stored on the parsed items.
            items.setParams(paramList);
        }
        return items;
    }

    public SecondHandsListItems searchSecondHands(String clipId, String platFormId, String desc, String editorId, int requestType, String takeStatus, int tradeType,
                                                  int productType, int bidType, int status, int priceOrder, int typeOrder) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.searchSecondHandsRequest();
        // Twelve values go to keywordTradeParams.
        List<NameValuePair> nameValuePairs = ApiParams.keywordTradeParams(clipId, platFormId, desc, editorId, requestType, takeStatus, tradeType, productType, bidType, status, priceOrder, typeOrder);
        String responseString = httpClient.requestSigned(url, nameValuePairs, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }
        SecondHandsListItems items = responseParser.parseSecondHandsListItems(responseString);
        if (items != null) {
            // As in getSecondHands, the sent parameters are attached to the result.
            items.setParams(nameValuePairs);
        }
        return items;
    }

    public ThemeApp getTheme(String appId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.themeRequest();
        List<NameValuePair> paramsList = ApiParams.appIdOnlyParams(appId);
        // appId is the only parameter.
        String responseString = httpClient.requestSigned(url, paramsList, false);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseThemeApp(responseString);
    }

    public String getShareUrl(String id, String fromProviderId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.providerCallsRequest(id);
        List<NameValuePair> paramList = ApiParams.appIdOnlyParams(fromProviderId);
        // Sent with requestUpload; the body is returned unparsed.
        return httpClient.requestUpload(url, paramList);
    }

    public SpCallHomeHeader getCallHomeHeader(String clipId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.homeHeaderRequest(clipId);
        // No blank check, so the parser receives whatever the signed request returned.
        String responseString = httpClient.requestSigned(url, null, false);
        SpCallHomeHeader meta = responseParser.parseSpCallHomeHeader(responseString);
        return meta;
    }

    public SpCallHomeSpecial getCallHomeSpecial(String clipId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.homeSpecialRequest(clipId);
        // Same unchecked parse as getCallHomeHeader.
        String responseString = httpClient.requestSigned(url, null, false);
        SpCallHomeSpecial meta = responseParser.parseSpCallHomeSpecial(responseString);
        return meta;
    }

    public SpCallHomeTopic getCallHomeTopic(String clipId, int limit, int offset) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.homeTopicRequest(clipId, limit, offset);
        // limit and offset are built into the url; the body is parsed unchecked.
        String responseString = httpClient.requestSigned(url, null, false);
        SpCallHomeTopic meta = responseParser.parseSpCallHomeTopic(responseString);
        return meta;
    }

    public ProductMetas listRecommendedProducts(String clipId, String location, String providerId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.providerProductRecommendRequest(providerId);
        // clipId and location are parameters, providerId is in the url.
        List<NameValuePair> paramList = ApiParams.locationParams(clipId, location);
        String responseString = httpClient.requestSigned(url, paramList, false);
        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseProductMetas(responseString);
    }

    public WalletMeta myWallet() throws HttpException, ApiException {
        String url = ApiUrls.myWalletUrl();
        // requestUrl with a null parameter list.
        String responseString = httpClient.requestUrl(url, null);
        if(StringUtils.isBlank(responseString)){
            return null;
        }

        return responseParser.parseWalletMeta(responseString);
    }

    public TalkPostData getTalkPost(String talkId, String feedId) throws HttpException, ApiException {
        UrlRequest url = ApiUrls.mpTalkAboutRequest(talkId, feedId);
        // talkId and feedId appear both in the url and in the parameters.
        List<NameValuePair> paramList = ApiParams.talkWithParams(talkId, feedId);
        String responseString = httpClient.requestDefault(url, paramList);

        if (StringUtils.isBlank(responseString)) {
            return null;
        }

        return responseParser.parseTalkPostData(responseString);
    }


	/*
	 * Thin wrapper over the remote API. Each method builds its query pairs with ApiParams, sends them
	 * to one ApiUrls endpoint and then either parses the body with MetaParser or returns it raw.
	 * Transport failures surface as HttpException. Methods that parse also declare ApiException, and
	 * some declare JSONException.
	 */
	public void addTalkPost(String userId, String talkId, String remarkId,
			String content) throws HttpException, ApiException {
		// Signed with true; the reply is discarded.
		List<NameValuePair> params = ApiParams.talkParams(userId, talkId,
				remarkId, content);
		httpClient.requestSigned(ApiUrls.addTalkAboutRequest(), params, true);
	}

	public ArticleMetas getArticleMetas(String id, String last_id,
			String count, int channel) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.userTradeParams(id, last_id,
				count, channel);
		// Signed with true, unlike most reads here; no null check before parsing.
		String source = httpClient.requestSigned(
				ApiUrls.mySecondHandRequest(), params, true);
		ArticleMetas result = responseParser.parseArticleMetas(source);
		return result;
	}

	public ArticleBvo recommendArticle() throws HttpException, ApiException {
		// No parameters; the body is parsed unchecked.
		String source = httpClient.requestSigned(
				ApiUrls.recommendArticleRequest(), (List<NameValuePair>) null, false);
		ArticleBvo result = responseParser.parseArticleBvo(source);
		return result;
	}

	public TopicTopBean subjectHome(String id) throws HttpException,
			ApiException {
		// The id goes through clipOnlyParams; parsed without a null check.
		List<NameValuePair> params = ApiParams.clipOnlyParams(id);
		String source = httpClient.requestDefault(
				ApiUrls.subjectHomeRequest(), params);
		TopicTopBean result = responseParser.parseTopicTopBean(source);
		return result;
	}

	public TopicListMainBean subjectItems(String id, String last_id,
			String count, String channel, int list_type, String tag_id,
			String page_size, String time, String order) throws HttpException,
			ApiException {
		// Nine values in argument order, list_type being an int.
		List<NameValuePair> params = ApiParams.subjectClipParams(id, last_id,
				count, channel, list_type, tag_id, page_size, time, order);
		String source = httpClient.requestDefault(
				ApiUrls.subjectItemsRequest(), params);
		TopicListMainBean result = responseParser
				.parseTopicListMainBean(source);
		return result;
	}

	public TopicListMainBean immVideoList(String id, int user_id,
			String page_size, String last_id, String is_next, String wh,
			String clip_type, String device_id) throws HttpException,
			ApiException {
		// user_id is an int among eight values.
		List<NameValuePair> params = ApiParams.inletParams(id, user_id,
				page_size, last_id, is_next, wh, clip_type, device_id);
		String source = httpClient.requestDefault(
				ApiUrls.immVideoListRequest(), params);
		TopicListMainBean result = responseParser
				.parseTopicListMainBean(source);
		return result;
	}

	public List<VideoRuleDefineBean> getVideoRuleDefineList(String clip_type)
			throws HttpException, ApiException {
		// The clip type is the only value.
		List<NameValuePair> params = ApiParams.getVideoRuleDefineList(clip_type);
		String source = httpClient.requestDefault(
				ApiUrls.videoRuleDefineListRequest(), params);
		List<VideoRuleDefineBean> result = responseParser
				.parseVideoRuleDefineBeanList(source);
		return result;
	}

	public TopicAttentionMain subjectFollows(String user_id, int page_id,
			int page_size) throws HttpException, ApiException {
		// page_id and page_size are ints.
		List<NameValuePair> params = ApiParams.userOffsetParams(user_id,
				page_id, page_size);
		String source = httpClient.requestDefault(
				ApiUrls.subjectFollowsRequest(), params);
		TopicAttentionMain result = responseParser
				.parseTopicAttentionMain(source);
		return result;
	}

	public TopicAttentionMain subjectList(String user_id, int page_id,
			int page_size, String type) throws HttpException, ApiException {
		// Four values go to typeOffsetClipParams.
		List<NameValuePair> params = ApiParams.typeOffsetClipParams(user_id,
				page_id, page_size, type);
		String source = httpClient.requestDefault(
				ApiUrls.subjectAllListRequest(), params);
		TopicAttentionMain result = responseParser
				.parseTopicAttentionMain(source);
		return result;
	}

	public TopicListHeadMainBean subjectDetail(String id, String tagTxt,
			int isTag) throws HttpException, ApiException {
		// isTag is an int.
		List<NameValuePair> params = ApiParams.subjectEntryParams(id, tagTxt,
				isTag);
		String source = httpClient.requestDefault(
				ApiUrls.subjectDetailRequest(), params);
		TopicListHeadMainBean result = responseParser
				.parseTopicListHeadMainBean(source);
		return result;
	}

	public VoActionResult subjectFollow(String id) throws HttpException,
			ApiException {
		// The id goes through subjectIdParams; the unfollow method uses the same builder.
		List<NameValuePair> params = ApiParams.subjectIdParams(id);
		String source = httpClient.requestDefault(
				ApiUrls.subjectFollowRequest(), params);
		VoActionResult result = responseParser.parseVoActionResult(source);
		return result;
	}

	public VoActionResult subjectUnFollow(String id) throws HttpException,
			ApiException {
		// Same parameters as subjectFollow, on the unfollow endpoint.
		List<NameValuePair> params = ApiParams.subjectIdParams(id);
		String source = httpClient.requestDefault(
				ApiUrls.subjectUnfollowRequest(), params);
		VoActionResult result = responseParser.parseVoActionResult(source);
		return result;
	}

	public MixFeedBvo friendNewPosts(String user_id, String page_size,
			String channel_id, String time_stamp) throws HttpException,
			ApiException {
		// Four strings for the friend new-posts endpoint.
		List<NameValuePair> params = ApiParams.userTimeParams(user_id,
				page_size, channel_id, time_stamp);
		String source = httpClient.requestDefault(
				ApiUrls.friendNewPostsRequest(), params);
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public WhoViewMeMeta getWhoViewMe(String user_id, String page_size,
			int page) throws HttpException, ApiException {
		// page is an int passed after page_size.
		List<NameValuePair> params = ApiParams.offsetPageParams(user_id,
				page_size, page);
		String source = httpClient.requestDefault(ApiUrls.whoViewMeRequest(),
				params);
		WhoViewMeMeta result = responseParser.parseWhoViewMeMeta(source);
		return result;
	}

	public UserBasicMeta getUserBasic(String id) throws HttpException,
			ApiException {
		List<NameValuePair> params = ApiParams.userIdOnlyParams(id);
		// requestUrl with the user-basic url string; parsed unchecked.
		String source = httpClient.requestUrl(ApiUrls.userBasicUrl(), params);
		UserBasicMeta result = responseParser.parseUserBasicMeta(source);
		return result;
	}

	public List<ClipTagFilterMeta> getClipTags(String subject_id)
			throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.clipIdParams(subject_id);
		String source = httpClient.requestDefault(
				ApiUrls.clipTagsRequest(), params);
		// Null for a null body.
		List<ClipTagFilterMeta> result = source != null ? responseParser
				.parseClipTagFilterMetaList(source) : null;
		return result;
	}

	public void appAppStatusChange(String status) throws HttpException,
			ApiException {
		List<NameValuePair> params = ApiParams.typeParams(status);
		// The status goes through typeParams; the reply is discarded.
		httpClient.requestDefault(ApiUrls.appStatusChangeRequest(), params);
	}

	public TabloidBean getTabloid(String title) throws HttpException,
			ApiException {
		List<NameValuePair> params = ApiParams.tabloidIdParams(title);
		// Null for a null body.
		String source = httpClient.requestUrl(ApiUrls.tabloidDetailUrl(),
				params);
		TabloidBean result = source != null ? responseParser
				.parseTabloidBean(source) : null;
		return result;
	}

	public String getTabloidArticleDetail(String id) throws HttpException,
			ApiException {
		List<NameValuePair> params = ApiParams.tabloidItemParams(id);
		String source = httpClient
				.requestUrl(ApiUrls.tabloidItemUrl(), params);
		// The body is returned as it is; the conditional produces null only when source is already
		// null.
		return source == null ? null : source;
	}

	public ActionMessage getActionMessage(String optionsId)
			throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.optionIdParams(optionsId);
		// optionsId goes through optionIdParams to the vote url.
		String source = httpClient.requestUrl(ApiUrls.tabloidVoteUrl(), params);
		ActionMessage result = source != null ? responseParser
				.parseActionMessage(source) : null;
		return result;
	}

	public TabloidHistoryBvo getTabloidHistory(String page_id, String user_id)
			throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.pageOffsetParams(page_id,
				user_id);
		// page_id and user_id go to pageOffsetParams.
		String source = httpClient.requestUrl(ApiUrls.tabloidListUrl(), params);
		TabloidHistoryBvo result = source != null ? responseParser
				.parseTabloidHistoryBvo(source) : null;
		return result;
	}

	public CommentBvos getComments(String id, String next, String count)
			throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.commentPageParams(id, next,
				count);
		// id, next and count go to commentPageParams; null for a null body.
		String source = httpClient.requestUrl(ApiUrls.articleTalksUrl(), params);
		CommentBvos result = source != null ? responseParser
				.parseCommentBvos(source) : null;
		return result;
	}

	public MatchAppResult getMatchApp(String longitude, String latitude,
			String portal, String appId) throws HttpException, ApiException {
		// appId is not in the parameter list; it goes into the portal header on the next line.
		List<NameValuePair> params = ApiParams.blankTripleParams(longitude,
				latitude, portal);
		((RequestHeaders) getAuthHandler()).setPortal(appId);
		// Runs after setPortal, so this request is sent with the portal just set.
		String source = httpClient.requestUrl(ApiUrls.appMatchUrl(), params);
		MatchAppResult result = source != null ? responseParser
				.parseMatchAppResult(source) : null;
		return result;
	}

	public CommonResponseWrapper<AppListAndRegionMeta> getAppListAndRegion(
			String longitude, String latitude, String portal)
			throws HttpException, ApiException {
		// Only the coordinates are parameters; portal is set as a header first.
		List<NameValuePair> params = ApiParams
				.appIdSwapParams(longitude, latitude);
		((RequestHeaders) getAuthHandler()).setPortal(portal);
		// Sent after the portal header is updated.
		String source = httpClient.requestUrl(ApiUrls.appListAndRegionUrl(),
				params);
		CommonResponseWrapper<AppListAndRegionMeta> result = source != null ? responseParser
				.parseCommonResponse(source, AppListAndRegionMeta.class) : null;
		return result;
	}

	public String getAsText(String status, String rows, String page)
			throws HttpException {
		// status, rows and page go to flashSaleParams; the body is raw.
		List<NameValuePair> params = ApiParams.flashSaleParams(status, rows,
				page);
		return httpClient.requestDefault(ApiUrls.ticketFlashSalesRequest(),
				params);
	}

	public String queryAsDetail(String id, String nav_type, int oj_id)
			throws HttpException {
		// oj_id becomes text with + "".
		List<NameValuePair> params = ApiParams.flashTicketTypeParams(id,
				nav_type, oj_id + "");
		return httpClient.requestDefault(ApiUrls.ticketRemindRequest(), params);
	}

	public String queryAsList(String id, String ticket_id) throws HttpException {
		// Two ids for the spike-status endpoint; raw body.
		List<NameValuePair> params = ApiParams.flashTicketParams(id, ticket_id);
		return httpClient.requestDefault(ApiUrls.ticketSpikeStatusRequest(),
				params);
	}

	public String queryAsPage(String sort_type, String sort_order, int page,
			int rows, int type, String filter)
			throws HttpException {
		// page, rows and type are ints among six values.
		List<NameValuePair> params = ApiParams.addressTagParams(sort_type,
				sort_order, page, rows, type, filter);
		return httpClient.requestDefault(ApiUrls.ticketItemsNewRequest(),
				params);
	}

	public String queryAsCount(int type, String tag, int page)
			throws HttpException {
		// type and page are ints.
		List<NameValuePair> params = ApiParams.tabParams(type, tag, page);
		return httpClient.requestDefault(ApiUrls.ticketRecommendRequest(),
				params);
	}

	public String queryAsUser(long ticket_id, String userId)
			throws HttpException {
		// The builder takes ticket_id first, then userId.
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticket_id,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketGetTicketRequest(),
				params);
	}

	public String queryAsRank(long ticket_id, int rows) throws HttpException {
		// rows is an int.
		List<NameValuePair> params = ApiParams
				.ticketStatusParams(ticket_id, rows);
		return httpClient.requestDefault(ApiUrls.ticketOpenRequest(), params);
	}

	public String saveTicket(VoTicket ticket) throws HttpException {
		// Arguments are listed in the order the builder expects them, which is not the field order
		// of VoTicket. Reordering any of them sends values under the wrong keys.
		List<NameValuePair> params = ApiParams.ticketDetailParams(
				ticket.getTicketId(), ticket.getTitle(), ticket.getSlogan(),
				ticket.getRawPrice(), ticket.getPrice(),
				ticket.getIntroduce(), ticket.getImages(),
				ticket.getShopName(), ticket.getAddress(), ticket.getLbs(),
				ticket.getTelephone(), ticket.getCanBuy());
		return httpClient.requestDefault(ApiUrls.ticketCreateRequest(), params);
	}

	public String updateTicketShop(VoTicket ticket) throws HttpException {
		// Five of the ticket's fields, the id first.
		List<NameValuePair> params = ApiParams.ticketShopParams(
				ticket.getTicketId(), ticket.getLbs(), ticket.getShopName(),
				ticket.getAddress(), ticket.getTelephone());
		return httpClient.requestDefault(ApiUrls.ticketEditInfoRequest(),
				params);
	}

	public String queryWithdrawals(long ticketId, String userId, int type,
			int page) throws HttpException {
		// The builder receives page before type, the reverse of this method's own order.
		List<NameValuePair> params = ApiParams.ticketPageParams(ticketId, userId,
				page, type);
		return httpClient.requestDefault(ApiUrls.ticketReportRequest(), params);
	}

	public String queryTicketStats(long ticketId, int type, int page)
			throws HttpException {
		// type and page are ints.
		List<NameValuePair> params = ApiParams.statusPageLongParams(ticketId,
				type, page);
		return httpClient.requestDefault(ApiUrls.ticketMyTicketsRequest(), params);
	}

	public String queryTicketList(String name, String phone)
			throws HttpException {
		// name and phone go to nameTelephoneParams.
		List<NameValuePair> params = ApiParams.nameTelephoneParams(name, phone);
		return httpClient.requestDefault(
				ApiUrls.ticketEditBusinessVerifyRequest(), params);
	}

	public String queryTicketDetail(String telephone) throws HttpException {
		// The phone number is the only value.
		List<NameValuePair> params = ApiParams.phoneSingleParams(telephone);
		return httpClient.requestDefault(ApiUrls.ticketAddClerkRequest(),
				params);
	}

	public String queryTicketSettings() throws HttpException {
		// No parameters; raw body.
		return httpClient.requestDefault(ApiUrls.ticketClerksRequest(), null);
	}

	public String getTicketInfo(long ticketId) throws HttpException {
		// The ticket id goes through clerkParams.
		List<NameValuePair> params = ApiParams.clerkParams(ticketId);
		return httpClient.requestDefault(ApiUrls.ticketRemoveClerkRequest(),
				params);
	}

	public String getTicketCount(long ticketId) throws HttpException {
		// Only the ticket id.
		List<NameValuePair> params = ApiParams.ticketIdParams(ticketId);
		return httpClient.requestDefault(ApiUrls.ticketBuyRequest(), params);
	}

	public String getTicketShop(String userId, long ticketId)
			throws HttpException {
		// Same builder as queryAsUser with a different endpoint.
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticketId,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketRefundRequest(), params);
	}

	public String getTicketPrice(String userId, long ticketId)
			throws HttpException {
		// Same builder again, for the scan endpoint.
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticketId,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketScanRequest(), params);
	}

	public String getTicketStatus(String userId, long ticketId)
			throws HttpException {
		// Same builder, for the confirm endpoint.
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticketId,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketConfirmRequest(), params);
	}

	public String getTicketTags(String userId) throws HttpException {
		// userId goes through blankSingleParams.
		List<NameValuePair> params = ApiParams.blankSingleParams(userId);
		return httpClient.requestDefault(ApiUrls.ticketQuerySellRequest(),
				params);
	}

	public String getTicketOrder(long ticketId, int page, String device_id)
			throws HttpException {
		// The long id, the int page and the device id, in that order.
		List<NameValuePair> params = ApiParams.userPageLongParams(ticketId,
				page, device_id);
		return httpClient.requestDefault(ApiUrls.corporateTicketsRequest(),
				params);
	}

	public TopicListMainBean subjectQueryVideos(String subject_id,
			String page_id, String page_size, String wh) throws HttpException,
			ApiException {
		// Four values go to clipAreaParams.
		List<NameValuePair> params = ApiParams.clipAreaParams(subject_id, page_id,
				page_size, wh);
		String source = httpClient.requestUrl(
				ApiUrls.subjectQueryVideosUrl(), params);
		// Parsed without a null check.
		TopicListMainBean result = responseParser
				.parseTopicListMainBean(source);
		return result;
	}

	public String getTopicDetailText(String scene) throws HttpException{
		List<NameValuePair> params = ApiParams.contentStrParams(scene);
		// The scene value goes to the privacy policy url; the raw body is returned.
		return httpClient.requestUrl(ApiUrls.privacyPolicyUrl(), params);
	}

	public VoAsInfo reloadAsInfo() throws HttpException, ApiException,
			JSONException {
		String source = httpClient.requestDefault(ApiUrls.userAsInfoRequest(),
				null);
		// Starts with an empty VoAsInfo so a null body still returns an object.
		VoAsInfo voAsInfo = new VoAsInfo();
		if (source != null) {
			voAsInfo = responseParser.parseVoAsInfo(source);
		}
		return voAsInfo;
	}

	public String uploadAsLog(String key, String callback, long timestamp)
			throws HttpException {
		// timestamp is a long.
		List<NameValuePair> params = ApiParams.batteryParams(key, callback,
				timestamp);
		return httpClient.requestDefault(ApiUrls.asLogRequest(), params);
	}

	public MixFeedBvo zhipinResumeItems(String key, String callback)
			throws HttpException, ApiException {
		// Two values; the body is parsed unchecked.
		List<NameValuePair> params = ApiParams.sortOffsetParams(key, callback);
		String source = httpClient.requestUrl(ApiUrls.resumeItemsUrl(), params);
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public MixFeedBvo zhipinJobItems(String roleType, String callback,
			String key, String offset, String end) throws HttpException,
			ApiException {
		// The builder receives end before key and offset, not in this method's argument order.
		List<NameValuePair> params = ApiParams.typeSortParams(roleType,
				callback, end, key, offset);
		String source = httpClient.requestUrl(ApiUrls.jobItemsUrl(), params);
		// Blank replies give null.
		if (StringUtils.isBlank(source)) {
			return null;
		}
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public CommonResponseWrapper<HomeBvo> zhipinHome(String channel)
			throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.infoParams(channel);
		// Null for a null body.
		String source = httpClient.requestUrl(ApiUrls.companyHomeUrl(), params);
		CommonResponseWrapper<HomeBvo> result = source != null ? responseParser
				.parseCommonResponse(source, HomeBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<InitMenuBvo>> zhipinInit(String roleType)
			throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.typeSingleParams(roleType);
		// Null for a null body; otherwise a list wrapper of InitMenuBvo.
		String source = httpClient.requestUrl(ApiUrls.companyInitUrl(), params);
		CommonResponseWrapper<List<InitMenuBvo>> result = source != null ? responseParser
				.parseCommonResponseList(source, InitMenuBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<String> zhipinJobSave(JobBvo bvo)
			throws HttpException, ApiException {
		// jobParams reads its values from the JobBvo.
		List<NameValuePair> params = ApiParams.jobParams(bvo);
		String source = httpClient.requestUrl(ApiUrls.jobSaveUrl(), params);
		CommonResponseWrapper<String> result = source != null ? responseParser
				.parseCommonResponse(source, String.class) : null;
		return result;
	}

	public CommonResponseWrapper<String> zhipinJobSetStatus(String id,
			String key) throws HttpException, ApiException {
		// id and key go to jobStatusParams.
		List<NameValuePair> params = ApiParams.jobStatusParams(id, key);
		String source = httpClient.requestUrl(ApiUrls.jobSetStatusUrl(), params);
		CommonResponseWrapper<String> result = source != null ? responseParser
				.parseCommonResponse(source, String.class) : null;
		return result;
	}

	public JobActionResult zhipinJobApply(String id) throws HttpException,
			ApiException, JSONException {
		List<NameValuePair> params = ApiParams.jobIdParams(id);
		String source = httpClient.requestUrl(ApiUrls.jobApplyUrl(), params);
		// No null check before parsing.
		JobActionResult result = responseParser.parseJobActionResult(source);
		return result;
	}

	public MixFeedBvo zhipinJobHis(String key, String callback, String offset)
			throws HttpException, ApiException {
		// Three values go to categoryOffsetParams.
		List<NameValuePair> params = ApiParams.categoryOffsetParams(key,
				callback, offset);
		String source = httpClient.requestUrl(ApiUrls.jobHisUrl(), params);
		// Blank replies give null.
		if (StringUtils.isBlank(source)) {
			return null;
		}
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public MixFeedBvo zhipinResumeHis(String key, String callback, String offset)
			throws HttpException, ApiException {
		// Three values go to jobOffsetParams.
		List<NameValuePair> params = ApiParams.jobOffsetParams(key, callback,
				offset);
		String source = httpClient.requestUrl(ApiUrls.resumeHisUrl(), params);
		// Blank replies give null.
		if (StringUtils.isBlank(source)) {
			return null;
		}
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public CommonResponseWrapper<List<CategorieBvo>> zhipinJobMyCats(String key)
			throws HttpException, ApiException {
		// The key goes through typeOnlyListParams.
		List<NameValuePair> params = ApiParams.typeOnlyListParams(key);
		String source = httpClient.requestUrl(ApiUrls.jobMyCatsUrl(), params);
		CommonResponseWrapper<List<CategorieBvo>> result = source != null ? responseParser
				.parseCommonResponseList(source, CategorieBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<JobBvo>> zhipinJobPosts(String callback,
			String status) throws HttpException, ApiException {
		// callback and status go to userTypeParams.
		List<NameValuePair> params = ApiParams.userTypeParams(callback, status);
		String source = httpClient.requestUrl(ApiUrls.jobPostsUrl(), params);
		CommonResponseWrapper<List<JobBvo>> result = source != null ? responseParser
				.parseCommonResponseList(source, JobBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<String>> zhipinJobKeywords()
			throws HttpException, ApiException {
		// No parameters; a list of strings or null.
		String source = httpClient.requestUrl(ApiUrls.jobKeywordsUrl(), null);
		CommonResponseWrapper<List<String>> result = source != null ? responseParser
				.parseCommonResponseList(source, String.class) : null;
		return result;
	}

	public CommonResponseWrapper<MpInfoBvo> mpInfo(String id)
			throws HttpException, ApiException {
		// The id goes through talkOnlyParams.
		List<NameValuePair> params = ApiParams.talkOnlyParams(id);
		String source = httpClient.requestUrl(ApiUrls.mpInfoUrl(), params);
		CommonResponseWrapper<MpInfoBvo> result = source != null ? responseParser
				.parseCommonResponse(source, MpInfoBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<Map<String, MpGroupsItem>> getMpGroups(
			String ids) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.userIdsParams(ids);
		// ids is one string; the body is parsed into a map from string keys to MpGroupsItem.
		String source = httpClient.requestUrl(ApiUrls.mpGroupsUrl(), params);
		CommonResponseWrapper<Map<String, MpGroupsItem>> result = source != null ? responseParser
				.parseCommonResponseMap(source, String.class, MpGroupsItem.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<String>> zhipinMpList(String key,
			String callback) throws HttpException, ApiException {
		// Two values go to stepJobParams.
		List<NameValuePair> params = ApiParams.stepJobParams(key, callback);
		String source = httpClient.requestUrl(ApiUrls.companyMpListUrl(),
				params);
		CommonResponseWrapper<List<String>> result = source != null ? responseParser
				.parseCommonResponseList(source, String.class) : null;
		return result;
	}

	public JobActionResult zhipinResumeUpdateCate(String key)
			throws HttpException, ApiException, JSONException {
		List<NameValuePair> params = ApiParams.categoryIdsParams(key);
		String source = httpClient.requestUrl(ApiUrls.resumeUpdateCateUrl(),
				params);
		// No null check before parsing.
		JobActionResult result = responseParser.parseJobActionResult(source);
		return result;
	}

	public FormJobBvo zhipinFormJob() throws HttpException, ApiException,
			JSONException {
		// No parameters; null for a null body.
		String source = httpClient.requestUrl(ApiUrls.companyJobFormUrl(), null);
		FormJobBvo result = source != null ? responseParser.parseFormJobBvo(source) : null;
		return result;
	}

	public ZhipinResult zhipinJobRefresh(String key) throws HttpException,
			ApiException, JSONException {
		// The key goes through jobIdParams.
		List<NameValuePair> params = ApiParams.jobIdParams(key);
		String source = httpClient.requestUrl(ApiUrls.jobRefreshUrl(), params);
		ZhipinResult result = source != null ? responseParser.parseZhipinResult(source) : null;
		return result;
	}

	public ZhipinResult bizRefresh(String key) throws HttpException,
			ApiException, JSONException {
		List<NameValuePair> params = ApiParams.itemSingleParams(key);
		// Sent with requestDefault, while zhipinJobRefresh above uses requestUrl.
		String source = httpClient.requestDefault(
				ApiUrls.refreshDingRequest(), params);
		ZhipinResult result = source != null ? responseParser.parseZhipinResult(source) : null;
		return result;
	}

	public ZhipinResult toInterested(String key, int callback)
			throws HttpException, ApiException, JSONException {
		// callback is an int turned into text with + "".
		List<NameValuePair> params = ApiParams.statusParams(key, callback + "");
		String source = httpClient
				.requestDefault(ApiUrls.attentionUserRequest(), params);
		ZhipinResult result = source != null ? responseParser.parseZhipinResult(source) : null;
		return result;
	}

	public ServiceList getMyServiceList(String longitude, int latitude,
			String timeStamp, String latitue, String cardType, String id)
			throws HttpException, ApiException, JSONException {
		// latitude is an int turned into text; the other values are passed as given.
		List<NameValuePair> params = ApiParams.targetLocationParams(longitude,
				latitude + "", timeStamp, latitue, cardType, id);
		String source = httpClient.requestUrl(ApiUrls.userServiceListUrl(),
				params);
		ServiceList result = source != null ? responseParser
				.parseServiceList(source) : null;
		return result;
	}


	/*
	 * zhiyue api方法
	 */
	public ShowCaseBean getShowCaseDetail(String sortId, String type,
			String offset) throws HttpException,
			ApiException, JSONException {
		// Three values go to typePageSizeParams; null for a null body.
		List<NameValuePair> params = ApiParams.typePageSizeParams(sortId, type,
				offset);
		String response = httpClient
				.requestUrl(ApiUrls.caseDetailListUrl(), params);
		return response != null ? responseParser.parseShowCaseBean(response)
				: null;
	}

	public ZhipinResult saveShowCase(String jsonItems) throws HttpException,
			ApiException, JSONException {
		// The JSON text is sent as one value.
		List<NameValuePair> params = ApiParams.jsonParams(jsonItems);
		String response = httpClient.requestUrl(ApiUrls.showCaseBatchSaveUrl(),
				params);
		return response != null ? responseParser.parseZhipinResult(response)
				: null;
	}

	public ClipItemPage getMyLiked(String offset, String sortId, String clipId)
			throws HttpException, ApiException, JSONException {
		// Three values go to pageFullEntryParams.
		List<NameValuePair> params = ApiParams.pageFullEntryParams(offset,
				sortId, clipId);

		// This goes through requestDefault, as getServiceInfo does, rather than requestUrl. The page
		// is parsed with the V2 clip item parser.
		String response = httpClient.requestDefault(ApiUrls.myLikedRequest(),
				params);
		return response != null ? responseParser.parseClipItemPageV2(response)
				: null;
	}

	public DiversTagsBean getDiversTags(String itemId) throws HttpException,
			ApiException, JSONException {
		// The item id is the only value.
		List<NameValuePair> params = ApiParams.itemIdSingleParams(itemId);
		String response = httpClient
				.requestUrl(ApiUrls.diversionTagsUrl(), params);
		return response != null ? responseParser.parseDiversTagsBean(response)
				: null;
	}

	public ClickDiversionsBean getClickDiversions(String url)
			throws HttpException, ApiException, JSONException {
		// The url is sent as a parameter value to the click url.
		List<NameValuePair> params = ApiParams.diversionClickParams(url);
		String response = httpClient.requestUrl(ApiUrls.diversionClickUrl(),
				params);
		return response != null ? responseParser
				.parseClickDiversionsBean(response) : null;
	}

	public CommonResponseWrapper<List<ServiceTypeMeta>> getServiceType(
			String clipInfo) throws HttpException, ApiException {
		// clipInfo goes through clipIdParams.
		List<NameValuePair> params = ApiParams.clipIdParams(clipInfo);
		String response = httpClient.requestUrl(ApiUrls.localTagInfoListUrl(),
				params);
		return response != null ? responseParser.parseCommonResponseList(
				response, ServiceTypeMeta.class) : null;
	}

	public CommonResponseWrapper<String> ReleaseService(String arg)
			throws HttpException, ApiException {
		// arg is the raw body with false.
		String response = httpClient.requestRaw(
				ApiUrls.localReleaseServiceRequest(), arg, false);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<String> EditService(String arg)
			throws HttpException, ApiException {
		// Same raw-body call as ReleaseService, on the edit endpoint.
		String response = httpClient.requestRaw(
				ApiUrls.localEditServiceRequest(), arg, false);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<ServiceInfoResultMeta> getServiceInfo(
			long shopPersonId, long serviceId) throws HttpException,
			ApiException {
		List<NameValuePair> params = ApiParams.shopIdParams(shopPersonId,
				serviceId);
		// This uses requestDefault, like getMyLiked, and both ids are passed on as longs through
		// shopIdParams.
		String response = httpClient.requestDefault(
				ApiUrls.localServiceInfoRequest(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				ServiceInfoResultMeta.class) : null;
	}

	public CallByPrivacyBean getCallByPrivacy(String hotPhoneId,
			String sendNumber, String receiverNumber) throws HttpException,
			ApiException, JSONException {
		// Three values go to sendReceiveParams, an overload other than the two-value one used by
		// orderOpenMember.
		List<NameValuePair> params = ApiParams.sendReceiveParams(hotPhoneId,
				sendNumber, receiverNumber);

		String response = httpClient.requestUrl(ApiUrls.telGetPhoneUrl(),
				params);
		return response != null ? responseParser.parseCallByPrivacyBean(response)
				: null;
	}

	public CommonResponseWrapper<String> telSendSms(String phoneNumber)
			throws HttpException, ApiException {
		// The phone number is the only value.
		List<NameValuePair> params = ApiParams.telSendSmsParams(phoneNumber);
		String response = httpClient.requestUrl(ApiUrls.telSendSmsUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<String> telVerifyCode(String phoneNumber,
			String verifyCode) throws HttpException, ApiException {
		// The phone number and code go to phoneCodeParams.
		List<NameValuePair> params = ApiParams.phoneCodeParams(phoneNumber,
				verifyCode);
		String response = httpClient.requestUrl(ApiUrls.telVerifyCodeUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<PostArticleConfigResult> getPostArticleCompConfig()
			throws HttpException, ApiException {
		// No parameters; null for a null body.
		String response = httpClient.requestUrl(ApiUrls.getCompConfigUrl(), null);
		return response != null ? responseParser.parseCommonResponse(response,
				PostArticleConfigResult.class) : null;
	}

	public CommonResponseWrapper<List<InitMenuBvo>> datingHome()
			throws HttpException, ApiException {
		// No parameters; a list wrapper of InitMenuBvo or null.
		String response = httpClient.requestUrl(ApiUrls.romeoHomeUrl(), null);
		return response != null ? responseParser.parseCommonResponseList(
				response, InitMenuBvo.class) : null;
	}

	public CommonResponseWrapper<String> datingAttentionUser(long userId,
			int status) throws HttpException, ApiException {
		// The long userId and the int status go to statusLongParams.
		List<NameValuePair> params = ApiParams
				.statusLongParams(userId, status);
		String response = httpClient.requestUrl(ApiUrls.romeoAttentionUserUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<MpViewListBvo> datingMpViewList(int type,
			int pageSize, int currentMpId) throws HttpException,
			ApiException {
		// Three ints go to typePageIntParams.
		List<NameValuePair> params = ApiParams.typePageIntParams(type, pageSize,
				currentMpId);
		String response = httpClient
				.requestUrl(ApiUrls.romeoViewListUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				MpViewListBvo.class) : null;
	}

	public CommonResponseWrapper<UserSelfHtmlBvo> datingUserSelfHtml()
			throws HttpException, ApiException {
		// No parameters.
		String response = httpClient
				.requestUrl(ApiUrls.romeoUserSelfHtmlUrl(), null);
		return response != null ? responseParser.parseCommonResponse(response,
				UserSelfHtmlBvo.class) : null;
	}

	public CommonResponseWrapper<RomeoUserInfoResult> romeoUserInfo(
			String userId) throws HttpException, ApiException {
		// The user id goes through targetUserParams.
		List<NameValuePair> params = ApiParams.targetUserParams(userId);
		String response = httpClient
				.requestUrl(ApiUrls.romeoUserInfoUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				RomeoUserInfoResult.class) : null;
	}

	public CommonResponseWrapper<String> romeoOfflineInterested()
			throws HttpException, ApiException {
		// No parameters; null for a null body.
		String response = httpClient.requestUrl(
				ApiUrls.romeoOfflineInterestedUrl(), null);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<List<ArticleCommonTemplate>> getCommonTemplateList()
			throws HttpException, ApiException {
		// No parameters; a list of templates or null.
		String response = httpClient.requestUrl(
				ApiUrls.commonTemplateListUrl(), null);
		return response != null ? responseParser.parseCommonResponseList(
				response, ArticleCommonTemplate.class) : null;
	}

	public CommonResponseWrapper<String> setProfileTop(String sortId,
			String targetUser) throws HttpException, ApiException {
		// sortId and targetUser go to itemTargetUserParams.
		List<NameValuePair> params = ApiParams.itemTargetUserParams(sortId,
				targetUser);
		String response = httpClient
				.requestUrl(ApiUrls.profileTopUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<String> setCancelProfileTop(String sortId,
			String targetUser) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.itemTargetUserParams(sortId,
				targetUser);
		// Same parameters as setProfileTop on the cancel url.
		String response = httpClient.requestUrl(ApiUrls.cancelProfileTopUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<ProfileShopTabResult> getProfileShopTab(
			String targetUser, String longitude, String latitude)
			throws HttpException, ApiException {
		// targetUser, longitude and latitude go to targetLatLonParams.
		List<NameValuePair> params = ApiParams.targetLatLonParams(targetUser,
				longitude, latitude);
		String response = httpClient.requestUrl(ApiUrls.profileShopTabUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				ProfileShopTabResult.class) : null;
	}
	
	public void sendClipItemAction(Object tag,String itemId,String clipId,String type,CallbackOk<VoDingActionResult> httpClientCallBack){
		// Asynchronous: the url string is taken from the UrlRequest, and three keys are added in
		// this order: itemId, clipId, type.
		OkHttpUtil.getDefault(tag)
		.doAsync(HttpInfo.Builder()
								.setUrl(ApiUrls.tryDingRequest().getUrl())
								.addParam("itemId", itemId)
								.addParam("clipId", clipId)
								.addParam("type", type)
								.build(), httpClientCallBack);
	}
	
	public void sendClipItemActionWithAction(Object tag,String itemId,String clipId,String action,String type,CallbackOk<VoDingActionResult> httpClientCallBack){
		// Adds an action key beside the three used by sendClipItemAction, and targets the ding url
		// instead of the try-ding url.
		OkHttpUtil.getDefault(tag)
		.doAsync(HttpInfo.Builder()
								.setUrl(ApiUrls.dingRequest().getUrl())
								.addParam("itemId", itemId)
								.addParam("clipId", clipId)
								.addParam("action", action)
								.addParam("type", type)
								.build(), httpClientCallBack);
	}
	
	public void userkillNewFeed(Object tag,String kid,CallbackOk<VoActionResult> httpClientCallBack){
		// kid is the only value.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										.setUrl(ApiUrls.killNewFeedRequest().getUrl())
										.addParam("kid", kid)
										.build(),httpClientCallBack);
	}
	
	public void redPacketList(Object tag,int sourceType,int status,String offset,CallbackOk<VoRedPackage> httpClientCallBack){
		// The two ints become text with + "".
		OkHttpUtil.getDefault(tag)
		.doAsync(HttpInfo.Builder()
								.setUrl(ApiUrls.redPacketListRequest().getUrl())
								.addParam("sourceType", sourceType+"")
								.addParam("status", status+"")
								.addParam("offset", offset)
								.build(), httpClientCallBack);
	}
	
	public void redPacketAdd(Object tag,int sourceType,int totalAmount,int dailyUpAmount,int userUpAmount,String message,String entryId,CallbackOk<VoRedPackageAddResult> httpClientCallBack){
		// The three amounts are ints turned into text; message and entryId are passed as given.
		OkHttpUtil.getDefault(tag)
		.doAsync(HttpInfo.Builder()
								.setUrl(ApiUrls.redPacketAddRequest().getUrl())
								.addParam("sourceType", sourceType+"")
								.addParam("totalAmount", totalAmount+"")
								.addParam("dailyUpAmount", dailyUpAmount+"")
								.addParam("userUpAmount", userUpAmount+"")
								.addParam("message", message)
								.addParam("entryId", entryId)
								.build(), httpClientCallBack);
	}
	
	public void isHaveRedPacket(Object tag,int sourceType,String itemId,CallbackOk<RedPacketActionMessage> httpClientCallBack){
		// sourceType goes under the key type.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										  .setUrl(ApiUrls.redPacketFindRequest().getUrl())
										  .addParam("type", String.valueOf(sourceType))
										  .addParam("entryId", itemId)
										  .build(), httpClientCallBack);
	}
	
	public void toGetRedPacket(Object tag,long redPacketId, CallbackOk<RedPacketGetMessage> httpClientCallBack){
		// The long id is turned into text with String.valueOf.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    		              .setUrl(ApiUrls.redPacketGetRequest().getUrl())
				    		              .addParam("redPacketId", String.valueOf(redPacketId))
				    		              .build(), httpClientCallBack);
	}
	public void getMPRedPacket(Object tag,String redPacketIds, CallbackOk<RedPacketStatusMeta> httpClientCallBack){
		// String.valueOf on a String leaves it unchanged, and a null becomes "null".
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    		              .setUrl(ApiUrls.mpRedPacketRequest().getUrl())
				    		              .addParam("redPacketIds", String.valueOf(redPacketIds))
				    		              .build(), httpClientCallBack);
	}
	
	public void toCheckRedPacketReceive(Object tag,long redPacketId,long offset, CallbackOk<RedPacketReceiveMeta> httpClientCallBack){
		// Both longs are converted with String.valueOf.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    		              .setUrl(ApiUrls.redPacketRecordsRequest().getUrl())
				    		              .addParam("redPacketId", String.valueOf(redPacketId))
				    		              .addParam("offset", String.valueOf(offset))
				    		              .build(), httpClientCallBack);
	}
	
	public void topUpAdd(Object tag,long amount, CallbackOk<PayInfoResult> httpClientCallBack){
		// The long amount becomes text with + "".
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    		              .setUrl(ApiUrls.topUpAddRequest().getUrl())
				    		              .addParam("amount", amount+"")
				    		              .build(), httpClientCallBack);
	}
	
	public void toCheckRedPacketMine(Object tag, CallbackOk<MyRedPacketMeta> callback){
		// No parameters; MyRedPacketMeta through callback.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    		              .setUrl(ApiUrls.redPacketInfoRequest().getUrl())
				    		              .build(), callback);
	}
	
	public void withdrawQuota(Object tag, CallbackOk<AccountWithdrawQuotaMeta> callback){
		// No parameters.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    		              .setUrl(ApiUrls.withdrawQuotaRequest().getUrl())
				    		              .build(), callback);
	}
	
	public void myAdvert(Object tag, CallbackOk<MyRedPacketMeta> callback){
		// No parameters; the url is a plain string here.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.myAdvertUrl())
										 .build(), callback);
	}
	
	public void advertEntry(Object tag, CallbackOk<MyRedPacketMeta> callback){
		// No parameters.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.advertEntryUrl())
										 .build(),callback);
	}
	
	public void reportDays(Object tag,String page,String offset,CallbackOk<BalanceDailyMeta> callback){
		// page goes under the key offset and offset under the key size.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.reportDaysUrl())
										 .addParam("offset", page)
										 .addParam("size",offset)
										 .build(), callback);
	}
	
	public void tradeDetail(Object tag,String page,String offset,String tradeType,CallbackOk<DealDetailMeta> callback){
		// The same swap: page becomes offset and offset becomes size, and tradeType is added.
		OkHttpUtil.getDefault(tag)
		.doAsync(HttpInfo.Builder()
							 .setUrl(ApiUrls.tradeDetailUrl())
							 .addParam("offset", page)
							 .addParam("size",offset)
							 .addParam("tradeType", tradeType)
							 .build(), callback);
	}
	
	/**
	 * 红包明细
	 */
	public void redPacketDetail(Object tag,String page,String offset,String isIncome,CallbackOk<RedPacketsMeta> callback){
		// The same offset and size swap, plus isIncome.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.redPacketDetailUrl())
										 .addParam("offset", page)
										 .addParam("size", offset)
										 .addParam("isIncome", isIncome)
										 .build(), callback);
	}
	
	/**
	 * 积分用户排行榜
	 */
	public void helpUsers(Object tag,String offset,String size,String sortId,String clipId, CallbackOk callback){
		// Four values under keys of the same names.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.helpUserUsersUrl())
										 .addParam("offset", offset)
										 .addParam("size", size)
										 .addParam("sortId", sortId)
										 .addParam("clipId", clipId)
										 .build(), callback);
	}
	
	/**
	 * 积分排行榜
	 */
	public void helpUserRank(Object tag,String offset,String size,String type,String sortId, CallbackOk callback){
		// sortId is sent under the key userId.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    					 .setUrl(ApiUrls.helpUserRankUrl())
				    					 .addParam("offset", offset)
				    					 .addParam("size", size)
				    					 .addParam("type", type)
				    					 .addParam("userId", sortId)
				    					 .build(), callback);
	}
	
	
	/**
	 * 积分付费入口点击行为统计
	 */
	public void openTalk(String action, String sortId, String clipId, String itemId, String entry){
		// The parameters go through ApiParams, not an HttpInfo builder, and the call blocks the
		// calling thread.
		List<NameValuePair> params = ApiParams.talkEntryParams(action, sortId, clipId, itemId, entry);
		try {
			// The reply is discarded.
			httpClient.requestUrl(ApiUrls.mpOpenTalkUrl(), params);
		} catch (HttpException e) {
			// An HttpException is printed and swallowed, so callers are not told the call failed.
			e.printStackTrace();
		} 
	}
	
	
	/**
	 * 积分接取订单随机播报接口
	 */
	public void newAccept(Object tag, CallbackOk callback){
		// No parameters.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.helpUserNewAcceptUrl())
										 .build(), callback);
	}
	
	/**
	 * 积分排行榜接取记录
	 */
	public void acceptedRecord(Object tag, String sortId, int limit, CallbackOk callback){
		// sortId goes under offset and the int limit under size.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
									     .setUrl(ApiUrls.helpUserAcceptedRecordUrl())
									     .addParam("offset", sortId)
									     .addParam("size", String.valueOf(limit))
									     .build(), callback);
	}
	
	/**
	 * 获取大城市一级区域
	 */
	public void getFirstLevelArea(Object tag, CallbackOk callback){
		// No parameters.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.bigcityFirstLevelAreaUrl())
										 .build(), callback);
	}
	
	/**
	 * 养成系新手任务完成情况请求
	 */
	public void userTask(Object tag, String isNewUser, CallbackOk callback){
		// isNewUser goes under the key next.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.userTaskUrl())
										 .addParam("next", isNewUser)
										 .build(), callback);
	}
	
	/**
	 * 绑定地域
	 */
	public void bindArea(Object tag, String itemId, String areaId, CallbackOk callback){
		// Both ids under their own names.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
									  .setUrl(ApiUrls.bigcityBindAreaUrl())
									  .addParam("itemId", itemId)
									  .addParam("areaId", areaId)
									  .build(), callback);
	}
	
	/**
	 * 更新地域
	 */
	public void updateArea(Object tag, String itemId, String areaId, CallbackOk callback){
		// areaId is sent under the key bigcityAreaId.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.bigcityUpdateAreaUrl())
										 .addParam("itemId", itemId)
										 .addParam("bigcityAreaId", areaId)
										 .build(), callback);
	}
	
	/**
	 * 天气
	 * @param cityCode 详细地址码
	 */
	public void weather(Object tag, String cityCode, CallbackOk callback){
		// cityCode is sent under the key adcode.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.bigcityWeatherUrl())
										 .addParam("adcode", cityCode)
										 .build(), callback);
	}
	
	/**
	 * 任务列表
	 */
	public void taskList(Object tag, CallbackOk callback){
		// No parameters.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.userTaskListUrl())
										 .build(), callback);
	}
	
	
	public void getBigcityArea(Object tag, String lbs, String city, CallbackOk callback){
		// lbs and city are sent under their own names.
		OkHttpUtil.getDefault(tag)
				.doAsync(HttpInfo.Builder()
									 .setUrl(ApiUrls.bigcityAreaUrl())
									 .addParam("lbs", lbs)
									 .addParam("city", city)
									 .build(), callback);
	}
	
	
	
	/**
	 * 帖子关注或取关
	 * @param itemId 帖子id
	 */
	public void helpUserFollow(Object tag, String itemId, int isAttention, CallbackOk callback){
		// The int isAttention becomes text under the key type.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    					 .setUrl(ApiUrls.helpUserFollowUrl())
				    					 .addParam("itemId", itemId)
				    					 .addParam("type", String.valueOf(isAttention))
				    					 .build(), callback);
	}
	
	/**
	 * 个人中心积分新版信息
	 */
	public void getHelpInfo(Object tag, CallbackOk callback){
		// No parameters.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    					 .setUrl(ApiUrls.helpUserInfoUrl())
				    					 .build(), callback);
	}
	
	
	
	/**
	 * 养成系新手任务完成情况请求
	 */
	public void newTask(Object tag, String ask, CallbackOk callback){
		// action carries ask; the parameter is added before the url is set.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    					 .addParam("action", ask)
				    					 .setUrl(ApiUrls.userNewTaskUrl())
				    					 .build(), callback);
	}
	
	
	
	/**
	 * 完成养成系任务
	 */
	public void eventFinish(Object tag, String uniqueId, CallbackOk callback){
		// uniqueId is the only value.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .addParam("uniqueId", uniqueId)
										 .setUrl(ApiUrls.appEventFinishUrl())
										 .build(), callback);
	}
	
	public ZhipinResult triggerPopup(String eventCode)
			throws HttpException, ApiException {
		// eventCode goes through popupIdParams.
		List<NameValuePair> params = ApiParams.popupIdParams(eventCode);
		String response = httpClient
				.requestUrl(ApiUrls.triggerPopupUrl(), params);
		return response != null ? responseParser.triggerPopup(response) : null;
	}
	
	public ZhipinResult showTestPopup(String mockType)
			throws HttpException, ApiException {
		// mockType goes through popTypeParams.
		List<NameValuePair> params = ApiParams.popTypeParams(mockType);
		String response = httpClient
				.requestUrl(ApiUrls.showTestPopupUrl(), params);
		return response != null ? responseParser.showTestPopup(response) : null;
	}
	
	
	/**
	 * 拨打电话
	 */
	public void dialPhone(Object tag, String clipId, String itemId, CallbackOk callback){
		// clipId and itemId are sent to the dial-phone url.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .addParam("clipId", clipId)
										 .addParam("itemId", itemId)
										 .setUrl(ApiUrls.articleDialPhoneUrl())
										 .build(), callback);
	}
	
	public void cpcUserShow(Object tag, String clipId, String itemId, CallbackOk callback){
		// Same two keys, sent to the cpc user-show url.
		OkHttpUtil.getDefault(tag)
				    .doAsync(HttpInfo.Builder()
				    					 .addParam("clipId", clipId)
				    					 .addParam("itemId", itemId)
				    					 .setUrl(ApiUrls.articleCpcUserShowUrl())
				    					 .build(), callback);
	}
	
	
	
	/**
	 * 搜索关键词提示
	 */
	public void searchTipsKey(Object tag, String key, String sortId, CallbackOk<String> callback){
		// sortId is sent under the key clipId.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder()
										 .setUrl(ApiUrls.searchTipsKeyRequest().getUrl())
										 .addParam("keyword", key)
										 .addParam("clipId", sortId)
										 .build(), callback);
	}
	
	
	public void appSelectApp(Object tag, String type, String sort, int fuzzyCount, CallbackOk<SelectAppMeta> callback) {
		// Built with HttpInfo.Builder(true, true). type goes under lbs, sort under offset, and
		// fuzzyCount under size.
		OkHttpUtil.getDefault(tag)
		.doAsync(HttpInfo.Builder(true, true)
							 .setUrl(ApiUrls.selectAppRequest().getUrl())
							 .addParam("lbs", type)
							 .addParam("offset", sort)
							 .addParam("size", fuzzyCount+"")
						     .build(), callback);
	}
	
	/**
	 * 将partnerId放入portal中
	 */
	public void portalSetApp(Object tag, String partnerId, CallbackOk<VoActionResult> callback){
		// Built with Builder(true); partnerId is the only value.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder(true)
										 .setUrl(ApiUrls.portalSetAppRequest().getUrl())
										 .addParam("partnerId", partnerId)
										 .build(), callback);
	}
	
	
	/**
	 * Hands out the same ApiClient this class uses, so anything done with it shares this
	 * instance's headers and state.
	 */
	public ApiClient getContentFetcher() {
		return httpClient;
	}
	
	/**
	 * 提交所选的关键词
	 */
	public void submitSortTagWord(Object tag, String sortId, String tagId, String word, CallbackOk<VoActionResult> callback, String memo){
		// Built with Builder(true); memo is added last, although it is the method's last argument
		// after the callback.
		OkHttpUtil.getDefault(tag)
					.doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.helpUserCreateRequest().getUrl())
										.addParam("sortId", sortId)
										.addParam("tagId", tagId)
										.addParam("word", word)
										.addParam("memo", memo)
										.build(), callback);
	}


	/*
	 * Every public method builds one request for a single endpoint taken from ApiUrls and passes the
	 * result, together with the callback, to the object returned by OkHttpUtil.getDefault for the given tag. The
	 * methods return nothing, so results arrive only through the callback. Key names often differ from
	 * the Java parameter names, and the key is what the endpoint receives.
	 */
    /**
     * 需求更新筛选
     *
     * @param sortId 分类
     * @param tagId  标签
     * @param word   关键字
     * @param memo
     */
    public void postFilterParams(Object requestTag, String sortId, String tagId, String word, CallbackOk<VoActionResult> responseCallback, String memo) {
        // The builder is created first so the optional keys below can be added one by one.
        HttpInfo.Builder builder = HttpInfo.Builder(true).setUrl(ApiUrls.helpUserUpdateRequest().getUrl());
        // Only values with content are added, so sortId "3", tagId null and word "" give a request
        // with just sortId (plus memo if set).
        if (StringUtils.hasContent(sortId)) {
            builder.addParam("sortId", sortId);
        }
        if (StringUtils.hasContent(tagId)) {
            builder.addParam("tagId", tagId);
        }
        if (StringUtils.hasContent(word)) {
            builder.addParam("word", word);
        }
        if (StringUtils.hasContent(memo)) {
            builder.addParam("memo", memo);
        }
        // The request is sent after all the optional keys are in place.
        OkHttpUtil.getDefault(requestTag).doAsync(builder.build(), responseCallback);
    }

    /**
     * 采纳评论
     */
    public void helpUserAcceptComment(Object requestTag, String id, String commentUserId, String itemId, boolean isAll, CallbackOk<ActionCommentAccept> responseCallback) {
        // isAll true sends "1" and false sends the empty string, not "0".
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.helpUserAcceptCommentRequest().getUrl()).addParam("commentId", id).addParam("commentUserId", commentUserId)
                .addParam("itemId", itemId).addParam("all", isAll ? "1" : "").build(), responseCallback);
    }

    /**
     * 标签信息
     */
    public void helpUserTags(Object requestTag, CallbackOk<ClipTagFilterMeta> responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.helpUserTagsRequest().getUrl()).build(), responseCallback);
    }

    /**
     * 等待答复
     */
    public void helpUserWaitMeReply(Object requestTag, String offset, int size, CallbackOk<WaitMeReplyBvo> responseCallback) {
        // size is an int turned into text.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.helpUserWaitMeReplyRequest().getUrl()).addParam("offset", offset)
                .addParam("size", size + "").build(), responseCallback);
    }

    /**
     * 我的回复
     */
    public void helpUserMyReply(Object requestTag, String offset, int size, CallbackOk<WaitMeReplyBvo> responseCallback) {
        // Same keys as helpUserWaitMeReply on the my-reply url.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.helpUserMyReplyRequest().getUrl()).addParam("offset", offset)
                .addParam("size", size + "").build(), responseCallback);
    }

    /**
     * 回复评论
     */
    public void helpUserReplyComments(Object requestTag, String commentId, boolean beUsed, String articleId, CallbackOk<CommentBvo> responseCallback) {
        // beUsed true sends "1", false sends "".
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.helpUserReplyCommentsRequest().getUrl()).addParam("commentId", commentId)
                .addParam("beUsed", beUsed ? "1" : "").addParam("articleId", articleId).build(), responseCallback);
    }

    /**
     * 文章分享到圈子的人
     */
    public void articleSharedUsers(Object requestTag, String id, String offset, int size, CallbackOk<AgreeUsersMeta> responseCallback) {
        // id, offset and size, size as text.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.articleSharedUsersRequest().getUrl()).addParam("id", id)
                .addParam("offset", offset).addParam("size", size + "").build(), responseCallback);
    }

    /**
     * 我的情报
     * 下一个任务
     *
     * @param requestTag
     * @param area_id
     * @param item_id
     * @param responseCallback
     */
    public void gotoNext(Object requestTag, String area_id, String item_id, CallbackOk responseCallback) {
        // area_id goes under areaId and item_id under itemId.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.bigcityGotoNextRequest().getUrl()).addParam("areaId", area_id)
                .addParam("itemId", item_id).build(), responseCallback);
    }

    /**
     * 交友
     * 发表资料
     *
     * @param requestTag
     * @param clipId
     * @param tagId
     * @param name
     * @param imageId
     * @param birthday
     * @param desc
     * @param datingUserId
     * @param sex
     * @param responseCallback
     */
    public void datingPost(Object requestTag, String clipId, String tagId, String name, String imageId,
                           String birthday, String desc, String datingUserId, String sex, CallbackOk responseCallback) {
        // sex is sent under the key gender.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingPostUrl()).addParam("clipId", clipId).addParam("tagId", tagId).addParam("name", name)
                .addParam("imageId", imageId).addParam("birthday", birthday).addParam("desc", desc).addParam("datingUserId", datingUserId)
                .addParam("gender", sex).build(), responseCallback);
    }

    /**
     * 交友
     * 内置标签列表
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingListTag(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingListTagUrl()).build(), responseCallback);
    }

    /**
     * 交友
     * 内置标签feed流
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingFeed(Object requestTag, String offset, CallbackOk responseCallback) {
        // offset is the only value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingFeedUrl())
                .addParam("offset", offset)
                .build(), responseCallback);
    }

    /**
     * 交友
     * 附近的人信息
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingMe(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingMeUrl()).build(), responseCallback);
    }

    /**
     * 交友
     * 配置信息
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getNoticeConfig(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingGetNoticeConfigUrl()).build(), responseCallback);
    }

    /**
     * 交友
     * 通知配置
     *
     * @param requestTag
     * @param hasNewNotice
     * @param likeMeNotice
     * @param veryLikeMeNotice
     * @param showArea
     * @param responseCallback
     */
    public void updateNoticeConfig(Object requestTag, String hasNewNotice, String likeMeNotice,
                                   String veryLikeMeNotice, String showArea, CallbackOk responseCallback) {
        // Four settings under keys of the same names.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingUpdateNoticeConfigUrl()).addParam("hasNewNotice", hasNewNotice).addParam("likeMeNotice", likeMeNotice)
                .addParam("veryLikeMeNotice", veryLikeMeNotice).addParam("showArea", showArea).build(), responseCallback);
    }

    /**
     * 交友
     * 喜欢列表（包括互相喜欢）
     *
     * @param requestTag
     * @param type
     * @param offset
     * @param size
     * @param responseCallback
     */
    public void likeList(Object requestTag, String type, String offset, String size, CallbackOk responseCallback) {
        // Keys are added offset, size, type, not in argument order; the names still match the
        // values.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingLikeListUrl()).addParam("offset", offset).addParam("size", size).addParam("type", type).build(), responseCallback);
    }

    /**
     * 交友
     * 喜欢列表中我喜欢的人、喜欢我的人、互相喜欢的人的人数
     *
     * @param requestTag
     * @param responseCallback
     */
    public void likeCounts(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingLikeCountsUrl()).build(), responseCallback);
    }

    /**
     * 交友
     * 设置喜欢状态
     *
     * @param requestTag
     * @param isLike
     * @param isLikeUserId
     * @param responseCallback
     */
    public void setIsLike(Object requestTag, String isLike, String isLikeUserId, CallbackOk responseCallback) {
        // isLike and isLikeUserId under their own names.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingSetIsLikeUrl()).addParam("isLike", isLike).addParam("isLikeUserId", isLikeUserId).build(), responseCallback);
    }

    /**
     * 交友
     * 撤销喜欢
     *
     * @param requestTag
     * @param isLikeUserId
     * @param responseCallback
     */
    public void revoke(Object requestTag, String isLikeUserId, CallbackOk responseCallback) {
        // isLikeUserId is the only value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingRevokeUrl()).addParam("isLikeUserId", isLikeUserId).build(), responseCallback);
    }


    /**
     * 交友
     * 开启交友功能协议
     *
     * @param requestTag
     * @param responseCallback
     */
    public void guide(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingGuideUrl()).build(), responseCallback);
    }

    /**
     * 交友
     * 用户单个交友信息
     *
     * @param requestTag
     * @param userId
     * @param responseCallback
     */
    public void datingUser(Object requestTag, String userId, CallbackOk responseCallback) {
        // userId is the only value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingUserUrl()).addParam("userId", userId).build(), responseCallback);
    }

    /**
     * 交友
     * 关闭我的交友
     *
     * @param requestTag
     * @param responseCallback
     */
    public void datingClose(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingCloseUrl()).build(), responseCallback);
    }

    /**
     * 交友
     * 详情页相关信息
     *
     * @param requestTag
     * @param aboutUserId
     * @param responseCallback
     */
    public void datingAboutUser(Object requestTag, String aboutUserId, CallbackOk responseCallback) {
        // aboutUserId is the only value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.datingAboutUserUrl()).addParam("aboutUserId", aboutUserId).build(), responseCallback);
    }

    /**
     * 判断用户是否之前开通过
     *
     * @param requestTag
     * @param sec
     * @param responseCallback
     */
    public void active(Object requestTag, String sec, CallbackOk responseCallback) {
        // sec is sent under the key source.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.activeUrl())
                .addParam("source", sec)
                .build(), responseCallback);
    }

    /**
     * 热门话题
     *
     * @param requestTag
     * @param responseCallback
     */
    public void articleClip(Object requestTag, CallbackOk responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.articleClipUrl()).build(), responseCallback);
    }

    /**
     * 上传技能
     *
     * @param requestTag
     * @param skillDesc
     * @param responseCallback
     */
    public void skillDesc(Object requestTag, String skillDesc, CallbackOk responseCallback) {
        // skillDesc under its own name.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.userProfileSkillDescUrl())
                .addParam("skillDesc", skillDesc)
                .build(), responseCallback);
    }


    /**
     * 用户行为上传
     *
     * @param requestTag
     * @param actionType
     * @param responseCallback
     */
    public void userClickAction(Object requestTag, String actionType, CallbackOk responseCallback) {
        // actionType under its own name.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.userClickActionUrl())
                .addParam("actionType", actionType)
                .build(), responseCallback);
    }


    /**
     * 判断是否属于同城
     *
     * @param requestTag
     * @param lbs
     * @param responseCallback
     */
    public void isInMainArea(Object requestTag, String lbs, CallbackOk responseCallback) {
        // lbs is the only value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.bigcityIsInMainAreaUrl())
                .addParam("lbs", lbs)
                .build(), responseCallback);
    }


    /**
     * 删除文件
     *
     * @param requestTag
     * @param files
     * @param responseCallback
     */
    public void deleteFiles(Object requestTag, String files, CallbackOk responseCallback) {
        // files is sent as one value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.clipDeleteFilesUrl())
                .addParam("files", files)
                .build(), responseCallback);
    }

    /**
     * 校验昵称
     */
    public void availableName(Object o, String userName, CallbackOk fResponseCallback) {
        // userName is sent under the key name.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.availableNameUrl()).addParam("name", userName).build(), fResponseCallback);
    }


    /**
     * 基层简历信息
     */
    public void jobResume(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.jobResumeUrl()).build(), fResponseCallback);
    }

    /**
     * 分类信息
     */
    public void jobCategory(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.jobCategoryUrl()).build(), fResponseCallback);
    }

    /**
     * 基层推荐分类
     */
    public void recommendCategory(Object o, String itemId, CallbackOk fResponseCallback) {
        // itemId is the only value.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.jobRecommendCategoryUrl()).addParam("itemId", itemId).build(), fResponseCallback);
    }

    /**
     * 保存招聘信息
     */
    public void saveResume(Object o, String info, String infoNew, String flag, String status, String categoryIds, CallbackOk fResponseCallback) {
        // info goes under name, infoNew under experience and flag under phone.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.jobSaveResumeUrl()).addParam("name", info).addParam("experience", infoNew).addParam("phone", flag)
                .addParam("status", status).addParam("categoryIds", categoryIds).build(), fResponseCallback);
    }

    /**
     * 基层筛选改分类
     */
    public void jobItemCategory(Object o, String itemId, String categoryIds, String userType, CallbackOk fResponseCallback) {
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.jobItemCategoryUrl()).addParam("itemId", itemId).addParam("categoryIds", categoryIds)
                .addParam("userType", userType).build(), fResponseCallback);
    }

    /**
     * 分类信息流
     */
    public void categoryItems(Object o, String category, String clipId, String offset, String inform, String tag, String userType, CallbackOk fResponseCallback) {
        // category + "" turns a null into "null". The fixed values note "1", image "0" and sort
        // "new" are added on every call, and userType goes under type.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.clipCategoryItemsUrl()).addParam("category", category + "").addParam("clipId", clipId)
                .addParam("offset", offset).addParam("inform", inform).addParam("tags", tag).addParam("note", "1").addParam("image", "0").addParam("sort", "new").addParam("type", userType).build(), fResponseCallback);
    }

    /**
     * 关注对应tag下商家
     */
    public void follow(Object o, String tag, int remove, String shopId, CallbackOk fResponseCallback) {
        // tag + "" is the tagId, the int remove becomes text, and shopId goes under type.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.userTagFollowUrl()).addParam("tagId", tag + "").addParam("remove", remove + "").addParam("type", shopId).build(), fResponseCallback);
    }

    /**
     * 商家推荐
     */
    public void followingTag(Object o, String tag, String userType, CallbackOk fResponseCallback) {
        // userType goes under type.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.userTagFollowingTagUrl()).addParam("tagId", tag + "").addParam("type", userType).build(), fResponseCallback);
    }

    /**
     * 快递标签
     */
    public void appBoot(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.appBootUrl()).build(), fResponseCallback);
    }

    /**
     * 群消息
     */
    public void groupMsg(Object o, String userId, CallbackOk fResponseCallback) {
        // userId is sent under the key msgId.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.userGroupMsgUrl()).addParam("msgId", userId).build(), fResponseCallback);
    }

    /**
     * 首页标签
     */
    public void keywordTag(Object o, String itemId, int fetch, CallbackOk fResponseCallback) {
        // The int fetch is sent as type.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.keywordCategoryUrl()).addParam("itemId", itemId).addParam("type", String.valueOf(fetch)).build(), fResponseCallback);
    }

    /**
     * 首页流
     */
    public void areaArticles(Object o, String areaId, String offset, CallbackOk fResponseCallback) {
        // areaId and offset under their own names.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.areaArticlesUrl()).addParam("areaId", areaId).addParam("offset", offset).build(), fResponseCallback);
    }

    /**
     * 拉取@好友列表
     */
    public void atUsers(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.userAtUsersUrl()).build(), fResponseCallback);
    }

    /**
     * 搜索@好友列表
     */
    public void searchAtUsers(Object o, String key, String name, CallbackOk fResponseCallback) {
        // name is sent under the key offset.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.searchAtUsersUrl()).addParam("keyword", key).addParam("offset", name).build(), fResponseCallback);
    }

    /**
     * 云服务专家列表
     */
    public void experts(Object o, long offset, String skillFildId, CallbackOk fResponseCallback) {
        // skillFildId goes under skillFieldId, and the long offset is converted with
        // String.valueOf.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.expertExpertsUrl()).addParam("skillFieldId", skillFildId).addParam("offset", String.valueOf(offset)).build(), fResponseCallback);
    }

    /**
     * 云服务点赞
     */
    public void expertLike(Object o, String eid, CallbackOk responseCallback) {
        // eid is the only value.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.expertLikeUrl()).addParam("eid", eid).build(), responseCallback);
    }

    /**
     * 获取云服务推荐词
     */
    public void recommendKey(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.expertRecommendKeyUrl()).build(), fResponseCallback);
    }

    /**
     * 云服务搜索
     */
    public void searchExpert(Object o, String key, String sort, String offset, CallbackOk fResponseCallback) {
        // key, sort and offset under their own names.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.expertSearchUrl()).addParam("key", key).addParam("sort", sort).addParam("offset", offset).build(), fResponseCallback);
    }


    /**
     * 基层推荐Item
     */
    public void jobRecommendItem(Object o, String offset, CallbackOk fResponseCallback) {
        // offset is the only value.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.jobRecommendItemUrl()).addParam("offset", offset).build(), fResponseCallback);
    }

    /**
     * 获取快递信息
     */
    public void pcInfo(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.pcInfoUrl()).build(), fResponseCallback);
    }

    /**
     * 保存快递信息
     */
    public void pcSaveInfo(Object o, String postCode, String codeImgId, int type, String tag, String distance, String phone, String auto, String comment, CallbackOk fResponseCallback) {
        // The keys differ from the argument names: postCode becomes clipId, codeImgId status, tag
        // starting, distance destination and auto time; the int type becomes text.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.pcSaveInfoUrl()).addParam("clipId", postCode).addParam("status", codeImgId).addParam("type", type + "")
                .addParam("starting", tag).addParam("destination", distance).addParam("phone", phone).addParam("time", auto).addParam("comment", comment).build(), fResponseCallback);
    }

    /**
     * 推荐
     */
    public void pcRecommendItem(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.pcRecommendItemUrl()).build(), fResponseCallback);
    }

    /**
     * 统计激励签到
     *
     * @param clickType
     */
    public void tokenEnable(Object o, String clickType, CallbackOk fResponseCallback) {
        // clickType under its own name.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.tokenEnableUrl()).addParam("clickType", clickType).build(), fResponseCallback);
    }

    /**
     * 隐藏激励
     */
    public void tokenDisable(Object o, CallbackOk fResponseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.tokenDisableUrl()).build(), fResponseCallback);
    }

    /**
     * 判断是否可以贡献星球
     */
    public void canContrib(Object o, String poiId, CallbackOk fResponseCallback) {
        // poiId is sent under the key clipId.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.contribCanContribUrl()).addParam("clipId", poiId).build(), fResponseCallback);
    }

    /**
     * 专题详情
     */
    public void subjectDetail(Object o, String id, CallbackOk fResponseCallback) {
        // id is sent under the key subjectId.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.subjectDetailUrl()).addParam("subjectId", id).build(), fResponseCallback);
    }

    /**
     * 获取直播房间
     *
     * @param o
     * @param clipTag    分类标签
     * @param LiveName   直播间名称
     * @param MaxMembers 最大成员数
     * @param callback
     */
    public void getLiveRoomToken(Object o, String clipTag, String LiveName, String MaxMembers, CallbackOk callback) {
        // clipTag goes under clipId, LiveName under roomName and MaxMembers under maxUser.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.liveCreateRoomUrl())
                .addParam("clipId", clipTag)
                .addParam("roomName", LiveName)
                .addParam("maxUser", MaxMembers)
                .build(), callback);
    }

    /**
     * 二次获取直播房间
     *
     * @param o
     * @param Id
     * @param callback
     */
    public void getLiveRoomTokenById(Object o, String Id, CallbackOk callback) {
        // Id is sent under the key id.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.liveGetRoomTokenUrl())
                .addParam("id", Id)
                .build(), callback);
    }

    /**
     * 进入直播间
     *
     * @param o
     * @param roomId
     * @param callback
     */
    public void enterRoom(Object o, String roomId, CallbackOk callback) {
        // roomId is sent under the key id.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder(true).setUrl(ApiUrls.liveEnterRoomUrl())
                .addParam("id", roomId)
                .build(), callback);
    }

    /**
     * 邀请上麦
     *
     * @param o
     * @param roomId
     * @param mic_user_id
     * @param callback
     */
    public void liveInviteMic(Object o, String mic_user_id, String roomId, CallbackOk callback) {
        // Built with Builder() rather than Builder(true); mic_user_id goes under micUserId.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveInviteMicUrl())
                .addParam("micUserId", mic_user_id)
                .addParam("id", roomId)
                .build(), callback);
    }

    /**
     * 踢人
     *
     * @param o
     * @param roomId
     * @param mic_user_id
     * @param callback
     */
    public void liveKickUser(Object o, String mic_user_id, String roomId, CallbackOk callback) {
        // mic_user_id is sent under the key kickUserId.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveKickUserUrl())
                .addParam("kickUserId", mic_user_id)
                .addParam("id", roomId)
                .build(), callback);
    }

    /**
     * 关闭直播连接
     *
     * @param o
     * @param roomId
     * @param responseCallback
     */
    public void liveCloseRoom(Object o, String roomId, CallbackOk responseCallback) {
        // roomId under id.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveCloseRoomUrl())
                .addParam("id", roomId)
                .build(), responseCallback);
    }


    /**
     * 主播监控用户申请连麦状态
     *
     * @param o
     * @param roomId
     * @param status
     */
    public void liveUserOnMic(Object o, String roomId, String status, CallbackOk responseCallback) {
        // roomId under id, and status.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveUserOnMicUrl())
                .addParam("id", roomId)
                .addParam("status", status)
                .build(), responseCallback);
    }

    /**
     * 主播断开连麦用户
     *
     * @param o
     * @param roomId
     */
    public void liveUserDownMic(Object o, String roomId, CallbackOk responseCallback) {
        // roomId under id.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveUserDownMicUrl())
                .addParam("id", roomId)
                .build(), responseCallback);
    }

    /**
     * 获取直播用户列表（包括主播自己）
     *
     * @param o
     * @param roomId
     * @param offset
     * @param size
     */
    public void liveGetViewers(Object o, String roomId, String offset, String size, CallbackOk responseCallback) {
        // roomId under id, plus offset and size.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveViewersUrl())
                .addParam("id", roomId)
                .addParam("offset", offset)
                .addParam("size", size)
                .build(), responseCallback);
    }

    /**
     * 静音直播用户
     *
     * @param o
     * @param roomId
     * @param oid
     * @param status
     */
    public void liveMuteUser(Object o, String roomId, String oid, String status, CallbackOk responseCallback) {
        // oid is sent under the key userId.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.liveMuteUserUrl())
                .addParam("id", roomId)
                .addParam("userId", oid)
                .addParam("status", status)
                .build(), responseCallback);
    }

    /**
     * 红包开始发送通知
     *
     * @param o
     * @param responseCallback
     */
    public void notifySendRedPacket(Object o, CallbackOk responseCallback) {
        // The FMAgent value is computed when the request is built and sent under the key sec.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.notifySendRedPacketUrl())
                .addParam("sec", getFraudToken())
                .build(), responseCallback);
    }

    /**
     * 获取企业版白名单
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getWhiteMPUser(Object requestTag, CallbackOk<String> responseCallback) {
        // No parameters; the callback is typed String.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.whiteMpUserUrl()).build(), responseCallback);
    }

    /**
     * 上报广告状态
     *
     * @param requestTag
     * @param adId
     * @param clipId
     * @param action
     * @param entry
     * @param responseCallback
     */
    public void dataCpcState(Object requestTag, String adId, String clipId, String action, String entry, CallbackOk responseCallback) {
        // Four values under keys of the same names.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.cpcStateUrl())//接口地址
                .addParam("adId", adId)
                .addParam("clipId", clipId)
                .addParam("action", action)
                .addParam("entry", entry)
                .build(), responseCallback);
    }

    public void searchCompany(Object o, String key, CallbackOk fResponseCallback) {
        // key is sent under query.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.companySearchUrl()).addParam("query", key).build(), fResponseCallback);
    }

    public void zhipinResumeSave(Object requestTag, ResumeBvo bvo, CallbackOk fResponseCallback) {
        // bvo.getInfo() is read for five fields, so a ResumeBvo without info throws before
        // anything is sent. The ints become text and update is fixed at "1".
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.resumeSaveNewUrl())
                .addParam("name", bvo.getName()).addParam("birth", bvo.getBirth()).addParam("phone", bvo.getPhone()).addParam("status", bvo.getStatus() + "")
                .addParam("gender", bvo.getGender()).addParam("categoryIds", bvo.getCategoryIds()).addParam("flag", bvo.getFlag() + "").addParam("experience", bvo.getExperience())
                .addParam("type", bvo.getInfo().getType() + "").addParam("expectedSalary", bvo.getInfo().getExpectedSalary()).addParam("workYears", bvo.getInfo().getWorkYears())
                .addParam("education", bvo.getInfo().getEducation()).addParam("school", bvo.getInfo().getSchool()).addParam("code", bvo.getCode()).addParam("update", "1").build(), fResponseCallback);
    }

    public void zhipinOp(Object o, String userId, String jobId, String action, CallbackOk responseCallback) {
        // userId, jobId and action under their own names.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.companyOpUrl()).addParam("userId", userId).addParam("jobId", jobId)
                .addParam("action", action).build(), responseCallback);
    }

    public void zhipinTel(Object o, String id, CallbackOk responseCallback) {
        // id is the only value.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.companyTelUrl()).addParam("id", id).build(), responseCallback);
    }

    // 通用接口 直接传url => hosturl + url
    public void doPostApi(Object o, String url, CallbackOk responseCallback) {
        // The given path is appended to hostUrl, so "/a/b" becomes hostUrl() + "/a/b"; no
        // parameters are added.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.hostUrl() + url).build(), responseCallback);
    }

    public void doPostApi(Object o, String url, Map<String, String> map, CallbackOk responseCallback) {
        // Every entry of map becomes a parameter through addParams.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.hostUrl() + url).addParams(map).build(), responseCallback);
    }

    public void resumeSetFlag(Object o, int flag, CallbackOk responseCallback) {
        // The int flag becomes text.
        OkHttpUtil.getDefault(o).doAsync(HttpInfo.Builder().setUrl(ApiUrls.resumeSetFlagUrl()).addParam("flag", flag + "").build(), responseCallback);
    }

    /**
     * 请求互动扣费规则
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getAudioDefineList(Object requestTag, CallbackOk<AudioDefineBean> responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.audioDefineListUrl())
                .build(), responseCallback);
    }

    /**
     * 请求视频团观看时长限制
     *
     * @param requestTag
     * @param responseCallback
     */
    public void getVideoRuleLimit(Object requestTag, CallbackOk<VideoRuleLimitBean> responseCallback) {
        // No parameters.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder()
                .setUrl(ApiUrls.videoRuleLimitUrl())
                .build(), responseCallback);
    }

    public void hmsVersion(Object requestTag, String ver, CallbackOk responseCallback) {
        // ver is the only value.
        OkHttpUtil.getDefault(requestTag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.hmsVersionUrl()).addParam("ver", ver).build(), responseCallback);
    }

	// ---- requests of ZhiyueModel and of the cached providers

	public NormalResultCode privacyPolicyUpload(String version) throws HttpException, ApiException {
		// The version string goes to privacyPolicyUploadParams; an empty NormalResultCode replaces
		// a null body.
		List<NameValuePair> params = ApiParams.privacyPolicyUploadParams(version);
		String content = httpClient.requestDefault(ApiUrls.privacyPolicyRequest(), params);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public LikeResult starArtcle(Article article, boolean starred, boolean notifyOwner) throws HttpException, ApiException {
		// The article's id and item id are read from the Article object with the two booleans.
		List<NameValuePair> params = ApiParams.starArtcleParams(article.getId(), article.getItemId(), starred, notifyOwner);
		String content = httpClient.requestDefault(ApiUrls.articleStarRequest(), params);
		return content != null ? responseParser.parseLikeResult(content) : new LikeResult();
	}

	public LikeResult agreeArticle(Article article, boolean agreed, String areaId) throws HttpException, ApiException {
		// Id, item id, the boolean and areaId go to agreeArticleParams.
		List<NameValuePair> params = ApiParams.agreeArticleParams(article.getId(), article.getItemId(), agreed, areaId);
		String content = httpClient.requestDefault(ApiUrls.articleAgreeRequest(), params);
		return content != null ? responseParser.parseLikeResult(content) : new LikeResult();
	}

	public Integer likeArticle(Article article, boolean share) throws HttpException, ApiException {
		// Sends to the same articleLikeRequest endpoint as setArticleLike, with share added.
		List<NameValuePair> params = ApiParams.likeArticleParams(article.getId(), article.getItemId(), share);
		String content = httpClient.requestDefault(ApiUrls.articleLikeRequest(), params);
		// the result code of the action, 0 when done
		return (content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage()).getCode();
	}

	public Integer dislikeArticle(Article article) throws HttpException, ApiException {
		// resetArticleParams is shared with resetArticle; only the endpoint differs.
		List<NameValuePair> params = ApiParams.resetArticleParams(article.getId(), article.getItemId());
		String content = httpClient.requestDefault(ApiUrls.articleDislikeRequest(), params);
		// the result code of the action, 0 when done
		return (content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage()).getCode();
	}

	public Integer resetArticle(Article article) throws HttpException, ApiException {
		// Same parameters as dislikeArticle, for the reset endpoint.
		List<NameValuePair> params = ApiParams.resetArticleParams(article.getId(), article.getItemId());
		String content = httpClient.requestDefault(ApiUrls.articleResetRequest(), params);
		// the result code of the action, 0 when done
		return (content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage()).getCode();
	}

	/** Reports a share of a user's card (target: the platform code). */
	public ActionMessage shareUser(String text, String userId, String imageId, String target) throws HttpException, ApiException {
		// Four values in argument order.
		List<NameValuePair> params = ApiParams.shareUserParams(text, userId, imageId, target);
		String content = httpClient.requestDefault(ApiUrls.shareUserRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shareArticle(String target) throws HttpException, ApiException {
		// target is the only value, sent to the app-share endpoint.
		List<NameValuePair> params = ApiParams.shareArticleRequestParams(target);
		String content = httpClient.requestDefault(ApiUrls.appShareRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage uploadImage(String path, boolean encrypt) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.uploadImageParams(path, encrypt);
		// Sent with requestPost; the boolean goes to uploadImageParams.
		String content = httpClient.requestPost(ApiUrls.imageUploadRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public String uploadText(String text, String type) throws HttpException {
		// The raw body is returned.
		List<NameValuePair> params = ApiParams.uploadTextParams(text, type);
		return httpClient.requestDefault(ApiUrls.textUploadRequest(), params);
	}

	public ProductRecommendMeta commitProductRecommend(String productId, String text) throws HttpException, ApiException {
		// An empty ProductRecommendMeta replaces a null body.
		List<NameValuePair> params = ApiParams.commitProductRecommendParams(productId, text);
		String content = httpClient.requestDefault(ApiUrls.productRecommendCommitRequest(), params);
		return content != null ? responseParser.parseProductRecommendMeta(content) : new ProductRecommendMeta();
	}

	public void onNotifyCommit(String type, String action, String source) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.onNotifyCommitParams(type, action, source);
		// The reply is discarded.
		httpClient.requestDefault(ApiUrls.notifyCommitRequest(), params);
	}

	public String getTicketMine() throws HttpException {
		// No parameters; the raw body of my tickets.
		return httpClient.requestDefault(ApiUrls.ticketMyTicketsRequest(), null);
	}

	public NormalResultCode ticketConfirm(String sellId, String code) throws HttpException, ApiException {
		// Both ids go to ticketConfirmParams.
		List<NameValuePair> params = ApiParams.ticketConfirmParams(sellId, code);
		String content = httpClient.requestDefault(ApiUrls.ticketConfirmRequest(), params);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public NormalResultCode ticketRefund(String sellId, String ticketId) throws HttpException, ApiException {
		// sellId and ticketId go to ticketRefundParams.
		List<NameValuePair> params = ApiParams.ticketRefundParams(sellId, ticketId);
		String content = httpClient.requestDefault(ApiUrls.ticketRefundRequest(), params);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public OrderItemMeta submitUpdateSimpleItem(String name, String categoryName, String subtitle, String unit, String price, String stock, String fields, String title, String description, String itemId, String image, String extra1, String extra2, String extra3, String extra4, String visible, String images, String extra5, String extra6, String extra7) throws HttpException, ApiException {
		// Twenty values in argument order; an empty OrderItemMeta replaces a null body.
		List<NameValuePair> params = ApiParams.submitUpdateSimpleItemParams(name, categoryName, subtitle, unit, price, stock, fields, title, description, itemId, image, extra1, extra2, extra3, extra4, visible, images, extra5, extra6, extra7);
		String content = httpClient.requestDefault(ApiUrls.orderUpdateSimpleRequest(), params);
		return content != null ? responseParser.parseOrderItemMeta(content) : new OrderItemMeta();
	}

	public GrabArticleMetas getMyGrabs(String type, String offset, String size) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.typePageParams(type, offset, size);
		String content = httpClient.requestDefault(ApiUrls.grabMyRequest(), params);
		// Read with the JsonParser's readObject rather than a MetaParser method; an empty
		// GrabArticleMetas replaces a null body.
		return content != null ? requestContext.readObject(content, GrabArticleMetas.class) : new GrabArticleMetas();
	}

	public GrabArticleMetas getGrabClip(String type, String offset) throws HttpException, ApiException {
		List<NameValuePair> params = ApiParams.getGrabClipParams(type, offset);
		String content = httpClient.requestDefault(ApiUrls.grabListRequest(), params);
		// Same direct readObject as getMyGrabs, on the grab list endpoint.
		return content != null ? requestContext.readObject(content, GrabArticleMetas.class) : new GrabArticleMetas();
	}

	public String fetchContribs(String offset, String clipId, String areaId, String type, String size) throws HttpException {
		List<NameValuePair> params = ApiParams.fetchContribsParams(offset, clipId, areaId, type, size);
		// Five values; raw body.
		return httpClient.requestDefault(ApiUrls.contribListRequest(), params);
	}

	public String fetchChangedContribs(String offset, String clipId, String areaId, String size) throws HttpException {
		List<NameValuePair> params = ApiParams.fetchChangedContribsParams(offset, clipId, areaId, size);
		// Four values; raw body.
		return httpClient.requestDefault(ApiUrls.contribChangedRequest(), params);
	}

	public String fetchMyPostContribs(String offset, String clipId, String areaId, String size) throws HttpException {
		List<NameValuePair> params = ApiParams.fetchChangedContribsParams(offset, clipId, areaId, size);
		// Same builder as fetchChangedContribs, sent to the by-me endpoint.
		return httpClient.requestDefault(ApiUrls.contribByMeRequest(), params);
	}

	public String fetchMyLikedContribs(String offset, String clipId, String areaId, String size) throws HttpException {
		List<NameValuePair> params = ApiParams.fetchChangedContribsParams(offset, clipId, areaId, size);
		// Same builder again, for the liked endpoint.
		return httpClient.requestDefault(ApiUrls.contribLikedRequest(), params);
	}

	public String fetchSvText() throws HttpException {
		// No parameters; raw body.
		return httpClient.requestDefault(ApiUrls.appNaviRequest(), null);
	}

	public String fetchTcText(String offset) throws HttpException {
		List<NameValuePair> params = ApiParams.fetchTcTextParams(offset);
		// offset only; raw body of the my-liked endpoint that getMyLiked also uses.
		return httpClient.requestDefault(ApiUrls.myLikedRequest(), params);
	}

	public String fetchTzText(String clipId, String offset, String categoryId, String channelId) throws HttpException {
		List<NameValuePair> params = ApiParams.fetchTzTextParams(clipId, offset, categoryId, channelId);
		// Four values; raw body.
		return httpClient.requestDefault(ApiUrls.clipImagesRequest(), params);
	}

	public void bizDing(Object tag, String itemId, String type, boolean ding, boolean flag, CallbackOk callback) {
		// Each boolean becomes "1" or "0".
		OkHttpUtil.getDefault(tag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.dingUrl()).addParam("itemId", itemId).addParam("type", type).addParam("ding", ding ? "1" : "0").addParam("flag", flag ? "1" : "0").build(), callback);
	}

	public void bizTryDing(Object tag, String itemId, String type, boolean ding, CallbackOk callback) {
		// ding becomes "1" or "0"; no flag key.
		OkHttpUtil.getDefault(tag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.tryDingUrl()).addParam("itemId", itemId).addParam("type", type).addParam("ding", ding ? "1" : "0").build(), callback);
	}

	public void helpUserCreate(Object tag, String skill, String desc, String tags, String areaId, CallbackOk callback, String phone) {
		// phone is the method's last argument but is added last among the keys too.
		OkHttpUtil.getDefault(tag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.helpUserCreateUrl()).addParam("skill", skill).addParam("desc", desc).addParam("tags", tags).addParam("areaId", areaId).addParam("phone", phone).build(), callback);
	}

	public void helpUserUpdate(Object tag, String skill, String desc, String tags, String areaId, CallbackOk callback, String phone) {
		// Same keys as helpUserCreate, on the update url.
		OkHttpUtil.getDefault(tag).doAsync(HttpInfo.Builder().setUrl(ApiUrls.helpUserUpdateUrl()).addParam("skill", skill).addParam("desc", desc).addParam("tags", tags).addParam("areaId", areaId).addParam("phone", phone).build(), callback);
	}

	public void getTabloidDetail(String id, CallbackOk callback) {
		// The callback is also passed as the tag to OkHttpUtil.getDefault.
		OkHttpUtil.getDefault(callback).doAsync(HttpInfo.Builder().setUrl(ApiUrls.tabloidDetailUrl()).addParam("id", id).build(), callback);
	}

	/** A page of tabloids and of their articles is this many items. */
	static final String TABLOID_PAGE_SIZE = "20";

	/** The tabloid (TabloidBean), loaded in the background. */
	public void getTabloidDetail(final String id, AsyncQueryTask.LoadCallback callback) {
		// Runs getTabloid inside an AsyncQueryTask and stores its result; the task is started
		// immediately after its callback is set.
		new AsyncQueryTask<TabloidBean>() {
			@Override
			protected void query(QueryResult result) throws Exception {
				// A null from getTabloid is stored as the result as it is.
				result.result = getTabloid(id);
			}
		}.setCallback(callback).execute();
	}

	/** A page of earlier tabloids (TabloidHistoryBvo) from the offset next. */
	public void getTabloidHistoryList(final String next, AsyncQueryTask.LoadCallback callback) {
		new AsyncQueryTask<TabloidHistoryBvo>() {
			@Override
			protected void query(QueryResult result) throws Exception {
				result.result = getTabloidHistory(next, TABLOID_PAGE_SIZE);
			}
		}.setCallback(callback).execute();
	}

	/** A page of the talk under one comment (ArticleComments) from the offset next. */
	public void getTabloidArticleCommentList(final String commentId, final String next, AsyncQueryTask.LoadCallback callback) {
		new AsyncQueryTask<ArticleComments>() {
			@Override
			protected void query(QueryResult result) throws Exception {
				// Asks for a page of TABLOID_PAGE_SIZE, which is "20".
				CommentBvos bvos = getComments(commentId, next, TABLOID_PAGE_SIZE);
				// With no comments, the task returns without setting result.result.
				if (bvos == null) {
					return;
				}
				ArticleComments comments = new ArticleComments();
				// Item and hot lists are converted with ArticleBuilder.transform only when
				// present; a null list stays null.
				comments.setItems(bvos.getItems() == null ? null : ArticleBuilder.transform(bvos.getItems()));
				comments.setHot(bvos.getHot() == null ? null : ArticleBuilder.transform(bvos.getHot()));
				comments.setNext(bvos.getNext());
				comments.setTotal(bvos.getTotal());
				result.result = comments;
			}
		}.setCallback(callback).execute();
	}

	public void getTabloidArticleComments(String articleId, String offset, String size, CallbackOk callback) {
		// The callback doubles as the tag; three keys in argument order.
		OkHttpUtil.getDefault(callback).doAsync(HttpInfo.Builder().setUrl(ApiUrls.tabloidCommentsUrl()).addParam("articleId", articleId).addParam("offset", offset).addParam("size", size).build(), callback);
	}

	public void toTabloidArticleVote(String optionId, CallbackOk callback) {
		// optionId is the only value; the callback is also the tag.
		OkHttpUtil.getDefault(callback).doAsync(HttpInfo.Builder().setUrl(ApiUrls.tabloidVoteUrl()).addParam("optionId", optionId).build(), callback);
	}

	public User getUserInfo(String userId) throws HttpException, ApiException {
		String content = fetchUserDetail(userId);
		// Reads the raw body of fetchUserDetail straight into a User with the JsonParser; null for
		// a null body.
		return content != null ? requestContext.readObject(content, User.class) : null;
	}

	public NormalResultCode createTicket(VoTicket ticket) throws HttpException, ApiException {
		// Goes through saveTicket, so the same field order applies; an empty NormalResultCode
		// replaces a null body.
		String content = saveTicket(ticket);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public NormalResultCode ticketEditInfo(VoTicket ticket) throws HttpException, ApiException {
		// Reuses updateTicketShop and parses its body.
		String content = updateTicketShop(ticket);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public VoTicket getTicket(long ticketId, String sellId) throws HttpException, ApiException {
		// Goes through queryAsUser, passing sellId in the userId slot.
		String content = queryAsUser(ticketId, sellId);
		return content != null ? responseParser.parseVoTicket(content) : new VoTicket();
	}

	public MyTicketList corporateTicketsList(long offset, int size, String corporateId) throws HttpException, ApiException {
		// Passes its three arguments positionally to getTicketOrder.
		String content = getTicketOrder(offset, size, corporateId);
		return content != null ? responseParser.parseMyTicketList(content) : new MyTicketList();
	}

	public NormalResultCode openTicket(long ticketId, int open) throws HttpException, ApiException {
		// The int open is passed to queryAsRank in its second position.
		String content = queryAsRank(ticketId, open);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public TicketBuyResult ticketBuy(long ticketId) throws HttpException, ApiException {
		// An empty TicketBuyResult replaces a null body.
		String content = getTicketCount(ticketId);
		return content != null ? responseParser.parseTicketBuyResult(content) : new TicketBuyResult();
	}

	public NormalResultCode ticketQuerySell(String code) throws HttpException, ApiException {
		// code is passed through getTicketTags.
		String content = getTicketTags(code);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	/**
	 * A shop checks the code of a bought ticket, scanned as userticket://; the code alone names
	 * the sale, so the ticket id goes as 0.
	 */
	public NormalResultCode ticketScan(String sellId) throws HttpException, ApiException {
		String content = getTicketPrice(sellId, 0);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public NormalResultCode ticketsEditBusinessVerify(String name, String phone) throws HttpException, ApiException {
		// Reuses queryTicketList and parses the result code.
		String content = queryTicketList(name, phone);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public NormalResultCode ticketsRemoveClerk(long clerkId) throws HttpException, ApiException {
		// The clerk id goes through getTicketInfo.
		String content = getTicketInfo(clerkId);
		return content != null ? responseParser.parseNormalResultCode(content) : new NormalResultCode();
	}

	public TicketRecommend ticketRecommend(int offset, String ticketId, int size) throws HttpException, ApiException {
		// The three arguments go to queryAsCount in order.
		String content = queryAsCount(offset, ticketId, size);
		return content != null ? responseParser.parseTicketRecommend(content) : new TicketRecommend();
	}

	public TicketReport ticketReportList(long ticketId, int type, String date, int page) throws HttpException, ApiException {
		// The arguments are reordered for queryWithdrawals: ticketId, date, type, page.
		String content = queryWithdrawals(ticketId, date, type, page);
		return content != null ? responseParser.parseTicketReport(content) : new TicketReport();
	}

	public Integer ticketSpikeStatus(String ticketId, String sellId) throws HttpException, ApiException {
		// Returns the result code as an Integer, taken from a default ActionMessage when the body
		// is null.
		String content = queryAsList(ticketId, sellId);
		// the result code of the action, 0 when done
		return (content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage()).getCode();
	}

	public ClerkResult ticketClerks() throws HttpException, ApiException, JSONException {
		// An empty ClerkResult replaces a null body.
		String content = queryTicketSettings();
		return content != null ? responseParser.parseClerkResult(content) : new ClerkResult();
	}

	public ClerkBean ticketsAddClerk(String phone) throws HttpException, ApiException {
		// The phone goes through queryTicketDetail; an empty ClerkBean replaces a null body.
		String content = queryTicketDetail(phone);
		return content != null ? responseParser.parseClerkBean(content) : new ClerkBean();
	}

	public ActionMessage shopSetDeliveryMode(String shopId, int mode, String value) throws HttpException, ApiException {
		// mode is an int passed to shopSetDeliveryModeParams.
		List<NameValuePair> params = ApiParams.shopSetDeliveryModeParams(shopId, mode, value);
		String content = httpClient.requestDefault(ApiUrls.shopDeliveryModeRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage orderSetDeliveryTime(String orderId, String time, int type) throws HttpException, ApiException {
		// type is an int.
		List<NameValuePair> params = ApiParams.orderSetDeliveryTimeParams(orderId, time, type);
		String content = httpClient.requestDefault(ApiUrls.orderDeliveryTimeRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public String shopIncomeList(String shopId, boolean refresh) throws HttpException {
		// The boolean refresh goes to shopSettleListParams, shared with shopSettleList.
		List<NameValuePair> params = ApiParams.shopSettleListParams(shopId, refresh);
		return httpClient.requestDefault(ApiUrls.shopIncomeListRequest(), params);
	}

	public String shopIncome(String shopId) throws HttpException {
		// Only the shop id; raw body.
		List<NameValuePair> params = ApiParams.shopIncomeParams(shopId);
		return httpClient.requestDefault(ApiUrls.shopIncomeRequest(), params);
	}

	public ActionMessage orderDeliver(String orderId) throws HttpException, ApiException {
		// Only the order id.
		List<NameValuePair> params = ApiParams.orderIdParams(orderId);
		String content = httpClient.requestDefault(ApiUrls.orderDeliverRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage orderFormSubmit(Map<String, String> fields) throws HttpException, ApiException {
		// Every map entry is turned into parameters by orderFormSubmitParams.
		List<NameValuePair> params = ApiParams.orderFormSubmitParams(fields);
		String content = httpClient.requestDefault(ApiUrls.orderFormSubmitRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public OrderOrderMetas orderSearch(String shopId, String keyword) throws HttpException, ApiException {
		// An empty OrderOrderMetas replaces a null body.
		List<NameValuePair> params = ApiParams.orderSearchParams(shopId, keyword);
		String content = httpClient.requestDefault(ApiUrls.orderSearchRequest(), params);
		return content != null ? responseParser.parseOrderOrderMetas(content) : new OrderOrderMetas();
	}

	public ActionMessage orderSetState(String orderId, String state, boolean enabled) throws HttpException, ApiException {
		// The boolean enabled goes to orderSetStateParams.
		List<NameValuePair> params = ApiParams.orderSetStateParams(orderId, state, enabled);
		String content = httpClient.requestDefault(ApiUrls.orderStateRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage orderUpdate(String orderId, String value) throws HttpException, ApiException {
		// Two values for the update endpoint.
		List<NameValuePair> params = ApiParams.orderUpdateParams(orderId, value);
		String content = httpClient.requestDefault(ApiUrls.orderUpdateRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage productDelete(String productId) throws HttpException, ApiException {
		// productKeyParams carries the product id.
		List<NameValuePair> params = ApiParams.productKeyParams(productId);
		String content = httpClient.requestDefault(ApiUrls.productDeleteRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage productSave(Map<String, String> fields, boolean isNew) throws HttpException, ApiException {
		// isNew goes to productSaveParams with the field map; shopSave reuses the same builder.
		List<NameValuePair> params = ApiParams.productSaveParams(fields, isNew);
		String content = httpClient.requestDefault(ApiUrls.productSaveRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage productSetStatus(String productId, int status) throws HttpException, ApiException {
		// status is an int.
		List<NameValuePair> params = ApiParams.productSetStatusParams(productId, status);
		String content = httpClient.requestDefault(ApiUrls.productStatusRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage productsUpdate(List<String> removedIds, List<String> productIds) throws HttpException, ApiException {
		// Both id lists go to productsUpdateParams.
		List<NameValuePair> params = ApiParams.productsUpdateParams(removedIds, productIds);
		String content = httpClient.requestDefault(ApiUrls.productBatchUpdateRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage reviewReply(String reviewId, String content) throws HttpException, ApiException {
		// The reply text is held in response because the name content is taken by the argument.
		List<NameValuePair> params = ApiParams.reviewReplyParams(reviewId, content);
		String response = httpClient.requestDefault(ApiUrls.productReplyReviewRequest(), params);
		return response != null ? new ActionMessage(responseParser.parseVoActionResult(response)) : new ActionMessage();
	}

	public String shopSettleDetail(String id) throws HttpException {
		// editTextParams carries the settle id; raw body.
		List<NameValuePair> params = ApiParams.editTextParams(id);
		return httpClient.requestDefault(ApiUrls.shopSettleDetailRequest(), params);
	}

	public String shopSettleList(String shopId, boolean refresh) throws HttpException {
		// Same parameters as shopIncomeList, for the settle list endpoint.
		List<NameValuePair> params = ApiParams.shopSettleListParams(shopId, refresh);
		return httpClient.requestDefault(ApiUrls.shopSettleListRequest(), params);
	}

	public ActionMessage shopSave(Map<String, String> fields, boolean isNew) throws HttpException, ApiException {
		// Builds with productSaveParams, the same builder productSave uses, but sends to the
		// shop-save endpoint.
		List<NameValuePair> params = ApiParams.productSaveParams(fields, isNew);
		String content = httpClient.requestDefault(ApiUrls.shopSaveRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shopSetting(String shopId, String value) throws HttpException, ApiException {
		// shopId and value go to shopSettingParams.
		List<NameValuePair> params = ApiParams.shopSettingParams(shopId, value);
		String content = httpClient.requestDefault(ApiUrls.shopSettingRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shopSetState(String shopId, int state) throws HttpException, ApiException {
		// state is an int.
		List<NameValuePair> params = ApiParams.shopSetStateParams(shopId, state);
		String content = httpClient.requestDefault(ApiUrls.shopStateRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shopTagAdd(String shopId, String tag) throws HttpException, ApiException {
		// The shop id and the new tag text.
		List<NameValuePair> params = ApiParams.shopTagAddParams(shopId, tag);
		String content = httpClient.requestDefault(ApiUrls.shopTagAddRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shopTagRemove(String shopId, String tagId) throws HttpException, ApiException {
		// The shop id and the tag id to remove.
		List<NameValuePair> params = ApiParams.shopTagRemoveParams(shopId, tagId);
		String content = httpClient.requestDefault(ApiUrls.shopTagRemoveRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shopTagRename(String shopId, String tagId, String name) throws HttpException, ApiException {
		// Shop id, tag id and the new name.
		List<NameValuePair> params = ApiParams.shopTagRenameParams(shopId, tagId, name);
		String content = httpClient.requestDefault(ApiUrls.shopTagRenameRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage shopTagSort(String shopId, String tagIds) throws HttpException, ApiException {
		// tagIds is one string holding the new order.
		List<NameValuePair> params = ApiParams.shopTagSortParams(shopId, tagIds);
		String content = httpClient.requestDefault(ApiUrls.shopTagSortRequest(), params);
		return content != null ? new ActionMessage(responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public String orderTypedList(String listType, String id) throws HttpException {
		// listType and id go to orderTypedListParams; raw body.
		List<NameValuePair> params = ApiParams.orderTypedListParams(listType, id);
		return httpClient.requestDefault(ApiUrls.orderTypedListRequest(), params);
	}
}
