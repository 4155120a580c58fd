/*
 * Builds and drives the feed page for one CardHolder. onCreate must run first: it creates the
 * host, sets the header title and back button, builds ListFeed over a CardDataLoader and a
 * MainListViewController, and starts the first load. ListFeed is handed to the list controller as
 * its MainCardActions. Each load gets a FeedLoadListener tagged with its mode, which turns the
 * loader's progress into setRefreshing calls and puts the page into the list. The loading flag set
 * through setRefreshing is shared state: loadMore does nothing while it is true.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.activity.main.list.MainListViewController;
import com.dormevio.zhiyue.android.view.task.CardDataLoader;
import com.slidingmenu.lib.SlidingMenu;

/**
 * The feed page of one clip (CardHolder): the header with the clip's title, and the article list
 * that loads, refreshes and pages through the clip. Used by the menu main screen, the pages a clip
 * opens, and the feed tabs of the tabbed main screen (inTab: no back button).
 */
public class MainFrameController implements MainCardFrameView {

    /**
     * These are the FeedLoadListener modes. LOAD_NEW replaces the list through setData; the other
     * two go through refreshData, whose last argument is true only for LOAD_REFRESH.
     */
    static final int LOAD_NEW = 0;
    static final int LOAD_REFRESH = 1;
    static final int LOAD_MORE = 2;

    final Activity activity;
    final View view;
    final boolean inTab;
    MainActivityHost host;
    CardHolder cardHolder;
    MainListViewController listController;
    ListFeed feed;
    /**
     * Set by setRefreshing from the loader's progress and results. It is read by isLoading and by
     * ListFeed.loadMore, which uses it to avoid starting a second page load.
     */
    boolean loading;

    public MainFrameController(Activity activity, View view, boolean inTab) {
        this.activity = activity;
        this.view = view;
        this.inTab = inTab;
    }

    /**
     * Returns false without a clip to show.
     */
    public boolean onCreate(Bundle savedInstanceState, CardHolder cardHolder) {
        // Without a holder nothing is built, so host, feed and listController stay null. The null
        // checks in onResumeData, onPause, onActivityResult and onDestroy then skip their work.
        if (cardHolder == null) {
            return false;
        }
        this.cardHolder = cardHolder;
        host = new MainActivityHost(activity, view);
        TextView title = (TextView) view.findViewById(R.id.header_title);
        if (title != null) {
            title.setText(cardHolder.getTitle());
        }
        View back = view.findViewById(R.id.btn_header_left);
        if (back != null) {
            // The back button shows only when the holder asks for it and the page is not a tab;
            // for example, showBack true with inTab true hides it.
            back.setVisibility(cardHolder.isShowBack() && !inTab ? View.VISIBLE : View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        // feed must exist before the list controller, which receives it. listController must in
        // turn be set before reload runs, because ListFeed.reload calls
        // listController.setLoadingData.
        feed = new ListFeed(new CardDataLoader(host.getZhiyueModel()));
        listController = new MainListViewController(host, cardHolder, null, feed, this,
                (ViewGroup) view.findViewById(R.id.main_frame_content), SlidingMenu.TOUCHMODE_MARGIN,
                SlidingMenu.TOUCHMODE_NONE);
        // Starts the first page load with backToTop set. The result arrives in a FeedLoadListener
        // in LOAD_NEW mode, which fills the list through setData.
        feed.reload(false, true);
        return true;
    }

    /**
     * Resumes the image loading that onPause paused; this does nothing when onCreate returned
     * false.
     */
    public void onResumeData(Object prevUser, boolean online) {
        if (listController != null) {
            listController.resumeImageLoading();
        }
    }

    public void onPause() {
        if (listController != null) {
            listController.pauseImageLoading();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        MainActivityFactory.saveMainMeta(cardHolder, outState);
    }

    /**
     * A page opened from the feed that changed something (a post, a delete) returns RESULT_OK:
     * the feed is refreshed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // refresh runs in LOAD_REFRESH mode, so the new page goes to the list through refreshData
        // rather than setData.
        if (resultCode == Activity.RESULT_OK && feed != null) {
            feed.refresh(false);
        }
    }

    public void onDestroy() {
        if (feed != null) {
            feed.destroy(false);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // loading mirrors the header progress view, so loadMore is blocked exactly while it shows.
        // The flag still changes when the page has no header_progress view.
        loading = refreshing;
        if (refreshing) {
            host.showLoading();
        } else {
            host.hideLoading();
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isAutoRefreshEnabled() {
        // Fixed to false for this list page.
        return false;
    }

    /**
     * The clip's articles, loaded page by page through CardDataLoader into the list.
     */
    class ListFeed extends MainCardActions {

        final CardDataLoader loader;

        ListFeed(CardDataLoader loader) {
            this.loader = loader;
        }

        @Override
        public void bindAtom(CardMetaAtom atom) {
            host.bindCardData(atom, cardHolder);
        }

        @Override
        public void notifyDataChanged() {
            listController.notifyDataSetChanged();
        }

        @Override
        public void loadMore() {
            // Skips the call once onPreLoad has marked a load as running, so reaching the end of
            // the list during that load does not start a second request.
            if (!loading) {
                loader.loadMore(cardHolder.getFeedType(), cardHolder.showType, cardHolder.sourceParam,
                        cardHolder.clipId, cardHolder.getTag(), new FeedLoadListener(LOAD_MORE), cardHolder.getUserId());
            }
        }

        @Override
        public void reload(boolean withoutCache, boolean backToTop) {
            // Puts the list into its loading state before asking the loader, so the view shows
            // loading until FeedLoadListener calls setData.
            listController.setLoadingData();
            loader.reload(backToTop, cardHolder.getFeedType(), cardHolder.showType, cardHolder.sourceParam,
                    cardHolder.clipId, cardHolder.getTag(), new FeedLoadListener(LOAD_NEW), cardHolder.getUserId());
        }

        @Override
        public void refresh(boolean usePre) {
            // Unlike reload, this does not change the list's state first; its page comes back in
            // LOAD_REFRESH mode.
            loader.refresh(cardHolder.getFeedType(), cardHolder.showType, cardHolder.sourceParam,
                    cardHolder.clipId, cardHolder.getTag(), new FeedLoadListener(LOAD_REFRESH), cardHolder.getUserId());
        }

        @Override
        public void destroy(boolean toBeStored) {
            listController.clear(toBeStored);
        }

        @Override
        public void openAtom(CardMetaAtom atom) {
            ArticleJumper.openArticleByClip(activity, cardHolder.getTitle(), atom, true, true, true, true, true,
                    cardHolder.getClipId(), 0);
        }
    }

    /**
     * Puts a loaded page into the list: a new load replaces the list, a refresh or a next page
     * rebinds it. A failed load leaves an empty list of the clip.
     */
    class FeedLoadListener implements CardDataLoader.CardLinkListener {

        final int mode;

        FeedLoadListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onLoaded(CardLink cardLink, int req, CachedLoader.LoadOptions loadOptions, Exception exception) {
            // Every outcome first clears the loading state, so loadMore is allowed again even
            // after an error.
            setRefreshing(false);
            if (exception != null) {
                ToastUtils.showError(activity, exception);
            }
            // The list methods below always receive a non-null CardLink. With an exception and no
            // link, the toast shows and a new CardLink for clipId is passed on.
            if (cardLink == null) {
                cardLink = new CardLink(cardHolder.getClipId());
            }
            if (mode == LOAD_NEW) {
                listController.setData(cardLink, cardHolder.showType);
            } else {
                listController.refreshData(cardLink, cardHolder.showType, mode == LOAD_REFRESH);
                // Only refresh and next-page loads end the pull-to-refresh here; a new load ends
                // with setData alone.
                listController.onRefreshComplete();
            }
        }

        @Override
        public void onCancelled() {
            // A cancelled load still clears loading and ends any pull-to-refresh, so the list is
            // not left in its refreshing state.
            setRefreshing(false);
            listController.onRefreshComplete();
        }

        @Override
        public void onPreLoad(CardDataLoader.CardLinkProgress progress) {
            // Sets loading before any data arrives, which is what keeps loadMore from running
            // during a load.
            setRefreshing(true);
        }
    }
}
