/*
 * Relays new-message notifications to the UI thread, where TopicNewMsgRunnable updates the reply
 * button. Notifications that arrive while the activity is null or finishing are dropped.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.model.manager.AppCountsManager;

class TopicNewMsgCallback implements AppCountsManager.NewMsgCallback {
    final TopicMainActivityController topic;

    TopicNewMsgCallback(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public void msgType(final String type) {
        if (topic.activity != null && !topic.activity.isFinishing()) {
            topic.activity.runOnUiThread(new TopicNewMsgRunnable(this, type));
        }
    }
}
