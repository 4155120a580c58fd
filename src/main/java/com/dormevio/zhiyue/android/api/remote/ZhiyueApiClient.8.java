package com.dormevio.zhiyue.android.api.remote;

import com.dormevio.zhiyue.android.api.model.meta.CallByPrivacyBean;
import com.dormevio.zhiyue.android.api.model.meta.ClickDiversionsBean;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.DiversTagsBean;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.api.model.meta.PayInfoResult;
import com.dormevio.zhiyue.android.api.model.meta.PostArticleConfigResult;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoDingActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackage;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageAddResult;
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
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.exception.ApiException2;
import com.dormevio.zhiyue.android.model.meta.article.ArticleCommonTemplate;
import com.dormevio.zhiyue.android.model.meta.order.AccountWithdrawQuotaMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppMeta;
import com.dormevio.zhiyue.android.model.meta.showcase.ShowCaseBean;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.BalanceDailyMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.DealDetailMeta;
import com.dormevio.zhiyue.android.view.activity.vip.account.meta.RedPacketsMeta;
import com.okhttplib.a_2;
import com.okhttplib.b_2;
import com.okhttplib.a.e_2;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * zhiyue api方法
 */
public class ZhiyueApiClient {
	/**
	 * This parser reads the raw response text for every synchronous call in the class.
	 */
	MetaParser responseParser = new MetaParser(parserSettings);
	/**
	 * The synchronous methods use this client, and getContentFetcher hands it out.
	 */
	ApiClient httpClient;

	/**
	 * Synchronous calls in this class share one shape: build the form parameters, send the
	 * request, and parse only when a response came back. A null response gives null rather than an
	 * exception, while failures reach the caller through the declared exceptions.
	 */
	public ShowCaseBean getShowCaseDetail(String sortId, String type,
			String offset) throws HttpException,
			ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.typePageSizeParams(sortId, type,
				offset);
		String response = httpClient
				.requestUrl(ApiUrls.caseDetailListUrl(), params);
		return response != null ? responseParser.parseShowCaseBean(response)
				: null;
	}

	public ZhipinResult saveShowCase(String jsonItems) throws HttpException,
			ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.jsonParams(jsonItems);
		String response = httpClient.requestUrl(ApiUrls.showCaseBatchSaveUrl(),
				params);
		return response != null ? responseParser.parseZhipinResult(response)
				: null;
	}

	public ClipItemPage getMyLiked(String offset, String sortId, String clipId)
			throws HttpException, ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.pageFullEntryParams(offset,
				sortId, clipId);

		// This goes through requestAlt, as getServiceInfo does, rather than requestUrl. The page
		// is parsed with the V2 clip item parser.
		String response = httpClient.requestAlt(ApiUrls.myLikedRequest(),
				params);
		return response != null ? responseParser.parseClipItemPageV2(response)
				: null;
	}

	public DiversTagsBean getDiversTags(String itemId) throws HttpException,
			ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.itemIdSingleParams(itemId);
		String response = httpClient
				.requestUrl(ApiUrls.diversionTagsUrl(), params);
		return response != null ? responseParser.parseDiversTagsBean(response)
				: null;
	}

	public ClickDiversionsBean getClickDiversions(String url)
			throws HttpException, ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.typeSingleParams3(url);
		String response = httpClient.requestUrl(ApiUrls.diversionClickUrl(),
				params);
		return response != null ? responseParser
				.parseClickDiversionsBean(response) : null;
	}

	public CommonResponseWrapper<List<ServiceTypeMeta>> getServiceType(
			String clipInfo) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.clipIdParams(clipInfo);
		String response = httpClient.requestUrl(ApiUrls.localTagInfoListUrl(),
				params);
		// The wrapper's data is a list of ServiceTypeMeta, and the clipInfo text reaches the
		// request through clipIdParams.
		return response != null ? responseParser.parseCommonResponseList(
				response, ServiceTypeMeta.class) : null;
	}

	public CommonResponseWrapper<String> ReleaseService(String arg)
			throws HttpException, ApiException2 {
		// The arg string is sent as the raw request body instead of name-value pairs. The reply is
		// read as a wrapper around a string.
		String response = httpClient.requestRawUrl(
				ApiUrls.localReleaseServiceRequest(), arg, false);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<String> EditService(String arg)
			throws HttpException, ApiException2 {
		// This uses the same raw-body form as ReleaseService, sent to the edit endpoint.
		String response = httpClient.requestRawUrl(
				ApiUrls.localEditServiceRequest(), arg, false);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<ServiceInfoResultMeta> getServiceInfo(
			long shopPersonId, long serviceId) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.shopIdParams(shopPersonId,
				serviceId);
		// This uses requestAlt, like getMyLiked, and both ids are passed on as longs through
		// shopIdParams.
		String response = httpClient.requestAlt(
				ApiUrls.localServiceInfoRequest(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				ServiceInfoResultMeta.class) : null;
	}

	public CallByPrivacyBean getCallByPrivacy(String hotPhoneId,
			String sendNumber, String receiverNumber) throws HttpException,
			ApiException2, JSONException {
		// All three values go through sendReceiveParams in the order id, sender, receiver.
		List<NameValuePair> params = ApiParams.sendReceiveParams(hotPhoneId,
				sendNumber, receiverNumber);

		String response = httpClient.requestUrl(ApiUrls.telGetPhoneUrl(),
				params);
		return response != null ? responseParser.parseCallByPrivacyBean(response)
				: null;
	}

	public CommonResponseWrapper<String> telSendSms(String phoneNumber)
			throws HttpException, ApiException2 {
		// Only the phone number is sent. The matching check is done separately by telVerifyCode.
		List<NameValuePair> params = ApiParams.phoneSingleParams3(phoneNumber);
		String response = httpClient.requestUrl(ApiUrls.telSendSmsUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<String> telVerifyCode(String phoneNumber,
			String verifyCode) throws HttpException, ApiException2 {
		// The number and the code are sent together in one request, and the result is a wrapper
		// around a string.
		List<NameValuePair> params = ApiParams.phoneCodeParams2(phoneNumber,
				verifyCode);
		String response = httpClient.requestUrl(ApiUrls.telVerifyCodeUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<PostArticleConfigResult> getPostArticleCompConfig()
			throws HttpException, ApiException2 {
		// No parameters are sent here. A null list is passed, as in datingHome,
		// datingUserSelfHtml, romeoOfflineInterested and getCommonTemplateList.
		String response = httpClient.requestUrl(ApiUrls.compConfigUrl(), null);
		return response != null ? responseParser.parseCommonResponse(response,
				PostArticleConfigResult.class) : null;
	}

	public CommonResponseWrapper<List<InitMenuBvo>> datingHome()
			throws HttpException, ApiException2 {
		String response = httpClient.requestUrl(ApiUrls.romeoHomeUrl(), null);
		return response != null ? responseParser.parseCommonResponseList(
				response, InitMenuBvo.class) : null;
	}

	public CommonResponseWrapper<String> datingAttentionUser(long userId,
			int status) throws HttpException, ApiException2 {
		// userId and status are passed together through statusLongParams, and the reply is a
		// wrapper around a string.
		List<NameValuePair> params = ApiParams
				.statusLongParams(userId, status);
		String response = httpClient.requestUrl(ApiUrls.romeoAttentionUserUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<MpViewListBvo> datingMpViewList(int type,
			int pageSize, int currentMpId) throws HttpException,
			ApiException2 {
		// All three ints go through typePageIntParams, with currentMpId passed as the last value.
		List<NameValuePair> params = ApiParams.typePageIntParams(type, pageSize,
				currentMpId);
		String response = httpClient
				.requestUrl(ApiUrls.romeoViewListUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				MpViewListBvo.class) : null;
	}

	public CommonResponseWrapper<UserSelfHtmlBvo> datingUserSelfHtml()
			throws HttpException, ApiException2 {
		String response = httpClient
				.requestUrl(ApiUrls.romeoUserSelfHtmlUrl(), null);
		return response != null ? responseParser.parseCommonResponse(response,
				UserSelfHtmlBvo.class) : null;
	}

	public CommonResponseWrapper<RomeoUserInfoResult> romeoUserInfo(
			String userId) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.targetUserParams(userId);
		String response = httpClient
				.requestUrl(ApiUrls.romeoUserInfoUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				RomeoUserInfoResult.class) : null;
	}

	public CommonResponseWrapper<String> romeoOfflineInterested()
			throws HttpException, ApiException2 {
		String response = httpClient.requestUrl(
				ApiUrls.romeoOfflineInterestedUrl(), null);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<List<ArticleCommonTemplate>> getCommonTemplateList()
			throws HttpException, ApiException2 {
		String response = httpClient.requestUrl(
				ApiUrls.commonTemplateListUrl(), null);
		return response != null ? responseParser.parseCommonResponseList(
				response, ArticleCommonTemplate.class) : null;
	}

	public CommonResponseWrapper<String> setProfileTop(String sortId,
			String targetUser) throws HttpException, ApiException2 {
		// setProfileTop and setCancelProfileTop build the same parameters and differ only in the
		// endpoint.
		List<NameValuePair> params = ApiParams.itemTargetUserParams(sortId,
				targetUser);
		String response = httpClient
				.requestUrl(ApiUrls.profileTopUrl(), params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<String> setCancelProfileTop(String sortId,
			String targetUser) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.itemTargetUserParams(sortId,
				targetUser);
		String response = httpClient.requestUrl(ApiUrls.cancelProfileTopUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				String.class) : null;
	}

	public CommonResponseWrapper<ProfileShopTabResult> getProfileShopTab(
			String targetUser, String longitude, String latitude)
			throws HttpException, ApiException2 {
		// The coordinates are passed as strings, with longitude before latitude.
		List<NameValuePair> params = ApiParams.targetLatLonParams(targetUser,
				longitude, latitude);
		String response = httpClient.requestUrl(ApiUrls.profileShopTabUrl(),
				params);
		return response != null ? responseParser.parseCommonResponse(response,
				ProfileShopTabResult.class) : null;
	}
	
	/**
	 * Unlike sendClipItemActionWithAction, no "action" value is sent and the try-ding endpoint is
	 * used instead.
	 */
	public void sendClipItemAction(Object tag,String itemId,String clipId,String type,e_2<VoDingActionResult> httpClientCallBack){
		b_2.aX(tag)
		.a(a_2.baV()
								.wL(ApiUrls.tryDingRequest().toUrl())
								.dr("itemId", itemId)
								.dr("clipId", clipId)
								.dr("type", type)
								.bbb(), httpClientCallBack);
	}
	
	public void sendClipItemActionWithAction(Object tag,String itemId,String clipId,String action,String type,e_2<VoDingActionResult> httpClientCallBack){
		// The action is sent together with itemId, clipId and type to the ding endpoint.
		b_2.aX(tag)
		.a(a_2.baV()
								.wL(ApiUrls.dingRequest().toUrl())
								.dr("itemId", itemId)
								.dr("clipId", clipId)
								.dr("action", action)
								.dr("type", type)
								.bbb(), httpClientCallBack);
	}
	
	public void userkillNewFeed(Object tag,String kid,e_2<VoActionResult> httpClientCallBack){
		b_2.aX(tag)
					.a(a_2.baV()
										.wL(ApiUrls.killNewFeedRequest().toUrl())
										.dr("kid", kid)
										.bbb(),httpClientCallBack);
	}
	
	/**
	 * sourceType and status become decimal text, while offset is sent as given for paging.
	 */
	public void redPacketList(Object tag,int sourceType,int status,String offset,e_2<VoRedPackage> httpClientCallBack){
		b_2.aX(tag)
		.a(a_2.baV()
								.wL(ApiUrls.redPacketListRequest().toUrl())
								.dr("sourceType", sourceType+"")
								.dr("status", status+"")
								.dr("offset", offset)
								.bbb(), httpClientCallBack);
	}
	
	/**
	 * All four amounts are ints turned into decimal text, so a totalAmount of 500 goes out as
	 * "500". message and entryId are sent as given.
	 */
	public void redPacketAdd(Object tag,int sourceType,int totalAmount,int dailyUpAmount,int userUpAmount,String message,String entryId,e_2<VoRedPackageAddResult> httpClientCallBack){
		b_2.aX(tag)
		.a(a_2.baV()
								.wL(ApiUrls.redPacketAddRequest().toUrl())
								.dr("sourceType", sourceType+"")
								.dr("totalAmount", totalAmount+"")
								.dr("dailyUpAmount", dailyUpAmount+"")
								.dr("userUpAmount", userUpAmount+"")
								.dr("message", message)
								.dr("entryId", entryId)
								.bbb(), httpClientCallBack);
	}
	
	public void isHaveRedPacket(Object tag,int sourceType,String itemId,e_2<RedPacketActionMessage> httpClientCallBack){
		// The int sourceType is sent under the key "type" and itemId under "entryId", so 2 goes
		// out as "2".
		b_2.aX(tag)
					.a(a_2.baV()
										  .wL(ApiUrls.redPacketFindRequest().toUrl())
										  .dr("type", String.valueOf(sourceType))
										  .dr("entryId", itemId)
										  .bbb(), httpClientCallBack);
	}
	
	public void toGetRedPacket(Object tag,long redPacketId, e_2<RedPacketGetMessage> httpClientCallBack){
		b_2.aX(tag)
				    .a(a_2.baV()
				    		              .wL(ApiUrls.redPacketGetRequest().toUrl())
				    		              .dr("redPacketId", String.valueOf(redPacketId))
				    		              .bbb(), httpClientCallBack);
	}
	public void getMPRedPacket(Object tag,String redPacketIds, e_2<RedPacketStatusMeta> httpClientCallBack){
		// String.valueOf returns a non-null String as it is, but turns null into the four-letter
		// text "null", which is then sent as the id list.
		b_2.aX(tag)
				    .a(a_2.baV()
				    		              .wL(ApiUrls.mpRedPacketRequest().toUrl())
				    		              .dr("redPacketIds", String.valueOf(redPacketIds))
				    		              .bbb(), httpClientCallBack);
	}
	
	public void toCheckRedPacketReceive(Object tag,long redPacketId,long offset, e_2<RedPacketReceiveMeta> httpClientCallBack){
		// Both longs are sent as decimal text, so an offset of 0 becomes "0".
		b_2.aX(tag)
				    .a(a_2.baV()
				    		              .wL(ApiUrls.redPacketRecordsRequest().toUrl())
				    		              .dr("redPacketId", String.valueOf(redPacketId))
				    		              .dr("offset", String.valueOf(offset))
				    		              .bbb(), httpClientCallBack);
	}
	
	/**
	 * The long amount goes out as decimal text, so 1500 becomes "1500".
	 */
	public void topUpAdd(Object tag,long amount, e_2<PayInfoResult> httpClientCallBack){
		b_2.aX(tag)
				    .a(a_2.baV()
				    		              .wL(ApiUrls.topUpAddRequest().toUrl())
				    		              .dr("amount", amount+"")
				    		              .bbb(), httpClientCallBack);
	}
	
	public void toCheckRedPacketMine(Object tag, e_2<MyRedPacketMeta> callback){
		b_2.aX(tag)
				    .a(a_2.baV()
				    		              .wL(ApiUrls.redPacketInfoRequest().toUrl())
				    		              .bbb(), callback);
	}
	
	public void withdrawQuota(Object tag, e_2<AccountWithdrawQuotaMeta> callback){
		b_2.aX(tag)
				    .a(a_2.baV()
				    		              .wL(ApiUrls.withdrawQuotaRequest().toUrl())
				    		              .bbb(), callback);
	}
	
	public void myAdvert(Object tag, e_2<MyRedPacketMeta> callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.myAdvertUrl())
										 .bbb(), callback);
	}
	
	public void advertEntry(Object tag, e_2<MyRedPacketMeta> callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.advertEntryUrl())
										 .bbb(),callback);
	}
	
	public void reportDays(Object tag,String page,String offset,e_2<BalanceDailyMeta> callback){
		// The page argument is sent under the key "offset" and the offset argument under "size",
		// so callers must pass the start position first and the page size second.
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.reportDaysUrl())
										 .dr("offset", page)
										 .dr("size",offset)
										 .bbb(), callback);
	}
	
	public void tradeDetail(Object tag,String page,String offset,String tradeType,e_2<DealDetailMeta> callback){
		// This uses the same mapping as reportDays: page goes out as "offset" and offset as
		// "size", while tradeType is sent unchanged.
		b_2.aX(tag)
		.a(a_2.baV()
							 .wL(ApiUrls.tradeDetailUrl())
							 .dr("offset", page)
							 .dr("size",offset)
							 .dr("tradeType", tradeType)
							 .bbb(), callback);
	}
	
	/**
	 * 红包明细
	 */
	public void redPacketDetail(Object tag,String page,String offset,String isIncome,e_2<RedPacketsMeta> callback){
		// Here too page goes out as "offset" and offset as "size"; isIncome is sent as given.
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.redPacketDetailUrl())
										 .dr("offset", page)
										 .dr("size", offset)
										 .dr("isIncome", isIncome)
										 .bbb(), callback);
	}
	
	/**
	 * 积分用户排行榜
	 */
	public void helpUsers(Object tag,String offset,String size,String sortId,String clipId, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.helpUserUsersUrl())
										 .dr("offset", offset)
										 .dr("size", size)
										 .dr("sortId", sortId)
										 .dr("clipId", clipId)
										 .bbb(), callback);
	}
	
	/**
	 * 积分排行榜
	 */
	public void helpUserRank(Object tag,String offset,String size,String type,String sortId, e_2 callback){
		// The sortId argument is sent under the key "userId", not "sortId". The offset, size and
		// type values keep their own names.
		b_2.aX(tag)
				    .a(a_2.baV()
				    					 .wL(ApiUrls.helpUserRankUrl())
				    					 .dr("offset", offset)
				    					 .dr("size", size)
				    					 .dr("type", type)
				    					 .dr("userId", sortId)
				    					 .bbb(), callback);
	}
	
	
	/**
	 * 积分付费入口点击行为统计
	 */
	public void openTalk(String action, String sortId, String clipId, String itemId, String entry){
		// This is a statistics call whose response text is dropped; nothing is returned to the
		// caller.
		List<NameValuePair> params = ApiParams.talkEntryParams(action, sortId, clipId, itemId, entry);
		try {
			httpClient.requestUrl(ApiUrls.mpOpenTalkUrl(), params);
		} catch (HttpException e) {
			// A failed request is only printed here, and the HttpException is not passed on to the
			// caller.
			e.printStackTrace();
		} 
	}
	
	
	/**
	 * 积分接取订单随机播报接口
	 */
	public void newAccept(Object tag, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.helpUserNewAcceptUrl())
										 .bbb(), callback);
	}
	
	/**
	 * 积分排行榜接取记录
	 */
	public void acceptedRecord(Object tag, String sortId, int limit, e_2 callback){
		// The sortId argument is sent as the "offset" value and limit as "size", so a limit of 20
		// goes out as the text "20".
		b_2.aX(tag)
					.a(a_2.baV()
									     .wL(ApiUrls.helpUserAcceptedRecordUrl())
									     .dr("offset", sortId)
									     .dr("size", String.valueOf(limit))
									     .bbb(), callback);
	}
	
	/**
	 * 获取大城市一级区域
	 */
	public void getFirstLevelArea(Object tag, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.bigcityFirstLevelAreaUrl())
										 .bbb(), callback);
	}
	
	/**
	 * 养成系新手任务完成情况请求
	 */
	public void userTask(Object tag, String isNewUser, e_2 callback){
		// The isNewUser argument is sent under the key "next".
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.userTaskUrl())
										 .dr("next", isNewUser)
										 .bbb(), callback);
	}
	
	/**
	 * 绑定地域
	 */
	public void bindArea(Object tag, String itemId, String areaId, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
									  .wL(ApiUrls.bigcityBindAreaUrl())
									  .dr("itemId", itemId)
									  .dr("areaId", areaId)
									  .bbb(), callback);
	}
	
	/**
	 * 更新地域
	 */
	public void updateArea(Object tag, String itemId, String areaId, e_2 callback){
		// Unlike bindArea, the area id is sent under "bigcityAreaId" rather than "areaId". Both
		// calls send itemId unchanged.
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.bigcityUpdateAreaUrl())
										 .dr("itemId", itemId)
										 .dr("bigcityAreaId", areaId)
										 .bbb(), callback);
	}
	
	/**
	 * 天气
	 * @param cityCode 详细地址码
	 */
	public void weather(Object tag, String cityCode, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.bigcityWeatherUrl())
										 .dr("adcode", cityCode)
										 .bbb(), callback);
	}
	
	/**
	 * 任务列表
	 */
	public void taskList(Object tag, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.userTaskListUrl())
										 .bbb(), callback);
	}
	
	
	public void getBigcityArea(Object tag, String lbs, String city, e_2 callback){
		b_2.aX(tag)
				.a(a_2.baV()
									 .wL(ApiUrls.bigcityAreaUrl())
									 .dr("lbs", lbs)
									 .dr("city", city)
									 .bbb(), callback);
	}
	
	
	
	/**
	 * 帖子关注或取关
	 * @param itemId 帖子id
	 */
	public void helpUserFollow(Object tag, String itemId, int isAttention, e_2 callback){
		// isAttention is sent as the "type" value in decimal, so 1 becomes "1".
		b_2.aX(tag)
				    .a(a_2.baV()
				    					 .wL(ApiUrls.helpUserFollowUrl())
				    					 .dr("itemId", itemId)
				    					 .dr("type", String.valueOf(isAttention))
				    					 .bbb(), callback);
	}
	
	/**
	 * 个人中心积分新版信息
	 */
	public void getHelpInfo(Object tag, e_2 callback){
		b_2.aX(tag)
				    .a(a_2.baV()
				    					 .wL(ApiUrls.helpUserInfoUrl())
				    					 .bbb(), callback);
	}
	
	
	
	/**
	 * 养成系新手任务完成情况请求
	 */
	public void newTask(Object tag, String ask, e_2 callback){
		b_2.aX(tag)
				    .a(a_2.baV()
				    					 .dr("action", ask)
				    					 .wL(ApiUrls.userNewTaskUrl())
				    					 .bbb(), callback);
	}
	
	
	
	/**
	 * 完成养成系任务
	 */
	public void eventFinish(Object tag, String uniqueId, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .dr("uniqueId", uniqueId)
										 .wL(ApiUrls.appEventFinishUrl())
										 .bbb(), callback);
	}
	
	public ZhipinResult triggerPopup(String eventCode)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.popupIdParams(eventCode);
		String response = httpClient
				.requestUrl(ApiUrls.triggerPopupUrl(), params);
		// The reply is parsed by the parser's triggerPopup method, and a null response gives null.
		return response != null ? responseParser.triggerPopup(response) : null;
	}
	
	public ZhipinResult showTestPopup(String mockType)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.popTypeParams(mockType);
		String response = httpClient
				.requestUrl(ApiUrls.showTestPopupUrl(), params);
		// The mockType value goes through popTypeParams, and a null response gives null.
		return response != null ? responseParser.showTestPopup(response) : null;
	}
	
	
	/**
	 * 拨打电话
	 */
	public void dialPhone(Object tag, String clipId, String itemId, e_2 callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .dr("clipId", clipId)
										 .dr("itemId", itemId)
										 .wL(ApiUrls.articleDialPhoneUrl())
										 .bbb(), callback);
	}
	
	public void cpcUserShow(Object tag, String clipId, String itemId, e_2 callback){
		b_2.aX(tag)
				    .a(a_2.baV()
				    					 .dr("clipId", clipId)
				    					 .dr("itemId", itemId)
				    					 .wL(ApiUrls.articleCpcUserShowUrl())
				    					 .bbb(), callback);
	}
	
	
	
	/**
	 * 搜索关键词提示
	 */
	public void searchTipsKey(Object tag, String key, String sortId, e_2<String> callback){
		b_2.aX(tag)
					.a(a_2.baV()
										 .wL(ApiUrls.searchTipsKeyRequest().toUrl())
										 .dr("keyword", key)
										 .dr("clipId", sortId)
										 .bbb(), callback);
	}
	
	
	public void appSelectApp(Object tag, String type, String sort, int fuzzyCount, e_2<SelectAppMeta> callback) {
		// The type argument is sent as "lbs" and sort as "offset". fuzzyCount is turned into
		// decimal text, so 10 goes out as "10".
		b_2.aX(tag)
		.a(a_2.y(true, true)
							 .wL(ApiUrls.selectAppRequest().toUrl())
							 .dr("lbs", type)
							 .dr("offset", sort)
							 .dr("size", fuzzyCount+"")
						     .bbb(), callback);
	}
	
	/**
	 * 将partnerId放入portal中
	 */
	public void portalSetApp(Object tag, String partnerId, e_2<VoActionResult> callback){
		b_2.aX(tag)
					.a(a_2.fQ(true)
										 .wL(ApiUrls.portalSetAppRequest().toUrl())
										 .dr("partnerId", partnerId)
										 .bbb(), callback);
	}
	
	
	/**
	 * This returns the same ApiClient field the synchronous methods use, not a new one.
	 */
	public ApiClient getContentFetcher() {
		return httpClient;
	}
	
	/**
	 * 提交所选的关键词
	 */
	public void submitSortTagWord(Object tag, String sortId, String tagId, String word, e_2<VoActionResult> callback, String memo){
		b_2.aX(tag)
					.a(a_2.fQ(true).wL(ApiUrls.helpUserCreateRequest().toUrl())
										.dr("sortId", sortId)
										.dr("tagId", tagId)
										.dr("word", word)
										.dr("memo", memo)
										.bbb(), callback);
	}
}
