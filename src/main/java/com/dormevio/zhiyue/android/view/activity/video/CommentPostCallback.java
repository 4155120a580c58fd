/*
 * Handles the outcome of posting a comment. On success it raises the stored comment count by one,
 * shows it, and inserts the comment into the list dialog if that dialog is open; the input panel
 * is hidden either way.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;

class CommentPostCallback implements VideoCommentActivity.CommentCallback {
  final VideoDetailActivity activity;

  CommentPostCallback(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCommentResult(ArticleComment articleComment, boolean isSuccess) {
    if (isSuccess) {
      ArticleStatBvo stat = activity.articleBvo.getStat();
      int cmt = stat.getComments() + 1;
      stat.setComments(cmt);
      activity.commentCountView.setText(String.valueOf(cmt));

      // Nothing is inserted when the dialog was never created or is closed.
      if (activity.videoControls != null) {
        if (activity.videoControls.isShowing()) {
          activity.videoControls.insertComment(articleComment);
        }
      }
    }
    activity.commentPanel.setVisibility(View.GONE);
  }
}
