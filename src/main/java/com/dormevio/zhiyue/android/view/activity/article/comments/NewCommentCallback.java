/*
 * Receives first-page results requested by loadComments and replaces the adapter's list with them.
 * On error it shows a toast, and for API or HTTP failures it keeps load-more available for a
 * retry. A null list shows the no-more toast. An empty list clears the adapter, hides the footer
 * and still pushes hot comments to forum hosts. A non-empty list stores and pushes the hot
 * comments, replaces the data, hands the winners to the list listener and records the server's
 * hasMore. Every outcome stops the refresh indicator.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.TracerHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleSecondHandActivity;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.List;

import org.apache.http.HttpException;

class NewCommentCallback implements CommentLoader.CommentLoadCallback {
    final ArticleCommentController outer;

    NewCommentCallback(ArticleCommentController outer) {
        this.outer = outer;
    }

    @Override
    public void onCommentsLoaded(List<ArticleComment> comments, String next,
                  boolean hasMore, List<GrabWinnerMeta> winners, int total, List<ArticleComment> hotComments, Exception e) {
        TracerHelper.beginTracer("ForumPostController_get_new_comment_data");
        if (e != null) {
            ToastUtils.showError(outer.activity, e);
            if (e instanceof ApiResponseException || e instanceof HttpException) {
                outer.setHasMore(true);
            }

        } else if (comments == null) {
            ToastUtils.showToast(outer.activity, R.string.no_more);
            outer.setHasMore(false);
        } else if (comments.size() == 0) {
            // The footer is hidden and the adapter emptied before setHasMore runs, so the footer
            // logic sees zero comments.
            outer.listView.footerHolder.footerView.setVisibility(View.GONE);
            outer.commentAdapter.setData(comments);
            outer.setHasMore(false);
            if (outer.activity instanceof ArticleForumActivity || outer.activity instanceof ArticleSecondHandActivity) {
                ((ArticleForumActivity) outer.activity).setHotComments(hotComments);
            }
        } else {
            // The hot field is updated only here, so addComment and addCommentFirst re-push the
            // latest non-empty result's hot comments.
            outer.hot = hotComments;
            if (outer.activity instanceof ArticleForumActivity || outer.activity instanceof ArticleSecondHandActivity) {
                ((ArticleForumActivity) outer.activity).setHotComments(hotComments);
            }
            outer.commentAdapter.setData(comments);
            if (outer.listListener != null) {
                outer.listListener.setList(winners);
            }
            outer.setHasMore(hasMore);
        }

        outer.stopRefreshing();
        TracerHelper.endTracer("ForumPostController_get_new_comment_data");
    }

    @Override
    public void onLoadStart() {
        // Shows the loading footer while the first page is being fetched.
        outer.listView.setLoadingMore();
    }
}
