/*
 * Closes the clip picker on a back tap. The click is wrapped in the NetworkBench agent's enter and
 * exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The back button of the clip picker closes it.
 */
@NBSInstrumented
class SelectPublishBackClickListener implements View.OnClickListener {
    final SelectPublishActivity activity;

    SelectPublishBackClickListener(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit bracket the finish call, so the agent sees the whole click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
