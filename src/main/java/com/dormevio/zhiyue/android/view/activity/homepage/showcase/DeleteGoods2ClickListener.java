/*
 * Passes the clicked view, after ButterKnife's debounce, to the activity's shared onViewClicked
 * handler inside the monitoring agent's click enter and exit calls. The class holds no behavior of
 * its own.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Another copy of the same listener. Any per-control behavior belongs in onViewClicked, keyed by the
 * view, not in this class.
 */
@NBSInstrumented
class DeleteGoods2ClickListener extends DebouncingOnClickListener {
    final EditShowCaseInfoActivity_ViewBinding binding;
    final EditShowCaseInfoActivity activity;

    DeleteGoods2ClickListener(EditShowCaseInfoActivity_ViewBinding editShowCaseInfoActivity_ViewBinding, EditShowCaseInfoActivity editShowCaseInfoActivity) {
        this.binding = editShowCaseInfoActivity_ViewBinding;
        this.activity = editShowCaseInfoActivity;
    }

    @Override
    public void doClick(View view) {
        // Enter and exit wrap the call, so the agent records the handler's run for this view.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
