/*
 * Hands a click on to the activity's onViewClicked, wrapped in the monitoring agent's click enter
 * and exit calls. ButterKnife's DebouncingOnClickListener base decides when doClick runs, so a
 * repeat tap that lands before the previous one has been handled is dropped.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Same routing as the other showcase edit listeners. The activity's onViewClicked receives
 * the clicked view and must branch on it.
 */
@NBSInstrumented
class AddGoods1ClickListener extends DebouncingOnClickListener {
    final EditShowCaseInfoActivity_ViewBinding binding;
    final EditShowCaseInfoActivity activity;

    AddGoods1ClickListener(EditShowCaseInfoActivity_ViewBinding editShowCaseInfoActivity_ViewBinding, EditShowCaseInfoActivity editShowCaseInfoActivity) {
        this.binding = editShowCaseInfoActivity_ViewBinding;
        this.activity = editShowCaseInfoActivity;
    }

    @Override
    public void doClick(View view) {
        // Enter is paired with the exit below, and the activity's handler runs between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.onViewClicked(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
