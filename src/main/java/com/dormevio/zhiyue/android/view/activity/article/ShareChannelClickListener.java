/*
 * Reports a completed share of the question to the server through ArticleShareRequest. It passes
 * the article id and target from the share info, the item id of the activity's article, and the
 * activity's shareEntry. Failed and cancelled shares report nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.utils.share.ArticleList;
import com.dormevio.zhiyue.android.utils.share.ArticleShareInfo;
import com.dormevio.zhiyue.android.view.task.ArticleShareRequest;

/**
 * A share of the question that went through: the server is told, with the channel and the entry.
 */
class ShareChannelClickListener implements ArticleList.ArticleListener {
    final ArticleQuestionAnswersActivity activity;

    ShareChannelClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(ArticleShareInfo info) {
        // The item id is read from the activity's article when the share completes, not from the
        // share info.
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
