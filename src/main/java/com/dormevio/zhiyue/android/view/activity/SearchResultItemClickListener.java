/*
 * Handles taps in SearchResultActivity's result list. A tap on a result row builds an Article from
 * the row's feed item with ArticleBuilder, logs an article-view statistic, and opens the article
 * through ArticleJumper. The open call passes the article's like, share, link and comment flags, a
 * clip id and the action. A tap on the row just past the last result shows the load-more footer's
 * loading state and runs another SearchResultTask for the same query. Every exit path calls
 * onItemClickExit to match the onItemClickEnter call.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.FeedItemBvo;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.analytics.AnalyticsReporter;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleJumper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The task that registered this listener. Its activity supplies the result list, application,
     * model and query.
     */
    final SearchResultActivity.SearchResultTask holder;

    SearchResultItemClickListener(SearchResultActivity.SearchResultTask searchResultTask) {
        this.holder = searchResultTask;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        Article article;
        // Positions beyond the footer row match neither branch and only close the instrumentation.
        if (position < this.holder.activity.resultItems.size()) {
            FeedItemBvo feedItem = this.holder.activity.resultItems.get(position).getFeedItem();
            // A row without a feed item is ignored.
            if (feedItem == null) {
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            try {
                article = ArticleBuilder.make(feedItem.getArticle(), null, this.holder.activity.zhiyueApplication.getHtmlParserImpl(), this.holder.activity.zhiyueModel.getMaxArticleImageWidth());
            } catch (Exception e) {
                if (feedItem != null) {
                    AnalyticsReporter.reportArticleMakeFailed(feedItem.getArticle().getId(), e);
                }
                article = null;
            }
            if (article == null) {
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            CardMetaAtom cardMetaAtom = new CardMetaAtom(article.getItemId(), article, null, 4);
            int shareable;
            int linked;
            int commentable;
            int likeable;
            String clipId;
            // Each flag is reduced to 0 or 1. share turns on for any nonzero value, while href,
            // cmtAble and likeAble turn on only when exactly 1. For example, share 2 gives
            // shareable 1, but href 2 gives linked 0.
            if (article.getShare() == 0) {
                shareable = 0;
            } else {
                shareable = 1;
            }
            if (article.getHref() == 1) {
                linked = 1;
            } else {
                linked = 0;
            }
            if (article.getCmtAble() == 1) {
                commentable = 1;
            } else {
                commentable = 0;
            }
            if (article.getLikeAble() == 1) {
                likeable = 1;
            } else {
                likeable = 0;
            }
            int action = article.getAction();
            ZhiyueApplication zhiyueApplication = (ZhiyueApplication) this.holder.activity.getApplication();
            String clipId2 = feedItem.getArticle().getClipId();
            // The article's own clip id wins. A blank one falls back to the feed item's clip, and
            // stays blank when that clip is null.
            if (StringUtils.isBlank(clipId2) && feedItem.getClip() != null) {
                clipId2 = feedItem.getClip().getClipId();
            }
            clipId = clipId2;
            StatisticalUtil.runArticleViewTask(ArticleViewTask.forListSource(ArticleViewTask.ListSource.MENU_ITEM, article.getId(), ArticleViewTask.kindOfMeta(article)));
            ArticleJumper.openArticleByClip(this.holder.activity, zhiyueApplication.getAppName(), cardMetaAtom, likeable != 0, shareable != 0, linked != 0, commentable != 0, true, clipId, action);
        } else if (position == this.holder.activity.resultItems.size()) {
            this.holder.activity.loadMoreFooter.showLoading();
            // Runs a fresh SearchResultTask for the activity's stored query q.
            this.holder.activity.new SearchResultTask().execute(new String[]{this.holder.activity.q});
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
