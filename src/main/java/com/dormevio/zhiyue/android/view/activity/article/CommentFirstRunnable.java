package com.dormevio.zhiyue.android.view.activity.article;

/**
 * A link that asks to answer first opens the answer input once the page has settled.
 */
class CommentFirstRunnable implements Runnable {
    final ArticleQuestionAnswersActivity activity;

    CommentFirstRunnable(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.answer();
        }
    }
}
