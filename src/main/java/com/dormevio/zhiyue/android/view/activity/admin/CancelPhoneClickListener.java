/*
 * Cancel button of the post screen's phone dialog; it only dismisses the dialog and touches no
 * field of the activity.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the phone dialog and keeps the phone as it was.
 */
@NBSInstrumented
class CancelPhoneClickListener implements View.OnClickListener {
    final PostArticleActivity activity;

    CancelPhoneClickListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit bracket the click for the monitoring agent.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.phoneDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
