package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;

/**
 * A tap on the collapsed answer field: login and phone binding first, then the input.
 */
class DirectInputListener implements CommentController.DirectInputListener {
    final ArticleQuestionAnswersActivity activity;

    DirectInputListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectInput() {
        activity.answer();
    }
}
