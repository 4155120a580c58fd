package com.dormevio.zhiyue.android.view.activity.article;

/**
 * The retry button of the hot list's failure view loads the list again.
 */
class HotArticlesReloadListener implements LoadFailedView.RetryListener {
    final HotArticlesActivity activity;

    HotArticlesReloadListener(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.load();
    }
}
