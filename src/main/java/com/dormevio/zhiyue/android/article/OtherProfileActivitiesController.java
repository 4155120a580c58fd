/*
 * Drives a user profile page: it builds the profile header and the list adapter, loads each header
 * tab's content through background query tasks, and keeps a floating copy of the tab strips in
 * step with the header as the list scrolls. Tab taps on the header and on the floating strips
 * arrive through small listener objects that write tabIndex and subTabIndex here and then call
 * loadTabData. That method picks the query for the index pair and updates the counter in the
 * header. Query callbacks such as ServiceLoadCallback push results back through setData,
 * setHasMore, showNoData and completeRefreshIfRefreshing. releaseVideosOutOfView and
 * playVisibleVideo release or start inline videos depending on how much of each one is on screen.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.CardMetaBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.activity.vip.ProfileHeaderProvider;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.HomePageLoadTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OtherProfileActivitiesController implements ProfileHeaderProvider.HeaderCallback
{
	final ZhiyueModel zhiyueModel;

	final String userId;
	/**
	 * True when userId is the signed-in user. It decides the banned-user handling in the
	 * constructor and the empty-list footer text in ServiceLoadCallback.
	 */
	boolean isSelf;

	private View rootView;

	final ProfileFeedAdapter adapter;
	LoadMoreListView listView;
	final ProfileHeaderProvider vipHeader;
	Activity activity;
	CardMetaBuilder cardMetaBuilder;
	private float lastAlpha = 0f;

	private NormalListTagView tagView;

	private NormalListTagView topTagView;
	/**
	 * Only read by loadTabData when refresh is false: 3 maps to tab 1, and any other value maps to
	 * tab 0.
	 */
	private int tabType;
	private TextView userNameText;
	/**
	 * Null when the activity is not a FrameActivityBase; ServiceLoadCallback gets its no-data
	 * footer views from it.
	 */
	FrameActivityBase frameActivity;

	final private View headerView;
	/**
	 * Re-read from the header view on every onListScroll call rather than cached once.
	 */
	private int headerHeight = 0;
	private final int favoriteCategoryHeight;

	/**
	 * Selected top tab as loadTabData reads it: 0 released posts, 1 local services, 2 involved
	 * posts, 3 recommended posts, 4 collections split by subTabIndex. Written by the tag listeners
	 * and by setTagBarVisibility.
	 */
	int tabIndex = 0;

	/**
	 * Collection sub-tab, only read when tabIndex is 4: 0 favourite posts, 1 liked service items,
	 * 2 liked sp items.
	 */
	int subTabIndex = 0;

	OrderItemMetas orderItems = null;

	/**
	 * Rows of the local-services tab built up across pages; ServiceLoadCallback replaces it on a
	 * new load and appends to it otherwise.
	 */
	List<MixFeedItemBvo> dataList;

	/**
	 * 顶部二级分类条.
	 */
	NormalListSecondLevelTagView secondTagView;
	private User user;

	public OtherProfileActivitiesController(Activity activity, View rootView, String userId, String type, User user) {
		this.user = user;
		this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		this.isSelf = zhiyueModel.isMe(userId);
		this.activity = activity;
		if (activity instanceof FrameActivityBase)
			this.frameActivity = ((FrameActivityBase) activity);
		this.rootView = rootView;
		this.listView = ((LoadMoreListView) rootView.findViewById(R.id.other_userinfo_list));
		this.userId = userId;
		this.type = type;
		// The header provider must exist before the adapter, which takes it as a constructor
		// argument.
		this.vipHeader = new ProfileHeaderProvider(activity, null, user);
		this.tagView = ((NormalListTagView) rootView.findViewById(R.id.oui_nltv));
		this.topTagView = ((NormalListTagView) rootView.findViewById(R.id.ch_nltv_top_multi));
		this.secondTagView = ((NormalListSecondLevelTagView) rootView.findViewById(R.id.ch_nlsltv_top_tag2));
		// The exposure widgets below live inside the header view, so the header must be fetched
		// first.
		headerView = vipHeader.getHeaderView();
		this.exposureCountText = ((TextView) headerView.findViewById(R.id.tv_exposure_count));
		this.exposureLabelText = ((TextView) headerView.findViewById(R.id.tv_exposure));
		this.exposureIcon = ((ImageView) headerView.findViewById(R.id.img_exposure));
		this.exposureLayout = ((LinearLayout) headerView.findViewById(R.id.lin_vip_exposure));
		this.favoriteCategoryHeight = headerView.getResources().getDimensionPixelSize(R.dimen.mommy_favorite_category_height);
		vipHeader.setUser(user);
		vipHeader.setHeaderCallback(this);
		// The adapter starts with an empty list. Row taps go to ArticleItemListener, which calls
		// back into the confirm methods of this class.
		this.adapter = new ProfileFeedAdapter(activity, new ArrayList(), vipHeader, user);
		this.listView.setAdapter(this.adapter);
		this.adapter.setItemListener(new ArticleItemListener(this));
		// For another user's banned profile, pull-to-refresh is disabled and the empty state is
		// shown, and no refresh listener is attached.
		if (!isSelf && user.getCodeBlackList()) {
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
			showNoData("");
		} else {
			listView.setOnRefreshListener(new RefreshListener(this, userId));
		}
		// The name label is only filled when the user has a non-empty name. A banned user seen by
		// someone else gets the fixed text "this user has been banned" instead.
		if (user != null && !TextUtils.isEmpty(user.getName())) {
			userNameText = (TextView) vipHeader.getHeaderView().findViewById(R.id.loph_tv_user_name);
			if (!isSelf && user.getCodeBlackList()) {
				userNameText.setText("该用户已被封禁");
			} else {
				userNameText.setText(user.getName());
			}
		}

		bindScrollListener();

		bindHeaderCallbacks();

		initTagViews();

		// This runs while tabIndex is still 0, so the second-level bar starts hidden and
		// secondTagHeight starts at 0.
		updateSecondTagVisibility();
	}

	public void setTabType(int tabType) {
		this.tabType = tabType;
	}

	public void bindScrollListener()
	{
		this.listView.setOnScrollListener(new CollectScrollListener(this));
	}

	final void loadCollectData(String start) {
		// Starts a home-page load from the given start cursor; UserLoadCallback receives the
		// result.
		new HomePageLoadTask(this.zhiyueModel, start).setCallback(new UserLoadCallback(this)).execute(new Void[0]);
	}

	final void loadPosts(String userId, String sort, boolean refresh, boolean tabChanged)
	{
		// Each call starts a new task. sort is "released", "involved" or "recommend" as chosen by
		// loadTabData, and the callback is given the same sort.
		new UserActivityLoadTask(this, refresh, tabChanged, userId, sort).setCallback(new ActivityListLoadCallback(this, sort)).execute(new Void[0]);
	}

	final void completeRefresh() {
		completeRefreshIfRefreshing();
	}

	/**
	 * onRefreshComplete is only called while a pull-to-refresh is in progress.
	 */
	final void completeRefreshIfRefreshing() {
		if (isRefreshing()) {
			this.listView.onRefreshComplete();
		}
	}

	final boolean isListScrollable() {
		return listView.isLoadingMore();
	}

	final boolean isRefreshing() {
		return this.listView.isRefreshing();
	}

	String lastSort;

	String lastSubSort;

	/**
	 * When false, releaseVideosOutOfView releases every video first and playVisibleVideo does
	 * nothing.
	 */
	private boolean autoPlay = true;

	public void setData(List<MixFeedItemBvo> list) {
		adapter.setData(list);
	}

	public void showNoData(String msg) {
		listView.setNoDataText(msg);
		listView.setNoData();
	}

	public void clearData() {
		// Clears the model's user-activity manager, not the adapter; clearAdapterData is the one
		// that empties the list.
		zhiyueModel.getUserActivitysManager().clear();
	}

	public void clearAdapterData() {
		adapter.clearData();
	}

	/**
	 * With no more pages, the no-more footer is only set when the adapter holds at least one row,
	 * so an empty list gets no such footer. Otherwise a load-more listener is installed for the
	 * next page.
	 */
	public void setHasMore(boolean hasMore) {
		if(!hasMore) {
			if (adapter != null && adapter.getCount() > 0) {
				listView.setNoMoreData();
			}
		} else {
			listView.setMore(new ActivityListLoadMoreListener(this));
		}
	}

    public int page = 0;
	/**
	 * Picks the query for the current tabIndex and subTabIndex and sets the header counter to
	 * match. The offset argument is not read.
	 */
	public void loadTabData(int offset, boolean refresh) {
		// A non-refresh call resets the tab from tabType (3 becomes tab 1, anything else tab 0)
		// and pushes it to the header. Refresh calls keep the current tabIndex.
		if (!refresh) {
			if (tabType == 3) {
				tabIndex = 1;
			} else {
				tabIndex = 0;
			}
			vipHeader.setTabIndex(tabIndex);
		}
		// Both counters fall back to "0" when extInfo is missing or the value is 0. For example,
		// 57 exposes is shown as "57".
		String weekCounts = "0";
		String exposureStr = "0";
		if (user.getExtInfo() != null && user.getExtInfo().getExposes() != 0) {
			exposureStr = user.getExtInfo().getExposes() + "";
		}
		if (user.getExtInfo() != null && user.getExtInfo().getStars() != 0) {
			weekCounts = user.getExtInfo().getStars() + "";
		}

		if (tabIndex == 0) {
			exposureLayout.setClickable(true);
			// This method's refresh flag is passed to loadPosts as its tabChanged argument, while
			// loadPosts' own refresh argument is always true.
			loadPosts(userId, "released", true, refresh);
			exposureLabelText.setText("动态曝光度");
			exposureIcon.setVisibility(View.VISIBLE);
			exposureCountText.setText(exposureStr);
		} else if (tabIndex == 1) {
			exposureLayout.setClickable(true);
			exposureLabelText.setText("动态曝光度");
			exposureIcon.setVisibility(View.VISIBLE);
			exposureCountText.setText(exposureStr);
			// Tab 1 loads the first page of local services, 20 per page, through loadActivities.
			loadActivities(true, 20);
		} else if (tabIndex == 2) {
			exposureLayout.setClickable(true);
			exposureLabelText.setText("动态曝光度");
			exposureIcon.setVisibility(View.VISIBLE);
			exposureCountText.setText(exposureStr);
			loadPosts(userId, "involved", true, refresh);
		} else if (tabIndex == 3) {
			exposureLayout.setClickable(true);
			exposureLabelText.setText("动态曝光度");
			exposureIcon.setVisibility(View.VISIBLE);
			exposureCountText.setText(exposureStr);
			loadPosts(userId, "recommend", true, refresh);
		} else if (tabIndex == 4 && subTabIndex == 0) {
			// Tab 4 switches the counter to the star count with the collection label, hides the
			// icon and makes the counter layout not clickable. Any other index pair, such as tab 4
			// with sub-tab 3, loads nothing.
			exposureLayout.setClickable(false);
			exposureCountText.setText(weekCounts);
			exposureLabelText.setText("收藏数量");
			exposureIcon.setVisibility(View.GONE);
			loadFavorites(true);
		} else if (tabIndex == 4 && subTabIndex == 1) {
			exposureLayout.setClickable(false);
			exposureCountText.setText(weekCounts);
			exposureLabelText.setText("收藏数量");
			exposureIcon.setVisibility(View.GONE);
			loadServiceItems(true, 20);
		} else if (tabIndex == 4 && subTabIndex == 2) {
			exposureLayout.setClickable(false);
			exposureCountText.setText(weekCounts);
			exposureLabelText.setText("收藏数量");
			exposureIcon.setVisibility(View.GONE);
			loadLikedSpItems(true);
		}
	}

	public void onResume() {
		if (vipHeader != null) {
			vipHeader.onResume();
		}
	}

	public void onStopHeader() {
		if (vipHeader != null) {
			vipHeader.onStop();
		}
	}

	public void onPause() {
		// Every player is released when the page pauses, whatever its visibility.
		Jzvd.releaseAllVideos();
	}

	public static int PLAY_BACKWARD = 1;
	public static int PLAY_FORWARD = 0;
	/**
	 * PLAY_FORWARD makes playVisibleVideo scan child views from top to bottom; PLAY_BACKWARD scans
	 * from bottom to top.
	 */
	private int playMode = PLAY_FORWARD;// 0从上往下查找可播放的视频，1从下往上
	/**
	 * Number of list children, counted from index 0, that the video methods inspect. With 0,
	 * playVisibleVideo returns at once.
	 */
	public int visibleVideoCount = 0;

	/**
	 * Releases each player among the first visibleVideoCount children that is partly on screen but
	 * shows less than half its height. For example, a 400 px player with 150 px showing gives 200
	 * > 150, so it is released.
	 */
	void releaseVideosOutOfView(AbsListView view) {
		if (!autoPlay) {
			Jzvd.releaseAllVideos();
		}
		for (int i = 0; i < visibleVideoCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                CustomVideoView customVideoView = view.getChildAt(i).findViewById(R.id.item_video_player);
                Rect rect = new Rect();
                // getLocalVisibleRect returns false when the player is wholly clipped, and such a
                // player is not released by this loop.
                boolean isVisibleVideo = customVideoView.getLocalVisibleRect(rect);

                double h = customVideoView.getHeight() * 1.0 / 2;
                if (h * 1.0 > rect.bottom - rect.top && isVisibleVideo) {
                    customVideoView.release();
                }
            }
		}
	}

	/**
	 * Does nothing unless autoPlay is set, there is at least one counted video, the user setting
	 * allows autoplay, a view is given and Wi-Fi is connected.
	 */
	void playVisibleVideo(AbsListView view) {
		if (!autoPlay)
			return;
		if (visibleVideoCount == 0)
			return;
		if (!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay()) {
			return;
		}
		if (view == null)
			return;
		if (!zhiyueModel.getSystemManagers().isWifiConnected())
			return;

		// Starts the first player in scan order that has more than half its height visible, then
		// returns, so one call plays at most one video. A player showing exactly half (200 of 400
		// px) is neither played here nor released above.
		if (playMode == PLAY_FORWARD) {
			for (int i = 0; i < visibleVideoCount; i++) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView customVideoView = view.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect rect = new Rect();
                    boolean isVisibleVideo = customVideoView.getLocalVisibleRect(rect);

                    double h = customVideoView.getHeight() * 1.0 / 2;
                    if (h * 1.0 < rect.bottom - rect.top && isVisibleVideo) {
                        customVideoView.play();
                        return;
                    }
                }
			}
		} else {
			for (int i = visibleVideoCount - 1; i >= 0; i--) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView customVideoView = view.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect rect = new Rect();
                    boolean isVisibleVideo = customVideoView.getLocalVisibleRect(rect);

                    double h = customVideoView.getHeight() * 1.0 / 2;
                    if (h * 1.0 < rect.bottom - rect.top && isVisibleVideo) {
                        customVideoView.play();
                        return;
                    }
                }
			}
		}

	}

	public int totalCount = 0;
	List<MixFeedItemBvo> feedList;

	private TextView exposureCountText;

	private TextView exposureLabelText;

	private ImageView exposureIcon;

	private LinearLayout exposureLayout;

	/**
	 * 根据列表滚动位置显示或隐藏顶部悬浮的标签条.
	 */
	final void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The header height is sampled here because the visibility threshold below depends on it.
		this.headerHeight = this.headerView.getHeight();
		if (firstVisibleItem == 1)
		{
			View firstChild = view.getChildAt(0);
			if (firstChild != null)
			{
				int top = firstChild.getTop();
				if (top < 0)
				{
					// The bars appear once the header has scrolled up far enough that only the
					// category strip and any second bar would remain. For example, with header
					// 600, category 120 and second bar 0, the threshold is 480: a top of -500
					// shows the bars and -300 hides them.
					if (-top >= this.headerHeight - (this.favoriteCategoryHeight + this.secondTagHeight))
						setTagBarVisibility(View.VISIBLE);
					else
						setTagBarVisibility(View.GONE);
				}
				else
				{
					setTagBarVisibility(View.GONE);
				}
			}
		}
		else
		{
			// Position 0 means the top of the list is showing, so the bars are hidden. Any
			// position past 1 means the header is gone, so they are shown.
			if (firstVisibleItem == 0)
			{
				setTagBarVisibility(View.GONE);
				return;
			}
			setTagBarVisibility(View.VISIBLE);
		}
	}

	final void updateSecondTagVisibility()
	{
		// Only tab 4 shows the second bar. Its 42 dp height raises the onListScroll offset sum, so
		// the floating bars appear that much earlier.
		if (this.tabIndex == 4) {
			this.secondTagView.setVisibility(View.VISIBLE);
			this.secondTagHeight = DisplayUtils.dp2px(activity, 42.0F);
			return;
		}
		secondTagView.setVisibility(View.GONE);
		this.secondTagHeight = 0;
	}

	private void setTagBarVisibility(int visibility)
	{
		// Acts only on a real change of state. On showing, the header's indexes are copied into
		// this controller and both floating bars are synced to them.
		if (visibility == View.VISIBLE && this.topTagView.getVisibility() == View.GONE) {
			this.topTagView.setVisibility(visibility);

			this.tabIndex = vipHeader.getTabIndex();
			this.subTabIndex = vipHeader.getSubTabIndex();

			this.topTagView.setSelect(tabIndex);

			updateSecondTagVisibility();

			this.secondTagView.setSelect(subTabIndex);
			return;
		}

		// On hiding, the floating bars' indexes are written back to the header, so a pick made
		// while they were visible carries over.
		if ((visibility == View.GONE) && (this.topTagView.getVisibility() == View.VISIBLE)) {
			this.topTagView.setVisibility(visibility);
			this.secondTagView.setVisibility(visibility);

			vipHeader.setTabIndex(tabIndex);
			vipHeader.setSubTabIndex(subTabIndex);
		}
	}

	public void bindHeaderCallbacks()
	{
		// The second listener is TabSelectListener, which reacts to sub-tab picks in the header.
		this.vipHeader.setTabSelectListeners(new ActivityTabSelectListener(this), new TabSelectListener(this));
	}

	private int secondTagHeight;

	/**
	 * The floating strips reuse the header's tag lists and start at index 0, which matches the
	 * initial tabIndex and subTabIndex.
	 */
	private void initTagViews()
	{
		this.topTagView.setTextSize(15);

		this.topTagView.setHeight(DisplayUtils.dp2px(activity, 42.0F));

		this.topTagView.setTags(vipHeader.tabTags, 0);

		this.topTagView.setCallback(new TagSelectListener(this));

		secondTagView.initData(vipHeader.subTabTags, 0);

		this.secondTagView.setCallback(new SecondTagSelectListener(this));
	}

	void confirmDeleteOrder(OrderItemMeta meta, Context context, View view)
	{
			// Only shows the dialog; the work on confirm belongs to OrderItemUnlikeClickListener,
			// which is given the order, view and context.
			AlertDialogBuilder.showConfirmDialog(this.activity, LayoutInflater.from(context), this.activity.getString(R.string.shop_liked_delete), this.activity.getString(R.string.shop_liked_delete_confirm), new OrderItemUnlikeClickListener(this, meta, view, context));
	}

	/**
	 * On refresh the list is emptied before the query starts, so old rows never mix with the new
	 * first page. CollectPostCallback is told whether this is a refresh.
	 */
	final void loadFavorites(boolean refresh) {
		if (refresh) {
			clearAdapterData();
		}

		new LikedClipQuery(this, refresh).setCallback(new CollectPostCallback(this, refresh)).execute(new Void[0]);
	}

	void confirmCancelArticle(Article article, Context context, View view) {
		// The dialog title asks whether to remove the item from collections, with the article
		// title as its message; ArticleStarClickListener handles the confirm.
		AlertDialogBuilder.showConfirmDialog(context, LayoutInflater.from(context), "是否取消收藏", article.getTitle(), "确定", "取消", true, new ArticleStarClickListener(this, article, context), null);
	}

	void confirmCancelSp(SpItem spItem, Context context, View view) {
		// Same dialog as for articles, with the sp item's name as the message and
		// SpItemLikeClickListener handling the confirm.
		AlertDialogBuilder.showConfirmDialog(context, LayoutInflater.from(context), "是否取消收藏", spItem.getName(), "确定", "取消", true, new SpItemLikeClickListener(this, spItem, context), null);
	}

	/**
	 * limit is the page size given to OrderLikeQuery; the collection sub-tab 1 uses 20.
	 */
	final void loadServiceItems(boolean refresh, int limit) {
		if (refresh) {
			clearAdapterData();
		}
		new OrderLikeQuery(this, refresh, limit).setCallback(new CollectShopCallback(this)).execute(new Void[0]);
	}

	/**
	 * Clears the list on refresh and runs SpLikedQuery for liked sp items, with CollectRimCallback
	 * handling the result.
	 */
	final void loadLikedSpItems(boolean refresh) {
		CardHolder cardHolder = new CardHolder();
		cardHolder.setTitle(activity.getString(R.string.spcat_liked_title));
		cardHolder.setFeedType(MainFeed.FeedType.MYLIKE_FEED);
		cardHolder.setShowType(ZhiyueApplication.getInstance().getDefaultCardType());
		cardHolder.setClipId(null);
		cardHolder.setSub(ClipMeta.SubType.SP.ordinal());
		cardHolder.setShowSearch(false);
		cardHolder.setMyLike(true);
		cardHolder.setShowAd(false);
		if (refresh) {
			clearAdapterData();
		}
		new SpLikedQuery(this, refresh).setCallback(new CollectRimCallback(this)).execute(new Void[0]);
	}

	/**
	 * Lookup tables between tab indexes 0 to 2 and their titles and sort keys, filled in the
	 * static block below.
	 */
	static Map<Integer, String> tabTitles = new HashMap();
	static Map<String, Integer> sortToIndex;
	static Map<Integer, String> indexToSort;

	/**
	 * Loads local services for tab 1; ServiceLoadCallback is told whether this is a new load so it
	 * can replace or extend dataList.
	 */
	final void loadActivities(boolean refresh, int limit) {
		if (refresh)
			clearAdapterData();
		new ServiceListQuery(this, refresh, limit).setCallback(new ServiceLoadCallback(this, refresh)).execute(new Void[0]);
	}

	/**
	 * Wraps each service in a row of type "service" in the same order. It returns null, not an
	 * empty list, when there is nothing to show.
	 */
	final List<MixFeedItemBvo> feedItems(ServiceList.DataBean services) {
		if ((services == null) || (services.getArticles() == null) || (services.getArticles().size() == 0))
			return null;
		ArrayList items = new ArrayList();
		Iterator iterator = services.getArticles().iterator();
		while (iterator.hasNext() )
		{
			LocalServiceResultBean article = (LocalServiceResultBean) iterator.next();
			MixFeedItemBvo item = new MixFeedItemBvo();
			item.setService(article);
			item.setType("service");
			items.add(item);
		}

		return items;
	}

	/**
	 * Wraps each card atom in a row of type "post" by index. It returns null when the link is null
	 * or has no atoms.
	 */
	final List<MixFeedItemBvo> toPostItems(CardLink cardLink)
	{
		if ((cardLink == null) || (cardLink.atomSize() == 0))
			return null;
		ArrayList items = new ArrayList();
		for (int i = 0; i < cardLink.atomSize(); i++) {
			CardMetaAtom atom = cardLink.getAtom(i);
			MixFeedItemBvo item = new MixFeedItemBvo();
			item.setAtom(atom);
			item.setType("post");
			items.add(item);
		}
		return items;
	}

	static
	{
		tabTitles.put(Integer.valueOf(0), "发布的");
		tabTitles.put(Integer.valueOf(1), "参与的");
		tabTitles.put(Integer.valueOf(2), "推荐的");
		sortToIndex = new HashMap();

		sortToIndex.put("released", Integer.valueOf(0));
		sortToIndex.put("involved", Integer.valueOf(1));
		sortToIndex.put("recommend", Integer.valueOf(2));
		indexToSort = new HashMap();

		indexToSort.put(Integer.valueOf(0), "released");
		indexToSort.put(Integer.valueOf(1), "involved");
		indexToSort.put(Integer.valueOf(2), "recommend");
	}

	private String sort = "released";

	private String type;

	private int pendingCount = 0;

	/**
	 * Static, so one value is shared by every controller instance.
	 */
	static long offset = 0L;

	/**
	 * Log tag that ServiceLoadCallback uses for errors it catches.
	 */
	String TAG = "OtherProfileActivitiesLoadController";

	ArrayList<NormalListTagView.TagItem> tagItems = new ArrayList<>();
}
