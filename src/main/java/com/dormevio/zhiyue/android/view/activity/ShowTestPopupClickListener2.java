/*
 * Debounced click listener for a second bound view of the test popup screen. It hands the click to
 * the activity's onViewClicked, between instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShowTestPopupClickListener2 extends DebouncingOnClickListener {

    final ShowTestPopupActivity_ViewBinding binding;
    final ShowTestPopupActivity activity;

    ShowTestPopupClickListener2(ShowTestPopupActivity_ViewBinding binding, ShowTestPopupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit hook runs only if onViewClicked returns normally, so the two hooks stay paired
        // as long as the handler does not throw.
        activity.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
