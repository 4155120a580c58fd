package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController;

/**
 * The footer asks for the full answer input: login and phone binding first, then the input.
 */
class FurtherInputListener implements CommentController.FurtherInputListener {
    final ArticleQuestionAnswersActivity activity;

    FurtherInputListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFurtherInput(CommentController.CommentDraft draft, String content) {
        activity.answer();
    }
}
