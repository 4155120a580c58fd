/*
 * When a keyword-feed item is clicked, records an article view. It builds a view stamp for the
 * keyword-feed page and hands it to StatisticalUtil to run.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class KeyWordFeedItemCallback implements FeedItemActionHelper.FeedItemCallback {

    final KeyWordFeedItemBinder binder;

    KeyWordFeedItemCallback(KeyWordFeedItemBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onFeedItemClick(MixFeedItemBvo data) {
        VoArticleDetail articleDetail = data.getArticle();
        // The id falls back to "0" when the item has no article or the article's id is blank, so
        // the stamp always gets a non-blank id.
        String articleId = "0";
        if (articleDetail != null) {
            articleId = StringUtils.isBlank(articleDetail.getId()) ? "0" : articleDetail.getId();
        }
        ArticleViewTask.ViewStamp detail = ArticleViewTask.forOther(ArticleViewTask.ViewPageType.KEYWORD_FEED, articleId, data.getPostion(), ArticleViewTask.ArticleKind.NORMAL);
        detail.detail = "keywordFeed";
        StatisticalUtil.runArticleViewTask(detail);
    }
}
