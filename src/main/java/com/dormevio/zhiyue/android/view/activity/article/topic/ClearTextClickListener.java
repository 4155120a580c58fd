/*
 * Clears the phone number field when its clear control is tapped, with the click wrapped in the
 * instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearTextClickListener implements View.OnClickListener {
    ClearTextClickListener(SubjectPostActivity activity, EditText phoneEdit) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
    }

    private final SubjectPostActivity activity;
    private final EditText phoneEdit;

    @Override
    public void onClick(View v) {
        // Every onClickEventEnter here is paired with onClickEventExit, so the instrumentation
        // sees the click as begun and finished.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        phoneEdit.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
