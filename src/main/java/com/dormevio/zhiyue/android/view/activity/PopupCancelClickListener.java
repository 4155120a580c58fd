/*
 * Handles the popup's cancel button, which is bound to the first entry of the actions list. It
 * runs that action's callback through PopupJsApi.onButtonClick, reports its trackId to
 * EventReporter when the trackId has content, then dismisses the dialog.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Dialog;
import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PopupCancelClickListener implements View.OnClickListener {
    final PopupJsApi popup;
    final PopupJsApi.PopupAction action;
    final Dialog dialog;

    PopupCancelClickListener(PopupJsApi popup, PopupJsApi.PopupAction action, Dialog dialog) {
        this.popup = popup;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // The callback runs before dismiss, so a link or JS call it triggers starts while the
        // dialog is still showing; a blank callback skips straight to the report and the
        // dismissal.
        this.popup.onButtonClick(this.action.getCallback());
        if (StringUtils.hasContent(this.action.getTrackId())) {
            new EventReporter().logEvent(this.action.getTrackId());
        }
        this.dialog.dismiss();

        NBSActionInstrumentation.onClickEventExit();
    }
}
