/*
 * Turns a page of liked clip articles into feed rows for the corporate home list. An
 * AsyncQueryTask delivers the raw result to handle, which casts it and passes it to onClipLoaded.
 * That method ends any pending pull-to-refresh and builds a CardLink from the page. It then
 * replaces or extends controller.feedItems, depending on reset, and pushes the list to the
 * controller. It also writes the page's next cursor into the static
 * CorporateHomeLoadController.offset, which the query classes share, so the next load-more
 * continues from there.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ClipItemPage;
import com.dormevio.zhiyue.android.model.manager.MyLikedManager;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class CollectClipCallback implements AsyncQueryTask.LoadCallback {
    final CorporateHomeLoadController controller;
    /**
     * When true the loaded page replaces controller.feedItems; when false it is appended to them.
     */
    final boolean reset;

    CollectClipCallback(CorporateHomeLoadController controller, boolean reset) {
        this.controller = controller;
        this.reset = reset;
    }

    @Override
    public void handle(Exception e, Object result, int tag) {
        // The cast expects the task to yield a ClipItemPage; a null result passes through and ends
        // in the empty-state branch.
        ClipItemPage clipItemPage = (ClipItemPage) result;
        onClipLoaded(e, clipItemPage, tag);
    }

    @Override
    public void onBegin() {

    }

    public void onClipLoaded(Exception e, ClipItemPage result, int tag) {
        try {
            controller.completeRefreshIfNeeded();
            if (controller.listView.getRefreshableView().getFooterViewsCount() > 0)
                controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getGenericNoDataView("-"));
            // Only a non-null page with at least one article counts as data; an exception, a null
            // page or an empty article list all fall to the empty-state branch.
            if (e == null && result != null && result.getArticles() != null && result.getArticles().size() > 0) {
                com.dormevio.zhiyue.android.model.meta.card.CardLink cardLink = new com.dormevio.zhiyue.android.model.meta.card.CardLink("my_liked_clip_id");
                // The card meta builder is fetched from the application model on first use and
                // cached on the controller for later pages.
                if(controller.cardMetaBuilder==null)
                    controller.cardMetaBuilder = ZhiyueApplication.getInstance().getZhiyueModel().getCardMetaBuilder();
                ArrayList<Article> articles = controller.cardMetaBuilder.buildClipAndArticles(result, "my_liked_clip_id", MyLikedManager.getNeedSummary(), null).getArticles();
                if (articles != null) {
                    // The shared offset moves to the page's next value here, so a later non-reset
                    // LikedClipQuery requests the following page; a non-numeric next makes
                    // parseLong throw, which the catch below logs.
                    CorporateHomeLoadController.offset = Long.parseLong(result.getNext());
                    cardLink.setNext(String.valueOf(CorporateHomeLoadController.offset));
                    cardLink.addBeforeHead(controller.cardMetaBuilder.buildCardMetaList(null, articles));
                }
                if (reset) {
                    if (controller.feedItems != null)
                        controller.feedItems.clear();
                    controller.feedItems = controller.toPostItems(cardLink);
                } else {
                    if (controller.feedItems == null)
                        controller.feedItems = new ArrayList<>();
                    controller.feedItems.addAll(controller.toPostItems(cardLink));
                }
                controller.setData(controller.feedItems);
                // hasItems counts the CardLink's atoms, not the raw articles. hasNext is true only
                // for a next cursor above zero: next "40" enables load-more and "0" disables it.
                boolean hasItems = cardLink.atomSize() > 0 ? true : false;
                boolean hasNext = NumberUtils.parseLong(cardLink.getNext()) > 0 ? true : false;
                if (hasItems == false)
                    controller.setNoDataText("");
                else
                    controller.setLoadMoreEnabled(hasNext);
            } else {
                // With no data, only the owner gets the empty-state footer; other viewers get
                // nothing added.
                if(controller.isOwner) {
                    controller.setNoDataText("");
                    controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("您还没有收藏帖子哦~"));
                }
            }
        } catch (Exception ex) {
            // Any failure while building or binding the page is logged here and not passed on to
            // the task.
            Logger.errorWithThrowable("CorporateHomeLoadController", "loadCollectPost handle error : ", ex);
        }
    }
}
