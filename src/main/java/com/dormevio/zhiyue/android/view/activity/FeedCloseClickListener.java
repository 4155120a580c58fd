/*
 * Click listener that finishes the AreaKeyWordFeedActivity it holds. The NBSActionInstrumentation
 * enter and exit calls bracket finish(), so the instrumentation sees the whole click.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FeedCloseClickListener implements View.OnClickListener {

    final AreaKeyWordFeedActivity feedActivity;

    FeedCloseClickListener(AreaKeyWordFeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        feedActivity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
