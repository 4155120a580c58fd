/*
 * Reports an article view when a keyword-feed item is clicked. onFeedItemClick pulls the article
 * id, builds a view stamp for the keyword feed page and hands it to the statistics utility.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class KeywordFeedCallback implements FeedItemActionHelper.FeedItemCallback {

    final KeyWordFeedItemAdapter owner;

    KeywordFeedCallback(KeyWordFeedItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFeedItemClick(MixFeedItemBvo mixFeedItemBvo) {
        VoArticleDetail articleDetail = mixFeedItemBvo.getArticle();
        // The id defaults to "0" when the item has no article or its id is blank, so the stamp
        // always carries a non-null id. For example, an article whose id is "  " is reported as
        // "0".
        String articleId = "0";
        if (articleDetail != null)
            articleId = StringUtils.isBlank(articleDetail.getId()) ? "0" : articleDetail.getId();
        ArticleViewTask.ViewStamp stamp = ArticleViewTask.forOther(ArticleViewTask.ViewPageType.KEYWORD_FEED,
                articleId, mixFeedItemBvo.getPostion(), ArticleViewTask.ArticleKind.NORMAL);
        // Tags the stamp's source as the keyword feed before it is dispatched.
        stamp.detail = "keywordFeed";
        StatisticalUtil.runArticleViewTask(stamp);
    }
}
