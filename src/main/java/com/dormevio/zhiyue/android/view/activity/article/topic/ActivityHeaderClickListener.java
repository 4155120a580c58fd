/*
 * Click handler that asks the owning TopicListActivity to share the current topic. The shareTopic
 * call sits between paired NBSActionInstrumentation enter and exit calls, so any new work in the
 * handler belongs between them too.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActivityHeaderClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    ActivityHeaderClickListener(TopicListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.shareTopic();
        NBSActionInstrumentation.onClickEventExit();
    }
}
