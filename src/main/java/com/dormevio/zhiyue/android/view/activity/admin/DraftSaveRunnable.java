package com.dormevio.zhiyue.android.view.activity.admin;

/**
 * Saves the post screen's draft to the database on whatever thread runs it.
 */
class DraftSaveRunnable implements Runnable {
    final PostArticleActivity activity;

    DraftSaveRunnable(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveDraftToDb();
    }
}
