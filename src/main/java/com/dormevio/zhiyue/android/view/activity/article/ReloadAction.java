package com.dormevio.zhiyue.android.view.activity.article;

/**
 * "Retry" on the load-failed view of the question: binds the question again
 * (setArticleData hides the failed view).
 */
class ReloadAction implements LoadFailedView.RetryListener {
    final ArticleQuestionAnswersActivity activity;

    ReloadAction(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.setArticleData(null);
    }
}
