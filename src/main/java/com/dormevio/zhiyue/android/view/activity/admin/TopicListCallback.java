package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Shows the loaded topics as chips; an error or an empty answer hides the topic row.
 */
class TopicListCallback implements AsyncQueryTask.LoadCallback<TopicAttentionMain> {
    final PostArticleActivity activity;

    TopicListCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, TopicAttentionMain topics, int count) {
        if (activity.isFinishing()) {
            return;
        }
        activity.showTopics(e == null && topics != null ? topics.getItems() : null);
    }
}
