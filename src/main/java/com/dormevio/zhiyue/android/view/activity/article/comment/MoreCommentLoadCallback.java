/*
 * Handles each page requested by loadMore or by this callback's own follow-up request. An error is
 * shown as a toast, and API or HTTP failures set hasMore true so that the load-more hook stays in
 * place for a retry. An empty page clears hasMore only when the loader reports no more, and a
 * non-empty page is appended with its more flag stored. Each result then closes any pull refresh.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.TracerHelper;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.List;

import org.apache.http.HttpException;

class MoreCommentLoadCallback implements CommentLoader.CommentLoadCallback {
    final CommentListView controller;

    MoreCommentLoadCallback(CommentListView commentListView) {
        this.controller = commentListView;
    }

    @Override
    public void onCommentsLoaded(List<ArticleComment> comments, String next, boolean more, List<GrabWinnerMeta> winners, int likes, List<ArticleComment> hot, Exception ex) {
        TracerHelper.beginTracer("HelpListController_get_more_comment_data");
        if (ex != null) {
            ToastUtils.showError(this.controller.activity, ex);
            if ((ex instanceof ApiResponseException) || (ex instanceof HttpException)) {
                this.controller.setHasMore(true);
            }
        } else if (comments == null || comments.size() == 0) {
            if (!more) {
                this.controller.setHasMore(false);
            }
        } else {
            this.controller.adapter.appendData(comments);
            this.controller.setHasMore(more);
        }
        this.controller.finishRefresh();
        TracerHelper.endTracer("HelpListController_get_more_comment_data");
        // an empty page that still reports more data: continue from the loader's next cursor
        if ((comments == null || comments.size() == 0) && more && !"-1".equals(this.controller.commentLoader.getNext())) {
            this.controller.commentLoader.load(this.controller.commentLoader.getNext(), 0, this.controller.author, this.controller.sort, this.controller.entityType, true, this.controller.moreCommentCallback);
        }
    }

    @Override
    public void onLoadStart() {
        this.controller.listView.setLoadingMore();
    }
}
