package com.dormevio.zhiyue.android.api.remote;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.api.model.meta.MpColumnBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.api.model.meta.ResultMessage;
import com.dormevio.zhiyue.android.api.model.meta.TougaoActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.UpdateUserResult;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoSearchResult;
import com.dormevio.zhiyue.android.api.model.meta.VoUserExt;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUsers;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMeta;
import com.dormevio.zhiyue.android.model.meta.chatting.Sticker;
import com.dormevio.zhiyue.android.model.meta.personal.MyCommentBvo;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandPostActionMessage;
import com.dormevio.zhiyue.android.utils.HashUtils;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.exception.ApiException2;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * API请求客户端
 */
public class ZhiyueApiClient {
	
	MetaParser responseParser = new MetaParser(jsonParser);

	ApiClient httpClient;

	public ShareArticleMeta shareArticle(String type, String url, String cmt, String appId,
			String feedId, int pos, String anonymous, String to_user_ids) throws HttpException, ApiException2 {

		List<NameValuePair> params = ApiParams.shareArticleParams(type, url, cmt, appId, feedId, pos, anonymous, to_user_ids);
		String content = httpClient.requestDefault(ApiUrls.shareArticleRequest(), params);
		return content != null ? responseParser.parseShareArticleMeta(content) : new ShareArticleMeta();
	}

	public VoActionResult voteArticle(String opnerId, String aid, String type,
			String fullUrl, int bid) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.voteArticleParams(opnerId, aid, type, fullUrl,
				bid);

		String content = httpClient.requestDefault(
				ApiUrls.shareArticleRequest(), params);
		return content != null ? responseParser.parseVoActionResult(content)
				: new VoActionResult();
	}

	public VoActionResult voteComment(String userId, String commentId,
			String articleId, String action) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.voteCommentParams(userId, commentId,
				articleId, action);

		String content = httpClient.requestDefault(
				ApiUrls.shareUserRequest(), params);
		return content != null ? responseParser.parseVoActionResult(content)
				: new VoActionResult();
	}

	public boolean feedback(String content) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.feedbackParams(content);

		return callForSuccess(ApiUrls.feedbackRequest(), params);

	}

	public boolean viewArticle(String userId, String clipId, String articleId,
			String itemId, int bid, int position, int index, String type,
			String cts, String uuid)
			throws HttpException, ApiException2 {
		// 上报序号由前三个字符串与 bid 拼接而成
		List<NameValuePair> params = ApiParams.articleViewParams(userId + "" + clipId
				+ "" + articleId + "" + bid, itemId, position,
				index, type, cts, uuid);

		return callForSuccess(ApiUrls.articleViewRequest(), params);
	}

	public boolean viewClip(String userId, int bid, int articleId, int pos,
			int index, String cts, String uuid) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.clipViewParams(userId, bid, articleId, pos,
				index, cts, uuid);

		return callForSuccess(ApiUrls.clipViewRequest(), params);
	}

	public boolean viewProduct(String useId, String bid, String pos, String item)
			throws HttpException, ApiException2 {

		List<NameValuePair> params = ApiParams.productViewParams(useId + "_"
				+ bid + "_" + pos, item);

		return callForSuccess(ApiUrls.productViewRequest(), params);
	}

	public String fetchPlatformInfo() throws HttpException {
		List<NameValuePair> params = ApiParams.platformParams("android");

		String response = httpClient.requestDefault(ApiUrls.versionRequest(),
				params);
		return response;
	}

	public AppStartup fetchStartupInfo(String deviceid, String version,
			String imsi) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.startupParams(deviceid, version,
				imsi);
		String content = httpClient.requestDefault(ApiUrls.appStartupRequest(),
				params);
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	public String fetchSettings(String storeId, boolean hasToken,
								boolean priv, String deviceid, String version) throws HttpException {

		List<NameValuePair> params = ApiParams.settingsParams(storeId, hasToken, priv, deviceid, version);
		String response = httpClient.requestDefault(
				ApiUrls.appPortalItemsNewRequest(), params);
		return response;
	}

	public String fetchDefaultSettings() throws HttpException {
		String response = httpClient.requestDefault(ApiUrls.appPayRequest(),
				null);
		return response;
	}

	public AppStartup fetchStartupByDate(String token, String password,
			String deviceid) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.loginCheckParams(token,
				HashUtils.hash(password), deviceid);
		String content = httpClient.requestDefault(ApiUrls.loginCheckRequest(),
				params);
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	public AppStartup fetchStartupByCode(String type) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.logoutParams(type);
		String content = httpClient.requestDefault(
				ApiUrls.loginLogoutRequest(), params);
		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	public AppStartup fetchStartupDetail(String username, String password,
			String type, String deviceid, String src, String version)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.flashLoginParams(username, password,
				type, deviceid, src, version);
		String content = httpClient.requestDefault(
				ApiUrls.loginFlashLoginRequest(), params);

		return content != null ? responseParser.parseAppStartup(content)
				: new AppStartup();
	}

	/**
	 * mp清除消息
	 */
	public ActionMessage mpClear(String type) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.mpClearParams(type);

		String content = httpClient
				.requestDefault(ApiUrls.mpClearRequest(), params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpRemove(String type) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.targetIdParams(type);

		String content = httpClient.requestDefault(ApiUrls.mpRemoveRequest(),
				params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpChatAdmin(String type) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.mpChatAdminParams(type);

		String content = httpClient.requestDefault(
				ApiUrls.mpChatAdminRequest(), params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpDelete(String groupId, String msgId)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.mpDeleteParams(groupId, msgId);

		String content = httpClient.requestDefault(ApiUrls.mpDeleteRequest(),
				params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	public ActionMessage mpApply(String type) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.groupParams(type);

		String content = httpClient.requestDefault(ApiUrls.mpApplyRequest(),
				params);
		return content != null ? new ActionMessage(
				responseParser.parseVoActionResult(content)) : new ActionMessage();
	}

	/**
	 * 请求群信息
	 */
	public GroupMeta mpGroup(String type) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.groupParams(type);

		String content = httpClient
				.requestDefault(ApiUrls.mpGroupRequest(), params);
		return content != null ? responseParser.parseGroupMeta(content)
				: new GroupMeta();
	}

	public String fetchMpStatus(String groupId, String cts, int step,
			String info) throws HttpException {
		List<NameValuePair> params = ApiParams.mpListParams(groupId, cts, step, info);

		String response = httpClient.requestDefault(ApiUrls.mpListRequest(),
				params);
		return response;
	}

	public ActionMessage mpSetPushUrl(String content, String target)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams
				.mpPushUrlParams(content, target);

		String response = httpClient.requestDefault(
				ApiUrls.mpSetPushRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response)) : new ActionMessage();
	}

	public String fetchMpNotice(String user, String cts, String index)
			throws HttpException {
		List<NameValuePair> params = ApiParams.mpTextParams(user, cts, index);

		String response = httpClient.requestDefault(ApiUrls.mpTextRequest(),
				params);
		return response;
	}

	public MpMessageBvo fetchMpMessage(String userId,
                                       String content, String type) throws HttpException,
            ApiException2 {
		List<NameValuePair> params = ApiParams.mpImageParams(userId,
				content, type);
		String response = httpClient.requestPost(ApiUrls.mpImgIdRequest(),
				params);
		return response != null ? responseParser.parseMpMessageBvo(response)
				: null;
	}

	public CommonResponseWrapper<MpColumnBvo> getMpColumn()
			throws HttpException, ApiException2 {
		String content = httpClient.requestDefault(ApiUrls.mpColumnRequest(),
				null);
		return content != null ? responseParser.parseCommonResponse(content,
				MpColumnBvo.class) : null;

	}

	public ClearMsgResult getClickMsg(int  mpId,String mpType)
			throws HttpException, ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.clickMsgParams(String.valueOf(mpId),mpType);
		String response = httpClient.requestDefault(ApiUrls.mpClickMsgNaviRequest(), params);
		return response!=null?responseParser.parseClearMsgResult(response):null;
	}


	public DeleteServiceResult changeService(long storeId,int priv) throws HttpException, ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.changeServiceParams(String.valueOf(storeId), String.valueOf(priv));
		String response = httpClient.requestUrl(ApiUrls.localOperatorServiceUrl(), params);
		return response!=null?responseParser.parseDeleteServiceResult(response):null;
	}

    public DeleteServiceResult applyService(long storeId, int priv, String userName, String userPwd, String phoneCode) throws HttpException, ApiException2, JSONException {
	    List<NameValuePair> params = ApiParams.applyServiceParams(String.valueOf(storeId), String.valueOf(priv), userName, userPwd, phoneCode);
	    String response = httpClient.requestUrl(ApiUrls.localApplyServiceUrl(), params);
	    return response!=null?responseParser.parseDeleteServiceResult(response):null;
    }

	public DeleteServiceResult sendSms(String storeId) throws HttpException, ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.sendSmsParams(storeId);
		String response = httpClient.requestUrl(ApiUrls.localSendSmsUrl(), params);
		return response!=null?responseParser.parseDeleteServiceResult(response):null;
	}

	public String fetchMpTemplate(String mp,int selected,String userId,String token) throws HttpException {
		List<NameValuePair> params = ApiParams.mpAudioParams( mp,selected,userId,token);
		String response = httpClient.requestGet(ApiUrls.mpAudioRequest(), params);
		return response;
	}

	public String  fetchStickerUrl(String userId,String msid,Sticker mp) throws HttpException {
		List<NameValuePair> params = ApiParams.stickerParams(mp,userId,msid);
		String response = httpClient.requestDefault(ApiUrls.mpStickerRequest(), params);
		return response;
	}

	public ActionMessage  confirmContrib(String contribId, String author,
			String type, String contribType,
			String userId, String confirmed) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams
		.confirmContribParams(contribId, author, type, contribType, userId, confirmed);
		String response = httpClient.requestDefault(ApiUrls.contribConfirmRequest(), params);
		return response != null ? new ActionMessage(
						responseParser.parseVoActionResult(response))
		: new ActionMessage();
	}

	public ActionMessage  destoryContrib(String contribId) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams
				.destroyContribParams(contribId);
		String response = httpClient.requestDefault(ApiUrls.contribDestroyRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response))
				: new ActionMessage();
	}
	
	public String fetchContribInfo(String userId,String lastNode)
			throws HttpException {
		List<NameValuePair> params = ApiParams.portalAppsParams(userId,lastNode);
		String response = httpClient.requestDefault(ApiUrls.portalAppsRequest(), params);
		return response;

	}


	public String fetchUserStatus(String token)
			throws HttpException {
		List<NameValuePair> params = ApiParams.appInfoParams(token);
		String response = httpClient.requestUrl(ApiUrls.appInfoUrl(), params);
		return response;

	}

	public String fetchContribConfig()
			throws HttpException {
		List<NameValuePair> params = ApiParams.appResParams();
		String response = httpClient.requestDefault(ApiUrls.appResRequest(), params);
		return response;

	}

	public String fetchContribList(String token,String storeId)
			throws HttpException, UnsupportedEncodingException {
		List<NameValuePair> params = ApiParams.appSearchParams(token,storeId);
		String response = httpClient.requestDefault(ApiUrls.appSearchRequest(), params);
		return response;

	}
	public String fetchPublishConfig() throws HttpException {

		String response = httpClient.requestDefault(ApiUrls.shareAppRequest(), null);
		return response;

	}

	public String fetchAuthorInfo(String userId,String cts)
			throws HttpException {
		List<NameValuePair> params = ApiParams.toMeParams(userId,cts);
		String response = httpClient.requestDefault(ApiUrls.userCommentsToMeRequest(), params);
		return response;

	}

	public String fetchAuthorTags(String userId,String cts)
			throws HttpException {
		List<NameValuePair> params = ApiParams.toMeParams(userId,cts);
		String response = httpClient.requestDefault(ApiUrls.userMessagesToMeRequest(), params);
		return response;

	}

	public ResultMessage userUpdate(String deviceid, String token)
			throws HttpException, ApiException2 {

		List<NameValuePair> params = ApiParams.userUpdateParams(deviceid, token);

		String content = httpClient.requestDefault(ApiUrls.userUpdateRequest() , params);
		return responseParser.parseResultMessage(content);
	}

	public UpdateUserResult userUpdate(String deviceid, String token,
			String standby, String appId) throws HttpException, ApiException2 {

		List<NameValuePair> params = ApiParams
				.userUpdateStandbyParams(deviceid, token, standby, appId);

		String content = httpClient.requestDefault(ApiUrls.userUpdateRequest(), params);
		return responseParser.parseUpdateUserResult(content);
	}

	public UpdateUserResult userUpdate(String deviceid, String token,
			String standby, String appId, String uname) throws HttpException,
			ApiException2 {

		List<NameValuePair> params = ApiParams.userUpdateNameParams(deviceid,
				token, standby, appId, uname);

		String content = httpClient.requestDefault(ApiUrls.userUpdateRequest(), params);
		return responseParser.parseUpdateUserResult(content);
	}

	public String fetchContribActivity(String token, String role_id, String token_id,
			String application_id) throws HttpException {

		List<NameValuePair> params = ApiParams.contribActivityParams(token,
				role_id, token_id, application_id);

		String content = httpClient.requestDefault(ApiUrls.contribActivityRequest(), params);
		return content;
	}

	public ActionMessage markContribRead(String userId ) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.targetIdParams(userId);
		String content = httpClient.requestDefault(ApiUrls.contribMarkReadRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}


	public ActionMessage contribBlock(String ouserId ) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.blockParams(ouserId);
		String content = httpClient.requestDefault(ApiUrls.contribBlockRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}


	public ActionMessage contribRemoveBlock(String ouserId ) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.blockParams(ouserId);
		String content = httpClient.requestDefault(ApiUrls.contribRemoveBlockRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}
	
	public String fetchContribRemark(String userName, String pageNo) throws HttpException {
		List<NameValuePair> params = ApiParams.listBlockParams(userName, pageNo);
		String content = httpClient.requestDefault(ApiUrls.contribListBlockRequest(), params);
		return content;
	}

	public ActionMessage updateUserDesc(String desc) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userDescParams(desc);
		String content = httpClient.requestDefault(ApiUrls.userUpdateDescRequest(), params);
		return content != null ?responseParser.parseActionMessage(content) : null;
	}


	public ResultMessage updateUserAddr(String addr) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userAddrParams(addr);
		String content = httpClient.requestDefault(ApiUrls.userSetAddrRequest(), params);
		return content != null ?responseParser.parseResultMessage(content) : null;

	}

    public String fetchUserDetail(String userId) throws HttpException {
	    List<NameValuePair> params = ApiParams.tokenOnlyParams(userId);
	    String content = httpClient.requestDefault(ApiUrls.userInfoRequest(), params);
	    return content;
    }

    public String fetchUserBio(String token, String phone) throws HttpException {
			List<NameValuePair> params = ApiParams.corporateProfileParams(token, phone);
			String content = httpClient.requestDefault(ApiUrls.corporateProfileRequest(), params);
			return content;
    }

    public NormalResultCode corporateUpdate(String token, String authCode, String company,
                                            String phone, String email, String address, String continuous,
                                            String description, String scope) throws HttpException, ApiException2 {
        List<NameValuePair> params = ApiParams.corporateUpdateParams(token, authCode, company, phone, email, address, continuous, description, scope);
        String content = httpClient.requestDefault(ApiUrls.corporateUpdateRequest(), params);
        return content != null ?responseParser.parseNormalResultCode(content) : new NormalResultCode();
    }

    public String fetchUserSetting(String token) throws HttpException {
        List<NameValuePair> params = ApiParams.tokenOnlyParams(token);
        String content = httpClient.requestDefault(ApiUrls.corporateUplevelRequest(), params);
        return content;

    }

		public String fetchUserPrefs(String token) throws HttpException {
        List<NameValuePair> params = ApiParams.tokenOnlyParams(token);
        String content = httpClient.requestDefault(ApiUrls.corporateDownlevelRequest(), params);
        return content;

    }

	public VoUserExt getUserExt(String idDocId, String userId, String token,
			String credit, String desc, String age) throws HttpException,
			ApiException2 {
			List<NameValuePair> params = ApiParams.userExtParams(idDocId,
					userId, token, credit, desc, age);
			String content = httpClient.requestDefault(
					ApiUrls.userGetUserExtRequest(), params);
			return content != null ?responseParser.parseVoUserExt(content) : new VoUserExt();

	}

	public String fetchRecommendList(
			String token,
			String appType, String ouid, String cts) throws HttpException {
		List<NameValuePair> params = ApiParams.userListParams(token,
					appType, ouid, cts);
			String content = httpClient.requestDefault(
				ApiUrls.userLikesRequest(), params);
			return content;
	}

	public String fetchFollowList(String uid, String token, String timestamp,
								  String following) throws HttpException {
        List<NameValuePair> params = ApiParams.userListParams(uid, token,
          timestamp, following);
        String content = httpClient.requestDefault(
          ApiUrls.userCommentArticlesRequest(), params);
      return content;
	}


	public String fetchFansList(String uid, String token, String timestamp,
								String following) throws HttpException {
        List<NameValuePair> params = ApiParams.userListParams(uid, token,
          timestamp, following);
        String content = httpClient.requestDefault(
          ApiUrls.userPostsRequest(), params);
      return content;
	}

	public String fetchTopicList(String token, String tag,String type,String cts) throws HttpException {
        List<NameValuePair> params = ApiParams.userActivityParams(token, tag,
          type, cts);
        String content = httpClient.requestDefault(
          ApiUrls.userActivityRequest(), params);
      return content;

	}

	public String fetchTagList(String token, String type, String cts) throws HttpException {
		List<NameValuePair> params = ApiParams.userListParams(token, type,
				cts, "");
		String content = httpClient.requestDefault(
				ApiUrls.contribByUserRequest(), params);
		return content;
	}

	public VoSearchResult searchContent(String token, String userId, String keyword) throws HttpException, ApiException2{

		List<NameValuePair> params = ApiParams.searchParams(token, userId, keyword);

		String content = httpClient
				.requestDefault(ApiUrls.searchArticleRequest(), params);

		return content != null ? responseParser.parseVoSearchResult(content)
				: new VoSearchResult();	
	}



	private boolean callForSuccess(ApiUrls.UrlRequest urlReq, List<NameValuePair> params) throws HttpException,
			ApiException2 {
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
			throws HttpException, ApiException2 {

		List<NameValuePair> params = ApiParams.postArticleParams(userId, contribId, title, content, articleType, autoSynWeibo,
				imageHash, useMpId + "", postWaterMark, topic, topicUid, contributor, tag, hdUrl, allowComment, secret,
				phone, address, lng, lat, activityInfo);

		String response = httpClient.requestDefault(ApiUrls.clipPostRequest(), params);

		return response != null ? responseParser.parseTougaoActionMessage(response) : new ActionMessage();
	}

  public SecondHandPostActionMessage postSecondHand(String userId, String contribId,
                                                    String title, String content,
                                                    String articleType, String autoSynWeibo,
                                                    String imageHash, int useMpId, String postWaterMark, String topic,
                                                    String topicUid, String contributor, String tag, String hdUrl,
                                                    String allowComment, String phone, int secret,
                                                    String address, String lng, String lat)
    throws HttpException, ApiException2 {

    List<NameValuePair> params = ApiParams.postSecondHandParams(userId, contribId, title, content, articleType, autoSynWeibo,
      imageHash, useMpId + "", postWaterMark, topic, topicUid, contributor,
      tag, hdUrl, allowComment, phone,
      secret, address, lng, lat);

    String response = httpClient.requestDefault(ApiUrls.clipPostRequest(), params);

    return response != null ? responseParser.parseSecondHandPostActionMessage(response) :
      new SecondHandPostActionMessage();
  }

  public ArticleEditText getEditTextArticle(String id) throws HttpException, ApiException2 {
    List<NameValuePair> params = ApiParams.editTextParams(id);

    String response = httpClient.requestDefault(ApiUrls.clipEditTextRequest(), params);
    ArticleEditText articleEditText = response != null ? responseParser.parseArticleEditText(response) :
      new ArticleEditText();
    return articleEditText;
  }

  public ActionMessage updateArticle(String articleId, String title, String content,
                                     String userId, String userName,
                                     String privacy, String autoDeclare,
                                     int useMpId, String postWaterMark,
                                     String tag) throws HttpException,
    ApiException2 {
    List<NameValuePair> params = ApiParams.updateArticleParams(articleId, title, content, userId, userName, privacy, autoDeclare,
      useMpId, postWaterMark, tag);
    String response = httpClient.requestDefault(ApiUrls.clipUpdateRequest(), params);

    return response != null ? responseParser.parseTougaoActionMessage(response) : new TougaoActionMessage();
  }



	/** 我的评论*/
	public List<MyCommentBvo> getUserComments(String uid, String ouid, String cts,
			String token) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userCommentsParams(uid,
				ouid, cts, token);

		String response = httpClient.requestDefault(
				ApiUrls.userCommentsRequest(), params);

		return response != null ? responseParser.parseMyCommentBvoList(response) : new ArrayList<MyCommentBvo>(0);
	}

	public String fetchTokenInfo() throws HttpException {
		String response = httpClient.requestDefault(ApiUrls.portalAllRequest(), null);
		return response;
	}

	public ActionMessage commitToken(String uid, String token) throws HttpException, ApiException2{
		List<NameValuePair> params = ApiParams.tokenCommitParams(uid,
				token);
		String response = httpClient.requestDefault(ApiUrls.tokenRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response))
				: new ActionMessage();
	}

	public ActionMessage commitTokenData(String token) throws HttpException, ApiException2{
		List<NameValuePair> params = ApiParams.tokenDataParams(token);
		String response = httpClient.requestDefault(ApiUrls.tokenDataRequest(), params);
		return response != null ? new ActionMessage(
				responseParser.parseVoActionResult(response))
				: new ActionMessage();
	}

	public DiscoverUsers fetchDiscoverUsers(String term, String cts, String ouid) throws HttpException, ApiException2{
		List<NameValuePair> params = ApiParams.discoverUsersParams(term,
				cts, ouid);
		String response = httpClient.requestDefault(ApiUrls.mpMembersRequest(), params);

		return response != null ? responseParser
				.parseDiscoverUsers(response) : new DiscoverUsers();
	}
}
