package com.dormevio.zhiyue.android.view.activity.video;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;

/**
 * A comment sent from the video footer: on success the screen marks itself commented and the
 * page's callback gets the new comment; a failure shows the server's message.
 */
class CommentSubmitListener implements CommentController.CommentControllerCallback {
    final VideoCommentActivity activity;
    final VideoCommentActivity.CommentCallback callback;

    CommentSubmitListener(VideoCommentActivity activity, VideoCommentActivity.CommentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCommentPosted(ActionMessage result, ArticleComment comment) {
        if (comment != null) {
            activity.commented = true;
            activity.resetComment();
        } else if (result != null && result.getMessage() != null) {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onCommentResult(comment, comment != null);
        }
    }
}
