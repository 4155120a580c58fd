/*
 * Closes the topic activity when clicked. The finish call sits between the NBS click
 * instrumentation enter and exit calls, which stay paired around the handler body.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicFinishClickListener implements View.OnClickListener {
    final TopicMainActivity activity;

    TopicFinishClickListener(TopicMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
