/*
 * Runs a corporate home screen: a pull-to-refresh list, a header view with tabs, a floating copy
 * of those tabs, a bottom action bar and inline video players. The constructor looks up every
 * view, builds the shared adapter and decides from ownership and block state whether refresh is
 * allowed. refreshByOrderType maps the selected tab, and for tab 4 the sub-tab, to one loader and
 * fills the header's count labels. Each loader can first empty the shared adapter and then hands
 * its results to a callback object. Scroll events reach onListScrolled, which toggles the floating
 * tabs and keeps their selection in step with the header, and the video helpers, which play or
 * release players by how much of each one is visible.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.eventdata.GreatCommentPage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.CardMetaBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be built after the layout behind rootView is inflated, because the constructor looks up
 * every bottom-bar, list and tag view by id in it.
 */
public class CorporateHomeLoadController {

    LoadMoreListView listView;
    /**
     * One adapter serves every tab, so switching tabs replaces its rows instead of swapping
     * adapters.
     */
    final CorporateFeedAdapter feedAdapter;

    List<MixFeedItemBvo> feedItems;
    List<MixFeedItemBvo> postItems;
    List<MixFeedItemBvo> ticketItems;

    CardMetaBuilder cardMetaBuilder;

    static long offset;
    /**
     * Recomputed from the header's height on every scroll callback, so a header that changes
     * height still gives the right threshold.
     */
    private int scrollTop = 0;

    // 自动播放逻辑所需变量
    public int videoCount = 0;
    /**
     * Sets how many list children, counted from index 0, the video loops examine; autoPlayVideos
     * does nothing while it is 0.
     */
    public int videoVisibleCount = 0;
    public int totalCount = 0;

    // 是否先播放第一个可见video
    private int playMode = MODE_DEFAULT;
    private float scrollRatio = 0f;
    /**
     * When false, releaseOffscreenVideos releases every player and autoPlayVideos returns at once.
     */
    private boolean autoPlay = true;
    /**
     * Has no initializer, so Java gives it 0; playMode equal to it scans videos top-down, and any
     * other value, such as MODE_SECOND (1), scans bottom-up.
     */
    public static int MODE_DEFAULT;
    public static int MODE_SECOND = 1;

    // 主人主页底部按钮状态：0 发布新职位  1 隐藏  2 发放优惠券  3 隐藏  4 隐藏
    int bottomButtonState = 0;
    /**
     * refreshByOrderType treats tab 0 as jobs, 1 as services, 2 as tickets, 3 as posts and 4 as
     * favorites; the sub-tab is read only under tab 4 (0 articles, 1 shops, 2 sp items).
     */
    int selectedTab = 0, selectedSubTab = 0;
    /**
     * 42dp while the second-level tag bar is shown, otherwise 0; onListScrolled adds it to the
     * threshold for showing the floating tabs.
     */
    private int tagTabHeight;

    OrderItemMetas orderItemMetas = null;
    // the last location fix ("longitude", "latitude"), set by CorporateLocationListener
    String locationLon;
    String locationLat;
    // the two paging parameters of the service list request (ServiceListQuery)
    String typeFilter;
    String sortOrder;

    private RelativeLayout connectionLayout;
    private LinearLayout telephoneLayout;
    private LinearLayout callMsgLayout;
    private FrameLayout bottomButtonLayout;
    private TextView bottomButtonText;
    private View rootView;

    NormalListSecondLevelTagView topSecondTagView;
    private NormalListTagView topTagView;
    LinearLayout topTabsLayout;

    private TextView corporateNameText;
    final String userId;
    private final ImageView exposureStatIcon;
    private final RelativeLayout exposureLayout;
    private final ImageView postsIcon;
    private final TextView postsCountText;
    private final TextView exposureLabelText;
    private final ImageView exposureIcon;
    private final TextView exposureCountText;
    private final TextView postsLabelText;

    Activity activity;
    final ZhiyueModel zhiyueModel;
    VoCorporateProfile corporateProfile;

    boolean isOwner;
    FrameActivityBase frameActivity;

    String subText;
    String bannerText;

    final CorporateHomeHeaderView headerView;
    private final View headerRootView;

    Dialog dialog;

    /**
     * Height of the first-level tag bar in pixels, read once from resources and used in the scroll
     * threshold.
     */
    private final int tagTabMinHeight;

    public CorporateHomeLoadController(Activity activity, View rootView, String userId,
            VoCorporateProfile corporateProfile) {
        this.corporateProfile = corporateProfile;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        this.isOwner = zhiyueModel.isMe(userId);
        this.activity = activity;
        if (activity instanceof FrameActivityBase) {
            this.frameActivity = (FrameActivityBase) activity;
        }
        this.rootView = rootView;
        bottomButtonLayout = (FrameLayout) this.rootView.findViewById(R.id.ch_fl_bottom_button);
        connectionLayout = (RelativeLayout) this.rootView.findViewById(R.id.lin_connection);
        telephoneLayout = (LinearLayout) this.rootView.findViewById(R.id.ch_ll_telephone);
        callMsgLayout = (LinearLayout) this.rootView.findViewById(R.id.ch_ll_call_msg);
        bottomButtonText = (TextView) this.rootView.findViewById(R.id.corporate_tv_bottom_button);
        listView = (LoadMoreListView) this.rootView.findViewById(R.id.corporate_home_list);
        topTabsLayout = (LinearLayout) this.rootView.findViewById(R.id.ch_ll_top_tabs);
        topTagView = (NormalListTagView) this.rootView.findViewById(R.id.ch_nltv_top_multi);
        topSecondTagView = (NormalListSecondLevelTagView) this.rootView.findViewById(R.id.ch_nlsltv_top_tag2);
        this.userId = userId;
        headerView = new CorporateHomeHeaderView(activity, corporateProfile);
        headerRootView = headerView.getHeaderView();
        exposureLabelText = ((TextView) headerRootView.findViewById(R.id.tv_exposure));
        exposureIcon = (ImageView) headerRootView.findViewById(R.id.img_exposure);
        exposureStatIcon = ((ImageView) headerRootView.findViewById(R.id.iv_icon_exposure));
        exposureCountText = ((TextView) headerRootView.findViewById(R.id.tv_exposure_num));
        exposureLayout = ((RelativeLayout) headerRootView.findViewById(R.id.rela_exposure));

        postsLabelText = (TextView) headerRootView.findViewById(R.id.tv_posts);
        postsIcon = ((ImageView) headerRootView.findViewById(R.id.img_posts_icon));
        postsCountText = ((TextView) headerRootView.findViewById(R.id.tv_posts_num));

        // Read from resources here because the constructor is the only place with the activity
        // before any scrolling happens.
        this.tagTabMinHeight = activity.getResources().getDimensionPixelSize(R.dimen.mommy_favorite_category_height);
        headerView.setProfile(corporateProfile);
        // Drops any sticky GreatCommentPage left by an earlier screen before posting this
        // profile's one, so later subscribers see this value; a missing page becomes "", and with
        // no corporate data nothing sticky remains.
        EventBus.getDefault().removeStickyEvent(GreatCommentPage.class);
        if (corporateProfile != null && corporateProfile.getCorporate() != null) {
            EventBus.getDefault().postSticky(
                    new GreatCommentPage(TextUtils.isEmpty(corporateProfile.getCorporate().getGreatCommentPage()) ? ""
                            : corporateProfile.getCorporate().getGreatCommentPage()));
        }
        // The adapter starts empty and receives the header view; onListScrolled treats list
        // position 0 as the top of the list, where the header sits.
        feedAdapter = new CorporateFeedAdapter(activity, new ArrayList<MixFeedItemBvo>(), headerView, corporateProfile,
                isOwner);
        listView.setAdapter(feedAdapter);
        feedAdapter.setActionListener(new ItemActionCallback(this));

        // Refresh is on for the owner, or for a visitor when owner info exists and is not
        // blacklisted; a visitor with null profile, corporate or owner info therefore gets refresh
        // disabled and an empty no-data text.
        if (isOwner
                || (corporateProfile != null && corporateProfile.getCorporate() != null
                        && corporateProfile.getCorporate().getOwnerInfo() != null
                        && !corporateProfile.getCorporate().getOwnerInfo().getCodeBlackList())) {
            listView.setOnRefreshListener(new CorporateRefreshListener(this, userId));
        } else {
            listView.setMode(PullToRefreshBase.Mode.DISABLED); // 被黑用户不可刷新
            setNoDataText("");
        }

        if (corporateProfile != null && corporateProfile.getCorporate() != null
                && !TextUtils.isEmpty(corporateProfile.getCorporate().getName())) {
            corporateNameText = (TextView) headerView.getHeaderView().findViewById(R.id.ch_tv_corporate_name);
            // Unlike the refresh check, a visitor with null owner info still sees the name; only
            // an owner info that says blacklisted swaps in the banned notice.
            if (isOwner || corporateProfile.getCorporate().getOwnerInfo() == null
                    || !corporateProfile.getCorporate().getOwnerInfo().getCodeBlackList()) {
                corporateNameText.setText(corporateProfile.getCorporate().getName());
            } else {
                corporateNameText.setText("该用户已被封禁");
            }
        }

        // Runs after headerView exists because initTagViews reads its tag lists; with selectedTab
        // and bottomButtonState still 0, the second tag bar starts hidden and the bottom button
        // starts as the job button.
        bindScrollListener();
        bindHeaderCallbacks();
        initTagViews();
        updateTagTabHeight();
        updateBottomButton();
        bindBottomButtonClick();
        startLocation();
    }

    public void onPause() {
    }

    public static Location getLastKnownLocation(Activity context) {
        return null;
    }

    // 订单类型，决定初始选中的标签
    private int orderType = -1;

    /**
     * Only takes effect on a later refreshByOrderType call with keepTabOrder false.
     */
    public void setOrderType(int type) {
        this.orderType = type;
    }

    /**
     * With keepTabOrder false the order type picks the tab: -1 and 1 give tab 0, 0 gives tab 2, 2
     * gives tab 3 and 3 gives tab 1, and bottomButtonState is set to the same index; any other
     * type leaves both unchanged. reloadData reaches only the posts loader, as its offset reset.
     */
    public void refreshByOrderType(boolean reloadData, boolean keepTabOrder) {
        if (!keepTabOrder) {
            if (orderType == -1) {
                selectedTab = 0;
                bottomButtonState = 0;
            } else if (orderType == 1) {
                selectedTab = 0;
                bottomButtonState = 0;
            } else if (orderType == 2) {
                selectedTab = 3;
                bottomButtonState = 3;
            } else if (orderType == 0) {
                selectedTab = 2;
                bottomButtonState = 2;
            } else if (orderType == 3) {
                selectedTab = 1;
                bottomButtonState = 1;
            }
            // Pushes the new tab into the header and redraws the bottom button before loading, so
            // the tabs and bar match the data that is about to arrive.
            headerView.setTabIndex(selectedTab);
            updateBottomButton();
            bindBottomButtonClick();
        }
        // For the owner, the exposure slot is reused to show the count for the current tab and
        // made non-clickable; every viewer gets the same count in the posts slot, and a missing
        // stat shows "0".
        if (selectedTab == 0) {
            loadJobs();
            if (isOwner) {
                exposureLabelText.setText("职位数量");
                exposureIcon.setVisibility(View.GONE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_job_num);
                if (corporateProfile != null && corporateProfile.getStat() != null) {
                    exposureCountText.setText(corporateProfile.getStat().getJobs() + "");
                } else {
                    exposureCountText.setText("0");
                }
                exposureLayout.setClickable(false);
            }
            postsLabelText.setText("职位数量");
            postsIcon.setBackgroundResource(R.drawable.icon_job_num);
            if (corporateProfile != null && corporateProfile.getStat() != null) {
                postsCountText.setText(corporateProfile.getStat().getJobs() + "");
            } else {
                postsCountText.setText("0");
            }
        } else if (selectedTab == 1) {
            if (isOwner) {
                exposureLabelText.setText("服务数量");
                exposureIcon.setVisibility(View.GONE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_service_num);
                if (corporateProfile != null && corporateProfile.getStat() != null) {
                    exposureCountText.setText(corporateProfile.getStat().getLocalServiceCnt() + "");
                } else {
                    exposureCountText.setText("0");
                }
                exposureLayout.setClickable(false);
            }
            postsLabelText.setText("服务数量");
            postsIcon.setBackgroundResource(R.drawable.icon_service_num);
            if (corporateProfile != null && corporateProfile.getStat() != null) {
                postsCountText.setText(corporateProfile.getStat().getLocalServiceCnt() + "");
            } else {
                postsCountText.setText("0");
            }
            loadServices(true, 20);
        } else if (selectedTab == 2) {
            if (isOwner) {
                exposureLabelText.setText("优惠券数量");
                exposureIcon.setVisibility(View.GONE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_ticket_num);
                if (corporateProfile != null && corporateProfile.getStat() != null) {
                    exposureCountText.setText(corporateProfile.getStat().getTickets() + "");
                } else {
                    exposureCountText.setText("0");
                }
                exposureLayout.setClickable(false);
            }
            postsLabelText.setText("优惠券数量");
            postsIcon.setBackgroundResource(R.drawable.icon_ticket_num);
            if (corporateProfile != null && corporateProfile.getStat() != null) {
                postsCountText.setText(corporateProfile.getStat().getTickets() + "");
            } else {
                postsCountText.setText("0");
            }
            loadTickets(true);
        } else if (selectedTab == 3) {
            if (isOwner) {
                exposureLabelText.setText("动态曝光度");
                exposureIcon.setVisibility(View.VISIBLE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_exposure);
                if (corporateProfile != null && corporateProfile.getStat() != null) {
                    exposureCountText.setText(corporateProfile.getStat().getExposes() + "");
                } else {
                    exposureCountText.setText("0");
                }
                // Only the posts tab, and only for the owner, makes the exposure slot clickable,
                // attaching a listener that explains the figure.
                exposureLayout.setClickable(true);
                exposureLayout.setOnClickListener(new ExposeMeaningClickListener(this));
            }
            // Sums the owner's posts and subject counts, which arrive as strings: "12" and "3"
            // give 15, an empty value adds nothing, and a non-numeric value makes Integer.parseInt
            // throw.
            int postsCount = 0;

            postsLabelText.setText("动态数量");
            postsIcon.setBackgroundResource(R.drawable.icon_posts);
            if (corporateProfile != null && corporateProfile.getCorporate() != null
                    && corporateProfile.getCorporate().getOwnerInfo() != null
                    && corporateProfile.getCorporate().getOwnerInfo().getExtInfo() != null) {
                if (StringUtils
                        .hasContent(corporateProfile.getCorporate().getOwnerInfo().getExtInfo().getPosts())) {
                    postsCount += Integer
                            .parseInt(corporateProfile.getCorporate().getOwnerInfo().getExtInfo().getPosts());
                }
                if (StringUtils
                        .hasContent(corporateProfile.getCorporate().getOwnerInfo().getExtInfo().getSubject())) {
                    postsCount += Integer
                            .parseInt(corporateProfile.getCorporate().getOwnerInfo().getExtInfo().getSubject());
                }
            }
            postsCountText.setText(postsCount + "");
            // Always empties the adapter, while reloadData decides whether the loader restarts
            // paging.
            loadPosts(userId, true, reloadData, 20);
        } else if (selectedTab == 4) {
            // All three favorite sub-tabs show the owner's likes count in the exposure slot and
            // hide the posts count; they differ only in which loader runs.
            if (selectedSubTab == 0) {
                exposureLayout.setClickable(false);
                postsCountText.setVisibility(View.GONE);
                if (corporateProfile != null && corporateProfile.getCorporate() != null
                        && corporateProfile.getCorporate().getOwnerInfo() != null
                        && corporateProfile.getCorporate().getOwnerInfo().getStat() != null) {
                    exposureCountText.setText(corporateProfile.getCorporate().getOwnerInfo().getStat().getLikes() + "");
                } else {
                    exposureCountText.setText("0");
                }
                exposureLabelText.setText("收藏数量");
                exposureIcon.setVisibility(View.GONE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_collect_num);
                loadFavoriteArticles(true);
            } else if (selectedSubTab == 1) {
                exposureLayout.setClickable(false);
                postsCountText.setVisibility(View.GONE);
                if (corporateProfile != null && corporateProfile.getCorporate() != null
                        && corporateProfile.getCorporate().getOwnerInfo() != null
                        && corporateProfile.getCorporate().getOwnerInfo().getStat() != null) {
                    exposureCountText.setText(corporateProfile.getCorporate().getOwnerInfo().getStat().getLikes() + "");
                } else {
                    exposureCountText.setText("0");
                }
                exposureLabelText.setText("收藏数量");
                exposureIcon.setVisibility(View.GONE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_collect_num);
                loadFavoriteServices(true, 20);
            } else if (selectedSubTab == 2) {
                exposureLayout.setClickable(false);
                postsCountText.setVisibility(View.GONE);
                if (corporateProfile != null && corporateProfile.getCorporate() != null
                        && corporateProfile.getCorporate().getOwnerInfo() != null
                        && corporateProfile.getCorporate().getOwnerInfo().getStat() != null) {
                    exposureCountText.setText(corporateProfile.getCorporate().getOwnerInfo().getStat().getLikes() + "");
                } else {
                    exposureCountText.setText("0");
                }
                exposureLabelText.setText("收藏数量");
                exposureIcon.setVisibility(View.GONE);
                exposureStatIcon.setBackgroundResource(R.drawable.icon_collect_num);
                loadFavoriteSpItems(true);
            }
        }
    }

    /**
     * Clearing first blanks the list at once, before the asynchronous result arrives; clearData
     * also tells the callback how to treat that result, and clearOffset goes only to the loader.
     */
    void loadPosts(String userId, boolean clearData, boolean clearOffset, int size) {
        if (clearData) {
            clearData();
        }
        new UserActivitiesLoader(this, clearData, clearOffset, userId, size)
                .setCallback(new MixFeedLoadCallback(this, clearData)).execute();
    }

    /**
     * Keeps the card link's atom order and tags each row as "post"; a null or empty link gives
     * null rather than an empty list, so callers must check for null.
     */
    final List<MixFeedItemBvo> toPostItems(CardLink cardLink) {
        if (cardLink == null || cardLink.atomSize() == 0) {
            return null;
        }

        List<MixFeedItemBvo> items = new ArrayList<>();
        for (int i = 0; i < cardLink.atomSize(); i++) {
            CardMetaAtom cardLinkItem2 = cardLink.getAtom(i);
            MixFeedItemBvo mixFeedItem = new MixFeedItemBvo();
            mixFeedItem.setAtom(cardLinkItem2);
            mixFeedItem.setType("post");
            items.add(mixFeedItem);
        }
        return items;
    }

    /**
     * Sends the position as "longitude,latitude", for example 116.4 and 39.9 give "116.4,39.9";
     * with no location the task gets an empty string.
     */
    final void loadProfile(String userId) {
        String lbs = "";
        Location location = getLastKnownLocation(activity);
        if (location != null) {
            lbs = Double.toString(location
                    .getLongitude()) + "," + Double.toString(location.getLatitude());
            Logger.debug("CorporateHomeLoadController", "loadCorporateProfile GPS_PROVIDER  lbs: " + lbs);
        }

        new CorporateProfileLoadTask(zhiyueModel, userId, lbs).setListener(new CorporateProfileCallback(this))
                .execute();
    }

    private CityPicker locationHelper;

    /**
     * Creates the location helper once and reuses it, replacing its listener on every call; any
     * exception is logged and swallowed so the screen still loads without a location fix.
     */
    public void startLocation() {
        try {
            if (locationHelper == null) {
                locationHelper = new CityPicker(activity);
            }
            locationHelper.setListener(new CorporateLocationListener(this));
            locationHelper.startLocation();
        } catch (Exception e) {
            Logger.errorWithThrowable("CorporateHomeLoadController", "startLocation error ", e);
        }
    }

    /**
     * Always empties the list first; jobs carry no paging flag, so each call starts from scratch.
     */
    final void loadJobs() {
        clearData();
        new JobPostsLoader(this)
                .setCallback(new JobsCallback(this))
                .execute();
    }

    /**
     * Tags each ticket row as "ticket"; a null list object, null items or zero items give null.
     */
    List<MixFeedItemBvo> toTicketItems(MyTicketList mytickets) {
        if (mytickets == null || mytickets.getItems() == null || mytickets.getItems().size() == 0) {
            return null;
        }

        List<MixFeedItemBvo> items = new ArrayList<>();
        for (VoTicket ticket : mytickets.getItems()) {
            MixFeedItemBvo mixFeedItem = new MixFeedItemBvo();
            mixFeedItem.setTicket(ticket);
            mixFeedItem.setType("ticket");
            items.add(mixFeedItem);
        }
        return items;
    }

    /**
     * The same flag both clears the adapter and goes to the loader and callback, so a reset always
     * starts from an empty list.
     */
    final void loadTickets(boolean clearOffset) {
        if (clearOffset) {
            clearData();
        }
        new CorporateTicketLoader(this, clearOffset)
                .setCallback(new TicketListCallback(this, clearOffset))
                .execute();
    }

    /**
     * Tags each service row as "service"; a missing data bean or an empty article list gives null.
     */
    List<MixFeedItemBvo> toServiceItems(ServiceList.DataBean serviceList) {
        if (serviceList == null || serviceList.getArticles() == null || serviceList.getArticles().size() == 0) {
            return null;
        }

        List<MixFeedItemBvo> items = new ArrayList<>();
        for (LocalServiceResultBean localServiceResultBean : serviceList.getArticles()) {
            MixFeedItemBvo mixFeedItem = new MixFeedItemBvo();
            mixFeedItem.setService(localServiceResultBean);
            mixFeedItem.setType("service");
            items.add(mixFeedItem);
        }
        return items;
    }

    /**
     * resetData is handed to both the query and its callback, so paging and the callback's
     * handling of the result follow the same reset decision.
     */
    final void loadServices(boolean resetData, int pageSize) {
        if (resetData) {
            clearData();
        }
        new ServiceListQuery(this, resetData, pageSize)
                .setCallback(new ServiceListCallback(this, resetData)).execute();

    }

    /**
     * Calls onRefreshComplete only while a pull-to-refresh is in progress, so loaders can call it
     * after any load.
     */
    final void finishRefresh() {
        completeRefreshIfNeeded();
    }

    final void completeRefreshIfNeeded() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Reports whether the list is currently loading more rows, not where it is scrolled.
     */
    final boolean isListAtEnd() {
        return listView.isLoadingMore();
    }

    final void loadFavoriteArticles(boolean clearOffset) {
        if (clearOffset) {
            clearData();
        }
        new LikedClipQuery(this, clearOffset)
                .setCallback(new CollectClipCallback(this, clearOffset)).execute();
    }

    /**
     * Unlike the other paged loaders, the callback is built without the reset flag.
     */
    final void loadFavoriteServices(boolean clearOffset, int pageSize) {
        if (clearOffset) {
            clearData();
        }
        new CollectShopQuery(this, clearOffset, pageSize)
                .setCallback(new CollectShopCallback(this)).execute();
    }

    final void loadFavoriteSpItems(boolean clearOffset) {
        CardHolder definition = new CardHolder();
        definition.setTitle(activity.getString(R.string.spcat_liked_title));
        definition.setFeedType(MainFeed.FeedType.MYLIKE_FEED);
        definition.setShowType(ZhiyueApplication.getInstance().getDefaultCardType());
        definition.setClipId(null);
        definition.setSub(ClipMeta.SubType.SP.ordinal());
        definition.setShowSearch(false);
        definition.setMyLike(true);
        definition.setShowPost(false);
        clearData();

        if (clearOffset) {
            clearData();
        }
        // clearOffset reaches only the query, letting it restart paging; the callback is built
        // without it.
        new CollectNearbyQuery(this, clearOffset)
                .setCallback(new CollectNearbyCallback(this)).execute();
    }

    final boolean isRefreshing() {
        return listView.isRefreshing();
    }

    public void setData(List<MixFeedItemBvo> data) {
        feedAdapter.setData(data);
    }

    public LoadMoreListView getListView() {
        return listView;
    }

    /**
     * Sets the text before switching the list to its no-data state so the new text is what
     * appears; the constructor passes "" for blocked visitors.
     */
    public void setNoDataText(String text) {
        listView.setNoDataText(text);
        listView.setNoData();
    }

    /**
     * Empties the model-level activity cache reached through zhiyueModel, not the rows in this
     * adapter.
     */
    public void clearUserActivities() {
        zhiyueModel.getUserActivitysManager().clear();
    }

    public void clearData() {
        feedAdapter.clearData();
    }

    /**
     * false marks the end of data only when the adapter already has rows, so an empty list keeps
     * its no-data state; true installs a new LoadMoreListener on every call.
     */
    public void setLoadMoreEnabled(boolean isPositive) {
        if (!isPositive) {
            if (feedAdapter != null && feedAdapter.getCount() > 0) {
                listView.setNoMoreData();
            }
        } else {
            listView.setMore(new LoadMoreListener(this));
        }
    }

    /**
     * Looks only at the first videoVisibleCount children; a player counts only when
     * getLocalVisibleRect reports some part on screen, so one fully off screen is not released by
     * the loop.
     */
    void releaseOffscreenVideos(AbsListView view) {
        if (!autoPlay)
            Jzvd.releaseAllVideos();

        int top;
        int bottom;
        int height;
        Rect rect;
        CustomVideoView videoView;
        boolean isVisible;
        // Example: a 400px player whose visible rect runs from 120 to 300 shows 180px, under half
        // of 400, and is released.
        for (int i = 0; i < videoVisibleCount; i++) {
            if (view == null || view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.item_video_player) == null)
                continue;
            videoView = (CustomVideoView) view.getChildAt(i).findViewById(R.id.item_video_player);
            rect = new Rect();
            isVisible = videoView.getLocalVisibleRect(rect);
            height = videoView.getHeight();
            top = rect.top;
            bottom = rect.bottom;

            // 可见部分不足一半时释放播放器
            if (height * 1.0 / 2.0 * 1.0 > bottom - top && isVisible) {
                videoView.release();
            }
        }
    }

    /**
     * Plays nothing unless autoPlay is on, some videos are visible, the user setting allows
     * auto-play, a view is given and Wi-Fi is connected.
     */
    void autoPlayVideos(AbsListView view) {
        if (!autoPlay)
            return;
        if (videoVisibleCount == 0)
            return;
        if (!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay())
            return;
        if (view == null) {
            return;
        }

        if (zhiyueModel.getSystemManagers().isWifiConnected()) {
            int top;
            int bottom;
            int height;
            Rect rect;
            CustomVideoView videoView;
            boolean insideWindow;

            // A player qualifies when more than half of it is visible: at 400px, a visible rect
            // from 0 to 250 (250 > 200) plays, while exactly 200 does not; the break means each
            // pass starts at most one player.
            if (playMode == MODE_DEFAULT) {
                // 默认播放第一个可视video
                for (int i = 0; i < videoVisibleCount; i++) {
                    if (view == null || view.getChildAt(i) == null
                            || view.getChildAt(i).findViewById(R.id.item_video_player) == null) {
                        continue;
                    }
                    videoView = (CustomVideoView) view.getChildAt(i).findViewById(R.id.item_video_player);
                    rect = new Rect();
                    insideWindow = videoView.getLocalVisibleRect(rect);
                    height = videoView.getHeight();
                    top = rect.top;
                    bottom = rect.bottom;

                    // 根据可见范围设置自动播放播放器
                    if (height * 1.0 / 2.0 * 1.0 < bottom - top && insideWindow) {
                        videoView.play();
                        break;
                    }
                }
            } else {
                // 播放最后一个可视video
                for (int i = videoVisibleCount - 1; i >= 0; i--) {
                    if (view == null || view.getChildAt(i) == null
                            || view.getChildAt(i).findViewById(R.id.item_video_player) == null) {
                        continue;
                    }
                    videoView = (CustomVideoView) view.getChildAt(i).findViewById(R.id.item_video_player);
                    rect = new Rect();
                    insideWindow = videoView.getLocalVisibleRect(rect);
                    height = videoView.getHeight();
                    top = rect.top;
                    bottom = rect.bottom;

                    // 根据可见范围设置自动播放播放器
                    if (height * 1.0 / 2.0 * 1.0 < bottom - top && insideWindow) {
                        videoView.play();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Read by both video helpers on their next call; a player that is already playing is not
     * stopped here.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The event target is PUBLISH_JOB when the current user already has a company with a name,
     * otherwise FILL_CORP, so the log shows whether the user still had to fill in company data.
     */
    final void trackCorporateClick() {
        String target = EventReporter.ActionTarget.FILL_CORP;
        if (zhiyueModel.getUser() != null && zhiyueModel.getUser().getCorp() != null &&
                StringUtils.hasContent(zhiyueModel.getUser().getCorp().getName())) {
            target = EventReporter.ActionTarget.PUBLISH_JOB;
        }
        new EventReporter().logClickEvent(EventReporter.EventSource.NEW_JOB, "", EventReporter.ActionPage.CORPORATE_HOME,
                target, "", EventReporter.ActionSource.PUBLISH_JOB, EventReporter.ActionExtra.BOTTOM_BT, "");
    }

    /**
     * Visitors never see the bottom button; they get the contact bar instead, with its call and
     * message layouts handed to the header. For the owner, states 0 and 2 show the button with
     * their text, states 1, 3 and 4 hide the whole bar, and only state 3 also hides the text.
     */
    final void updateBottomButton() {
        if (!isOwner) {
            bottomButtonText.setVisibility(View.GONE);
            connectionLayout.setVisibility(View.VISIBLE);
            headerView.setContactLayouts(callMsgLayout, telephoneLayout);
        } else {
            if (bottomButtonState == 0) {
                bottomButtonLayout.setVisibility(View.VISIBLE);
                bottomButtonText.setText("发布新职位");
                bottomButtonText.setVisibility(View.VISIBLE);
            } else if (bottomButtonState == 1) {
                bottomButtonLayout.setVisibility(View.GONE);
            } else if (bottomButtonState == 2) {
                bottomButtonLayout.setVisibility(View.VISIBLE);
                bottomButtonText.setText("发放优惠券");
                bottomButtonText.setVisibility(View.VISIBLE);
            } else if (bottomButtonState == 3) {
                bottomButtonLayout.setVisibility(View.GONE);
                bottomButtonText.setVisibility(View.GONE);
            } else if (bottomButtonState == 4) {
                bottomButtonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-bound after every state change, attaching a new listener each time.
     */
    private void bindBottomButtonClick() {
        bottomButtonText.setOnClickListener(new PublishClickListener(this));
    }

    /**
     * The floating bars take the header's own tag lists and start at index 0, so their positions
     * match the header tab indices used by setTopTabsVisible.
     */
    private void initTagViews() {
        topTagView.setTextSize(15);
        topTagView.setHeight(DisplayUtils.dp2px(activity, 42.0F));
        topTagView.setTags(this.headerView.tagItems, 0);
        topTagView.setCallback(new CorporateTagSelectListener(this));
        topSecondTagView.initData(this.headerView.secondTagItems, 0);
        topSecondTagView.setCallback(new SecondLevelTagSelectListener(this));
    }

    /**
     * The second-level bar is shown only on the favorites tab; its 42dp is then added to the
     * scroll threshold so the floating tabs appear while both rows still fit.
     */
    final void updateTagTabHeight() {
        if (selectedTab == 4) {
            topSecondTagView.setVisibility(View.VISIBLE);
            tagTabHeight = DisplayUtils.dp2px(activity, 42.0F);
        } else {
            topSecondTagView.setVisibility(View.GONE);
            tagTabHeight = 0;
        }
    }

    /**
     * Acts only on a change of visibility, so the many repeated calls from scrolling do nothing.
     * When the bar appears, the header's selection is copied into it; when it hides, the bar's
     * selection is written back, keeping one selection across both.
     */
    private void setTopTabsVisible(int visibility) {
        if (visibility == View.VISIBLE && topTagView.getVisibility() == View.GONE) {
            topTagView.setVisibility(visibility);
            selectedTab = headerView.getTabIndex();
            selectedSubTab = headerView.getSecondTabIndex();
            topTagView.setSelect(selectedTab);
            updateTagTabHeight();
            topSecondTagView.setSelect(selectedSubTab);
        } else if (visibility == View.GONE && topTagView.getVisibility() == View.VISIBLE) {
            topTagView.setVisibility(visibility);
            topSecondTagView.setVisibility(visibility);
            headerView.setTabIndex(selectedTab);
            headerView.setSecondTabIndex(selectedSubTab);
        }
    }

    // 头部滑出到标签栏位置时显示悬浮标签栏
    void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: header 600px, first-level bar 120px, no second bar: with the item at position 1
        // first and scrolled 500px past the top, 500 >= 480 shows the bar, and 400px hides it.
        // Position 0 first always hides it, and position 2 or later always shows it.
        scrollTop = headerRootView.getHeight();
        if (firstVisibleItem == 1) {
            View firstVisibleView = view.getChildAt(0);
            if (firstVisibleView != null) {
                // A non-negative top means the row has not scrolled under the list's edge, so the
                // bar stays hidden.
                int distanceY = firstVisibleView.getTop();
                if (distanceY < 0) {
                    distanceY = -distanceY;
                    if (distanceY >= scrollTop - (tagTabMinHeight + tagTabHeight)) {
                        setTopTabsVisible(View.VISIBLE);
                    } else {
                        setTopTabsVisible(View.GONE);
                    }
                } else {
                    setTopTabsVisible(View.GONE);
                }
            }
        } else {
            if (firstVisibleItem == 0) {
                setTopTabsVisible(View.GONE);
            } else {
                setTopTabsVisible(View.VISIBLE);
            }
        }
    }

    public void bindScrollListener() {
        listView.setOnScrollListener(new CorporateListScrollListener(this));
    }

    /**
     * The header's two tab groups each get a listener that receives this controller, so tab
     * changes in the header come back here.
     */
    public void bindHeaderCallbacks() {
        headerView.setOnTabChangeListeners(new SortSelectListener(this), new LevelSelectListener(this));
    }

    /**
     * Shows a two-button dialog with the article title as its message; only "确定" has a listener,
     * which un-stars the article, and cancel just closes the dialog.
     */
    void confirmCancelFavoriteArticle(Article article, final Context context, final View unlikeTextView) {
        AlertDialogBuilder.showConfirmDialog(context, LayoutInflater.from(context), "是否取消收藏", article.getTitle(), "确定", "取消", true,
                new UnstarArticleClickListener(this, article, context), null);
    }

    /**
     * Builds the dialog on the controller's activity rather than the given context, with its title
     * and message taken from string resources; the listener receives the order item, view and
     * context.
     */
    void confirmDeleteLike(OrderItemMeta mOrderItemMeta, Context context, View unlikeTextView) {
        AlertDialogBuilder.showConfirmDialog(this.activity, LayoutInflater.from(context),
                this.activity.getString(R.string.shop_liked_delete),
                this.activity.getString(R.string.shop_liked_delete_confirm),
                new UnlikeShopClickListener(this, mOrderItemMeta, unlikeTextView, context));
    }

    /**
     * Same dialog as for articles, using the sp item's name as its message; confirming runs
     * CancelFavoriteClickListener with the item and context.
     */
    void confirmCancelFavoriteItem(SpItem item, final Context context, final View unlikeTextView) {
        AlertDialogBuilder.showConfirmDialog(context, LayoutInflater.from(context), "是否取消收藏", item.getName(), "确定",
                "取消", true, new CancelFavoriteClickListener(this, item, context), null);
    }

}
