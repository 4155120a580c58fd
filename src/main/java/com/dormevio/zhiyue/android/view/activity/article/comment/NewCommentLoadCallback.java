/*
 * Handles the results of full loads started by loadComments, reload and reloadAndRestoreScroll,
 * replacing the adapter's list. Errors behave as in MoreCommentLoadCallback: a toast, plus hasMore
 * true for API or HTTP failures. A non-empty result replaces the list and takes the loader's more
 * flag, and finishRefresh then closes any pull refresh.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.TracerHelper;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.List;

import org.apache.http.HttpException;

class NewCommentLoadCallback implements CommentLoader.CommentLoadCallback {
    final CommentListView controller;

    NewCommentLoadCallback(CommentListView commentListView) {
        this.controller = commentListView;
    }

    @Override
    public void onCommentsLoaded(List<ArticleComment> comments, String next, boolean more, List<GrabWinnerMeta> winners, int likes, List<ArticleComment> hot, Exception ex) {
        TracerHelper.beginTracer("HelpListController_get_new_comment_data");
        if (ex != null) {
            ToastUtils.showError(this.controller.activity, ex);
            if ((ex instanceof ApiResponseException) || (ex instanceof HttpException)) {
                this.controller.setHasMore(true);
            }
        } else if (comments == null) {
            ToastUtils.showToast(this.controller.activity, R.string.no_more);
            this.controller.setHasMore(false);
        } else if (comments.size() == 0) {
            this.controller.listView.footerHolder.footerView.setVisibility(View.GONE);
            this.controller.setHasMore(false);
            this.controller.adapter.setData(comments);
        } else {
            this.controller.adapter.setData(comments);
            this.controller.setHasMore(more);
        }
        this.controller.finishRefresh();
        TracerHelper.endTracer("HelpListController_get_new_comment_data");
    }

    @Override
    public void onLoadStart() {
        this.controller.listView.setLoadingMore();
    }
}
