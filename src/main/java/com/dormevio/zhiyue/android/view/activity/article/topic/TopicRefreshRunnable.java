/*
 * Refreshes application state when run, but only while the topic controller is marked resumed, so
 * a post that runs after a pause does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.ZhiyueApplication;

class TopicRefreshRunnable implements Runnable {
    final TopicMainActivityController topic;

    TopicRefreshRunnable(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void run() {
        if (topic.resumed) {
            ZhiyueApplication.getInstance().refreshState();
        }
    }
}
