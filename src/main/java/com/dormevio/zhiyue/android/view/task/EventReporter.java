/*
 * Builds analytics records and submits each one as its own task. Each log method chains
 * TrackParams setters into a list of name/value pairs. It then hands that list to submitClick,
 * which sends it through ClickCommitTask and userClickCommit, or to submitNew, which sends it
 * through NewCommitTask and userNewCommit. Both submit paths share the zhiyueModel field. The
 * tasks read that field when they run, and the submit methods look it up again if it was null. The
 * nested classes hold string values for the log arguments, and every submission here passes a null
 * callback, so no method reports the server reply.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

import java.util.List;

import org.apache.http.NameValuePair;

public class EventReporter {
	/**
	 * Read once when the reporter is built; the conditional on the next field treats it as
	 * possibly null, for example when no application instance exists yet.
	 */
	final ZhiyueApplication app = ZhiyueApplication.getInstance();
	/**
	 * Package-visible so ClickCommitTask and NewCommitTask can read it when they run; it is null
	 * when there was no application, and the submit methods fill it in later.
	 */
	ZhiyueModel zhiyueModel = app != null ? app.getZhiyueModel() : null;
	
	/**
	 * SocialActions and the classes after it hold string values for the log methods' arguments;
	 * nothing in this class checks that a caller passes one of them.
	 */
	public static class SocialActions {
		public static String 	NULL = "";
		public static String	SHARE = "share";
		public static String 	COMMENT = "comment";
		public static String	AGREE = "agree";
	}
	
	public static class FollowActions {
		public static String	COMMENT = "comment";
		public static String	FOLLOW = "follow";
	}

	public static class SearchActions {
		public static String NULL = "";
		public static String SEARCH = "search";
		public static String LOCATION = "location";
	}
	
	public static class EventSource {
		public static String		TOPIC_MAIN = "topicMain";
		public static String		NULL = "";
		public static String		VIDEO = "video";
		public static String		ME = "me";
		public static String		NEW_JOB = "newjob";
		public static String		VOTE = "vote";
		public static String		BT = "bt";
		public static String		ITEM = "item";
		public static String		TOAST = "toast";
		public static String		TICKET = "ticket";
	}
	
	public static class Entry {
		public static String		NOTICE = "notice";
	}

	public static class ItemType {
		public static String		SUBJECT = "subject";
	}

	public static class NetworkType {
		public static String 		NULL = "";
		public static String 		UNKNOWN = "unknown";
		public static String		JOB_ENTRY = "jobEntry";
		public static String		ARTICLE_DETAIL_PAGE = "articleDetailPage";
		public static String		RECOMMEND_LIST = "recommendList";
		public static String		SQUARE = "square";
		public static String		FEED = "feed";
		public static String		SELECT_ENTRY = "selectEntry";
		public static String		CORP = "corp";
		public static String		RESUME = "resume";
		public static String		CORPORATE_HOME = "corporateHome";
		public static String		TICKET_HOME = "ticketHome";
	}

	public static class ActionSource {
		public static String		NULL = "";
		public static String		CLIP = "clip";
		public static String		VIDEO = "video";
		public static String		SUBJECT = "subject";
		public static String		ARTICLE = "article";
		public static String		PROFILE = "profile";
		public static String		BT = "bt";
		public static String		TOAST = "toast";
		public static String		MESSAGE = "message";
		public static String		PASSWORD = "PASSWORD";
		public static String		OTHER = "other";
		public static String		JOB = "job";
		public static String		CORPORATE = "corporate";
		public static String		TICKET = "ticket";
		public static String		SELECT = "select";
		public static String		SELECT_ENTRY = "selectEntry";
		public static String		CORPORATE_HOME = "corporateHome";
		public static String		HOTMORE = "hotmore";		
		public static String		NEWMORE = "newmore";
		public static String		MYFOLLOW = "myfollow";
		public static String		RANK = "rank";
		public static String		PUBLISH_JOB = "publishJob";
		public static String		CALL = "call";
		public static String		CLICK = "click";
		public static String		SUCCESS = "success";
		public static String		PINCHE = "pinche";	
		public static String		VIEW_JOB = "viewJob";
		public static String		SHOW = "show";	
		public static String		LAYER = "layer";
		public static String		JSBT = "jsbt";
		public static String		PERFECT_RESUME = "perfectResume";
		public static String		COMMUNICATION = "communication";
		public static String		APPLY = "apply";
		public static String		CALL_PHONE = "callPhone";
		public static String		QUICK_SELECT = "quickSelect";
		public static String		PERFECT_CORP = "perfectCorp";
		public static String		WAN_URL = "wanUrl";
		public static String		JUMP = "jump";
		public static String		CLICK_TAB = "clickTab";
		public static String		CLICK_MSG = "clickMsg";
		public static String		CLICK_FOLLOW = "clickFollow";
		public static String		CLICK_SCROLL = "clickScroll";
		public static String		TASK = "task";
		public static String		IMG = "img";
		public static String		FC_IMG = "fcImg";
		public static String		H5 = "h5";
		public static String		AROUND = "around";
		public static String		SHOP = "shop";
		public static String		WINDOW = "window";
		public static String		IN_SEARCH = "inSearch";
		public static String		CLICK_LINK = "clickLink";
		public static String		CLOSE = "close";
		public static String 		HOME_FEED_AREA = "homeFeedArea";
		public static String		REQUEST_JOIN = "requestJoin";
	}

	public static class ActionExtra {
		public static String		LIST = "list";
		public static String		NULL = "";
		public static String		CLIP = "clip";
		public static String		PROFILE = "profile";
		public static String		ARTICLE = "article";
		public static String		DETAIL = "detail";
		public static String		BT = "bt";
		public static String		RECOMMEND_LIST = "recommendList";
		public static String		TICKET = "ticket";
		public static String		CORP = "corp";
		public static String		CORPORATE_HOME = "corporateHome";
		public static String		CONFIRM = "confirm";
		public static String		FRIENDFEED_ARTICLE = "friendfeedArticle";
		public static String		TEST_USER_LOC_ARTICLE = "testUserLocArticle";
		public static String		AUTO = "auto";
		public static String		CLICK = "click";		
		public static String		ONE = "1";
		public static String		TWO = "2";
		public static String		THREE = "3";
		public static String		PUSH_NOTIFY_GUIDE = "pushNotifyGuide";
		public static String		JOB_HELPER = "jobHelper";
		public static String		NEXT = "next";
		public static String		TASK = "task";
		public static String		PASSWORD_LOGIN = "PASSWORDLOGIN";
		public static String		RECOMMEND_TOAST = "recommendToast";
		public static String		CORPORATE_TITLE = "corporateTitle";
		public static String		SHQ = "shq";
		public static String		TOP_BT = "top_bt";
		public static String		BOTTOM_BT = "bottom_bt";
		public static String		MSG_LIST = "msgList";
		public static String		CHATED	= "chated";

	}

	public static class ActionTarget {
		public static String		BUTTON = "button";
		public static String		NULL = "";
		public static String		CLIP = "clip";
		public static String		VIDEO = "video";
		public static String		TOP = "top";
		public static String		UNKNOWN = "unknown";
		public static String		UPGRADE = "upgrade";
		public static String		NEW = "new";	
		public static String		URL = "url";
		public static String		TAG = "tag";
		public static String		CONTENT = "content";
		public static String		COMMENT = "comment";
		public static String		ADD = "add";
		public static String		REGION = "region";
		public static String		SEARCH = "search";
		public static String		FOLLOW = "follow";
		public static String		BANNER = "banner";
		public static String		PROFILE = "profile";
		public static String		HOME = "home";
		public static String		DETAIL = "detail";
		public static String		DYNAMIC = "dynamic";
		public static String		BT = "bt";
		public static String		RECOMMEND_LIST = "recommendList";
		public static String		AD = "ad";
		public static String		ANY = "any";
		public static String		GENERAL = "general";
		public static String		GENERAL_GROUP = "general_group";
		public static String		CPC_AD = "cpcAd";
		public static String		BAR = "bar";
		public static String		CORP = "corp";
		public static String		RESUME = "resume";
		public static String		JOB_DETAIL = "jobDetail";
		public static String		SERVICE_FEED = "serviceFeed";
		public static String		CONFIRM = "confirm";
		public static String		CHECK = "check";
		public static String 		HOTMORE = "hotmore";		
		public static String		NEWMORE = "newmore";
		public static String		POST_DYNAMIC = "postdynamic";
		public static String		HOT = "hot";
		public static String		MORE = "more";
		public static String		MYFOLLOW = "myfollow";
		public static String		RANK = "rank";
		public static String		FILL_CORP = "fillCorp";
		public static String		PUBLISH_JOB = "publishJob";
		public static String		FILL_RESUME = "fillResume";
		public static String		MSG = "msg";
		public static String 		CALL = "call";
		public static String		POST_PAGE = "postPage";
		public static String		MY_HOME = "myHome";
		public static String		TICKET_SELL_DETAIL= "ticketSellDetail";
		public static String		HEAD = "head";
		public static String		OCLOGIN = "oclogin";
		public static String		EXPOSURE = "exposure";
		public static String		CHAT = "chat";
		public static String		HOT_CATEGORY = "hotCategory";
		public static String		FEED_AD = "feedAd";
		public static String		FIX_IMAGE = "fixImage";
		public static String		POST = "post";
		public static String		PARTICIPANT = "participant";
		public static String		RECOMMEND = "recommend"	;
		public static String		NORMAL = "normal";
		public static String		WAN = "wan";
		public static String		LIKE = "like";
		public static String		OTHRT = "othrt";
		public static String		KEYWORD = "keyword";
		public static String		SKILL = "skill";
		public static String		KEYWORD_GROUP = "keywordGroup";
		public static String		LOCALTION = "localtion";
		public static String		CLICK = "click";		
		public static String		SUCCESS = "success";
		public static String		RECOMMEND_PAGE = "recommendPage";
		public static String		PINCHE = "pinche";
		public static String		MODIFY = "modify";
		public static String 		JSAPI = "jsapi";
		public static String 		FAIL = "fail";
		public static String		VIEW_JOB = "viewJob";
		public static String		VIEW_TICKET = "viewTicket";
		public static String		CREATE_TICKET = "createTicket";
		public static String		BUY_TICKET = "buyTicket";	
		public static String		AUTHENTICATE = "authenticate";
		public static String		HOME_FEED = "homeFeed";
	}

	public static class ActionPage {
		public static String 		NULL = "";
		public static String 		CLIP = "clip";
		public static String 		MESSAGE = "message";
		public static String 		SHARE = "share";
		public static String 		SUBJECT = "subject";
		public static String		COMMENT = "comment";
		public static String		BANNER = "banner";
		public static String		PROFILE = "profile";
		public static String		SPLASH = "splash";
		public static String		PUSH = "push";		
		public static String		ME = "me";
		public static String		HOME = "home";
		public static String		ARTICLE = "article";
		public static String		SEARCH = "search";
		public static String		TICKET_SELL = "ticketSell";
		public static String		HOME_WIN = "homeWin";
		public static String		ITEM_DETAIL = "itemDetail";
		public static String		DETAIL = "detail";
		public static String		FEED_CARD = "feedCard";
		public static String		FRIEND = "friend";
		public static String		MOCHUANG = "mochuang";
		public static String 		KEYWORD_FEED = "keywordFeed";
		public static String		NOTICE = "notice";
		public static String		TOAST = "toast";
		public static String		SQUARE = "square";
		public static String		EXPERT = "expert";		
		public static String		BAR = "bar";
		public static String		JOB = "job";
		public static String		PROCESS_LOGIN = "ProcessLogin";
		public static String		CORPORATE = "corporate";
		public static String		REPLY_COMMENT = "replyComment";
		public static String		TICKET = "ticket";
		public static String		FEED = "feed";
		public static String		SELECT = "select";
		public static String		HOME_POST = "homepost";
		public static String		SELECT_ENTRY = "selectEntry";
		public static String		CORP = "corp";
		public static String		RESUME = "resume";
		public static String		CORPORATE_HOME = "corporateHome";
		public static String		JOB_DETAIL = "jobDetail";
		public static String		SHARE_BT = "shareBt";
		public static String		QUICK = "quick";	
		public static String		SQUARE_RIGHT_AWARD_BT = "squareRightAwardBt";
		public static String		TICKET_HOME = "ticketHome";
	}

	public static class CollectActions {
		public static String		WORD = "word";
		public static String		CLIP_ID = "clipId";
		public static String		DETAIL = "detail";
		public static String		ONE_OH_THREE = "103";
		public static String		BUY = "buy";
		public static String		OTHER = "other";
		public static String		DYNAMIC = "dynamic";
		public static String		RELEASED = "released";
		public static String		COLLECT_ITEM = "collect_item";//商品收藏接口的打点常量
		public static String		COLLECT_CIRCUM = "collect_circum";//周边收藏接口的打点常量
		public static String		COLLECT_SHOP = "collect_shop";//商铺收藏接口的打点常量
		public static String		JOB = "job";
		public static String		TICKET = "ticket";		
	}	

	/**
	 * Sends a "view" record with entry, subEntry, entryId, view type, sub view type, view id and
	 * area id; unlike logViewEvent it has no function or preEntry but does carry an area id.
	 */
	public void logView(String entry, String subEntry,
			String entryId, String viewType, String subViewType, String viewId, String areaId) {
		
		List<NameValuePair> params = new TrackParams()
		.withType("view").withEntry(entry).withSubEntry(subEntry)
		.withEntryId(entryId).withViewType(viewType).withSubViewType(subViewType)
		.withViewId(viewId).withAreaId(areaId);
		submitClick(params, null);
	}
	
	
	/**
	 * Sends a "checktel" record with a fixed num of 1 plus entry, clip id, view type and view id;
	 * no subEntry or entryId is set.
	 */
	public void logCheckTel(String entry, String clipId, String viewType, String viewId ) {
		
		List<NameValuePair> params = new TrackParams()
		.withType("checktel").withNum(1)
		.withEntry(entry).withClipId(clipId).withViewType(viewType).withViewId(viewId);
		submitClick(params, null);
	}

	/**
	 * Sends a "newpost" record with num 3 and the show value fixed to "page", so callers choose
	 * only entry, subEntry, clip id and view type.
	 */
	public void logNewPost(String entry, String subEntry, String clipId ,String viewType) {
		List<NameValuePair> params = new TrackParams()
		.withType("newpost").withNum(3)
		.withEntry(entry).withSubEntry(subEntry).withClipId(clipId).withShow("page").withViewType(viewType);
		submitClick(params, null);
	}
	
	/**
	 * Sends a "click" record with all eight caller fields, in the order type, function, preEntry,
	 * entry, subEntry, entryId, viewType, subViewType, viewId; logEventFull builds the same list
	 * for any type.
	 */
	public void logClickEvent(String function, String preEntry, 
			String entry, String subEntry, String entryId, String viewType, String subViewType, String viewId) {

		List<NameValuePair> params = new TrackParams()
		.withType("click").withFunction(function).withPreEntry(preEntry)
		.withEntry(entry).withSubEntry(subEntry).withEntryId(entryId)
		.withViewType(viewType).withSubViewType(subViewType).withViewId(viewId);
		submitClick(params, null);
	}
	
	/**
	 * Takes the same arguments as logClickEvent and chains the setters in the same order, so equal
	 * inputs give the same record.
	 */
	public void logClickEventCopy(String function, String preEntry, 
			String entry, String subEntry, String entryId, String viewType, String subViewType, String viewId) {
		
		List<NameValuePair> params = new TrackParams()
		.withType("click").withFunction(function)
		.withPreEntry(preEntry).withEntry(entry).withSubEntry(subEntry)
		.withEntryId(entryId).withViewType(viewType).withSubViewType(subViewType).withViewId(viewId);
		submitClick(params, null);
	}
	
	/**
	 * Goes through submitNew rather than submitClick. It sends the current time in milliseconds
	 * and the network type from NetworkUtils, both turned into decimal strings, with the fixed rs
	 * value "ori", et fixed to "1", and the caller's eid and ei.
	 */
	public void logTimedOriginEvent(String eid, String ei) {
		long currentTime = System.currentTimeMillis();
		int network = com.dormevio.zhiyue.android.utils.NetworkUtils.getNetworkType(app);
		List<NameValuePair> params = new TrackParams()
		.withCt(String.valueOf(currentTime)).withNet(String.valueOf(network)).withRs("ori").withEid(eid).withEt("1").withEi(ei);
		submitNew(params, null);
	}
	
	/**
	 * Same record as logTimedOriginEvent except that the caller chooses et; passing "1" gives the
	 * same fields, apart from the timestamp taken at call time.
	 */
	public void logTimedEvent(String et, String eid, String ei) {
		long currentTime = System.currentTimeMillis();
		int network = com.dormevio.zhiyue.android.utils.NetworkUtils.getNetworkType(app);
		List<NameValuePair> params = new TrackParams()
		.withCt(String.valueOf(currentTime)).withNet(String.valueOf(network)).withRs("ori").withEid(eid).withEt(et).withEi(ei);
		submitNew(params, null);
	}
	
	/**
	 * Sends a record with only the m value set, through the submitNew path; no time or network
	 * fields are added.
	 */
	public void logEvent(String m) {
		List<NameValuePair> params = new TrackParams()
		.withM(m);
		submitNew(params, null);
	}

	/**
	 * Delegates to logEventFull with the type fixed to "view", so it carries the same eight fields
	 * as logClickEvent.
	 */
	public void logViewEvent(String function, String preEntry, 
			String entry, String subEntry, String entryId, String viewType, String subViewType, String viewId) {
		logEventFull("view", function, preEntry, entry, subEntry,
				entryId, viewType, subViewType, viewId);
	}

	/**
	 * General form of the click and view records: the caller chooses the type, and the built list
	 * goes straight to submitClick.
	 */
	public void logEventFull(String type, String function, String preEntry,
			String entry, String subEntry, String entryId, String viewType,
			String subViewType, String viewId) {
		submitClick(new TrackParams().withType(type).withFunction(function)
				.withPreEntry(preEntry).withEntry(entry).withSubEntry(subEntry)
				.withEntryId(entryId).withViewType(viewType)
				.withSubViewType(subViewType).withViewId(viewId), null);
	}
	
	/**
	 * Sends a "tab" record; the click argument becomes the tab name and show becomes the show
	 * value.
	 */
	public void logTabClick(String click, String show) {
		List<NameValuePair> params = new TrackParams()
		.withType("tab").withTabName(click).withShow(show);
		submitClick(params, null);
	}

	/**
	 * The record type is built by appending wordType to "keywordtag_", so a wordType of "hot"
	 * gives "keywordtag_hot"; show is sent as the word location.
	 */
	public void logKeywordTag(String type, String wordType, String show) {
		List<NameValuePair> params = new TrackParams().withType("keywordtag_" + wordType)
		.withWordType(type).withWordLocation(show);
		submitClick(params, null);
	}

	/**
	 * Sends a "subjectfeed" record whose opinion is the weight and whose click type is the type
	 * argument.
	 */
	public void logSubjectFeed(String type, int weight) {
		List<NameValuePair> params = new TrackParams()
		.withType("subjectfeed").withOpinion(weight).withClickType(type);
		submitClick(params, null);
	}

	/**
	 * Same as logSubjectFeed, but it adds no opinion pair at all instead of sending a default
	 * weight.
	 */
	public void logSubjectFeedDefault(String type) {
		List<NameValuePair> params = new TrackParams()
		.withType("subjectfeed").withClickType(type);
		submitClick(params, null);
	}
	
	/**
	 * Sends an "iframe" record with the weight as opinion and type as the operate type.
	 */
	public void logIframe(String type, int weight) {
		List<NameValuePair> params = new TrackParams()
		.withType("iframe").withOpinion(weight).withOperateType(type);
		submitClick(params, null);
	}

	/**
	 * Like logIframe, but without any opinion value.
	 */
	public void logIframeDefault(String type) {
		List<NameValuePair> params = new TrackParams()
		.withType("iframe").withOperateType(type);
		submitClick(params, null);
	}

	/**
	 * An item shown or opened: its type, name and id, where it was (source) and the area and view
	 * it sits in.
	 */
	public void logItemEvent(String itemType, String name, String itemId, String extra,
			String source, String areaId, String viewId) {
		// The item fields reuse the generic slots: itemType becomes the record type, source the
		// entry, name the subEntry, itemId the entryId and extra the view type.
		submitClick(new TrackParams().withType(itemType).withEntry(source).withSubEntry(name)
				.withEntryId(itemId).withViewType(extra).withAreaId(areaId).withViewId(viewId), null);
	}

	/**
	 * Every log method except logTimedOriginEvent, logTimedEvent and logEvent ends here. If the
	 * model was null when the reporter was built, it is fetched again. ClickCommitTask checks the
	 * field again when it runs and sends nothing if the field is still null.
	 */
	private void submitClick(List<NameValuePair> params, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
		if (zhiyueModel == null) {
			zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		}
		new ClickCommitTask(this, params).setCallback(callback).execute();
	}
	
	/**
	 * Does the same model refetch as submitClick, but the record goes to NewCommitTask and
	 * userNewCommit; only logTimedOriginEvent, logTimedEvent and logEvent use this path.
	 */
	private void submitNew(List<NameValuePair> params, AsyncQueryTask.LoadCallback<ActionMessage> callback) {
		if (zhiyueModel == null) {
			zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		}
		new NewCommitTask(this, params).setCallback(callback).execute();
	}
}
