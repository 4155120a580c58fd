/*
 * Forwards a tap on the post screen's phone row to the activity's showPhoneDialog. The call sits
 * between the click instrumentation's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The post's phone row: opens the dialog where the contact number is entered.
 */
@NBSInstrumented
class PhoneLayoutClickListener implements View.OnClickListener {

    final SubjectPostActivity activity;

    PhoneLayoutClickListener(SubjectPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The dialog's logic lives in SubjectPostActivity; this listener only passes the tap on.
        activity.showPhoneDialog();
        NBSActionInstrumentation.onClickEventExit();
    }
}
