/*
 * Receives new-message notices and hands the type to the UI thread as a TopicNotifyRunnable; it
 * does nothing once the controller's activity is null or finishing.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.model.manager.AppCountsManager;

class TopicMsgCallback implements AppCountsManager.NewMsgCallback {
    final TopicMainNewActivityController owner;

    TopicMsgCallback(TopicMainNewActivityController owner) {
        this.owner = owner;
    }

    @Override
    public void msgType(final String type) {

        if (owner.activity != null && !owner.activity.isFinishing()) {
            owner.activity.runOnUiThread(new TopicNotifyRunnable(this, type));
        }
    }

}
