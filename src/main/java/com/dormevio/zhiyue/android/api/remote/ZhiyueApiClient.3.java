package com.dormevio.zhiyue.android.api.remote;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessageWithToken;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.BindUser;
import com.dormevio.zhiyue.android.api.model.meta.HostQueryResult;
import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;
import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.ApiUrls.UrlRequest;
import com.dormevio.zhiyue.android.api.remote.error.ApiException;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverDiscover;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverMyGroups;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUsers;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderDefaultsMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMetas;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.model.meta.user.WxAccessToken;
import com.dormevio.zhiyue.android.model.meta.user.WxUserInfo;
import com.dormevio.zhiyue.android.model.meta.userfollow.UserFollowMetaList;
import com.dormevio.zhiyue.android.utils.http.ApiHttpClient;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;

/**
 * Thin client over the remote API. Each method builds its parameter list with ApiParams, picks an
 * endpoint from ApiUrls, sends it through httpClient, and usually parses the body with
 * responseParser. What callers get when the body is null differs by method: some return null,
 * others return an empty model object.
 */
public class ZhiyueApiClient {

	/**
	 * Every request method dereferences this field and none of them assigns it, so it must be set
	 * before the first call.
	 */
	ApiHttpClient httpClient;
	MetaParser responseParser = new MetaParser(jsonParser);

	/**
	 * Returns the raw response body without parsing it. A null body is passed through unchanged.
	 * getDiscoverUsers wraps this call and turns null into an empty DiscoverUsers.
	 */
	public String fetchDiscoverUsersJson(String type, String sex, String page,
			String size) throws HttpException {
		// The fetch methods declare only HttpException, so the params builder and requestDefault
		// raise no checked ApiException. In the other methods, ApiException comes from the parsing
		// step.
		final List<NameValuePair> params = ApiParams.typeOffsetUserParams(type, sex, page, size);
		UrlRequest request = ApiUrls.discoverUsersRequest();
		return httpClient.requestDefault(request, params);
	}

	public String fetchGroupMetasJson(String sort, String page, String size)
			throws HttpException {
		final List<NameValuePair> params = ApiParams.typePageIgnoreParams(sort, page, size);
		UrlRequest request = ApiUrls.discoverGroupsRequest();
		return httpClient.requestDefault(request, params);
	}
	
	/**
	 * Returns null when there is no body, unlike getGroupMetas and getDiscoverUsers, which fall
	 * back to an empty object.
	 */
	public DiscoverDiscover getDiscoverDiscover(String sIds)
			throws HttpException, ApiException {
		String result;
		final List<NameValuePair> params = ApiParams.sizeParams(sIds);
		UrlRequest request = ApiUrls.discoverDiscoverRequest();
		result = httpClient.requestDefault(request, params);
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
		// This endpoint takes no parameters, so a null list is sent in place of an empty one.
		// memberInfo, userAdDel and getOrderDefaults do the same.
		result = httpClient.requestDefault(request, null);
		DiscoverMyGroups myGroups = null;
		if (result != null) {
			myGroups = responseParser.parseDiscoverMyGroups(result);
		}
		return myGroups;
	}

	/**
	 * Same raw-body contract as fetchDiscoverUsersJson, but it posts to the nearby-user endpoint
	 * with the sex, x and y values.
	 */
	public String fetchDiscoverUsersJsonAlt(String sex, String x, String y)
			throws HttpException {
		final List<NameValuePair> params = ApiParams.defaultListParams(sex, x, y);
		UrlRequest request = ApiUrls.discoverNearbyUserRequest();
		return httpClient.requestDefault(request, params);
	}

	/**
	 * Never returns null. A null body yields a fresh GroupMetas, so callers can use the result
	 * without a null check.
	 */
	public GroupMetas getGroupMetas(String sort, String page, String size)
			throws HttpException, ApiException {
		String result;
		result = fetchGroupMetasJson(sort, page, size);
		if (result != null) {
			return responseParser.parseGroupMetas(result);
		} else {
			return new GroupMetas();
		}
	}

	public DiscoverUsers getDiscoverUsers(String type, String sex, String page,
			String size) throws HttpException, ApiException {
		String result;
		result = fetchDiscoverUsersJson(type, sex, page, size);
		if (result != null) {
			return responseParser.parseDiscoverUsers(result);
		} else {
			return new DiscoverUsers();
		}
	}

	/**
	 * Parses with the same parseDiscoverUsers as getDiscoverUsers, so both endpoints must return
	 * the same response shape.
	 */
	public DiscoverUsers getDiscoverUsersSimple(String sex, String x, String y)
			throws HttpException, ApiException {
		String result;
		result = fetchDiscoverUsersJsonAlt(sex, x, y);
		if (result != null) {
			return responseParser.parseDiscoverUsers(result);
		} else {
			return new DiscoverUsers();
		}
	}


	/**
	 * Every ActionMessage method follows this pattern and never returns null. A null body gives a
	 * default ActionMessage, and a present one is wrapped around parseVoActionResult.
	 */
	public ActionMessage commitSetting(String settingName, String settingValue)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.pairParams(settingName, settingValue);
		UrlRequest request = ApiUrls.userSaveSettingRequest();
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
	 * All commitUserClick overloads post to userClickRequest and differ only in which ApiParams
	 * builder fills the list. Their arguments are all Strings, so the number of arguments picks
	 * the builder and a swapped argument is not caught by the compiler.
	 */
	public ActionMessage commitUserClick(String type, String subType, String id, String version_id,
			String position, String logType) throws HttpException,
			ApiException {
		String result;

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

	/**
	 * Three strings select entryParams.
	 */
	public ActionMessage commitUserClick(String type, String subType,
			String id) throws HttpException, ApiException {
		String result;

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

	/**
	 * Five strings select clipShowParams. Its version_id sits before logType, and position is
	 * absent.
	 */
	public ActionMessage commitUserClick(String type, String subType,
			String id, String version_id, String logType) throws HttpException,
			ApiException {
		String result;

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

	/**
	 * Four strings select categoryEntryParams. Here the third argument is refType and the id moves
	 * to fourth place.
	 */
	public ActionMessage commitUserClick(String type, String subType,
			String refType, String id) throws HttpException, ApiException {
		String result;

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

	/**
	 * Posts a list the caller has already built to the same click endpoint as commitUserClick,
	 * without any ApiParams builder.
	 */
	public ActionMessage userClickCommit(List<NameValuePair> params)
			throws HttpException, ApiException {
		String result;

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

	/**
	 * Same contract as userClickCommit, but this one goes to dsLogRequest, not userClickRequest.
	 */
	public ActionMessage userNewCommit(List<NameValuePair> params)
			throws HttpException, ApiException {
		String result;

		UrlRequest request = ApiUrls.dsLogRequest();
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

	/**
	 * bindUser and bindUserAlt share userBindRequest. The third argument is a unionId here and a
	 * wxOpenId in bindUserAlt, and each goes through its own builder. Both return null when the
	 * body is null.
	 */
	public BindUser bindUser(String id, String openId, String unionId,
			String sex, String nick, String avatar) throws HttpException,
			ApiException {
		String result;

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

		final List<NameValuePair> params = ApiParams.thirdPartyProfileParams(id, openId, wxOpenId, sex, nick, avatar);
		UrlRequest request = ApiUrls.userBindRequest();
		result = httpClient.requestDefault(request, params);

		BindUser bindUser = null;
		if (result != null) {
			bindUser = responseParser.parseBindUser(result);
		}
		return bindUser;
	}

	/**
	 * The two WeChat calls send through requestUrl, while the rest of this class uses
	 * requestDefault or requestSigned. Both return null when there is no body.
	 */
	public WxAccessToken getWxAccessToken(String appId, String secret,
			String code, String grandType) throws HttpException,
			ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.wechatTokenParams(appId, secret, code, grandType);
		UrlRequest request = ApiUrls.wechatAccessTokenUrl();
		result = httpClient.requestUrl(request, params);

		WxAccessToken wxAccessToken = null;
		if (result != null) {
			wxAccessToken = responseParser.parseWxAccessToken(result);
		}
		return wxAccessToken;
	}

	public WxUserInfo getWxUserInfo(String access, String id)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.wechatUserParams(access, id);
		UrlRequest request = ApiUrls.wechatUserInfoUrl();
		result = httpClient.requestUrl(request, params);

		WxUserInfo wxUserInfo = null;
		if (result != null) {
			wxUserInfo = responseParser.parseWxUserInfo(result);
		}
		return wxUserInfo;
	}

	public ActionMessage commitUserShow(String index, String itemId)
			throws HttpException, ApiException {
		String result;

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

	/**
	 * Returns null when the body is null, so callers must check before reading the send result.
	 */
	public VoSendSmsResult memberSendSms(int type, String phone,
			String zoneCode, String lang) throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.voiceCodeParams(type, phone, zoneCode, lang);
		UrlRequest request = ApiUrls.memberSendSmsRequest();
		result = httpClient.requestDefault(request, params);

		VoSendSmsResult voSendSmsResult = null;
		if (result != null) {
			voSendSmsResult = responseParser.parseVoSendSmsResult(result);
		}
		return voSendSmsResult;
	}

	/**
	 * Despite the name, this posts to memberChangePhoneRequest. getFraudToken is called on every
	 * request, and its value is placed third in the list.
	 */
	public AppStartup getAppStartupByDevice(String phone, String deviceId)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.phoneCodeSecParams(phone, deviceId, getFraudToken());
		UrlRequest request = ApiUrls.memberChangePhoneRequest();
		result = httpClient.requestDefault(request, params);

		AppStartup appStartup = null;
		if (result != null) {
			appStartup = responseParser.parseAppStartup(result);
		}
		return appStartup;
	}

	/**
	 * Here the fraud token goes third, between token and cpCode. Each builder takes it in a
	 * different position, so check the builder's signature when reordering.
	 */
	public AppStartup getAppStartupDetailed(String type, String token,
			String cpCode, String phone, String zoneCode, String person)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.thirdPartyLoginParams(type, token, getFraudToken(), cpCode, phone, zoneCode, person);
		UrlRequest request = ApiUrls.memberCodeLoginRequest();
		result = httpClient.requestDefault(request, params);

		AppStartup appStartup = null;
		if (result != null) {
			appStartup = responseParser.parseAppStartup(result);
		}
		return appStartup;
	}

	/**
	 * Both memberVerify overloads hit memberVerifyRequest and return an empty MemberVerifyMeta
	 * rather than null. The three-argument form adds target before the fraud token.
	 */
	public MemberVerifyMeta memberVerify(String cpCode,
			String phone) throws HttpException, ApiException {
		String result;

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
	 * getAppStartupByDevice, getAppStartupDetailed and getAppStartupOnline return null.
	 */
	public AppStartup getAppStartupBasic(String cpCode, String token,
			String phone, String zoneCode, String person) throws ApiException,
			HttpException {
		String result;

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

	/**
	 * Wraps parseVoActionResultWithToken rather than parseVoActionResult. A null body gives a
	 * default ActionMessageWithToken, never null.
	 */
	public ActionMessageWithToken getMemberActionWithToken(
			String thirdToken, String phone, String pwd, String zoneCode, String person) throws ApiException,
			HttpException {
		String result;

		final List<NameValuePair> params = ApiParams.registerParams(thirdToken, phone, pwd, zoneCode, person, getFraudToken());
		UrlRequest request = ApiUrls.memberBindRequest();
		result = httpClient.requestDefault(request, params);

		ActionMessageWithToken commitRegisterResult = null;
		if (result != null) {
			commitRegisterResult = new ActionMessageWithToken(responseParser.parseVoActionResultWithToken(result));
		} else {
			commitRegisterResult = new ActionMessageWithToken();
		}
		return commitRegisterResult;
	}

	/**
	 * Posts to memberConfirmRequest and returns null when there is no body.
	 */
	public AppStartup getAppStartupOnline(String mc, String id,
			String sex, String nick) throws ApiException, HttpException {
		String result;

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

		// The nick is sent through codeParams.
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

		final List<NameValuePair> params = ApiParams.userDirectionParams(sexual, index, count, direction);
		UrlRequest request = ApiUrls.userAgreeUsersRequest();
		result = httpClient.requestDefault(request, params);

		UserFollowMetaList userFollowMetaList = null;
		if (result != null) {
			userFollowMetaList = responseParser.parseUserFollowMetaList(result);
		}
		return userFollowMetaList;
	}

	/**
	 * Follow and unfollow build identical parameters and differ only in endpoint. Both use
	 * requestSigned with false instead of requestDefault.
	 */
	public ActionMessage submitUserChoice(String type, String tags)
			throws ApiException, HttpException {
		String result;

		final List<NameValuePair> params = ApiParams.typeTargetParams(type, tags);
		UrlRequest request = ApiUrls.userFollowRequest();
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
		result = httpClient.requestSigned(request, params, false);

		ActionMessage actionResult = null;
		if (result != null) {
			actionResult = new ActionMessage(responseParser.parseVoActionResult(result));
		} else {
			actionResult = new ActionMessage();
		}
		return actionResult;
	}

	/**
	 * Returns the raw signed-request body. A null body is passed through unparsed.
	 */
	public String fetchFollowJson(String type, String id, String x,
			int direction) throws HttpException {
		final List<NameValuePair> params = ApiParams.followParams(type, id, x, direction);
		UrlRequest request = ApiUrls.userFollowsRequest();
		return httpClient.requestSigned(request, params, false);
	}

	/**
	 * Never returns null. A null body yields an empty HostQueryResult. Timestamp parameters are
	 * added on every call.
	 */
	public HostQueryResult getHost() throws HttpException, ApiException {
		String result;
		
		final List<NameValuePair> params = ApiParams.timestampParams();
		UrlRequest request = ApiUrls.hostsRequest();
		result = httpClient.requestDefault(request, params);

		HostQueryResult hostQueryResult = null;
		if (result != null) {
			hostQueryResult = responseParser.parseHostQueryResult(result);
		}
		else{
			hostQueryResult = new HostQueryResult();
		}
		return hostQueryResult;
	}

	/**
	 * The host string becomes the whole request target, with no parameters. The raw body, null
	 * included, is returned as-is.
	 */
	public String getHostVerify(String host) throws HttpException,
			ApiException {
		String result;

		UrlRequest request = new UrlRequest(host);
		result = httpClient.requestDefault(request, null);

		return result;
	}

	public ActionMessage userRemoveComment(String cmtId)
			throws HttpException, ApiException {
		String result;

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

	/**
	 * Reads from userMessagesRequest with typePageParams and returns the unparsed body, which may
	 * be null.
	 */
	public String fetchRawOrderJson(String id, String s_id, String page)
			throws HttpException {
		final List<NameValuePair> params = ApiParams.typePageParams(id, s_id, page);
		UrlRequest request = ApiUrls.userMessagesRequest();
		return httpClient.requestDefault(request, params);
	}

	public OrderDefaultsMeta getOrderDefaults() throws HttpException,
			ApiException {
		String result;

		UrlRequest request = ApiUrls.orderDefaultsRequest();
		result = httpClient.requestDefault(request, null);

		OrderDefaultsMeta orderDefaultsMeta = null;
		if (result != null) {
			orderDefaultsMeta = responseParser.parseOrderDefaultsMeta(result);
		} else {
			// The list and detail order models are built with a null argument when there is no
			// body, so a non-null object is always returned.
			orderDefaultsMeta = new OrderDefaultsMeta(null);
		}
		return orderDefaultsMeta;
	}

	public OrderItemMetas getOrderItems(String page, String pageSize)
			throws HttpException, ApiException {
		String result;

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

		// An empty string fills the builder's last slot. That slot differs from
		// offsetSizeEntryParams, which getOrderItems uses for the same endpoint.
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

	public OrderRemoveMeta getOrderRemoveMeta(String orderId, String reason)
			throws HttpException, ApiException {
		String result;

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

	/**
	 * Posts to orderSimpleRequest. createOrderItemFull posts to orderPostRequest. Both parse into
	 * OrderItemMeta and never return null.
	 */
	public OrderItemMeta createOrderItem(String productId, String name,
			String desc, String who, String mobile, String telphone,
			String address, String province, String city, String sex,
			String birthday, String job, String zip, String weChatID,
			String productPrice, String productSnapshot, String dates,
			String locateAddress, String invoice) throws HttpException,
			ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.profileFullParams(productId, name, desc, who, mobile, telphone, address, province, 
				city, "", sex, birthday, job, zip, weChatID, productPrice, productSnapshot, 
				dates, locateAddress, invoice);
		UrlRequest request = ApiUrls.orderSimpleRequest();
		result = httpClient.requestDefault(request, params);

		OrderItemMeta orderItems = null;
		if (result != null) {
			orderItems = responseParser.parseOrderItemMeta(result);
		} else {
			orderItems = new OrderItemMeta(null);
		}
		return orderItems;
	}

	/**
	 * Adds deliveryDate as the last builder argument and has no empty string after city.
	 */
	public OrderItemMeta createOrderItemFull(String productId,
			String name, String desc, String who, String mobile,
			String telphone, String address, String province, String city,
			String sex, String birthday, String job, String zip,
			String weChatID, String productPrice, String productSnapshot,
			String dates, String locateAddress, String invoice,
			String deliveryDate) throws HttpException, ApiException {
		String result;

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

	public OrderOrderMeta getOrderOrderDetail(String itemId,
			String itemNumber, String addInfo, String coupons,
			String contact, String mobile, String address, String buyerName)
			throws HttpException, ApiException {
		String result;

		// The fraud token goes last. getOrderOrderById and submitOrderStatus also append it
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

	public ActionMessage submitOrderStatus(String id)
			throws HttpException, ApiException {
		String result;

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

	/**
	 * Returns an empty OrderOrderMetas(null) on a null body. orderGroupOrders follows the same
	 * rule.
	 */
	public OrderOrderMetas getOrderOrders(String userID, String itemID,
			String start, String size) throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.typeStatusPageParams(userID, itemID, start, size);
		UrlRequest request = ApiUrls.orderOrdersRequest();
		result = httpClient.requestDefault(request, params);

		OrderOrderMetas orderOrderMetas = null;
		if (result != null) {
			orderOrderMetas = responseParser.parseOrderOrderMetas(result);
		} else {
			orderOrderMetas = new OrderOrderMetas(null);
		}
		return orderOrderMetas;
	}

	public OrderOrderMetas orderGroupOrders(String offset, String count)
			throws HttpException, ApiException {
		String result;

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

	/**
	 * price, fees, validity and maxCount are ints, while the other fields are Strings. Keep that
	 * split when adding fields to productSaveParams.
	 */
	public OrderProductMeta getOrderProductMeta(String productId,
			String name, String desc, String detail, String expire,
			String shelf, String unshelf, int price, int total, String remote,
			int expressFee, int fetchFee, int sendFee, String type, String denominated,
			String minimal, int validity, String memo, int maxCount)
			throws HttpException, ApiException {
		String result;

		final List<NameValuePair> params = ApiParams.productSaveParams(productId, name, desc, detail, expire, shelf, unshelf,
				price, total, remote, expressFee, fetchFee, sendFee, type, denominated, minimal,
				validity, memo, maxCount);
		UrlRequest request = ApiUrls.orderCreateProductRequest();
		result = httpClient.requestDefault(request, params);
		// This method has no null check. Whatever requestDefault returns, null included, is handed
		// to parseProductMeta.
		return parseProductMeta(result);
	}

	}
