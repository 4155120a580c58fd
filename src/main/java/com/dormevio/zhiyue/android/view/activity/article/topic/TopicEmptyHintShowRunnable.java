/*
 * Shows the success message layout, then schedules TopicEmptyHintHideRunnable on the controller's
 * handler to hide it again after 3000 milliseconds.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class TopicEmptyHintShowRunnable implements Runnable {
    final TopicListResultCallback callback;

    TopicEmptyHintShowRunnable(TopicListResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.topic.successMsgLayout.setVisibility(View.VISIBLE);
        callback.topic.handler.postDelayed(new TopicEmptyHintHideRunnable(this), 3000);
    }
}
