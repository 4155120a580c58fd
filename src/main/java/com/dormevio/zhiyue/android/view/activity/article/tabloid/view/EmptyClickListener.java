/*
 * Click listener whose handler runs only the instrumentation enter and exit hooks, so a click on
 * its view does nothing else.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EmptyClickListener implements android.view.View.OnClickListener {
    final TabloidListActivity activity;

    EmptyClickListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Nothing happens between the hooks, and the stored activity is never read.
        NBSActionInstrumentation.onClickEventExit();
    }
}
