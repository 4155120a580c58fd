package com.dormevio.zhiyue.android.view.activity.article;

import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;

/**
 * An answer sent from the footer: on success the page handles it like any posted comment
 * (count and list); a failure shows the server's message.
 */
class CommentSubmitListener implements CommentController.CommentControllerCallback {
    final ArticleQuestionAnswersActivity activity;

    CommentSubmitListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentPosted(ActionMessage result, ArticleComment comment) {
        if (comment != null) {
            activity.commentPostedListener.onCommentPosted();
        } else if (result != null && result.getMessage() != null) {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
