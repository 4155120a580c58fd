/*
 * Hides the topic controller's success message layout; TopicEmptyHintShowRunnable posts this 3000
 * ms after showing that layout.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class TopicEmptyHintHideRunnable implements Runnable {

    final TopicEmptyHintShowRunnable parent;

    TopicEmptyHintHideRunnable(TopicEmptyHintShowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.topic.successMsgLayout.setVisibility(View.GONE);
    }
}
