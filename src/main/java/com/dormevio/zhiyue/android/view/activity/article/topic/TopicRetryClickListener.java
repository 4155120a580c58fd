/*
 * Retry button handler for the failed-list footer. A tap calls setRefreshing on the feed adapter,
 * inside the NBS click instrumentation bracket.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicRetryClickListener implements View.OnClickListener {

    final TopicListResultCallback callback;

    TopicRetryClickListener(TopicListResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        callback.topic.feedAdapter.setRefreshing();
        NBSActionInstrumentation.onClickEventExit();
    }
}
