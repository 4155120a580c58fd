/*
 * Click handler that makes one TextView of AboutActivity visible. Nothing here hides it again, so
 * later clicks have no further visible effect.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShowViewClickListener implements View.OnClickListener {
    final AboutActivity activity;
    final TextView textView;

    ShowViewClickListener(AboutActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.textView.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
