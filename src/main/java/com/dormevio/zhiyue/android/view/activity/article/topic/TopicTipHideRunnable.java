/*
 * Hides the controller's failure message layout; TopicTipShowRunnable posts this 3000 ms after
 * showing that layout.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class TopicTipHideRunnable implements Runnable {

    final TopicTipShowRunnable parent;

    TopicTipHideRunnable(TopicTipShowRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.topic.failedMsgLayout.setVisibility(View.GONE);
    }
}
