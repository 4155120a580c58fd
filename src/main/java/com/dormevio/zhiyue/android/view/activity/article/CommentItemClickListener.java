package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.article.comment.CommentListView;

/**
 * Pulling the answer list down loads the question again with its answers.
 */
class CommentItemClickListener implements CommentListView.CommentRefreshCallback {
    final ArticleQuestionAnswersActivity activity;

    CommentItemClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadComments();
    }
}
