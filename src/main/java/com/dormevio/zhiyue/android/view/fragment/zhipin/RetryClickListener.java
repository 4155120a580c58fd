/*
 * Retry button handler for the history list's error footer. It calls loadData(true) on the
 * fragment held by the FeedLoadCallback that created it.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RetryClickListener implements View.OnClickListener {
    final FeedLoadCallback outer;

    RetryClickListener(final FeedLoadCallback callback) {
        this.outer = callback;
    }


    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.outer.host.loadData(true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
