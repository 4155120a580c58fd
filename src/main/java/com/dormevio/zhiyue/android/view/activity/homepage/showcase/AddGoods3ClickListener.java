/*
 * Passes a debounced tap on to EditShowCaseInfoActivity.onViewClicked. The butterknife base class
 * ignores a click that arrives before the previous one has re-enabled its shared flag.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddGoods3ClickListener extends DebouncingOnClickListener {
    final EditShowCaseInfoActivity_ViewBinding binding;
    final EditShowCaseInfoActivity activity;

    AddGoods3ClickListener(EditShowCaseInfoActivity_ViewBinding binding, EditShowCaseInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity receives the same View object that was tapped, with the monitoring agent's
        // enter and exit calls around it.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
