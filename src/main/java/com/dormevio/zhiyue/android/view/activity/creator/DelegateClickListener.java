/*
 * Forwards any click to the holder's call-creator view through performClick, so other views can
 * reuse that view's click handling. Unlike ClickDelegateListener, it makes no login check.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DelegateClickListener implements android.view.View.OnClickListener {

    final CreatorInfoHolder holder;

    DelegateClickListener(CreatorInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        holder.callCreatorView.performClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
