/*
 * Converts JSON response text from the API into typed model objects for the rest of the client.
 * Nearly every method passes the raw string and a target class to the shared JsonParser and
 * returns its result untouched: readObject for one object, readArray for a top-level array, and
 * readMap or readSet for keyed or unique collections. A few methods do more. parseAppStartup can
 * replace the decoded result, parseStreetMeta updates each product, parseDraftList picks the
 * element class at run time, and parseIntStatus and parseStringArray walk org.json trees
 * themselves. The last three methods unpack a common envelope of result, code, data, message and
 * jsapi, and send only data through the decoder. Apart from the decoder reference fixed at
 * construction the class keeps no state, so its methods can be called in any order.
 */
package com.dormevio.zhiyue.android.api.model.parse;

import com.dormevio.zhiyue.android.api.client.exception.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.api.model.meta.AppDistrict;
import com.dormevio.zhiyue.android.api.model.meta.AppResourceBvo;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.api.model.meta.AppVersion;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ArticleCommentResult;
import com.dormevio.zhiyue.android.api.model.meta.BindUser;
import com.dormevio.zhiyue.android.api.model.meta.BlockedUserList;
import com.dormevio.zhiyue.android.api.model.meta.BuildParam;
import com.dormevio.zhiyue.android.api.model.meta.CallByPrivacyBean;
import com.dormevio.zhiyue.android.api.model.meta.ClearMsgResult;
import com.dormevio.zhiyue.android.api.model.meta.ClickDiversionsBean;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.CommentBvos;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.ContribMessageListBvo;
import com.dormevio.zhiyue.android.api.model.meta.ContribWithUserBvo;
import com.dormevio.zhiyue.android.api.model.meta.CoverBvo;
import com.dormevio.zhiyue.android.api.model.meta.DataMessage;
import com.dormevio.zhiyue.android.api.model.meta.DeleteServiceResult;
import com.dormevio.zhiyue.android.api.model.meta.DiversTagsBean;
import com.dormevio.zhiyue.android.api.model.meta.HostQueryResult;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.api.model.meta.MemberVerifyMeta;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageBvo;
import com.dormevio.zhiyue.android.api.model.meta.MpMessageListBvo;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.api.model.meta.ResultMessage;
import com.dormevio.zhiyue.android.api.model.meta.ScoreMallRecommend;
import com.dormevio.zhiyue.android.api.model.meta.ScoreRuleItem;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.api.model.meta.SocialShare;
import com.dormevio.zhiyue.android.api.model.meta.TalkPostData;
import com.dormevio.zhiyue.android.api.model.meta.TougaoActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.UpdateUserResult;
import com.dormevio.zhiyue.android.api.model.meta.UserSignLog;
import com.dormevio.zhiyue.android.api.model.meta.VideoRuleDefineBean;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResult;
import com.dormevio.zhiyue.android.api.model.meta.VoActionResultWithToken;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.VoArticles;
import com.dormevio.zhiyue.android.api.model.meta.VoAsInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.api.model.meta.VoCss;
import com.dormevio.zhiyue.android.api.model.meta.VoScore;
import com.dormevio.zhiyue.android.api.model.meta.VoSearchResult;
import com.dormevio.zhiyue.android.api.model.meta.VoSendSmsResult;
import com.dormevio.zhiyue.android.api.model.meta.VoUserExt;
import com.dormevio.zhiyue.android.api.model.meta.VoUserFeeds;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.api.model.meta.VoUserSign;
import com.dormevio.zhiyue.android.api.model.meta.WalletMeta;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkBean;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ClerkResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.api.model.meta.ticket.ScanTicketResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketBuyResult;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketItemsNewBvo;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.FormJobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobActionResult;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ZhipinResult;
import com.dormevio.zhiyue.android.model.meta.AccountHistory;
import com.dormevio.zhiyue.android.model.meta.ad.AdItemMetas;
import com.dormevio.zhiyue.android.model.meta.app.AppInfo;
import com.dormevio.zhiyue.android.model.meta.app.AppPayItem;
import com.dormevio.zhiyue.android.model.meta.app.BookmarkApps;
import com.dormevio.zhiyue.android.model.meta.app.PortalAllItem;
import com.dormevio.zhiyue.android.model.meta.app.PortalApps;
import com.dormevio.zhiyue.android.model.meta.article.ArticleEditText;
import com.dormevio.zhiyue.android.model.meta.article.ArticleIssue;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMetas;
import com.dormevio.zhiyue.android.model.meta.article.LikeCommentMeta;
import com.dormevio.zhiyue.android.model.meta.article.ShareArticleMeta;
import com.dormevio.zhiyue.android.model.meta.chatting.ChattingTasksWithDiscover;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverDiscover;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverMyGroups;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUsers;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMeta;
import com.dormevio.zhiyue.android.model.meta.chatting.GroupMetas;
import com.dormevio.zhiyue.android.model.meta.chatting.WhoViewMeMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponClipMetas;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;
import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMetas;
import com.dormevio.zhiyue.android.model.meta.draft.ArticleDraft;
import com.dormevio.zhiyue.android.model.meta.draft.ArticlePostDraft;
import com.dormevio.zhiyue.android.model.meta.draft.Draft;
import com.dormevio.zhiyue.android.model.meta.draft.DraftType;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.SecondHandTougaoDraft;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.grab.GrabActionMessage;
import com.dormevio.zhiyue.android.model.meta.grab.GrabApplyResultMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabBarrageMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabResultMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabSettingsMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinBoardMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinDetailMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerFloorMeta;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMetas;
import com.dormevio.zhiyue.android.model.meta.image.QiniuMeta;
import com.dormevio.zhiyue.android.model.meta.image.QiniuUploadResult;
import com.dormevio.zhiyue.android.model.meta.message.Messages;
import com.dormevio.zhiyue.android.model.meta.order.AccountInfoMeta;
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
import com.dormevio.zhiyue.android.model.meta.order.StreetMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.model.meta.pay.PayReportRespMeta;
import com.dormevio.zhiyue.android.model.meta.personal.CommentMessageListBvo;
import com.dormevio.zhiyue.android.model.meta.personal.Message2MeListBvo;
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
import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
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
import com.dormevio.zhiyue.android.model.meta.sp.SpCats;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.model.meta.user.UserBasicMeta;
import com.dormevio.zhiyue.android.model.meta.user.WxAccessToken;
import com.dormevio.zhiyue.android.model.meta.user.WxUserInfo;
import com.dormevio.zhiyue.android.model.meta.userfollow.UserFollowMetaList;
import com.dormevio.zhiyue.android.service.draft.DraftClassResolver;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidArticleBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidBean;
import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidHistoryBvo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBeans;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListHeadMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetaParser {

	final String TAG = "MetaParser";

	/**
	 * Decoder that every parse method delegates to. Being final, it is fixed by the constructor
	 * and is the only state the parser holds.
	 */
	final JsonParser jsonDecoder;

	/**
	 * Stores the decoder without checking it, so a null decoder only shows up as a
	 * NullPointerException on the first parse call.
	 */
	public MetaParser(JsonParser jsonDecoder) {
		this.jsonDecoder = jsonDecoder;
	}

	/**
	 * Decodes one JSON object into ChattingTasksWithDiscover. Like the other one-line methods here
	 * it neither catches nor wraps anything, so the ApiException in the signature is whatever
	 * readObject throws.
	 */
	public ChattingTasksWithDiscover parseChattingTasksWithDiscover(
			String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString,
				ChattingTasksWithDiscover.class);
	}

	/**
	 * Expects a top-level JSON array rather than an object and yields one AppInfo per element.
	 */
	public List<AppInfo> parseAppInfoList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, AppInfo.class);
	}

	/**
	 * Decodes a standalone BuildParam. parseAppStartup meets the same type as a nested field and
	 * checks its id there.
	 */
	public BuildParam parseBuildParam(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, BuildParam.class);
	}

	/**
	 * Straight delegation: the text must be a JSON object whose fields fit AppResourceBvo, and
	 * nothing is checked after decoding.
	 */
	public AppResourceBvo parseAppResourceBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, AppResourceBvo.class);
	}

	public SocialShare parseSocialShare(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, SocialShare.class);
	}

	/**
	 * Decodes a single PortalApps object and adds no post-processing.
	 */
	public PortalApps parsePortalApps(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, PortalApps.class);
	}

	public BookmarkApps parseBookmarkApps(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, BookmarkApps.class);
	}

	/**
	 * Array form: the text must start as a JSON array, each element decoded as a PortalAllItem.
	 */
	public List<PortalAllItem> parsePortalAllItemList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, PortalAllItem.class);
	}

	/**
	 * Decodes a ClipItemPage. parseClipItemPageV2 further down produces the same type from the
	 * same call and differs only in its throws clause.
	 */
	public ClipItemPage parseClipItemPage(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ClipItemPage.class);
	}

	/**
	 * Straight decode into VoArticles; any failure comes from readObject itself.
	 */
	public VoArticles parseVoArticles(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoArticles.class);
	}

	public VoUserFeeds parseVoUserFeeds(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoUserFeeds.class);
	}

	/**
	 * Reads a top-level JSON array of ClipMeta; an object-shaped response does not fit this
	 * method.
	 */
	public List<ClipMeta> parseClipMetaList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, ClipMeta.class);
	}

	/**
	 * Decodes a ContribMessageListBvo with no added checks.
	 */
	public ContribMessageListBvo parseContribMessageListBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ContribMessageListBvo.class);
	}

	public BlockedUserList parseBlockedUserList(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, BlockedUserList.class);
	}

	/**
	 * Decodes a ContribWithUserBvo; the result is returned exactly as the decoder produced it.
	 */
	public ContribWithUserBvo parseContribWithUserBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ContribWithUserBvo.class);
	}

	public MpMessageListBvo parseMpMessageListBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, MpMessageListBvo.class);
	}

	/**
	 * Single-message counterpart of parseMpMessageListBvo above, decoding one MpMessageBvo object.
	 */
	public MpMessageBvo parseMpMessageBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, MpMessageBvo.class);
	}

	/**
	 * Decodes one CoverBvo object. The method below reads the same type from a JSON array.
	 */
	public CoverBvo parseCoverBvo(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, CoverBvo.class);
	}
	// 解析封面列表
	public List<CoverBvo> parseCoverBvoList(String jsonString) throws ApiException {
		// Same element type as parseCoverBvo, but the text must be a top-level JSON array, with
		// one CoverBvo produced per element.
		return jsonDecoder.readArray(jsonString,CoverBvo.class);
	}

	/**
	 * Decodes a VoArticleDetail object directly, with no post-processing.
	 */
	public VoArticleDetail parseVoArticleDetail(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, VoArticleDetail.class);
	}

	public ArticleBvo parseArticleBvo(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticleBvo.class);
	}

	/**
	 * Decodes an ArticleEditText object directly.
	 */
	public ArticleEditText parseArticleEditText(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticleEditText.class);
	}

	/**
	 * Single-comment decode. parseCommentBvos further down reads the container type.
	 */
	public CommentBvo parseCommentBvo(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, CommentBvo.class);
	}

	public ArticleCommentResult parseArticleCommentResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticleCommentResult.class);
	}

	/**
	 * Decodes an AppVersion object with no checks added here.
	 */
	public AppVersion parseAppVersion(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, AppVersion.class);
	}

	/**
	 * Decodes the startup payload but returns a fresh default AppStartup instead when the nested
	 * buildParam reports id 0. For example, a buildParam with id 0 gives the caller new
	 * AppStartup() with every decoded field dropped, while id 5 returns the decoded object
	 * unchanged.
	 */
	public AppStartup parseAppStartup(String jsonString) throws ApiException {
		AppStartup result = jsonDecoder.readObject(jsonString, AppStartup.class);
		// A null from the decoder skips the check and is returned as null.
		if (result != null) {
			BuildParam buildParam = result.getBuildParam();
			// Only a present buildParam with id exactly 0 triggers the reset. A missing
			// buildParam, which makes getBuildParam() return null, leaves the decoded result in
			// place.
			if (buildParam != null && buildParam.getId() == 0) {
				// The replacement is built by the no-argument constructor, so it holds only that
				// constructor's defaults and none of the response data.
				return new AppStartup();
			}
		}
		return result;
	}

	/**
	 * Array decode: one AppPayItem per element of a top-level JSON array.
	 */
	public List<AppPayItem> parseAppPayItemList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, AppPayItem.class);
	}

	public VoCss parseVoCss(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoCss.class);
	}

	/**
	 * Decodes a VoUserMe object; the decoder's result is returned as is.
	 */
	public VoUserMe parseVoUserMe(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoUserMe.class);
	}

	public VoCorporateProfile parseVoCorporateProfile(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, VoCorporateProfile.class);
	}

	/**
	 * Decodes a VoUserExt object directly.
	 */
	public VoUserExt parseVoUserExt(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoUserExt.class);
	}

	public VoUserSign parseVoUserSign(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoUserSign.class);
	}

	/**
	 * Reads only the "result" field of a JSON object and returns it as an int, so {"result":"1"}
	 * gives 1. The value is fetched with getString and converted with Integer.parseInt; a value
	 * that is not a decimal integer throws NumberFormatException, which this method does not
	 * catch.
	 */
	public int parseIntStatus(String jsonString) throws ApiException {
		JSONObject jsonObject = jsonDecoder.toJsonObject(jsonString);
		// When the decoder cannot produce an object the method returns -1 instead of throwing, so
		// a literal result of -1 from the server looks the same to callers as unreadable input.
		if (jsonObject != null) {
			try {
				// A missing "result" key raises JSONException, which the catch below logs and
				// converts.
				return Integer.parseInt(jsonObject.getString("result"));
			} catch (JSONException e) {
				Logger.errorWithThrowable("MetaParser",
						"toIntStatus error ", e);
				// The exception carries the raw response text rather than the JSONException, so
				// the original cause survives only in the log.
				throw new ApiException(jsonString);
			}
		} else {
			return -1;
		}
	}

	/**
	 * Decodes an ActionMessage object with no checks after decoding.
	 */
	public ActionMessage parseActionMessage(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ActionMessage.class);
	}

	public SecondHandsListItems parseSecondHandsListItems(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, SecondHandsListItems.class);
	}

	/**
	 * Decodes a BindUser object directly.
	 */
	public BindUser parseBindUser(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, BindUser.class);
	}

	/**
	 * Decodes a WxAccessToken object; the decoder alone decides how missing fields are treated.
	 */
	public WxAccessToken parseWxAccessToken(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, WxAccessToken.class);
	}

	public WxUserInfo parseWxUserInfo(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, WxUserInfo.class);
	}

	/**
	 * Decodes a VoActionResult. parseVoActionResultWithToken below reads a separate type.
	 */
	public VoActionResult parseVoActionResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, VoActionResult.class);
	}

	public ShareArticleMeta parseShareArticleMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ShareArticleMeta.class);
	}

	/**
	 * Decodes a TougaoActionMessage object directly.
	 */
	public TougaoActionMessage parseTougaoActionMessage(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TougaoActionMessage.class);
	}

	public VoScore parseVoScore(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoScore.class);
	}

	/**
	 * Array decode producing one UserSignLog per element.
	 */
	public List<UserSignLog> parseUserSignLogList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, UserSignLog.class);
	}

	public VoActionResultWithToken parseVoActionResultWithToken(
			String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, VoActionResultWithToken.class);
	}

	/**
	 * Decodes a VoSendSmsResult object directly.
	 */
	public VoSendSmsResult parseVoSendSmsResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, VoSendSmsResult.class);
	}

	public MemberVerifyMeta parseMemberVerifyMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, MemberVerifyMeta.class);
	}

	/**
	 * Decodes a VoSearchResult object with no added checks.
	 */
	public VoSearchResult parseVoSearchResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, VoSearchResult.class);
	}

	public LikeResult parseLikeResult(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, LikeResult.class);
	}

	/**
	 * Container decode for comments, as opposed to the single CommentBvo read by parseCommentBvo.
	 */
	public CommentBvos parseCommentBvos(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, CommentBvos.class);
	}

	/**
	 * The grab family starts here. Each of these methods decodes its own type and shares no logic
	 * with the others.
	 */
	public GrabBarrageMeta parseGrabBarrageMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabBarrageMeta.class);
	}

	public GrabWinBoardMeta parseGrabWinBoardMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabWinBoardMeta.class);
	}

	/**
	 * Array decode: one GrabWinnerFloorMeta per element of a top-level JSON array.
	 */
	public List<GrabWinnerFloorMeta> parseGrabWinnerFloorMetaList(
			String jsonString) throws ApiException {
		return jsonDecoder.readArray(jsonString, GrabWinnerFloorMeta.class);
	}

	/**
	 * Decodes a MatchAppResult object directly.
	 */
	public MatchAppResult parseMatchAppResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, MatchAppResult.class);
	}

	/**
	 * Copies a JSON array of strings into a list. For example, ["a","b"] gives [a, b], and text
	 * the decoder cannot read as an array gives an empty list instead of an error.
	 */
	public List<String> parseStringArray(String jsonString)
			throws ApiException {
		JSONArray jsonArray = jsonDecoder.toJsonArray(jsonString);
		if (jsonArray != null) {
			// The list is sized to the array length up front, so filling it never has to grow the
			// list.
			ArrayList<String> array = new ArrayList<String>(jsonArray.length());
			try {
				for (int i = 0; i < jsonArray.length(); ++i) {
					// Any element that getString rejects aborts the whole parse. Elements already
					// copied are discarded, because the list is returned only after the loop
					// finishes.
					array.add(jsonArray.getString(i));
				}
			} catch (JSONException e) {
				Logger.errorWithThrowable("MetaParser",
						"toStringArray error ", e);
				// As in parseIntStatus, the thrown exception holds the raw text, not the
				// JSONException.
				throw new ApiException(jsonString);
			}
			return array;
		} else {
			// A capacity of 0 still gives a mutable empty list that callers can add to.
			return new ArrayList<String>(0);
		}
	}

	/**
	 * Array decode: one PushVO per element.
	 */
	public List<PushVO> parsePushVOList(String jsonString) throws ApiException {
		return jsonDecoder.readArray(jsonString, PushVO.class);
	}

	/**
	 * Reads a list of drafts whose concrete element class depends on draftType. DraftClassResolver
	 * supplies that class, and every element in one call is decoded as that same class.
	 */
	public List<Draft> parseDraftList(String jsonString, DraftType draftType)
			throws ApiException {
		Class<?> clazz = DraftClassResolver.getDraftClass(draftType);
		// A draft type the resolver maps to no class gives an empty mutable list, not null and not
		// an exception, so callers cannot tell an unknown type from an empty store.
		if (clazz == null) {
			return new ArrayList<Draft>();
		}
		// The cast is unchecked. It holds only if the resolver returns a Draft subtype, because
		// nothing here verifies the element type.
		return (List<Draft>) jsonDecoder.readArray(jsonString, clazz);
	}

	public List<ImageInfo> parseImageInfoList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, ImageInfo.class);
	}

	/**
	 * Fixed-type draft decode. parseDraftList above chooses the draft class at run time instead.
	 */
	public ArticleDraft parseArticleDraft(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticleDraft.class);
	}

	public TougaoDraft parseTougaoDraft(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, TougaoDraft.class);
	}

	public SecondHandTougaoDraft parseSecondHandTougaoDraft(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, SecondHandTougaoDraft.class);
	}

	public ArticlePostDraft parseArticlePostDraft(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticlePostDraft.class);
	}

	/**
	 * Array decode of ImageDraftImpl elements, one per array entry.
	 */
	public List<ImageDraftImpl> parseImageDraftList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, ImageDraftImpl.class);
	}

	public CommentMessageListBvo parseCommentMessageListBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CommentMessageListBvo.class);
	}

	/**
	 * Array decode: one MyCommentBvo per element.
	 */
	public List<MyCommentBvo> parseMyCommentBvoList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, MyCommentBvo.class);
	}

	/**
	 * Produces a ZhipinResult by the same call as showTestPopup and parseZhipinResult, so all
	 * three parse identically whatever their names suggest.
	 */
	public ZhipinResult triggerPopup(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, ZhipinResult.class);
	}

	/**
	 * Identical in parsing to triggerPopup above.
	 */
	public ZhipinResult showTestPopup(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, ZhipinResult.class);
	}

	public Message2MeListBvo parseMessage2MeListBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, Message2MeListBvo.class);
	}

	/**
	 * Returns null without calling the decoder for input that StringUtils.hasContent rejects, so
	 * callers must handle a null ResultMessage even when no exception is thrown.
	 */
	public ResultMessage parseResultMessage(String jsonString)
			throws ApiException {
		if (StringUtils.hasContent(jsonString)) {
			return jsonDecoder.readObject(jsonString, ResultMessage.class);
		} else {
			return null;
		}
	}

	/**
	 * Decodes an UpdateUserResult object directly.
	 */
	public UpdateUserResult parseUpdateUserResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, UpdateUserResult.class);
	}

	public AppCounts parseAppCounts(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, AppCounts.class);
	}

	/**
	 * Decodes a UserGradeShareMeta object with no post-processing.
	 */
	public UserGradeShareMeta parseUserGradeShareMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, UserGradeShareMeta.class);
	}

	public DiscoverUsers parseDiscoverUsers(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, DiscoverUsers.class);
	}

	/**
	 * Container decode of groups. parseGroupMeta below reads a single group.
	 */
	public GroupMetas parseGroupMetas(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, GroupMetas.class);
	}

	public GroupMeta parseGroupMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, GroupMeta.class);
	}

	/**
	 * Decodes a UserFollowMetaList object directly.
	 */
	public UserFollowMetaList parseUserFollowMetaList(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, UserFollowMetaList.class);
	}

	public Messages parseMessages(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, Messages.class);
	}

	/**
	 * The order family starts here. Each of these methods decodes its own type, with single and
	 * plural forms parsed separately.
	 */
	public OrderDefaultsMeta parseOrderDefaultsMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderDefaultsMeta.class);
	}

	public OrderItemMetas parseOrderItemMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderItemMetas.class);
	}

	/**
	 * Single-item decode, paired with parseOrderItemMetas above.
	 */
	public OrderItemMeta parseOrderItemMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderItemMeta.class);
	}

	public OrderOrderMeta parseOrderOrderMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderOrderMeta.class);
	}

	/**
	 * Decodes one SpItem. parseSpItemList further down reads the container type.
	 */
	public SpItem parseSpItem(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, SpItem.class);
	}

	public OrderOrderMetas parseOrderOrderMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderOrderMetas.class);
	}

	/**
	 * Decodes one OrderProductMeta. Note that parseStreetMeta post-processes products of this
	 * type, and this method does not.
	 */
	public OrderProductMeta parseOrderProductMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderProductMeta.class);
	}

	public ShareInfoMeta parseShareInfoMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ShareInfoMeta.class);
	}

	/**
	 * Decodes a Contact object directly.
	 */
	public Contact parseContact(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, Contact.class);
	}

	public OrderMemberMetas parseOrderMemberMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderMemberMetas.class);
	}

	/**
	 * Decodes a JSON object into a map whose keys and values are both typed as String by the
	 * decoder.
	 */
	public Map<String, String> parseStringMap(String jsonString)
			throws ApiException {
		return jsonDecoder.readMap(jsonString, String.class, String.class);
	}

	public SpCats parseSpCats(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, SpCats.class);
	}

	public SpItemList parseSpItemList(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, SpItemList.class);
	}

	/**
	 * Single-region decode. parsePortalRegions below reads the container.
	 */
	public PortalRegion parsePortalRegion(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, PortalRegion.class);
	}

	public PortalRegions parsePortalRegions(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, PortalRegions.class);
	}

	public PortalStartup parsePortalStartup(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, PortalStartup.class);
	}

	/**
	 * Decodes one coupon item. The plural and clip forms follow as separate methods.
	 */
	public CouponItemMeta parseCouponItemMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CouponItemMeta.class);
	}

	public CouponItemMetas parseCouponItemMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CouponItemMetas.class);
	}

	public CouponClipMetas parseCouponClipMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CouponClipMetas.class);
	}

	/**
	 * Decodes a QiniuMeta object directly. The upload result is a separate type read by the next
	 * method.
	 */
	public QiniuMeta parseQiniuMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, QiniuMeta.class);
	}

	public QiniuUploadResult parseQiniuUploadResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, QiniuUploadResult.class);
	}

	/**
	 * Decodes an OrderPayParams object with no checks added here.
	 */
	public OrderPayParams parseOrderPayParams(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderPayParams.class);
	}

	/**
	 * Returns a HashSet, so duplicate strings in the response collapse: ["a","a","b"] yields a set
	 * of two entries, and element order is not kept.
	 */
	public HashSet<String> parseStringSet(String jsonString)
			throws ApiException {
		return jsonDecoder.readSet(jsonString, String.class);
	}

	/**
	 * Decodes a HostQueryResult object directly.
	 */
	public HostQueryResult parseHostQueryResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, HostQueryResult.class);
	}

	/**
	 * Array decode: one ScoreRuleItem per element.
	 */
	public List<ScoreRuleItem> parseScoreRuleItemList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, ScoreRuleItem.class);
	}

	public AdItemMetas parseAdItemMetas(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, AdItemMetas.class);
	}

	/**
	 * Decodes an ArticleIssue object directly.
	 */
	public ArticleIssue parseArticleIssue(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticleIssue.class);
	}

	public AccountInfoMeta parseAccountInfoMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, AccountInfoMeta.class);
	}

	public OrderWithdrawMetas parseOrderWithdrawMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderWithdrawMetas.class);
	}

	/**
	 * Array decode: one BankInfoMeta per element of a top-level JSON array.
	 */
	public List<BankInfoMeta> parseBankInfoMetaList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, BankInfoMeta.class);
	}

	public ProductReviewMetas parseProductReviewMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductReviewMetas.class);
	}

	/**
	 * Decodes a ProductClipMetas object directly.
	 */
	public ProductClipMetas parseProductClipMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductClipMetas.class);
	}

	public GrabResultMeta parseGrabResultMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabResultMeta.class);
	}

	public GrabWinnerMetas parseGrabWinnerMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabWinnerMetas.class);
	}

	/**
	 * Plural product decode, with no per-product processing, unlike parseStreetMeta below.
	 */
	public OrderProductMetas parseOrderProductMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderProductMetas.class);
	}

	public ProductListClipsMeta parseProductListClipsMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductListClipsMeta.class);
	}

	/**
	 * Decodes a StreetMeta, then calls reFreshClientStartTime and reFreshClientEndTime on every
	 * product it lists before returning it. Callers therefore receive products that have already
	 * had both calls, which parseOrderProductMeta and parseOrderProductMetas do not make.
	 */
	public StreetMeta parseStreetMeta(String jsonString) throws ApiException {
		StreetMeta meta = jsonDecoder.readObject(jsonString, StreetMeta.class);
		// The size check only skips the loop for an empty list, which would iterate zero times
		// anyway. The null check is the one that prevents an exception when products is absent.
		if (meta.getProducts() != null
				&& meta.getProducts().size() > 0) {
			for (OrderProductMeta product : meta.getProducts()) {
				// Start and end are refreshed as a pair on each product, start first.
				product.reFreshClientStartTime();
				product.reFreshClientEndTime();
			}
		}
		return meta;
	}

	/**
	 * Decodes a ProductRecommendMeta object directly.
	 */
	public ProductRecommendMeta parseProductRecommendMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductRecommendMeta.class);
	}

	public LikeCommentMeta parseLikeCommentMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, LikeCommentMeta.class);
	}

	/**
	 * Decodes an OrderDeliveryMeta object with no post-processing.
	 */
	public OrderDeliveryMeta parseOrderDeliveryMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderDeliveryMeta.class);
	}

	public OrderRemoveMeta parseOrderRemoveMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderRemoveMeta.class);
	}

	/**
	 * Decodes a DiscountMeta object directly.
	 */
	public DiscountMeta parseDiscountMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, DiscountMeta.class);
	}

	public ShareStatMeta parseShareStatMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ShareStatMeta.class);
	}

	public ProductReferMeta parseProductReferMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductReferMeta.class);
	}

	/**
	 * Decodes an AccountHistory object directly.
	 */
	public AccountHistory parseAccountHistory(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, AccountHistory.class);
	}

	public GrabSettingsMeta parseGrabSettingsMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabSettingsMeta.class);
	}

	/**
	 * Decodes a GrabApplyResultMeta object directly.
	 */
	public GrabApplyResultMeta parseGrabApplyResultMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabApplyResultMeta.class);
	}

	public GrabActionMessage parseGrabActionMessage(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabActionMessage.class);
	}

	/**
	 * Decodes a TabloidArticleBean object. The other tabloid types are read by separate methods
	 * near the end.
	 */
	public TabloidArticleBean parseTabloidArticleBean(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TabloidArticleBean.class);
	}

	public GrabWinDetailMeta parseGrabWinDetailMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, GrabWinDetailMeta.class);
	}

	/**
	 * Unlike parseStringArray, this hands the text straight to readArray, so empty or unreadable
	 * input gets the decoder's handling rather than an empty-list fallback.
	 */
	public List<String> parseStringList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, String.class);
	}

	/**
	 * Decodes a DataMessage object directly.
	 */
	public DataMessage parseDataMessage(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, DataMessage.class);
	}

	public ScoreMallRecommend parseScoreMallRecommend(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ScoreMallRecommend.class);
	}

	public AgreeUsersMeta parseAgreeUsersMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, AgreeUsersMeta.class);
	}

	/**
	 * Identical to parseStringList: the same readArray call with String elements.
	 */
	public List<String> parseStringListItems(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, String.class);
	}

	/**
	 * The service-provider and service-account family starts here. Each of these methods is a
	 * straight object decode into its own type.
	 */
	public ServiceCategoryMetas parseServiceCategoryMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ServiceCategoryMetas.class);
	}

	public ServiceCategoryRespMeta parseServiceCategoryRespMeta(
			String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, ServiceCategoryRespMeta.class);
	}

	public ProductMetas parseProductMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductMetas.class);
	}

	public ProviderMetas parseProviderMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProviderMetas.class);
	}

	public ProductRespMeta parseProductRespMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProductRespMeta.class);
	}

	public ReviewMetas parseReviewMetas(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, ReviewMetas.class);
	}

	/**
	 * Decodes an AddressDetailMetas object directly.
	 */
	public AddressDetailMetas parseAddressDetailMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, AddressDetailMetas.class);
	}

	public TokenMeta parseTokenMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, TokenMeta.class);
	}

	public AddressAreaMetas parseAddressAreaMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, AddressAreaMetas.class);
	}

	public CanFavorMeta parseCanFavorMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CanFavorMeta.class);
	}

	/**
	 * Plural order-detail decode. The next method reads one OrderDetailMeta.
	 */
	public OrderDetailMetas parseOrderDetailMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderDetailMetas.class);
	}

	public OrderDetailMeta parseOrderDetailMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, OrderDetailMeta.class);
	}

	public ProviderRespMeta parseProviderRespMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ProviderRespMeta.class);
	}

	public AccountMeta parseAccountMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, AccountMeta.class);
	}

	public CanLikeMeta parseCanLikeMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, CanLikeMeta.class);
	}

	/**
	 * Decodes a CreateOrderRespMeta object directly.
	 */
	public CreateOrderRespMeta parseCreateOrderRespMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CreateOrderRespMeta.class);
	}

	public CreateProductRespMeta parseCreateProductRespMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, CreateProductRespMeta.class);
	}

	/**
	 * Decodes an AppDistrict object with no added checks.
	 */
	public AppDistrict parseAppDistrict(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, AppDistrict.class);
	}

	public PayInfoMeta parsePayInfoMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, PayInfoMeta.class);
	}

	public PayReportRespMeta parsePayReportRespMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, PayReportRespMeta.class);
	}

	/**
	 * Array decode: one SecondHandTypeMeta per element.
	 */
	public List<SecondHandTypeMeta> parseSecondHandTypeMetaList(String jsonString) throws ApiException {
		return jsonDecoder.readArray(jsonString, SecondHandTypeMeta.class);
	}

	public SecondHandPortalData parseSecondHandPortalData(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, SecondHandPortalData.class);
	}

	public SecondHandPostActionMessage parseSecondHandPostActionMessage(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, SecondHandPostActionMessage.class);
	}

	/**
	 * Decodes a ThemeApp object directly.
	 */
	public ThemeApp parseThemeApp(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, ThemeApp.class);
	}

	/**
	 * First of three home-page decodes, each into its own type with no shared processing.
	 */
	public SpCallHomeHeader parseSpCallHomeHeader(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, SpCallHomeHeader.class);
	}

	public SpCallHomeSpecial parseSpCallHomeSpecial(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, SpCallHomeSpecial.class);
	}

	public SpCallHomeTopic parseSpCallHomeTopic(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, SpCallHomeTopic.class);
	}

	/**
	 * Decodes a WalletMeta object directly.
	 */
	public WalletMeta parseWalletMeta(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, WalletMeta.class);
	}

	public TalkPostData parseTalkPostData(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TalkPostData.class);
	}

	/**
	 * Decodes an ArticleMetas object directly.
	 */
	public ArticleMetas parseArticleMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ArticleMetas.class);
	}

	public DiscoverDiscover parseDiscoverDiscover(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, DiscoverDiscover.class);
	}

	public DiscoverMyGroups parseDiscoverMyGroups(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, DiscoverMyGroups.class);
	}

	/**
	 * The topic family starts here. Each method is a plain object decode, apart from the rule
	 * array just below.
	 */
	public TopicTopBean parseTopicTopBean(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TopicTopBean.class);
	}

	public TopicListMainBean parseTopicListMainBean(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TopicListMainBean.class);
	}

	/**
	 * Array decode: one VideoRuleDefineBean per element.
	 */
	public List<VideoRuleDefineBean> parseVideoRuleDefineBeanList(
			String jsonString) throws ApiException {
		return jsonDecoder.readArray(jsonString, VideoRuleDefineBean.class);
	}

	public TopicListBeans parseTopicListBeans(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TopicListBeans.class);
	}

	public TopicListHeadMainBean parseTopicListHeadMainBean(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TopicListHeadMainBean.class);
	}

	/**
	 * Decodes a MixFeedBvo object with no post-processing.
	 */
	public MixFeedBvo parseMixFeedBvo(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString, MixFeedBvo.class);
	}

	public ItemTypeMetas parseItemTypeMetas(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, ItemTypeMetas.class);
	}

	public TopicAttentionMain parseTopicAttentionMain(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TopicAttentionMain.class);
	}

	/**
	 * Decodes a WhoViewMeMeta object directly.
	 */
	public WhoViewMeMeta parseWhoViewMeMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, WhoViewMeMeta.class);
	}

	public UserBasicMeta parseUserBasicMeta(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, UserBasicMeta.class);
	}

	/**
	 * Array decode: one ClipTagFilterMeta per element.
	 */
	public List<ClipTagFilterMeta> parseClipTagFilterMetaList(String jsonString)
			throws ApiException {
		return jsonDecoder.readArray(jsonString, ClipTagFilterMeta.class);
	}

	public TabloidBean parseTabloidBean(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TabloidBean.class);
	}

	/**
	 * Decodes a TabloidHistoryBvo object directly.
	 */
	public TabloidHistoryBvo parseTabloidHistoryBvo(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, TabloidHistoryBvo.class);
	}
	
	/**
	 * Decodes a NormalResultCode object, which stays separate from the integer returned by
	 * parseIntStatus.
	 */
	public NormalResultCode parseNormalResultCode(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString, NormalResultCode.class);
	}

	/**
	 * The ticket family starts here. Each method is a straight object decode into its own type.
	 */
	public VoTicket parseVoTicket(String jsonString)
			throws ApiException{
		return jsonDecoder.readObject(jsonString, VoTicket.class);
	}

	public TicketReport parseTicketReport(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString,TicketReport.class);
	}

	public MyTicketList parseMyTicketList(String jsonString) throws ApiException {
		return jsonDecoder.readObject(jsonString,MyTicketList.class);
	}

	public TicketRecommend parseTicketRecommend(String jsonString)
			throws ApiException{
		return jsonDecoder.readObject(jsonString,TicketRecommend.class);
	}

	public TicketItemsNewBvo parseTicketItemsNewBvo(String jsonString)
			throws ApiException  {
		return jsonDecoder.readObject(jsonString,TicketItemsNewBvo.class);
	}

	public TicketBuyResult parseTicketBuyResult(String jsonString)
			throws ApiException  {
		return jsonDecoder.readObject(jsonString,TicketBuyResult.class);
	}

	/**
	 * Decodes a ScanTicketResult object directly.
	 */
	public ScanTicketResult parseScanTicketResult(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString,ScanTicketResult.class);
	}

	public ClerkBean parseClerkBean(String jsonString)
			throws ApiException {
		return jsonDecoder.readObject(jsonString,ClerkBean.class);
	}

	/**
	 * The throws clause also lists JSONException, a checked exception, so callers must catch or
	 * declare it even though the body only delegates to readObject. The same applies to the
	 * methods that follow.
	 */
	public ClerkResult parseClerkResult(String jsonString)throws
			ApiException,JSONException {
		return jsonDecoder.readObject(jsonString,ClerkResult.class);
	}

	public VoAsInfo parseVoAsInfo(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,VoAsInfo.class);
	}

	/**
	 * Decodes a JobActionResult object directly.
	 */
	public JobActionResult parseJobActionResult(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,JobActionResult.class);
	}

	public FormJobBvo parseFormJobBvo(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,FormJobBvo.class);
	}

	/**
	 * The same parse as triggerPopup and showTestPopup, differing only in the extra JSONException
	 * in its throws clause.
	 */
	public ZhipinResult parseZhipinResult(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,ZhipinResult.class);
	}

	public ServiceList parseServiceList(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,ServiceList.class);
	}

	public ShowCaseBean parseShowCaseBean(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,ShowCaseBean.class);
	}

	/**
	 * Same decode as parseClipItemPage, apart from the extra JSONException in its signature.
	 */
	public ClipItemPage parseClipItemPageV2(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,ClipItemPage.class);
	}

    public DiversTagsBean parseDiversTagsBean(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,DiversTagsBean.class);
	}

	public ClickDiversionsBean parseClickDiversionsBean(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,ClickDiversionsBean.class);
	}

	/**
	 * Decodes a CallByPrivacyBean object directly.
	 */
	public CallByPrivacyBean parseCallByPrivacyBean(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,CallByPrivacyBean.class);
	}

	public ClearMsgResult parseClearMsgResult(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,ClearMsgResult.class);
	}

	/**
	 * Decodes a DeleteServiceResult object directly.
	 */
	public DeleteServiceResult parseDeleteServiceResult(String jsonString)
			throws ApiException,JSONException{
		return jsonDecoder.readObject(jsonString,DeleteServiceResult.class);
	}

	/**
	 * Unpacks the response envelope and decodes only its data field into clazz. For example,
	 * {"result":1,"code":0,"data":{"id":3},"message":"ok"} gives result 1, code 0, data decoded
	 * from {"id":3}, message "ok" and jsapi "".
	 */
	public <T> CommonResponseWrapper<T> parseCommonResponse(String json,Class<T> clazz)
			throws ApiException {
		try {
			CommonResponseWrapper<T> wrapper = new CommonResponseWrapper<T>();
			// toJsonObject may return null, as parseIntStatus allows for. In that case the next
			// line throws NullPointerException, which the catch below turns into ApiException, so
			// unreadable input never produces a wrapper here.
			JSONObject jsonObject = jsonDecoder.toJsonObject(json);
			// optInt gives 0 when "result" is missing or not numeric, so a missing field and an
			// explicit 0 look the same. The same applies to code on the next line.
			wrapper.setResult(jsonObject.optInt("result"));
			wrapper.setCode(jsonObject.optInt("code"));
			// optJSONObject yields null whenever data is missing or is not a JSON object, which
			// sends arrays, strings, numbers and explicit nulls to the raw branch below.
			JSONObject data = jsonObject.optJSONObject("data");
			// When data is not an object, the unchecked cast to T lets a JSONArray or String
			// through here. A mismatch with clazz then surfaces as ClassCastException where the
			// caller reads the data, not inside this method.
			if(data==JSONObject.NULL || data==null){
				// non-object data is stored as is
				wrapper.setData((T) jsonObject.opt("data"));
			}else {
				// The object is turned back into text so that the same readObject path used
				// elsewhere in this class decodes it.
				wrapper.setData(jsonDecoder.readObject(data.toString(),clazz));
			}
			// optString gives an empty string for a missing message or jsapi, never null.
			wrapper.setMessage(jsonObject.optString("message"));
			wrapper.setJsapi(jsonObject.optString("jsapi"));
			return wrapper;
		} catch (Exception e) {
			Logger.errorWithThrowable("MetaParser",
					"toCommonResponseWrapper error ", e);
			throw new ApiException(json);
		}
	}

	/**
	 * List variant of the envelope parse. data must be a JSON array, which is decoded element by
	 * element into clazz, while the other four fields are read as in parseCommonResponse.
	 */
	public <T> CommonResponseWrapper<List<T>> parseCommonResponseList(String json,Class<T> clazz)
			throws ApiException {
		try {
			CommonResponseWrapper<List<T>> wrapper = new CommonResponseWrapper<List<T>>();
			JSONObject jsonObject = jsonDecoder.toJsonObject(json);
			wrapper.setResult(jsonObject.optInt("result"));
			wrapper.setCode(jsonObject.optInt("code"));
			// optJSONArray yields null when data is missing or is not an array.
			JSONArray data = jsonObject.optJSONArray("data");
			// Unlike parseCommonResponse, a non-array data is not stored raw: setData is simply
			// never called, so the wrapper keeps whatever data its constructor left.
			if(data!=JSONObject.NULL&&data!=null) {
				// Elements reach readArray as text. An element that does not fit clazz fails
				// inside the decoder and surfaces as ApiException through the catch below.
				wrapper.setData(jsonDecoder.readArray(data.toString(), clazz));
			}
			// Missing message or jsapi become empty strings, matching the object variant.
			wrapper.setMessage(jsonObject.optString("message"));
			wrapper.setJsapi(jsonObject.optString("jsapi"));
			return wrapper;
		} catch (Exception e) {
			Logger.errorWithThrowable("MetaParser",
					"toCommonResponseWrapperArray error ", e);
			throw new ApiException(json);
		}
	}

	/**
	 * Map variant of the envelope parse. A data object is decoded into a map with classKey keys
	 * and classValue values, while the other four fields are read as in parseCommonResponse.
	 */
	public <T,V> CommonResponseWrapper<Map<T,V>> parseCommonResponseMap(String json,Class<T> classKey,Class<V> classValue)
			throws ApiException {
		try {
			CommonResponseWrapper<Map<T,V>> wrapper = new CommonResponseWrapper<Map<T,V>>();
			JSONObject jsonObject = jsonDecoder.toJsonObject(json);
			wrapper.setResult(jsonObject.optInt("result"));
			wrapper.setCode(jsonObject.optInt("code"));
			// A data value that is missing or not a JSON object leaves setData uncalled, as in the
			// list variant.
			JSONObject data = jsonObject.optJSONObject("data");
			if(data!=JSONObject.NULL && data!=null) {
				// data is turned back into text before readMap sees it, the same round trip as the
				// other two envelope methods.
				wrapper.setData(jsonDecoder.readMap(data.toString(), classKey,classValue));
			}
			wrapper.setMessage(jsonObject.optString("message"));
			wrapper.setJsapi(jsonObject.optString("jsapi"));
			return wrapper;
		} catch (Exception e) {
			// As in the other envelope methods, every failure, including a null from toJsonObject,
			// becomes ApiException carrying the raw response.
			Logger.errorWithThrowable("MetaParser",
					"toCommonResponseWrapperMap error ", e);
			throw new ApiException(json);
		}
	}
}
