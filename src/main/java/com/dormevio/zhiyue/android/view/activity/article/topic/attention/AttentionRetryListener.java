/*
 * Retry button handler for the attention list's error view: it asks the fragment's adapter to
 * refresh.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AttentionRetryListener implements View.OnClickListener {
    final AttentionLoadCallback callback;

    AttentionRetryListener(AttentionLoadCallback _callback) {
        callback = _callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The callback is used only to reach its fragment; the reload itself goes through the
        // adapter's setRefreshing.
        callback.fragment.adapter.setRefreshing();
        NBSActionInstrumentation.onClickEventExit();
    }

}
