/*
 * Handles taps on the snack popup's close button by recording a close event for the popup's item
 * and then dismissing the popup.
 */
package com.dormevio.zhiyue.android.utils;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SnackCloseClickListener implements View.OnClickListener {
    final SnackPopupWindow popup;

    SnackCloseClickListener(SnackPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the whole handler body.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // itemId is the link id set by the last show, or empty when that item had no link.
        new EventReporter().logView(EventReporter.ActionPage.REPLY_COMMENT, "", popup.itemId, EventReporter.ActionSource.CLOSE, "", "", "");
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
