/*
 * Applies one page of liked articles to the profile controller after a load. It ends the
 * pull-to-refresh indicator, drops an empty-state footer and turns the page into list items
 * through the card meta builder. Those items either replace or are appended to the controller's
 * dataList, depending on refresh. It also writes the page's next value into the shared static
 * offset, which later loads start from. Any exception inside the handler is caught and logged
 * rather than passed on.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.ListView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.model.manager.MyLikedManager;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class CollectPostCallback implements AsyncQueryTask.LoadCallback {
    final OtherProfileActivitiesController fragment;
    /**
     * True for a refresh: the page replaces dataList instead of being appended to it.
     */
    final boolean refresh;

    CollectPostCallback(OtherProfileActivitiesController otherProfileActivitiesController, boolean refresh) {
        this.fragment = otherProfileActivitiesController;
        this.refresh = refresh;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        // The cast sits outside the try block below, so a result of another type throws here
        // instead of being logged.
        onCollectPostLoaded(exception, (ClipItemPage) obj, i);
    }

    @Override
    public void onBegin() {
    }

    public void onCollectPostLoaded(Exception error, ClipItemPage itemPage, int i) {
        try {
            this.fragment.completeRefreshIfRefreshing();
            // A footer is removed only when at least one exists; the view passed is the one
            // frameActivity returns for a placeholder text.
            if (this.fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
                this.fragment.listView.getRefreshableView().removeFooterView(this.fragment.frameActivity.getCollectionNoDataView("-"));
            }
            // An error, a null page or an empty article list falls to the else branch, which shows
            // the empty state only on the user's own profile; for another user the list stays as
            // it was.
            if (error == null && itemPage != null && itemPage.getArticles() != null && itemPage.getArticles().size() > 0) {
                CardLink cardLink = new CardLink("my_liked_clip_id");
                // The builder is fetched from the application model on first use and then reused
                // from the controller.
                if (this.fragment.cardMetaBuilder == null) {
                    this.fragment.cardMetaBuilder = ZhiyueApplication.getInstance().getZhiyueModel().getCardMetaBuilder();
                }
                ArrayList<Article> articles = this.fragment.cardMetaBuilder.buildClipAndArticles(itemPage, "my_liked_clip_id", MyLikedManager.getNeedSummary(), null).getArticles();
                if (articles != null) {
                    // Long.parseLong throws NumberFormatException on a null or non-numeric next
                    // value; the catch below then logs it and the list is not updated.
                    OtherProfileActivitiesController.offset = Long.parseLong(itemPage.getNext());
                    // The offset is written back as a string so that hasNext below can parse it
                    // again.
                    cardLink.setNext(String.valueOf(OtherProfileActivitiesController.offset));
                    cardLink.addBeforeHead(this.fragment.cardMetaBuilder.buildCardMetaList(null, articles));
                }
                if (this.refresh) {
                    if (this.fragment.dataList != null) {
                        this.fragment.dataList.clear();
                    }
                    // The old list is emptied in place, and then a fresh list built from this page
                    // takes its place.
                    this.fragment.dataList = this.fragment.toPostItems(cardLink);
                } else {
                    if (this.fragment.dataList == null) {
                        this.fragment.dataList = new ArrayList();
                    }
                    // Load-more path: for example, 20 existing items plus a 10-item page give 30
                    // items.
                    this.fragment.dataList.addAll(this.fragment.toPostItems(cardLink));
                }
                this.fragment.setData(this.fragment.dataList);
                boolean hasItems = cardLink.atomSize() > 0;
                // Only a positive next counts as more pages, so a next of "0" or an unparsable
                // value turns load-more off.
                boolean hasNext = NumberUtils.parseLong(cardLink.getNext()) > 0;
                if (hasItems) {
                    this.fragment.setHasMore(hasNext);
                } else {
                    // When articles was null, nothing was added to the card link and the empty
                    // state is shown instead.
                    this.fragment.showNoData("");
                }
            } else if (this.fragment.isSelf) {
                this.fragment.showNoData("");
                this.fragment.listView.getRefreshableView().addFooterView(this.fragment.frameActivity.getCollectionNoDataView("您还没有收藏帖子哦~"));
            }
        } catch (Exception e) {
            // The tag and message identify the liked-post load in the log.
            Logger.errorWithThrowable(this.fragment.TAG, "loadCollectPost handle error : ", e);
        }
    }
}
