package com.dormevio.zhiyue.android.view.activity.article;

/**
 * Brings the answers into view once the list had time to load the floor the link asked for.
 */
class FloorLocateRunnable implements Runnable {
    final ArticleQuestionAnswersActivity activity;

    FloorLocateRunnable(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToTop();
    }
}
