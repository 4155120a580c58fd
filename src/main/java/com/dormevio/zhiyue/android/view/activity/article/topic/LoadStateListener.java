/*
 * Routes the list adapter's paging callbacks to TopicListActivity.refreshTopic, passing true for
 * the first page and false for the next page.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class LoadStateListener implements BaseListAdapter.LoadMoreListener {
    final TopicListActivity activity;

    LoadStateListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean isRefresh) {


        // The isRefresh argument is not consulted; a first-page request always counts as a
        // refresh.
        activity.refreshTopic(true);
    }

    @Override
    public void onLoadMore(List<Object> data) {

        activity.refreshTopic(false);
    }

}
