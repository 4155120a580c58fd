/*
 * Drives the hot list through one load. The list shows its loading state when the task begins; on
 * completion the adapter stops loading, and then either the retry view appears or the single page
 * of items is shown with paging turned off.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * The hot list loaded: its one page is shown (the empty view when there is none); a failure shows the
 * retry view.
 */
class HotArticlesLoadCallback implements AsyncQueryTask.LoadCallback<TopicListMainBean> {
    final HotArticlesActivity activity;

    HotArticlesLoadCallback(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.listView.setLoadingData();
    }

    @Override
    public void handle(Exception e, TopicListMainBean result, int count) {
        // Loading is ended on both paths, including failures.
        activity.adapter.finishLoading();
        if (e != null || result == null) {
            // false means no retry is in progress, so the failed view stays tappable.
            activity.loadFailView.setVisibility(View.VISIBLE, false);
            return;
        }
        activity.loadFailView.setVisibility(View.GONE, false);
        activity.adapter.setData(result.getItems());
        // This list is never paged, so load-more is switched off after every successful result.
        activity.adapter.setHasMore(false);
        // A null item list counts as empty, the same as an empty one.
        activity.setEmptyVisibility(result.getItems() == null || result.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
