/*
 * Click handler for the keyword-feed screen that opens ExactPushActivity with a null second
 * argument, between instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.job.ExactPushActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class KeyWordFeedClickListener implements View.OnClickListener {

    final KeyWordFeedActivity activity;

    KeyWordFeedClickListener(KeyWordFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit call runs only if start returns normally.
        ExactPushActivity.start(activity, null);
        NBSActionInstrumentation.onClickEventExit();
    }
}
