/*
 * Owns one pull-to-refresh list of card atoms: it inflates the list, builds its adapter, and wires
 * refresh, click, long-press, load-more and scroll listeners that call back into it. Data arrives
 * through setData, which also attaches the list to the container, or through refreshData, which
 * only rebinds and redraws. clear empties the list or detaches it. Around each change the footer
 * is recomputed from the card link, and the sliding menu's touch mode from whether the headline is
 * shown.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.LastUpdateTime;
import com.dormevio.zhiyue.android.utils.LayoutParamsHelper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;
import com.dormevio.zhiyue.android.view.activity.main.MainActivityHost;
import com.dormevio.zhiyue.android.view.activity.main.MainCardActions;
import com.dormevio.zhiyue.android.view.activity.main.MainCardFrameView;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.HeadlineBanner;
import com.dormevio.zhiyue.android.view.widget.ScrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.slidingmenu.lib.SlidingMenu;

public class MainListViewController {
    /**
     * Set by setTouchMode whenever the requested mode differs from normalTouchMode. The scroll
     * listener reads it so it switches back to the normal mode only after a change.
     */
    boolean touchModeChanged = false;

    final MainActivityHost mainContext;
    final CardHolder clipInfo;
    final SlidingMenu slidingMenu;
    final MainCardActions feedController;
    final MainCardFrameView mainFrame;
    final ViewGroup container;
    final LoadMoreListView listView;
    final CardLinkAdapter adapter;
    /**
     * Not final, because setNormalTouchMode replaces it and setTouchMode compares against the
     * current value. The scroll listener keeps its own copy taken at construction.
     */
    int normalTouchMode;
    final int scrollTouchMode;
    /**
     * A single shared instance. refreshSilently detaches it, and bindLinkListeners and
     * onRefreshComplete attach it again.
     */
    PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new MainRefreshListener(this);
    final AtomClickListener clickListener;

    public MainListViewController(final MainActivityHost context, final CardHolder clipInfo,
                                  final SlidingMenu slidingMenu, final MainCardActions feedController, final MainCardFrameView mainFrame,
                                  final ViewGroup container, final int normalTouchMode, final int scrollTouchMode) {
        this.mainContext = context;
        this.clipInfo = clipInfo;
        this.feedController = feedController;
        this.mainFrame = mainFrame;
        this.container = container;
        this.slidingMenu = slidingMenu;
        this.normalTouchMode = normalTouchMode;
        this.scrollTouchMode = scrollTouchMode;

        // Created before the adapter, because the adapter is constructed with it.
        clickListener = new AtomClickListener();

        listView = (LoadMoreListView) context.getInflater().inflate(R.layout.main_list, null);
        // The likes feed gets its own empty-list text and a blank clip id gets a generic one.
        // Otherwise the layout's default text stays.
        if (clipInfo.getFeedType() == MainFeed.FeedType.CUTT_USER_DATA_LIKE) {
            listView.setNoDataText("还没有喜欢的文章");
        } else if (StringUtils.isBlank(clipInfo.clipId)) {
            listView.setNoDataText("暂无内容");
        }

        adapter = new CardLinkAdapter(context, clipInfo, clickListener, feedController);

        if (slidingMenu != null) {
            // The split boundary is the screen width times HeadlineBanner.ratio. For example, 1080
            // px with a ratio of 0.5 gives 540.
            slidingMenu.setSplitTouchModeHeightBoundry((int) (context.getDisplayMetrics().widthPixels * HeadlineBanner.ratio));
        }

        ScrollHelper scrollHelper = new ScrollHelper(context.getContext(), container);
        listView.setOnScrollListener(new MainScrollListener(this, scrollHelper, scrollTouchMode, normalTouchMode, context));
    }

    public void setNormalTouchMode(final int normalTouchMode) {
        this.normalTouchMode = normalTouchMode;
    }

    /**
     * Only the headline banner is paused here. List images are paused separately by the scroll
     * listener through Glide.
     */
    public void pauseImageLoading() {
        if (adapter != null) {
            adapter.pauseHeadline();
        }
    }

    public void resumeImageLoading() {
        if (adapter != null) {
            adapter.resumeHeadline();
        }
    }

    public void setRefreshing() {
        Logger.debug("MainListViewController", "setRefreshing");
        listView.setRefreshing();
    }

    public void setLoadingData() {
        listView.setLoadingData();
    }

    /**
     * The listener is removed before refreshing, so the refresh shown by setRefreshing is not
     * delivered to MainRefreshListener. onRefreshComplete or the next bindLinkListeners attaches
     * it again.
     */
    public void refreshSilently() {
        listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<ListView>) null);
        setRefreshing();
    }

    public boolean isLoadingMore() {
        return listView.isLoadingMore();
    }

    public boolean isRefreshing() {
        return listView.isRefreshing();
    }

    /**
     * Clears the frame's refreshing flag, ends the list's refresh, and reattaches refreshListener,
     * which undoes refreshSilently.
     */
    public void onRefreshComplete() {
        Logger.debug("MainListViewController", "onRefreshComplete");
        mainFrame.setRefreshing(false);
        listView.onRefreshComplete();
        listView.setOnRefreshListener(refreshListener);
    }

    public void resetFooterWithCurrentLink() {
        resetFooter(adapter.getCardLink());
    }

    /**
     * Order: footer, then redraw, then touch mode. The touch mode depends on whether the adapter
     * now shows the headline.
     */
    public void notifyDataSetChanged() {
        resetFooter(adapter.getCardLink());
        adapter.notifyDataSetChanged();
        updateTouchMode();
    }

    private ListDisplayMode resolveShowType(final int showType) {
        return toShowType(showType);
    }

    /**
     * Unlike setData, this sets no adapter feature flags and leaves the container alone. It jumps
     * to the first row only when asked and when atomSize() is positive.
     */
    public void refreshData(final CardLink copy, final int showType, final boolean scrollToTop) {
        Logger.debug("MainListViewController", "notifyDataSetChanged(, , )");
        bindLinkListeners(copy, resolveShowType(showType));
        adapter.notifyDataSetChanged();
        if (scrollToTop && copy.atomSize() > 0)
            listView.getRefreshableView().setSelection(0);
        updateTouchMode();
    }

    /**
     * Pending tasks are cancelled before the adapter is cleared. With emptyCard the list stays
     * attached and shows the no-data footer. Otherwise the list is taken out of the container, and
     * only setData puts it back.
     */
    public void clear(final boolean emptyCard) {
        mainContext.getImageFetcher().cancelAll();
        // Touch mode is computed before the adapter is cleared, so it still reflects the headline
        // state of the old data.
        updateTouchMode();
        ImageWorker.recycleViews(listView);
        adapter.clear();
        if (emptyCard)
            resetFooter(null);
        else {
            container.destroyDrawingCache();
            container.removeAllViews();
        }
    }

    /**
     * The display mode chooses the adapter's features. Triple images are on for every mode except
     * PIC_TOPIC, inline video only for PIC_TOPIC, and the headline always. The container is
     * emptied before the list is added, so afterwards it holds only this list.
     */
    public void setData(final CardLink copy, final int showType) {
        Logger.debug("MainListViewController", "setData()");
        updateTouchMode();
        final ListDisplayMode listMode = resolveShowType(showType);
        bindLinkListeners(copy, listMode);
        adapter.setTripleImageEnabled(listMode != ListDisplayMode.PIC_TOPIC);
        adapter.setHeadlineEnabled(true);
        adapter.setVideoInlineEnabled(listMode == ListDisplayMode.PIC_TOPIC);
        listView.setAdapter(adapter);
        container.destroyDrawingCache();
        container.removeAllViews();
        container.addView(listView, LayoutParamsHelper.DEFAULT_PARAMS);
    }

    /**
     * Blank input is ignored. Otherwise the time is saved together with the current clock, and the
     * list's label shows LastUpdateTime's text.
     */
    public void setLastUpdateTime(final String lastUpdateTime) {
        if (StringUtils.hasContent(lastUpdateTime)) {
            final LastUpdateTime lut = new LastUpdateTime(lastUpdateTime, System.currentTimeMillis());
            mainContext.getUpdateTimeStore().save(lut);
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(lut.toString());
        }
    }

    /**
     * Called from ItemLongClickListener. Confirming the dialog runs DeleteClickListener, which
     * carries itemId and metaId on to the delete task.
     */
    final void showDeleteDialog(final String linkTitle, final String itemId, final String metaId) {
        AlertDialogBuilder.showConfirmDialog(mainContext.getContext(), mainContext.getInflater(), mainContext
                .getContext().getString(R.string.ask_article_delete), linkTitle,
                new DeleteClickListener(this, itemId, metaId));
    }

    /**
     * New click listeners are built for each bind so they capture the card link being bound. The
     * long-press listener is set only when the clip id has content, so only such feeds offer
     * deletion.
     */
    private void bindLinkListeners(final CardLink cardLink, final ListDisplayMode listMode) {
        adapter.setCardLink(cardLink).setListMode(listMode);
        listView.setOnRefreshListener(refreshListener);
        listView.getRefreshableView().setOnItemClickListener(new ItemClickListener(this, cardLink));
        if (StringUtils.hasContent(clipInfo.getClipId()))
            listView.getRefreshableView().setOnItemLongClickListener(new ItemLongClickListener(this, cardLink));
        resetFooter(cardLink);
        updateTouchMode();
    }

    /**
     * Chooses one of three footers: no-data for a null or empty link, no-more when noMore() is
     * true, and otherwise a load-more callback. An empty link shows no-data even if noMore() is
     * true.
     */
    private void resetFooter(final CardLink cardLink) {
        Logger.debug("MainListViewController", "resetFooter");
        if (cardLink != null) {
            if (cardLink.size() == 0) {
                Logger.debug("MainListViewController", "resetFooter setNoData() 0");
                listView.setNoData();
            } else if (cardLink.noMore()) {
                Logger.debug("MainListViewController", "resetFooter setNoMoreData()");
                listView.setNoMoreData();
            } else {
                Logger.debug("MainListViewController", "resetFooter setMore()");
                listView.setMore(new MainLoadMoreCallback(this));
            }
        } else {
            Logger.debug("MainListViewController", "resetFooter setNoData() 1");
            listView.setNoData();
        }
    }

    /**
     * Maps show types 1, 2 and 3 to the left-picture, right-picture and topic layouts. Any other
     * value falls back to PIC_LEFT.
     */
    private ListDisplayMode toShowType(final int showType) {
        switch (showType) {
            case 1:
                Logger.debug("MainListViewController", "showType = LIEFTPIC_LIST");
                return ListDisplayMode.PIC_LEFT;
            case 2:
                Logger.debug("MainListViewController", "showType = RIGHTPIC_LIST");
                return ListDisplayMode.PIC_RIGHT;
            case 3:
                Logger.debug("MainListViewController", "showType = SPTOPIC");
                return ListDisplayMode.PIC_TOPIC;
            default:
                Logger.debug("MainListViewController", "showType = unkown");
                return ListDisplayMode.PIC_LEFT;
        }
    }

    /**
     * Records whether touchMode differs from the normal mode, then applies it to the sliding menu.
     * When normalTouchMode is 2, the menu always gets 2 whatever is asked. Example: with normal 0,
     * setTouchMode(1) sets the flag and applies 1.
     */
    final void setTouchMode(final int touchMode) {
        touchModeChanged = touchMode != normalTouchMode;
        if (normalTouchMode == 2) {
            if (slidingMenu != null)
                slidingMenu.setTouchModeAbove(2);
        } else {
            if (slidingMenu != null)
                slidingMenu.setTouchModeAbove(touchMode);
        }
    }

    /**
     * scrollTouchMode applies while the headline is shown, and normalTouchMode otherwise.
     */
    private void updateTouchMode() {
        if (adapter.isHeadlineShown()) {
            setTouchMode(scrollTouchMode);
        } else {
            setTouchMode(normalTouchMode);
        }
    }

    private class AtomClickListener implements HeadlineBanner.HeadlineListener {
        @Override
        public void onSlideStart(final int policy, final int option) {
            // Starting a banner slide switches the menu to scrollTouchMode.
            setTouchMode(scrollTouchMode);
        }

        @Override
        public void onAtomClick(final CardMetaAtom atom, final int position) {
            // Mixed-feed items open through LinkRouter. They are counted as a feed view when they
            // carry feed info, or else as an article view of their link when one exists. Plain
            // atoms open through the feed controller. Positions are reported one-based.
            if (atom.getMixFeedItemBvo() != null) {
                LinkRouter.open(((Activity) mainContext.getContext()), atom.getMixFeedItemBvo(), EventReporter.ActionPage.BANNER, position);
                if (null != atom.getMixFeedItemBvo().getFeedInfo()) {
                    StatisticalUtil
                            .feedView(atom.getMixFeedItemBvo().getFeedInfo().getFeedId(),
                                    atom.getMixFeedItemBvo().getFeedInfo().getPosition(),
                                    atom.getMixFeedItemBvo().getType(),
                                    atom.getMixFeedItemBvo().getLinkId(), "1");
                } else if (atom.getMixFeedItemBvo().getLink() != null) {
                    StatisticalUtil.runArticleViewTask(ArticleViewTask.forHot(clipInfo.getClipId(), atom.getMixFeedItemBvo().getLink().getId(), position + 1, ArticleViewTask.ArticleKind.UNKNOW));
                }
            } else {
                feedController.openAtom(atom);
                StatisticalUtil.runArticleViewTask(ArticleViewTask.forHot(clipInfo.getClipId(), atom.getArticleId(), position + 1, ArticleViewTask.kindOfMeta(atom.getArticle())));
            }
        }
    }
}
