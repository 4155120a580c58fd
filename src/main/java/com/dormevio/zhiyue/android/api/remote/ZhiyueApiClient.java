package com.dormevio.zhiyue.android.api.remote;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleCommentResult;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.DataMessage;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.api.model.meta.MetaWithContent;
import com.dormevio.zhiyue.android.api.model.meta.UserSignLog;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.VoCss;
import com.dormevio.zhiyue.android.api.model.meta.VoScore;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.api.model.meta.VoUserSign;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.model.meta.grab.GrabBarrageMeta;
import com.dormevio.zhiyue.android.model.meta.image.QiniuUploadResult;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeResult;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterRankResult;
import com.dormevio.zhiyue.android.model.meta.userfollow.LocalContactMeta;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsMeta;
import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsResultMeta;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;
import com.dormevio.zhiyue.android.utils.http.RequestContext;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.exception.ApiException2;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.okhttplib.a_2;
import com.okhttplib.b_2;
import com.okhttplib.a.e_2;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/**
 * Facade over ApiClient with two calling styles. Methods taking an Object and a callback hand the
 * request off and return at once. The rest block, throw HttpException or ApiException2, and mostly
 * return a fresh empty object when the raw response is null. Callers must tell these two cases
 * apart by content, not by null.
 */
public class ZhiyueApiClient {

    ApiClient httpClient;

    /**
     * This one parser instance is shared: responseParser wraps it, and the constructor hands it to
     * ApiClient. Replacing it after construction would leave the two sides using different
     * instances.
     */
    JsonParser requestContext = new JsonParser();

    MetaParser responseParser = new MetaParser(requestContext);

    /**
     * The article id is sent under the "clipId" key.
     */
    public void demo(Object u, String articleId, e_2<TopicTopBean> callback) {
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.topicTop().getUrl()).dr("clipId", articleId).bbb(), callback);
    }

    public void getNewFriends(Object u, e_2<NewFriendsResultMeta> callback) {
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.newFriends()).bbb(), callback);
    }

    // 获取朋友集合
    public void getPhoneFriends(Object u, LocalContactMeta list, int pageSize, e_2<NewFriendsMeta> callback) {
        // If serialization throws, the request still goes out with an empty phoneList rather than
        // failing.
        String phoneList = "";
        try {
            phoneList = JsonWriter.toJson(list);
        } catch (Exception e) {
            // ignore
        }
        // pageSize is sent under the "type" key, not a size key; the server reads it by that name.
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.phoneFriends()).dr("phoneList", phoneList).dr("type", String.valueOf(pageSize)).bbb(), callback);
    }

    public void removeNewFriend(Object u, String mobile, e_2<ActionMessage> callback) {
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.removeNewFriend()).dr("mobile", mobile).bbb(), callback);

    }

    //获取默认专栏
    public void getDefaultSubject(Object u, String activityId, e_2<SubjectArticleInfo> callback) {
        // activityId is likewise sent as "clipId".
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.defaultSubject()).dr("clipId", activityId).bbb(), callback);
    }


    public void talentHomePage(Object u, String userId,e_2<MasterHomeResult> callback) {
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.talentHomePage()).dr("userId", userId).bbb(), callback);
    }

    //点赞
    public void talentAgree(Object u, String userId, String peroid, String type, e_2<String> callback) {
        // Parameter keys such as "peroid" are sent exactly as written; correcting the spelling
        // would change the request the server receives.
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.talentAgree()).dr("userId", userId).dr("peroid", peroid).dr("type", type).bbb(), callback);
    }

    //榜单
    public void talentRank(Object u, String type, String lastWeek, String offset, String size, String userId,e_2<MasterRankResult> callback) {
        // All paging values travel as strings, so the caller must format offset and size itself.
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.talentRank()).dr("type", type).dr("lastWeek", lastWeek).dr("offset", offset).dr("size", size)
                .dr("userId", userId).bbb(), callback);
    }

    public void resolveUrl(Object u, String originalUrl, e_2<ItemLink> callback) {
        b_2.aX(u).a(a_2.baV()
                .wL(ApiUrls.resolveUrl()).dr("url",originalUrl).bbb(),callback);
    }


    public ZhiyueApiClient(String apiDomain, String apiHost, String accessKey, String key, String clientType,
                           String clientVersion, String sessionToken, String loginSource, String marketChannel,
                           boolean useDirectLiveBaseUrl,
                           boolean useDirectCommentBaseUrl,
                           String testUid,
                           String testHost){
        // Every session and routing setting is fixed here; only the user agent and VIP state can
        // be changed afterwards.
        httpClient = new ApiClient(apiDomain, apiHost, accessKey, key, clientType, clientVersion, sessionToken,
                loginSource, marketChannel, requestContext, useDirectLiveBaseUrl, useDirectCommentBaseUrl, testUid, testHost);
    }

    public RequestContext getAuthHandler() {
        return httpClient.getAuthHandler();
    }

    public void resetUserAgent(String clientType) {
        httpClient.resetUserAgent(clientType);
    }

    public void setIsVip(boolean isVip) {
        httpClient.setIsVip(isVip);
    }

    public boolean isVipBaned() {
        return httpClient.isVipBaned();
    }

    /**
     * Despite the name, this only clears the VIP ban state; the session token and hosts stay as
     * constructed.
     */
    public void resetClient() {
        httpClient.resetVipBan();
    }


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
        return httpClient.getStream(url, output, progressListener);
    }

    /**
     * A null or empty url returns false without any network call. Otherwise the url is normalized
     * through ApiUrls and fetched with no progress listener.
     */
    public boolean downloadToStream(String url, OutputStream os) throws HttpException {
        if (url == null || url.length() == 0) {
            return false;
        }
        return getStream(ApiUrls.fromUrl(url).getUrl(), os, null);
    }


    /**
     * 从平台获取推送消息
     */
    public List<PushVO> getPush() throws HttpException, ApiException2 {
        // Both a null and an empty response yield null rather than an empty list, so callers must
        // null-check.
        String rstget = httpClient.requestDefault(ApiUrls.push(), null);
        if (rstget != null && rstget.length() > 0) {
            return responseParser.parsePushVOs(rstget);
        }
        return null;
    }


    public String getArticleDetailJSONFromId(String id, boolean extra, int width) throws HttpException, ApiException2 {
        // Returns the raw JSON unparsed, through the signed request path with the final flag
        // false.
        return httpClient.requestSigned(ApiUrls.articleDetailById(id, extra, width), (List<NameValuePair>) null, false);
    }

    public String getArticleDetailJSONFromItemId(String itemId, boolean isPrivate, int width) throws HttpException, ApiException2 {
        // Same shape as the id lookup, but it goes through requestInternal instead of
        // requestSigned.
        return httpClient.requestInternal(ApiUrls.articleDetailByItemId(itemId, isPrivate, width), (List<NameValuePair>) null, false);
    }

    public CommonResponseWrapper<List<VoArticleDetail>> getArticleBodyList(String articleLongIds) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.articleBodyListParams(articleLongIds);
        String rst = httpClient.requestDefault(ApiUrls.articleBodyList(), np);
        // A null response returns null here, not an empty wrapper.
        if (rst != null) {
            return responseParser.parseListWrapper(
                    rst,
                    VoArticleDetail.class);
        }
        return null;
    }

    public String getArticleGrabJSONFromId(String grabId) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.articleGrabParams(grabId);
        String rst = httpClient.requestDefault(ApiUrls.articleGrab(), np);
        return rst;
    }

    public ActionMessage infoComment(String id, int type, String remark) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.informCommentParams(id, type, remark);
        String rst = httpClient.requestDefault(ApiUrls.informComment(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public List<String> informReasons() throws HttpException, ApiException2 {
        String rst = httpClient.requestDefault(ApiUrls.informReasons(), null);
        // The raw response is handed to the parser as returned, with no null check before it.
        return responseParser.parseStringList(rst);
    }

    public CommentBvo postComment(String groupId, String articleId, String snapshotId, String finalCommentId, String topCommentId, String contentId, String contentOfReq, String contentType) throws HttpException,
            ApiException2 {
        List<NameValuePair> np = ApiParams.postCommentParams(groupId, articleId,
                snapshotId, finalCommentId, topCommentId, contentId, contentOfReq, contentType);
        // Comments are sent with requestGet, while most calls here go through requestDefault.
        String rst = httpClient.requestGet(ApiUrls.postComment(), np);
        if (rst != null) {
            return responseParser.parseCommentBvo(rst);
        } else {
            return new CommentBvo();
        }
    }

    public QiniuUploadResult requestQiniuUpload(String fileKey, String fileType, String bizName)
            throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.qiniuUploadParams(fileKey, fileType, bizName);
        // Same parameters as the PUT variant below. This one POSTs, with the url wrapped in an
        // ApiUrlRequest.
        String rst = httpClient.requestPost(new ApiUrls.ApiUrlRequest(ApiUrls.qiniuUpload()), np);
        if (rst != null) {
            return responseParser.parseQiniuUploadResult(rst);
        } else {
            return new QiniuUploadResult();
        }
    }

    public QiniuUploadResult requestQiniuUploadPut(String fileKey, String fileType, String bizName) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.qiniuUploadParams(fileKey, fileType, bizName);
        // PUT counterpart of the upload request. A null response gives an empty result in both
        // variants.
        String rst = httpClient.requestPutUrl(ApiUrls.qiniuUpload(), np);
        if (rst != null) {
            return responseParser.parseQiniuUploadResult(rst);
        } else {
            return new QiniuUploadResult();
        }
    }

    public String fetchTopicConfig() throws HttpException {
        return httpClient.requestDefault(ApiUrls.topicConfig(), null);
    }

    public String fetchRegionConfig() throws HttpException {
        return httpClient.requestDefault(ApiUrls.regionConfig(), null);
    }

    public String fetchPlatformText(String uid, String token, String platform, String appid) throws HttpException {
        List<NameValuePair> np = ApiParams.platformParams(uid, token, platform, appid);
        return httpClient.requestDefault(ApiUrls.platformText(), np);
    }

    public String fetchWithFlags(String uid, String token, boolean flagA, boolean flagB, String deviceToken, String deviceId) throws HttpException {
        List<NameValuePair> np = ApiParams.flagParams(uid, token, flagA, flagB, deviceToken, deviceId);
        return httpClient.requestDefault(ApiUrls.flags(), np);
    }

    public String fetchWithFlagsExtended(String p1, String p2, boolean p3, boolean p4, String p5, String p6, String p7, String p8) throws HttpException {
        List<NameValuePair> np = ApiParams.extendedFlagParams(p1, p2, p3, p4, p5, p6, p7, p8);
        return httpClient.requestDefault(ApiUrls.extendedFlags(), np);
    }

    public String fetchUiText(String a1, String b1, String b2, String b3, String b4) throws HttpException {
        List<NameValuePair> np = ApiParams.uiTextParams(a1, b1, b2, b3, b4);
        return httpClient.requestDefault(ApiUrls.uiText(), np);
    }

    public String fetchWithToggle(String uid, boolean toggle) throws HttpException {
        List<NameValuePair> np = ApiParams.toggleParams(uid, toggle);
        return httpClient.requestDefault(ApiUrls.toggle(), np);
    }

    public String fetchSettingText() throws HttpException {
        return httpClient.requestDefault(ApiUrls.settingText(), null);
    }

    public String fetchDeviceText(String userId, String token, String clientOs, String clientDevice, String uid) throws HttpException {
        List<NameValuePair> np = ApiParams.userDeviceParams(userId, token, clientOs, clientDevice, uid);
        return httpClient.requestDefault(ApiUrls.deviceText(), np);
    }

    public String fetchUserText(String p1, String p2, String p3, String p4) throws HttpException {
        // Reuses the device parameter builder with a null fifth value, so no uid is added beyond
        // the four given.
        List<NameValuePair> np = ApiParams.userDeviceParams(p1, p2, p3, p4, null);
        return httpClient.requestDefault(ApiUrls.userText(), np);
    }

    public AppCounts getAppCounts(String groupIds) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.appCountsParams(groupIds);
        String rst = httpClient.requestDefault(ApiUrls.appCounts(), np);
        if (rst != null) {
            return responseParser.parseAppCounts(rst);
        } else {
            return new AppCounts();
        }
    }

    public UserGradeShareMeta getUserGradeShare() throws HttpException, ApiException2 {
        String rst = httpClient.requestDefault(ApiUrls.userGradeShare(), null);
        if (rst != null) {
            return responseParser.parseUserGradeShareMeta(rst);
        } else {
            return new UserGradeShareMeta();
        }
    }

    public String fetchUserDetailText(String p1, String p2, String p3, String p4) throws HttpException {
        // Same parameter set as fetchUserText, sent to a different endpoint.
        List<NameValuePair> np = ApiParams.userDeviceParams(p1, p2, p3, p4, null);
        return httpClient.requestDefault(ApiUrls.userDetailText(), np);
    }

    public String fetchUserExtraText(String p1, String p2, String p3, String p4) throws HttpException {
        // Same parameter set again, for the extra-text endpoint.
        List<NameValuePair> np = ApiParams.userDeviceParams(p1, p2, p3, p4, null);
        return httpClient.requestDefault(ApiUrls.userExtraText(), np);
    }

    public ActionMessage submitAction(String request, String sessionKey, String packageContent, String packageSign) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.actionParams(request, sessionKey, packageContent, packageSign);
        String rst = httpClient.requestDefault(ApiUrls.submitAction(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public ActionMessage submitActionExtended(String userId, String action, String p1, String p2, String p3) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.extendedActionParams(userId, action, p1, p2, p3);
        String rst = httpClient.requestDefault(ApiUrls.extendedAction(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public VoActionResult performAction(String eventId, String p1) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.performActionParams(eventId, p1);
        String rst = httpClient.requestDefault(ApiUrls.performAction(), np);
        if (rst != null) {
            return responseParser.parseActionResult(rst);
        } else {
            return new VoActionResult();
        }
    }

    public String fetchTextById(String p1) throws HttpException {
        List<NameValuePair> np = ApiParams.textByIdParams(p1);
        return httpClient.requestDefault(ApiUrls.textById(), np);
    }

    public String fetchCommentListText(String sessionKey, String p1, int p2, String p3, int p4, int p5, boolean p6, long p7) throws HttpException {
        // A null p1 is sent as "0", so the server never receives an empty value in that position.
        List<NameValuePair> np = ApiParams.commentListParams(sessionKey, p1 == null ? "0" : p1, p2, p3, p4, p5, p6, p7);
        return httpClient.requestDefault(ApiUrls.commentList(), np);
    }

    public MetaWithContent<CommentBvos> getCommentListWithContent(String p1, String p2, int p3, String p4, int p5, int p6, boolean p7, long p8)
            throws ApiException2, HttpException {
        // The first argument here is passed through as the session key of fetchCommentListText.
        String text = fetchCommentListText(p1, p2, p3, p4, p5, p6, p7, p8);
        // Pairs the parsed list with the raw text. The text may be null, in which case the list is
        // empty.
        return new MetaWithContent<CommentBvos>(
                (text != null ? responseParser.parseCommentBvos(text) : new CommentBvos()),
                text);
    }

    public ActionMessage commentArticle(String userId, String threadId, String userName, String token, boolean p4,
                                        String commentText, String audioId, String voice, String imageId, String imgUrl, int flag, String tags) throws HttpException, ApiException2 {
        // flag is turned into a string by concatenation, so 3 is sent as "3".
        List<NameValuePair> np = ApiParams.commentArticleParams(userId, threadId, userName, token, p4, commentText, audioId, voice, imageId, imgUrl, "" + flag, tags);
        String rst = httpClient.requestDefault(ApiUrls.commentArticle(), np);
        // A null response and a null parse result both end in an empty ActionMessage.
        ArticleCommentResult info = (rst != null ? responseParser.parseArticleCommentResult(rst) : null);
        return (info != null ? new ActionMessage(info) : new ActionMessage());
    }

    public ActionMessage commentGrab(String articleId) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.commentGrabParams(articleId);
        String rst = httpClient.requestDefault(ApiUrls.commentGrab(), np);
        // Same null handling as commentArticle.
        ArticleCommentResult info = (rst != null ? responseParser.parseArticleCommentResult(rst) : null);
        return (info != null ? new ActionMessage(info) : new ActionMessage());
    }


    public GrabBarrageMeta getGrabBarrageData(String articleId) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.grabBarrageParams(articleId);
        String rst = httpClient.requestDefault(ApiUrls.grabBarrage(), np);
        return (rst != null ? responseParser.parseGrabBarrageMeta(rst) : new GrabBarrageMeta());
    }

    public LikeResult submitLike(String articleId, String likeAction, String p1, String p2) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.likeParams(articleId, likeAction, p1, p2);
        String rst = httpClient.requestDefault(ApiUrls.like(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public LikeResult submitLikeToggle(String articleId, String likeFlag, boolean isLiked) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.likeToggleParams(articleId, likeFlag, isLiked);
        String rst = httpClient.requestDefault(ApiUrls.likeToggle(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public AgreeUsersMeta getAgreeUsers(String articleId, String p1, String p2) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.agreeUsersParams(articleId, p1, p2);
        String rst = httpClient.requestDefault(ApiUrls.agreeUsers(), np);
        return (rst != null ? responseParser.parseAgreeUsersMeta(rst) : new AgreeUsersMeta());
    }

    public AgreeUsersMeta getAgreeUsersByTime(String referId, String clientRequestId, String sessionKey) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.agreeUsersByTimeParams(referId, clientRequestId, sessionKey);
        String rst = httpClient.requestDefault(ApiUrls.agreeUsersByTime(), np);
        return (rst != null ? responseParser.parseAgreeUsersMeta(rst) : new AgreeUsersMeta());
    }

    public LikeResult setArticleLike(String articleId) throws HttpException, ApiException2 {
        // The like value is fixed at "1", so this call can only set a like, never clear it.
        List<NameValuePair> np = ApiParams.articleLikeParams(articleId, "1");
        String rst = httpClient.requestDefault(ApiUrls.articleLike(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public TopicListMainBean getHotArticles(String flag, int p1) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.hotArticlesParams(flag, p1);
        String rst = httpClient.requestDefault(ApiUrls.hotArticles(), np);
        return (rst != null ? responseParser.parseTopicListMainBean(rst) : new TopicListMainBean());
    }

    public LikeResult setLikeWithFlag(String articleId, boolean isLike) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.likeWithFlagParams(articleId, isLike);
        // Posts to the same articleLike endpoint as setArticleLike, but with parameters derived
        // from the isLike flag.
        String rst = httpClient.requestDefault(ApiUrls.articleLike(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public LikeResult setLikeItem(String itemId) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.likeItemParams(itemId);
        String rst = httpClient.requestDefault(ApiUrls.likeItem(), np);
        return (rst != null ? responseParser.parseLikeResult(rst) : new LikeResult());
    }

    public ArticleBvo getArticleBvo(String articleId, boolean isJSSDK) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.articleBvoParams(articleId, isJSSDK);
        String rst = httpClient.requestDefault(ApiUrls.articleBvo(), np);
        // Unlike most calls here, a null response returns null rather than an empty object.
        return (rst != null ? responseParser.parseArticleBvo(rst) : null);
    }

    public VoActionResult secondHandReExposed(String articleId) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.reExposeParams(articleId);
        String rst = httpClient.requestDefault(ApiUrls.secondHandReExpose(), np);
        // A null response returns null, not an empty VoActionResult.
        return (rst != null ? responseParser.parseActionResult(rst) : null);
    }

    public String fetchCssRaw() throws HttpException {
        return httpClient.requestDefault(ApiUrls.css(), null);
    }

    public VoCss getCss() throws HttpException, ApiException2 {
        // A null body yields an empty VoCss rather than null.
        String css = fetchCssRaw();
        if (css != null) {
            return responseParser.parseCss(css);
        } else {
            return new VoCss();
        }
    }

    public MetaWithContent<VoCss> getCssWithContent() throws HttpException, ApiException2 {
        String css = fetchCssRaw();
        // Keeps the raw CSS text beside the parsed form so callers can store it. The text itself
        // may be null.
        return new MetaWithContent<VoCss>(
                (css != null ? responseParser.parseCss(css) : new VoCss()),
                css);
    }

    public boolean checkState(String uid) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.checkStateParams(uid);
        // The outcome comes from requestBoolean, which is called as a method of this class.
        return requestBoolean(ApiUrls.checkState(), np);
    }

    public VoUserSign userSign() throws HttpException, ApiException2 {
        String rstget = httpClient.requestDefault(ApiUrls.userSign(), null);
        if (rstget != null) {
            return responseParser.parseUserSign(rstget);
        } else {
            return new VoUserSign();
        }
    }

    public ActionMessage userSignRemind(String remindTypes) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.signRemindParams(remindTypes);
        String rst = httpClient.requestDefault(ApiUrls.userSignRemind(), np);
        if (rst != null) {
            return new ActionMessage(responseParser.parseActionResult(rst));
        } else {
            return new ActionMessage();
        }
    }

    public List<UserSignLog> getUserSignLogs(String month) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.signLogsParams(month);
        String rst = httpClient.requestDefault(ApiUrls.userSignLogs(), np);
        if (rst != null) {
            return responseParser.parseUserSignLogs(rst);
        } else {
            // A null response gives an empty list, never null.
            return new ArrayList<UserSignLog>(0);
        }
    }

    public VoScore getUserSorce() throws HttpException, ApiException2 {
        String rstget = httpClient.requestDefault(ApiUrls.userScore(), null);
        if (rstget != null) {
            return responseParser.parseScore(rstget);
        } else {
            return new VoScore();
        }
    }

    public Map<String, String> getUserSignLog(String buDate) throws HttpException, ApiException2 {
        List<NameValuePair> np = ApiParams.signLogParams(buDate);
        String rst = httpClient.requestDefault(ApiUrls.userSignLog(), np);
        if (rst != null) {
            return responseParser.parseStringMap(rst);
        } else {
            // A null response gives an empty map, never null.
            return new HashMap<String, String>(0);
        }
    }

    public VoUserSign userSupplementSign(boolean cache, String type, String supSign) throws HttpException, ApiException2 {
        // The cache flag goes into the request parameters; nothing is cached on this side.
        List<NameValuePair> np = ApiParams.supplementSignParams(cache, type, supSign);
        String rst = httpClient.requestDefault(ApiUrls.userSupplementSign(), np);
        if (rst != null) {
            return responseParser.parseUserSign(rst);
        } else {
            return new VoUserSign();
        }
    }

    public VoUserSign userSignInfo() throws HttpException, ApiException2 {
        String rst = httpClient.requestDefault(ApiUrls.userSignInfo(), null);
        if (rst != null) {
            return responseParser.parseUserSign(rst);
        } else {
            return new VoUserSign();
        }
    }

    public MetaWithContent<VoUserMe> getUserMeWithContent() throws HttpException, ApiException2 {
        String text = httpClient.requestDefault(ApiUrls.userMe(), null);
        // The raw text is kept alongside the parsed user, and an empty VoUserMe is used when the
        // text is null.
        return new MetaWithContent<VoUserMe>(
                (text != null ? responseParser.parseUserMe(text) : new VoUserMe()),
                text);
    }


    public VoActionResult fetchActionResult() throws HttpException, ApiException2 {
        String rstget = httpClient.requestDefault(ApiUrls.actionResult(), null);
        if (rstget != null) {
            return responseParser.parseActionResult(rstget);
        } else {
            return new VoActionResult();
        }
    }

    public DataMessage getDataMessage() throws HttpException, ApiException2{

        String rst = httpClient.requestDefault(ApiUrls.dataMessage(), null);
        if (rst != null){
            return responseParser.parseDataMessage(rst);
        }else {
            return new DataMessage();
        }
    }

}
