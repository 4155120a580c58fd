/*
 * Dialog button handler that only clears the model's pop-showing flag, reached through the
 * enclosing JobChoiceHandler's adapter. After it runs the model no longer records the popup as
 * showing, and nothing else is started.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PopDismissClickListener
        implements AlertDialogBuilder.ClickListener {
    final JobChoiceHandler outer;
    PopDismissClickListener(JobChoiceHandler jobChoiceHandler) {
        this.outer = jobChoiceHandler;
    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.outer.adapter.zhiyueModel.setPopShowing(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
