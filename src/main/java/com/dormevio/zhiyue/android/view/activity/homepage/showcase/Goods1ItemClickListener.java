package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Routes a debounced click to the activity's shared click handler. The showcase edit
 * listeners behave the same, so onViewClicked must tell the controls apart by the view it
 * receives.
 */
@NBSInstrumented
class Goods1ItemClickListener extends DebouncingOnClickListener {
    final EditShowCaseInfoActivity_ViewBinding binding;
    final EditShowCaseInfoActivity activity;

    Goods1ItemClickListener(EditShowCaseInfoActivity_ViewBinding editShowCaseInfoActivity_ViewBinding, EditShowCaseInfoActivity editShowCaseInfoActivity) {
        this.binding = editShowCaseInfoActivity_ViewBinding;
        this.activity = editShowCaseInfoActivity;
    }

    @Override
    public void doClick(View view) {
        // The instrumentation enter and exit calls bracket the handler. If onViewClicked throws,
        // the exit call is not reached.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
