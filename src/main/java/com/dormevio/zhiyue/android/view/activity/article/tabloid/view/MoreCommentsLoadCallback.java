/*
 * Handles the HTTP answer for a further page of comments on the tabloid article screen. It writes
 * straight into the activity's refresh layout, comment adapter and next cursor. parserResultBean
 * gives the base class ArticleComments as the result type, which matches the cast in onResponse.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComments;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The next page of comments: appended to the list, and its cursor kept for the page after.
 */
class MoreCommentsLoadCallback extends CallbackOk<ArticleComments> {
    final TabloidArticleDetailActivity activity;

    MoreCommentsLoadCallback(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // The loading-more indicator is ended before the success check, so it stops on failure as
        // well as on success.
        activity.refreshLayout.endLoadingMore();
        if (!info.isSuccessful()) {
            activity.notice("获取数据失败" + info.getRetDetail());
            return;
        }
        ArticleComments comments = (ArticleComments) info.getData();
        // A missing or empty page leaves both the list and the cursor untouched, so the next
        // load-more asks for the same cursor again.
        if (comments != null && comments.getItems() != null && comments.getItems().size() > 0) {
            activity.commentAdapter.addMoreData(comments.getItems());
            activity.next = comments.getNext();
        }
    }

    @Override
    public Class<ArticleComments> parserResultBean() {
        return ArticleComments.class;
    }
}
