/*
 * Defers a topic list load until the runnable is executed; the flag chooses a refresh or an
 * append.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

class TopicLoadRunnable implements Runnable {
    final TopicMainActivityController topic;
    final boolean refresh;

    TopicLoadRunnable(TopicMainActivityController topic, boolean refresh) {
        this.topic = topic;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        topic.loadTopicList(refresh);
    }
}
