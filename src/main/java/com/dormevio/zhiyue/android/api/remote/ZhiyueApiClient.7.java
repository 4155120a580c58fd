package com.dormevio.zhiyue.android.api.remote;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.InitMenuBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpGroupsItem;
import com.dormevio.zhiyue.android.api.model.meta.MpInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoAsInfo;
import com.dormevio.zhiyue.android.api.model.meta.ticket.PostTicket;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.FormJobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.api.model.parse.MetaParser;
import com.dormevio.zhiyue.android.api.remote.error.ApiException2;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMetas;
import com.dormevio.zhiyue.android.model.meta.chatting.WhoViewMeMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.http.ApiClient;
import com.dormevio.zhiyue.android.utils.http.RequestHeaders;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBvo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * Thin wrapper over the remote API. Each method builds its query pairs with ApiParams, sends them
 * to one ApiUrls endpoint and then either parses the body with MetaParser or returns it raw.
 * Transport failures surface as HttpException. Methods that parse also declare ApiException2, and
 * some declare JSONException.
 */
public class ZhiyueApiClient {
	/**
	 * Every method in this class sends its request through this client.
	 */
	ApiClient httpClient;
	/**
	 * Built in a field initializer, so it captures requestContext when the instance is created. It
	 * is shared by every parse call below.
	 */
	MetaParser responseParser = new MetaParser(requestContext);

	public void addTalkPost(String userId, String talkId, String remarkId,
			String content) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.talkParams(userId, talkId,
				remarkId, content);
		// The response body is discarded, so a caller only learns of failure through the declared
		// exceptions.
		httpClient.requestSigned(ApiUrls.addTalkAboutRequest(), params, true);
	}

	public ArticleMetas getArticleMetas(String id, String last_id,
			String count, int channel) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userTradeParams(id, last_id,
				count, channel);
		// The body is handed to the parser with no null check, unlike the tabloid and zhipin
		// wrapper methods further down.
		String source = httpClient.requestSigned(
				ApiUrls.mySecondHandRequest(), params, true);
		ArticleMetas result = responseParser.parseArticleMetas(source);
		return result;
	}

	public ArticleBvo recommendArticle() throws HttpException, ApiException2 {
		// The cast fixes the static type of the null argument, so overload resolution selects the
		// List<NameValuePair> form. This call passes false where the signed calls above pass true.
		String source = httpClient.requestSigned(
				ApiUrls.recommendArticleRequest(), (List<NameValuePair>) null, false);
		ArticleBvo result = responseParser.parseArticleBvo(source);
		return result;
	}

	public TopicTopBean subjectHome(String id) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.clipOnlyParams(id);
		String source = httpClient.requestDefault(
				ApiUrls.subjectHomeRequest(), params);
		TopicTopBean result = responseParser.parseTopicTopBean(source);
		return result;
	}

	public TopicListMainBean subjectItems(String id, String last_id,
			String count, String channel, int list_type, String tag_id,
			String page_size, String time, String order) throws HttpException,
			ApiException2 {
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
			ApiException2 {
		List<NameValuePair> params = ApiParams.inletParams(id, user_id,
				page_size, last_id, is_next, wh, clip_type, device_id);
		String source = httpClient.requestDefault(
				ApiUrls.immVideoListRequest(), params);
		TopicListMainBean result = responseParser
				.parseTopicListMainBean(source);
		return result;
	}

	public List<VideoRuleDefineBean> getVideoRuleDefineList(String clip_type)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.getVideoRuleDefineList(clip_type);
		String source = httpClient.requestDefault(
				ApiUrls.videoRuleDefineListRequest(), params);
		List<VideoRuleDefineBean> result = responseParser
				.parseVideoRuleDefineBeanList(source);
		return result;
	}

	public TopicAttentionMain subjectFollows(String user_id, int page_id,
			int page_size) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userOffsetParams(user_id,
				page_id, page_size);
		String source = httpClient.requestDefault(
				ApiUrls.subjectFollowsRequest(), params);
		TopicAttentionMain result = responseParser
				.parseTopicAttentionMain(source);
		return result;
	}

	public TopicAttentionMain subjectList(String user_id, int page_id,
			int page_size, String type) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.typeOffsetClipParams(user_id,
				page_id, page_size, type);
		String source = httpClient.requestDefault(
				ApiUrls.subjectAllListRequest(), params);
		TopicAttentionMain result = responseParser
				.parseTopicAttentionMain(source);
		return result;
	}

	public TopicListHeadMainBean subjectDetail(String id, String tagTxt,
			int isTag) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.subjectEntryParams(id, tagTxt,
				isTag);
		String source = httpClient.requestDefault(
				ApiUrls.subjectDetailRequest(), params);
		TopicListHeadMainBean result = responseParser
				.parseTopicListHeadMainBean(source);
		return result;
	}

	public VoActionResult subjectFollow(String id) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.subjectIdParams(id);
		String source = httpClient.requestDefault(
				ApiUrls.subjectFollowRequest(), params);
		VoActionResult result = responseParser.parseVoActionResult(source);
		return result;
	}

	public VoActionResult subjectUnFollow(String id) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.subjectIdParams(id);
		String source = httpClient.requestDefault(
				ApiUrls.subjectUnfollowRequest(), params);
		VoActionResult result = responseParser.parseVoActionResult(source);
		return result;
	}

	public MixFeedBvo friendNewPosts(String user_id, String page_size,
			String channel_id, String time_stamp) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.userTimeParams(user_id,
				page_size, channel_id, time_stamp);
		String source = httpClient.requestDefault(
				ApiUrls.friendNewPostsRequest(), params);
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public WhoViewMeMeta getWhoViewMe(String user_id, String page_size,
			int page) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.offsetPageParams(user_id,
				page_size, page);
		String source = httpClient.requestDefault(ApiUrls.whoViewMeRequest(),
				params);
		WhoViewMeMeta result = responseParser.parseWhoViewMeMeta(source);
		return result;
	}

	public UserBasicMeta getUserBasic(String id) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.userIdOnlyParams(id);
		String source = httpClient.requestUrl(ApiUrls.userBasicUrl(), params);
		UserBasicMeta result = responseParser.parseUserBasicMeta(source);
		return result;
	}

	public List<ClipTagFilterMeta> getClipTags(String subject_id)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.clipIdParams(subject_id);
		String source = httpClient.requestDefault(
				ApiUrls.clipTagsRequest(), params);
		// A null body yields a null list instead of being parsed, so callers must handle null as
		// well as an empty list.
		List<ClipTagFilterMeta> result = source != null ? responseParser
				.parseClipTagFilterMetaList(source) : null;
		return result;
	}

	public void appAppStatusChange(String status) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.typeParams(status);
		// The reply is ignored; this call is made only for its side effect on the server.
		httpClient.requestDefault(ApiUrls.appStatusChangeRequest(), params);
	}

	public TabloidBean getTabloid(String title) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.tabloidIdParams(title);
		String source = httpClient.requestUrl(ApiUrls.tabloidDetailUrl(),
				params);
		TabloidBean result = source != null ? responseParser
				.parseTabloidBean(source) : null;
		return result;
	}

	public String getTabloidArticleDetail(String id) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.tabloidItemParams(id);
		String source = httpClient
				.requestUrl(ApiUrls.tabloidItemUrl(), params);
		// Returns the raw body unparsed. A null body stays null.
		return source == null ? null : source;
	}

	public ActionMessage getActionMessage(String optionsId)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.optionIdParams(optionsId);
		String source = httpClient.requestUrl(ApiUrls.tabloidVoteUrl(), params);
		ActionMessage result = source != null ? responseParser
				.parseActionMessage(source) : null;
		return result;
	}

	public TabloidHistoryBvo getTabloidHistory(String page_id, String user_id)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.pageOffsetParams(page_id,
				user_id);
		String source = httpClient.requestUrl(ApiUrls.tabloidListUrl(), params);
		TabloidHistoryBvo result = source != null ? responseParser
				.parseTabloidHistoryBvo(source) : null;
		return result;
	}

	public CommentBvos getComments(String id, String next, String count)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.commentPageParams(id, next,
				count);
		String source = httpClient.requestUrl(ApiUrls.articleTalksUrl(), params);
		CommentBvos result = source != null ? responseParser
				.parseCommentBvos(source) : null;
		return result;
	}

	public MatchAppResult getMatchApp(String longitude, String latitude,
			String portal, String appId) throws HttpException, ApiException2 {
		// Only portal goes into the query pairs here. appId is applied through the request headers
		// on the next line.
		List<NameValuePair> params = ApiParams.blankTripleParams(longitude,
				latitude, portal);
		((RequestHeaders) getAuthHandler()).setPortal(appId);
		// The portal header was set on the object returned by getAuthHandler just before this
		// call. It is not reset afterwards in this method.
		String source = httpClient.requestUrl(ApiUrls.appMatchUrl(), params);
		MatchAppResult result = source != null ? responseParser
				.parseMatchAppResult(source) : null;
		return result;
	}

	public CommonResponseWrapper<AppListAndRegionMeta> getAppListAndRegion(
			String longitude, String latitude, String portal)
			throws HttpException, ApiException2 {
		// Here the portal argument is used for the header rather than the query pairs, the reverse
		// of getMatchApp.
		List<NameValuePair> params = ApiParams
				.appIdSwapParams(longitude, latitude);
		((RequestHeaders) getAuthHandler()).setPortal(portal);
		String source = httpClient.requestUrl(ApiUrls.appListAndRegionUrl(),
				params);
		// The element class is passed explicitly because generic type arguments are erased at
		// runtime, so the parser cannot recover AppListAndRegionMeta on its own.
		CommonResponseWrapper<AppListAndRegionMeta> result = source != null ? responseParser
				.parseResponseWrapper(source, AppListAndRegionMeta.class) : null;
		return result;
	}

	/**
	 * This method and the ticket methods below return the raw response text and declare only
	 * HttpException. Parsing, and handling a null body, is left to the caller.
	 */
	public String getAsText(String status, String rows, String page)
			throws HttpException {
		List<NameValuePair> params = ApiParams.flashSaleParams(status, rows,
				page);
		return httpClient.requestDefault(ApiUrls.ticketFlashSalesRequest(),
				params);
	}

	public String queryAsDetail(String id, String nav_type, int oj_id)
			throws HttpException {
		// The int id is turned into its decimal text for the builder, for example 42 becomes "42".
		List<NameValuePair> params = ApiParams.flashTicketTypeParams(id,
				nav_type, oj_id + "");
		return httpClient.requestDefault(ApiUrls.ticketRemindRequest(), params);
	}

	public String queryAsList(String id, String ticket_id) throws HttpException {
		List<NameValuePair> params = ApiParams.flashTicketParams(id, ticket_id);
		return httpClient.requestDefault(ApiUrls.ticketSpikeStatusRequest(),
				params);
	}

	public String queryAsPage(String sort_type, String sort_order, int page,
			int rows, int type, String filter)
			throws HttpException {
		List<NameValuePair> params = ApiParams.addressTagParams(sort_type,
				sort_order, page, rows, type, filter);
		return httpClient.requestDefault(ApiUrls.ticketItemsNewRequest(),
				params);
	}

	public String queryAsCount(int type, String tag, int page)
			throws HttpException {
		List<NameValuePair> params = ApiParams.tabParams(type, tag, page);
		return httpClient.requestDefault(ApiUrls.ticketRecommendRequest(),
				params);
	}

	public String queryAsUser(long ticket_id, String userId)
			throws HttpException {
		// The builder takes ticket_id first and userId second, the reverse of this method's
		// parameter order.
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticket_id,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketGetTicketRequest(),
				params);
	}

	public String queryAsRank(long ticket_id, int rows) throws HttpException {
		List<NameValuePair> params = ApiParams
				.ticketStatusParams(ticket_id, rows);
		return httpClient.requestDefault(ApiUrls.ticketOpenRequest(), params);
	}

	public String saveTicket(PostTicket ticket) throws HttpException {
		// Arguments are listed in the order the builder expects them, which is not the field order
		// of PostTicket. Reordering any of them sends values under the wrong keys.
		List<NameValuePair> params = ApiParams.ticketDetailParams(
				ticket.getTicketId(), ticket.getTitle(), ticket.getSlogan(),
				ticket.getRawPrice(), ticket.getPrice(),
				ticket.getIntroduce(), ticket.getImages(),
				ticket.getShopName(), ticket.getAddress(), ticket.getLbs(),
				ticket.getTelephone(), ticket.getCanBuy());
		return httpClient.requestDefault(ApiUrls.ticketCreateRequest(), params);
	}

	public String updateTicketShop(PostTicket ticket) throws HttpException {
		List<NameValuePair> params = ApiParams.ticketShopParams(
				ticket.getTicketId(), ticket.getLbs(), ticket.getShopName(),
				ticket.getAddress(), ticket.getTelephone());
		return httpClient.requestDefault(ApiUrls.ticketEditInfoRequest(),
				params);
	}

	public String queryWithdrawals(long ticketId, String userId, int type,
			int page) throws HttpException {
		List<NameValuePair> params = ApiParams.ticketPageParams(ticketId, userId,
				type, page);
		return httpClient.requestDefault(ApiUrls.ticketReportRequest(), params);
	}

	public String queryTicketStats(long ticketId, int type, int page)
			throws HttpException {
		List<NameValuePair> params = ApiParams.statusPageLongParams(ticketId,
				type, page);
		return httpClient.requestDefault(ApiUrls.myTicketsRequest(), params);
	}

	public String queryTicketList(String name, String phone)
			throws HttpException {
		List<NameValuePair> params = ApiParams.nameTelephoneParams(name, phone);
		return httpClient.requestDefault(
				ApiUrls.ticketEditBusinessVerifyRequest(), params);
	}

	public String queryTicketDetail(String telephone) throws HttpException {
		List<NameValuePair> params = ApiParams.phoneSingleParams(telephone);
		return httpClient.requestDefault(ApiUrls.ticketAddClerkRequest(),
				params);
	}

	public String queryTicketSettings() throws HttpException {
		// Sends no query pairs at all.
		return httpClient.requestDefault(ApiUrls.ticketClerksRequest(), null);
	}

	public String getTicketInfo(long ticketId) throws HttpException {
		List<NameValuePair> params = ApiParams.clerkParams(ticketId);
		return httpClient.requestDefault(ApiUrls.ticketRemoveClerkRequest(),
				params);
	}

	public String getTicketCount(long ticketId) throws HttpException {
		List<NameValuePair> params = ApiParams.ticketIdParams(ticketId);
		return httpClient.requestDefault(ApiUrls.ticketBuyRequest(), params);
	}

	public String getTicketShop(String userId, long ticketId)
			throws HttpException {
		// Same builder as queryAsUser, with ticketId first, even though this method takes userId
		// first. Only the endpoint differs between this method and the next two.
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticketId,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketRefundRequest(), params);
	}

	public String getTicketPrice(String userId, long ticketId)
			throws HttpException {
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticketId,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketScanRequest(), params);
	}

	public String getTicketStatus(String userId, long ticketId)
			throws HttpException {
		List<NameValuePair> params = ApiParams.ticketBlankParams(ticketId,
				userId);
		return httpClient.requestDefault(ApiUrls.ticketConfirmRequest(), params);
	}

	public String getTicketTags(String userId) throws HttpException {
		List<NameValuePair> params = ApiParams.blankSingleParams(userId);
		return httpClient.requestDefault(ApiUrls.ticketQuerySellRequest(),
				params);
	}

	public String getTicketOrder(long ticketId, int page, String device_id)
			throws HttpException {
		List<NameValuePair> params = ApiParams.userPageLongParams(ticketId,
				page, device_id);
		return httpClient.requestDefault(ApiUrls.corporateTicketsRequest(),
				params);
	}

	public TopicListMainBean subjectQueryVideos(String subject_id,
			String page_id, String page_size, String wh) throws HttpException,
			ApiException2 {
		List<NameValuePair> params = ApiParams.clipAreaParams(subject_id, page_id,
				page_size, wh);
		String source = httpClient.requestUrl(
				ApiUrls.subjectQueryVideosUrl(), params);
		// Parsed without a null check on the body.
		TopicListMainBean result = responseParser
				.parseTopicListMainBean(source);
		return result;
	}

	public String getTopicDetailText(String scene) throws HttpException{
		List<NameValuePair> params = ApiParams.contentStrParams(scene);
		return httpClient.requestUrl(ApiUrls.privacyPolicyUrl(), params);
	}

	public VoAsInfo reloadAsInfo() throws HttpException, ApiException2,
			JSONException {
		// Sends no query pairs.
		String source = httpClient.requestDefault(ApiUrls.userAsInfoRequest(),
				null);
		// Starts from an empty instance, so this method never returns null. An absent body gives a
		// blank VoAsInfo instead of a parse.
		VoAsInfo voAsInfo = new VoAsInfo();
		if (source != null) {
			voAsInfo = responseParser.parseVoAsInfo(source);
		}
		return voAsInfo;
	}

	public String uploadAsLog(String key, String callback, long timestamp)
			throws HttpException {
		List<NameValuePair> params = ApiParams.batteryParams(key, callback,
				timestamp);
		return httpClient.requestDefault(ApiUrls.asLogRequest(), params);
	}

	public MixFeedBvo zhipinResumeItems(String key, String callback)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.sortOffsetParams(key, callback);
		String source = httpClient.requestUrl(ApiUrls.resumeItemsUrl(), params);
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public MixFeedBvo zhipinJobItems(String roleType, String callback,
			String key, String offset, String end) throws HttpException,
			ApiException2 {
		// The builder receives end before key and offset. This does not follow the parameter order
		// of the method, so keep it aligned with typeSortParams when editing either one.
		List<NameValuePair> params = ApiParams.typeSortParams(roleType,
				callback, end, key, offset);
		String source = httpClient.requestUrl(ApiUrls.jobItemsUrl(), params);
		// Blank is checked as well as null. An empty or whitespace-only body returns null before
		// it reaches the parser.
		if (StringUtils.isBlank(source)) {
			return null;
		}
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public CommonResponseWrapper<HomeBvo> zhipinHome(String channel)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.infoParams(channel);
		String source = httpClient.requestUrl(ApiUrls.companyHomeUrl(), params);
		CommonResponseWrapper<HomeBvo> result = source != null ? responseParser
				.parseResponseWrapper(source, HomeBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<InitMenuBvo>> zhipinInit(String roleType)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.typeSingleParams(roleType);
		String source = httpClient.requestUrl(ApiUrls.companyInitUrl(), params);
		// Uses the list variant so each element is parsed as InitMenuBvo. The result wraps a List
		// rather than a single value.
		CommonResponseWrapper<List<InitMenuBvo>> result = source != null ? responseParser
				.parseResponseWrapperList(source, InitMenuBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<String> zhipinJobSave(JobBvo bvo)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.jobParams(bvo);
		// Every field of the job is flattened into query pairs by ApiParams.jobParams.
		String source = httpClient.requestUrl(ApiUrls.jobSaveUrl(), params);
		CommonResponseWrapper<String> result = source != null ? responseParser
				.parseResponseWrapper(source, String.class) : null;
		return result;
	}

	public CommonResponseWrapper<String> zhipinJobSetStatus(String id,
			String key) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.jobStatusParams(id, key);
		String source = httpClient.requestUrl(ApiUrls.jobSetStatusUrl(), params);
		CommonResponseWrapper<String> result = source != null ? responseParser
				.parseResponseWrapper(source, String.class) : null;
		return result;
	}

	public JobActionResult zhipinJobApply(String id) throws HttpException,
			ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.jobIdParams(id);
		String source = httpClient.requestUrl(ApiUrls.jobApplyUrl(), params);
		// Parsed without a null check; any failure on a null or malformed body comes from
		// parseJobActionResult.
		JobActionResult result = responseParser.parseJobActionResult(source);
		return result;
	}

	public MixFeedBvo zhipinJobHis(String key, String callback, String offset)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.categoryOffsetParams(key,
				callback, offset);
		String source = httpClient.requestUrl(ApiUrls.jobHisUrl(), params);
		// Same blank guard as zhipinJobItems: a null or blank body returns null.
		if (StringUtils.isBlank(source)) {
			return null;
		}
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public MixFeedBvo zhipinResumeHis(String key, String callback, String offset)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.jobOffsetParams(key, callback,
				offset);
		String source = httpClient.requestUrl(ApiUrls.resumeHisUrl(), params);
		// A null or blank body returns null without parsing.
		if (StringUtils.isBlank(source)) {
			return null;
		}
		MixFeedBvo result = responseParser.parseMixFeedBvo(source);
		return result;
	}

	public CommonResponseWrapper<List<CategorieBvo>> zhipinJobMyCats(String key)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.typeOnlyListParams(key);
		String source = httpClient.requestUrl(ApiUrls.jobMyCatsUrl(), params);
		CommonResponseWrapper<List<CategorieBvo>> result = source != null ? responseParser
				.parseResponseWrapperList(source, CategorieBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<JobBvo>> zhipinJobPosts(String callback,
			String status) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userTypeParams(callback, status);
		String source = httpClient.requestUrl(ApiUrls.jobPostsUrl(), params);
		CommonResponseWrapper<List<JobBvo>> result = source != null ? responseParser
				.parseResponseWrapperList(source, JobBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<String>> zhipinJobKeywords()
			throws HttpException, ApiException2 {
		// Sends no query pairs.
		String source = httpClient.requestUrl(ApiUrls.jobKeywordsUrl(), null);
		CommonResponseWrapper<List<String>> result = source != null ? responseParser
				.parseResponseWrapperList(source, String.class) : null;
		return result;
	}

	public CommonResponseWrapper<MpInfoBvo> mpInfo(String id)
			throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.talkOnlyParams(id);
		String source = httpClient.requestUrl(ApiUrls.mpInfoUrl(), params);
		CommonResponseWrapper<MpInfoBvo> result = source != null ? responseParser
				.parseResponseWrapper(source, MpInfoBvo.class) : null;
		return result;
	}

	public CommonResponseWrapper<Map<String, MpGroupsItem>> getMpGroups(
			String ids) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.userIdsParams(ids);
		String source = httpClient.requestUrl(ApiUrls.mpGroupsUrl(), params);
		// Key and value classes are both passed, because the map's type arguments are erased at
		// runtime.
		CommonResponseWrapper<Map<String, MpGroupsItem>> result = source != null ? responseParser
				.parseResponseWrapperMap(source, String.class, MpGroupsItem.class) : null;
		return result;
	}

	public CommonResponseWrapper<List<String>> zhipinMpList(String key,
			String callback) throws HttpException, ApiException2 {
		List<NameValuePair> params = ApiParams.stepJobParams(key, callback);
		String source = httpClient.requestUrl(ApiUrls.companyMpListUrl(),
				params);
		CommonResponseWrapper<List<String>> result = source != null ? responseParser
				.parseResponseWrapperList(source, String.class) : null;
		return result;
	}

	public JobActionResult zhipinResumeUpdateCate(String key)
			throws HttpException, ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.categoryIdsParams(key);
		String source = httpClient.requestUrl(ApiUrls.resumeUpdateCateUrl(),
				params);
		JobActionResult result = responseParser.parseJobActionResult(source);
		return result;
	}

	public FormJobBvo zhipinFormJob() throws HttpException, ApiException2,
			JSONException {
		String source = httpClient.requestUrl(ApiUrls.companyJobFormUrl(), null);
		// A null body yields a null form instead of a parse.
		FormJobBvo result = source != null ? responseParser.parseFormJobBvo(source) : null;
		return result;
	}

	public ZhipinResult zhipinJobRefresh(String key) throws HttpException,
			ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.jobIdParams(key);
		String source = httpClient.requestUrl(ApiUrls.jobRefreshUrl(), params);
		// A null body yields a null result.
		ZhipinResult result = source != null ? responseParser.parseZhipinResult(source) : null;
		return result;
	}

	public ZhipinResult bizRefresh(String key) throws HttpException,
			ApiException2, JSONException {
		List<NameValuePair> params = ApiParams.itemSingleParams(key);
		// Unlike zhipinJobRefresh, this goes through requestDefault and builds its pairs with
		// itemSingleParams. Only the parsed result type is the same.
		String source = httpClient.requestDefault(
				ApiUrls.refreshDingRequest(), params);
		ZhipinResult result = source != null ? responseParser.parseZhipinResult(source) : null;
		return result;
	}

	public ZhipinResult toInterested(String key, int callback)
			throws HttpException, ApiException2, JSONException {
		// The int argument is sent as its decimal text, for example 1 becomes "1".
		List<NameValuePair> params = ApiParams.statusParams(key, callback + "");
		String source = httpClient
				.requestDefault(ApiUrls.attentionUserRequest(), params);
		ZhipinResult result = source != null ? responseParser.parseZhipinResult(source) : null;
		return result;
	}

	public ServiceList getMyServiceList(String longitude, int latitude,
			String timeStamp, String latitue, String cardType, String id)
			throws HttpException, ApiException2, JSONException {
		// The int latitude is converted to text and passed second, for example 30 becomes "30".
		// The separate latitue string is passed fourth, unchanged.
		List<NameValuePair> params = ApiParams.targetLocationParams(longitude,
				latitude + "", timeStamp, latitue, cardType, id);
		String source = httpClient.requestUrl(ApiUrls.userServiceListUrl(),
				params);
		// A null body yields a null ServiceList.
		ServiceList result = source != null ? responseParser
				.parseServiceList(source) : null;
		return result;
	}
}
