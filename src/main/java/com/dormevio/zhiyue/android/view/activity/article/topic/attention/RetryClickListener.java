/*
 * Handles the retry button on the host's error footer by asking the fragment's adapter to refresh;
 * TopicLoadCallback attaches it only when a failed load leaves the list empty.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RetryClickListener implements View.OnClickListener {
    final TopicLoadCallback  callback;

    RetryClickListener(TopicLoadCallback callback){
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        callback.fragment.listAdapter.setRefreshing();
        NBSActionInstrumentation.onClickEventExit();
    }
}
