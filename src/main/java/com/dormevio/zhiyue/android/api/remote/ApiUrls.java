/*
 * Assembles the address of each server endpoint the app calls, as a string. domain() joins
 * httpsScheme and the mutable host field, apiUrl() adds "api/", and most methods append a fixed
 * path either to that or to a sibling base such as callUrl(), logUrl(), qlApiUrl() or
 * zhipinApiUrl(). The static fields are read on every call, so reassigning a host moves every
 * later result built on it. Each *Request method wraps one such string in the nested UrlRequest,
 * which keeps it unchanged. A few helpers add query strings, size image links, cut the path out of
 * an address, or test whether a page belongs to the app's domain.
 */
package com.dormevio.zhiyue.android.api.remote;

import com.dormevio.zhiyue.android.utils.StringUtils;

import java.net.URI;
import java.util.Locale;

/**
 * Has only static members, and the shown code never creates an instance. hostsUrl is concatenated
 * once, when the class initializes, from httpsScheme and a literal host, so later assignments to
 * httpsScheme or host never reach it. Every method, by contrast, re-reads the fields it uses each
 * time it is called.
 */
public class ApiUrls {

    public static String httpsScheme = "https://";
    public static String httpScheme = "http://";

    public static String defaultScheme = "https://";

    // 默认的api域名
    public static String appHost = "app.city-portal.example";
    public static String romeoTestHost  = "romeo.test.vendor-app.example";
    public static String appApiHost = "app.city-portal.example";
    /**
     * Read by logUrl() on each call, so the trace/push, trace/op, trace/pay and trace/action
     * requests follow any reassignment of this field.
     */
    public static String logHost = "log.city-portal.example";
    /**
     * Host behind domain(), hostUrl(), apiUrl() and every base derived from them, so reassigning
     * it at runtime moves all those addresses together. appBaseUrl() and zhiyueSiteUrl() keep
     * their literal hosts. isAppUrl compares a lower-cased page host against this value exactly as
     * stored, so it must be kept in lower case to match.
     */
    public static String host = "app.city-portal.example";

    /**
     * 域名检查地址
     */
    public static String hostsUrl = ApiUrls.httpsScheme + "app.city-portal.example/hosts";

    /**
     * 七牛资源地址绑定域名
     */
    public static String qnHost = "qn.city-portal.example";
    /**
     * Read only by userTaskGroupUrl(), which builds on it directly instead of going through
     * domain() or apiUrl().
     */
    public static String tzHost = "tz.city-portal.example";
    /**
     * 商城域名
     */
    public static String mallHost = "mall.city-portal.example";
    /**
     * 商城积分域名
     */
    public static String mallJifenHost = "mall-jifen.city-portal.example";
    /**
     * Host of callUrl(). The providers, products, account, reviews, addresses, home and theme
     * requests near the end of the class are built on it, so they go to a different server from
     * the apiUrl() endpoints.
     */
    public static String callHost = "call.city-portal.example";
    /**
     * Feeds qlUrl() and qlApiUrl(). Of the grab endpoints, only grabGrabUrl and grabShowUrl use
     * it; the other grab paths go through apiUrl() on the main host.
     */
    public static String qlHost = "ql.city-portal.example";

    /**
     * A complete literal address on its own host. It does not follow host or httpsScheme; only
     * assigning this field itself changes it.
     */
    public static String deleteApplyUrl = "https://ex.city-portal.example/delete/apply";

    /**
     * 商家入驻协议
     */
    public static String shopAgreementUrl = "https://tz.city-portal.example/app/shopagreement";

    // 直播间
    public static final String liveCreateRoomUrl() {
        return apiUrl() + "onlive/room/createRoom";
    }

    public static final String liveGetRoomTokenUrl() {
        return apiUrl() + "onlive/room/getRoomToken";
    }

    public static final String liveEnterRoomUrl() {
        return apiUrl() + "onlive/room/enterRoom";
    }

    public static final String liveInviteMicUrl() {
        return apiUrl() + "onlive/room/inviteMic";
    }

    public static final String liveKickUserUrl() {
        return apiUrl() + "onlive/room/kickUser";
    }

    public static final String liveCloseRoomUrl() {
        return apiUrl() + "onlive/room/closeRoom";
    }

    public static final String liveUserOnMicUrl() {
        return apiUrl() + "onlive/room/userOnMic";
    }

    public static final String liveUserDownMicUrl() {
        return apiUrl() + "onlive/room/userDownMic";
    }

    public static final String liveViewersUrl() {
        return apiUrl() + "onlive/room/viewers";
    }

    public static final String liveMuteUserUrl() {
        return apiUrl() + "onlive/room/muteUser";
    }

    // 查找路径时跳过的地址开头长度
    private static int schemePrefixLength = 7;

    /**
     * Uses a literal host rather than a field, so reassigning host leaves this address, and the
     * authZeroUrl and authOneUrl built on it, unchanged. The trailing slash lets callers append a
     * path directly.
     */
    public static final String zhiyueSiteUrl() {
        return httpsScheme + "site.vendor-platform.example/";
    }


    /**
     * Follows qnHost, unlike qnImageUrl() below, which repeats the host as a literal. Reassigning
     * qnHost therefore changes the links imageUrl and originalImageUrl build for ids without "@",
     * but not those for ids containing "@".
     */
    public static final String qnUrl() {
        return httpsScheme + qnHost + "/";
    }


    public static final String qnImageUrl() {
        return httpsScheme + "qn.city-portal.example/img/";
    }

    public static final String domain() {
        return httpsScheme + host + "/";
    }

    public static final String hostUrl() {
        return httpsScheme + host;
    }

    /**
     * True when url is on the host of domain() or on a host under the app's own domain (that of
     * appHost, which mallHost, tzHost and the others share): only such pages are sent the app's
     * request headers. A url that does not parse is not the app's.
     */
    public static boolean isAppUrl(String url) {
        // Every parse failure ends in the catch and yields false. That includes a null url, since
        // the URI constructor throws NullPointerException on null, and a malformed one.
        try {
            // Addresses with no scheme or authority, such as "app.city-portal.example/x", still
            // parse but have a null host, so they are rejected by the check below.
            String pageHost = new URI(url).getHost();
            if (pageHost == null) {
                return false;
            }
            // A fixed locale keeps lower-casing the same whatever the device language. The
            // right-hand values are not lower-cased, so host and appHost must already be lower
            // case for a match.
            pageHost = pageHost.toLowerCase(Locale.US);
            // Matches either the exact host of domain() or any host ending with appHost from its
            // first dot on. With appHost "app.city-portal.example" the suffix is
            // ".city-portal.example", so "mall.city-portal.example" matches, while
            // "othercity-portal.example" and the bare "city-portal.example" do not, because of the
            // leading dot. If appHost had no dot, indexOf would return -1, substring would throw,
            // and the catch would return false for any host not equal to domain()'s.
            return pageHost.equals(new URI(domain()).getHost()) || pageHost.endsWith(appHost.substring(appHost.indexOf('.')));
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * APP日志上报 的域名
     */
    public static final String logUrl() {
        return httpsScheme + logHost + "/";
    }


    public static final String qiniuUploadUrl() {
        // A fixed external upload host that appears in no field of this class, so no host
        // reassignment affects it.
        return httpsScheme + "upload.qiniup.com/";
    }

    /**
     * 商城地址
     */
    public static final String mallUrl() {
        // Ends in "/", unlike mallJifenUrl(). mallRecommendUrl relies on that slash to append
        // "api/rest/..." directly.
        return httpsScheme + mallHost + "/";
    }

    /**
     * 商城积分模块地址
     */
    public static final String mallJifenUrl() {
        // Has no trailing slash, so any path passed to mallJifenPageUrl must begin with "/".
        return httpsScheme + mallJifenHost;
    }

    public static final String callUrl() {
        return httpsScheme + callHost + "/";
    }


    public static final String qlUrl() {
        return httpsScheme + qlHost + "/";
    }

    public static final String authZeroUrl() {
        return zhiyueSiteUrl() + "auth/0";
    }

    public static final String authOneUrl() {
        return zhiyueSiteUrl() + "auth/1";
    }

    public static final String apiUrl() {
        return domain() + "api/";
    }

    public static final String qlApiUrl() {
        return qlUrl() + "api/";
    }

    public static final String extUrl() {
        // Base used by extPageUrl, which appends a caller-supplied path after "ext/".
        return domain() + "ext/";
    }

    public static final String authConnectUrl() {
        // Ends in "/" so that authConnectPlatformUrl can append the platform name directly, with
        // the query following it.
        return domain() + "auth/connect/";
    }

    public static final String audioUrl() {
        // Has no trailing slash because audioMp3Url appends a query string to it rather than a
        // path.
        return apiUrl() + "audio";
    }

    public static final String pushUrl() {
        return apiUrl() + "push";
    }

    public static final String articleBodyUrl() {
        // Shared base of articleBodyByIdUrl and articleBodyByItemIdUrl, which append query strings
        // to it. articleBodyListUrl is a separate path, "article/bodyList", not a query on this
        // one.
        return apiUrl() + "article/body";
    }

    public static final String articleBodyListUrl() {
        return apiUrl() + "article/bodyList";
    }

    public static final UrlRequest articleBodyListRequest() {
        // Each *Request method returns a new UrlRequest on every call, holding the string its
        // builder produced at that moment. A request created before host is reassigned keeps the
        // old address.
        return new UrlRequest(articleBodyListUrl());
    }


    public static final String zhipinApiUrl() {
        return domain() + "api/zhipin/";
    }

    public static final String localApiUrl() {
        return domain() + "api/local/";
    }

    public static final String romeoApiUrl() {
        // attentionUserRequest and romeoAttentionUserUrl both append "userInfo/attentionUser" to
        // this base, so they address the same endpoint: ".../api/romeo/userInfo/attentionUser".
        return domain() + "api/romeo/";
    }

    /**
     * 举报
     */
    public static final String informUrl() {
        return apiUrl() + "user/inform";
    }

    /**
     * 举报理由
     */
    public static final String informReasonsUrl() {
        return apiUrl() + "user/informReasons";
    }

    /**
     * 获取个人钱包
     */
    public static final String myWalletUrl() {
        return apiUrl() + "user/myWallet";
    }


    /**
     * 用户能够提供的服务列表
     */
    public static final String userServiceListUrl() {
        // Written as apiUrl() + "local/...", which gives the same string as localApiUrl() +
        // "localService/userServiceList".
        return apiUrl() + "local/localService/userServiceList";
    }


    /**
     * 商户案例
     */
    public static final String caseDetailListUrl() {
        // The profile paths sit one level deeper than most, so this resolves to
        // ".../api/profile/showCase/caseDetailList", and showCaseBatchSaveUrl sits beside it under
        // "showCase/".
        return apiUrl() + "profile/showCase/caseDetailList";
    }

    /**
     * 批量保存展示案例
     */
    public static final String showCaseBatchSaveUrl() {
        return apiUrl() + "profile/showCase/batchSave";
    }


    /**
     * viewImg => domain/viewImg
     */
    public static final String viewImgUrl() {
        return domain() + "viewImg/";
    }

    // 分享
    public static final String appShareUrl() {
        // appShareUrl ("share/app") and shareAppUrl ("share/shareApp") are distinct paths despite
        // their similar names. appShareRequest and shareAppRequest wrap them respectively.
        return apiUrl() + "share/app";
    }

    public static final String shareAppUrl() {
        return apiUrl() + "share/shareApp";
    }

    public static final String hotArticleUrl() {
        // The article endpoints share the "article/" segment under apiUrl(), so this resolves to
        // ".../api/article/hotArticle"; hotArticleRequest wraps it further down.
        return apiUrl() + "article/hotArticle";
    }

    public static final String articleLikeUrl() {
        return apiUrl() + "article/like";
    }

    public static final UrlRequest recommendArticleRequest() {
        // Builds its address inline instead of through a named *Url method, so no string-only
        // counterpart exists for "article/recommendArticle".
        return new UrlRequest(apiUrl() + "article/recommendArticle");
    }

    public static final String articleStarUrl() {
        return apiUrl() + "article/star";
    }

    public static final String articleAgreeUrl() {
        return apiUrl() + "article/agree";
    }

    public static final String articleAgreedUsersUrl() {
        return apiUrl() + "article/agreedUsers";
    }

    public static final String articleResetUrl() {
        return apiUrl() + "article/reset";
    }

    public static final String articleCmtUrl() {
        // articleCmtUrl ("article/cmt") and articleCommentUrl ("article/comment") are separate
        // paths, and commentListUrl further down uses a third, "article/comments".
        return apiUrl() + "article/cmt";
    }


    /**
     * 抢单请求
     */
    public static final String grabGrabUrl() {
        return qlApiUrl() + "grab/grab";
    }


    /**
     * 查看抢单池数据
     */
    public static final String grabShowUrl() {
        return qlApiUrl() + "grab/show";
    }

    public static final String articleCommentUrl() {
        return apiUrl() + "article/comment";
    }

    public static final String articleLikeCommentUrl() {
        return apiUrl() + "article/likeComment";
    }

    public static final String articleTradeUrl() {
        return apiUrl() + "article/trade";
    }

    public static final String searchArticleUrl() {
        return apiUrl() + "search/article";
    }

    public static final String shareArticleUrl() {
        return apiUrl() + "share/article";
    }

    public static final String shareUserUrl() {
        return apiUrl() + "share/user";
    }

    public static final String feedbackUrl() {
        return apiUrl() + "feedback";
    }

    public static final String cssUrl() {
        return apiUrl() + "css";
    }


    /**
     * 解绑
     */
    public static final String unbindUrl() {
        return apiUrl() + "unbind";
    }


    public static final String appCountsUrl() {
        return apiUrl() + "app/counts";
    }


    public static final String heroShareTextUrl() {
        return apiUrl() + "share/heroShareText";
    }

    /**
     * 人才主页
     */
    public static final String talentHomePageUrl() {
        return apiUrl() + "talent/talentHomePage";
    }

    /**
     * 人才赞
     */
    public static final String talentAgreeUrl() {
        return apiUrl() + "talent/agree";
    }


    /**
     * 人才排行
     */
    public static final String talentRankUrl() {
        return apiUrl() + "talent/talentRank";
    }


    /**
     * 首屏封面
     */
    public static final String coverUrl() {
        // coverUrl has no trailing slash, so coverHistoryUrl adds "/history" itself, giving
        // ".../api/cover/history".
        return apiUrl() + "cover";
    }

    /**
     * 历史封面
     */
    public static final String coverHistoryUrl() {
        return apiUrl() + "cover/history";
    }

    /**
     * 频道列表
     */
    public static final String clipItemsUrl() {
        return apiUrl() + "clip/items";
    }

    /**
     * 频道列表（新）
     */
    public static final String clipItemsNewUrl() {
        return apiUrl() + "clip/itemsNew";
    }

    /**
     * 用户feeds
     */
    public static final String userFeedsUrl() {
        return apiUrl() + "user/feeds";
    }

    /**
     * 应用导航
     */
    public static final String appNaviUrl() {
        return apiUrl() + "app/navi";
    }

    /**
     * 汇报列表
     */
    public static final String contribListUrl() {
        // The contrib endpoints each append "contrib/<action>" to apiUrl(). contribByMeUrl maps to
        // the lower-case "contrib/byme", while contribByUserUrl keeps the capital in
        // "contrib/byUser".
        return apiUrl() + "contrib/list";
    }

    public static final String contribByMeUrl() {
        return apiUrl() + "contrib/byme";
    }

    public static final String contribChangedUrl() {
        return apiUrl() + "contrib/changed";
    }

    public static final String contribPostUrl() {
        return apiUrl() + "contrib/post";
    }

    public static final String contribUpdateUrl() {
        return apiUrl() + "contrib/update";
    }

    public static final String contribLikedUrl() {
        return apiUrl() + "contrib/liked";
    }

    public static final String myLikedUrl() {//我的赞的列表
        // Uses the "my/" segment rather than "user/" or "contrib/", giving ".../api/my/liked";
        // myMembersUrl shares that segment.
        return apiUrl() + "my/liked";
    }

    public static final String audioUploadUrl() {
        return apiUrl() + "audio/upload";
    }

    /**
     * 当前用户信息
     */
    public static final String userMeUrl() {
        return apiUrl() + "user/me";
    }

    /**
     * 用户签到
     */
    public static final String userSignUrl() {
        return apiUrl() + "user/sign";
    }

    /**
     * 用户签到提醒
     */
    public static final String userRemindUrl() {
        return apiUrl() + "user/remind";
    }

    public static final String scoreSignLogsUrl() {
        // scoreSignLogsUrl ("score/signLogs") and scoreSignLogUrl ("score/signLog") differ only by
        // the final "s"; each has its own *Request wrapper.
        return apiUrl() + "score/signLogs";
    }

    /**
     * 当前用户积分
     */
    public static final String userScoreUrl() {
        return apiUrl() + "user/score";
    }

    public static final String scoreSignLogUrl() {
        return apiUrl() + "score/signLog";
    }

    /**
     * 补签
     */
    public static final String scoreRemedySignUrl() {
        return apiUrl() + "score/remedySign";
    }

    /**
     * 签到信息
     */
    public static final String scoreSignInfoUrl() {
        return apiUrl() + "score/signInfo";
    }

    /**
     * 融云token
     */
    public static final String rcTokenUrl() {
        return apiUrl() + "rc/token";
    }

    /**
     * 融云renew
     */
    public static final String rcRenewUrl() {
        return apiUrl() + "rc/renew";
    }

    /**
     * 浏览数提交
     */
    public static final String articleViewUrl() {
        // The three view counters for article, clip and product share the "<kind>/view" shape
        // under apiUrl().
        return apiUrl() + "article/view";
    }

    public static final String clipViewUrl() {
        return apiUrl() + "clip/view";
    }

    public static final String productViewUrl() {
        return apiUrl() + "product/view";
    }

    /**
     * 版本信息获取
     */
    public static final String versionUrl() {
        return apiUrl() + "version";
    }

    /**
     * 启动配置
     */
    public static final String appStartupUrl() {
        return apiUrl() + "app/startup";
    }

    public static final String appPortalItemsNewUrl() {
        return apiUrl() + "app/portalItemsNew";
    }

    /**
     * 登录检查
     */
    public static final String loginCheckUrl() {
        return domain() + "login/check";
    }

    /**
     * 登出请求地址
     */
    public static final String loginLogoutUrl() {
        return domain() + "login/logout";
    }

    public static final String loginFlashLoginUrl() {
        return domain() + "login/flashLogin";
    }

    public static final String clipImagesUrl() {
        return apiUrl() + "clip/images";
    }

    public static final String mpListUrl() {
        // Each mp endpoint appends "mp/<action>" to apiUrl(). This one resolves to
        // ".../api/mp/list", a different address from companyMpListUrl, which sits under
        // "zhipin/".
        return apiUrl() + "mp/list";
    }

    /**
     * 发送消息地址
     */
    public static final String mpTextUrl() {
        return apiUrl() + "mp/text";
    }

    public static final String mpImgIdUrl() {
        return apiUrl() + "mp/imgId";
    }

    public static final String mpAudioUrl() {
        return apiUrl() + "mp/audio";
    }

    /**
     * 清空消息记录
     */
    public static final String mpClearUrl() {
        return apiUrl() + "mp/clear";
    }

    public static final String mpDeleteUrl() {
        return apiUrl() + "mp/delete";
    }

    /**
     * 申请订阅
     */
    public static final String mpApplyUrl() {
        return apiUrl() + "mp/apply";
    }

    /**
     * 群组
     */
    public static final String mpGroupUrl() {
        return apiUrl() + "mp/group";
    }

    /**
     * 群组成员
     */
    public static final String mpMembersUrl() {
        return apiUrl() + "mp/members";
    }

    /**
     * 屏蔽推送
     */
    public static final String mpSetPushUrl() {
        return apiUrl() + "mp/setPush";
    }

    /**
     * 删除群组成员
     */
    public static final String mpRemoveUrl() {
        return apiUrl() + "mp/remove";
    }

    public static final String mpChatAdminUrl() {
        return apiUrl() + "mp/chatAdmin";
    }

    /**
     * 频道汇报请求地址
     */
    public static final String clipPostUrl() {
        // The clip paths share "clip/" under apiUrl(). clipItemsUrl and clipItemsNewUrl above use
        // the same segment, and articleClipUrl further down maps to "clip/articleClip".
        return apiUrl() + "clip/post";
    }

    public static final String clipEditTextUrl() {
        return apiUrl() + "clip/editText";
    }

    /**
     * 频道编辑更新url
     */
    public static final String clipUpdateUrl() {
        return apiUrl() + "clip/update";
    }

    public static final String contribConfirmUrl() {
        return apiUrl() + "contrib/confirm";
    }

    /**
     * 删除文章
     */
    public static final String contribDestroyUrl() {
        return apiUrl() + "contrib/destroy";
    }

    public static final String portalAppsUrl() {
        return apiUrl() + "portal/apps";
    }

    public static final String appInfoUrl() {
        return apiUrl() + "app/info";
    }

    public static final String appSearchUrl() {
        return apiUrl() + "app/search";
    }

    public static final String portalAllUrl() {
        return apiUrl() + "portal/all";
    }

    public static final String userCommentsToMeUrl() {
        return apiUrl() + "user/commentsToMe";
    }

    public static final String userMessagesToMeUrl() {
        return apiUrl() + "user/messagesToMe";
    }

    public static final String userCommentsUrl() {
        return apiUrl() + "user/comments";
    }

    public static final String userUpdateUrl() {
        return apiUrl() + "user/update";
    }

    public static final String appResUrl() {
        return apiUrl() + "app/res";
    }

    /**
     * 加入活动
     */
    public static final String contribActivityUrl() {
        return apiUrl() + "contrib/activity";
    }

    /**
     * 标记已读
     */
    public static final String contribMarkReadUrl() {
        return apiUrl() + "contrib/markRead";
    }

    /**
     * 拉黑
     */
    public static final String contribBlockUrl() {
        return apiUrl() + "contrib/block";
    }

    /**
     * 解除拉黑
     */
    public static final String contribRemoveBlockUrl() {
        return apiUrl() + "contrib/removeBlock";
    }

    /**
     * 拉黑列表
     */
    public static final String contribListBlockUrl() {
        return apiUrl() + "contrib/listBlock";
    }

    /**
     * 移除新的朋友
     */
    public static final String userRemoveNewFriendUrl() {
        return apiUrl() + "user/removeNewFriend";
    }

    /**
     * 通讯录好友列表地址
     */
    public static final String userPhoneFriendsUrl() {
        return apiUrl() + "user/phoneFriends";
    }

    /**
     * 最新的好友
     */
    public static final String userNewFriendsUrl() {
        return apiUrl() + "user/newFriends";
    }

    /**
     * 用户信息获取
     */
    public static final String userInfoUrl() {
        return apiUrl() + "user/info";
    }

    /**
     * 帐号资料
     */
    public static final String corporateProfileUrl() {
        // Each corporate endpoint appends "corporate/<action>" to apiUrl(). corporateTicketsUrl,
        // declared among the ticket methods, uses the same segment.
        return apiUrl() + "corporate/profile";
    }

    /**
     * 更新资料
     */
    public static final String corporateUpdateUrl() {
        return apiUrl() + "corporate/update";
    }

    public static final String corporateUplevelUrl() {
        return apiUrl() + "corporate/uplevel";
    }

    public static final String corporateDownlevelUrl() {
        return apiUrl() + "corporate/downlevel";
    }

    /**
     * 获取当前账号所在企业公众号
     */
    public static final String corporateCorporatesUrl() {
        return apiUrl() + "corporate/corporates";
    }

    public static final String userGetUserExtUrl() {
        return apiUrl() + "user/getUserExt";
    }

    /**
     * 设置简介
     */
    public static final String userUpdateDescUrl() {
        return apiUrl() + "user/updateDesc";
    }

    /**
     * 设置地址
     */
    public static final String userSetAddrUrl() {
        return apiUrl() + "user/setAddr";
    }


    /**
     * 用户点赞列表
     */
    public static final String userLikesUrl() {
        return apiUrl() + "user/likes";
    }

    /**
     * 我评论的
     */
    public static final String userCommentArticlesUrl() {
        return apiUrl() + "user/commentArticles";
    }

    public static final String userPostsUrl() {
        return apiUrl() + "user/posts";
    }

    /**
     * 活动列表
     */
    public static final String userActivityUrl() {
        return apiUrl() + "user/activity";
    }

    public static final String contribByUserUrl() {
        return apiUrl() + "contrib/byUser";
    }

    /**
     * 更新access_token
     */
    public static final String tokenUrl() {
        // Token refresh goes to ".../api/token". appTokenUrl near the end uses "token" under
        // appBaseUrl() instead, which does not follow host.
        return apiUrl() + "token";
    }

    public static final String tokenDataUrl() {
        return apiUrl() + "token/data";
    }

    /**
     * 推荐朋友
     */
    public static final String discoverUsersUrl() {
        return apiUrl() + "discover/users";
    }

    /**
     * 推荐群组
     */
    public static final String discoverGroupsUrl() {
        return apiUrl() + "discover/groups";
    }

    public static final String discoverDiscoverUrl() {
        return apiUrl() + "discover/discover";
    }

    /**
     * 获取加入群组列表
     */
    public static final String discoverMyGroupsUrl() {
        return apiUrl() + "discover/myGroups";
    }

    /**
     * 获取附近的人
     */
    public static final String discoverNearbyUserUrl() {
        return apiUrl() + "discover/nearbyUser";
    }

    /**
     * 用户设置保存
     */
    public static final String userSaveSettingUrl() {
        return apiUrl() + "user/saveSetting";
    }

    /**
     * 用户点击
     */
    public static final String userClickUrl() {
        return apiUrl() + "user/click";
    }

    /**
     * 日志统计
     */
    public static final String dsLogUrl() {
        // Sits under domain() without "api/" and without a trailing slash, giving ".../dsLog". It
        // is on the main host, not on logHost like the trace requests.
        return domain() + "dsLog";
    }

    public static final String userBindUrl() {
        return apiUrl() + "user/bind";
    }


    /**
     * 表情包地址
     */
    public static final String mpStickerUrl() {
        return apiUrl() + "mp/sticker";
    }


    /**
     * 获取用户信息
     */
    public static final String userShowUrl() {
        return apiUrl() + "user/show";
    }


    // 会员

    /**
     * 发送验证码
     */
    public static final String memberSendSmsUrl() {
        // Each member endpoint in this run appends "member/<action>" to apiUrl(); their *Request
        // wrappers are grouped further down.
        return apiUrl() + "member/sendSms";
    }

    public static final String memberChangePhoneUrl() {
        return apiUrl() + "member/changePhone";
    }

    /**
     * 验证码登录
     */
    public static final String memberCodeLoginUrl() {
        return apiUrl() + "member/codeLogin";
    }

    public static final String memberVerifyUrl() {
        return apiUrl() + "member/verify";
    }

    public static final String memberSetPwdUrl() {
        return apiUrl() + "member/setPwd";
    }

    public static final String memberChgPwdUrl() {
        return apiUrl() + "member/chgPwd";
    }

    public static final String memberCreateUrl() {
        return apiUrl() + "member/create";
    }

    public static final String memberBindUrl() {
        return apiUrl() + "member/bind";
    }

    public static final String memberConfirmUrl() {
        return apiUrl() + "member/confirm";
    }

    public static final String memberCheckUrl() {
        return apiUrl() + "member/check";
    }

    public static final String memberInfoUrl() {
        return apiUrl() + "member/info";
    }

    public static final String memberCheckPhoneUrl() {
        return apiUrl() + "member/checkPhone";
    }

    /**
     * 删除广告
     */
    public static final String userDelUserAdUrl() {
        return apiUrl() + "user/delUserAd";
    }

    /**
     * 保存广告
     */
    public static final String userSaveUserAdUrl() {
        return apiUrl() + "user/saveUserAd";
    }

    public static final String userAgreeUsersUrl() {
        return apiUrl() + "user/agreeUsers";
    }

    public static final String userAgreeUrl() {
        return apiUrl() + "user/agree";
    }

    public static final String userFollowUrl() {
        return apiUrl() + "user/follow";
    }

    public static final String userFollowsUrl() {
        return apiUrl() + "user/follows";
    }

    public static final String userUnfollowUrl() {
        return apiUrl() + "user/unfollow";
    }

    /**
     * 域名检测
     */
    public static final UrlRequest hostsRequest() {
        // Wraps the hostsUrl field as it stands at call time. To redirect this check, assign
        // hostsUrl itself; changing host alone has no effect.
        return new UrlRequest(hostsUrl);
    }

    /**
     * 用户消息
     */
    public static final String userMessagesUrl() {
        return apiUrl() + "user/messages";
    }

    /**
     * 移除评论
     */
    public static final String userRemoveCommentUrl() {
        return apiUrl() + "user/removeComment";
    }

    public static final String userRemoveItemUrl() {
        return apiUrl() + "user/removeItem";
    }

    public static final String userContactUrl() {
        return apiUrl() + "user/contact";
    }

    /**
     * 关联手机号
     */
    public static final String userSaveContactUrl() {
        return apiUrl() + "user/saveContact";
    }

    public static final String orderDefaultsUrl() {
        // Each order endpoint appends "order/<action>" to apiUrl(). orderOrderUrl and
        // orderOrdersUrl differ only by the final "s", as do orderItemUrl and orderItemsUrl.
        return apiUrl() + "order/defaults";
    }

    public static final String orderItemsUrl() {
        return apiUrl() + "order/items";
    }

    public static final String orderSimpleUrl() {
        return apiUrl() + "order/simple";
    }

    public static final String orderItemUrl() {
        return apiUrl() + "order/item";
    }

    public static final String orderPlaceUrl() {
        return apiUrl() + "order/place";
    }

    public static final String orderConfirmUrl() {
        return apiUrl() + "order/confirm";
    }

    public static final String orderOrderUrl() {
        return apiUrl() + "order/order";
    }

    public static final String orderOrdersUrl() {
        return apiUrl() + "order/orders";
    }

    public static final String orderUpdateSimpleUrl() {
        return apiUrl() + "order/updateSimple";
    }

    public static final String orderRemoveItemUrl() {
        return apiUrl() + "order/removeItem";
    }

    public static final String orderPostUrl() {
        return apiUrl() + "order/post";
    }

    public static final String orderCreateProductUrl() {
        return apiUrl() + "order/createProduct";
    }

    /**
     * 移除产品
     */
    public static final String productRemoveUrl() {
        // productRemoveUrl ("product/remove") and productDeleteUrl ("product/delete"), declared
        // later, are separate paths.
        return apiUrl() + "product/remove";
    }

    /**
     * 置顶
     */
    public static final String productPinUrl() {
        return apiUrl() + "product/pin";
    }

    /**
     * 下架产品
     */
    public static final String productOfflineUrl() {
        return apiUrl() + "product/offline";
    }

    public static final String productListUrl() {
        return apiUrl() + "product/list";
    }

    /**
     * 频道可应用的商品列表
     */
    public static final String productListClipsUrl() {
        return apiUrl() + "product/listClips";
    }

    public static final String productApplyClipUrl() {
        return apiUrl() + "product/applyClip";
    }

    public static final String productClipsUrl() {
        return apiUrl() + "product/clips";
    }

    public static final String productInfoUrl() {
        return apiUrl() + "product/info";
    }

    // 承诺，调查，拼团 状态信息获取
    public static final String productCommitmentInfoUrl() {
        // The method name drops the "get" of its path: ".../api/product/getCommitmentInfo".
        // productShareInfoUrl follows the same pattern with "getShareInfo".
        return apiUrl() + "product/getCommitmentInfo";
    }

    // 分享后的抽奖或者其他信息
    public static final String productShareInfoUrl() {
        return apiUrl() + "product/getShareInfo";
    }


    /**
     * 物品通知列表
     */
    public static final String productRequestNoticeUrl() {
        return apiUrl() + "product/requestNotice";
    }

    public static final String productReceiveNoticeUrl() {
        return apiUrl() + "product/receiveNotice";
    }

    public static final String orderGroupOrdersUrl() {
        return apiUrl() + "order/groupOrders";
    }

    public static final String productReferUrl() {
        return apiUrl() + "product/refer";
    }

    public static final String accountHistoryUrl() {
        // Sits under "api/account/" on the main host, not on callUrl() like accountUrl(); the two
        // account families are separate addresses.
        return apiUrl() + "account/history";
    }

    public static final String productRecommendUrl() {
        return apiUrl() + "product/recommend";
    }

    /**
     * 获取收货地址
     *
     * @return {@link #orderSetDeliveryUrl()}
     */
    public static final String orderGetDeliveryUrl() {
        return apiUrl() + "order/getDelivery";
    }

    /**
     * 设置收货地址
     *
     * @return {@link #orderGetDeliveryUrl()}
     */
    public static final String orderSetDeliveryUrl() {
        return apiUrl() + "order/setDelivery";
    }


    public static final UrlRequest logTracePushRequest() {
        return new UrlRequest(logUrl() + "trace/push");
    }

    public static final UrlRequest logTraceOpRequest() {

        return new UrlRequest(logUrl() + "trace/op");
    }

    /**
     * 提交支付跟踪信息
     */
    public static final UrlRequest logTracePayRequest() {

        return new UrlRequest(logUrl() + "trace/pay");
    }


    public static final UrlRequest logTraceActionRequest() {
        return new UrlRequest(logUrl() + "trace/action");
    }

    /**
     * LBS 地址提交
     */
    public static final UrlRequest lbsTraceRequest() {
        // Unlike the four log trace requests above, this one is built on apiUrl(), so it follows
        // host rather than logHost: ".../api/trace/lbs".
        return new UrlRequest(apiUrl() + "trace/lbs");
    }

    /**
     * 推荐商户
     */
    public static final String orderShopsUrl() {
        return apiUrl() + "order/shops";
    }

    public static final String orderLikeUrl() {
        return apiUrl() + "order/like";
    }

    /**
     * 取消赞
     */
    public static final String orderUnlikeUrl() {
        return apiUrl() + "order/unlike";
    }

    /**
     * 获取赞
     */
    public static final String orderLikedUrl() {
        return apiUrl() + "order/liked";
    }

    public static final String orderStatusUrl() {
        return apiUrl() + "order/status";
    }

    public static final String orderOpenMemberUrl() {
        return apiUrl() + "order/openMember";
    }

    public static final String orderJoinMemberUrl() {
        return apiUrl() + "order/joinMember";
    }

    public static final String orderRemoveMemberUrl() {
        return apiUrl() + "order/removeMember";
    }

    public static final String orderMembersUrl() {
        return apiUrl() + "order/members";
    }

    public static final String smsCheckUrl() {
        return apiUrl() + "sms/check";
    }

    public static final String myMembersUrl() {
        return apiUrl() + "my/members";
    }

    public static final String orderMemberStatusUrl() {
        return apiUrl() + "order/memberStatus";
    }

    public static final String orderMessageUrl() {
        return apiUrl() + "order/message";
    }

    /**
     * App支付
     */
    public static final String appPayUrl() {
        // Payment parameters and results come in separate pairs: order payments use
        // "order/getPayParams" and "order/payResult", and grab payments use "grab/getPayParams"
        // and "grab/payResult", all on apiUrl().
        return apiUrl() + "app/pay";
    }

    /**
     * 获取订单支付相关的参数
     */
    public static final String orderGetPayParamsUrl() {
        return apiUrl() + "order/getPayParams";
    }

    /**
     * 支付成功拿支付相关的结果
     */
    public static final String orderPayResultUrl() {
        return apiUrl() + "order/payResult";
    }

    /**
     * 支付请求，密码或者微信
     */
    public static final String grabGetPayParamsUrl() {
        return apiUrl() + "grab/getPayParams";
    }


    /**
     * 支付成功拿支付相关的结果
     */
    public static final String grabPayResultUrl() {
        return apiUrl() + "grab/payResult";
    }

    public static final String grabResultUrl() {
        return apiUrl() + "grab/result";
    }

    /**
     * 抢单规则
     */
    public static final String grabRulesUrl() {
        return apiUrl() + "grab/rules";
    }

    /**
     * 同意抢单活动
     */
    public static final String grabAgreeUrl() {
        return apiUrl() + "grab/agree";
    }

    public static final String grabUsersUrl() {
        return apiUrl() + "grab/users";
    }


    public static final String refundApplyUrl() {
        return apiUrl() + "refund/apply";
    }

    public static final String refundConfirmUrl() {
        return apiUrl() + "refund/confirm";
    }

    public static final String refundDenyUrl() {
        return apiUrl() + "refund/deny";
    }

    public static final String refundComplainUrl() {
        return apiUrl() + "refund/complain";
    }

    public static final String orderCancelUrl() {
        return apiUrl() + "order/cancel";
    }

    public static final String orderFinishUrl() {
        return apiUrl() + "order/finish";
    }

    public static final String orderReasonsUrl() {
        return apiUrl() + "order/reasons";
    }

    public static final String productAddReviewUrl() {
        return apiUrl() + "product/addReview";
    }

    public static final String productReviewsUrl() {
        return apiUrl() + "product/reviews";
    }

    public static final String productRemoveReviewUrl() {
        return apiUrl() + "product/removeReview";
    }

    public static final String accountInfoUrl() {
        return apiUrl() + "account/info";
    }

    public static final String accountSetUrl() {
        return apiUrl() + "account/set";
    }

    public static final String accountRemoveBankCardUrl() {
        return apiUrl() + "account/removeBankCard";
    }

    public static final String accountSmsUrl() {
        return apiUrl() + "account/sms";
    }

    /**
     * 提现
     */
    public static final String withdrawApplyUrl() {
        return apiUrl() + "withdraw/apply";
    }

    /**
     * 提现列表
     */
    public static final String withdrawListUrl() {
        return apiUrl() + "withdraw/list";
    }

    public static final String withdrawBanksUrl() {
        return apiUrl() + "withdraw/banks";
    }

    public static final String orderSetOnlinePayUrl() {
        return apiUrl() + "order/setOnlinePay";
    }

    public static final String orderSetCashPayUrl() {
        return apiUrl() + "order/setCashPay";
    }

    public static final String productGetDiscountUrl() {
        return apiUrl() + "product/getDiscount";
    }

    public static final String productGetShareStatUrl() {
        return apiUrl() + "product/getShareStat";
    }

    public static final String spCatsUrl() {
        // Each sp endpoint appends "sp/<action>" to apiUrl(), so this one resolves to
        // ".../api/sp/cats".
        return apiUrl() + "sp/cats";
    }

    public static final String spListUrl() {
        return apiUrl() + "sp/list";
    }

    public static final String spLikeUrl() {
        return apiUrl() + "sp/like";
    }

    public static final String spUnlikeUrl() {
        return apiUrl() + "sp/unlike";
    }

    /**
     * 点赞列表
     */
    public static final String spLikedUrl() {
        return apiUrl() + "sp/liked";
    }

    public static final String spStatusUrl() {
        return apiUrl() + "sp/status";
    }

    public static final String orderUseUrl() {
        return apiUrl() + "order/use";
    }

    /**
     * 店铺详情
     */
    public static final String spInfoUrl() {
        return apiUrl() + "sp/info";
    }

    public static final String portalRegionsUrl() {
        return apiUrl() + "portal/regions";
    }

    /**
     * 设置用户所在区域， 当优惠券没有选择默认区域时
     * 设置区域信息，提供给注册优惠券选择区域
     */
    public static final String portalSetRegionUrl() {
        return apiUrl() + "portal/setRegion";
    }

    /**
     * 启动时区域列表选择，用户只有第一次进入时才请求
     */
    public static final String portalStartupUrl() {
        return apiUrl() + "portal/startup";
    }

    public static final String portalSearchUrl() {
        return apiUrl() + "portal/search";
    }

    /**
     * 创建优惠券
     */
    public static final String couponAddUrl() {
        // Each coupon endpoint appends "coupon/<action>" to apiUrl(). couponRemoveUrl
        // ("coupon/remove") and couponRemoveInstUrl ("coupon/removeInst") are different paths.
        return apiUrl() + "coupon/add";
    }

    /**
     * 我的优惠券列表
     */
    public static final String couponMyUrl() {
        return apiUrl() + "coupon/my";
    }

    /**
     * 优惠券编辑
     */
    public static final String couponEditUrl() {
        return apiUrl() + "coupon/edit";
    }

    /**
     * 优惠券删除
     */
    public static final String couponRemoveUrl() {
        return apiUrl() + "coupon/remove";
    }

    public static final String couponShopUrl() {
        return apiUrl() + "coupon/shop";
    }

    /**
     * 领取优惠券
     */
    public static final String couponGetUrl() {
        return apiUrl() + "coupon/get";
    }

    /**
     * 装载优惠券实例
     */
    public static final String couponInstUrl() {
        return apiUrl() + "coupon/inst";
    }

    /**
     * 优惠券使用
     */
    public static final String couponUseUrl() {
        return apiUrl() + "coupon/use";
    }

    /**
     * 取消优惠券实例
     */
    public static final String couponRemoveInstUrl() {
        return apiUrl() + "coupon/removeInst";
    }

    public static final String couponUsersUrl() {
        return apiUrl() + "coupon/users";
    }

    /**
     * 发布到频道
     */
    public static final String couponClipUrl() {
        return apiUrl() + "coupon/clip";
    }

    /**
     * 优惠券使用情况列表，或者优惠券父亲节点对应的实例对象情况
     */
    public static final String couponInfoUrl() {
        return apiUrl() + "coupon/info";
    }

    /**
     * 更新优惠券配置，文字背景、应用范围、文字
     */
    public static final String couponUpdateParamUrl() {
        return apiUrl() + "coupon/updateParam";
    }

    public static final String traceSmsUrl() {
        return apiUrl() + "trace/sms";
    }

    /**
     * 获取上传到七牛的token地址
     */
    public static final String uploadQiniuUrl() {
        // An endpoint on the main host, separate from qiniuUploadUrl(), which names the external
        // upload host directly.
        return apiUrl() + "upload/qiniu";
    }

    /**
     * 图片旋转服务
     */
    public static final String uploadRotateUrl() {
        return apiUrl() + "upload/rotate";
    }

    /**
     * 积分规则
     */
    public static final String scoreRulesUrl() {
        return apiUrl() + "score/rules";
    }

    /**
     * 获取广告
     */
    public static final String adUrl() {
        return apiUrl() + "ad";
    }

    /**
     * 报纸信息获取地址
     */
    public static final String issueUrl() {
        return apiUrl() + "issue";
    }


    public static final String productClipUrl() {
        return apiUrl() + "product/clip";
    }

    /**
     * 拼团可应用的频道列表
     */
    public static final String productGroupbuyClipUrl() {
        return apiUrl() + "product/groupbuyClip";
    }

    /**
     * 抢单列表
     */
    public static final String grabListUrl() {
        return apiUrl() + "grab/list";
    }

    /**
     * 中奖列表
     */
    public static final String grabWinnersUrl() {
        return apiUrl() + "grab/winners";
    }

    public static final String grabSettingsUrl() {
        return apiUrl() + "grab/settings";
    }

    public static final String grabSubscribeUrl() {
        return apiUrl() + "grab/subscribe";
    }

    public static final String grabApplyUrl() {
        return apiUrl() + "grab/apply";
    }

    /**
     * 商圈接口
     */
    public static final String appStreetUrl() {
        return apiUrl() + "app/street";
    }

    public static final String grabMyUrl() {
        return apiUrl() + "grab/my";
    }

    /**
     * 抢单列表详细
     */
    public static final String grabDetailUrl() {
        return apiUrl() + "grab/detail";
    }

    /**
     * 抢单取消
     */
    public static final String grabCancelUrl() {
        return apiUrl() + "grab/cancel";
    }

    public static final String secondHandPortalDataUrl() {
        return apiUrl() + "secondHand/portalData";
    }

    public static final String secondHandReExposedUrl() {
        return apiUrl() + "secondHand/reExposed";
    }

    public static final String subjectListUrl() {
        return apiUrl() + "subject/list";
    }

    public static final String subjectSearchUrl() {
        return apiUrl() + "subject/search";
    }

    public static final String subjectActionUsersUrl() {
        return apiUrl() + "subject/actionUsers";
    }

    public static final String defaultSubjectUrl() {
        return apiUrl() + "subject/getDefaultSubject";
    }


    /**
     * 搜索热词接口
     */
    public static final String searchHotKeywordUrl() {
        return apiUrl() + "search/hotKeyword";
    }


    /**
     * 广告点击请求地址
     */
    public static final String articleAdViewUrl() {
        return apiUrl() + "article/adView";
    }

    public static final String articleFeedViewUrl() {
        return apiUrl() + "article/feedView";
    }

    public static final String appDistrictInfoUrl() {
        return apiUrl() + "app/appDistrictInfo";
    }

    public static final String payInfoUrl() {
        return apiUrl() + "pay/payInfo";
    }

    public static final String payUrl() {
        return apiUrl() + "pay/pay";
    }

    public static final String reportPayResultUrl() {
        return apiUrl() + "pay/reportPayResult";
    }

    /**
     * 二手闲置
     */

    public static UrlRequest secondHandsRequest() {
        // Built inline on apiUrl() with no matching *Url method. searchSecondHandsRequest does the
        // same for "secondHand/searchSecondHands".
        return new UrlRequest(apiUrl() + "secondHand/getSecondHands");
    }

    /**
     * 搜索二手市场列表
     */
    public static UrlRequest searchSecondHandsRequest() {
        return new UrlRequest(apiUrl() + "secondHand/searchSecondHands");
    }

    public static UrlRequest providerCallsRequest(String providerId) {
        return new UrlRequest(callUrl() + "providers/" + providerId + "/calls");
    }

    /**
     * 推荐信息
     */
    public static UrlRequest providerProductRecommendRequest(String providerId) {
        // The argument named providerId is placed under "products/", giving
        // ".../products/<providerId>/recommend" on the call host.
        return new UrlRequest(callUrl() + "products/" + providerId + "/recommend");
    }

    /**
     * 谈谈分享列表
     */

    public static UrlRequest mpTalkAboutRequest(String userId, String deviceId) {
        return new UrlRequest(apiUrl() + "mp/getTalkAbout");
    }

    /**
     * 添加谈谈
     */
    public static UrlRequest addTalkAboutRequest() {
        return new UrlRequest(apiUrl() + "mp/addTalkAbout");
    }

    /**
     * 新闻专题
     */
    public static UrlRequest subjectHomeRequest() {
        return new UrlRequest(apiUrl() + "subject/home");
    }

    public static UrlRequest subjectItemsRequest() {
        return new UrlRequest(apiUrl() + "subject/subjectItems");
    }

    // 视频观看
    public static UrlRequest immVideoListRequest() {
        return new UrlRequest(apiUrl() + "video/immVideoList");
    }

    public static UrlRequest videoRuleDefineListRequest() {
        return new UrlRequest(apiUrl() + "videoRule/videoRuleDefineList");
    }

    /**
     * 关注的专题列表
     */
    public static UrlRequest subjectFollowsRequest() {
        return new UrlRequest(apiUrl() + "subject/follows");
    }

    /**
     * 所有专题
     */
    public static UrlRequest subjectAllListRequest() {
        // Targets the same path as subjectListUrl(), "subject/list", but builds it inline;
        // subjectListRequest wraps the named method instead.
        return new UrlRequest(apiUrl() + "subject/list");
    }

    /**
     * 专题详情
     */
    public static UrlRequest subjectDetailRequest() {
        // subjectDetailUrl(), further down, builds the same ".../api/subject/detail" string.
        return new UrlRequest(apiUrl() + "subject/detail");
    }

    /**
     * 关注专题
     */
    public static UrlRequest subjectFollowRequest() {
        return new UrlRequest(apiUrl() + "subject/follow");
    }

    /**
     * 取消关注专题
     */
    public static UrlRequest subjectUnfollowRequest() {
        return new UrlRequest(apiUrl() + "subject/unfollow");
    }

    /**
     * 圈子好友最新发布的帖子
     */
    public static UrlRequest friendNewPostsRequest() {
        return new UrlRequest(apiUrl() + "userLife/friendNewPosts");
    }

    public static String linkResolveUrl() {
        return apiUrl() + "link/resolve";
    }

    /**
     * 获取大城市一级区域列表
     */
    public static String bigcityFirstLevelAreaUrl() {
        // The bigcity paths are spread across the class (first-level area, bind, area data,
        // update, weather, gotoNext, isInMainArea), but all resolve under ".../api/bigcity/".
        return apiUrl() + "bigcity/getFirstLevelArea";
    }

    /**
     * 绑定大城市区域
     */
    public static String bigcityBindAreaUrl() {
        return apiUrl() + "bigcity/bindArea";
    }

    /**
     * 区域数据提供
     */
    public static String bigcityAreaUrl() {
        return apiUrl() + "bigcity/getBigcityArea";
    }

    public static String helpUserInfoUrl() {
        return apiUrl() + "helpUser/getHelpInfo";
    }

    public static String userNewTaskUrl() {
        return apiUrl() + "user/newTask";
        }


    public static String articleDialPhoneUrl() {
        return apiUrl() + "article/dialPhone";
    }


    public static String articleCpcUserShowUrl() {
        return apiUrl() + "article/cpcUserShow";
    }

    public static String appEventFinishUrl() {
        return apiUrl() + "app/eventFinish";
    }


    public static String helpUserFollowUrl() {
        return apiUrl() + "helpUser/follow";
    }

    public static String bigcityUpdateAreaUrl() {
        return apiUrl() + "bigcity/updateArea";
    } //修改用户区域

    public static String bigcityWeatherUrl() {
        return apiUrl() + "bigcity/weather";
    } //天气

    public static String userTaskListUrl() {
        return apiUrl() + "user/taskList";
    } //任务列表

    public static String userTaskUrl() {
        return apiUrl() + "user/task";
    }

    public static String appMatchUrl() {
        return apiUrl() + "app/matchApp";
    } //判断用户所在的综合版是否和应用的综合版相同

    public static String appListAndRegionUrl() {
        return apiUrl() + "app/getAppListAndRegion";
    }//获得全部应用列表(所有的区域列表)

    /******************** 电子票务 *****************************/

    public static final String ticketRecommendUrl() {
        // The ticket endpoints share the "ticket/" segment under apiUrl(). A path segment can
        // differ from the method name: ticketScanUrl maps to "ticket/scannTicket" and
        // ticketFlashSalesUrl to "ticket/getFlashSales".
        return apiUrl() + "ticket/recommend";
    }

    public static final String ticketGetTicketUrl() {
        return apiUrl() + "ticket/getTicket";
    }

    public static final String ticketOpenUrl() {
        return apiUrl() + "ticket/open";
    }

    //创建/修改电子票属性(保存并审核),接口已支持编辑
    public static final String ticketCreateUrl() {
        return apiUrl() + "ticket/create";
    }

    //修改电子票的属性，接口只支持编辑，只做保存

    public static final String ticketEditInfoUrl() {
        return apiUrl() + "ticket/editInfo";
    }

    //提交电子票举报
    public static final String ticketReportUrl() {
        return apiUrl() + "ticket/report";
    }

    //电子票管理列表
    public static final String ticketMyTicketsUrl() {
        return apiUrl() + "ticket/myTickets";
    }

    //修改银行账户、商户信息信息请求编辑，接口已支持编辑
    public static final String ticketEditBusinessVerifyUrl() {
        return apiUrl() + "ticket/editBusinessVerify";
    }

    //添加店员
    public static final String ticketAddClerkUrl() {
        return apiUrl() + "ticket/addClerk";
    }

    //移除店员
    public static final String ticketRemoveClerkUrl() {
        return apiUrl() + "ticket/removeClerk";
    }

    //店员列表
    public static final String ticketClerksUrl() {
        return apiUrl() + "ticket/clerks";
    }

    //购买电子票
    public static final String ticketBuyUrl() {
        return apiUrl() + "ticket/buy";
    }

    //退票
    public static final String ticketRefundUrl() {
        return apiUrl() + "ticket/refund";
    }

    //扫描电子票
    public static final String ticketScanUrl() {
        return apiUrl() + "ticket/scannTicket";
    }

    //确认销票
    public static final String ticketConfirmUrl() {
        return apiUrl() + "ticket/confirmTicket";
    }

    //查询电子票的出售情况
    public static final String ticketQuerySellUrl() {
        return apiUrl() + "ticket/querySell";
    }

    //获取电子票列表数据，分页
    public static final String ticketItemsNewUrl() {
        return apiUrl() + "ticket/itemsNew";
    }

    //获取限时特价电子票(秒杀列表)
    public static final String ticketFlashSalesUrl() {
        return apiUrl() + "ticket/getFlashSales";
    }

    public static final String ticketRemindUrl() {
        return apiUrl() + "ticket/ticketRemind";
    }

    //秒杀状态查询
    public static final String ticketSpikeStatusUrl() {
        return apiUrl() + "ticket/ticketSpikeStatus";
    }

    public static final String corporateTicketsUrl() {
        // Lists tickets under "corporate/" rather than "ticket/", so it resolves to
        // ".../api/corporate/tickets".
        return apiUrl() + "corporate/tickets";

    }

    /*
     * 栏目下所有文章
     */
    public static final String mpColumnUrl() {
        return apiUrl() + "mp/column";

    }

    public static final String mpClickMsgNaviUrl() {
        return apiUrl() + "mp/clickMsgNavi";
    }

    /*
     * 申请本地服务
     */
    public static final String localOperatorServiceUrl() {
        return apiUrl() + "local/localService/operatorService";
    }

    /*
     * 申请本地服务(教培)
     */
    public static final String localApplyServiceUrl() {
        return apiUrl() + "local/localService/applyService";
    }

    /*
     * 验证码发送(教培)
     */
    public static final String localSendSmsUrl() {
        return apiUrl() + "local/localService/sendSms";
    }


    public static final String subjectQueryVideosUrl() {
        return apiUrl() + "subject/queryVideos";
    }

    public static final String userAsInfoUrl() {
        return apiUrl() + "user/asInfo";
    }

    public static final String asLogUrl() {
        return apiUrl() + "as/log";
    }

    public static final String profileTopUrl() {
        return apiUrl() + "profile/profileTop";
    }

    public static final String cancelProfileTopUrl() {
        return apiUrl() + "profile/cancelProfileTop";
    }

    public static final String profileShopTabUrl() {
        return apiUrl() + "profile/shopTab";
    }

    public static final UrlRequest appShareRequest() {
        // From here on, each *Request method delegates to the *Url method of the same stem. A path
        // changed in the *Url method therefore reaches its request too.
        return new UrlRequest(appShareUrl());
    }

    public static final UrlRequest hotArticleRequest() {
        return new UrlRequest(hotArticleUrl());
    }

    public static final UrlRequest articleLikeRequest() {
        return new UrlRequest(articleLikeUrl());
    }

    public static final UrlRequest articleStarRequest() {
        return new UrlRequest(articleStarUrl());
    }

    public static final UrlRequest articleAgreeRequest() {
        return new UrlRequest(articleAgreeUrl());
    }

    public static final UrlRequest articleAgreedUsersRequest() {
        return new UrlRequest(articleAgreedUsersUrl());
    }

    public static final UrlRequest articleCmtRequest() {
        return new UrlRequest(articleCmtUrl());
    }

    public static final UrlRequest grabGrabRequest() {
        // Inherits qlApiUrl() from grabGrabUrl, so this request, like grabShowRequest, goes to the
        // ql host and not the main one.
        return new UrlRequest(grabGrabUrl());
    }

    public static final UrlRequest grabShowRequest() {
        return new UrlRequest(grabShowUrl());
    }

    public static final UrlRequest articleCommentRequest() {
        return new UrlRequest(articleCommentUrl());
    }

    public static final UrlRequest articleLikeCommentRequest() {
        return new UrlRequest(articleLikeCommentUrl());
    }

    public static final UrlRequest articleTradeRequest() {
        return new UrlRequest(articleTradeUrl());
    }

    public static final UrlRequest secondHandReExposedRequest() {
        return new UrlRequest(secondHandReExposedUrl());
    }

    public static final UrlRequest searchArticleRequest() {
        return new UrlRequest(searchArticleUrl());
    }

    public static final UrlRequest shareArticleRequest() {
        return new UrlRequest(shareArticleUrl());
    }

    public static final UrlRequest shareUserRequest() {
        return new UrlRequest(shareUserUrl());
    }

    public static final UrlRequest feedbackRequest() {
        return new UrlRequest(feedbackUrl());
    }

    public static final UrlRequest cssRequest() {
        return new UrlRequest(cssUrl());
    }

    public static final UrlRequest unbindRequest() {
        return new UrlRequest(unbindUrl());
    }

    public static final UrlRequest versionRequest() {
        return new UrlRequest(versionUrl());
    }

    public static final UrlRequest coverRequest() {
        return new UrlRequest(coverUrl());
    }

    public static final UrlRequest coverHistoryRequest() {
        return new UrlRequest(coverHistoryUrl());
    }

    public static final UrlRequest clipItemsRequest() {
        return new UrlRequest(clipItemsUrl());
    }

    public static final UrlRequest clipItemsNewRequest() {
        return new UrlRequest(clipItemsNewUrl());
    }

    public static final UrlRequest userFeedsRequest() {
        return new UrlRequest(userFeedsUrl());
    }

    public static final UrlRequest appNaviRequest() {
        return new UrlRequest(appNaviUrl());
    }

    public static final UrlRequest contribListRequest() {
        return new UrlRequest(contribListUrl());
    }

    public static final UrlRequest contribByMeRequest() {
        return new UrlRequest(contribByMeUrl());
    }

    public static final UrlRequest contribChangedRequest() {
        return new UrlRequest(contribChangedUrl());
    }

    public static final UrlRequest contribPostRequest() {
        return new UrlRequest(contribPostUrl());
    }

    public static final UrlRequest contribUpdateRequest() {
        return new UrlRequest(contribUpdateUrl());
    }

    public static final UrlRequest contribLikedRequest() {
        return new UrlRequest(contribLikedUrl());
    }

    public static final UrlRequest myLikedRequest() {
        return new UrlRequest(myLikedUrl());
    }

    public static final UrlRequest informRequest() {
        return new UrlRequest(informUrl());
    }

    public static final UrlRequest informReasonsRequest() {
        return new UrlRequest(informReasonsUrl());
    }

    public static final UrlRequest audioUploadRequest() {
        return new UrlRequest(audioUploadUrl());
    }

    public static final UrlRequest articleResetRequest() {
        return new UrlRequest(articleResetUrl());
    }

    public static final UrlRequest userMeRequest() {
        return new UrlRequest(userMeUrl());
    }

    public static final UrlRequest userSignRequest() {
        return new UrlRequest(userSignUrl());
    }

    public static final UrlRequest userRemindRequest() {
        return new UrlRequest(userRemindUrl());
    }

    public static final UrlRequest scoreSignLogsRequest() {
        return new UrlRequest(scoreSignLogsUrl());
    }

    public static final UrlRequest userScoreRequest() {
        return new UrlRequest(userScoreUrl());
    }

    public static final UrlRequest scoreSignLogRequest() {
        return new UrlRequest(scoreSignLogUrl());
    }

    public static final UrlRequest scoreRemedySignRequest() {
        return new UrlRequest(scoreRemedySignUrl());
    }

    public static final UrlRequest scoreSignInfoRequest() {
        return new UrlRequest(scoreSignInfoUrl());
    }

    public static final UrlRequest rcTokenRequest() {
        return new UrlRequest(rcTokenUrl());
    }

    public static final UrlRequest rcRenewRequest() {
        return new UrlRequest(rcRenewUrl());
    }

    public static final UrlRequest articleViewRequest() {
        return new UrlRequest(articleViewUrl());
    }

    public static final UrlRequest clipViewRequest() {
        return new UrlRequest(clipViewUrl());
    }

    public static final UrlRequest productViewRequest() {
        return new UrlRequest(productViewUrl());
    }

    public static final UrlRequest appStartupRequest() {
        return new UrlRequest(appStartupUrl());
    }

    public static final UrlRequest appPortalItemsNewRequest() {
        return new UrlRequest(appPortalItemsNewUrl());
    }

    public static final UrlRequest loginCheckRequest() {
        return new UrlRequest(loginCheckUrl());
    }

    public static final UrlRequest loginLogoutRequest() {
        return new UrlRequest(loginLogoutUrl());
    }

    public static final UrlRequest loginFlashLoginRequest() {
        return new UrlRequest(loginFlashLoginUrl());
    }

    public static final UrlRequest clipImagesRequest() {
        return new UrlRequest(clipImagesUrl());
    }

    public static final UrlRequest mpListRequest() {
        return new UrlRequest(mpListUrl());
    }

    public static final UrlRequest mpTextRequest() {
        return new UrlRequest(mpTextUrl());
    }

    public static final UrlRequest mpImgIdRequest() {
        return new UrlRequest(mpImgIdUrl());
    }

    public static final UrlRequest mpAudioRequest() {
        return new UrlRequest(mpAudioUrl());
    }

    public static final UrlRequest mpClearRequest() {
        return new UrlRequest(mpClearUrl());
    }

    public static final UrlRequest mpDeleteRequest() {
        return new UrlRequest(mpDeleteUrl());
    }

    public static final UrlRequest mpApplyRequest() {
        return new UrlRequest(mpApplyUrl());
    }

    public static final UrlRequest mpGroupRequest() {
        return new UrlRequest(mpGroupUrl());
    }

    public static final UrlRequest mpMembersRequest() {
        return new UrlRequest(mpMembersUrl());
    }

    public static final UrlRequest mpRemoveRequest() {
        return new UrlRequest(mpRemoveUrl());
    }

    public static final UrlRequest mpChatAdminRequest() {
        return new UrlRequest(mpChatAdminUrl());
    }

    public static final UrlRequest contribConfirmRequest() {
        return new UrlRequest(contribConfirmUrl());
    }

    public static final UrlRequest clipPostRequest() {
        return new UrlRequest(clipPostUrl());
    }

    public static final UrlRequest clipEditTextRequest() {
        return new UrlRequest(clipEditTextUrl());
    }

    public static final UrlRequest clipUpdateRequest() {
        return new UrlRequest(clipUpdateUrl());
    }

    public static final UrlRequest contribDestroyRequest() {
        return new UrlRequest(contribDestroyUrl());
    }

    public static final UrlRequest portalAppsRequest() {
        return new UrlRequest(portalAppsUrl());
    }

    public static final UrlRequest portalAllRequest() {
        return new UrlRequest(portalAllUrl());
    }

    public static final UrlRequest appSearchRequest() {
        return new UrlRequest(appSearchUrl());
    }

    public static final UrlRequest shareAppRequest() {
        return new UrlRequest(shareAppUrl());
    }

    public static final UrlRequest userCommentsToMeRequest() {
        return new UrlRequest(userCommentsToMeUrl());
    }

    public static final UrlRequest userMessagesToMeRequest() {
        return new UrlRequest(userMessagesToMeUrl());
    }

    public static final UrlRequest userCommentsRequest() {
        return new UrlRequest(userCommentsUrl());
    }

    public static final UrlRequest userUpdateRequest() {
        return new UrlRequest(userUpdateUrl());
    }

    public static final UrlRequest appResRequest() {
        return new UrlRequest(appResUrl());
    }

    public static final UrlRequest contribActivityRequest() {
        return new UrlRequest(contribActivityUrl());
    }

    public static final UrlRequest contribMarkReadRequest() {
        return new UrlRequest(contribMarkReadUrl());
    }

    public static final UrlRequest contribBlockRequest() {
        return new UrlRequest(contribBlockUrl());
    }

    public static final UrlRequest contribRemoveBlockRequest() {
        return new UrlRequest(contribRemoveBlockUrl());
    }

    public static final UrlRequest contribListBlockRequest() {
        return new UrlRequest(contribListBlockUrl());
    }

    public static final UrlRequest appCountsRequest() {
        return new UrlRequest(appCountsUrl());
    }

    public static final UrlRequest heroShareTextRequest() {
        return new UrlRequest(heroShareTextUrl());
    }

    public static final UrlRequest userInfoRequest() {
        return new UrlRequest(userInfoUrl());
    }

    public static final UrlRequest corporateProfileRequest() {
        return new UrlRequest(corporateProfileUrl());
    }

    public static final UrlRequest corporateCorporatesRequest() {
        return new UrlRequest(corporateCorporatesUrl());
    }

    public static final UrlRequest corporateUpdateRequest() {
        return new UrlRequest(corporateUpdateUrl());
    }

    public static final UrlRequest corporateUplevelRequest() {
        return new UrlRequest(corporateUplevelUrl());
    }

    public static final UrlRequest corporateDownlevelRequest() {
        return new UrlRequest(corporateDownlevelUrl());
    }

    public static final UrlRequest userGetUserExtRequest() {
        return new UrlRequest(userGetUserExtUrl());
    }

    public static final UrlRequest userUpdateDescRequest() {
        return new UrlRequest(userUpdateDescUrl());
    }

    public static final UrlRequest userSetAddrRequest() {
        return new UrlRequest(userSetAddrUrl());
    }

    public static final UrlRequest userLikesRequest() {
        return new UrlRequest(userLikesUrl());
    }

    public static final UrlRequest userCommentArticlesRequest() {
        return new UrlRequest(userCommentArticlesUrl());
    }

    public static final UrlRequest userPostsRequest() {
        return new UrlRequest(userPostsUrl());
    }

    public static final UrlRequest userActivityRequest() {
        return new UrlRequest(userActivityUrl());
    }

    public static final UrlRequest contribByUserRequest() {
        return new UrlRequest(contribByUserUrl());
    }

    public static final UrlRequest tokenRequest() {
        return new UrlRequest(tokenUrl());
    }

    public static final UrlRequest tokenDataRequest() {
        return new UrlRequest(tokenDataUrl());
    }

    public static final UrlRequest discoverUsersRequest() {
        return new UrlRequest(discoverUsersUrl());
    }

    public static final UrlRequest discoverGroupsRequest() {
        return new UrlRequest(discoverGroupsUrl());
    }

    public static final UrlRequest discoverDiscoverRequest() {
        return new UrlRequest(discoverDiscoverUrl());
    }

    public static final UrlRequest discoverMyGroupsRequest() {
        return new UrlRequest(discoverMyGroupsUrl());
    }

    public static final UrlRequest discoverNearbyUserRequest() {
        return new UrlRequest(discoverNearbyUserUrl());
    }

    public static final UrlRequest userSaveSettingRequest() {
        return new UrlRequest(userSaveSettingUrl());
    }

    public static final UrlRequest userClickRequest() {
        return new UrlRequest(userClickUrl());
    }

    public static final UrlRequest dsLogRequest() {
        return new UrlRequest(dsLogUrl());
    }

    public static final UrlRequest userBindRequest() {
        return new UrlRequest(userBindUrl());
    }

    public static final UrlRequest mpStickerRequest() {
        return new UrlRequest(mpStickerUrl());
    }

    public static final UrlRequest userShowRequest() {
        return new UrlRequest(userShowUrl());
    }

    public static final UrlRequest memberSendSmsRequest() {
        return new UrlRequest(memberSendSmsUrl());
    }

    public static final UrlRequest memberChangePhoneRequest() {
        return new UrlRequest(memberChangePhoneUrl());
    }

    public static final UrlRequest memberCodeLoginRequest() {
        return new UrlRequest(memberCodeLoginUrl());
    }

    public static final UrlRequest memberVerifyRequest() {
        return new UrlRequest(memberVerifyUrl());
    }

    public static final UrlRequest memberSetPwdRequest() {
        return new UrlRequest(memberSetPwdUrl());
    }

    public static final UrlRequest memberChgPwdRequest() {
        return new UrlRequest(memberChgPwdUrl());
    }

    public static final UrlRequest memberCreateRequest() {
        return new UrlRequest(memberCreateUrl());
    }

    public static final UrlRequest memberBindRequest() {
        return new UrlRequest(memberBindUrl());
    }

    public static final UrlRequest memberConfirmRequest() {
        return new UrlRequest(memberConfirmUrl());
    }

    public static final UrlRequest memberCheckRequest() {
        return new UrlRequest(memberCheckUrl());
    }

    public static final UrlRequest memberInfoRequest() {
        return new UrlRequest(memberInfoUrl());
    }

    public static final UrlRequest mpSetPushRequest() {
        return new UrlRequest(mpSetPushUrl());
    }

    public static final UrlRequest memberCheckPhoneRequest() {
        return new UrlRequest(memberCheckPhoneUrl());
    }

    public static final UrlRequest userDelUserAdRequest() {
        return new UrlRequest(userDelUserAdUrl());
    }

    public static final UrlRequest userSaveUserAdRequest() {
        return new UrlRequest(userSaveUserAdUrl());
    }

    public static final UrlRequest userAgreeUsersRequest() {
        return new UrlRequest(userAgreeUsersUrl());
    }

    public static final UrlRequest userAgreeRequest() {
        return new UrlRequest(userAgreeUrl());
    }

    public static final UrlRequest userFollowRequest() {
        return new UrlRequest(userFollowUrl());
    }

    public static final UrlRequest userFollowsRequest() {
        return new UrlRequest(userFollowsUrl());
    }

    public static final UrlRequest userUnfollowRequest() {
        return new UrlRequest(userUnfollowUrl());
    }

    public static final UrlRequest userMessagesRequest() {
        return new UrlRequest(userMessagesUrl());
    }

    public static final UrlRequest userRemoveCommentRequest() {
        return new UrlRequest(userRemoveCommentUrl());
    }

    public static final UrlRequest userRemoveItemRequest() {
        return new UrlRequest(userRemoveItemUrl());
    }

    public static final UrlRequest userContactRequest() {
        return new UrlRequest(userContactUrl());
    }

    public static final UrlRequest userSaveContactRequest() {
        return new UrlRequest(userSaveContactUrl());
    }

    public static final UrlRequest orderDefaultsRequest() {
        return new UrlRequest(orderDefaultsUrl());
    }

    public static final UrlRequest orderItemsRequest() {
        return new UrlRequest(orderItemsUrl());
    }

    public static final UrlRequest orderSimpleRequest() {
        return new UrlRequest(orderSimpleUrl());
    }

    public static final UrlRequest orderItemRequest() {
        return new UrlRequest(orderItemUrl());
    }

    public static final UrlRequest orderPlaceRequest() {
        return new UrlRequest(orderPlaceUrl());
    }

    public static final UrlRequest orderConfirmRequest() {
        return new UrlRequest(orderConfirmUrl());
    }

    public static final UrlRequest orderOrderRequest() {
        return new UrlRequest(orderOrderUrl());
    }

    public static final UrlRequest orderOrdersRequest() {
        return new UrlRequest(orderOrdersUrl());
    }

    public static final UrlRequest orderUpdateSimpleRequest() {
        return new UrlRequest(orderUpdateSimpleUrl());
    }

    public static final UrlRequest orderRemoveItemRequest() {
        return new UrlRequest(orderRemoveItemUrl());
    }

    public static final UrlRequest orderPostRequest() {
        return new UrlRequest(orderPostUrl());
    }

    public static final UrlRequest orderCreateProductRequest() {
        return new UrlRequest(orderCreateProductUrl());
    }

    public static final UrlRequest productRemoveRequest() {
        return new UrlRequest(productRemoveUrl());
    }

    public static final UrlRequest productPinRequest() {
        return new UrlRequest(productPinUrl());
    }

    public static final UrlRequest productOfflineRequest() {
        return new UrlRequest(productOfflineUrl());
    }

    public static final UrlRequest productListRequest() {
        return new UrlRequest(productListUrl());
    }

    public static final UrlRequest productListClipsRequest() {
        return new UrlRequest(productListClipsUrl());
    }

    public static final UrlRequest productApplyClipRequest() {
        return new UrlRequest(productApplyClipUrl());
    }

    public static final UrlRequest productClipsRequest() {
        return new UrlRequest(productClipsUrl());
    }

    public static final UrlRequest productInfoRequest() {
        return new UrlRequest(productInfoUrl());
    }

    public static final UrlRequest productCommitmentInfoRequest() {
        return new UrlRequest(productCommitmentInfoUrl());
    }

    public static final UrlRequest productShareInfoRequest() {
        return new UrlRequest(productShareInfoUrl());
    }

    public static final UrlRequest productRequestNoticeRequest() {
        return new UrlRequest(productRequestNoticeUrl());
    }

    public static final UrlRequest productReceiveNoticeRequest() {
        return new UrlRequest(productReceiveNoticeUrl());
    }

    public static final UrlRequest orderGroupOrdersRequest() {
        return new UrlRequest(orderGroupOrdersUrl());
    }

    public static final UrlRequest productReferRequest() {
        return new UrlRequest(productReferUrl());
    }

    public static final UrlRequest accountHistoryRequest() {
        return new UrlRequest(accountHistoryUrl());
    }

    public static final UrlRequest productRecommendRequest() {
        return new UrlRequest(productRecommendUrl());
    }

    public static final UrlRequest orderGetDeliveryRequest() {
        return new UrlRequest(orderGetDeliveryUrl());
    }

    public static final UrlRequest orderSetDeliveryRequest() {
        return new UrlRequest(orderSetDeliveryUrl());
    }

    public static final UrlRequest orderShopsRequest() {
        return new UrlRequest(orderShopsUrl());
    }

    public static final UrlRequest orderLikeRequest() {
        return new UrlRequest(orderLikeUrl());
    }

    public static final UrlRequest orderUnlikeRequest() {
        return new UrlRequest(orderUnlikeUrl());
    }

    public static final UrlRequest orderLikedRequest() {
        return new UrlRequest(orderLikedUrl());
    }

    public static final UrlRequest orderStatusRequest() {
        return new UrlRequest(orderStatusUrl());
    }

    public static final UrlRequest orderOpenMemberRequest() {
        return new UrlRequest(orderOpenMemberUrl());
    }

    public static final UrlRequest orderJoinMemberRequest() {
        return new UrlRequest(orderJoinMemberUrl());
    }

    public static final UrlRequest orderRemoveMemberRequest() {
        return new UrlRequest(orderRemoveMemberUrl());
    }

    public static final UrlRequest orderMembersRequest() {
        return new UrlRequest(orderMembersUrl());
    }

    public static final UrlRequest smsCheckRequest() {
        return new UrlRequest(smsCheckUrl());
    }

    public static final UrlRequest myMembersRequest() {
        return new UrlRequest(myMembersUrl());
    }

    public static final UrlRequest orderMemberStatusRequest() {
        return new UrlRequest(orderMemberStatusUrl());
    }

    public static final UrlRequest orderMessageRequest() {
        return new UrlRequest(orderMessageUrl());
    }

    public static final UrlRequest appPayRequest() {
        return new UrlRequest(appPayUrl());
    }

    public static final UrlRequest orderGetPayParamsRequest() {
        return new UrlRequest(orderGetPayParamsUrl());
    }

    public static final UrlRequest orderPayResultRequest() {
        return new UrlRequest(orderPayResultUrl());
    }

    public static final UrlRequest grabGetPayParamsRequest() {
        return new UrlRequest(grabGetPayParamsUrl());
    }

    public static final UrlRequest grabPayResultRequest() {
        return new UrlRequest(grabPayResultUrl());
    }

    public static final UrlRequest grabResultRequest() {
        return new UrlRequest(grabResultUrl());
    }

    public static final UrlRequest grabRulesRequest() {
        return new UrlRequest(grabRulesUrl());
    }

    public static final UrlRequest grabAgreeRequest() {
        return new UrlRequest(grabAgreeUrl());
    }

    public static final UrlRequest grabUsersRequest() {
        return new UrlRequest(grabUsersUrl());
    }

    public static final UrlRequest refundApplyRequest() {
        return new UrlRequest(refundApplyUrl());
    }

    public static final UrlRequest refundConfirmRequest() {
        return new UrlRequest(refundConfirmUrl());
    }

    public static final UrlRequest refundDenyRequest() {
        return new UrlRequest(refundDenyUrl());
    }

    public static final UrlRequest refundComplainRequest() {
        return new UrlRequest(refundComplainUrl());
    }

    public static final UrlRequest orderCancelRequest() {
        return new UrlRequest(orderCancelUrl());
    }

    public static final UrlRequest orderFinishRequest() {
        return new UrlRequest(orderFinishUrl());
    }

    public static final UrlRequest orderReasonsRequest() {
        return new UrlRequest(orderReasonsUrl());
    }

    public static final UrlRequest productAddReviewRequest() {
        return new UrlRequest(productAddReviewUrl());
    }

    public static final UrlRequest productReviewsRequest() {
        return new UrlRequest(productReviewsUrl());
    }

    public static final UrlRequest productRemoveReviewRequest() {
        return new UrlRequest(productRemoveReviewUrl());
    }

    public static final UrlRequest subjectListRequest() {
        return new UrlRequest(subjectListUrl());
    }

    public static final UrlRequest subjectSearchRequest() {
        return new UrlRequest(subjectSearchUrl());
    }

    public static final UrlRequest subjectActionUsersRequest() {
        return new UrlRequest(subjectActionUsersUrl());
    }

    public static final UrlRequest accountInfoRequest() {
        return new UrlRequest(accountInfoUrl());
    }

    public static final UrlRequest accountSetRequest() {
        return new UrlRequest(accountSetUrl());
    }

    public static final UrlRequest accountRemoveBankCardRequest() {
        return new UrlRequest(accountRemoveBankCardUrl());
    }

    public static final UrlRequest accountSmsRequest() {
        return new UrlRequest(accountSmsUrl());
    }

    public static final UrlRequest withdrawApplyRequest() {
        return new UrlRequest(withdrawApplyUrl());
    }

    public static final UrlRequest withdrawListRequest() {
        return new UrlRequest(withdrawListUrl());
    }

    public static final UrlRequest withdrawBanksRequest() {
        return new UrlRequest(withdrawBanksUrl());
    }

    public static final UrlRequest orderSetOnlinePayRequest() {
        return new UrlRequest(orderSetOnlinePayUrl());
    }

    public static final UrlRequest orderSetCashPayRequest() {
        return new UrlRequest(orderSetCashPayUrl());
    }

    public static final UrlRequest productGetDiscountRequest() {
        return new UrlRequest(productGetDiscountUrl());
    }

    public static final UrlRequest productGetShareStatRequest() {
        return new UrlRequest(productGetShareStatUrl());
    }

    public static final UrlRequest spCatsRequest() {
        return new UrlRequest(spCatsUrl());
    }

    public static final UrlRequest spListRequest() {
        return new UrlRequest(spListUrl());
    }

    public static final UrlRequest spLikeRequest() {
        return new UrlRequest(spLikeUrl());
    }

    public static final UrlRequest spUnlikeRequest() {
        return new UrlRequest(spUnlikeUrl());
    }

    public static final UrlRequest spLikedRequest() {
        return new UrlRequest(spLikedUrl());
    }

    public static final UrlRequest spStatusRequest() {
        return new UrlRequest(spStatusUrl());
    }

    public static final UrlRequest orderUseRequest() {
        return new UrlRequest(orderUseUrl());
    }

    public static final UrlRequest spInfoRequest() {
        return new UrlRequest(spInfoUrl());
    }

    public static final UrlRequest portalRegionsRequest() {
        return new UrlRequest(portalRegionsUrl());
    }

    public static final UrlRequest portalSetRegionRequest() {
        return new UrlRequest(portalSetRegionUrl());
    }

    public static final UrlRequest portalStartupRequest() {
        return new UrlRequest(portalStartupUrl());
    }

    public static final UrlRequest couponAddRequest() {
        return new UrlRequest(couponAddUrl());
    }

    public static final UrlRequest couponMyRequest() {
        return new UrlRequest(couponMyUrl());
    }

    public static final UrlRequest couponEditRequest() {
        return new UrlRequest(couponEditUrl());
    }

    public static final UrlRequest couponRemoveRequest() {
        return new UrlRequest(couponRemoveUrl());
    }

    public static final UrlRequest couponShopRequest() {
        return new UrlRequest(couponShopUrl());
    }

    public static final UrlRequest couponGetRequest() {
        return new UrlRequest(couponGetUrl());
    }

    public static final UrlRequest couponInstRequest() {
        return new UrlRequest(couponInstUrl());
    }

    public static final UrlRequest couponUseRequest() {
        return new UrlRequest(couponUseUrl());
    }

    public static final UrlRequest couponRemoveInstRequest() {
        return new UrlRequest(couponRemoveInstUrl());
    }

    public static final UrlRequest couponUsersRequest() {
        return new UrlRequest(couponUsersUrl());
    }

    public static final UrlRequest couponClipRequest() {
        return new UrlRequest(couponClipUrl());
    }

    public static final UrlRequest couponInfoRequest() {
        return new UrlRequest(couponInfoUrl());
    }

    public static final UrlRequest couponUpdateParamRequest() {
        return new UrlRequest(couponUpdateParamUrl());
    }

    public static final UrlRequest traceSmsRequest() {
        return new UrlRequest(traceSmsUrl());
    }

    public static final UrlRequest uploadQiniuRequest() {
        return new UrlRequest(uploadQiniuUrl());
    }

    public static final UrlRequest uploadRotateRequest() {
        return new UrlRequest(uploadRotateUrl());
    }

    public static final UrlRequest scoreRulesRequest() {
        return new UrlRequest(scoreRulesUrl());
    }

    public static final UrlRequest adRequest() {
        return new UrlRequest(adUrl());
    }

    public static final UrlRequest issueRequest() {
        return new UrlRequest(issueUrl());
    }

    public static final UrlRequest productClipRequest() {
        return new UrlRequest(productClipUrl());
    }

    public static final UrlRequest productGroupbuyClipRequest() {
        return new UrlRequest(productGroupbuyClipUrl());
    }

    public static final UrlRequest grabListRequest() {
        return new UrlRequest(grabListUrl());
    }

    public static final UrlRequest grabWinnersRequest() {
        return new UrlRequest(grabWinnersUrl());
    }

    public static final UrlRequest grabSettingsRequest() {
        return new UrlRequest(grabSettingsUrl());
    }

    public static final UrlRequest grabSubscribeRequest() {
        return new UrlRequest(grabSubscribeUrl());
    }

    public static final UrlRequest grabApplyRequest() {
        return new UrlRequest(grabApplyUrl());
    }

    public static final UrlRequest appStreetRequest() {
        return new UrlRequest(appStreetUrl());
    }

    public static final UrlRequest grabMyRequest() {
        return new UrlRequest(grabMyUrl());
    }

    public static final UrlRequest grabDetailRequest() {
        return new UrlRequest(grabDetailUrl());
    }

    public static final UrlRequest grabCancelRequest() {
        return new UrlRequest(grabCancelUrl());
    }

    public static final UrlRequest searchHotKeywordRequest() {
        return new UrlRequest(searchHotKeywordUrl());
    }

    public static final UrlRequest articleAdViewRequest() {
        return new UrlRequest(articleAdViewUrl());
    }

    public static final UrlRequest articleFeedViewRequest() {
        return new UrlRequest(articleFeedViewUrl());
    }

    public static final UrlRequest appDistrictInfoRequest() {
        return new UrlRequest(appDistrictInfoUrl());
    }

    public static final UrlRequest secondHandPortalDataRequest() {
        return new UrlRequest(secondHandPortalDataUrl());
    }

    public static final UrlRequest payInfoRequest() {
        return new UrlRequest(payInfoUrl());
    }

    public static final UrlRequest payRequest() {
        return new UrlRequest(payUrl());
    }

    public static final UrlRequest reportPayResultRequest() {
        return new UrlRequest(reportPayResultUrl());
    }

    public static UrlRequest pushRequest() {
        return new UrlRequest(pushUrl());
    }

    public static UrlRequest audioRequest(String audioId) {
        // Uses the mp3 query form from audioMp3Url, not plain audioUrl(); the id is passed through
        // unchanged.
        return new UrlRequest(audioMp3Url(audioId));
    }

    public static String audioMp3Url(String audioId) {
        return audioUrl() + "?audioId=" + audioId + "&type=mp3";
    }

    public static UrlRequest articleBodyRequest(String articleId, boolean withComments, int sort) {
        // Delegates to articleBodyByIdUrl, so the id goes in the articleId parameter; no request
        // wrapper exists for the itemId variant.
        return new UrlRequest(articleBodyByIdUrl(articleId, withComments, sort));
    }

    public static String commonTemplateListUrl() {
        return apiUrl() + "app/getCommonTemplateList";
    }

    public static UrlRequest ticketRecommendRequest() {
        return new UrlRequest(ticketRecommendUrl());
    }

    public static UrlRequest ticketGetTicketRequest() {
        return new UrlRequest(ticketGetTicketUrl());
    }

    public static UrlRequest ticketOpenRequest() {
        return new UrlRequest(ticketOpenUrl());
    }

    public static UrlRequest ticketCreateRequest() {
        return new UrlRequest(ticketCreateUrl());
    }

    public static UrlRequest ticketEditInfoRequest() {
        return new UrlRequest(ticketEditInfoUrl());
    }

    public static UrlRequest ticketReportRequest() {
        return new UrlRequest(ticketReportUrl());
    }

    public static UrlRequest ticketMyTicketsRequest() {
        return new UrlRequest(ticketMyTicketsUrl());
    }

    public static UrlRequest ticketEditBusinessVerifyRequest() {
        return new UrlRequest(ticketEditBusinessVerifyUrl());
    }

    public static UrlRequest ticketAddClerkRequest() {
        return new UrlRequest(ticketAddClerkUrl());
    }

    public static UrlRequest ticketRemoveClerkRequest() {
        return new UrlRequest(ticketRemoveClerkUrl());
    }

    public static UrlRequest ticketClerksRequest() {
        return new UrlRequest(ticketClerksUrl());
    }

    public static UrlRequest ticketBuyRequest() {
        return new UrlRequest(ticketBuyUrl());
    }

    public static UrlRequest ticketRefundRequest() {
        return new UrlRequest(ticketRefundUrl());
    }

    public static UrlRequest ticketScanRequest() {
        return new UrlRequest(ticketScanUrl());
    }

    public static UrlRequest ticketConfirmRequest() {
        return new UrlRequest(ticketConfirmUrl());
    }

    public static UrlRequest ticketQuerySellRequest() {
        return new UrlRequest(ticketQuerySellUrl());
    }

    public static UrlRequest corporateTicketsRequest() {
        return new UrlRequest(corporateTicketsUrl());
    }

    public static UrlRequest ticketItemsNewRequest() {
        return new UrlRequest(ticketItemsNewUrl());
    }

    public static UrlRequest ticketFlashSalesRequest() {
        return new UrlRequest(ticketFlashSalesUrl());
    }

    public static UrlRequest ticketRemindRequest() {
        return new UrlRequest(ticketRemindUrl());
    }

    public static UrlRequest ticketSpikeStatusRequest() {
        return new UrlRequest(ticketSpikeStatusUrl());
    }

    public static UrlRequest mpColumnRequest() {
        return new UrlRequest(mpColumnUrl());
    }

    public static UrlRequest mpClickMsgNaviRequest() {
        return new UrlRequest(mpClickMsgNaviUrl());
    }

    public static UrlRequest userAsInfoRequest() {
        return new UrlRequest(userAsInfoUrl());
    }

    public static UrlRequest asLogRequest() {
        return new UrlRequest(asLogUrl());
    }

    public static String articleBodyByIdUrl(String articleId, boolean withComments, int sort) {
        // With comments, sort is appended as given: articleId "42" with sort 1 gives
        // ".../api/article/body?articleId=42&type=articleId&comments=1&sort=1". Without comments,
        // sort is ignored and only "?articleId=42&type=articleId" is appended.
        if (withComments) {
            return articleBodyUrl() + "?articleId=" + articleId + "&type=articleId&comments=1&sort=" + sort;
        }
        return articleBodyUrl() + "?articleId=" + articleId + "&type=articleId";
    }

    public static String articleBodyByItemIdUrl(String itemId, boolean withComments, int sort) {
        // Builds the same two shapes as articleBodyByIdUrl, but sends the id as itemId while type
        // stays "articleId". itemId "9" without comments gives a result ending in
        // "?itemId=9&type=articleId".
        if (withComments) {
            return articleBodyUrl() + "?itemId=" + itemId + "&type=articleId&comments=1&sort=" + sort;
        }
        return articleBodyUrl() + "?itemId=" + itemId + "&type=articleId";
    }

    /**
     * 指定宽高的图片地址，负数按绝对值处理
     */
    public static String imageUrl(String imageId, int width, int height) {
        // Both dimensions are made non-negative first, so a width of -200 becomes 200. Negating
        // Integer.MIN_VALUE overflows back to itself, so that single value stays negative.
        if (width < 0) {
            width = -width;
        }
        if (height < 0) {
            height = -height;
        }
        if (imageId != null && imageId.contains("@")) {
            return qnImageUrl() + imageId + "/" + width + "x" + height;
        }
        return qnUrl() + imageId + "?imageView2/2/w/" + width + "/h/" + height;
    }

    public static String originalImageUrl(String imageId) {
        if (imageId != null && imageId.contains("@")) {
            return qnImageUrl() + imageId + "/0";
        }
        return qnUrl() + imageId;
    }

    public static String extPageUrl(String path) {
        // extUrl() ends in "/", so path should not start with one. "page/1" gives
        // ".../ext/page/1", while a leading "/" would produce a double slash.
        return extUrl() + path;
    }

    /**
     * 取出地址中域名之后、查询参数之前的路径部分，取不到时返回空串
     */
    public static String urlPath(String url) {
        if (StringUtils.isNotBlank(url) && url.length() > schemePrefixLength) {
            int pathStart = url.indexOf("/", schemePrefixLength);
            if (pathStart != -1 && pathStart < url.length()) {
                int queryStart = url.indexOf("?", pathStart);
                return url.substring(pathStart, queryStart == -1 ? url.length() : queryStart);
            }
        }
        return "";
    }

    public static String authConnectPlatformUrl(String platform, String appId, String uid) {
        return authConnectUrl() + platform + "?uid=" + uid + "&app=" + appId;
    }

    public static String mallRecommendUrl(String productId, int limit, String appId) {
        return mallUrl() + "api/rest/products/recommend/" + productId + "/app/" + appId + "/limit/" + limit;
    }

    public static String mallJifenPageUrl(String path, String productId, String token) {
        return mallJifenUrl() + path + "?productId=" + productId + "&token=" + token;
    }


    public static final String categoriesUrl() {
        return callUrl() + "categories";
    }

    public static final UrlRequest categoriesRequest() {
        return new UrlRequest(categoriesUrl());
    }

    public static final UrlRequest categoryRequest(String category) {
        return new UrlRequest(categoriesUrl() + "/" + category);
    }

    public static final UrlRequest providerAppIdRequest(String providerId, String appId) {
        // Calls providersUrl(), which is declared further down; declaration order does not matter
        // for static methods. providerId "p1" and appId "7" give ".../providers/p1/app_id/7".
        return new UrlRequest(providersUrl() + "/" + providerId + "/app_id/" + appId);
    }

    public static final UrlRequest providerCategoriesRequest(String providerId) {
        return new UrlRequest(providersUrl() + "/" + providerId + "/categories");
    }

    public static final UrlRequest providerProductsRequest(String providerId) {
        return new UrlRequest(providersUrl() + "/" + providerId + "/products");
    }

    public static final String providersUrl() {
        return callUrl() + "providers";
    }

    public static final UrlRequest providersRequest() {
        return new UrlRequest(providersUrl());
    }

    public static final UrlRequest productRequest(String productId) {
        return new UrlRequest(productsUrl() + "/" + productId);
    }

    public static final String productsUrl() {
        // No trailing slash, so productRequest and productDetailRequest add "/" before the id.
        // Both build the identical ".../products/<id>" address.
        return callUrl() + "products";
    }

    /**
     * 产品信息请求
     */
    public static final UrlRequest productsRequest() {
        return new UrlRequest(productsUrl());
    }

    public static final String productReviewsUrlById(String productId) {
        // Builds ".../products/<id>/reviews" on callUrl(). This is distinct from
        // productReviewsUrl(), which points at ".../api/product/reviews" on the main host.
        return callUrl() + "products/" + productId + "/reviews";
    }

    public static final UrlRequest productReviewsRequestById(String productId) {
        return new UrlRequest(productReviewsUrlById(productId));
    }

    public static final String reviewsUrl() {
        return callUrl() + "reviews";
    }

    public static final UrlRequest reviewsRequest() {
        return new UrlRequest(reviewsUrl());
    }

    public static final UrlRequest accountOrdersRequest(String accessKey) {
        // accessKey becomes the last path segment of accountOrdersUrl(): "k1" gives
        // ".../account/orders/k1". It is sent in the path, not in a query.
        return new UrlRequest(accountOrdersUrl() + "/" + accessKey);
    }

    public static final String accountProviderUrl() {
        return callUrl() + "account/provider";
    }

    public static final UrlRequest accountProviderRequest() {
        return new UrlRequest(accountProviderUrl());
    }

    public static final String accountUrl() {
        return callUrl() + "account";
    }

    public static final UrlRequest accountRequest() {
        return new UrlRequest(accountUrl());
    }

    public static final String accountCategoriesUrl() {
        return callUrl() + "account/categories";
    }

    public static final UrlRequest accountCategoriesRequest() {
        return new UrlRequest(accountCategoriesUrl());
    }

    public static final UrlRequest accountCategoryAppRequest(String categoryId) {
        return new UrlRequest(accountCategoriesUrl() + "/" + categoryId + "/app");
    }

    public static final String accountProductsUrl() {
        return callUrl() + "account/products";
    }

    public static final UrlRequest accountProductsRequest() {
        return new UrlRequest(accountProductsUrl());
    }

    /**
     * 用户收藏
     */
    public static final UrlRequest accountFavorsRequest() {
        // accountFavorsRequest and accountFavorsInvalidRequest build their addresses inline on
        // callUrl(); the invalid list is ".../account/favors/invalid".
        return new UrlRequest(callUrl() + "account/favors");
    }

    public static final String providerInOrdersUrl() {
        return callUrl() + "provider/in_orders";
    }

    public static final UrlRequest providerInOrdersRequest() {
        return new UrlRequest(providerInOrdersUrl());
    }

    public static final String accountOrdersUrl() {
        return callUrl() + "account/orders";
    }

    /**
     * 服务单
     */
    public static final String accountServiceOrdersUrl() {
        return callUrl() + "account/service_orders";
    }

    /**
     * 订单界面接口
     */
    public static final UrlRequest accountServiceOrdersRequest() {
        return new UrlRequest(accountServiceOrdersUrl());
    }

    /**
     * 订单界面接口
     */
    public static final UrlRequest accountServiceOrderRequest(String orderId) {
        // Adds the order id as a path segment under accountServiceOrdersUrl(): id "88" gives
        // ".../account/service_orders/88".
        return new UrlRequest(accountServiceOrdersUrl() + "/" + orderId);
    }

    /**
     * 申请退款时的接口请求
     */
    public static final UrlRequest accountServiceOrderCancelRequest(String orderId) {
        // Same segment as above plus "/cancel": id "88" gives
        // ".../account/service_orders/88/cancel".
        return new UrlRequest(accountServiceOrdersUrl() + "/" + orderId + "/cancel");
    }

    public static final UrlRequest productDetailRequest(String productId) {
        return new UrlRequest(productsUrl() + "/" + productId);
    }

    public static final String productCanLikeUrl(String productId) {
        return callUrl() + "products/" + productId + "/can_like";
    }

    /**
     * 是否可点赞
     */
    public static final UrlRequest productCanLikeRequest(String productId) {
        return new UrlRequest(productCanLikeUrl(productId));
    }

    public static final String productDoLikeUrl(String productId) {
        return callUrl() + "products/" + productId + "/do_like";
    }

    public static final UrlRequest productDoLikeRequest(String productId) {
        return new UrlRequest(productDoLikeUrl(productId));
    }

    public static final String accountReviewsUrl() {
        return callUrl() + "account/reviews";
    }

    public static final String providerInOrdersUrlAlias() {
        // Returns the same string as providerInOrdersUrl(). providerAppRequest builds on this one
        // and providerInOrderRequest on the other, so both land under ".../provider/in_orders/".
        return callUrl() + "provider/in_orders";
    }

    public static final UrlRequest accountReviewsRequest() {
        return new UrlRequest(accountReviewsUrl());
    }

    public static final UrlRequest accountReviewRequest(String reviewId) {
        return new UrlRequest(accountReviewsUrl() + "/" + reviewId);
    }

    public static final UrlRequest providerAppRequest(String orderId, String acceptKey) {
        // The only request in this group that combines a path and a query. Order "88" with key "k"
        // gives ".../provider/in_orders/88/accept?accept_key=k".
        return new UrlRequest(providerInOrdersUrlAlias() + "/"
                + orderId + "/accept?accept_key=" + acceptKey);
    }

    public static final UrlRequest providerInOrderRequest(String orderId) {
        return new UrlRequest(providerInOrdersUrl() + "/" + orderId);
    }

    public static final String appTokenUrl() {
        return appBaseUrl() + "token";
    }

    public static final UrlRequest appTokenRequest() {
        return new UrlRequest(appTokenUrl());
    }

    public static final String accountAddressesUrl() {
        return callUrl() + "account/addresses";
    }

    public static final UrlRequest accountAddressesRequest() {
        return new UrlRequest(accountAddressesUrl());
    }

    public static final UrlRequest accountAddressRequest(String addressId) {
        return new UrlRequest(accountAddressesUrl() + "/" + addressId);
    }

    public static final UrlRequest accountAddressDefaultRequest(String addressId) {
        // Address id "a1" gives ".../account/addresses/a1/default" on the call host.
        return new UrlRequest(accountAddressesUrl() + "/" + addressId + "/default");
    }

    public static final String addressAreasUrl() {
        // The path "addresses/areas" sits at the call root, not under "account/" like
        // accountAddressesUrl().
        return callUrl() + "addresses/areas";
    }

    /**
     * 地址信息请求
     */
    public static final UrlRequest addressAreasRequest() {
        return new UrlRequest(addressAreasUrl());
    }

    public static final String productCanFavorUrl(String productId) {
        // can_favor, do_favor and undo_favor follow the same "products/<id>/<action>" shape as
        // can_like and do_like above.
        return callUrl() + "products/" + productId + "/can_favor";
    }

    /**
     * 产品信息的请求收藏（用户收藏）
     */
    public static final UrlRequest productCanFavorRequest(String productId) {
        return new UrlRequest(productCanFavorUrl(productId));
    }

    public static final String productDoFavorUrl(String productId) {
        return callUrl() + "products/" + productId + "/do_favor";
    }

    public static final UrlRequest productDoFavorRequest(String productId) {
        return new UrlRequest(productDoFavorUrl(productId));
    }

    public static final String productUndoFavorUrl(String productId) {
        return callUrl() + "products/" + productId + "/undo_favor";
    }

    /**
     * 取消收藏
     */
    public static final UrlRequest productUndoFavorRequest(String productId) {
        return new UrlRequest(productUndoFavorUrl(productId));
    }

    public static final UrlRequest accountFavorsInvalidRequest() {
        return new UrlRequest(callUrl() + "account/favors/invalid");
    }

    public static final String serviceProductsUrl() {
        return callUrl() + "service_products";
    }

    public static final UrlRequest serviceProductsRequest() {
        return new UrlRequest(serviceProductsUrl());
    }

    public static final UrlRequest serviceProductRequest(String id) {
        return new UrlRequest(serviceProductsUrl() + "/" + id);
    }

    /**
     * 主题风格改变
     */
    public static final UrlRequest themeRequest() {
        return new UrlRequest(callUrl() + "theme");
    }

    /******************** 二手市场数据请求 *****************************/
    //所有闲置类型
    public static final String secondHandTypesUrl() {
        // Unlike the call-server requests around it, the second-hand paths use apiUrl(), e.g.
        // ".../api/secondHand/getAllSecondHandTypes".
        return apiUrl() + "secondHand/getAllSecondHandTypes";
    }

    public static final UrlRequest secondHandTypesRequest() {
        return new UrlRequest(secondHandTypesUrl());
    }

    public static final UrlRequest homeHeaderRequest(String homeId) {
        String url = callUrl() + "home/" + homeId + "/header";
        return new UrlRequest(url);
    }

    public static final UrlRequest homeSpecialRequest(String homeId) {
        String url = callUrl() + "home/" + homeId + "/special";
        return new UrlRequest(url);
    }

    public static final UrlRequest homeTopicRequest(String homeId, int curPage, int perPage) {
        // Paging values are printed as decimal ints. homeId "h1", curPage 2 and perPage 20 give
        // ".../home/h1/topic/?cur_page=2&per_page=20", with a "/" before the "?". No range check
        // is made, so zero or negative values pass through unchanged.
        String url = callUrl() + "home/" + homeId + "/topic/?cur_page=" + curPage + "&per_page=" + perPage;
        return new UrlRequest(url);

    }

    // -----二手市场的请求----------------
    public static final String mySecondHandUrl() {
        return apiUrl() + "user/mySecondHand";
    }

    public static final String userBasicUrl() {
        return apiUrl() + "user/basic";
    }

    public static final UrlRequest mySecondHandRequest() {
        return new UrlRequest(mySecondHandUrl());
    }

    public static final String whoViewMeUrl() {
        return apiUrl() + "user/whoViewMe";
    }

    public static final UrlRequest whoViewMeRequest() {
        return new UrlRequest(whoViewMeUrl());
    }

    // 频道标签列表
    public static final String clipTagsUrl() {
        return apiUrl() + "clip/tags";
    }

    // 频道标签列表
    public static final UrlRequest clipTagsRequest() {
        return new UrlRequest(clipTagsUrl());
    }

    // 在线开关
    public static final String appStatusChangeUrl() {
        return apiUrl() + "app/appStatusChange";
    }

    // 在线开关
    public static final UrlRequest appStatusChangeRequest() {
        return new UrlRequest(appStatusChangeUrl());
    }

    // 谈谈权限获取
    public static final String mpOpenTalkUrl() {
        return apiUrl() + "mp/openTalk";
    }

    // 投票排行榜详情
    public static final String tabloidDetailUrl() {
        return apiUrl() + "tabloid/detail";
    }

    public static final String tabloidVoteUrl() {
        return apiUrl() + "tabloid/vote";
    }

    public static final String tabloidItemUrl() {
        return apiUrl() + "tabloid/item";
    }

    public static final String tabloidListUrl() {
        return apiUrl() + "tabloid/list";
    }

    public static final String articleTalksUrl() {
        return apiUrl() + "article/talks";
    }

    public static final String tryDingUrl() {
        // The three biz methods use the paths "biz/tryDing", "biz/ding" and "biz/refresh";
        // refreshDingUrl's path does not repeat "Ding".
        return apiUrl() + "biz/tryDing";
    }

    public static final UrlRequest tryDingRequest() {
        return new UrlRequest(tryDingUrl());
    }

    public static final String dingUrl() {
        return apiUrl() + "biz/ding";
    }

    public static final UrlRequest dingRequest() {
        return new UrlRequest(dingUrl());
    }

    public static final String refreshDingUrl() {
        return apiUrl() + "biz/refresh";
    }

    public static final UrlRequest refreshDingRequest() {
        return new UrlRequest(refreshDingUrl());
    }

    public static final UrlRequest attentionUserRequest() {
        return new UrlRequest(romeoApiUrl() + "userInfo/attentionUser");
    }

    // 去除点
    public static final String killNewFeedUrl() {
        return apiUrl() + "user/killNewFeed";
    }

    public static final UrlRequest killNewFeedRequest() {
        return new UrlRequest(killNewFeedUrl());
    }

    // 群红包
    public static final String redPacketListUrl() {
        // Each red packet endpoint appends "redPacket/<action>" to apiUrl(). mpRedPacketUrl maps
        // to "redPacket/getMPRedPacket" and redPacketDetailUrl to "redPacket/redPacketDetail".
        return apiUrl() + "redPacket/list";
    }

    public static final UrlRequest redPacketListRequest() {
        return new UrlRequest(redPacketListUrl());
    }

    public static final String redPacketAddUrl() {
        return apiUrl() + "redPacket/add";
    }

    public static final UrlRequest redPacketAddRequest() {
        return new UrlRequest(redPacketAddUrl());
    }

    public static final String redPacketFindUrl() {
        return apiUrl() + "redPacket/find";
    }

    public static final UrlRequest redPacketFindRequest() {
        return new UrlRequest(redPacketFindUrl());
    }

    public static final String mpRedPacketUrl() {
        return apiUrl() + "redPacket/getMPRedPacket";
    }

    public static final UrlRequest mpRedPacketRequest() {
        return new UrlRequest(mpRedPacketUrl());
    }

    public static final String redPacketGetUrl() {
        return apiUrl() + "redPacket/get";
    }

    public static final UrlRequest redPacketGetRequest() {
        return new UrlRequest(redPacketGetUrl());
    }

    public static final String redPacketRecordsUrl() {
        return apiUrl() + "redPacket/records";
    }

    public static final UrlRequest redPacketRecordsRequest() {
        return new UrlRequest(redPacketRecordsUrl());
    }

    public static final String redPacketInfoUrl() {
        return apiUrl() + "redPacket/info";
    }

    public static final UrlRequest redPacketInfoRequest() {
        return new UrlRequest(redPacketInfoUrl());
    }

    // 充值
    public static final String topUpAddUrl() {
        return apiUrl() + "topUp/add";
    }

    public static final UrlRequest topUpAddRequest() {
        return new UrlRequest(topUpAddUrl());
    }

    // 提现配额
    public static final String withdrawQuotaUrl() {
        return apiUrl() + "withdraw/quota";
    }

    public static final UrlRequest withdrawQuotaRequest() {
        return new UrlRequest(withdrawQuotaUrl());
    }

    // 获取keywords
    public static final String searchTipsKeyUrl() {
        return apiUrl() + "search/tipsKey";
    }

    // 获取keywords
    public static final UrlRequest searchTipsKeyRequest() {
        return new UrlRequest(searchTipsKeyUrl());
    }

    // 广告列表
    public static final String myAdvertUrl() {
        // The advert and report endpoints sit under "api/account/" on the main host, not under
        // accountUrl() on the call host.
        return apiUrl() + "account/myAdvert";
    }

    public static final String advertEntryUrl() {
        return apiUrl() + "account/advertEntry";
    }

    // 天数统计
    public static final String reportDaysUrl() {
        return apiUrl() + "account/reportDays";
    }

    // 金额统计
    public static final String tradeDetailUrl() {
        return apiUrl() + "account/tradeDetail";
    }

    public static final String redPacketDetailUrl() {
        return apiUrl() + "redPacket/redPacketDetail";
    }

    public static final String helpUserUsersUrl() {
        // The helpUser endpoints are spread across the class but all resolve under
        // ".../api/helpUser/"; helpUserRankUrl, for example, maps to "helpUser/helpUserRank".
        return apiUrl() + "helpUser/users";
    }

    // 帮忙排行榜
    public static final String helpUserRankUrl() {
        return apiUrl() + "helpUser/helpUserRank";
    }

    // 帮忙动态
    public static final String helpUserAcceptedRecordUrl() {
        return apiUrl() + "helpUser/acceptedRecord";
    }

    public static final String helpUserNewAcceptUrl() {
        return apiUrl() + "helpUser/newAccept";
    }

    public static final String couponShareImageUrl() {
        return apiUrl() + "coupon/shareImage";
    }

    public static final String selectAppUrl() {
        return apiUrl() + "app/selectApp";
    }

    public static final UrlRequest selectAppRequest() {
        return new UrlRequest(selectAppUrl());
    }

    /**
     * 选择完应用后，需要向生意通发送信息，刷新用户区域数据
     */
    public static final String portalSetAppUrl() {
        return apiUrl() + "portal/setApp";
    }

    public static final UrlRequest portalSetAppRequest() {
        return new UrlRequest(portalSetAppUrl());
    }

    //求助帖
    public static final String helpUserCreateUrl() {
        return apiUrl() + "helpUser/create";
    }

    //创建求助
    public static final UrlRequest helpUserCreateRequest() {
        return new UrlRequest(helpUserCreateUrl());
    }

    //编辑求助
    public static final String helpUserUpdateUrl() {
        return apiUrl() + "helpUser/update";
    }

    //编辑求助
    public static final UrlRequest helpUserUpdateRequest() {
        return new UrlRequest(helpUserUpdateUrl());
    }

    public static final String helpUserAcceptCommentUrl() {
        return apiUrl() + "helpUser/acceptComment";
    }

    public static final UrlRequest helpUserAcceptCommentRequest() {
        return new UrlRequest(helpUserAcceptCommentUrl());
    }

    //标签的获取
    public static final String helpUserTagsUrl() {
        return apiUrl() + "helpUser/tags";
    }

    public static final UrlRequest helpUserTagsRequest() {
        return new UrlRequest(helpUserTagsUrl());
    }

    //等我回复
    public static final String helpUserWaitMeReplyUrl() {
        return apiUrl() + "helpUser/waitMeReply";
    }

    public static final UrlRequest helpUserWaitMeReplyRequest() {
        return new UrlRequest(helpUserWaitMeReplyUrl());
    }

    //我的回复
    public static final String helpUserMyReplyUrl() {
        return apiUrl() + "helpUser/myReply";
    }

    public static final UrlRequest helpUserMyReplyRequest() {
        return new UrlRequest(helpUserMyReplyUrl());
    }

    //回复详情
    public static final String helpUserReplyCommentsUrl() {
        return apiUrl() + "helpUser/replyComments";
    }

    public static final UrlRequest helpUserReplyCommentsRequest() {
        return new UrlRequest(helpUserReplyCommentsUrl());
    }

    public static final String articleSharedUsersUrl() {
        return apiUrl() + "article/sharedUsers";
    }

    public static final UrlRequest articleSharedUsersRequest() {
        return new UrlRequest(articleSharedUsersUrl());
    }

    //选择移动城市
    public static final String bigcityGotoNextUrl() {
        return apiUrl() + "bigcity/gotoNext";
    }

    public static final UrlRequest bigcityGotoNextRequest() {
        return new UrlRequest(bigcityGotoNextUrl());
    }

    // 征婚
    /**
     * 征婚信息上传
     */
    public static final String datingPostUrl() {
        return apiUrl() + "dating/post";
    }

    /**
     * 获得标签
     */
    public static final String datingListTagUrl() {
        return apiUrl() + "dating/listTag";
    }

    /**
     * 我的信息
     */
    public static final String datingMeUrl() {
        return apiUrl() + "dating/me";
    }

    /**
     * 相遇列表
     */
    public static final String datingFeedUrl() {
        return apiUrl() + "dating/feed";
    }

    /**
     * 点赞
     */
    public static final String datingSetIsLikeUrl() {
        return apiUrl() + "dating/setIsLike";
    }

    /**
     * 删除信息
     */
    public static final String datingRevokeUrl() {
        return apiUrl() + "dating/revoke";
    }

    /**
     * 引导页面
     */
    public static final String datingGuideUrl() {
        return apiUrl() + "dating/guide";
    }


    /**
     * 个人详情页面
     */
    public static final String datingUserUrl() {
        return apiUrl() + "dating/datingUser";
    }


    /**
     * 相遇被设置页面
     */
    public static final String datingGetNoticeConfigUrl() {
        return apiUrl() + "dating/getNoticeConfig";
    }


    /**
     * 相遇被设置页面修改
     */
    public static final String datingUpdateNoticeConfigUrl() {
        return apiUrl() + "dating/updateNoticeConfig";
    }


    /**
     * 喜欢列表
     */
    public static final String datingLikeListUrl() {
        return apiUrl() + "dating/likeList";
    }


    /**
     * 喜欢的人和多少个人相遇
     */
    public static final String datingLikeCountsUrl() {
        return apiUrl() + "dating/likeCounts";
    }


    /**
     * 过期删除征婚
     */
    public static final String datingCloseUrl() {
        return apiUrl() + "dating/close";
    }


    /**
     * 关于我的
     */
    public static final String datingAboutUserUrl() {
        return apiUrl() + "dating/aboutUser";
    }

    /**
     * 动态发布远端地址
     */
    public static final String activeUrl() {
        return apiUrl() + "active";
    }

    public static final String articleClipUrl() {
        return apiUrl() + "clip/articleClip";
    }


    /**
     * 保存用户技能描述
     */
    public static final String userProfileSkillDescUrl() {
        return apiUrl() + "userProfile/skillDesc";
    }


    /**
     * 用户点击上报地址
     */
    public static final String userClickActionUrl() {
        // Separate from userClickUrl ("user/click"); this one goes to "user/userClickAction".
        return apiUrl() + "user/userClickAction";
    }


    public static final String bigcityIsInMainAreaUrl() {
        return apiUrl() + "bigcity/isInMainArea";
    }


    /**
     * 删除文件，当取消上传时，需要删除已经上传的文件
     */
    public static final String clipDeleteFilesUrl() {
        return apiUrl() + "clip/deleteFiles";
    }


    /**
     * 用户名是否可用
     */
    public static final String availableNameUrl() {
        return apiUrl() + "user/availableName";
    }


    /**
     * 用户简历
     */
    public static final String jobResumeUrl() {
        // These job paths use apiUrl(), giving "job/resume" and its neighbours. jobSaveUrl,
        // jobItemsUrl and the other zhipin job methods below resolve under
        // ".../api/zhipin/job/...", which are distinct addresses.
        return apiUrl() + "job/resume";
    }


    /**
     * 职业类别
     */
    public static final String jobCategoryUrl() {
        return apiUrl() + "job/category";
    }


    public static final String jobRecommendCategoryUrl() {
        return apiUrl() + "job/recommendCategory";
    }


    /**
     * 用户提交简历
     */
    public static final String jobSaveResumeUrl() {
        return apiUrl() + "job/saveResume";
    }


    public static final String jobItemCategoryUrl() {
        return apiUrl() + "job/itemCategory";
    }


    /**
     * 更改领域tag
     */
    public static final String userTagFollowUrl() {
        return apiUrl() + "userTag/follow";
    }

    /**
     * 获取对应市中领域信息
     */
    public static final String clipCategoryItemsUrl() {
        return apiUrl() + "clip/categoryItems";
    }

    /**
     * 我的领域
     */
    public static final String userTagFollowingTagUrl() {
        return apiUrl() + "userTag/followingTag";
    }

    public static final String appBootUrl() {
        return apiUrl() + "app/appboot";
    }


    /**
     * 读取用户群聊信息
     */
    public static final String userGroupMsgUrl() {
        return apiUrl() + "user/groupMsg";
    }

    /**
     * 根据关键词推荐领域
     */
    public static final String keywordCategoryUrl() {
        return apiUrl() + "keywordTagApi/getCategory";
    }


    public static final String diversionTagsUrl() {
        return apiUrl() + "diversion/getDiversTags";
    }


    /**
     * 点击tag上报
     */
    public static final String diversionClickUrl() {
        return apiUrl() + "diversion/clickDiversions";
    }


    /**
     * 获取推广电话号码
     */
    public static final String telGetPhoneUrl() {
        return apiUrl() + "tel/getPhone";
    }

    public static final String areaArticlesUrl() {
        return apiUrl() + "app/areaArticles";
    }


    /**
     * 获取@成员列表
     */
    public static final String userAtUsersUrl() {
        return apiUrl() + "user/atUsers";
    }


    /**
     * 搜索@人
     */
    public static final String searchAtUsersUrl() {
        return apiUrl() + "user/searchAtUsers";
    }

    /**
     * 获取专家
     */
    public static final String expertExpertsUrl() {
        return apiUrl() + "expert/experts";
    }


    public static final String expertRecommendKeyUrl() {
        return apiUrl() + "expert/recommendKey";
    }

    public static final String expertLikeUrl() {
        return apiUrl() + "expert/expertLike";
    }


    /**
     * 搜索专家
     */
    public static final String expertSearchUrl() {
        return apiUrl() + "expert/searchExpert";
    }


    /**
     * 获取推荐的招聘信息
     */
    public static final String jobRecommendItemUrl() {
        return apiUrl() + "job/recommendItem";
    }

    public static final String pcInfoUrl() {
        return apiUrl() + "pc/info";
    }


    public static final String pcSaveInfoUrl() {
        return apiUrl() + "pc/saveInfo";
    }

    public static final String pcRecommendItemUrl() {
        return apiUrl() + "pc/recommendItem";
    }

    /**
     * 启用token
     */
    public static final String tokenEnableUrl() {
        // Both token switches extend tokenUrl()'s path, giving ".../api/token/enable" and
        // ".../api/token/disable".
        return apiUrl() + "token/enable";
    }

    /**
     * 禁用token
     */
    public static final String tokenDisableUrl() {
        return apiUrl() + "token/disable";
    }


    public static final String contribCanContribUrl() {
        return apiUrl() + "contrib/canContrib";
    }



    public static final String userTaskGroupUrl() {
        return httpsScheme + tzHost + "/plugins/userTask/taskGroup";
    }

    /**
     * 专题详情
     */
    public static final String subjectDetailUrl() {
        // Produces the same address that subjectDetailRequest() above builds inline.
        return apiUrl() + "subject/detail";
    }

    public static final String notifySendRedPacketUrl() {
        return apiUrl() + "user/notifySendRedPacket";
    }

    /**
     * 获取可群发消息的用户列表
     */
    public static final String whiteMpUserUrl() {
        return apiUrl() + "mp/getWhiteMPUser";
    }


    public static final String cpcStateUrl() {
        return apiUrl() + "data/cpcState";
    }

    /**
     * 隐私策略
     */
    public static final String privacyPolicyUrl() {
        return apiUrl() + "user/privacyPolicy";
    }

    public static final UrlRequest privacyPolicyRequest() {
        return new UrlRequest(privacyPolicyUrl());
    }


    /**
     * 搜索公司名称
     */
    public static final String companySearchUrl() {
        // The company, job and resume endpoints from here on mostly use zhipinApiUrl(), so this
        // resolves to ".../api/zhipin/searchCompany".
        return zhipinApiUrl() + "searchCompany";
    }

    /**
     * 初始化检查
     */
    public static final String companyInitUrl() {
        return zhipinApiUrl() + "init";
    }

    /**
     * 获取企业招聘模板
     */
    public static final String companyJobFormUrl() {
        return zhipinApiUrl() + "form/job";
    }

    /**
     * 获取公司主页
     */
    public static final String companyHomeUrl() {
        return zhipinApiUrl() + "home";
    }

    /**
     * 保存简历
     */
    public static final String resumeSaveNewUrl() {
        return zhipinApiUrl() + "resume/saveNew";
    }

    /**
     * 保存岗位
     */
    public static final String jobSaveUrl() {
        return zhipinApiUrl() + "job/save";
    }

    /**
     * 简历
     */
    public static final String resumeItemsUrl() {
        return zhipinApiUrl() + "resume/items";
    }

    /**
     * 岗位
     */
    public static final String jobItemsUrl() {
        return zhipinApiUrl() + "job/items";
    }


    /**
     * 更新职位或简历状态
     */
    public static final String jobSetStatusUrl() {
        return zhipinApiUrl() + "job/setStatus";
    }


    /**
     * 申请职位和简历
     */
    public static final String jobApplyUrl() {
        return zhipinApiUrl() + "job/apply";
    }


    public static final String companyOpUrl() {
        return zhipinApiUrl() + "op";
    }

    /**
     * 申请提供电话信息
     */
    public static final String companyTelUrl() {
        return zhipinApiUrl() + "tel";
    }


    /**
     * 我投递和浏览的岗位
     */
    public static final String jobHisUrl() {
        return zhipinApiUrl() + "job/his";
    }

    /**
     * 我投递和浏览的简历
     */
    public static final String resumeHisUrl() {
        return zhipinApiUrl() + "resume/his";
    }

    /**
     * 发布的岗位信息列表
     */
    public static final String jobPostsUrl() {
        return zhipinApiUrl() + "job/posts";
    }

    /**
     * 我的招聘岗位分类
     */
    public static final String jobMyCatsUrl() {
        return zhipinApiUrl() + "job/myCats";
    }


    /**
     * 我的招聘岗位关键词
     */
    public static final String jobKeywordsUrl() {
        return zhipinApiUrl() + "job/keywords";
    }


    /**
     * 公众号信息 | 查询公众号信息
     */
    public static final String mpInfoUrl() {
        // Declared among the zhipin methods but built on apiUrl(): ".../api/mp/info".
        return apiUrl() + "mp/info";
    }


    /**
     * 简历是否公开
     */
    public static final String resumeSetFlagUrl() {
        return zhipinApiUrl() + "resume/setFlag";
    }


    public static final String jobRefreshUrl() {
        return zhipinApiUrl() + "job/refresh";
    }

    /**
     * 查询我订阅的
     */
    public static final String mpGroupsUrl() {
        // mpGroupsUrl ("mp/groups") differs from mpGroupUrl ("mp/group") only by the final "s".
        return apiUrl() + "mp/groups";
    }


    public static final String companyMpListUrl() {
        // Resolves to ".../api/zhipin/mp/list", not to the address mpListUrl() returns.
        return zhipinApiUrl() + "mp/list";
    }

    /**
     * 更新行业类型
     */
    public static final String resumeUpdateCateUrl() {
        return zhipinApiUrl() + "resume/updateCate";
    }

    /**
     * 发布服务，获得对应的标签列表
     */
    public static final String localTagInfoListUrl() {
        // localApiUrl() already ends in "local/", so this gives
        // ".../api/local/localService/getTagInfoList".
        return localApiUrl() + "localService/getTagInfoList";
    }

    /**
     * 发布服务
     */
    public static final String localReleaseServiceUrl() {
        return localApiUrl() + "localService/releaseService";
    }

    public static final UrlRequest localReleaseServiceRequest() {
        return new UrlRequest(localReleaseServiceUrl());
    }

    /**
     * 编辑发布服务
     */
    public static final String localEditServiceUrl() {
        return localApiUrl() + "localService/editService";
    }

    public static final UrlRequest localEditServiceRequest() {
        return new UrlRequest(localEditServiceUrl());
    }

    /**
     * 编辑发布服务信息展示
     */
    public static final String localServiceInfoUrl() {
        return localApiUrl() + "localService/serviceInfo";
    }

    public static final UrlRequest localServiceInfoRequest() {
        return new UrlRequest(localServiceInfoUrl());
    }

    /**
     * 请求短信验证码
     */
    public static final String telSendSmsUrl() {
        // One of several SMS paths: "tel/sendSms" here, "member/sendSms" for members and
        // "local/localService/sendSms" for local services; each is a separate endpoint.
        return apiUrl() + "tel/sendSms";
    }

    /**
     * 短信验证码认证
     */
    public static final String telVerifyCodeUrl() {
        return apiUrl() + "tel/verifyCode";
    }

    /**
     * 商家入驻配置
     */
    public static final String getCompConfigUrl() {
        return apiUrl() + "app/getCompConfig";
    }

    // 商家与订单操作
    public static final String shopDeliveryModeUrl() {
        // The shop and order management methods below pair each *Url with a *Request wrapper. The
        // tag operations put the verb first in the path, so shopTagAddUrl maps to "shop/addTag"
        // and shopTagSortUrl to "shop/sortTags".
        return apiUrl() + "shop/deliveryMode";
    }

    public static final UrlRequest shopDeliveryModeRequest() {
        return new UrlRequest(shopDeliveryModeUrl());
    }

    public static final String orderDeliveryTimeUrl() {
        return apiUrl() + "order/deliveryTime";
    }

    public static final UrlRequest orderDeliveryTimeRequest() {
        return new UrlRequest(orderDeliveryTimeUrl());
    }

    public static final String shopIncomeListUrl() {
        return apiUrl() + "shop/incomeList";
    }

    public static final UrlRequest shopIncomeListRequest() {
        return new UrlRequest(shopIncomeListUrl());
    }

    public static final String shopIncomeUrl() {
        return apiUrl() + "shop/income";
    }

    public static final UrlRequest shopIncomeRequest() {
        return new UrlRequest(shopIncomeUrl());
    }

    public static final String orderDeliverUrl() {
        return apiUrl() + "order/deliver";
    }

    public static final UrlRequest orderDeliverRequest() {
        return new UrlRequest(orderDeliverUrl());
    }

    public static final String orderFormSubmitUrl() {
        return apiUrl() + "order/formSubmit";
    }

    public static final UrlRequest orderFormSubmitRequest() {
        return new UrlRequest(orderFormSubmitUrl());
    }

    public static final String orderSearchUrl() {
        return apiUrl() + "order/search";
    }

    public static final UrlRequest orderSearchRequest() {
        return new UrlRequest(orderSearchUrl());
    }

    public static final String orderStateUrl() {
        return apiUrl() + "order/state";
    }

    public static final UrlRequest orderStateRequest() {
        return new UrlRequest(orderStateUrl());
    }

    public static final String orderUpdateUrl() {
        return apiUrl() + "order/update";
    }

    public static final UrlRequest orderUpdateRequest() {
        return new UrlRequest(orderUpdateUrl());
    }

    public static final String productDeleteUrl() {
        return apiUrl() + "product/delete";
    }

    public static final UrlRequest productDeleteRequest() {
        return new UrlRequest(productDeleteUrl());
    }

    public static final String productSaveUrl() {
        return apiUrl() + "product/save";
    }

    public static final UrlRequest productSaveRequest() {
        return new UrlRequest(productSaveUrl());
    }

    public static final String productStatusUrl() {
        return apiUrl() + "product/status";
    }

    public static final UrlRequest productStatusRequest() {
        return new UrlRequest(productStatusUrl());
    }

    public static final String productBatchUpdateUrl() {
        return apiUrl() + "product/batchUpdate";
    }

    public static final UrlRequest productBatchUpdateRequest() {
        return new UrlRequest(productBatchUpdateUrl());
    }

    public static final String productReplyReviewUrl() {
        return apiUrl() + "product/replyReview";
    }

    public static final UrlRequest productReplyReviewRequest() {
        return new UrlRequest(productReplyReviewUrl());
    }

    public static final String shopSettleDetailUrl() {
        return apiUrl() + "shop/settleDetail";
    }

    public static final UrlRequest shopSettleDetailRequest() {
        return new UrlRequest(shopSettleDetailUrl());
    }

    public static final String shopSettleListUrl() {
        return apiUrl() + "shop/settleList";
    }

    public static final UrlRequest shopSettleListRequest() {
        return new UrlRequest(shopSettleListUrl());
    }

    public static final String shopSaveUrl() {
        return apiUrl() + "shop/save";
    }

    public static final UrlRequest shopSaveRequest() {
        return new UrlRequest(shopSaveUrl());
    }

    public static final String shopSettingUrl() {
        return apiUrl() + "shop/setting";
    }

    public static final UrlRequest shopSettingRequest() {
        return new UrlRequest(shopSettingUrl());
    }

    public static final String shopStateUrl() {
        return apiUrl() + "shop/state";
    }

    public static final UrlRequest shopStateRequest() {
        return new UrlRequest(shopStateUrl());
    }

    public static final String shopTagAddUrl() {
        return apiUrl() + "shop/addTag";
    }

    public static final UrlRequest shopTagAddRequest() {
        return new UrlRequest(shopTagAddUrl());
    }

    public static final String shopTagRemoveUrl() {
        return apiUrl() + "shop/removeTag";
    }

    public static final UrlRequest shopTagRemoveRequest() {
        return new UrlRequest(shopTagRemoveUrl());
    }

    public static final String shopTagRenameUrl() {
        return apiUrl() + "shop/renameTag";
    }

    public static final UrlRequest shopTagRenameRequest() {
        return new UrlRequest(shopTagRenameUrl());
    }

    public static final String shopTagSortUrl() {
        return apiUrl() + "shop/sortTags";
    }

    public static final UrlRequest shopTagSortRequest() {
        return new UrlRequest(shopTagSortUrl());
    }

    public static final String orderTypedListUrl() {
        return apiUrl() + "order/typedList";
    }

    public static final UrlRequest orderTypedListRequest() {
        return new UrlRequest(orderTypedListUrl());
    }

    // 主客户端用到的接口
    public static final String articleDislikeUrl() {
        // In the run that follows, paths again do not always match the method names: likeUrl maps
        // to "article/likeAction", likeItemUrl to "item/like" and deviceTextUrl to "user/device".
        return apiUrl() + "article/dislike";
    }

    public static final UrlRequest articleDislikeRequest() {
        return new UrlRequest(articleDislikeUrl());
    }

    public static final String imageUploadUrl() {
        return apiUrl() + "image/upload";
    }

    public static final UrlRequest imageUploadRequest() {
        return new UrlRequest(imageUploadUrl());
    }

    public static final String notifyCommitUrl() {
        return apiUrl() + "notify/commit";
    }

    public static final UrlRequest notifyCommitRequest() {
        return new UrlRequest(notifyCommitUrl());
    }

    public static final String productRecommendCommitUrl() {
        return apiUrl() + "product/commitRecommend";
    }

    public static final UrlRequest productRecommendCommitRequest() {
        return new UrlRequest(productRecommendCommitUrl());
    }

    public static final String tabloidCommentsUrl() {
        return apiUrl() + "tabloid/comments";
    }

    public static final String textUploadUrl() {
        return apiUrl() + "text/upload";
    }

    public static final UrlRequest textUploadRequest() {
        return new UrlRequest(textUploadUrl());
    }

    public static final String topicTopUrl() {
        return apiUrl() + "topic/top";
    }

    public static final String platformTextUrl() {
        return apiUrl() + "app/platform";
    }

    public static final UrlRequest platformTextRequest() {
        return new UrlRequest(platformTextUrl());
    }

    public static final String settingTextUrl() {
        return apiUrl() + "app/setting";
    }

    public static final UrlRequest settingTextRequest() {
        return new UrlRequest(settingTextUrl());
    }

    public static final String deviceTextUrl() {
        return apiUrl() + "user/device";
    }

    public static final UrlRequest deviceTextRequest() {
        return new UrlRequest(deviceTextUrl());
    }

    public static final String userTextUrl() {
        return apiUrl() + "user/text";
    }

    public static final UrlRequest userTextRequest() {
        return new UrlRequest(userTextUrl());
    }

    public static final String userGradeShareUrl() {
        return apiUrl() + "user/gradeShare";
    }

    public static final UrlRequest userGradeShareRequest() {
        return new UrlRequest(userGradeShareUrl());
    }

    public static final String userDetailTextUrl() {
        return apiUrl() + "user/detail";
    }

    public static final UrlRequest userDetailTextRequest() {
        return new UrlRequest(userDetailTextUrl());
    }

    public static final String userExtraTextUrl() {
        return apiUrl() + "user/extra";
    }

    public static final UrlRequest userExtraTextRequest() {
        return new UrlRequest(userExtraTextUrl());
    }

    public static final String submitActionUrl() {
        return apiUrl() + "action/submit";
    }

    public static final UrlRequest submitActionRequest() {
        return new UrlRequest(submitActionUrl());
    }

    public static final String extendedActionUrl() {
        return apiUrl() + "action/extended";
    }

    public static final UrlRequest extendedActionRequest() {
        return new UrlRequest(extendedActionUrl());
    }

    public static final String performActionUrl() {
        return apiUrl() + "action/perform";
    }

    public static final UrlRequest performActionRequest() {
        return new UrlRequest(performActionUrl());
    }

    public static final String textByIdUrl() {
        return apiUrl() + "app/text";
    }

    public static final UrlRequest textByIdRequest() {
        return new UrlRequest(textByIdUrl());
    }

    public static final String commentListUrl() {
        return apiUrl() + "article/comments";
    }

    public static final UrlRequest commentListRequest() {
        return new UrlRequest(commentListUrl());
    }

    public static final String likeUrl() {
        return apiUrl() + "article/likeAction";
    }

    public static final UrlRequest likeRequest() {
        return new UrlRequest(likeUrl());
    }

    public static final String likeToggleUrl() {
        return apiUrl() + "article/likeToggle";
    }

    public static final UrlRequest likeToggleRequest() {
        return new UrlRequest(likeToggleUrl());
    }

    public static final String agreeUsersByTimeUrl() {
        return apiUrl() + "user/agreeUsersByTime";
    }

    public static final UrlRequest agreeUsersByTimeRequest() {
        return new UrlRequest(agreeUsersByTimeUrl());
    }

    public static final String likeItemUrl() {
        return apiUrl() + "item/like";
    }

    public static final UrlRequest likeItemRequest() {
        return new UrlRequest(likeItemUrl());
    }

    public static final String articleBvoUrl() {
        return apiUrl() + "article/bvo";
    }

    public static final UrlRequest articleBvoRequest() {
        return new UrlRequest(articleBvoUrl());
    }

    public static final String checkStateUrl() {
        return apiUrl() + "user/checkState";
    }

    public static final UrlRequest checkStateRequest() {
        return new UrlRequest(checkStateUrl());
    }

    public static final String actionResultUrl() {
        return apiUrl() + "action/result";
    }

    public static final UrlRequest actionResultRequest() {
        return new UrlRequest(actionResultUrl());
    }

    public static final String dataMessageUrl() {
        return apiUrl() + "data/message";
    }

    public static final UrlRequest dataMessageRequest() {
        return new UrlRequest(dataMessageUrl());
    }

    public static final String articleGrabUrl() {
        return apiUrl() + "article/grab";
    }

    public static final UrlRequest articleGrabRequest() {
        return new UrlRequest(articleGrabUrl());
    }

    public static final String orderRemarkUrl() {
        return apiUrl() + "order/remark";
    }

    public static final UrlRequest orderRemarkRequest() {
        return new UrlRequest(orderRemarkUrl());
    }



    /************romeo************/
    /**
     * 首页
     */
    public static final String romeoHomeUrl() {
        // The romeo endpoints go through romeoApiUrl(), so "home" resolves to
        // ".../api/romeo/home". triggerPopupUrl and the entries after it return to apiUrl().
        return romeoApiUrl() + "home";
    }


    /**
     * 加关注
     */
    public static final String romeoAttentionUserUrl() {
        return romeoApiUrl() + "userInfo/attentionUser";
    }


    /**
     * 自己的浏览人列表
     */
    public static final String romeoViewListUrl() {
        return romeoApiUrl() + "userInfo/viewList";
    }


    /**
     *  开启隐身模式后访问自己的主页,如果仅仅是在线开关为OFF，不会受到限制
     */
    public static final String romeoUserSelfHtmlUrl() {
        return romeoApiUrl() + "userInfo/userSelfHtml";
    }


    /**
     * 查看用户信息
     */
    public static final String romeoUserInfoUrl() {
        return romeoApiUrl() + "userInfo/userInfo";
    }


    /**
     * 提交报名后，发送报名标签
     */
    public static final String romeoOfflineInterestedUrl() {
        return romeoApiUrl() + "userInfo/offlineInterested";
    }


    /**
     * 触发弹窗
     */
    public static final String triggerPopupUrl() {
        return apiUrl() + "popup/indexPopup/triggerPopup";
    }



    public static final String showTestPopupUrl() {
        return apiUrl() + "popup/indexPopup/showTestPopup";
    }


    /**
     * 视频支持的音频格式
     */
    public static final String audioDefineListUrl() {
        // The videoRule paths share "videoRule/" under apiUrl(); videoRuleDefineListRequest,
        // declared earlier, builds its own address inline.
        return apiUrl() + "videoRule/audioDefineList";
    }


    public static final String videoRuleLimitUrl() {
        return apiUrl() + "videoRule/videoRuleLimit";
    }


    /**
     * 升级服务
     */
    public static final String hmsVersionUrl() {
        // Separate from versionUrl(), which is ".../api/version"; this one is
        // ".../api/hms/version".
        return apiUrl() + "hms/version";
    }


    /**
     * Returns only a scheme name with no ":" or "//", whereas weixinScheme and telScheme include
     * the ":". Callers must add any separator themselves for this one.
     */
    public static final String baiduMapScheme() {
        //跳转地图
        return "baidumap";
    }

    public static final String weixinScheme() {
        //微信相关
        return "weixin:";
    }

    //电话拨打
    public static final String telScheme() {
        return "tel:";
    }

    public static final String weixinAccessTokenUrl() {
        // Full addresses on an external public host, independent of every field in this class.
        // They carry no query, so callers append their own parameters; weixinUserInfoUrl has the
        // same form.
        return "https://api.weixin.qq.com/sns/oauth2/access_token";
    }

    public static final String weixinUserInfoUrl() {
        return "https://api.weixin.qq.com/sns/userinfo";
    }

    public static final String appBaseUrl() {
        // A literal copy of the default domain() result. It reads neither host nor httpsScheme, so
        // the two differ once either field is reassigned; in the shown code only appTokenUrl uses
        // it.
        return "https://app.city-portal.example/";
    }

    /**
     * Immutable holder for one address: the string is captured in the constructor and returned
     * unchanged by getUrl(). Because it is a static nested class, creating one needs no ApiUrls
     * instance.
     */
    public static class UrlRequest {

        /**
         * Final and package-private, so classes in this package can read it directly as well as
         * through getUrl(); it is never replaced after construction.
         */
        final String url;

        public UrlRequest(String url) {
            super();
            // The argument is stored as given, with no null check; a null url makes getUrl()
            // return null.
            this.url = url;
        }


        public String getUrl() {
            return url;
        }
    }

}
