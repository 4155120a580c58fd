/*
 * Records an article-view statistic when a notice feed item is clicked. The view is stamped as a
 * message-subject page with the detail "notice", using the item's position and article kind.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class NoticeClickListener implements FeedItemActionHelper.FeedItemCallback {
    final MsgListItemHandler handler;

    NoticeClickListener(MsgListItemHandler msgListItemHandler) {
        this.handler = msgListItemHandler;
    }

    @Override
    public void onFeedItemClick(MixFeedItemBvo mixFeedItemBvo) {
        VoArticleDetail article = mixFeedItemBvo.getArticle();
        // The id falls back to "0" when the item has no article or the article's id is blank.
        String str = article != null ? StringUtils.isBlank(article.getId()) ? "0" : article.getId() : "0";
        // An item without an article is counted as the NORMAL kind. Otherwise the kind comes from
        // the article itself.
        ArticleViewTask.ViewStamp viewStamp = ArticleViewTask.forOther(ArticleViewTask.ViewPageType.MESSAGE_SUBJECT, str, mixFeedItemBvo.getPostion(), article == null ? ArticleViewTask.ArticleKind.NORMAL : ArticleViewTask.kindOfBvo(article));
        // The detail is set before the task runs, so the recorded stamp carries "notice".
        viewStamp.detail = "notice";
        StatisticalUtil.runArticleViewTask(viewStamp);
    }
}
