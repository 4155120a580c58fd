/*
 * Closes the post screen's phone dialog when its dismiss control is tapped, inside the click
 * instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    DismissClickListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the dialog closes; tel, phoneSharing and the shown phone label are left unchanged.
        activity.phoneDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
