/*
 * Loads a clip's cards into a CardLink on a background LoadTask and reports to a CardLinkListener:
 * onPreLoad first, then onLoaded with the merged list, the load's card count, the load options and
 * any exception, or onCancelled. The public entry points only choose a mode (LOAD_NEW,
 * LOAD_REFRESH or LOAD_MORE) and all go through start. start cancels the running task, builds an
 * optional tag filter and picks the ClipItemNewManager whose pages the load joins. The loader
 * keeps one task at a time, so a later call replaces an earlier one.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.css.CachedLoader;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.AbstractClipItemManager;
import com.dormevio.zhiyue.android.model.manager.CardMetaBuilder;
import com.dormevio.zhiyue.android.model.manager.ClipItemNewManager;
import com.dormevio.zhiyue.android.model.manager.MyLikedManager;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.image.BaseAsyncTask;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;

/**
 * Loads the cards of a clip page by page in the background. The listener gets the clip's whole
 * list so far and the number of cards the load brought.
 */
public class CardDataLoader {

    public interface CardLinkListener {
        void onLoaded(CardLink cardLink, int req, CachedLoader.LoadOptions loadOptions, Exception exception);

        void onCancelled();

        void onPreLoad(CardLinkProgress progress);
    }

    /**
     * Handed to the listener when a load starts.
     */
    public static class CardLinkProgress {
    }

    // first page from the device copy when there is one, first page from the server, next page
    static final int LOAD_NEW = 0;
    static final int LOAD_REFRESH = 1;
    static final int LOAD_MORE = 2;

    final ZhiyueModel zhiyueModel;
    /**
     * The last task started; start calls cancel(true) on it before replacing it.
     */
    LoadTask task;

    public CardDataLoader(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void reload(boolean backToTop, MainFeed.FeedType feedType, int showType, String sourceParam,
                       String clipId, String tag, CardLinkListener listener, String userId) {
        start(LOAD_NEW, showType, sourceParam, clipId, tag, listener, feedType, userId);
    }

    public void refresh(MainFeed.FeedType feedType, int showType, String sourceParam, String clipId, String tag,
                        CardLinkListener listener, String userId) {
        start(LOAD_REFRESH, showType, sourceParam, clipId, tag, listener, feedType, userId);
    }

    public void loadMore(MainFeed.FeedType feedType, int showType, String sourceParam, String clipId, String tag,
                         CardLinkListener listener, String userId) {
        start(LOAD_MORE, showType, sourceParam, clipId, tag, listener, feedType, userId);
    }

    /** The first page of the clip's cards, from the device copy when there is one. */
    public void loadFirstPage(boolean isType11, int showType, MainFeed.FeedType feedType, String clipId, String tag,
                              String sort, CardLinkListener listener, String userId, CardHolder holder) {
        // The source parameter comes from the holder rather than from the caller.
        start(LOAD_NEW, showType, holder.getSourceParam(), clipId, tag, listener, feedType, userId);
    }

    /** The page after the cards loaded so far. */
    public void loadNextPage(boolean isType11, int showType, MainFeed.FeedType feedType, String clipId, String tag,
                             String sort, CardLinkListener listener, String userId, CardHolder holder) {
        start(LOAD_MORE, showType, holder.getSourceParam(), clipId, tag, listener, feedType, userId);
    }

    // A new load cancels the one still running.
    private void start(int mode, int showType, String sourceParam, String clipId, final String tag,
                       CardLinkListener listener, MainFeed.FeedType feedType, String userId) {
        if (task != null) {
            task.cancel(true);
        }
        // With no tag the filter stays null and the manager loads unfiltered; a tag becomes the
        // value getTagInfoFilters returns.
        AbstractClipItemManager.IClipItemFiler filter = null;
        if (StringUtils.hasContent(tag)) {
            filter = new AbstractClipItemManager.IClipItemFiler() {
                @Override
                public String getTagInfoFilters() {
                    return tag;
                }
            };
        }
        // the user's likes and own feed keep their pages apart from the clip's
        boolean own = feedType == MainFeed.FeedType.MYLIKE_FEED || feedType == MainFeed.FeedType.USER_FEED;
        // Liked and own feeds use a manager keyed by the feed type's string form plus the user id,
        // e.g. MYLIKE_FEED_42 for user 42, so each user's pages stay apart; other feeds key by
        // clipId.
        task = new LoadTask(zhiyueModel.getClipItemManager(own ? feedType + "_" + userId : clipId), mode, showType,
                sourceParam, filter, listener);
        // own stays null for clip feeds, which is how doInBackground tells the two paths apart.
        task.own = own ? feedType : null;
        task.clipId = clipId;
        task.execute();
    }

    static class LoadTask extends BaseAsyncTask<Void, Void, CardLink> {

        final ClipItemNewManager manager;
        final int mode;
        final int scene;
        final String subject;
        final AbstractClipItemManager.IClipItemFiler filter;
        final CardLinkListener listener;
        /**
         * A fresh options object per task, passed to the manager's load calls and then to
         * onLoaded, so the listener sees the options this load used.
         */
        final CachedLoader.LoadOptions options = CachedLoader.newLoadOptions();
        /**
         * Cards in the loaded page (its atomSize), 0 when no page came back; reported to onLoaded.
         */
        int req;
        Exception exception;
        MainFeed.FeedType own;
        String clipId;

        LoadTask(ClipItemNewManager manager, int mode, int scene, String subject,
                 AbstractClipItemManager.IClipItemFiler filter, CardLinkListener listener) {
            this.manager = manager;
            this.mode = mode;
            this.scene = scene;
            this.subject = subject;
            this.filter = filter;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            listener.onPreLoad(new CardLinkProgress());
        }

        @Override
        protected CardLink doInBackground(Void... params) {
            try {
                CardLink page;
                if (own != null) {
                    // For own feeds a LOAD_MORE continues from the next marker of the manager's
                    // current CardLink; new and refresh loads start from "0".
                    page = getOwnPage(mode == LOAD_MORE ? manager.getCardLink().getNext() : "0");
                } else if (mode == LOAD_MORE) {
                    page = manager.getMore(scene, options, null, null, filter);
                } else if (mode == LOAD_REFRESH) {
                    page = manager.getNewRemote(subject, scene, options, null, "new", filter);
                } else {
                    page = manager.getNew(subject, scene, options, null, "new", filter);
                }
                req = page == null ? 0 : page.atomSize();
                return page;
            } catch (Exception e) {
                // The error is kept rather than thrown so onPostExecute can pass it to the
                // listener with a null list.
                exception = e;
                return null;
            }
        }

        // The user's liked items (MYLIKE_FEED) or own feed (USER_FEED), one card an article.
        CardLink getOwnPage(String offset) throws Exception {
            ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
            ZhiyueApiClient client = ZhiyueApplication.getInstance().getZhiyueApiClient();
            // Likes come from the model; the own feed is the client's raw reply parsed into a
            // ClipItemPage.
            ClipItemPage items = own == MainFeed.FeedType.MYLIKE_FEED ? model.getMyLiked(offset, null, clipId)
                    : client.getJsonParser().parseClipItemPage(client.fetchWithToggle(offset, true));
            CardLink page = new CardLink(manager.getClipId());
            // The page carries the server's next marker whether or not it has articles.
            page.setNext(items.getNext());
            if (items.getArticles() != null) {
                CardMetaBuilder builder = model.getCardMetaBuilder();
                // The articles are built into card metas for the opened clip and placed before the
                // page's head.
                page.addBeforeHead(builder.buildCardMetaList(builder.openedClip(clipId), builder.buildClipAndArticles(items,
                        manager.getClipId(), MyLikedManager.getNeedSummary(), null).getArticles()));
            }
            return page;
        }

        /**
         * handleCardLink gets true for new and refresh loads and false for LOAD_MORE; after an
         * exception the page is not handed to the manager and the listener gets a null list.
         */
        @Override
        protected void onPostExecute(CardLink page) {
            // the page joins the list the adapter shows here, on the main thread
            listener.onLoaded(exception == null ? manager.handleCardLink(page, mode != LOAD_MORE) : null, req, options,
                    exception);
        }

        /**
         * Forwards a cancellation, such as the one start issues for a superseded task, to the
         * listener.
         */
        @Override
        protected void onCancelled() {
            listener.onCancelled();
        }
    }
}
