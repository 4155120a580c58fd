/*
 * Drives a user's profile screen: it binds the profile views, wires the tab, follow, message,
 * share and admin listeners, and loads the list for the selected tab. Tabs 0 to 2 load feed
 * activities through UserActivitiesLoader and ItemsLoadCallback. Tab 3 loads shop data through
 * ProfileShopTabLoader, whose callback turns the result into grouped rows with buildFeedItems.
 * currentTab is shared state: ProfileTabSwitchListener and the floating tab bar logic set it, and
 * loadTabData reads it. The public visible-range fields are read by the video methods to play or
 * release inline players.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.api.model.meta.ImageInfo;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.api.model.meta.UserShareMeta;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.eventdata.ArticleSourceInfo;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.ShareInfoData;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PersonalHomePageController {

	/**
	 * Left at the int default of 0; scrollDirection starts at this value, which makes
	 * playVisibleVideo scan the visible rows top-down.
	 */
	public static int PAGE_TYPE_TOP;
	public static int PAGE_TYPE_DEFAULT = 1;
	private static long offset;
	String itemId;

	User user;
	ZhiyueApplication app;
	boolean isFromFeed;
	private View rootView;
	LoadMoreListView listView;
	String userId;
	private String type;
	private String TAG="PersonalHomePageLoadController";
	final PersonalHomePageHeaderView headerView;
	private LinearLayout topTabsLayout;
	private NormalListTagView topTagView;
	private ImageButton settingButton;
	private LinearLayout footerLayout;
	private RelativeLayout sendMessageLayout;
	RelativeLayout addAttentionLayout;
	RelativeLayout cancelAttentionLayout;
	private RoundImageView avatarView;
	private TextView nameView;
	private RelativeLayout headerLayout;
	private ImageButton moreButton;
	private View dividerView;
	private final View headerViewRoot;
	/**
	 * Pixel height taken from a dimension resource; onListScroll shows the floating tab bar once
	 * the header has scrolled up by its full height minus this value.
	 */
	private final int headerMinHeight;
	private boolean isBlock;
	boolean isFollowing;
	final HomePageFeedAdapter feedAdapter;
	private TextView userNameView;
	boolean isBlacklisted;
	final ZhiyueModel zhiyueModel;
	Activity activity;
	FrameActivityBase frameActivity;
	private ImageButton shareButton;
	boolean isMe;
	private boolean autoPlay = true;

	private EiSourceBean eiSourceBean;
	private EiDataBean eiDataBean;
	private EventInfoBean eventInfoBean;

	/**
	 * The video methods loop over visibleItemCount children, so while it is 0 they release nothing
	 * and play nothing.
	 */
	public int visibleItemStart=0;
	public int visibleItemCount=0;
	public int totalCount=0;
	private int scrollDirection = PAGE_TYPE_TOP;
	private int headerHeight = 0;

	/**
	 * Views are looked up before bindUserInfo because it writes into avatarView and nameView. The
	 * header view is created before the adapter, which receives it, and before setupTabBar, which
	 * copies its tagItems.
	 */
	public PersonalHomePageController(final Activity activity,
									  final View rootView, String userId, String type, final User user,
									  boolean isFromFeed, String itemId) {
		this.user = user;
		this.itemId = itemId;
		this.isFromFeed = isFromFeed;
		this.app = ZhiyueApplication.getInstance();
		this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		isMe = zhiyueModel.isMe(userId);
		this.activity = activity;
		if (activity instanceof FrameActivityBase) {
			this.frameActivity = (FrameActivityBase) activity;
		}
		this.rootView = rootView;
		this.listView = (LoadMoreListView) rootView
				.findViewById(R.id.personal_home_page_list);
		this.userId = userId;
		this.type = type;
		this.headerView = new PersonalHomePageHeaderView(activity, null, user, isMe);
		topTabsLayout = (LinearLayout) rootView.findViewById(R.id.home_page_ll_top_tabs);
		topTagView = (NormalListTagView) rootView.findViewById(R.id.personal_nltv_top);
		shareButton = (ImageButton) rootView.findViewById(R.id.imgbtn_header_share);
		settingButton = (ImageButton) rootView.findViewById(R.id.imgbtn_setting);
		moreButton = (ImageButton) rootView.findViewById(R.id.imgbtn_more);
		footerLayout = (LinearLayout) rootView.findViewById(R.id.lin_footer_home_page);
		sendMessageLayout = (RelativeLayout) rootView.findViewById(R.id.rela_send_message);
		addAttentionLayout = (RelativeLayout) rootView.findViewById(R.id.rela_add_attention);
		cancelAttentionLayout = (RelativeLayout) rootView.findViewById(R.id.rela_cancel_attention);
		avatarView = (RoundImageView) rootView.findViewById(R.id.personal_avatar);
		nameView = (TextView) rootView.findViewById(R.id.text_name);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.rela_header);
		moreButton = (ImageButton) rootView.findViewById(R.id.imgbtn_more);
		dividerView = rootView.findViewById(R.id.view_6);
		bindUserInfo(user);
		this.headerViewRoot = headerView.getHeaderView();
		headerMinHeight = headerViewRoot.getResources().getDimensionPixelSize(R.dimen.mommy_favorite_category_height);

		headerView.bindUser(user);
		headerView.setHeaderListener(this);
		feedAdapter = new HomePageFeedAdapter(activity, new ArrayList<>(),
				headerView, user);
		feedAdapter.setListener(new ProfileTabSwitchListener(this, userId));
		listView.setAdapter(feedAdapter);
		// Your own profile, or a user whose getCodeBlackList is false, gets pull-to-refresh;
		// otherwise refresh is disabled and the list shows an empty no-data state without loading
		// anything.
		if (isMe || !user.getCodeBlackList()) {
			listView.setOnRefreshListener(new RefreshListener(this, userId));
		} else {
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
			showNoData("");
		}
		if (user != null && !TextUtils.isEmpty(user.getName())) {
			userNameView = (TextView) headerView.getHeaderView().findViewById(R.id.tv_home_user_name);
			if (isMe || !user.getCodeBlackList()) {
				userNameView.setText(user.getName());
			} else {
				// Other viewers of a code-blacklisted user see a fixed banned-account notice in
				// place of the name.
				userNameView.setText("该用户已被封禁");
			}
		}
		if (user != null) {
			isBlock = user.isBlock();
			// isBlacklisted starts equal to isBlock and decides which blacklist option
			// showAdminDialog offers.
			isBlacklisted = isBlock;
			isFollowing = user.isFollowing();
		}

		setupScrollListener();
		setupHeaderListener();

		setupShareButton();
		setupSettingButtons();
		setupFooter();
		setupTabBar();
	}

	int currentTab = 0;
	// 外部传入的筛选状态，首次加载时用来确定选中的标签
	private int filterState = -1;

	/**
	 * Only affects the next non-refresh loadTabData call, so it must be set before the first load.
	 */
	public void setFilterState(int filterState) {
		this.filterState = filterState;
	}

	/**
	 * Leaves the avatar or name untouched when the user or that value is null or empty, so
	 * whatever the layout already shows stays.
	 */
	final void bindUserInfo(User user) {
		if (user != null && user.getAvatar() != null
				&& !TextUtils.isEmpty(user.getAvatar())) {

			com.dormevio.zhiyue.android.image.ImageLoader.getInstance().displayImageUrlDetail(
					user.getAvatar(),
					avatarView,
					com.dormevio.zhiyue.android.image.ImageLoader.getAvatarOptions());

		}

		if (user != null && user.getName() != null
				&& !TextUtils.isEmpty(user.getName())) {

			nameView.setText(user.getName());
		}
	}

	/**
	 * Only a non-refresh call applies filterState and pushes the chosen tab to the header;
	 * refreshes reuse currentTab. For example, filterState 6 selects tab 2 and loads "recommend",
	 * 0 or -1 select tab 0, and an unmapped value such as 9 keeps the current tab.
	 */
	public void loadTabData(int tab, boolean isRefresh) {
		if (!isRefresh) {
			// 首次加载时根据筛选状态选中标签
			if (filterState != -1 && filterState != 0) {
				if (filterState == 4) {
					currentTab = 0;
				} else if (filterState == 5) {
					currentTab = 1;
				} else if (filterState == 6) {
					currentTab = 2;
				} else if (filterState == 7) {
					currentTab = 3;
				}
			} else {
				currentTab = 0;
			}
			headerView.setSelectedIndex(currentTab);
		}
		// Tabs 0 to 2 map to the feed types released, involved and recommend; tab 3 loads the shop
		// and always clears old data first; any other value loads nothing.
		if (currentTab == 0) {
			loadFeed(userId, "released", true, isRefresh);
		} else if (currentTab == 1) {
			loadFeed(userId, "involved", true, isRefresh);
		} else if (currentTab == 2) {
			loadFeed(userId, "recommend", true, isRefresh);
		} else if (currentTab == 3) {
			loadShopTab(userId, true);
		}
	}

	final void setupFooter() {
		if (isMe) {
			footerLayout.setVisibility(View.GONE);
		} else {
			footerLayout.setVisibility(View.VISIBLE);

			sendMessageLayout.setOnClickListener(new MessageClickListener(this));

			updateFollowButton();
		}
	}

	/**
	 * Shows exactly one of the follow and unfollow layouts and attaches a new listener to it. It
	 * then posts the state as 1 or 0 on the EventBus on every call, including the first call from
	 * setupFooter.
	 */
	final void updateFollowButton() {
		if (isFollowing) {
			cancelAttentionLayout.setVisibility(View.VISIBLE);
			addAttentionLayout.setVisibility(View.GONE);
			cancelAttentionLayout.setOnClickListener(new UnfollowClickListener(this));
		} else {
			cancelAttentionLayout.setVisibility(View.GONE);
			addAttentionLayout.setVisibility(View.VISIBLE);
			addAttentionLayout.setOnClickListener(new FollowClickListener(this));
		}
		EventBus.getDefault().post(new FollowChangedEvent(userId, isFollowing ? 1 : 0));
	}

	final void logSendMessageClick() {
		// cleanData must run first: it gives each report new event beans, so the setters below
		// never hit null and no field carries over from an earlier report.
		cleanData();
		eiSourceBean.setPage("profileDetail");
		eiSourceBean.setCe("msgBt");
		eiDataBean.setClipId("1013");
		eventInfoBean.setS(eiSourceBean);
		eventInfoBean.setD(eiDataBean);
		Gson gson = new Gson();
		// gson is always a Gson here, so the event is serialized through
		// NBSGsonInstrumentation.toJson.
		new EventReporter().logTimedEvent("1", "10013",
				!(gson instanceof Gson) ? gson.toJson(eventInfoBean) : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
	}

	final void logFollowClick() {
		cleanData();
		eiSourceBean.setPage("profileDetail");
		// Same report as the message click, differing only in the ce value.
		eiSourceBean.setCe("followBt");
		eiDataBean.setClipId("1013");
		eventInfoBean.setS(eiSourceBean);
		eventInfoBean.setD(eiDataBean);
		Gson gson = new Gson();
		new EventReporter().logTimedEvent("1", "10013",
				!(gson instanceof Gson) ? gson.toJson(eventInfoBean) : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
	}

	final void logUnfollowClick() {
		cleanData();
		eiSourceBean.setPage("profileDetail");
		// Same report again, with the unfollow ce value.
		eiSourceBean.setCe("unfollowBt");
		eiDataBean.setClipId("1013");
		eventInfoBean.setS(eiSourceBean);
		eventInfoBean.setD(eiDataBean);
		Gson gson = new Gson();
		new EventReporter().logTimedEvent("1", "10013",
				!(gson instanceof Gson) ? gson.toJson(eventInfoBean) : NBSGsonInstrumentation.toJson(gson, eventInfoBean));
	}

	/**
	 * Reads the sticky ArticleSourceInfo from the EventBus and reports the CPC state under the
	 * profile page only when that info's user id matches this profile. If the event is missing,
	 * the method logs this and returns. Any exception is caught and logged, so the caller is never
	 * interrupted.
	 */
	public void postCpcState(Activity context, String type) {
		try {
			ArticleSourceInfo cpcParameters = EventBus.getDefault().getStickyEvent(ArticleSourceInfo.class);
			if (cpcParameters == null) {
				Logger.debug(TAG,"postCpcState cpcParameters is null");
				return;
			}
			Logger.debug(TAG,"postCpcState cpcParameters " +
									" AdId : " + cpcParameters.getAdId() +
									"   ArticleId: " + cpcParameters.getArticleId() +
									"    ItemId: " + cpcParameters.getItemId() +
									"   userId: " + cpcParameters.getUserId()
			);
			if (this.userId.equals(cpcParameters.getUserId())) {
				zhiyueModel.dataCpcState(context, cpcParameters.getAdId(),
						cpcParameters.getClipId(), type, "profile", new com.okhttplib.callback.CallbackOk<>());
			}
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG,"postCpcState error ", e);
		}
	}

	private void setupSettingButtons() {
		// Your own profile gets the settings button; any other profile gets the more button
		// instead.
		if (isMe) {
			settingButton.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.GONE);
			settingButton
					.setOnClickListener(new VipInfoClickListener(this));
		} else {
			settingButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.VISIBLE);
			moreButton
					.setOnClickListener(new ActionClickListener(this));
		}
	}

	/**
	 * The dialog has a single option at index 0, whose label toggles with isBlacklisted;
	 * BlacklistClickListener handles the choice.
	 */
	final void showAdminDialog() {
		try {
			List<OptionItem> items = new ArrayList<>();

			if (this.isBlacklisted) {
				items.add(new OptionItem("取消黑名单", Integer.valueOf(0)));
			} else {
				items.add(new OptionItem("加入黑名单", Integer.valueOf(0)));
			}
			OptionDialogHelper.showOptionsDialog(activity, items, new BlacklistClickListener(this));
		} catch(Exception e) {
			Logger.errorWithThrowable(TAG,"adminBtnClick error ", e);
		}
	}

	private void setupShareButton() {
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * socialShare takes precedence over shareUser, and with shareUser the images are parsed from
	 * the avatar instead. If neither exists, item stays null and imageInfot is also null, so null
	 * is returned. The first parsed image's id becomes the original-size cover URL.
	 */
	final CommunityItem buildShareData(User user) {
		if (user == null) {
			return null;
		}
		List<ImageInfo> imageInfot = null;
		CommunityItem item = null;
		if (user.getSocialShare() != null) {
			String title = user.getSocialShare().getTitle();
			String text = user.getSocialShare().getDesc();
			String url = user.getSocialShare().getUrl();
			imageInfot = CommunityItem.parseImageInfos(user.getSocialShare().getImage());
			item = new ShareInfoData(title, user.getId(), text, 0, url, imageInfot,
					app.getAppConfig().getAppName());
		} else if (user.getShareUser() != null) {
			UserShareMeta shareUser = user.getShareUser();
			String title = shareUser.getTitle();
			String text = shareUser.getText();
			String url = shareUser.getUrl();
			imageInfot = CommunityItem.parseImageInfos(user.getAvatar());
			item = new ShareInfoData(title, user.getId(), text, 0, url, imageInfot,
					app.getAppConfig().getAppName());
		}
		if (imageInfot != null && !imageInfot.isEmpty()) {
			ImageInfo info = imageInfot.get(0);
			String coverUrl = ApiUrls.originalImageUrl(info.getImageId());
			item.setImageUrl(coverUrl);
		}
		return item;
	}

	/**
	 * Resets to tab 0 and reloads it as a refresh, so filterState is ignored and the header
	 * selection is not pushed; nothing happens if headerView is null.
	 */
	public void refresh() {
		if (headerView!=null) {
			headerView.refresh();
			this.currentTab=0;
			this.loadTabData(0, true);
		}
	}

	private void loadShopTab(String userId,boolean isRefresh) {
		// Clears the shared user-activities manager in zhiyueModel before the loader runs.
		if (isRefresh) {
			clearData();
		}
		new ProfileShopTabLoader(this, userId).setCallback(new ProfileShopTabLoadCallback(this)).execute();
	}

	/**
	 * Collapses the three shop sections into at most three rows, in the order tickets, local
	 * services, sell items. A section gives a row only if it has at least one article, and only
	 * articles of the matching type are copied, so a row's list can be empty. Returns null for
	 * null data or any exception, and an empty list when every section is empty.
	 */
	final List<MixFeedItemBvo> buildFeedItems(ProfileShopTabResult data) {
		try {
			if (data == null) {
				return null;
			}
			List<MixFeedItemBvo> feedItems = new ArrayList<>();
			if (data.getTicket() != null && data.getTicket().getArticles() != null && data.getTicket().getArticles().size() > 0) {
				MixFeedItemBvo bvo = new MixFeedItemBvo();
				List<VoTicket> ticketList = new ArrayList<>();
				bvo.setType("profileTickets");
				for (MixFeedItemBvo item: data.getTicket().getArticles()) {
					if ("ticket".equals(item.getType())) {
						ticketList.add(item.getTicket());
					}
				}
				bvo.setProfileTickets(ticketList);
				feedItems.add(bvo);
			}
			if (data.getLocalService() != null && data.getLocalService().getArticles() != null && data.getLocalService().getArticles().size() > 0) {
				MixFeedItemBvo bvo = new MixFeedItemBvo();
				List<LocalServiceResultBean.LocalServiceBean> localServiceList = new ArrayList<>();
				bvo.setType("profileLocalServices");
				for (MixFeedItemBvo item: data.getLocalService().getArticles()) {
					if ("localService".equals(item.getType())) {
						localServiceList.add(item.getLocalService());
					}
				}
				bvo.setProfileLocalServices(localServiceList);
				feedItems.add(bvo);
			}
			if (data.getSellItem() != null && data.getSellItem().getArticles() != null && data.getSellItem().getArticles().size() > 0) {
				MixFeedItemBvo bvo = new MixFeedItemBvo();
				List<OrderItemMeta> itemList = new ArrayList<>();
				bvo.setType("profileSellItems");
				for (MixFeedItemBvo item: data.getSellItem().getArticles()) {
					if ("sellItem".equals(item.getType())) {
						itemList.add(item.getSellItem());
					}
				}
				bvo.setProfileSellItems(itemList);
				feedItems.add(bvo);
			}
			return feedItems;
		} catch (Exception e) {
			Logger.errorWithThrowable(TAG,"loadShopTabBuildData error ", e);
		}
		return null;
	}

	final void loadFeed(String userId, final String type, boolean pageavail, boolean isRefresh) {
		// The loader receives pageavail and isRefresh, and ItemsLoadCallback receives the feed
		// type so it can handle results for that tab.
		new UserActivitiesLoader(this, pageavail, isRefresh, userId, type).setCallback(new ItemsLoadCallback(this,type))
				.execute();
	}

	public void clearData() {
		zhiyueModel.getUserActivitysManager().clear();
	}

	/**
	 * Disabling marks "no more data" only when the adapter already has rows, so an empty list
	 * keeps its no-data state; enabling installs a new LoadMoreHandler.
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		if (!enabled) {
			if (feedAdapter != null && feedAdapter.getCount() > 0) {
				listView.setNoMoreData();
			}
		} else {
			listView.setMore(new LoadMoreHandler(this));
		}
	}

	/**
	 * The floating bar copies the header's tag items and starts on index 0; its height is 44 dp
	 * converted to pixels.
	 */
	private void setupTabBar() {
		topTagView.setTextSize(15);
		topTagView.setHeight(DisplayUtils.dp2px(activity, 44));
		topTagView.setTags(headerView.tagItems, 0);
		topTagView.setCallback(new TagSelectListener(this));
	}

	public void setupHeaderListener() {
		headerView.setCallback(new HeaderTabListener(this));
	}

	final void finishRefresh() {
		completeRefreshIfNeeded();
	}

	/**
	 * onRefreshComplete is called only while a refresh is in progress.
	 */
	final void completeRefreshIfNeeded() {
		if (isRefreshing()) {
			listView.onRefreshComplete();
		}
	}

	final boolean isListAtTop() {
		return  listView.isLoadingMore();
	}

	final boolean isRefreshing() {
		return  listView.isRefreshing();
	}

	public void showNoData(String text) {
		listView.setNoDataText(text);
		listView.setNoData();
	}

	public void setData(List<MixFeedItemBvo> activities) {
		feedAdapter.setData(activities);
	}

	public void loadUserShop(String userId) {
		new HomePageLoadTask(zhiyueModel, userId).setCallback(new UserInfoLoadCallback(this)).execute();
	}

	public void setupScrollListener() {
		listView.setOnScrollListener(new ScrollListener(this));
	}

	final void showHeader() {
		headerLayout.setVisibility(View.VISIBLE);
	}

	final void hideHeader() {
		headerLayout.setVisibility(View.GONE);
	}

	/**
	 * Releases each visible player that has less than half its height on screen; for example, a
	 * 400 px player showing 150 px is released. When autoPlay is off, every video is released
	 * first.
	 */
	void releaseVideosOutOfView(AbsListView view){
		if (!autoPlay) Jzvd.releaseAllVideos();
		for(int i = 0; i< visibleItemCount; i++){
			if(view == null || view.getChildAt(i)==null || view.getChildAt(i).findViewById(R.id.item_video_player)==null)continue;
			CustomVideoView videoPlayer = (CustomVideoView) view.getChildAt(i).findViewById(R.id.item_video_player);
			Rect bounds = new Rect();
			boolean isGetLocalVisibleRect = videoPlayer.getLocalVisibleRect(bounds);
			//半出屏幕时，释放视频
			if(videoPlayer.getHeight() * 1d/2 * 1d> bounds.bottom - bounds.top && isGetLocalVisibleRect){
				videoPlayer.release();
			}
		}
	}

	final void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The header height is read again on each scroll rather than cached from construction.
		headerHeight = headerViewRoot.getHeight();
		// Position 0 hides the floating bar and positions past 1 show it; at position 1 the result
		// depends on how far the first child has scrolled up. Example: with a 600 px header and a
		// 132 px minimum, a child top of -470 gives 470 ≥ 468 and the bar shows, while -400 hides
		// it. A null first child changes nothing.
		if (firstVisibleItem == 1) {
			// 头部滚出到只剩顶部标签高度时显示悬浮标签栏
			View firstView = view.getChildAt(0);
			if (null != firstView) {
				int ofTop = firstView.getTop();
				if (ofTop < 0) {
					if (-ofTop >= headerHeight - headerMinHeight) {
						setTabBarVisibility(View.VISIBLE);
					} else {
						setTabBarVisibility(View.GONE);
					}
				} else {
					setTabBarVisibility(View.GONE);
				}
			}
		} else {
			if (firstVisibleItem == 0) {
				setTabBarVisibility(View.GONE);
			} else {
				setTabBarVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Acts only when the floating bar's visibility really changes, so the selection sync does not
	 * repeat on every scroll frame. Showing copies the header's selection into currentTab and the
	 * bar; hiding copies currentTab back to the header.
	 */
	private void setTabBarVisibility(int visibility) {
		if (visibility == View.VISIBLE && topTagView.getVisibility() == View.GONE) {
			topTabsLayout.setVisibility(visibility);
			topTagView.setVisibility(visibility);
			dividerView.setVisibility(visibility);
			currentTab = headerView.getSelectedIndex();
			topTagView.setSelect(currentTab);
		} else if (visibility == View.GONE && topTagView.getVisibility() == View.VISIBLE) {
			topTabsLayout.setVisibility(visibility);
			topTagView.setVisibility(visibility);
			dividerView.setVisibility(visibility);
			headerView.setSelectedIndex(currentTab);
		}
	}

	/**
	 * 播放条目中的视频
	 * @param view
	 */
	void playVisibleVideo(AbsListView view) {
		// Auto-play needs autoPlay, at least one visible row, the user's auto-play setting, a
		// non-null list and Wi-Fi; if any of these is missing, the method returns without playing.
		if (!autoPlay) return;
		if (visibleItemCount == 0) return;
		if(!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay()) return;
		if(view==null)return;
		if (!zhiyueModel.getSystemManagers().isWifiConnected()) return;
		// Plays only the first player, scanning top-down or bottom-up according to
		// scrollDirection, that shows more than half its height. A 400 px player showing exactly
		// 200 px is neither played here nor released by releaseVideosOutOfView.
		if (scrollDirection == PAGE_TYPE_TOP) {
			for(int i = 0; i< visibleItemCount; i++){
				if(view == null || view.getChildAt(i)==null || view.getChildAt(i).findViewById(R.id.item_video_player)==null) continue;
				CustomVideoView videoPlayer = (CustomVideoView) view.getChildAt(i).findViewById(R.id.item_video_player);
				Rect bounds = new Rect();
				boolean isGetLocalVisibleRect = videoPlayer.getLocalVisibleRect(bounds);
				if(videoPlayer.getHeight() * 1d/2 * 1d < bounds.bottom - bounds.top && isGetLocalVisibleRect){
					videoPlayer.play();
					return;
				}
			}
		} else {
			for(int i = visibleItemCount -1 ; i >=0; i--){
				if(view == null || view.getChildAt(i)==null || view.getChildAt(i).findViewById(R.id.item_video_player)==null) continue;
				CustomVideoView videoPlayer = (CustomVideoView) view.getChildAt(i).findViewById(R.id.item_video_player);
				Rect bounds = new Rect();
				boolean isGetLocalVisibleRect = videoPlayer.getLocalVisibleRect(bounds);
				if(videoPlayer.getHeight() * 1d/2 * 1d < bounds.bottom - bounds.top && isGetLocalVisibleRect){
					videoPlayer.play();
					return;
				}
			}
		}
	}

	/**
	 * Replaces all three beans so that each event report starts from empty instances.
	 */
	private void cleanData() {
		eiDataBean = null;
		eiDataBean = new EiDataBean();
		eiSourceBean = null;
		eiSourceBean = new EiSourceBean();
		eventInfoBean = null;
		eventInfoBean = new EventInfoBean();
	}
}
