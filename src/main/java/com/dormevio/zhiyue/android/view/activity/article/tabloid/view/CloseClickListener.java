/*
 * Closes the tabloid list screen on click by finishing the activity it holds, using the same steps
 * as the back listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements android.view.View.OnClickListener {
    final TabloidListActivity activity;

    CloseClickListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.finish();
        // The exit hook still runs after finish(), because finish only schedules the activity's
        // teardown and returns normally.
        NBSActionInstrumentation.onClickEventExit();
    }
}
