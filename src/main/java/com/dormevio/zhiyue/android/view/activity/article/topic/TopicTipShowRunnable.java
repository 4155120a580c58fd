/*
 * Shows the failure message layout, then posts TopicTipHideRunnable on the controller's handler so
 * the tip disappears after 3000 milliseconds.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class TopicTipShowRunnable implements Runnable {

    final TopicListResultCallback callback;

    TopicTipShowRunnable(TopicListResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.topic.failedMsgLayout.setVisibility(View.VISIBLE);
        callback.topic.handler.postDelayed(new TopicTipHideRunnable(this), 3000);
    }

}
