/*
 * Drives a screen that pairs a grid of helper users, split across three header tabs, with a paged,
 * pull-to-refresh feed of mixed articles for one clip. initialize resolves the clip's feed
 * parameters and wires the RecyclerView with a header view. It then shows whatever the disk cache
 * holds and starts the network loads. applyHelpUsers and applyCardLink turn a helper-user list or
 * a CardLink into the tab map, the grid adapter, the feed adapter and the headline banner, and
 * loadCache feeds them cached data. The right title button switches between two actions depending
 * on the user's warm-user flag, and EventBus events, activity results and each data load update
 * it.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGADrawableDivider;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.AppContext;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.eventdata.LogoutEvent;
import com.dormevio.zhiyue.android.eventdata.ToggleFlag;
import com.dormevio.zhiyue.android.eventdata.VideoDetailRefreshEvent;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AppCountsManager;
import com.dormevio.zhiyue.android.model.meta.article.BodyListRequestParam;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardLinkChche;
import com.dormevio.zhiyue.android.model.meta.card.CardMeta;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ArticleBodyListManager;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.DiskCache;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.article.mutual.adapter.MutualMixFeedAdapter;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualMainUserClazz;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityController;
import com.dormevio.zhiyue.android.view.activity.help.HelpWaitMeReplyActivity;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed.FeedType;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;
import com.dormevio.zhiyue.android.view.badge.TabBadgeHelper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.HeadlinePager;
import com.dormevio.zhiyue.android.view.widget.HgImageView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.dormevio.zhiyue.android.view.widget.VImageView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the feed's item-click handler and as the refresh layout's delegate: pull-down calls
 * loadData, and load-more calls loadMore only while hasMore is true.
 */
public class MutualController extends ActivityController implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout refreshLayout;
    /**
     * Set once initialize has wired the views; isSwipeBackEnabled reports it, so swipe-back stays
     * off before setup.
     */
    private boolean ready;
    private View headerView;
    private MutualMixFeedAdapter articleAdapter;
    private User user;
    private RecyclerView recyclerView;
    private TextView rightTitleView;
    private HeadlinePager pictureBanner;
    private CardDataLoader feedLoader;
    /**
     * Feed request holder built by initFeedParams from clipMeta; loadData reads its user id and
     * loadMore reads clip id, type flags and tag from it, so it must exist before either runs.
     */
    private CardHolder clipFeedParams;
    int type = 0;
    int showType = 0;
    FeedType feedType = FeedType.CLIP_FEED;
    private String tag;
    private String sort;
    ClipMeta clipMeta;
    String clipId;
    ZhiyueModel zhiyueModel;
    AppCountsManager appCountsManager;
    private boolean isType11;

    /**
     * Base request codes; the constructor adds embedOffset to both, so onActivityResult matches
     * only codes shifted by the same offset.
     */
    int loginRequestCode = 1;
    int refreshRequestCode = 2;
    private boolean isEmbedded = false;

    private GridViewForEmbed gridView;

    TextView lifeTab;
    TextView shoppingTab;
    TextView otherTab;
    TextView selectedTab;
    /**
     * The three header tabs in index order (0 life, 1 shopping, 2 other); applyHelpUsers labels
     * them by the same index.
     */
    private TextView[] tabViews = new TextView[3];
    private float density;
    int selectedTabIndex = 0;

    /**
     * Helper users per tab, keyed by the tab index as a string ("0" to "2"); after the first load
     * applyHelpUsers refills these lists in place.
     */
    Map<String, List<VoUserMe>> map = new HashMap<>();

    HelpUserAdapter helpUserAdapter = new HelpUserAdapter();

    DiskCache objectCache;

    /**
     * Example: embedOffset 0 keeps codes 1 and 2 and sets isEmbedded to true; embedOffset 10 gives
     * 11 and 12 and leaves isEmbedded false, which in initialize enlarges the title, hides the
     * divider and adds the scroll listener.
     */
    public MutualController(Activity activity, View view, int embedOffset) {
        super(activity, view);
        this.loginRequestCode += embedOffset;
        this.refreshRequestCode += embedOffset;
        this.isEmbedded = (embedOffset == 0);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return ready;
    }

    public void setClipMeta(ClipMeta clipMeta) {
        this.clipMeta = clipMeta;
    }

    @Override
    public boolean initialize(Bundle savedState, Object initData) {
        super.initialize(savedState, initData);

        objectCache = DiskCache.getDefault(ZhiyueApplication.getInstance().getApplicationContext());

        EventBus.getDefault().register(this);

        // A non-null initData replaces any clip set earlier through setClipMeta.
        if (initData != null)
            clipMeta = (ClipMeta) initData;
        initFeedParams();

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        feedLoader = new CardDataLoader(zhiyueModel);

        appCountsManager = zhiyueModel.getAppCountsManager();

        refreshLayout = view.findViewById(R.id.bgarl_amm);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(activity, true));
        refreshLayout.setDelegate(this);

        density = activity.getResources().getDisplayMetrics().density;

        this.rightTitleView = view.findViewById(R.id.tv_hnw_title_right);

        TextView tvTitle = view.findViewById(R.id.tv_amw_title);
        // Non-embedded mode gets a larger title, placed at the left with the horizontal margin and
        // centred vertically.
        if (!this.isEmbedded) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.font_size_title_23));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            lp.gravity = Gravity.CENTER_VERTICAL;
            tvTitle.setLayoutParams(lp);
        }
        view.findViewById(R.id.divider_line).setVisibility(isEmbedded ? View.VISIBLE : View.GONE);
        tvTitle.setText(clipMeta.getName());

        user = zhiyueModel.getUser();
        // Warm users also get the wait-reply badge on the cue button, plus a further badge update
        // when the counts manager reports "helpWaitReply" as modified.
        if (null != user) {
            boolean isWarmUser = StringUtils.equals(user.getIsWarmUser(), "1");
            if (isWarmUser) {
                Button btnCueNumber = (Button) findViewById(R.id.bt_amm_cue_number);
                TabBadgeHelper.updateButtonTypeText(activity, btnCueNumber, 40, clipId, 0);
                if (zhiyueModel.getAppCountsManager().isCtimeClipModified("helpWaitReply")) {
                    ClipStateHelper.updateBadge(activity, 0, 1, 40, clipId, false);
                }
            }
            updateWarmUserButton(isWarmUser);
        }

        recyclerView = view.findViewById(R.id.rv_amm);
        // Only the non-embedded layout toggles the divider while scrolling; embedded mode leaves
        // it visible as set just above.
        if (!isEmbedded)
            recyclerView.addOnScrollListener(new MutualScrollListener(this));

        articleAdapter = new MutualMixFeedAdapter(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new BGADrawableDivider(activity, R.drawable.shape_line_main));
        // The header goes in before the adapter is attached, so every feed row is offset by one;
        // onRVItemClick relies on this.
        articleAdapter.addHeaderView(createHeaderView());
        articleAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(articleAdapter.getHeaderAndFooterAdapter());

        ready = true;

        view.findViewById(R.id.iv_amm_ask_for_help).setOnClickListener(new WriteDraftClickListener(this));

        // Cached content is shown first so the screen has data while loadData's network requests
        // run.
        loadCache();
        loadData();

        return ready;
    }

    /**
     * Empty handlers for the other delivery modes; they accept any event type and do nothing,
     * leaving all reactions to the main-thread handler.
     */
    @SuppressWarnings("unused")
    public void onEvent(Object obj){

    }
    @SuppressWarnings("unused")
    public void onEventAsync(Object obj){

    }

    public void onEventBackgroundThread(Object event) {

    }

    /**
     * Runs on the main thread, as the view updates need. ToggleFlag carries the new warm-user
     * state, a video-detail refresh restarts the pull refresh, logout falls back to the non-warm
     * button, and any other event is ignored.
     */
    public void onEventMainThread(Object event) {
        if (event == null)
            return;
        if (event instanceof ToggleFlag) {
            updateWarmUserButton(((ToggleFlag) event).flag);
        } else if (event instanceof VideoDetailRefreshEvent) {
            refreshLayout.beginRefreshing();
        } else if (event instanceof LogoutEvent) {
            updateWarmUserButton(false);
        }
    }

    /**
     * Replaces both label and click listener on every call, so the latest state wins: warm users
     * get the answer-questions action, others the become-a-helper action.
     */
    private void updateWarmUserButton(boolean isWarmUser) {
        if (isWarmUser) {
            rightTitleView.setText("回答问题");
            rightTitleView.setOnClickListener(new HelpClickListener(this));
        } else {
            rightTitleView.setText("+成为热心人");
            rightTitleView.setOnClickListener(new WhatICanDoClickListener(this));
        }
    }

    /**
     * Leaves the feed fields at their defaults when no clip is set. A blank sort falls back to
     * "new", and showType comes from the clip template, with the app's default card type as
     * fallback.
     */
    private void initFeedParams() {
        if (null == clipMeta)
            return;
        tag = clipMeta.getFirstTag();
        clipId = clipMeta.getId();
        type = clipMeta.getColumnType();
        showType = CardLink.getType(clipMeta.getTemplate(), zhiyueApp.getDefaultCardType());
        isType11 = (type == 11);
        sort = clipMeta.getSort();
        if (StringUtils.isBlank(sort))
            sort = "new";
        // userId is passed as null here, so both loaders later receive null from
        // clipFeedParams.getUserId().
        clipFeedParams = createFeedParams(showType, clipMeta.getName(), feedType, clipId, clipMeta.getSub(),
                clipMeta.isLbs(), isType11, true, clipMeta.getTags(), null);
        clipFeedParams.setShowVideo(false);
        clipFeedParams.setTag(tag);
        clipFeedParams.setParams(clipMeta.getParams());
        clipFeedParams.setSort(sort);
    }

    /**
     * Fills a fresh CardHolder from the arguments with video turned off; callers set tag, params
     * and sort afterwards.
     */
    private CardHolder createFeedParams(int showType, String title, FeedType feedType, String clipId, int sub,
                                        boolean isLbs, boolean isType11, boolean isMix, List<ClipMeta.Tag> tags,
                                        String userId) {
        CardHolder clipFeedParams = new CardHolder();
        clipFeedParams.setTitle(title);
        clipFeedParams.setFeedType(feedType);
        clipFeedParams.setShowType(showType);
        clipFeedParams.setClipId(clipId);
        clipFeedParams.setSub(sub);
        clipFeedParams.setLbs(isLbs);
        clipFeedParams.setShowVideo(false);
        clipFeedParams.setType11(isType11);
        clipFeedParams.setTags(tags);
        clipFeedParams.setUserId(userId);
        return clipFeedParams;
    }

    /**
     * Inflated once; headerView is kept so that initHeaderTabs and showHeadLines can look up views
     * in it later.
     */
    private View createHeaderView() {
        headerView = View.inflate(activity, R.layout.mutual_header, null);
        headerView.findViewById(R.id.tv_mh_more).setOnClickListener(new RankingOpenClickListener(this));
        headerView.findViewById(R.id.ll_amm_search).setOnClickListener(new SearchClickListener(this));
        initHeaderTabs();
        return headerView;
    }

    private void initHeaderTabs() {
        lifeTab = (TextView) headerView.findViewById(R.id.tv_mh_life);
        shoppingTab = (TextView) headerView.findViewById(R.id.tv_mh_shopping);
        otherTab = (TextView) headerView.findViewById(R.id.tv_mh_other);

        gridView = headerView.findViewById(R.id.grid_mh);

        // 初始选中标签
        lifeTab.setActivated(true);
        selectedTab = lifeTab;
        // Each tab gets a third of the screen width after 24dp of padding and 2px are taken off;
        // e.g. 1080px wide at density 3 gives (1080 - 72 - 2) / 3 = 335.33, floored to 335px.
        double factor = (getResources().getDisplayMetrics().widthPixels - 24 * density - 2) / 3.0;
        int width = (int) Math.floor(factor);
        shoppingTab.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        shoppingTab.setBackgroundResource(R.drawable.selector_mutual_person_shop_type);
        otherTab.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        otherTab.setBackgroundResource(R.drawable.selector_mutual_person_other_type);
        lifeTab.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        lifeTab.setBackgroundResource(R.drawable.selector_mutual_person_lift_type);

        lifeTab.setOnClickListener(new TabZeroClickListener(this));
        shoppingTab.setOnClickListener(new TabOneClickListener(this));
        otherTab.setOnClickListener(new TabTwoClickListener(this));

        tabViews[0] = lifeTab;
        tabViews[1] = shoppingTab;
        tabViews[2] = otherTab;

        gridView.setAdapter(helpUserAdapter);
        // Runs last so the tab's click listener finds tabViews and the grid adapter already in
        // place.
        lifeTab.performClick();
    }

    @Override
    public void onDestroy() {
        if (pictureBanner != null)
            pictureBanner.destroy();
        // Balances the EventBus registration made in initialize.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            updateWarmUserButton(true);
        } else if (requestCode == 111 && resultCode == 1) {
            if (zhiyueModel.getUser().getBooleanIsWarmUser()) {
                HelpWaitMeReplyActivity.start(getActivity(), clipId);
                updateWarmUserButton(true);
            } else
                WhatICanDoActivity.launchWithUserDesc(getActivity(), loginRequestCode, "");
        } else if (requestCode == refreshRequestCode && resultCode == Activity.RESULT_OK) {
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pictureBanner != null)
            pictureBanner.onPause();
    }

    @Override
    public void onUserChanged(Object data, boolean justLocalChanged) {
        if (pictureBanner != null)
            pictureBanner.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads both the helper users and the first feed page.
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasMore) {
            loadMore();
            return true;
        } else
            return false;
    }

    /**
     * Sends two independent requests, one for the helper users and one for the first feed page,
     * each with a callback that holds this controller. It also re-reads the user so the title
     * button shows the current warm-user flag without waiting for responses.
     */
    private void loadData() {
        zhiyueModel.helpUsers(activity, "0", "8", "", clipId, new MutualMainUserCallback(this));

        feedLoader.loadFirstPage(isType11, showType, feedType, clipId, tag, sort, new LinkSubscribeListener(this),
                clipFeedParams.getUserId(), clipFeedParams);

        user = zhiyueModel.getUser();
        if (null != user) {
            updateWarmUserButton(user.getBooleanIsWarmUser());
        }
    }

    /**
     * Expects at least three groups in tab order; each group's name labels the matching tab. The
     * first time a tab is seen, its list is stored in map, or an empty list when it is null. Later
     * calls clear and refill that same list. The grid then shows the list for selectedTabIndex.
     */
    final void applyHelpUsers(List<MutualMainUserClazz> helpUsers) {
        if (helpUsers == null)
            return;
        for (int i = 0; i < 3; i++) {
            MutualMainUserClazz clazz = helpUsers.get(i);
            tabViews[i].setText(clazz.getSortName());
            List<VoUserMe> sorts = map.get(String.valueOf(i));
            if (sorts == null) {
                sorts = clazz.getSorts();
                if (sorts == null) {
                    sorts = new ArrayList<>();
                }
                map.put(String.valueOf(i), sorts);
            } else {
                sorts.clear();
                if (clazz.getSorts() != null)
                    sorts.addAll(clazz.getSorts());
            }
        }
        // The cast needs the stored list to be an ArrayList, the type the grid adapter takes.
        ArrayList<VoUserMe> items = (ArrayList<VoUserMe>) map.get(String.valueOf(selectedTabIndex));
        helpUserAdapter.setData(items);
    }

    /**
     * hasMore is the inverse of cardLink.noMore(). The feed rows are replaced, not appended, with
     * the link's cached article list. Headlines are rendered only for links that come from the
     * cache.
     */
    void applyCardLink(CardLink cardLink, boolean isFromCache) {
        hasMore = !cardLink.noMore();
        List<MixFeedItemBvo> data = cardLink.getCacheArticle();
        articleAdapter.setData(data);

        if (isFromCache)
            showHeadLines(cardLink.getHeadLines());
    }

    /**
     * Set only by applyCardLink; it gates both load-more entry points.
     */
    boolean hasMore;

    private void loadMore() {
        if (!hasMore)
            return;

        // Paging reuses the parameters stored in clipFeedParams together with the controller's
        // sort, which initFeedParams also copied into the holder.
        feedLoader.loadNextPage(clipFeedParams.isType11(), clipFeedParams.showType, clipFeedParams.feedType,
                clipFeedParams.clipId, clipFeedParams.getTag(), sort, new LinkUnsubscribeListener(this),
                clipFeedParams.getUserId(), clipFeedParams);
    }

    /**
     * The banner is built once and later given new headlines via setData; a null or empty list
     * hides the container. Size example at 1080px wide where 16dp is 48px: itemWidth = 1080 - 96 =
     * 984 and itemHeight = (int)(984 * 0.312) = 307, and the holder is 6dp taller than that.
     */
    private void showHeadLines(List<HeadLine> headlines) {
        if (null != headlines && headlines.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            if (null == pictureBanner) {
                Context context = recyclerView.getContext();
                int paddingSideDp = 16;
                int paddingSidePx = DisplayUtils.dp2px(context, paddingSideDp);
                int itemWidth = getResources().getDisplayMetrics().widthPixels - (paddingSidePx * 2);
                int itemHeight = (int) (itemWidth * 0.312f);

                LinearLayout layout = (LinearLayout) headerView.findViewById(R.id.ll_amm_pic_container);
                pictureBanner = new HeadLineImageAdapter(this, layout, getActivity(), headlines, params, itemWidth,
                        itemHeight);
                LinearLayout.LayoutParams bannerHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight + DisplayUtils.dp2px(context, 6));
                pictureBanner.setPagerLayoutParams(bannerHolderParams);
                pictureBanner.getViewPager().setRequestEventView(recyclerView);
            } else
                pictureBanner.setData(headlines);
            headerView.findViewById(R.id.ll_amm_pic_container).setVisibility(View.VISIBLE);
        } else
            headerView.findViewById(R.id.ll_amm_pic_container).setVisibility(View.GONE);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        if (null != articleAdapter && position > 0) {
            List<MixFeedItemBvo> bvos = articleAdapter.getData();

            if (null != bvos && bvos.size() >= position) {
                MixFeedItemBvo bvo = bvos.get(position - 1);
                if (null != bvo && null != bvo.getArticle()) {
                    ArticleOpener opener = new ArticleOpener(getActivity(), bvo);
                    opener.gotoArticleBvoSimple(bvo.getArticle());

                    String areaId = null;
                    if (null != bvo && null != bvo.getAreaDesc()) {
                        areaId = bvo.getAreaDesc().getAreaId();
                    }

                    VoArticleDetail detail = bvo.getArticle();
                    if (null != detail && detail.getPin() > 0) {
                        StatisticalUtil.runArticleViewTask(ArticleViewTask.forTopicDetail(clipId, bvo.getArticle().getId(),
                                bvo.getPostion(), ArticleViewTask.kindOfBvoAlt(bvo.getArticle()), areaId));
                    } else {
                        StatisticalUtil.runArticleViewTask(ArticleViewTask.forCategoryDetail(clipId, bvo.getArticle().getId(),
                                bvo.getPostion(), ArticleViewTask.kindOfBvoAlt(bvo.getArticle()), areaId));
                    }
                }
            }
        }
    }

    @Override
    public void refreshIfIdle() {
        super.refreshIfIdle();
        if (null != refreshLayout && null != recyclerView) {
            recyclerView.scrollToPosition(0);
            refreshLayout.beginRefreshing();
        }
    }

    /**
     * 加载缓存数据
     */
    public void loadCache() {
        Logger.debug("MutualActivityController", "loadCache 111");

        // Any failure while reading or applying the cache is logged and swallowed, which leaves
        // the screen to the network load.
        try {
            List<MutualMainUserClazz> helpUsers = getHelpUserCache();
            if (null != helpUsers) {
                Logger.debug("MutualActivityController", "loadCache getHelpUser not null");
                applyHelpUsers(helpUsers);
            }
            CardLink cardLink = getCardLinkCache();
            if (null != cardLink) {
                Logger.debug("MutualActivityController", "loadCache getCardLinkCache not null");
                applyCardLink(cardLink, true);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MutualActivityController", "loadCache error ", e);
        }
    }

    /**
     * @return CardLink
     * @Title: getCardLinkCache
     * @Description: 获取cardLinkCache
     */
    public synchronized CardLink getCardLinkCache() {
        try {
            Logger.debug("MutualActivityController", "getCardLinkCache");
            CardLinkChche cardLinkChche = (CardLinkChche) objectCache.getObject(getCardLinkCacheKey());

            if (null != cardLinkChche && null != cardLinkChche.getList()) {
                Logger.debug("MutualActivityController", "getCardLinkCache  cardLinkChche not null ");
                CardLink cardLink = new CardLink(cardLinkChche.getId());
                List<CardMetaAtom> cardMetaAtoms = cardLinkChche.getList();
                ArrayList<CardMeta> list = new ArrayList<CardMeta>(cardMetaAtoms.size());
                for (CardMetaAtom a : cardMetaAtoms) {
                    if (a != null) {
                        CardMeta cm = new CardMeta(1);
                        cm.add(a);
                        list.add(cm);
                    }
                }
                cardLink.addBeforeHead(list);
                cardLink.setNext(cardLinkChche.getNext());
                cardLink.setSort(cardLinkChche.getSort());
                cardLink.setHeadLines(cardLinkChche.getHeadLines());
                cardLink.setCacheArticle(cardLinkChche.getCacheArticle());
                cardLink.setSubject(cardLinkChche.getSubject());
                cardLink.setTagInfos(cardLinkChche.getTagInfos());

                return cardLink;
            } else {
                Logger.debug("MutualActivityController", "ForumEvent getCardLinkCache  cardLinkChche is null ");
                return null;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MutualActivityController", "getCardLinkCache error ", e);
            return null;
        }
    }

    /**
     * @return void
     * @Title: putCardLinkCache
     * @Description: 保存cardLinkCache
     */
    public synchronized void putCardLinkCache(CardLink cardLink) {
        try {
            Logger.debug("MutualActivityController", "putCardLinkCache");
            if (cardLink == null) {
                return;
            }
            CardLinkChche cardLinkChche = new CardLinkChche();
            List<CardMetaAtom> cardMetaAtoms = new ArrayList<CardMetaAtom>();
            for (int i = 0; i < cardLink.size(); i++) {
                cardMetaAtoms.add(cardLink.getAtom(i));
            }
            cardLinkChche.setList(cardMetaAtoms);
            cardLinkChche.setId(cardLink.getId());
            cardLinkChche.setNext(cardLink.getNext());
            cardLinkChche.setSort(cardLink.getSort());
            cardLinkChche.setHeadLines(cardLink.getHeadLines());
            cardLinkChche.setCacheArticle(cardLink.getCacheArticle());
            cardLinkChche.setSubject(cardLink.getSubject());
            cardLinkChche.setTagInfos(cardLink.getTagInfos());

            objectCache.putObject(getCardLinkCacheKey(), cardLinkChche);
        } catch (Exception e) {
            Logger.errorWithThrowable("MutualActivityController", "putCardLinkCache error ", e);
        }
    }

    /**
     * @return List<MutualMainUserClazz>
     * @Title: getHelpUserCache
     * @Description: 获取helpUserCache
     */
    public synchronized List<MutualMainUserClazz> getHelpUserCache() {
        try {
            Logger.debug("MutualActivityController", "getHelpUser");
            List<Object> cacheList = objectCache.getList(getHelpUserCacheKey());
            if (cacheList != null && cacheList.size() > 0) {
                List<MutualMainUserClazz> datas = new ArrayList<MutualMainUserClazz>();
                for (Object object : cacheList) {
                    if (object instanceof MutualMainUserClazz) {
                        MutualMainUserClazz clazz = (MutualMainUserClazz) object;
                        datas.add(clazz);
                    }
                }
                return datas;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MutualActivityController", "getHelpUser error ", e);
        }
        return null;
    }

    /**
     * @return void
     * @Title: putHelpUserCache
     * @Description: 保存helpUser
     */
    public synchronized void putHelpUserCache(List<MutualMainUserClazz> data) {
        try {
            Logger.debug("MutualActivityController", "putHelpUser");
            // Null data is skipped, so an existing entry is not overwritten.
            if (data == null) {
                return;
            }

            objectCache.putList(getHelpUserCacheKey(), data);
        } catch (Exception e) {
            Logger.errorWithThrowable("MutualActivityController", "putHelpUser error ", e);
        }
    }

    /**
     * The key combines clip, user and app ids; without an app context both ids are empty strings,
     * so entries are then told apart by clip only.
     */
    private String getHelpUserCacheKey() {
        String userId = "";
        String appId = "";
        AppContext appContext = ZhiyueApplication.getInstance().getAppContext();
        if (null != appContext) {
            userId = appContext.getUserId();
            appId = appContext.getAppId();
        }
        String key = "MutualActivityController_HelpUser_CacheKey_" + clipId + "_" + userId + "_" + appId;
        return key;
    }

    /**
     * A change to clip, show type, feed type, tag or sort gives a different key, so data cached
     * under other settings is not read back; a null tag becomes the text "null" in the key.
     */
    private String getCardLinkCacheKey() {
        String userId = "";
        String appId = "";
        AppContext appContext = ZhiyueApplication.getInstance().getAppContext();
        if (null != appContext) {
            userId = appContext.getUserId();
            appId = appContext.getAppId();
        }
        String key = "MutualActivityController_CardLink_CacheKey_" + userId + "_" + appId + "_" + clipId + "_"
                + showType + "_" + feedType + "_" + tag + "_" + sort;
        return key;
    }

    /**
     * 收集文章正文请求参数并批量拉取
     *
     * @param cardLink
     */
    final void cacheArticleBodies(CardLink cardLink) {
        try {
            if (cardLink != null && cardLink.atomSize() != 0) {
                List<BodyListRequestParam> params = new ArrayList<BodyListRequestParam>();
                for (int i = 0; i < cardLink.atomSize(); i++) {
                    MixFeedItemBvo bvo = cardLink.getAtom(i).getMixFeedItemBvo();
                    ArticleBodyListManager.getInstance().collectBodyParams(bvo, params);
                }
                if (params.size() > 0)
                    ArticleBodyListManager.getInstance().fetchBodyList(params);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("MutualActivityController", "setArticleBodeyListCach error ", e);
        }
    }

    /**
     * Grid adapter for the selected tab's helper users; items may be null, which counts as zero
     * rows.
     */
    class HelpUserAdapter extends BaseAdapter {
        final MutualController mutualFragment = MutualController.this;
        public ArrayList<VoUserMe> items = null;

        public void setData(ArrayList<VoUserMe> user) {
            items = user;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh row on each call instead of reusing the recycled view. The help-count
         * text is set only when the user has help data with a nonzero count. The white backing for
         * the hg icon is made invisible, still taking space, when the icon is empty.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            VoUserMe user = items.get(position);
            view = View.inflate(MutualController.this.activity, R.layout.item_mutual_hot_main, null);
            RoundImageView portraitImageView = view.findViewById(R.id.iv_igtl_portrait);
            TextView nameTextView = view.findViewById(R.id.tv_igtl_title);
            TextView descTextView = view.findViewById(R.id.tv_igtl_desc);
            VImageView vImage = view.findViewById(R.id.iv_imhm_vip_v);
            HgImageView hgImageView = view.findViewById(R.id.iv_igtl_hg);
            View whiteHg = view.findViewById(R.id.white_for_hg);
            ImageLoader.getInstance().displayImageUrlCompact(user.getAvatar(), portraitImageView);
            nameTextView.getPaint().setFakeBoldText(false);
            nameTextView.setText(user.getName());
            if (user.getHelpUser() != null) {
                int helpCnt = user.getHelpUser().getHelpCnt();
                if (helpCnt != 0) {
                    descTextView.setText("帮助过" + helpCnt + "人");
                }
            }
            vImage.setData(user.getvIcon(), user.getvLink());
            whiteHg.setVisibility(TextUtils.isEmpty(user.getHgIcon()) ? View.INVISIBLE : View.VISIBLE);
            hgImageView.setImage(user.getHgIcon());

            view.setOnClickListener(new UserClickListener(this, user));
            return view;
        }

    }


}
