/*
 * Handles a finished topic list query for one sort key. On success it merges the page through
 * applyListBean, caches it on refresh, updates the fixed link and flashes the success hint. On
 * failure it shows a retry footer when the list is empty, or otherwise disables load-more, and
 * then flashes the failure tip.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListMainBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TopicListResultCallback implements AsyncQueryTask.LoadCallback {

    final TopicMainActivityController topic;
    final String sortKey;
    final boolean refresh;

    TopicListResultCallback(TopicMainActivityController topic, String sortKey, boolean refresh) {
        this.topic = topic;
        this.sortKey = sortKey;
        this.refresh = refresh;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object res, int count) {

        // Results for a sort other than the current one are dropped, so switching tabs during a
        // load cannot overwrite the new tab's list.
        if (sortKey == null || !sortKey.equals(topic.sort))
            return;

        topic.headerRightLayout.setVisibility(View.VISIBLE);
        topic.feedAdapter.finishLoading();

        // Clears any retry footer left by an earlier failure before this result is shown.
        if (topic.listView.getRefreshableView().getFooterViewsCount() > 0)
            topic.listView.getRefreshableView().removeFooterView(topic.frameActivity.getErrorView());

        if (e == null && res != null && (res instanceof TopicListMainBean)) {

            TopicListMainBean webNews = (TopicListMainBean) res;
            topic.applyListBean(webNews, refresh,sortKey);
            topic.activity.runOnUiThread(new TopicEmptyHintShowRunnable(this));
            if (refresh) {
                // Only a refresh replaces the cached list; appended pages are not cached.
                topic.putListCache(webNews);
            }
            topic.updateFixLink(webNews);

        } else {

            if (topic.feedAdapter.getData().size() <= 0) {
                //show retry
                topic.listView.getRefreshableView().addFooterView(topic.frameActivity.getErrorView());
                // The retry button calls back into the adapter to start a refresh.
                topic.frameActivity.getErrorView().findViewById(R.id.bt_dle_action).setOnClickListener(new TopicRetryClickListener(this));
                topic.feedAdapter.setNoDataText("");
                topic.headerRightLayout.setVisibility(View.INVISIBLE);
            } else {
                topic.feedAdapter.setLoadMoreEnabled(false);
            }
            topic.activity.runOnUiThread(new TopicTipShowRunnable(this));
        }

        // Only an appended video page signals loadCallback; refreshes do not.
        if ("video".equals(sortKey) && !refresh && topic.loadCallback != null) {
            topic.loadCallback.success();
        }
    }

}
