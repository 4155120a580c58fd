/*
 * Click handler that closes the past-issues screen by finishing TabloidEarlyListActivity. The
 * finish call sits between the NBSActionInstrumentation enter and exit calls, and any new work
 * belongs there too.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseListClickListener implements View.OnClickListener {

    final TabloidEarlyListActivity activity;

    CloseListClickListener(TabloidEarlyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
