/*
 * Dialog click handler for the resume-creation screen: a click sets the activity's resume flag to
 * 1, and the instrumentation enter and exit calls wrap that single update so the click is
 * recorded.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class JumpClickListener implements AlertDialogBuilder.ClickListener {

    final CreationResumeActivity activity;

    JumpClickListener(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.setResumeFlag(1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
