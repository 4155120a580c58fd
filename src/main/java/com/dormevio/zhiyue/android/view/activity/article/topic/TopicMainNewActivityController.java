/*
 * Drives a clip's topic page. It turns the clip's tab metadata into a tab strip and keeps a
 * LoadMoreListView of posts with a swappable header. Both are filled from a disk cache and from
 * TopicTopQuery and TopicListQuery requests. initialize must run first, since it sets zhiyueModel,
 * the list, the adapter and the static tab maps that later calls read; after that, applyTopBean
 * rebuilds the header from top data, and applyListBean replaces or appends list pages and moves
 * the nextCursor, helpNextCursor and inform paging state. The field sort picks the header (help or
 * topic) and the cache key, and decides whether a page is cut down to video posts and packed two
 * per row by mergeLittleVideos, whose flat littleVideoItems list is handed out through
 * VideoFeedLoader. EventBus events and follow clicks patch loaded rows in place, and a single
 * background thread runs ResumeRunnable every 30 s until onDestroy.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ad.AdFacade;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.ClipInfo;
import com.dormevio.zhiyue.android.api.model.meta.FixLink;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VideoBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.article.SubjectArticleViewHolder;
import com.dormevio.zhiyue.android.eventdata.FeedItemHolder;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.article.BodyListRequestParam;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.ArticleBodyListManager;
import com.dormevio.zhiyue.android.utils.DiskCache;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.creator.PreviewPlayerManager;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.activity.video.VideoFeedLoader;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.FloatFixView;
import com.dormevio.zhiyue.android.view.widget.HeadlinePager;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves as a VideoFeedLoader through getItems, selectPosition and loadData, which share
 * littleVideoItems with mergeLittleVideos. It also takes follow-button clicks from
 * FeedItemActionHelper through onItemClick.
 */
public class TopicMainNewActivityController extends ActivityController implements VideoFeedLoader, FeedItemActionHelper.MixFeedItemListener, FeedItemActionHelper.FeedItemCallback {
    private final static String TAG = "TopicMainNewActivityController";
    // 视频自动播放时查找可见播放器的顺序
    public static int playOrderDefault;
    /**
     * playOrderDefault keeps Java's default of 0, so it differs from playOrderReverse.
     * playVisibleVideo scans list children top-down when playOrder equals playOrderDefault, and
     * bottom-up for any other value.
     */
    public static int playOrderReverse = 1;
    /**
     * Created the first time updateFloatFix gets a clip with a fix link; later calls only change
     * its icon.
     */
    private FloatFixView floatFixView;
    private DisplayMetrics displayMetrics;
    /**
     * Created on the first showPostPopup and reused afterwards; its listeners, size and dimming
     * are set again on each show.
     */
    TopicPostPopup postPopup;
    BaseListAdapter<MixFeedItemBvo> feedAdapter;
    FrameActivityBase frameActivity;
    FeedItemActionHelper.ActionHandler feedItemActionHandler;
    // 帖子列表共用的打开设置，首次绑定时创建
    FeedItemActionHelper.FeedItemSettings pagingCallback;
    /**
     * Created once by bindRecommendSubs with the first recommend list; later lists reach it
     * through applyTopBean's setData.
     */
    private TopicBannerScroller recommendAdapter;
    // 当前clipId
    String clipId = "";
    /**
     * Sort key of the selected tab. It decides which header is shown, whether list pages are
     * treated as video rows, and which cache slot getTopicListCache and putTopicListCache use.
     */
    String sort = "";
    /**
     * Read only by buildCacheKey, where it becomes the segment between clipId and the data key.
     */
    String subjectId = "";
    int pageSize = 20;
    private View topicHeadView;
    private User currentUser;
    DiskCache dataCache;
    /**
     * Number of tabs. It is also used as a key in tabPositionMap: real tab indices run from 0 to
     * tabCount - 1, so this key never clashes with a tab entry.
     */
    private int tabCount;
    LinearLayout failedResultLayout;
    LinearLayout successResultLayout;
    LoadMoreListView listView;
    private Resources resources;
    TopicTopBean topBean;
    boolean initialized;
    private HorizontalScrollWidthListTagView tagListView;
    /**
     * Paging cursors taken from the last list page. "0" is the starting value, restored by
     * requestData(true) and by loadCache. A next value of "-1" makes applyListBean report that no
     * more pages exist.
     */
    String nextCursor = "0";
    String helpNextCursor = "0";
    private View mutualHelpHeadView;
    /**
     * Headline image height is width times this ratio. For example, on a 1080 px wide screen at
     * density 3, the width is 1080 - 2*48 = 984 and the height is (int)(984*0.312) = 307.
     */
    float ratio = 0.312f; // 长宽比
    private float density;
    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000.
     */
    private long cacheExpireMillis = 7 * 24 * 60 * 60 * 1000L;
    String inform = "";
    private ImageButton headerLeftButton;
    private Runnable runnable;
    /**
     * Set false by onPause and onDestroy and true by onUserChanged. Being volatile, each write is
     * visible to any thread that reads the flag.
     */
    volatile boolean resumed = true;
    /**
     * Headline pager. bindHeadlines destroys it and builds a new one for each non-empty headline
     * list; onPause and onUserChanged pause and resume it.
     */
    HeadlinePager<MixFeedItemBvo> headlineAdapter = null;
    TextView replayTextView;
    AppCountsManager appCountsManager;
    // 记录tab和position对应关系
    private Map<Integer, Integer> tabPositionMap;
    /**
     * True while sort equals the sort of tab index 1; recomputed in initTabs and onTabSelected.
     */
    boolean isDingSort;
    LinearLayout headerRightLayout;
    private String userId;
    UserPreferences userSettings;
    private Runnable refreshTask;
    private List<Bitmap> pendingBitmaps = new ArrayList<Bitmap>();
    private boolean isEmbedded = false;
    public int listItemCount = 0;
    /**
     * Caps how many list children releaseOffscreenVideos and playVisibleVideo inspect. While it is
     * 0, playVisibleVideo returns at once.
     */
    public int videoItemCount = 0;
    public int totalCount = 0;
    /**
     * Flat list of every video item placed into rows by mergeLittleVideos, in position order.
     * getItems returns it. It is created anew when a merge starts from an empty row list, and it
     * stays null until then.
     */
    private List<MixFeedItemBvo> littleVideoItems;
    int playOrder = TopicMainNewActivityController.playOrderDefault;
    float scrollRatio = 0;
    /**
     * When false, playVisibleVideo does nothing and releaseOffscreenVideos first releases all Jzvd
     * players.
     */
    private boolean autoPlay = true;
    private ImageView tagShadeView;
    /**
     * Passed on each page to PreviewPlayerManager.preloadVideos along with the new items.
     */
    SparseArray<String> viewedIds = new SparseArray<String>();
    /**
     * Stored by loadData before it asks for the next page.
     */
    VideoFeedLoader.LoadCallback loadCallback;
    ZhiyueModel zhiyueModel;
    Handler handler = new TopicMainNewHandler(this);
    private String picCacheKey = "key_pic";
    /**
     * Single worker thread created with the controller. onDestroy calls shutdownNow on it, after
     * which it cannot take new tasks.
     */
    private ScheduledExecutorService refreshScheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Static, so every controller instance shares these maps; loadTabs clears and refills them for
     * the clip being opened.
     */
    static Map<Integer, String> tabNames = new HashMap<Integer, String>();
    /**
     * Follow state per creator user id, stored as the string form of the follow int. It is written
     * by follow events and clicks and cleared when a list refresh arrives.
     */
    Map<String, String> followStates = new HashMap<String, String>();
    ArrayList<HorizontalScrollWidthListTagView.WidthTagItem> tagItems = new ArrayList<HorizontalScrollWidthListTagView.WidthTagItem>();

    static {
        tabNames.put(0, "最新");
        tabNames.put(1, "推荐");
        tabNames.put(2, "最火");
    }
    //第几个tab
    static Map<String, Integer> tabIndexBySort = new HashMap<String, Integer>();
    static {
        tabIndexBySort.put("new", 0);
        tabIndexBySort.put("ding", 1);
        tabIndexBySort.put("hot", 2);
    }
    //第几个tab对应的排序
    static Map<Integer, String> tabSortByIndex = new HashMap<Integer, String>();
    static {
        tabSortByIndex.put(0, "new");
        tabSortByIndex.put(1, "ding");
        tabSortByIndex.put(2, "hot");
    }

    /**
     * isEmbedded is used only by updateFloatFix, where it lifts the floating icon 25 dp from the
     * bottom.
     */
    public TopicMainNewActivityController(Activity activity, View rootView, boolean isEmbedded) {
        super(activity, rootView);
        this.isEmbedded = isEmbedded;
    }

    /**
     * Has effect only when initialize receives a null arg, since a non-null arg list overwrites
     * clipId, title and sort.
     */
    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Swipe-back stays off until initViews has finished building the page.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return initialized;
    }

    private String title;

    /**
     * arg, when present, must be a List<String> of at least three entries in the order clipId,
     * title, sort; a shorter list throws. An empty sort falls back to the sort at index 1 of the
     * static map, which at this point still holds whatever the last loadTabs left or the built-in
     * tabs. initViews then replaces sort again through loadTabs.
     */
    @Override
    public boolean initialize(Bundle bundle, Object arg) {
        super.initialize(bundle, arg);
        if (activity instanceof FrameActivityBase)
            frameActivity = (FrameActivityBase) activity;
//        缓存
        dataCache = DiskCache.getDefault(ZhiyueApplication.getInstance().getApplicationContext());

        if (arg != null) {
            List<String> args = (List<String>) arg;
            clipId = args.get(0);
            title = args.get(1);
            sort = args.get(2);
        }
        if (TextUtils.isEmpty(sort)){
            sort = tabSortByIndex.get(1);
        }
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        appCountsManager = zhiyueModel.getAppCountsManager();
        if (zhiyueModel != null) {
            userId = zhiyueModel.getUserId();
        }
        userSettings = ZhiyueApplication.getInstance().getUserSettings();
        tabPositionMap = new HashMap<Integer, Integer>();
        resources = getResources();
        displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;
        // Registration makes onEventMainThread receive posted events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        currentUser = zhiyueModel.getUser();
        return initViews(view);
    }

    /**
     * Order matters here. loadTabs must run before initTabs, which reads the maps and sort it
     * sets. feedAdapter and listView must exist before loadCache, because loadCache goes through
     * applyListBean. The badge callback is tied to clipId, which onDestroy passes to destory.
     */
    private boolean initViews(View rootView) {
        headerRightLayout = (LinearLayout) findViewById(R.id.ll_header_right_0);
        tagShadeView = (ImageView) findViewById(R.id.atm_iv_tag_shade);
        headerLeftButton = (ImageButton) findViewById(R.id.btn_header_left);
        replayTextView = (TextView) rootView.findViewById(R.id.tv_atm_replay);
        replayTextView.setOnClickListener(new OpenMessageCenterListener(this));
        zhiyueModel.getAppCountsManager().addCallback(clipId, new TopicMsgCallback(this));
        zhiyueModel.getAppCountsManager().initPop(clipId);

        // A null tab list from getTabs makes loadTabs restore the built-in tabs.
        loadTabs(getTabs());
        initTabs(rootView);
        headerRightLayout.setOnClickListener(new TopicMainNewPublishClickListener(this));
        listView = (LoadMoreListView) findViewById(R.id.lmlv_atm);
        successResultLayout = (LinearLayout) findViewById(R.id.ll_dml_success_result_msg);
        failedResultLayout = (LinearLayout) findViewById(R.id.ll_dml_faild_result_msg);
        // This header is handed to the adapter now; updateDingHead later sets it again as the
        // header whenever topBean exists and sort is not "help".
        topicHeadView = View.inflate(getActivity(), R.layout.topic_main_head, null);
        //灌水求助帖的头部
        mutualHelpHeadView = View.inflate(getActivity(), R.layout.topic_main_head_mutual_help, null);
        TopicMainNewFeedRemoveListener topicFeedRemoveListener = new TopicMainNewFeedRemoveListener(this);
//        设置帖子列表的adapter
        feedAdapter = new TopicListAdapter(this,
                getActivity(), listView, topicHeadView,
                new TopicItemClickHandler(this, topicFeedRemoveListener),
                new TopicRefreshCallback(this));
        listView.setOnScrollListener(new TopicScrollListener(this));
        listView.setOnTouchEventListener(new ScrollDirectionListener(this));
        // Set before loadCache, so the return value is true even when reading the cache fails,
        // because loadCache catches its own errors.
        initialized = true;
        refreshTask = new ResumeRunnable(this);
        // Runs ResumeRunnable on a background thread, first after 30 s and then 30 s after each
        // run ends. It is stopped with shutdownNow in onDestroy.
        refreshScheduler.scheduleWithFixedDelay(refreshTask, 30 * 1000, 30 * 1000, TimeUnit.MILLISECONDS);
        // Shows the cached top and list data, if both exist, before any network result arrives.
        loadCache();
        return initialized;
    }

    /**
     * Builds one tag item per tabNames key from 0 to size - 1; loadTabs always fills keys in that
     * contiguous range. sort must be a key of tabIndexBySort here, because the selected index is
     * unboxed from tabPositionMap. For example, with three tabs and sort "hot", the map becomes
     * {3→2, 2→1} and tab 2 is selected.
     */
    private void initTabs(View rootView) {
        int tabSize = tabNames.size();
        for (int index = 0; index < tabSize; index++) {
            HorizontalScrollWidthListTagView.WidthTagItem topicTagItem = new HorizontalScrollWidthListTagView.WidthTagItem(index, tabNames.get(index));
            tagItems.add(topicTagItem);
        }
        tabCount = tabSize;
        tabPositionMap.put(tabCount, tabIndexBySort.get(sort));
        tabPositionMap.put(tabIndexBySort.get(sort), 1);
//        确定选中的tab是否是ding
        if (StringUtils.equals(sort, tabSortByIndex.get(1))) {
            isDingSort = true;
        } else {
            isDingSort = false;
        }
        tagListView = (HorizontalScrollWidthListTagView) rootView.findViewById(R.id.atm_nltv);
        tagListView.setTextSize(15);
        tagListView.setSpaceWidth(-1);
        tagListView.setSpaceWidth(DisplayUtils.dp2px(activity, 18));
//        设置item和默认选中的tab
        tagListView.initData(tagItems, tabPositionMap.get(tabCount));
        EventReporter eventReporter = new EventReporter();
        // The first selection is logged with source "auto"; later taps go through onTabSelected,
        // which logs "click".
        eventReporter.logTabClick(sort, "auto");
        tagListView.setCallback(new TopicTagSelectCallback(this));
        // Hides the badge on tab 0 for this clip.
        tagListView.setBadgeText(0, clipId, View.GONE);
    }

    /**
     * The tab maps are static and so shared by every controller; this replaces them with this
     * clip's tabs. A null or empty list restores the built-in tabs. It must run before
     * initTabs, which reads tabNames and sort.
     */
    private void loadTabs(List<ClipMeta.Tab> tabs) {
        tabNames.clear();
        tabIndexBySort.clear();
        tabSortByIndex.clear();
        if (tabs == null || tabs.size() == 0) {
            tabNames.put(0, "最新");
            tabNames.put(1, "推荐");
            tabNames.put(2, "最火");
            tabIndexBySort.put("new", 0);
            tabIndexBySort.put("ding", 1);
            tabIndexBySort.put("hot", 2);
            tabSortByIndex.put(0, "new");
            tabSortByIndex.put(1, "ding");
            tabSortByIndex.put(2, "hot");
            // With the built-in tabs, the caller's sort survives only if it is one of new, ding or
            // hot; otherwise it becomes "ding".
            if (TextUtils.isEmpty(sort) || !tabIndexBySort.containsKey(sort)) {
                sort = tabSortByIndex.get(1);
            }
            return;
        }
        // With a server tab list, the caller's sort is dropped. The first tab's sort is the
        // default, and any tab whose isDefault is 1 overrides it; if several are marked, the last
        // one wins. The loop's local sort shadows the field, which is why the field is written
        // through this.sort.
        this.sort = tabs.get(0).getSort();
        for (int i = 0; i < tabs.size(); i++) {
            ClipMeta.Tab tab = tabs.get(i);
            String tabName = tab.getName();
            String sort = tab.getSort();
            int isDefault = tab.getIsDefault();
            tabNames.put(i, tabName);
            tabIndexBySort.put(sort, i);
            tabSortByIndex.put(i, sort);
            if (isDefault == 1){
                this.sort = sort;
            }
        }
    }

    /**
     * Returns at once while the popup is already showing. Any exception while building or showing
     * it is logged and the popup is simply not shown. The popup spans the full screen width, is
     * 112 dp tall, and drops 2 dp below the publish button area.
     */
    protected void showPostPopup() {
        try {
            if (postPopup != null && postPopup.isShowing()) {
                return;
            }
            if (postPopup == null) {
                postPopup = new TopicPostPopup(getActivity());
            }
            postPopup.setItemListener(new SubjectMenuCallback(this));
            postPopup.setAnimationStyle(R.style.topicPostPopupAnimator);
            postPopup.setOnDismissListener(new PostPopupDismissListener(this));
            int[] wh = com.imagepicker.utils.DensityUtil.getScreenSize(getActivity());
            postPopup.setWidth(wh[0]);
            postPopup.setHeight(DisplayUtils.dp2px(activity, 112));
            postPopup.dimBackground(activity, 0.7f);
//          定位到右边的publish图标下面
            postPopup.showAsDropDown(headerRightLayout, 0, DisplayUtils.dp2px(getActivity(), 2), Gravity.BOTTOM);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "popClipboardUrl error ", e);
        }
    }

    /**
     * Handles the results of screens opened from this page. FixNavActivity's code with result 1
     * opens the post editor. Code 111, which openSubjectPost passes to SubjectPostActivity,
     * refreshes the list only on RESULT_OK. Code 107 refreshes whatever the result. Code 18112
     * with RESULT_OK switches the help header button to its warm-user state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "进入onActivityResult");
        if (requestCode == FixNavActivity.REQUEST_CODE) {
            if (resultCode == 1) {
                openSubjectPost();
            }
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                feedAdapter.setRefreshing();
            }
        }
        else if (requestCode == 107) {
            feedAdapter.setRefreshing();
            Logger.debug(TAG, "刷新了");
        } else if (requestCode == 18112) {
            if (resultCode == Activity.RESULT_OK) {
                updateHelpButton(true);
            }
        }
    }

    /**
     * A new refresh starts only when the adapter is neither loading more nor already refreshing,
     * so two list requests never overlap from this path.
     */
    @Override
    public void refreshIfIdle() {
        super.refreshIfIdle();
        if (!feedAdapter.isLoadingMore() && !feedAdapter.isRefreshing()) {
            feedAdapter.setRefreshing();
        }
    }

    /**
     * Runs the top query without resetting cursors, so the list paging state is kept.
     * notifyDataSetChanged then rebinds the visible rows for the new user.
     */
    @Override
    public void onUserChanged(Object data, boolean reset) {
        if (zhiyueModel != null) {
            String newUserId = zhiyueModel.getUserId();
            if (!TextUtils.equals(newUserId, userId)) {
                userId = newUserId;
            }
            resumed = true;
        }
        boolean refresh = false;
        requestData(refresh);
        if (headlineAdapter != null) {
            headlineAdapter.onResume();
        }
        if (feedAdapter != null){
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Releases every Jzvd player so no video keeps playing while the page is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (headlineAdapter != null){
            headlineAdapter.onPause();
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Tears down everything the controller started: badge callbacks for the clip, the last
     * LoadListRunnable posted by scheduleRefresh, the background scheduler (shutdownNow interrupts
     * a running ResumeRunnable), the headline pager, pending messages on the banner and on the
     * static SubjectArticleViewHolder handler, and the EventBus registration.
     */
    @Override
    public void onDestroy() {
        if (appCountsManager != null) {
            appCountsManager.destory(clipId);
        }
        if (headerRightLayout != null) {
            headerRightLayout.removeCallbacks(runnable);
        }
        resumed = false;
        refreshTask = null;
        refreshScheduler.shutdownNow();
        if (headlineAdapter != null) {
            headlineAdapter.destroy();
        }
        if (recommendAdapter != null) {
            recommendAdapter.handler.removeCallbacksAndMessages(null);
        }
        if (SubjectArticleViewHolder.handler != null) {
            SubjectArticleViewHolder.handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty override: nothing is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty override, so calling finish on this controller does nothing.
     */
    @Override
    public void finish() {
    }

    /**
     * With refreshNow, the list jumps to the top and the top query runs at once with reset
     * cursors. In both cases a LoadListRunnable is posted 30 ms later on headerRightLayout's
     * queue. Each call replaces the runnable field, so onDestroy can remove only the latest one.
     */
    final void scheduleRefresh(boolean refreshNow) {
        if (refreshNow) {
            listView.setSelection(0);
            requestData(true);
        }

        runnable = new LoadListRunnable(this, refreshNow);
        headerRightLayout.postDelayed(runnable, 30);
    }

    /**
     * Only the top data is requested here; list pages come from loadListData. With refresh true,
     * the cursors go back to "0" and inform is cleared before the query runs.
     */
    private void requestData(boolean refresh) {
        if (refresh) {
            nextCursor = "0";
            helpNextCursor = "0";
            inform  = "";
        }
        new TopicTopQuery(this).setCallback(new TopicTopLoadCallback(this)).execute();
    }

    /**
     * data must be non-null. When the server's clip update time is newer than the stored one, the
     * new time is saved for the signed-in user under this controller's clipId. The bean is then
     * stored so updateHeadView can bind it, and the recommend grid, if already built, gets the new
     * recommend list.
     */
    final void applyTopBean(TopicTopBean data) {
        ClipInfo clipInfo = data.getClip();
        if (clipInfo != null && zhiyueModel != null) {
            User user = zhiyueModel.getUser();
            if (user != null) {
                long oldClipUpdateTime = appCountsManager.getOldClipUpdateTime(clipInfo.getClipId());
                long clipUpdateTime = clipInfo.getUpdateTime();
                if (oldClipUpdateTime < clipUpdateTime && appCountsManager != null) {
                    appCountsManager.updateClipTime(user.getId(), clipId, clipUpdateTime + "");
                }
            }
        }
        topBean = data;
        updateHeadView();
        if (recommendAdapter != null) {
//            填充热帖的数据
            recommendAdapter.setData(data.getRecommendSubs());
            recommendAdapter.notifyDataSetChanged();
        }
    }

    // help 分类显示互助头部，其余显示话题头部
    final void updateHeadView() {
        // Both header builders return early while topBean is null, leaving the current header in
        // place.
        if ("help".equals(sort)) {
            bindHelpHead();
        } else {
            updateDingHead();
        }
    }

    /**
     * The sort current at request time is copied into the callback, so a page can be matched to
     * the tab that asked for it even if the selected tab changes before the reply.
     */
    final void loadListData(boolean refresh) {
        String sort = this.sort;
        new TopicListQuery(this).setCallback(new TopicListLoadCallback(this, sort, refresh)).execute();
    }

    /**
     * refresh true replaces the adapter contents; false appends. For the tab at index 0, the
     * clip's creation time is saved when it is newer than the stored value; that step reads data
     * before the null check below. The parameter sort decides video handling, while this.sort
     * decides the creation-time step. For example, a refreshed "video" page of 5 posts, all with
     * videos, becomes 3 rows of 2, 2 and 1.
     */
    final void applyListBean(TopicListMainBean data, boolean refresh, String sort) {
//        最新分类下记录栏目的创建时间
        if (StringUtils.equals(this.sort, tabSortByIndex.get(0))) {
            ClipInfo clipInfo = data.getClip();
            User user = zhiyueModel.getUser();
            if (clipInfo != null) {
                long oldClipCtime = appCountsManager.getOldClipCTime(clipId);
                long clipUpdateTime = clipInfo.getCtime();
                if (oldClipCtime < clipUpdateTime && user != null) {
                    appCountsManager.updateClipCTime(user.getId(), clipId, clipUpdateTime + "");
                }
            }
        }
        // A missing page or item list leaves the cursors and rows as they were; only the floating
        // icon is updated.
        if (data == null || data.getItems() == null) {
            updateFloatFix(data);
            return;
        }
        nextCursor = data.getNext();
        helpNextCursor = data.getHelpNext();
        inform = data.getInform();
        String next = data.getNext();
        List<MixFeedItemBvo> itemList = new ArrayList<MixFeedItemBvo>();
        // 视频分类只保留带视频的帖子
        if ("video".equals(sort)){
            itemList = filterVideoItems(data.getItems());
        }else {
            itemList = data.getItems();
        }
//        预加载视频
        int adapterCount = 0;
        if (feedAdapter.getData() != null) {
            adapterCount = feedAdapter.getData().size();
        }
        // adapterCount is the number of rows before this page is merged in.
        PreviewPlayerManager.preloadVideos(refresh, viewedIds, itemList, adapterCount);
//重新加载
        if (refresh) {
            followStates.clear();
            if (itemList.size() > 0) {
                if ("video".equals(sort)){
                    List<MixFeedItemBvo> mergeLittleVideoList = mergeLittleVideos(null, itemList);
                    feedAdapter.setData(mergeLittleVideoList);
                    feedAdapter.setHasMore(!StringUtils.equals(next, "-1"));
                }else {
                    // Ads are mixed into the fresh list before setData; in the append branch
                    // below, the whole adapter list goes through AdFacade after appendData.
                    AdFacade.mixFeedItems(activity, itemList);
//             刷新列表
                    feedAdapter.setData(itemList);
                    feedAdapter.setHasMore(!StringUtils.equals(next, "-1"));
                }
            } else {
                // An empty refresh clears the rows and blanks the footer text.
                feedAdapter.clear();
                feedAdapter.notifyDataSetChanged();
                feedAdapter.setFooterText(""); // 未获取帖子，更新底部显示
            }
        } else {
            if (itemList.size() > 0) {
                if ("video".equals(sort)){
                    //                merge合并
                    List<MixFeedItemBvo> existList = feedAdapter.getData();
                    List<MixFeedItemBvo> mergeList = mergeLittleVideos(existList, itemList);
                    if (existList == null){
                        feedAdapter.setData(mergeList);
                    }else {
                        feedAdapter.notifyDataSetChanged();
                    }
                }else {
                    feedAdapter.appendData(itemList);
                    List<MixFeedItemBvo> mixFeedItemBvos = feedAdapter.getData();
                    AdFacade.mixFeedItems(activity, mixFeedItemBvos);
                    feedAdapter.notifyDataSetChanged();
                }
            }
            // Runs even for an empty page, so a "-1" next cursor still ends paging.
            feedAdapter.setHasMore(!StringUtils.equals(next, "-1"));
        }
        updateFloatFix(data);
    }

    /**
     * Keeps only items whose subject's article has at least one video; items without a subject or
     * article are dropped. A null list is returned as null. For example, from [video post, text
     * post, post with null subject], only the first item is kept.
     */
    public List<MixFeedItemBvo> filterVideoItems(List<MixFeedItemBvo> list){
        if (list == null){
            return list;
        }
        List<MixFeedItemBvo> newList = new ArrayList<MixFeedItemBvo>();
        for (int i = 0; i < list.size(); i++) {
            MixFeedItemBvo mixFeedItemBvo = list.get(i);
            TopicListBean subject = mixFeedItemBvo.getSubject();
            if (subject != null) {
                ArticleBvo articleBvo = subject.getArticleBvo();
                if (articleBvo != null) {
                    List<VideoBvo> videoBvoList = articleBvo.getVideos();
                    if (videoBvoList == null || videoBvoList.size() <= 0) {
                        continue;
                    }
//                        添加到新列表中
                    newList.add(mixFeedItemBvo);
                }
            }
        }
        return newList;
    }

    /**
     * Packs video items into rows of type "littleVideo", each holding up to two items in
     * videoFeedItemBvo. It changes the arguments: itemList may lose its first element, and each
     * placed item gets a position, vli and type. When existList is non-empty, littleVideoItems
     * must already exist from an earlier merge that started empty, and the last row's
     * videoFeedItemBvo must be non-null.
     */
    public List<MixFeedItemBvo> mergeLittleVideos(List<MixFeedItemBvo> existList, List<MixFeedItemBvo> itemList) {
        if (existList == null){
            existList = new ArrayList<MixFeedItemBvo>();
        }
        if (itemList == null || itemList.size() == 0){
            return existList;
        }else {
            //        筛选合并itemList
            int pos = 0;
//            已有列表不为空时，若最后一行只有一个视频，先把新的第一个视频补进去
            if (existList.size() > 0){
                MixFeedItemBvo currentItem = existList.get(existList.size() - 1);
                pos = currentItem.videoFeedItemBvo.size();
                if (pos == 1){
                    MixFeedItemBvo addItem = itemList.get(0);
                    addItem.position = currentItem.videoFeedItemBvo.get(0).position + 1;
                    addItem.setType("littleVideo");
                    addItem.vli = this;
                    currentItem.videoFeedItemBvo.add(addItem);
                    itemList.remove(0);
                    littleVideoItems.add(addItem);
                }
            }else {
                littleVideoItems = new ArrayList<MixFeedItemBvo>();
            }
            // Counted after the fill-in above, so each position equals row index * 2 + column.
            // Continuing the example, with 3 rows and 3 new items left, new positions start at 6.
            int existListSize = (int)existList.size() * 2;
//            计算需要填充多少个
            int addItemSize;
            // Rows needed is itemList.size() / 2 rounded up: 3 items need 2 rows, and 4 items need
            // 2 rows.
            if (itemList.size() % 2 ==0){
                addItemSize = (int)itemList.size() / 2;
            }else {
                addItemSize = (int)itemList.size() / 2 + 1;
            }
//            for循环填充
            if (addItemSize > 0){
                for (int i = 0; i < addItemSize; i++) {
                    MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
                    mixFeedItemBvo.setType("littleVideo");
                    mixFeedItemBvo.videoFeedItemBvo = new ArrayList<MixFeedItemBvo>();
                    existList.add(mixFeedItemBvo);
//                    每行第一个
                    if (itemList.size() > (i * 2)){
                        MixFeedItemBvo addItem_A = itemList.get(i * 2);
                        addItem_A.position = existListSize + i * 2;
                        addItem_A.vli = this;
                        addItem_A.setType("littleVideo");
                        mixFeedItemBvo.videoFeedItemBvo.add(addItem_A);
                        littleVideoItems.add(addItem_A);
                    }
                    if (itemList.size() > (i * 2 + 1)){
                        MixFeedItemBvo addItem_B = itemList.get(i * 2 + 1);
                        addItem_B.position = i * 2 + existListSize + 1;
                        addItem_B.vli = this;
                        addItem_B.setType("littleVideo");
                        mixFeedItemBvo.videoFeedItemBvo.add(addItem_B);
                        littleVideoItems.add(addItem_B);
                    }
                }
            }
            return existList;
        }
    }

    /**
     * Needs both the clip info and its fix link; a null id or type is replaced by an empty string.
     * The first call creates the floating view, attaches it to the middle of the root view and,
     * when embedded, raises it 25 dp from the bottom; later calls only change the icon.
     */
    void updateFloatFix(TopicListMainBean topicTopBean) {
        if (topicTopBean == null) {
            return;
        }
        ClipInfo clipInfo = topicTopBean.getClip();
        if (clipInfo == null) {
            return;
        }
        String fixImage = clipInfo.getFixImage();
        FixLink fixLink = clipInfo.getFixLink();
        if (fixLink == null) {
            return;
        }
        String id = fixLink.getId();
        if (TextUtils.isEmpty(id)) {
            id = "";
        }

        String type = fixLink.getType();
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        if (floatFixView == null) {
            floatFixView = new FloatFixView(activity);
            floatFixView.setClipId(clipId);
            floatFixView.attachToMiddle(view);
            floatFixView.showIcon(fixImage, type, id);
            if (isEmbedded) {
                floatFixView.setBottomDistance(DisplayUtils.dp2px(activity, 25));
            }
        } else {
            floatFixView.showIcon(fixImage, type, id);
        }
    }

    /**
     * Request code 111 makes onActivityResult refresh the list after a successful post. The old
     * sticky PostStickyEvent is removed before the new one is posted, so subscribers only see the
     * latest one.
     */
    final void openSubjectPost() {
        SubjectPostActivity.start(getActivity(), null, null, clipId, true, 111, false);
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(1, 5, -1, clipId, ""));
    }

    /**
     * The multi-tab row, single-tab row and their divider are always hidden here. The topic card,
     * headline pager and bottom line show only for the "ding" sort, and only then is the top bean
     * bound. This header replaces the list header each time it runs with a topBean.
     */
    private void updateDingHead() {
        if (topicHeadView == null) {
            topicHeadView = View.inflate(getActivity(), R.layout.topic_main_head, null);
        }
        if (topBean == null) {
            return;
        }

        LinearLayout topicCardView = (LinearLayout) topicHeadView.findViewById(R.id.lin_topic_card);
        LinearLayout headlinePagerLayout = (LinearLayout) topicHeadView.findViewById(R.id.ll_tmh_container);
        View bottomLine = topicHeadView.findViewById(R.id.tmh_v_bottom_lin);
        LinearLayout multiTabLayout = (LinearLayout) topicHeadView.findViewById(R.id.ll_tmh_multi_tabs);
        LinearLayout singleTabLayout = (LinearLayout) topicHeadView.findViewById(R.id.ll_tmh_single_tab);

        multiTabLayout.setVisibility(View.GONE);
        singleTabLayout.setVisibility(View.GONE);

        View line = topicHeadView.findViewById(R.id.tmh_nltv_line);
        line.setVisibility(View.GONE);
        if ("ding".equals(sort)) {
            topicCardView.setVisibility(View.VISIBLE);
            headlinePagerLayout.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            bindTopBean(topBean);
        } else {
            topicCardView.setVisibility(View.GONE);
            headlinePagerLayout.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
        feedAdapter.setHeaderView(topicHeadView);
    }

    //头部更新
    private void bindHelpHead() {
        if (mutualHelpHeadView == null) {
            mutualHelpHeadView = View.inflate(getActivity(), R.layout.topic_main_head_mutual_help, null);
        }
        if (topBean == null) {
            return;
        }

        TextView seeMoreLinear = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_iv_see_more);
        RoundImageView rankingListImage1 = (RoundImageView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_avatar_1);
        RoundImageView rankingListImage2 = (RoundImageView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_avatar_2);
        RoundImageView rankingListImage3 = (RoundImageView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_avatar_3);

        TextView rankingListTextName1 = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_name_1);
        TextView rankingListTextName2 = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_name_2);
        TextView rankingListTextName3 = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_name_3);

        TextView rankingListTextNum1 = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_num_1);
        TextView rankingListTextNum2 = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_num_2);
        TextView rankingListTextNum3 = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_num_3);

        View mutualHelpBlank1 = mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_blank_1);
        View mutualHelpBlank2 = mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_blank_2);
        View mutualHelpBlank3 = mutualHelpHeadView.findViewById(R.id.tmhmh_riv_ranking_list_blank_3);

        LinearLayout mutualHelpSearchContainer = (LinearLayout) mutualHelpHeadView.findViewById(R.id.tmhmh_ll_go_search);

        if (topBean.getRankMap() == null || topBean.getRankMap().getRank() == null || topBean.getRankMap().getRank().size() < 1) {
            mutualHelpBlank1.setVisibility(View.VISIBLE);
            mutualHelpBlank2.setVisibility(View.VISIBLE);
            mutualHelpBlank3.setVisibility(View.VISIBLE);
        } else {
            int rankSize = topBean.getRankMap().getRank().size();
            VoUserMe voUserMe1;
            VoUserMe voUserMe2;
            VoUserMe voUserMe3;
            if (rankSize > 0) {
                voUserMe1 = topBean.getRankMap().getRank().get(0);
                bindRankUser(voUserMe1, rankingListImage1, rankingListTextName1, rankingListTextNum1);
                mutualHelpBlank1.setVisibility(View.GONE);
            }
            if (rankSize > 1) {
                voUserMe2 = topBean.getRankMap().getRank().get(1);
                bindRankUser(voUserMe2, rankingListImage2, rankingListTextName2, rankingListTextNum2);
                mutualHelpBlank2.setVisibility(View.GONE);
            }
            if (rankSize > 2){
                voUserMe3 = topBean.getRankMap().getRank().get(2);
                bindRankUser(voUserMe3, rankingListImage3, rankingListTextName3, rankingListTextNum3);
                mutualHelpBlank3.setVisibility(View.GONE);
            }
        }
//        有话题id时才能查看排行榜和搜索
        if (topBean.getClipTopicId() > 0) {
            seeMoreLinear.setOnClickListener(new OpenRankingListener(this));
            mutualHelpSearchContainer.setOnClickListener(new OpenSearchListener(this));
        } else {
            Logger.error(TAG, "setHeadHelpLine ClipTopicId() :" + topBean.getClipTopicId());
        }

        // Re-read here because the signed-in user can change while the page is open.
        currentUser = zhiyueModel.getUser();
        if (currentUser != null) {
            //        判断用户身份，并去改变
            updateHelpButton(StringUtils.equals(currentUser.getIsWarmUser(), "1"));
        }
        feedAdapter.setHeaderView(mutualHelpHeadView);
    }

    /**
     * A null user leaves the slot untouched. The count text is the help count followed by 人, and
     * it is hidden when the user has no help data. The profile opened by avatar or name is scoped
     * to the topic id when it is positive, and to clipId otherwise; for example, a clipTopicId of
     * 0 uses clipId.
     */
    private void bindRankUser(VoUserMe voUserMe, RoundImageView rankingListImage1, TextView rankingListTextName1, TextView rankingListTextNum1) {
        if (voUserMe != null) {
            ImageLoader.getInstance().displayImageWithOptionsMain(rankingListImage1, voUserMe.getAvatar(),
                    ImageLoader.getAvatarIos7Options());
            rankingListTextName1.setText(voUserMe.getName());
            if (voUserMe.getHelpUser() != null) {
                rankingListTextNum1.setText(String.format("%d人", voUserMe.getHelpUser().getHelpCnt()));
            } else {
                rankingListTextNum1.setVisibility(View.GONE);
            }
            String topicClipId = (topBean == null || topBean.getClipTopicId() <= 0 ) ? clipId : topBean.getClipTopicId() + "";
            ArticleNavParams params = new ArticleNavParams(voUserMe.getUserId());
            params.setClipId(topicClipId);
            rankingListImage1.setOnClickListener(new OpenRankUserListener(this, voUserMe, params));
            rankingListTextName1.setOnClickListener(new OpenHeaderUserListener(this, voUserMe, params));
        }
    }

    /**
     * Does nothing before the help header exists. Warm users get the answer-questions entry;
     * everyone else gets the become-warm-user entry, each with its own click listener.
     */
    private void updateHelpButton(boolean isWarmUser) {
        if (mutualHelpHeadView == null) {
            return;
        }

        LinearLayout linearLayoutSubDetailContainer = (LinearLayout) mutualHelpHeadView.findViewById(R.id.tmhmh_ll_go_add);
        ImageView linearLayoutSubIcon = (ImageView) mutualHelpHeadView.findViewById(R.id.tmhmh_ll_go_icon);
        TextView linearLayoutSubText = (TextView) mutualHelpHeadView.findViewById(R.id.tmhmh_ll_go_text);

        if (isWarmUser) {
            linearLayoutSubIcon.setImageResource(R.drawable.icon_go_mutual_help_write);
            linearLayoutSubText.setText("去回答问题");
            linearLayoutSubDetailContainer.setOnClickListener(new OpenHelpWaitListener(this));
        } else {
            linearLayoutSubIcon.setImageResource(R.drawable.icon_go_mutual_help_add);
            linearLayoutSubText.setText("成为热心人");
            linearLayoutSubDetailContainer.setOnClickListener(new OpenVipOrWhatICanDoListener(this));
        }
    }

    /**
     * The newest check, isDingSort and the log all read the field sort, not tabIndex. The first
     * visit to a tab starts the list's own pull-to-refresh and marks the tab as visited; a later
     * visit refreshes through the adapter. Both cases scroll to the top first.
     */
    final void onTabSelected(int tabIndex) {
        Integer position = tabPositionMap.get(tabIndex);
        if (tabSortByIndex.get(0).equals(sort)) {
            ClipStateHelper.clearUpdateMark(activity, clipId);
            ClipStateHelper.clearNewTag(activity, clipId);
        }
        if (position == null) {
            listView.setSelection(0);
            listView.setRefreshing();
            tabPositionMap.put(tabIndex, 1);
        } else {
            listView.setSelection(0);
            feedAdapter.setRefreshing();
        }
        if (StringUtils.equals(sort, tabSortByIndex.get(1))) {
            isDingSort = true;
        } else {
            isDingSort = false;
        }
//        记录当前选中的tab
        tabPositionMap.put(tabCount, tabIndex);
        EventReporter eventReporter = new EventReporter();
        eventReporter.logTabClick(sort, "click");
    }

    /**
     * Headlines are bound before the recommend section.
     */
    private void bindTopBean(TopicTopBean topBean) {
//        轮播图
        bindHeadlines(topBean);
        //热帖推荐
        if (topBean != null) {
            bindRecommendSubs(topBean);
        } else {
            topicHeadView.setVisibility(View.GONE);
        }
    }

    /**
     * The recommend list must be non-null, since its size is read directly. An empty list hides
     * the card and its title. A non-empty one shows them, wires the all-topics entry and sets a
     * two-column grid with the shared adapter.
     */
    private void bindRecommendSubs(TopicTopBean topicTopBean) {
        List<TopicListBean> recommendSubjects = topicTopBean.getRecommendSubs();
        LinearLayout linearLayout = (LinearLayout) topicHeadView.findViewById(R.id.lin_topic_card);
        RelativeLayout relativeLayout = (RelativeLayout) topicHeadView.findViewById(R.id.rela_topic_header_title);
        RecyclerView recyclerview = (RecyclerView) topicHeadView.findViewById(R.id.recycler_topic);
        if (recommendSubjects.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            View star1 = topicHeadView.findViewById(R.id.lin_all_topic);
            star1.setOnClickListener(new OpenTopicRankingListener(this));
            if (recommendAdapter == null) {
                recommendAdapter = new TopicBannerScroller(activity, recommendSubjects);
            }
            recyclerview.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerview.setAdapter(recommendAdapter);
        } else {
            linearLayout.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }
    }

    final void logSubjectEvent(String itemId, String name, String extra) {
        new EventReporter().logItemEvent(EventReporter.ItemType.SUBJECT, name, itemId, extra,
                EventReporter.EventSource.TOPIC_MAIN, "", "");
    }

    /**
     * An old pager is destroyed before a new one is built. Sizes follow the screen: the image
     * width is the screen width minus 16 dp on each side, the height is width times ratio, and the
     * pager is that height plus 12 dp above and below. At density 3 and 1080 px, that gives 984 by
     * 307 and a pager of 307 + 72 = 379 px.
     */
    private void bindHeadlines(TopicTopBean topBean) {
        List<MixFeedItemBvo> headlines = topBean.getHeadlines();
        if (headlines != null && headlines.size() > 0 ) {
            Context context = listView.getContext();
            int padding = DisplayUtils.dp2px(context, 16);
            int imgWidth = displayMetrics.widthPixels - 2 * padding;
            int imgHeight = (int) (imgWidth * ratio);
            if (headlineAdapter != null) {
                headlineAdapter.destroy();
                headlineAdapter = null;
            }
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            headlineAdapter = new TopicMainNewImageAdapter(this, (LinearLayout) topicHeadView.findViewById(R.id.ll_tmh_container),
                    getActivity(), headlines, imgLp, imgWidth, imgHeight);
            LinearLayout.LayoutParams pagerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    imgHeight + 2 * DisplayUtils.dp2px(context, 12));
// 轮播图
            headlineAdapter.setPagerLayoutParams(pagerLp);
            headlineAdapter.getViewPager().setRequestEventView(listView);
            topicHeadView.findViewById(R.id.ll_tmh_container).setVisibility(View.VISIBLE);
        } else {
            topicHeadView.findViewById(R.id.ll_tmh_container).setVisibility(View.GONE);
        }
    }

    public LoadMoreListView getListView() {
        return listView;
    }

    /**
     * Returns null when there is no clipId or the app has no clips, which makes loadTabs fall back
     * to the built-in tabs.
     */
    public  List<ClipMeta.Tab> getTabs(){
        if (TextUtils.isEmpty(clipId)){
            return null;
        }
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        ClipMetaList clipList = application.getZhiyueModel().getAppClips();
        if (clipList == null || clipList.size() == 0){
            return null;
        }
        List<ClipMeta.Tab> tabs = clipList.getClip(clipId).getTabs();
        return tabs;
    }

    /**
     * Releases players on the first videoItemCount list children whose visible height is under
     * half their height. For example, a 400 px player with 150 px showing is released, since 200 >
     * 150. A player with no visible part makes getLocalVisibleRect return false and is skipped by
     * this loop.
     */
    void releaseOffscreenVideos(AbsListView abs) {
        if (!autoPlay){
            //    不自动播放时释放全部
            Jzvd.releaseAllVideos();
        }
//        释放可见部分不足一半的视频
        for (int i = 0; i < (videoItemCount); i++) {
            if (abs != null && abs.getChildAt(i) != null && abs.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                CustomVideoView item_video_player = (CustomVideoView) abs.getChildAt(i).findViewById(R.id.item_video_player);
                Rect r = new Rect();
                boolean localvisible=item_video_player.getLocalVisibleRect(r);
                if ((item_video_player.getHeight() * 1.0 / 2) * 1.0 > ((Number) (r.bottom - r.top)).doubleValue() && localvisible) {
                    item_video_player.release();
                }
            }
        }
    }

    /**
     * Plays the first player, in playOrder's scan direction, that has more than half its height
     * visible. It then stops preview players and returns, so at most one video starts per call. It
     * runs only with autoPlay on, video rows present, the user's autoplay setting on and Wi-Fi
     * connected. For example, a 400 px player with 250 px showing plays; one with exactly 200 px
     * showing neither plays nor is released.
     */
    void playVisibleVideo(AbsListView abs) {
        if (!autoPlay){
            return;
        }
        if (videoItemCount == 0) {
            return;
        }
        if (!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay() ) {
            return;
        }
        if(abs == null){
            return;
        }
        if (!zhiyueModel.getSystemManagers().isWifiConnected()) {
            return;
        }

        if (playOrder == TopicMainNewActivityController.playOrderDefault) {
            for (int i = 0; i < (videoItemCount); i++) {
                if (abs != null && abs.getChildAt(i) != null && abs.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView item_video_player = (CustomVideoView) abs.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect r = new Rect();
                    boolean localvisible=item_video_player.getLocalVisibleRect(r);
                    if ((item_video_player.getHeight() * 1.0 / 2) * 1.0 < ((Number) (r.bottom - r.top)).doubleValue() && localvisible) {
                        item_video_player.play();
                        PreviewPlayerManager.stopAll();
                        return;
                    }
                }
            }
        }else {
            for (int i = (videoItemCount - 1); i >= 0; i--) {
                if (abs != null && abs.getChildAt(i) != null && abs.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView item_video_player = (CustomVideoView) abs.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect r = new Rect();
                    boolean localvisible=item_video_player.getLocalVisibleRect(r);
                    if ((item_video_player.getHeight() * 1.0 / 2) * 1.0 < ((Number) (r.bottom - r.top)).doubleValue() && localvisible) {
                        item_video_player.play();
                        PreviewPlayerManager.stopAll();
                        return;
                    }
                }
            }
        }
    }

    public void setAutoPlay(boolean autoPlay){
        this.autoPlay = autoPlay;
    }

    /**
     * The Object parameter means every posted event type arrives here; only FeedItemHolder and
     * FollowChangedEvent are acted on. An updated article replaces the one held by any loaded row
     * with the same article id: in video rows both slots are checked, in other rows the subject's
     * article. The adapter is then redrawn.
     */
    public void onEventMainThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof FeedItemHolder) {
            FeedItemHolder feedItemHolder = (FeedItemHolder) object;
            if (feedItemHolder == null) {
                return;
            }
            MixFeedItemBvo feedItem = feedItemHolder.getFeedItem();
            if (feedItem == null) {
                return;
            }
            TopicListBean subject = feedItem.getSubject();
            if (subject == null) {
                return;
            }
            ArticleBvo articleBvo = subject.getArticleBvo();
            if (articleBvo == null) {
                return;
            }
            String articleBvoId = articleBvo.getId();
            if (TextUtils.isEmpty(articleBvoId)) {
                return;
            }

            List<MixFeedItemBvo> existList = feedAdapter.getData();
            if (existList == null || existList.size() == 0){
                return;
            }
            if ("video".equals(sort)){
                for (int i = 0; i < existList.size(); i++) {
                    MixFeedItemBvo existFeedItem = existList.get(i);
                    if (existFeedItem == null || existFeedItem.videoFeedItemBvo == null || existFeedItem.videoFeedItemBvo.size() == 0){
                        continue;
                    }
                    if (existFeedItem.videoFeedItemBvo.size() > 0){
                        MixFeedItemBvo videoFeedItem_0 = existFeedItem.videoFeedItemBvo.get(0);
                        if (videoFeedItem_0 == null || videoFeedItem_0.getSubject() == null || videoFeedItem_0.getSubject().getArticleBvo() == null){
                            continue;
                        }
                        String id = videoFeedItem_0.getSubject().getArticleBvo().getId();
                        if (articleBvoId.equals(id)) {
                            videoFeedItem_0.getSubject().setArticleBvo(articleBvo);
                            feedAdapter.notifyDataSetChanged();
                        }
                    }
                    if (existFeedItem.videoFeedItemBvo.size() > 1){
                        MixFeedItemBvo videoFeedItem_1 = existFeedItem.videoFeedItemBvo.get(1);
                        if (videoFeedItem_1 == null || videoFeedItem_1.getSubject() == null || videoFeedItem_1.getSubject().getArticleBvo() == null){
                            continue;
                        }
                        String id = videoFeedItem_1.getSubject().getArticleBvo().getId();
                        if (articleBvoId.equals(id)) {
                            videoFeedItem_1.getSubject().setArticleBvo(articleBvo);
                            feedAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }else{
                for (int i = 0; i < existList.size(); i++) {
                    MixFeedItemBvo mixFeedItemBvo = existList.get(i);
                    if (mixFeedItemBvo == null || mixFeedItemBvo.getSubject() == null || mixFeedItemBvo.getSubject().getArticleBvo() == null){
                        continue;
                    }
                    String id = mixFeedItemBvo.getSubject().getArticleBvo().getId();
                    if (articleBvoId.equals(id)) {
                        mixFeedItemBvo.getSubject().setArticleBvo(articleBvo);
                        feedAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (object instanceof FollowChangedEvent){
            FollowChangedEvent followChangedEvent = (FollowChangedEvent) object;
            String creatorId = followChangedEvent.getUserId();
            int followState = followChangedEvent.getFollow();
            if (StringUtils.isBlank(creatorId)) {
                return;
            }
//             缓存用于重新赋值关注状态
            followStates.put(creatorId, String.valueOf(followState));
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty: item clicks need no action in this controller.
     */
    @Override
    public void onFeedItemClick(MixFeedItemBvo mixFeedItemBvo) {

    }

    /**
     * mixFeedClickMeta must be non-null. The follow state is cached, and then only on-screen
     * children are patched: child i sits at visible offset i, and the loop is bounded by both the
     * visible span and the data size. A matching creator gets its button text, activated flag and
     * stored following value updated, so a later rebind shows the same state.
     */
    @Override
    public void onItemClick(MixFeedItemBvo mixFeedItemBvo, int followId, View view, MixFeedClickMeta mixFeedClickMeta) {
        followStates.put(mixFeedClickMeta.userId, String.valueOf(mixFeedClickMeta.follow));
        int firstVisibleItem = listView.getRefreshableView().getFirstVisiblePosition();
        int lastVisibleItem = listView.getRefreshableView().getLastVisiblePosition();
//        只更新可见范围
        for (int i = 0; (i <= (lastVisibleItem - firstVisibleItem)) && (i < feedAdapter.getData().size()); i++) {
            View item = listView.getRefreshableView().getChildAt(i);
            //                如果能匹配到获取的holder对象，则再更新列表
            if (item == null) {
                continue;
            }

            Object itemHolder = item.getTag();
            if (itemHolder == null || ! (itemHolder instanceof SubjectArticleViewHolder)) {
                continue;
            }
            MixFeedItemBvo itemHolderItem = ((SubjectArticleViewHolder) itemHolder).getFeedItem();
            View followButton = item.findViewById(followId);
            if (followButton != null && itemHolderItem != null && itemHolderItem.getSubject() != null && itemHolderItem.getSubject().getArticleBvo() != null && itemHolderItem.getSubject().getArticleBvo().getCreator() != null){
                String userId = itemHolderItem.getSubject().getArticleBvo().getCreator().getUserId();
                //                        如果userId是空字符串，则equals后就永远都是false.所以需要判断用户非空
                if (StringUtils.hasContent(userId) && userId.equals(mixFeedClickMeta.userId)) {
                    if (followButton instanceof TextView) {
                        TextView mButton = (TextView) followButton;
                        if (mixFeedClickMeta.follow == 1) {
                            mButton.setText("已关注");
                            mButton.setActivated(false);
                            itemHolderItem.getSubject().getArticleBvo().getCreator().setFollowing(1);
                        } else {
                            mButton.setText("关注");
                            mButton.setActivated(true);
                            itemHolderItem.getSubject().getArticleBvo().getCreator().setFollowing(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Null until the first video merge that starts from an empty row list.
     */
    @Override
    public List<MixFeedItemBvo> getItems() {
        return littleVideoItems;
    }

    /**
     * Maps a flat video position to its row index (position / 2) plus 1 for one leading list item;
     * for example, position 7 selects list index 4. Outside the "video" sort it does nothing.
     */
    @Override
    public void selectPosition(int position) {
        if ("video".equals(sort)){
            listView.getRefreshableView().setSelection(position / 2 + 1);
        }
    }

    /**
     * Keeps the callback and asks for the next page, not a refresh.
     */
    @Override
    public void loadData(VideoFeedLoader.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        loadListData(false);
    }

    /**
     * Both caches must be present or nothing is shown. The list goes in as a refresh with an empty
     * sort, so cached pages skip video filtering and merging. The cursors are then reset to "0",
     * so the first network load starts from the top instead of from the cached cursor. Any error
     * is logged and the page stays empty.
     */
    public void loadCache(){
        Logger.debug(TAG, "loadCache 111");
        try {
            TopicTopBean topicTopBean = getTopicTopCache();
            TopicListMainBean topicTopListBean = getTopicListCache();
            if ((topicTopBean != null) && (topicTopListBean != null)){
                Logger.debug(TAG, "loadCache 222");
                applyListBean(topicTopListBean, true, "");
                applyTopBean(topicTopBean);
                nextCursor = "0";
                helpNextCursor = "0";
                inform  = "";
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "loadCache error ", e);
        }
    }

    /**
     * The key includes sort, so each tab has its own cached list. All four cache methods lock on
     * this controller. A read failure or a missing entry gives null.
     */
    public synchronized TopicListMainBean getTopicListCache(){
        try {
            Logger.debug(TAG, "getTopicListMainBean");
            TopicListMainBean dataObject = (TopicListMainBean) dataCache.getObject(buildCacheKey( "list_" + sort));
            return dataObject;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getTopicListMainBean error ", e);
            return null;
        }
    }

    /**
     * A null bean is ignored, so an empty reply never overwrites a cached list.
     */
    public synchronized void putTopicListCache(TopicListMainBean topicListMainBean){
        try {
            Logger.debug(TAG, "putTopicListMainBean");
            if (topicListMainBean == null){
                return;
            }
            dataCache.putObject(buildCacheKey( "list_" + sort), topicListMainBean);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "putTopicListMainBean error ", e);
        }
    }

    /**
     * The "home" key has no sort in it, so all tabs of the clip share one cached top bean.
     */
    public synchronized TopicTopBean getTopicTopCache(){
        try {
            Logger.debug(TAG, "getTopicTopBean");
            TopicTopBean dataObject = (TopicTopBean) dataCache.getObject(buildCacheKey("home"));
            return dataObject;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getTopicTopBean error ", e);
            return null;
        }
    }

    public synchronized void putTopicTopCache(TopicTopBean topicTopBean){
        try {
            Logger.debug(TAG, "putTopicTopBean");
            if (topicTopBean == null){
                return;
            }
            dataCache.putObject(buildCacheKey( "home"), topicTopBean);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "putTopicTopBean error ", e);
        }
    }

    // 缓存 key 按栏目、话题、数据类型和应用区分
    private String buildCacheKey(String key) {
        AppContext sc = ZhiyueApplication.getInstance().getAppContext();
        String theme = sc == null ? "" : sc.getHostZoneId();
        String zhiyueApplicationId = sc == null ? "" : sc.getAppId();
        return "TopicMainNewActivityController"
                + "_data_CacheKey_"
                + clipId
                + "_"
                + subjectId
                + "_"
                + key
                + "_" + theme + "_" + zhiyueApplicationId;
    }

    /**
     * Collects body request params from each item into one list and sends a single fetch only if
     * anything was collected. An empty page does nothing, and errors are logged.
     */
    private void prefetchArticleBodies(TopicListMainBean bodyList) {
        try {
            if (bodyList == null || bodyList.getItems() == null || bodyList.getItems().size() == 0) {
                return;
            }
            List<BodyListRequestParam> requestList = new ArrayList<BodyListRequestParam>();
            for (int i = 0; i < bodyList.getItems().size(); i++) {
                MixFeedItemBvo mixFeedItemBvo = bodyList.getItems().get(i);
                ArticleBodyListManager.getInstance().collectBodyParams(mixFeedItemBvo, requestList);
            }
            if (requestList.size() > 0) {
                ArticleBodyListManager.getInstance().fetchBodyList(requestList);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "setArticleBodeyListCach error ", e);
        }
    }
}
