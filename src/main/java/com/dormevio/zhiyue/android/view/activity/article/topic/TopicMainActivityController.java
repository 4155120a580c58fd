/*
 * Drives a topic feed screen for one clip: a title bar, a sort-tab strip and a LoadMoreListView
 * whose header holds a headline banner and a grid of recommended subjects. initialize reads
 * clipId, title and sort, then initViews runs loadTabs before initTabs, because both work on the
 * shared static tab tables; the header strip later reuses tabItems and tabSelectionMap.
 * loadHomeData fetches header and list, loadTopicList fetches the list alone, and bindTopBean and
 * applyListBean put a header bean or list bean on screen; loadCache feeds them cached beans first.
 * A TopicRefreshRunnable repeats every 30 seconds until onDestroy, EventBus events patch items in
 * place, and two methods start or release inline players by how much of each shows.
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
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.dormevio.zhiyue.android.article.SubjectArticleViewHolder;
import com.dormevio.zhiyue.android.eventdata.FeedItemHolder;
import com.dormevio.zhiyue.android.eventdata.FollowChangedEvent;
import com.dormevio.zhiyue.android.eventdata.PostStickyEvent;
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
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.activity.video.VideoFeedLoader;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.FloatFixView;
import com.dormevio.zhiyue.android.view.widget.HeadlinePager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TopicMainActivityController extends ActivityController implements VideoFeedLoader, FeedItemActionHelper.MixFeedItemListener, FeedItemActionHelper.FeedItemCallback {
    private static final String TAG = "TopicMainActivityController";
    public static int defaultTabIndex = 1;
    /**
     * Tab index to label. With sortIndexes (sort key to index) and sortKeys (index to sort key) it
     * forms three tables that must stay inverse to each other, because code converts between index
     * and sort in both directions.
     */
    static Map<Integer, String> tabNames = new HashMap<>();

    static {
        tabNames.put(0, "最新");
        tabNames.put(1, "推荐");
        tabNames.put(2, "最火");
    }

    static Map<String, Integer> sortIndexes = new HashMap<>();

    static {
        sortIndexes.put("new", 0);
        sortIndexes.put("ding", 1);
        sortIndexes.put("hot", 2);
    }

    static Map<Integer, String> sortKeys = new HashMap<>();

    static {
        sortKeys.put(0, "new");
        sortKeys.put(1, "ding");
        sortKeys.put(2, "hot");
    }

    /**
     * Left at 0. playVisibleVideo scans visible rows top-down only when scrollDirection equals
     * this value, and bottom-up otherwise.
     */
    public static int defaultScrollMode;
    // 向下滑动时从底部开始查找可播放的视频
    public static int reverseScrollMode = 1;
    AppCountsManager appCountsManager;
    NormalListTagView topTabView;
    DiskCache dataCache;
    String clipId = "";
    LoadMoreListView listView;
    BaseListAdapter<MixFeedItemBvo> feedAdapter;
    String sort = "";
    String subjectId = "";
    /**
     * Headline image height is its width times ratio. For example, a 1080 px screen at density 3
     * has 16 dp padding of 48 px per side, so the width is 984 and the height is (int)(984 *
     * 0.312) = 307.
     */
    int pageSize = 20;
    /**
     * "0" asks for the first page. A server "next" of "-1" means no more pages, which turns
     * setHasMore off.
     */
    String nextCursor = "0";
    float ratio = 0.312f;
    FeedItemActionHelper.FeedItemSettings refreshCallback;
    String inform = "";
    int headerOffset;
    HeadlinePager headlineBanner = null;
    UserPreferences userSettings = null;
    private List<Bitmap> bitmapCache = new ArrayList<>();
    private Resources resources;
    private DisplayMetrics displayMetrics;
    private float density;
    LinearLayout headerRightLayout;
    private Runnable runnable;
    NormalListTagView headTabView;
    /**
     * Holds value 1 under each tab index that has been loaded once. The extra key tabCount, one
     * past the last index, holds the currently selected index. With three tabs and sort "ding" it
     * starts as {3:1, 1:1}.
     */
    private Map<Integer, Integer> tabSelectionMap;
    ZhiyueModel zhiyueModel;
    int categoryHeight;
    private String userId;
    /**
     * volatile, so a read on any thread sees the latest write. onPause and onDestroy clear it;
     * onUserChanged sets it again.
     */
    volatile boolean resumed = true;
    View headView;
    private TopicBannerScroller recommendAdapter;
    VideoFeedLoader.LoadCallback loadCallback;
    boolean compactMode = false;
    /**
     * Flat list, in display order, of every video item that mergeVideoItems placed into a row. It
     * is returned through getItems and stays null until the first merge into an empty list.
     */
    private List<MixFeedItemBvo> littleVideoItems;
    public int headerCount = 0;
    boolean isDingSort;
    private int tabCount;
    public int visibleItemCount = 0;
    public int totalCount = 0;
    int scrollDirection = defaultScrollMode;
    float scrollOffset = 0f;
    private boolean autoPlay = true;
    /**
     * Passed to PreviewPlayerManager.preloadVideos on each list result.
     */
    SparseArray<String> keyByPosition = new SparseArray<>();
    FrameActivityBase frameActivity;
    Handler handler = new TopicMessageHandler(this);
    private String picKey = "key_pic";
    private Runnable refreshTask;
    /**
     * One worker thread runs refreshTask, so runs never overlap. onDestroy stops it with
     * shutdownNow.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms (seven days), which still fits in an int before it
     * widens to long.
     */
    private long cacheDuration = 7 * 24 * 60 * 60 * 1000;
    private String title;
    /**
     * Creator user id mapped to its follow flag as a string. Event and click handlers fill it, and
     * a list refresh clears it.
     */
    Map<String, String> followStates = new HashMap<>();
    private FloatFixView floatFixView;
    ArrayList<NormalListTagView.TagItem> tabItems = new ArrayList<>();
    LinearLayout successMsgLayout;
    LinearLayout failedMsgLayout;
    TextView replyButton;
    /**
     * Set only at the end of initViews, so swipe-back stays off until the views exist.
     */
    boolean initialized;

    /**
     * compactMode picks the title layout, shows the divider line and raises the floating fix icon
     * by 25 dp.
     */
    public TopicMainActivityController(Activity activity, View view, boolean compactMode) {
        super(activity, view);
        this.compactMode = compactMode;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return initialized;
    }

    @Override
    public boolean initialize(Bundle bundle, Object parameters) {
        super.initialize(bundle, parameters);
        if (this.activity instanceof FrameActivityBase) {
            frameActivity = (FrameActivityBase) this.activity;
        }
        dataCache = DiskCache.getDefault(ZhiyueApplication.getInstance().getApplicationContext());
        if (parameters != null) {
            List parameterList = (List) parameters;
            clipId = (String) parameterList.get(0);
            title = ((String) parameterList.get(1));
            sort = ((String) parameterList.get(2));
        }
        // An empty sort takes the key at index 1 of whatever the static tables hold now. loadTabs
        // may replace it again once the clip's server tabs are read.
        if (TextUtils.isEmpty(sort)) {
            sort = sortKeys.get(1);
        }
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        appCountsManager = zhiyueModel.getAppCountsManager();
        if (zhiyueModel != null) {
            this.userId = zhiyueModel.getUserId();
        }
        userSettings = ZhiyueApplication.getInstance().getUserSettings();
        tabSelectionMap = new HashMap<>();
        resources = getResources();
        displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;
        // Registration routes events to onEventMainThread.
        EventBus.getDefault().register(this);
        return initViews(this.view);
    }

    private boolean initViews(View view) {
        replyButton = view.findViewById(R.id.tv_atm_replay);
        replyButton.setOnClickListener(new TopicNewMsgClickListener(this));
        // The callback is keyed by clipId, the same key onDestroy later passes to destory to
        // release it.
        zhiyueModel.getAppCountsManager().addCallback(clipId, new TopicNewMsgCallback(this));
        zhiyueModel.getAppCountsManager().initPop(clipId);
        TextView titleView = view.findViewById(R.id.header_title);
        View dividerLine;
        // Outside compact mode, the title gets the larger font and is left-aligned with a
        // horizontal margin, vertically centred.
        if (!compactMode) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_title_23));
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rlParams.addRule(RelativeLayout.CENTER_VERTICAL);
            rlParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            titleView.setLayoutParams(rlParams);
        }

        dividerLine = view.findViewById(R.id.divider_line);
        dividerLine.setVisibility( compactMode ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(title)) {
            titleView.setText("邻里");
        } else {
            titleView.setText(title);
            // Caps the custom title at 100 dp; at density 3 that is 300 px, on one line.
            titleView.setMaxWidth((int) (activity.getResources().getDisplayMetrics().density * 100));
            titleView.setSingleLine(true);
        }
        // The tables must be rebuilt from the clip's tabs first, because initTabs builds tab items
        // and the selection from them.
        loadTabs(getTabs());
        categoryHeight = resources.getDimensionPixelSize(R.dimen.mommy_favorite_category_height);
        initTabs(view);
        headerRightLayout = view.findViewById(R.id.ll_header_right_0);
        headerRightLayout.setOnClickListener(new TopicPublishClickListener(this));
        listView = (LoadMoreListView) findViewById(R.id.lmlv_atm);
        successMsgLayout = (LinearLayout) findViewById(R.id.ll_dml_success_result_msg);
        failedMsgLayout = (LinearLayout) findViewById(R.id.ll_dml_faild_result_msg);
        // Placeholder header for the adapter. bindHeader inflates a fresh one for each header bean
        // it binds.
        this.headView = View.inflate(this.getActivity(), R.layout.topic_main_head, null);
        TopicFeedRemoveListener removeListener = new TopicFeedRemoveListener(this);
        // The adapter receives this controller, the list, the header and the item, removal and
        // follow listeners. It owns paging state, which refreshIfIdle and the result handlers
        // query.
        feedAdapter = new TopicMainListAdapter(this, this.getActivity(), listView, headView, new TopicFeedItemListener(this, removeListener), new TopicFollowCallback(this));
        listView.setOnScrollListener(new ListScrollListener(this, view, titleView));
        listView.setOnTouchEventListener(new TopicListTouchListener(this));
        initialized = true;

        refreshTask = new TopicRefreshRunnable(this);
        // First run comes after 30 s, and each later run starts 30 s after the previous one ends,
        // because the delay is fixed.
        scheduler.scheduleWithFixedDelay(refreshTask, 30000, 30000, TimeUnit.MILLISECONDS);
        // Cached header and list are drawn synchronously before any network result arrives.
        loadCache();
        return initialized;
    }

    private void initTabs(View view) {
        // Builds one TagItem per index 0..count-1. This depends on the tab indexes being
        // contiguous from 0, which both branches of loadTabs produce.
        int count = tabNames.size();
        for (int i = 0; i < count; i++) {
            NormalListTagView.TagItem tagItem = new NormalListTagView.TagItem(i, tabNames.get(i));
            tabItems.add(tagItem);
        }

        tabCount = count;
        // The slot at tabCount records which tab is selected, and the selected tab's own slot is
        // marked loaded. With sort "hot" and three tabs the map becomes {3:2, 2:1}.
        tabSelectionMap.put(tabCount, sortIndexes.get(sort));
        tabSelectionMap.put(sortIndexes.get(sort), 1);

        // isDingSort is true only when the sort is the one stored at index 1.
        if (StringUtils.equals(sort, sortKeys.get(1))) {
            isDingSort = true;
        } else {
            isDingSort = false;
        }
        topTabView = view.findViewById(R.id.atm_nltv);
        topTabView.setTextColor(resources.getColorStateList(R.color.sub_column_b_f));
        topTabView.setTextSize(17);
        topTabView.setHeight((int) (density * 42));
        topTabView.setTags(tabItems, tabSelectionMap.get(tabCount));
        new EventReporter().logTabClick(sort, "auto");
        topTabView.setCallback(new TopicTagSelectListener(this));
        // The top strip is configured fully but starts hidden; the header copy built in
        // bindHeadTabs is the visible one at first.
        topTabView.setVisibility(View.GONE);
        topTabView.setTagImage(0, clipId, 8);
    }

    /**
     * Replaces the static tab tables, which every instance shares, with the clip's server tabs.
     * This must run before initTabs, which reads them. An empty or null list restores the built-in
     * three tabs. The sort defaults to the first tab's sort; a tab with isDefault == 1 overrides
     * it, and if several tabs have it, the last one wins.
     */
    private void loadTabs(List<ClipMeta.Tab> tabs) {
        tabNames.clear();
        sortIndexes.clear();
        sortKeys.clear();
        if (tabs == null || tabs.size() == 0) {
            tabNames.put(0, "最新");
            tabNames.put(1, "推荐");
            tabNames.put(2, "最火");
            sortIndexes.put("new", 0);
            sortIndexes.put("ding", 1);
            sortIndexes.put("hot", 2);
            sortKeys.put(0, "new");
            sortKeys.put(1, "ding");
            sortKeys.put(2, "hot");
            // The built-in tables also replace a sort they do not contain, not only an empty one.
            if (TextUtils.isEmpty(sort) || !sortIndexes.containsKey(sort)) {
                sort = sortKeys.get(1);
            }
            return;
        }
        sort = tabs.get(0).getSort();
        int i = 0;
        while (i < tabs.size()) {
            ClipMeta.Tab tab = tabs.get(i);
            String tabName = tab.getName();
            String sortName = tab.getSort();
            int isDefault = tab.getIsDefault();
            tabNames.put(i, tabName);
            // If two tabs share a sort key, sortIndexes keeps only the later index while sortKeys
            // keeps both.
            sortIndexes.put(sortName, i);
            sortKeys.put(i, sortName);
            if (isDefault == 1) {
                sort = sortName;
            }
            ++i;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "进入onActivityResult");
        // Result code 1 from the fix-nav screen opens the post screen. Request 111 is the code
        // openSubjectPost passes to SubjectPostActivity.start, and it refreshes only on RESULT_OK;
        // request 107 refreshes whatever the result code.
        if (requestCode == FixNavActivity.REQUEST_CODE) {
            if (resultCode == 1) {
                openSubjectPost();
            }
        } else if ((requestCode == 111)
                && (resultCode == Activity.RESULT_OK)) {
            feedAdapter.setRefreshing();
        } else if (requestCode == 107) {
            feedAdapter.setRefreshing();
            Logger.debug(TAG, "刷新了");
        }
    }

    @Override
    public void refreshIfIdle() {
        super.refreshIfIdle();
        // Starts a refresh only when no load-more or refresh is already running, so two requests
        // never overlap.
        if (!feedAdapter.isLoadingMore() && !feedAdapter.isRefreshing()) {
            feedAdapter.setRefreshing();
        }
    }

    @Override
    public void onUserChanged(Object param, boolean userLanguageChanged) {
        if (zhiyueModel != null) {
            String userId = zhiyueModel.getUserId();
            if (!TextUtils.equals(userId, this.userId)) {
                loadHomeData();
                this.userId = userId;
            }
            resumed = (true);
        }
        if (headlineBanner != null) {
            headlineBanner.onResume();
        }
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (headlineBanner != null) {
            headlineBanner.onPause();
        }
        // Releases every Jzvd player so no inline video keeps playing off screen.
        Jzvd.releaseAllVideos();
    }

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
        // shutdownNow interrupts a refresh that is running and drops the next scheduled one.
        scheduler.shutdownNow();
        if (headlineBanner != null) {
            headlineBanner.destroy();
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
     * With refresh true, the method jumps to the top and reloads header and list. In both cases it
     * posts a TopicLoadRunnable 30 ms later; the runnable is kept in a field so onDestroy can
     * remove it if it is still pending.
     */
    final void scrollAndRefresh(boolean refresh) {
        if (refresh) {
            listView.setSelection(0);
            loadHomeData();
        }
        runnable = new TopicLoadRunnable(this, refresh);
        headerRightLayout.postDelayed(runnable, 30);
    }

    /**
     * Resets paging to the first page before TopicHotQueryTask runs, so the result replaces the
     * list instead of continuing an old cursor.
     */
    private void loadHomeData() {
        nextCursor = "0";
        inform = "";
        new TopicHotQueryTask(this).setCallback(new TopicLoaderCallback(this)).execute(new Void[0]);
    }

    /**
     * Stores the clip's server update time when the server value is newer than the stored one and
     * a user is logged in. It then rebuilds the header and pushes the new recommended subjects
     * into the existing grid adapter.
     */
    void bindTopBean(TopicTopBean topBean) {
        ClipInfo clipInfo = topBean.getClip();
        if (clipInfo != null && zhiyueModel != null) {
            User user = zhiyueModel.getUser();
            if (user != null && appCountsManager.getOldClipUpdateTime(clipInfo.getClipId()) < clipInfo.getUpdateTime()) {
                if (appCountsManager != null) {
                    appCountsManager.updateClipTime(user.getId(), clipId, clipInfo.getUpdateTime() + "");
                }
            }
        }
        bindHeader(topBean);
        if (recommendAdapter != null) {
            recommendAdapter.setData(topBean.getRecommendSubs());
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Captures the sort at call time in the callback, so a result still knows which tab it was
     * requested for after the user switches tabs.
     */
    final void loadTopicList(boolean isRefresh) {
        String tabName = sort;
        new TopicListQueryTask(this).setCallback(new TopicListResultCallback(this, tabName, isRefresh)).execute(new Void[0]);
    }

    /**
     * Only while the index-0 sort is shown does this record a newer clip ctime for the user. A
     * null bean or null items only updates the fix link. Otherwise paging state is taken from the
     * bean, and items are either filtered and paired into video rows (type "video") or mixed with
     * ads. They then replace the list on refresh, or are appended on load-more.
     */
    final void applyListBean(TopicListMainBean listBean, boolean isRefresh, String type) {
        if (StringUtils.equals(sort, sortKeys.get(0))) {
            ClipInfo clipInfo = listBean.getClip();
            User user = zhiyueModel.getUser();
            if (clipInfo != null && appCountsManager.getOldClipCTime(clipId) < clipInfo.getCtime()) {
                if (user != null) {
                    appCountsManager.updateClipCTime(user.getId(), clipId, clipInfo.getCtime() + "");
                }
            }
        }
        if (listBean == null || listBean.getItems() == null) {
            updateFixLink(listBean);
            return;
        }
        nextCursor = (listBean.getNext());
        inform = (listBean.getInform());
        String next = listBean.getNext();
        List<MixFeedItemBvo> temp = new ArrayList<>();
        if ("video".equals(type)) {
            temp = filterVideos(listBean.getItems());
        } else {
            temp = listBean.getItems();
        }
        // The current adapter size is passed as the starting offset, so preloading lines up with
        // where the new items land; it is 0 when no data exists.
        PreviewPlayerManager.preloadVideos(isRefresh, keyByPosition, temp, feedAdapter.getData() != null ? feedAdapter.getData().size() : 0);
        if (isRefresh) {
            followStates.clear();
            // A refresh that returns no items empties the list and shows the empty text, instead
            // of keeping stale rows.
            if (temp.size() > 0) {
                if ("video".equals(type)) {
                    // Passing null starts a new row list. For example, five videos become three
                    // rows of [0,1], [2,3] and [4].
                    feedAdapter.setData(mergeVideoItems(null, temp));
                    feedAdapter.setHasMore(!StringUtils.equals(next, "-1"));
                } else {
                    AdFacade.mixFeedItems(activity, temp);
                    feedAdapter.setData(temp);
                    feedAdapter.setHasMore(!StringUtils.equals(next, "-1"));
                }
            } else {
                feedAdapter.clear();
                feedAdapter.notifyDataSetChanged();
                feedAdapter.showEmptyText("");
            }
        } else {
            if (temp.size() > 0) {
                if ("video".equals(type)) {
                    List<MixFeedItemBvo> data = feedAdapter.getData();
                    // mergeVideoItems adds rows into the adapter's own list, so an existing list
                    // only needs a redraw. setData is needed only when the adapter had none.
                    List<MixFeedItemBvo> items = mergeVideoItems(data, temp);
                    if (data == null) {
                        feedAdapter.setData(items);
                    } else {
                        feedAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Ads are mixed into the whole list after appending, not into the new page
                    // alone.
                    feedAdapter.appendData(temp);
                    List<MixFeedItemBvo> feedItemBvos = feedAdapter.getData();
                    AdFacade.mixFeedItems(activity, feedItemBvos);
                    feedAdapter.notifyDataSetChanged();
                }
            }
            feedAdapter.setHasMore(!StringUtils.equals(next, "-1"));
        }
        updateFixLink(listBean);
    }

    /**
     * Keeps, in order, only items whose subject has an article with at least one video. A null
     * input list comes back as null.
     */
    public List<MixFeedItemBvo> filterVideos(List<MixFeedItemBvo> items) {
        if (items == null) return items;
        List<MixFeedItemBvo> filterItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MixFeedItemBvo item = items.get(i);
            TopicListBean topicListBean = item.getSubject();
            if (topicListBean != null) {
                ArticleBvo articleBvo = topicListBean.getArticleBvo();
                if (articleBvo != null) {
                    List<VideoBvo> videos = articleBvo.getVideos();
                    if (videos != null && videos.size() > 0) {
                        filterItems.add(item);
                    }
                }
            }
        }
        return filterItems;
    }

    /**
     * Pairs items two per row and gives each item a flat position of 2 * row + column. If the last
     * existing row holds one item, the first new item fills it. Example: after [0,1], [2,3], [4],
     * three new items go as position 5 into row [4,5] and then as one row [6,7]. newItems loses
     * its first element in that case, and littleVideoItems restarts only when existedItems is
     * empty.
     */
    public List<MixFeedItemBvo> mergeVideoItems(List<MixFeedItemBvo> existedItems, List<MixFeedItemBvo> newItems) {
        if (existedItems == null) {
            existedItems = new ArrayList<>();
        }
        if (newItems == null || newItems.size() == 0) return existedItems;
        //如果之前已经加载过小视频
        if (existedItems.size() > 0) {
            MixFeedItemBvo lastItem = existedItems.get(existedItems.size() - 1);
            // Rows reaching this check were built here, so videoFeedItemBvo is non-null.
            if (lastItem.videoFeedItemBvo.size() == 1) {
                MixFeedItemBvo leftItem = newItems.get(0);
                leftItem.position = lastItem.videoFeedItemBvo.get(0).position + 1;
                leftItem.setType("littleVideo");
                leftItem.vli = this;
                lastItem.videoFeedItemBvo.add(leftItem);
                newItems.remove(0);
                littleVideoItems.add(leftItem);
            }
        } else {
            littleVideoItems = new ArrayList<>();
        }
        int existedFeedCount = existedItems.size();
        // Every full existing row holds two items. After the fill step above, three full rows
        // start new positions at 6.
        int startPosition = 2 * existedFeedCount;
        // Rows needed is the ceiling of count / 2, so 5 items need 3 rows.
        int newItemCount = (newItems.size() % 2 == 0) ? newItems.size() / 2 : newItems.size() / 2 + 1;
        if (newItemCount > 0) {
            for (int i = 0; i < newItemCount; i++) {
                MixFeedItemBvo newVideoItems = new MixFeedItemBvo();
                newVideoItems.setType("littleVideo");
                newVideoItems.videoFeedItemBvo = new ArrayList<>();
                existedItems.add(newVideoItems);
                // Guards the last row when the count is odd, which leaves that row with only a
                // left item.
                if (newItems.size() > i * 2) {
                    MixFeedItemBvo leftItem = newItems.get(i * 2);
                    leftItem.position = startPosition + 2 * i;
                    leftItem.vli = this;
                    leftItem.setType("littleVideo");
                    newVideoItems.videoFeedItemBvo.add(leftItem);
                    littleVideoItems.add(leftItem);
                }
                if (newItems.size() > i * 2 + 1) {
                    MixFeedItemBvo rightItem = newItems.get(2 * i + 1);
                    rightItem.position = startPosition + 2 * i + 1;
                    rightItem.vli = this;
                    rightItem.setType("littleVideo");
                    newVideoItems.videoFeedItemBvo.add(rightItem);
                    littleVideoItems.add(rightItem);
                }
            }
        }
        return existedItems;
    }

    /**
     * Shows the floating fix-link icon only when the bean's clip carries a fixLink. The view is
     * created and attached once, then only its icon is updated; a missing id or type is passed as
     * "".
     */
    void updateFixLink(TopicListMainBean listBean) {
        if (listBean == null) return;
        ClipInfo clipInfo = listBean.getClip();
        if (clipInfo == null) return;
        String imageUrl = clipInfo.getFixImage();
        FixLink fixLink = clipInfo.getFixLink();
        if (fixLink == null) return;
        String id = fixLink.getId();
        if (TextUtils.isEmpty(id)) id = "";
        String type = fixLink.getType();
        if (TextUtils.isEmpty(type)) type = "";
        if (floatFixView == null) {
            floatFixView = new FloatFixView(this.activity);
            floatFixView.setClipId(clipId);
            floatFixView.attachToMiddle(view);
            floatFixView.showIcon(imageUrl, type, id);
            if (compactMode) {
                // In compact mode the icon sits 25 dp above the bottom.
                floatFixView.setBottomDistance(DisplayUtils.dp2px(activity, 25));
            }
        } else {
            floatFixView.showIcon(imageUrl, type, id);
        }
    }

    final void openSubjectPost() {
        // Request code 111 matches the branch in onActivityResult that refreshes after a
        // successful post.
        SubjectPostActivity.start(getActivity(), null, null, clipId, true, 111, false);
        // The old sticky event is removed before the new one is posted, so only one
        // PostStickyEvent is held.
        EventBus.getDefault().removeStickyEvent(PostStickyEvent.class);
        EventBus.getDefault().postSticky(new PostStickyEvent(1, 5, -1, clipId, ""));
    }

    /**
     * Inflates a new header layout for each bean and gives it to the adapter. A clip with exactly
     * one tab shows its name as plain text. Otherwise the header shows the tag strip, including
     * when getTabs returns null and the built-in tabs are used.
     */
    private void bindHeader(TopicTopBean topBean) {
        headView = View.inflate(this.getActivity(), R.layout.topic_main_head, null);
        headTabView = headView.findViewById(R.id.tmh_nltv);
        LinearLayout multiTabs = headView.findViewById(R.id.ll_tmh_multi_tabs);
        LinearLayout singleTab = headView.findViewById(R.id.ll_tmh_single_tab);
        TextView singleTabText = headView.findViewById(R.id.tv_tmh_single_tab);

        if (feedAdapter.getHeaderView() == null) {
            bindTop(topBean);
        } else {
            bindTop(topBean);
        }

        feedAdapter.setHeaderView(headView);
        List<ClipMeta.Tab> tabs = getTabs();

        if (tabs != null && tabs.size() == 1) {
            String tabName = tabs.get(0).getName();
            multiTabs.setVisibility(View.GONE);
            singleTab.setVisibility(View.VISIBLE);
            singleTabText.setText(TextUtils.isEmpty(tabName) ? "" : tabName);
        } else {
            headTabView.setTextSize(16);
            bindHeadTabs(headTabView);
            headView.findViewById(R.id.tmh_nltv_line).setVisibility(View.VISIBLE);
            headTabView.setVisibility(View.VISIBLE);
            multiTabs.setVisibility(View.VISIBLE);
            singleTab.setVisibility(View.GONE);
        }
    }

    private void bindHeadTabs(NormalListTagView headTabView) {
        // The strip opens on the tab stored under tabCount, the same selection the top strip uses.
        headTabView.setTags(tabItems, tabSelectionMap.get(tabCount));
        headTabView.setTagImage(0, clipId, 9);
        // A badge is drawn only when the counts manager reports this clip's ctime as modified.
        if (zhiyueModel.getAppCountsManager().isCtimeClipModified(clipId)) {
            ClipStateHelper.updateBadge(activity, 0, 1, 38, clipId, false);
        }
        headTabView.setCallback(new TopicSortSelectListener(this));
    }

    /**
     * There are three cases. The first visit to an index does a full refresh and marks the index
     * loaded. Re-tapping the current tab also refreshes fully. Switching to a tab loaded before
     * reloads only the list from page one. Example: on tab 1 with {3:1, 1:1}, tapping 2 refreshes
     * and leaves {3:2, 1:1, 2:1}; tapping 1 again reloads just the list.
     */
    void selectTab(NormalListTagView headTabView, int index) {
        Integer tag = tabSelectionMap.get(index);
        if (headTabView != null) {
            headTabView.setSelect(index);
        }
        sort = sortKeys.get(index);
        // Picking the index-0 sort clears this clip's update mark and new tag.
        if (sortKeys.get(0).equals(sort)) {
            ClipStateHelper.clearTopUpdateMark(activity, clipId);
            ClipStateHelper.clearNewTag(activity, clipId);
        }
        if (tag == null) {
            listView.setSelection(0);
            listView.setRefreshing();
            scrollAndRefresh(true);
            tabSelectionMap.put(index, 1);
        } else if (index == tabSelectionMap.get(tabCount)) {
            listView.setSelection(0);
            listView.setRefreshing();
            scrollAndRefresh(true);
        } else {
            if (headTabView == this.headTabView) {
                // Only a tap on the header strip moves the list to row 2; a tap on the top strip
                // keeps the current scroll.
                listView.setSelection(2);
            }
            nextCursor = "0";
            inform = "";
            loadTopicList(true);
        }
        if (StringUtils.equals(sort, sortKeys.get(1))) {
            isDingSort = true;
        } else {
            isDingSort = false;
        }
        tabSelectionMap.put(tabCount, index);
        new EventReporter().logTabClick(sort, "click");
    }

    /**
     * Headlines bind first, then recommended subjects; a null bean hides the whole header.
     */
    private void bindTop(TopicTopBean topBean) {
        bindHeadlines(topBean);
        if (topBean != null) {
            bindRecommendSubs(topBean);
        } else {
            headView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the card and its title only when there are recommended subjects, in a two-column grid.
     * The adapter is created once from the first list, and bindTopBean later replaces its data.
     */
    private void bindRecommendSubs(TopicTopBean topBean) {
        List<TopicListBean> listBeans = topBean.getRecommendSubs();
        LinearLayout linearLayout = headView.findViewById(R.id.lin_topic_card);
        RelativeLayout headerTitle = headView.findViewById(R.id.rela_topic_header_title);
        RecyclerView recyclerView = headView.findViewById(R.id.recycler_topic);
        if (listBeans.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            headerTitle.setVisibility(View.VISIBLE);
            headView.findViewById(R.id.lin_all_topic).setOnClickListener(new TopicRankingClickListener(this));
            if (recommendAdapter == null) {
                recommendAdapter = new TopicBannerScroller(activity, listBeans);
            }
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setAdapter(recommendAdapter);
        } else {
            linearLayout.setVisibility(View.GONE);
            headerTitle.setVisibility(View.GONE);
        }
    }

    final void trackSubjectClick(String action, String subjectId, String tabName) {
        // Logs a click view on the subject page with the given action, id and tab name; the last
        // two extras are empty.
        new EventReporter().logView(EventReporter.ActionPage.SUBJECT, subjectId, action, tabName, EventReporter.ActionExtra.CLICK, "", "");
    }

    /**
     * Rebuilds the banner on every bind, destroying the old one first so only one banner runs. The
     * pager is the image height plus 12 dp above and below; at density 3 a 307 px image gets a 379
     * px pager.
     */
    private void bindHeadlines(TopicTopBean topBean) {
        List<MixFeedItemBvo> feedItemBvoList = topBean.getHeadlines();
        if (feedItemBvoList != null && feedItemBvoList.size() > 0) {
            Context context = listView.getContext();
            int padding = DisplayUtils.dp2px(context, 16);
            int imageWidth = displayMetrics.widthPixels - padding * 2;
            int imageHeight = (int) (imageWidth * ratio);
            if (headlineBanner != null) {
                headlineBanner.destroy();
                headlineBanner = null;
            }
            LinearLayout.LayoutParams hlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            headlineBanner = new TopicImageAdapter(this, headView.findViewById(R.id.ll_tmh_container), getActivity(), feedItemBvoList, hlParams, imageWidth, imageHeight);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight + DisplayUtils.dp2px(context, 12) * 2);
            headlineBanner.setPagerLayoutParams(lParams);
            headlineBanner.getViewPager().setRequestEventView(listView);
            headView.findViewById(R.id.ll_tmh_container).setVisibility(View.VISIBLE);
        } else {
            headView.findViewById(R.id.ll_tmh_container).setVisibility(View.GONE);
        }
    }

    public LoadMoreListView getListView() {
        return listView;
    }

    /**
     * Returns null when there is no clipId or the app has no clips, which makes loadTabs fall back
     * to the built-in tabs.
     */
    public List<ClipMeta.Tab> getTabs() {
        if (TextUtils.isEmpty(clipId)) return null;
        ClipMetaList clipMetaList = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips();
        if (clipMetaList == null || clipMetaList.size() == 0) return null;
        ClipMeta clipMeta = clipMetaList.getClip(clipId);
        List<ClipMeta.Tab> tabs = clipMeta.getTabs();
        return tabs;
    }

    /**
     * With autoplay off, every player is released. Then each visible child's player that is less
     * than half visible is released, but only while getLocalVisibleRect reports some part of it on
     * screen. Example: a 600 px player showing 250 px is released.
     */
    void releaseOffscreenVideos(AbsListView view) {
        if (!autoPlay) Jzvd.releaseAllVideos();
        for (int i = 0; i < visibleItemCount; i++) {
            if (view != null && view.getChildAt(i) != null) {
                if (view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView videoView = view.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect rect = new Rect();
                    boolean localVisible = videoView.getLocalVisibleRect(rect);
                    if ((videoView.getHeight() * 1.0 / 2 * 1.0) > (rect.bottom - rect.top)) {
                        if (localVisible) {
                            videoView.release();
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays only with autoplay on, the user setting on, a non-null view, visible rows and Wi-Fi.
     * It starts the first player found, in scan order, that is more than half visible, then stops
     * all preview players. A 600 px player needs over 300 px showing; at exactly 300 px it is
     * neither played nor released.
     */
    void playVisibleVideo(AbsListView view) {
        if (!autoPlay) return;
        if (visibleItemCount == 0) return;
        if (!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay()) return;
        if (view == null) return;
        if (!zhiyueModel.getSystemManagers().isWifiConnected()) return;
        if (scrollDirection == defaultScrollMode) {
            for (int i = 0; i < visibleItemCount; i++) {
                if (view != null && view.getChildAt(i) != null) {
                    if (view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                        CustomVideoView videoView = view.getChildAt(i).findViewById(R.id.item_video_player);
                        Rect rect = new Rect();
                        boolean localVisible = videoView.getLocalVisibleRect(rect);
                        if ((videoView.getHeight() * 1.0 / 2 * 1.0) < (rect.bottom - rect.top)) {
                            if (localVisible) {
                                videoView.play();
                                PreviewPlayerManager.stopAll();
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = visibleItemCount - 1; i >= 0; i--) {
                if (view != null && view.getChildAt(i) != null) {
                    if (view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                        CustomVideoView videoView = view.getChildAt(i).findViewById(R.id.item_video_player);
                        Rect rect = new Rect();
                        boolean localVisible = videoView.getLocalVisibleRect(rect);
                        if ((videoView.getHeight() * 1.0 / 2 * 1.0) < (rect.bottom - rect.top)) {
                            if (localVisible) {
                                videoView.play();
                                PreviewPlayerManager.stopAll();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Delivered on the main thread by EventBus. A FeedItemHolder swaps the fresh article into
     * every list item with the same article id, checking both halves of each video row while the
     * sort is "video". A FollowChangedEvent with a non-blank user id records the follow flag and
     * redraws the list.
     */
    public void onEventMainThread(Object event) {
        if (event == null) return;
        if (event instanceof FeedItemHolder) {
            FeedItemHolder feedItemHolder = (FeedItemHolder) event;
            if (event == null) return;
            MixFeedItemBvo feedItemBvo = feedItemHolder.getFeedItem();
            if (feedItemBvo == null) return;
            TopicListBean topicListBean = feedItemBvo.getSubject();
            if (topicListBean == null) return;
            ArticleBvo articleBvo = topicListBean.getArticleBvo();
            if (articleBvo == null) return;
            String articleId = articleBvo.getId();
            if (TextUtils.isEmpty(articleId)) return;

            List<MixFeedItemBvo> feedItemBvos = feedAdapter.getData();
            if (feedItemBvos == null || feedItemBvos.size() == 0) return;

            // Rows hold pairs only on the "video" sort, so the article id is looked up inside each
            // row's left and right items.
            if ("video".equals(sort)) {
                for (int i = 0; i < feedItemBvos.size(); i++) {
                    MixFeedItemBvo bvo = feedItemBvos.get(i);
                    if (bvo == null || bvo.videoFeedItemBvo == null || bvo.videoFeedItemBvo.size() == 0)
                        continue;
                    if (bvo.videoFeedItemBvo.size() > 0) {
                        MixFeedItemBvo leftItem = bvo.videoFeedItemBvo.get(0);
                        if (leftItem == null || leftItem.getSubject() == null || leftItem.getSubject().getArticleBvo() == null)
                            continue;
                        if (articleId.equals(leftItem.getSubject().getArticleBvo().getId())) {
                            leftItem.getSubject().setArticleBvo(articleBvo);
                            feedAdapter.notifyDataSetChanged();
                        }
                    }
                    if (bvo.videoFeedItemBvo.size() > 1) {
                        MixFeedItemBvo rightItem = bvo.videoFeedItemBvo.get(1);
                        if (rightItem == null || rightItem.getSubject() == null || rightItem.getSubject().getArticleBvo() == null)
                            continue;
                        if (articleId.equals(rightItem.getSubject().getArticleBvo().getId())) {
                            rightItem.getSubject().setArticleBvo(articleBvo);
                            feedAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                for (int i = 0; i < feedItemBvos.size(); i++) {
                    MixFeedItemBvo bvo = feedItemBvos.get(i);
                    if (bvo == null || bvo.getSubject() == null || bvo.getSubject().getArticleBvo() == null)
                        continue;
                    if (articleId.equals(bvo.getSubject().getArticleBvo().getId())) {
                        bvo.getSubject().setArticleBvo(articleBvo);
                        feedAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (event instanceof FollowChangedEvent) {
            FollowChangedEvent followEvent = (FollowChangedEvent) event;
            String userId = followEvent.getUserId();
            int follow = followEvent.getFollow();
            if (StringUtils.isBlank(userId)) {
                return;
            }
            followStates.put(userId, String.valueOf(follow));
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(MixFeedItemBvo feedItem, int resId, View view, MixFeedClickMeta clickMeta) {
        followStates.put(clickMeta.userId, String.valueOf(clickMeta.follow));

        // 当前行数
        int firstRowIndex = listView.getRefreshableView().getFirstVisiblePosition();
        int lastRowIndex = listView.getRefreshableView().getLastVisiblePosition();
        for (int i = 0; i <= lastRowIndex - firstRowIndex && i < feedAdapter.getData().size(); i++) {
            View currentView = listView.getRefreshableView().getChildAt(i);
            if (currentView != null) {
                Object tag = currentView.getTag();
                if (tag == null || !(tag instanceof SubjectArticleViewHolder)) {
                    continue;
                }
                SubjectArticleViewHolder holder = (SubjectArticleViewHolder) tag;
                MixFeedItemBvo itemBvo = holder.getFeedItem();

                View followView = currentView.findViewById(resId);
                if (followView != null) {
                    if (itemBvo == null || itemBvo.getSubject() == null || itemBvo.getSubject().getArticleBvo() == null)
                        continue;
                    if (itemBvo.getSubject().getArticleBvo().getCreator() == null)
                        continue;
                    String creatorID = itemBvo.getSubject().getArticleBvo().getCreator().getUserId();

                    if (StringUtils.hasContent(creatorID)) {
                        if (creatorID.equals(clickMeta.userId)) {
                            if (followView instanceof TextView) {
                                TextView followButton = (TextView) followView;
                                // A follow value of 1 shows the followed label and turns the
                                // button's activated state off; any other value shows the follow
                                // label again with activated on.
                                if (clickMeta.follow == 1) {// 用户已经变为关注
                                    String text = "已关注";
                                    followButton.setText(text);
                                    followButton.setActivated(false);
                                    itemBvo.getSubject().getArticleBvo().getCreator().setFollowing(1);
                                } else {
                                    String text = "关注";
                                    followButton.setText(text);
                                    followButton.setActivated(true);
                                    itemBvo.getSubject().getArticleBvo().getCreator().setFollowing(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFeedItemClick(MixFeedItemBvo feedItem) {

    }

    @Override
    public List<MixFeedItemBvo> getItems() {
        return littleVideoItems;
    }

    @Override
    public void selectPosition(int position) {
        // Turns a flat video position into its row, plus one: position 5 selects row 5 / 2 + 1 =
        // 3. Other sorts ignore the call.
        if ("video".equals(sort)) {
            listView.getRefreshableView().setSelection(position / 2 + 1);
        }
    }

    @Override
    public void loadData(VideoFeedLoader.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        loadTopicList(false);
    }

    @Override
    public void finish() {

    }

    /**
     * 从缓存中读取数据
     */
    public void loadCache() {
        Logger.debug(TAG, "loadCache 111");
        try {
            TopicTopBean topicTopBean = readTopCache();
            TopicListMainBean listMainBean = readListCache();

            if (topicTopBean != null && listMainBean != null) {
                Logger.debug(TAG, "loadCache 222");
                applyListBean(listMainBean, true, "");
                bindTopBean(topicTopBean);
                nextCursor = "0";
                inform = "";
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "loadCache error ", e);
        }
    }

    /**
     * Each sort has its own cached list because the key includes "list_" plus the current sort.
     * Any read or cast error is logged and null is returned.
     */
    public synchronized TopicListMainBean readListCache() {
        try {
            Logger.debug(TAG, "getTopicListMainBean");
            TopicListMainBean mainBean = (TopicListMainBean) this.dataCache.getObject(cacheKey("list_" + sort));
            return mainBean;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getTopicListMainBean error ", e);
            return null;
        }
    }

    public synchronized void putListCache(TopicListMainBean listMainBean) {
        try {
            Logger.debug(TAG, "putTopicListMainBean");
            if (listMainBean == null) return;
            // Writes under the sort current at call time, so it must run before sort changes to
            // file the list under the right tab.
            this.dataCache.putObject(cacheKey("list_" + sort), listMainBean);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "putTopicListMainBean error ", e);
        }
    }

    public synchronized TopicTopBean readTopCache() {
        try {
            Logger.debug(TAG, "getTopicTopBean");
            // The header cache is one entry, "home", shared by all sorts of this clip.
            TopicTopBean topicTopBean = (TopicTopBean) this.dataCache.getObject(cacheKey("home"));
            return topicTopBean;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "getTopicTopBean error ", e);
            return null;
        }
    }

    public synchronized void putTopCache(TopicTopBean topicTopBean) {
        try {
            Logger.debug(TAG, "putTopicTopBean");
            if (topicTopBean == null) return;
            this.dataCache.putObject(cacheKey("home"), topicTopBean);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "putTopicTopBean error ", e);
        }
    }

    /**
     * The key combines clip, subject, the requested part, user and app ids, so users and apps
     * never share entries. Example: clip "c1", empty subjectId, "list_new", user "u", app "a"
     * gives "TopicMainActivityController_data_CacheKey_c1__list_new_u_a".
     */
    private String cacheKey(String param) {
        AppContext appContext = ZhiyueApplication.getInstance().getAppContext();
        String userId = appContext == null ? "" : appContext.getUserId();
        String refId = appContext == null ? "" : appContext.getAppId();
        return "TopicMainActivityController_data_CacheKey_" + clipId + "_" + subjectId + "_" + param + "_" + userId + "_" + refId;
    }

    /**
     * Collects body request parameters from each item through ArticleBodyListManager, then sends
     * one fetch for all of them. An empty bean or an empty parameter list sends nothing, and
     * errors are only logged.
     */
    private void prefetchArticleBodies(TopicListMainBean listMainBean) {
        try {
            if (listMainBean == null || listMainBean.getItems() == null || listMainBean.getItems().size() == 0)
                return;
            List<BodyListRequestParam> params = new ArrayList<>();
            for (int i = 0; i < listMainBean.getItems().size(); i++) {
                MixFeedItemBvo itemBvo = listMainBean.getItems().get(i);
                ArticleBodyListManager.getInstance().collectBodyParams(itemBvo, params);
            }
            if (params.size() > 0) {
                ArticleBodyListManager.getInstance().fetchBodyList(params);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "setArticleBodeyListCach error ", e);
        }
    }
}
