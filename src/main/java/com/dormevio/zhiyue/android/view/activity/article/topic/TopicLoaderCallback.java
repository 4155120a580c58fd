/*
 * Receives the topic header query result. On success it binds the top bean to the controller and
 * caches it, and otherwise it shows the empty view when the feed has no items.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicTopBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class TopicLoaderCallback implements AsyncQueryTask.LoadCallback {
    final TopicMainActivityController topic;

    TopicLoaderCallback(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // The unchecked cast means a result that is not a TopicTopBean throws ClassCastException
        // here.
        onResult(e, (TopicTopBean) result, count);
    }

    public void onResult(Exception e, TopicTopBean webNews, int count) {
        if (e == null && webNews != null) {
            topic.bindTopBean(webNews);
            topic.putTopCache(webNews);
        } else {
            if (topic.feedAdapter.getData().size() == 0) {
                topic.feedAdapter.showEmpty(topic.frameActivity.getTextView());
            }
        }

    }
}
