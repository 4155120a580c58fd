/*
 * Click handler for the detail screen's back icon. It closes the owning TemplateDetailActivity and
 * wraps the finish() call in the instrumentation's click enter and exit hooks.
 */
package com.wellatro.yac.ftvideoclip.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DetailBackClickListener implements View.OnClickListener {
    final TemplateDetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The enter and exit calls bracket the handler so that one click is timed as a unit, so
        // new work belongs between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    DetailBackClickListener(TemplateDetailActivity templateDetailActivity) {
        this.activity = templateDetailActivity;
    }
}
