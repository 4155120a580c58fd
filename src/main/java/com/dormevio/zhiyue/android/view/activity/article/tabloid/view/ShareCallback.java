package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;

/**
 * Reports a completed share of the tabloid article to the server under the page's share entry.
 * Failed and cancelled shares produce no report; the report's answer is not shown.
 */
class ShareCallback implements ArticleList.ArticleListener {
    final TabloidArticleDetailActivity activity;

    ShareCallback(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(ArticleShareInfo info) {
        new ArticleShareRequest(activity.zhiyueModel).shareArticle(info.getArticleId(), activity.article.getItemId(),
                info.getTarget(), info.getShareText(), "", 0, activity.shareEntry, null, "");
    }

    @Override
    public void onFailed(ArticleShareInfo info) {
    }

    @Override
    public void onCancelled(ArticleShareInfo info) {
    }
}
