/*
 * Click handler for the horizontal option row. It makes the owning TemplateDetailActivity select
 * the landscape layout, which also sets the template's scene ratio to 16:9.
 */
package com.wellatro.yac.ftvideoclip.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class HorizontalOptionClickListener implements View.OnClickListener {
    final TemplateDetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Repeated clicks give the same result, since select only sets state.
        this.activity.select(true);
        NBSActionInstrumentation.onClickEventExit();
    }

    HorizontalOptionClickListener(TemplateDetailActivity templateDetailActivity) {
        this.activity = templateDetailActivity;
    }
}
