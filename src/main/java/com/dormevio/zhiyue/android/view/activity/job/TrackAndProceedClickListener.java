/*
 * Confirm handler for the job-summary screen. It logs a CONFIRM event and then calls
 * summary.submit().
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TrackAndProceedClickListener implements View.OnClickListener {


    final ModifyJobSummary summary;

    TrackAndProceedClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Same label rule as NextStepClickListener: "0" for anonymous users, otherwise "2" for a
        // new resume or "1" for an edit, joined to subEntry with an underscore.
        String newOrEdit = "0";
        if (!summary.zhiyueModel.isUserAnonymous()) {
            newOrEdit = summary.isNewResume ? "2" : "1";
        }
        new EventReporter().logView(EventReporter.ActionPage.JOB, summary.subEntry + "_" + newOrEdit, "", summary.subEntry
                , EventReporter.ActionExtra.CONFIRM,
                summary.zhiyueModel.isUserAnonymous() ? "0" : "1", "");

        // Logging happens before submit, so the event is recorded whether or not the submission
        // later succeeds.
        summary.submit();
        NBSActionInstrumentation.onClickEventExit();
    }
}
