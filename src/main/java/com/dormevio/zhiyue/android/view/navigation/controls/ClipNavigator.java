/*
 * Routes taps on navigation clips to the matching screen, feed or login-gated action.
 * onClipSelected and openClipByRole first branch on the clip's role: role 1 goes through
 * ShareDialogHelper.checkRole with a callback whose onDraftClick calls gotoClip, while other roles
 * go straight to gotoClip or gotoClipWithLinkData. gotoClip switches on the clip's column type. It
 * opens feeds through the ClipNavigationCallback, starts activities, or hands package-level
 * listeners to ShareDialogHelper; those listeners read this navigator's activity and request
 * codes. The request codes are fixed at construction, while sortIndex and sortCount should be set
 * before a type-26 clip is opened.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.css.ContribProvider;
import com.dormevio.zhiyue.android.api.model.meta.AppCounts;
import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.http.RequestHeaders;
import com.dormevio.zhiyue.android.view.activity.SearchResultActivity;
import com.dormevio.zhiyue.android.view.activity.ShareHelper;
import com.dormevio.zhiyue.android.view.activity.article.mutual.MutualActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.chatting.ChattingLauncher;
import com.dormevio.zhiyue.android.view.activity.dating.DatingMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.more.MoreActivity;
import com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouMainActivity;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;
import com.dormevio.zhiyue.android.view.activity.jump.QrScanIntents;
import com.dormevio.zhiyue.android.view.activity.jump.CommunityJumper;
import com.dormevio.zhiyue.android.view.activity.main.sub.GrabActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedListActivity;
import com.dormevio.zhiyue.android.view.activity.order.street.StreetActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceMyStorageActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceSplashActivity;
import com.dormevio.zhiyue.android.view.activity.setting.SettingActivity;
import com.dormevio.zhiyue.android.view.activity.sp.SpCatsActivity;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketListActivity;
import com.dormevio.zhiyue.android.view.activity.vip.MyGrabActivity;
import com.dormevio.zhiyue.android.view.activity.vip.MySecondHandActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipCenterActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.BalanceOfPromotionActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.ExpertActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.MyWalletActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.ZhipinMainActivity;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.ShareDialogHelper;

import java.util.Map;

/**
 * 处理栏目菜单的处理
 */

public class ClipNavigator implements Navigator {
	/**
	 * Holds the id of the most recently selected clip. selectTarget writes it, and
	 * clearGuestTarget empties it while no user is logged in.
	 */
	private class TargetState {
		String targetId = null;
	}

	/**
	 * The two-argument constructor uses this value for every request-code slot. It is public and
	 * non-final, so it is read at construction time.
	 */
	public static int DEFAULT_CODE = 8000;
	public static int ALT_CODE = 8001;

	final Activity activity;
	final ClipNavigationCallback mainNavigator;
	final ZhiyueApplication application;
	final TargetState state = new TargetState();
	final int chatCode;
	/**
	 * ChattingCallback uses this value for VipLoginActivity.startForResult, so the host activity's
	 * result handling must expect it.
	 */
	final int loginCode;
	final int bindCode; // 绑定
	/**
	 * Request code passed to VipCenterActivity.start by onVipCenterClicked.
	 */
	final int vipCode;
	/**
	 * ClipLoginCallback and ClipRoleLoginCallback return this from onLoginRejected.
	 */
	final int loginRequiredCode;
	final int mutualCode;
	final int dataCode;
	final int pageCode;
	/**
	 * This comes from the application singleton rather than activity.getApplication().
	 * isUserAnonymous and hasNewContrib dereference it without a check, so it must be non-null
	 * before a type-4 clip is opened.
	 */
	final ZhiyueModel zhiyueModel;
	/**
	 * openChattingByUrl sets this before its login check, and getPendingUrl reads it back.
	 */
	private String pendingUrl; // 最近一次请求的咨询链接

	/**
	 * Both codes stay 0 until setSortIndex and setSortCount are called; gotoClip hands them to
	 * openChattingByUrl for type 26.
	 */
	private int sortIndex; // 打开咨询链接时，绑定手机的请求码
	private int sortCount; // 打开咨询链接时，登录的请求码

	public void setSortCount(int sortCount) {
		this.sortCount = sortCount;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	/** 触摸 */
	private void touchState(String newId) {
		clearGuestTarget();
	}

	/** 清除游客的目标 */
	private void clearGuestTarget() {
		// Only guests lose the target; a logged-in user's previous target is kept. For example,
		// targetId "5" with no login becomes null.
		if (state.targetId != null && !application.isLoggedIn()) { // 游客访问
			state.targetId = null;
		}
	}

	/** 选中 */
	public void selectTarget(String targetId) {
		// 游客的目标点location置空
		touchState(targetId);
		// This assignment happens after touchState, so a guest keeps the new id; only the previous
		// one is discarded.
		state.targetId = targetId;
	}

	public ClipNavigator(Activity activity,
			ClipNavigationCallback mainNavigator) {
		// All eight codes become DEFAULT_CODE (8000), so results from login, bind, chat and the
		// others share one request code.
		this(activity, mainNavigator, ClipNavigator.DEFAULT_CODE,
				ClipNavigator.DEFAULT_CODE, ClipNavigator.DEFAULT_CODE,
				ClipNavigator.DEFAULT_CODE, ClipNavigator.DEFAULT_CODE,
				ClipNavigator.DEFAULT_CODE, ClipNavigator.DEFAULT_CODE,
				ClipNavigator.DEFAULT_CODE);
	}

	public ClipNavigator(Activity activity,
			ClipNavigationCallback mainNavigator,
			int codeLogin, int codeBind, int codeChat, int codeVip,
			int loginRequiredCode, int codeMutual, int dataCode, int pageCode) {
		this.activity = activity;
		this.mainNavigator = mainNavigator;
		// The cast requires the app's Application to be a ZhiyueApplication; any other class
		// throws ClassCastException.
		this.application = (ZhiyueApplication) activity.getApplication();
		this.loginCode = codeLogin;
		this.chatCode = codeChat;
		this.bindCode = codeBind;
		this.vipCode = codeVip;
		this.loginRequiredCode = loginRequiredCode;
		this.mutualCode = codeMutual;
		this.dataCode = dataCode;
		this.pageCode = pageCode;
		this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
	}

	/**
	 * Package-private so the role-login callbacks can reach it from onDraftClick. It dispatches
	 * purely on getColumnType.
	 */
	final void gotoClip(ClipMeta clip, boolean fromFeed) {
		String id = clip.getId();
		String name = clip.getName();
		int type = clip.getColumnType();
		Logger.debug("MenuAction", "gotoClipImpl  type : " + type);
		// Type 49 does nothing: no target is selected, no screen opens and nothing is logged.
		if (type == 49)
			return;
		switch (type) {
		case 0:
		case 11:
		case 45:
			// Types 0, 11 and 45 record the clip as the selected target before opening it.
			selectTarget(clip.getId());
			// A chatting-group sub type takes precedence and opens group chat instead of the feed.
			if (ClipMeta.SubType.CHATTING_GROUP == ClipMeta.toSubType(clip.getSub())) {
				openGroupChatting(clip.getId(), clip.getName());
				break;
			}
			int template = CardLink.getType(clip.getTemplate(),
					application.getDefaultCardType());
			// The flag type == 11 is the only feed argument that differs between type 11 and types
			// 0 and 45.
			mainNavigator
					.openFeed(template,
							name,
							com.dormevio.zhiyue.android.view.activity.main.MainFeed.FeedType.CLIP_FEED,
							id, clip.getFirstTag(), clip.getSort(),
							clip.getSub(), clip.isLbs(),
							type == 11, fromFeed,
							clip.getTags(), false, clip.getParams());
			break;
		case 1:
			touchState(id);
			openUrl(clip.getUrl(), id, name, clip.getTemplate());
			break;
		case 2:
			openUserFeed(clip, fromFeed);
			break;
		case 3:
			openMyLikeFeed(clip, fromFeed);
			break;
		case 4:
			// hasNewContrib supplies the profile's new-contribution flag; guests always get true.
			openUserProfile(clip, hasNewContrib());
			break;
		case 10:
			onHelpClicked();
			break;
		case 6:
			// showMessage(null) ends in openChatting(null, ""), so ChattingCallback receives an
			// empty task name.
			showMessage(null);
			break;
		case 16:
			touchState(id);
			openWebPage(clip.getUrl(), clip.getId(), name);
			break;
		case 17:
			openRecommendList();
			break;
		case 19:
			openSpCats(clip.getItemId(), clip.getName());
			break;
		case 20:
			// The ShareHelper is built here with fixed arguments and is never null, so openFeature
			// always reaches its login check.
			openFeature(new ShareHelper(activity, 11, 12, 13));
			break;
		case 21: // 街市
			touchState(id);
			openStreetPage(clip);
			break;
		case 23:
			touchState(id);
			// openStreetIfMatch opens nothing unless the clip id equals "1022".
			openStreetIfMatch(clip);
			break;
		case 25:
			openGrab(clip);
			break;
		case 26:
			// sortIndex becomes the bind-phone request code and sortCount the login request code;
			// both are 0 unless set first.
			openChattingByUrl(clip.getUrl(), sortIndex, sortCount);
			break;
		case 27:
			openServiceSplash();
			break;
		case 30:
			OrderPlacedListActivity.start(activity, "1", 0);
			break;
		case 31:
			MyWalletActivity.start(activity);
			break;
		case 32:
			// Storage opens only when the model has a user and a RequestHeaders auth handler with
			// a non-blank app key and salt. Blank credentials show an identity-expired toast, and
			// any other failed check opens nothing.
			if (zhiyueModel != null && zhiyueModel.getUser() != null
					&& zhiyueModel.getAuthHandler() != null
					&& zhiyueModel.getAuthHandler() instanceof RequestHeaders) {
				RequestHeaders auth = (RequestHeaders) zhiyueModel
						.getAuthHandler();
				if (StringUtils.isBlank(auth.getApp_key())
						|| StringUtils.isBlank(auth.getSalt())) {
					ToastUtils.showToast(activity, "身份过期，请重新登录");
				} else {
					ServiceMyStorageActivity.start(activity);
				}
			}
			// This action log is written on every type-32 tap, including taps where nothing was
			// opened.
			new ActionLogTask(ZhiyueApplication.getInstance()).logAction("", "0");
			break;
		case 33:
			// Without a model or a user, type 33 opens nothing.
			if (zhiyueModel != null && zhiyueModel.getUser() != null) {
				String title = activity.getString(R.string.invite_title);
				InternalBrowserFactory.openWithTitle(activity,
						zhiyueModel.getUser().getAdminUrls().getInvateUrl(), title);
			}
			break;
		case 34:
			MyGrabActivity.start(activity);
			break;
		case 35:
			MoreActivity.start(activity);
			break;
		case 36:
			MySecondHandActivity.start(activity);
			break;
		case 37:
			TopicMainActivity.start(activity, clip.getId(), clip.getName(),
					clip.getSort());
			break;
		case 38:
			MutualActivity.start(activity, clip);
			break;
		case 39:
			JiaoYouMainActivity.startWithClip(activity, clip);
			break;
		case 40:
			// 用type字段标识的通用link
			LinkBvo linkBvo = clip.getTypeAndDataBvo();
			// Type 40 routes only a non-null link with a non-empty type. The clip is marked
			// clicked and its new tag cleared before LinkRouter.open.
			if (linkBvo != null) {
				String linkType = linkBvo.getType();
				if (!TextUtils.isEmpty(linkType)) {
					ClipStateHelper.markClicked(activity, id);
					ClipStateHelper.clearNewTag(activity, id);
					LinkRouter.open(activity, linkBvo);// 通用linkType的兼容。
				}
			}
			break;
		case 41:
			ExpertActivity.start(activity);
			// The square view event is logged with the clip id after ExpertActivity is started.
			new EventReporter().logView(EventReporter.ActionPage.SQUARE, "",
					clip.getId(), EventReporter.ActionSource.CLIP,
					EventReporter.ActionExtra.CLIP, "", "");
			break;
		case 42:
			BalanceOfPromotionActivity.start(activity);
			break;
		case 43:
			TicketListActivity.start(activity, 1, 0);
			break;
		case 46:
			ZhipinMainActivity.start(activity, clip.getId());
			break;
		case 48:
			DatingMainActivity.start(activity, clip.getId());
			break;
		default:
			// Unknown types show a toast, then record a statistics section for product or group
			// sub types; other sub types record nothing.
			ToastUtils.showToast(activity, "未知栏目类型");

			ClipMeta.SubType subType = ClipMeta.toSubType(clip.getSub());
			switch (subType) {
			case NEW_PRODUCT:
			case PRODUCT:
				DataStatistic ds = ZhiyueApplication.getInstance().getDataStatistic();
				ds.setCurrentSq("sq_street", clip.getItemId());
				break;
			case GROUP:
				DataStatistic ds1 = ZhiyueApplication.getInstance().getDataStatistic();
				ds1.setCurrentSq("sq_group", clip.getItemId());
				break;
			}
			break;
		}
	}

	/**跳转栏目的实现，带link数据*/
	private void gotoClipWithLinkData(ClipMeta clip, boolean fromFeed,
			LinkRouter.ActionItem actionItem) {
		String id = clip.getId();
		String name = clip.getName();
		int type = clip.getColumnType();
		if (type == 49) {
			return;
		}
		// Only types 0 and 11 use the link data. Every other type falls back to gotoClip,
		// including 45, which gotoClip treats as a feed.
		switch (type) {
		case 0:
		case 11:
			selectTarget(clip.getId());
			if (ClipMeta.SubType.CHATTING_GROUP == ClipMeta.toSubType(clip.getSub())) {
				openGroupChatting(clip.getId(), clip.getName());
				break;
			}
			int template = CardLink.getType(clip.getTemplate(),
					application.getDefaultCardType());
			String linkType = null;
			String linkId = null;
			String linkName = null;
			// Types 0 and 11 dereference actionItem and its link map directly, so both must be
			// non-null here.
			Map<String, String> linkData = actionItem.getLinkData();
			linkType = linkData.get("type");
			linkName = linkData.get("name");
			// The link type picks the feed tag. "taginfo" uses the clip's getFirstTagR and keeps
			// the link id; "tag" uses the link id as the tag; anything else clears the tag. For
			// example, {type: "tag", id: "7"} gives tag "7" and a null linkId.
			if (TextUtils.equals(linkType, "taginfo")) {
				linkId = linkData.get("id");
				linkType = clip.getFirstTagR();
			} else if (TextUtils.equals(linkType, "tag")) {
				linkType = linkData.get("id");
			} else {
				linkType = null;
			}
			// A new ClipNavigationCallback built on the activity opens this feed instead of
			// mainNavigator. Its openFeed call also carries linkId and linkName.
			ClipNavigationCallback clipCallback = new ClipNavigationCallback(
					activity);
			clipCallback
					.openFeed(template,
							name,
							com.dormevio.zhiyue.android.view.activity.main.MainFeed.FeedType.CLIP_FEED,
							id, linkType, clip.getSort(), clip.getSub(),
							clip.isLbs(),
							type == 11, fromFeed,
							clip.getTags(), false, clip.getParams(),
							linkId, linkName);
			break;
		default:
			gotoClip(clip, fromFeed);
			break;
		}
	}

	@Override
	public void onClipSelected(ClipMeta clip, boolean fromFeed) {
		if (clip == null) {
			return;
		}

		// Role 1 hands a ClipLoginCallback to ShareDialogHelper.checkRole, and that callback's
		// onDraftClick later calls gotoClip. Role 2 and any other role go straight to gotoClip.
		switch (clip.getRole()) {
		case 1:
			ShareDialogHelper.checkRole(application.getZhiyueModel(), activity, new ClipLoginCallback(this, clip, fromFeed), clip,application.isLoggedIn(),application.getLoginPolicy());
			break;
		case 2:
			gotoClip(clip, fromFeed);
			break;
		default:
			gotoClip(clip, fromFeed);
			break;
		}
	}
	
	public void openClipByRole(ClipMeta clip, boolean fromFeed,
			LinkRouter.ActionItem actionItem) {
		if (clip == null) {
			return;
		}
		// Unlike onClipSelected, only roles other than 1 and 2 keep the link data. Role 2 and the
		// role-1 callback both use plain gotoClip.
		switch (clip.getRole()) {
		case 1:
			ShareDialogHelper.checkRole(application.getZhiyueModel(), activity, new ClipRoleLoginCallback(this, clip, fromFeed), clip,application.isLoggedIn(),application.getLoginPolicy());
			break;
		case 2:
			gotoClip(clip, fromFeed);
			break;
		default:
			gotoClipWithLinkData(clip, fromFeed, actionItem);
			break;
		}
	}

	/**打开用户的动态*/
	public void openUserFeed(ClipMeta clip, boolean fromFeed) {
		// The clip becomes the selected target before the null return; a null clip opens nothing.
		if (clip != null) {
			selectTarget(clip.getId());
		}
		if (clip == null) {
			return;
		}
		int template = clip == null ? application.getDefaultCardType()
				: CardLink.getType(clip.getTemplate(), application.getDefaultCardType());
		// Opens a USER_FEED with the clip's own fields; the type-11 flag is always false here.
		mainNavigator
				.openFeed(template,
						clip.getName(),
						com.dormevio.zhiyue.android.view.activity.main.MainFeed.FeedType.USER_FEED,
						clip.getId(), clip.getFirstTag(), clip.getSort(),
						clip.getSub(), clip.isLbs(), false, fromFeed,
						clip.getTags(), false, clip.getParams());
	}

	/**打开我喜欢的动态*/
	public void openMyLikeFeed(ClipMeta clip, boolean fromFeed) {
		// A null clip is accepted: the name becomes "", the id and tag become null, and the card
		// type becomes the application default. Sort and tags are always null and the sub type is
		// always NO_SUB.
		String name = clip == null ? "" : clip.getName();
		String clipId = clip == null ? null : clip.getId();
		String firstTag = clip != null ? clip.getFirstTag() : null;
		int template = clip == null ? application.getDefaultCardType()
				: CardLink.getType(clip.getTemplate(), application.getDefaultCardType());
		mainNavigator
				.openFeed(template,
						name,
						com.dormevio.zhiyue.android.view.activity.main.MainFeed.FeedType.MYLIKE_FEED,
						clipId, firstTag, null,
						ClipMeta.SubType.NO_SUB.ordinal(), false, true,
						fromFeed, null, false, null);
	}

	/**判断是否是街市栏目*/
	public void openStreetIfMatch(ClipMeta clipMeta) {
		// The comparison is against a fixed clip id. The street page then opens with its last
		// argument true, unlike openStreetPage.
		if (StringUtils.equals(clipMeta.getId(), "1022")) { // 街市栏目
			StreetActivity.start(activity, clipMeta.getId(), clipMeta.getName(),
					true);
		}
	}

	/**打开街市*/
	public void openStreetPage(ClipMeta clip) {
		StreetActivity.start(activity, clip.getId(), clip.getName(), false);
	}

	/**打开拼单*/
	public void openGrab(ClipMeta clip) {
		GrabActivity.start(activity, clip.getId(), clip.getName(), true);
	}

	public void openServiceSplash() {
		ServiceSplashActivity.start(activity, FixNavActivity.REQUEST_SERVICE);
	}

	/**打开用户信息*/
	public void openUserProfile(ClipMeta clip, boolean hasNewContrib) {
		// 游客的目标点locaiton置空
		clearGuestTarget();
		// Opens the community screen for the logged-in model's own user id with the ALL filter;
		// the clip supplies only the title.
		CommunityJumper.startCommunity(activity, clip.getName(), hasNewContrib, true,
				false, application.getZhiyueModel().getUserId(),
				ContribProvider.ContribFilter.ALL, false);
	}

	public String getPendingUrl() {
		return pendingUrl;
	}

	/**登录并绑定手机后打开链接*/
	public void openChattingByUrl(String url, int code, int loginCode) {
		// The url is stored before the login check, so it reflects the latest request even if
		// login does not go through.
		pendingUrl = url;
		clearGuestTarget();
		ZhiyueApplication application = (ZhiyueApplication) activity
				.getApplication();
		application.getZhiyueModel().getAppClips().getChattingTitle();
		// PhoneBindCallback gets code as its bind-phone request code and loginCode as its login
		// request code.
		ShareDialogHelper.ActionListener callback = new PhoneBindCallback(this, application,
				code, url, loginCode);
		int userId = 1;
		ShareDialogHelper.checkLogin(this.application.getZhiyueModel(),
				CachedLoader.LoadPolicy.LOCAL_FIRST, userId, callback, null,
				this.application.isLoggedIn(),application.getLoginPolicy());
	}

	@Override
	public void showMessage(String taskName) {
		openChatting(taskName, "");
	}

	/**打开会话*/
	public void openChatting(String activityName, String activityId) {
		Logger.debug("MenuAction", "gotoChatting taskId：" + activityName
				+ "    Task: " + activityId);
		
		clearGuestTarget();
		ZhiyueApplication application = (ZhiyueApplication) activity
				.getApplication();
		// The title comes from the app clips configuration. activityId becomes ChattingCallback's
		// taskName, while activityName is only logged.
		String title = application.getZhiyueModel().getAppClips().getChattingTitle();
		ShareDialogHelper.ActionListener callback = new ChattingCallback(this, title, activityId);
		int draft_user_id = 1;
		ShareDialogHelper.checkLogin(this.application.getZhiyueModel(),
				CachedLoader.LoadPolicy.LOCAL_FIRST, draft_user_id, callback,
				null,this.application.isLoggedIn(),application.getLoginPolicy());
	}

	@Override
	public void onShareClicked() {
		clearGuestTarget();
		// Follows the same login-gated pattern as openChatting, with ArticleDraftListener as the
		// callback.
		ShareDialogHelper.ActionListener callback = new ArticleDraftListener(this);
		int draft_user_id = 1;
		ShareDialogHelper.checkLogin(application.getZhiyueModel(),
				CachedLoader.LoadPolicy.LOCAL_FIRST, draft_user_id, callback,
				null,application.isLoggedIn(),application.getLoginPolicy());
	}
	
	public void openSpCats(String clipId, String title) {
		clearGuestTarget();
		selectTarget(clipId);
		SpCatsActivity.start(activity, title);
		// The transition must follow startActivity directly for Android to apply it to that
		// launch.
		activity.overridePendingTransition(R.anim.grow_from_middle,
				R.anim.shrink_to_middle);
	}

	@Override
	public void onHelpClicked() {
		clearGuestTarget();
		ShareDialogHelper.ActionListener callback = new TougaoDraftListener(this);
		int draft_user_id = 1;
		ShareDialogHelper.checkLogin(application.getZhiyueModel(),
				CachedLoader.LoadPolicy.LOCAL_FIRST, draft_user_id, callback,
				null,application.isLoggedIn(),application.getLoginPolicy());
		// Action "20002" is logged as soon as checkLogin returns, whether or not login was
		// required.
		new ActionLogTask(application)
				.logAction("20002", "");
	}

	@Override
	public void onFavoriteClicked() {
		clearGuestTarget();
		// Opens search results with no extras, using the same slide-up transition as the settings
		// screen.
		Intent intent = new Intent(activity, SearchResultActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in,
				R.anim.fade_out_with_scale);
	}
	
	@Override
	public void onSubscribeClicked() {
		clearGuestTarget();
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_up_in,
				R.anim.fade_out_with_scale);
	}

	@Override
	public void onVipCenterClicked(VipCenterActivity.EntryType entryType) {
		clearGuestTarget();
		VipCenterActivity.start(activity, entryType, vipCode);
	}

	@Override
	public void onLoginClicked() {
		clearGuestTarget();
		VipLoginActivity.start(activity);
	}

	/**打开职聘*/
	public void openZhipin(String id) {
		clearGuestTarget();
		ZhipinMainActivity.start(activity, id);
		activity.overridePendingTransition(R.anim.push_up_in,
				R.anim.fade_out_with_scale);
	}

	/**打开约会*/
	public void openDating(String id) {
		clearGuestTarget();

		DatingMainActivity.start(activity, id);
		activity.overridePendingTransition(R.anim.push_up_in,
				R.anim.fade_out_with_scale);
	}

	public void openRecommendList() {
		// Unlike the other login-gated entries, this one does not clear a guest's target first.
		ShareDialogHelper.ActionListener callback = new OrderDetailListener(this);
		ShareDialogHelper.checkLogin(application.getZhiyueModel(),
				CachedLoader.LoadPolicy.LOCAL_FIRST, 1, callback, null,application.isLoggedIn(),application.getLoginPolicy());
	}

	public void openWebPage(String url, String ClipId, String ClipName) {
		// Only the url and the clip name reach QrScanIntents.checkCameraAndScan.
		QrScanIntents.checkCameraAndScan(activity, url, ClipName);
	}

	public void openFeature(ShareHelper shareHelper) {
		// A null helper shows the wrong-app-version toast and stops. Otherwise ProxyActionListener
		// wraps the helper for the login check.
		if (shareHelper == null) {
			ToastUtils.showToast(activity, R.string.wrong_app_version);
			return;
		}
		ShareDialogHelper.ActionListener callback = new ProxyActionListener(this, shareHelper);
		int draft_user_id = 1;
		ShareDialogHelper.checkLogin(application.getZhiyueModel(),
				CachedLoader.LoadPolicy.LOCAL_FIRST, draft_user_id, callback,
				null,application.isLoggedIn(),application.getLoginPolicy());
	}

	public void openUrl(String url, String linkId, String title,
			int columnServer) {
		// An empty url is replaced with ApiUrls.extPageUrl(linkId). If that is empty too, nothing
		// is marked or opened. For example, url "" with linkId "9" routes ApiUrls.extPageUrl("9").
		if (!StringUtils.hasContent(url))
			// 内部链接
			url = ApiUrls.extPageUrl(linkId);
		if (StringUtils.hasContent(url)) {
			// The clip is marked clicked and its new badge cleared before the url is routed as a
			// "url" link.
			ClipStateHelper.markClicked(activity, linkId);
			ClipStateHelper.clearNewTag(activity, linkId);
			LinkRouter.open(activity, new LinkBvo("url", url));
		}
	}

	/**打开群聊*/
	public void openGroupChatting(String clipId, String clipName) {
		ChattingLauncher.startGroupChatting(activity, clipName, clipId);
	}

	private boolean isUserAnonymous() {
		return zhiyueModel.isUserAnonymous();
	}

	/**游客，或者没有拿到计数、有新投稿时返回true*/
	private boolean hasNewContrib() {
		// Guests get true. Otherwise the result is false only when counts exist and the new count
		// is 0 or less: missing counts give true, 3 gives true, and 0 gives false.
		boolean userAnonymous = isUserAnonymous();
		boolean result = true;
		if (userAnonymous) {
			return true;
		}
		AppCounts appCounts = zhiyueModel.getAppCountsManager().getAppCounts(
				zhiyueModel.getUserId());
		return appCounts != null && appCounts.getContribNewCount() <= 0 ? false
				: result;
	}
}
