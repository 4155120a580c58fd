/*
 * Receives next-page results requested by loadNextComments and merges them into the controller's
 * adapter. On error it shows a toast, and for API or HTTP failures it marks more pages as
 * available so load-more can be retried. An empty page ends paging. Otherwise it pushes hot
 * comments to forum hosts and appends the page, or replaces the list once after a floor load on
 * ArticleForumNewActivity. It then hands the winners to the list listener and stores the server's
 * hasMore. Every outcome ends the refresh indicator and closes the trace.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import com.dormevio.zhiyue.android.api.client.exception.ApiResponseException;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.grab.GrabWinnerMeta;
import com.dormevio.zhiyue.android.utils.TracerHelper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumNewActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleSecondHandActivity;
import com.dormevio.zhiyue.android.view.task.CommentLoader;

import java.util.List;

import org.apache.http.HttpException;

class MoreCommentCallback implements CommentLoader.CommentLoadCallback {

    final ArticleCommentController outer;

    MoreCommentCallback(ArticleCommentController outer) {
        this.outer = outer;
    }

    @Override
    public void onCommentsLoaded(List<ArticleComment> comments, String next,
                  boolean hasMore, List<GrabWinnerMeta> winners, int total, List<ArticleComment> hotComments, Exception e) {
        TracerHelper.beginTracer("ForumPostController_get_more_comment_data");
        if (e != null) {
            ToastUtils.showError(outer.activity, e);
            // Any other exception type leaves hasMore as it was.
            if (e instanceof ApiResponseException || e instanceof HttpException) {
                outer.setHasMore(true);
            }

        } else if (comments == null || comments.size() == 0) {
            outer.setHasMore(false);

        } else {
            outer.hot = hotComments;
            if (outer.activity instanceof ArticleForumActivity || outer.activity instanceof ArticleSecondHandActivity) {
                ((ArticleForumActivity) outer.activity).setHotComments(hotComments);
            }
            // floorLoaded is cleared after one use, so only the first page after loadFloorComments
            // replaces the list.
            if (outer.activity instanceof ArticleForumNewActivity && outer.floorLoaded) {
                outer.commentAdapter.setData(comments);
                outer.floorLoaded = false;
            } else {
                outer.commentAdapter.appendData(comments);
            }
            if (outer.listListener != null) {
                outer.listListener.setList(winners);
            }
            outer.setHasMore(hasMore);
        }

        outer.stopRefreshing();
        TracerHelper.endTracer("ForumPostController_get_more_comment_data");
    }

    @Override
    public void onLoadStart() {
        // Shows the loading-more footer while the request is in flight.
        outer.listView.setLoadingMore();
    }
}
