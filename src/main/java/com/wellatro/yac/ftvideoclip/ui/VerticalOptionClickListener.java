/*
 * Click handler for the vertical option row. It makes the owning TemplateDetailActivity switch to
 * the portrait preview and set the template's scene ratio to 9:16.
 */
package com.wellatro.yac.ftvideoclip.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class VerticalOptionClickListener implements View.OnClickListener {
    final TemplateDetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // False selects the portrait branch, and the ratio set here is what the camera button
        // later sends.
        this.activity.select(false);
        NBSActionInstrumentation.onClickEventExit();
    }

    VerticalOptionClickListener(TemplateDetailActivity templateDetailActivity) {
        this.activity = templateDetailActivity;
    }
}
