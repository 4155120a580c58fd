/*
 * Validates the first step of the job-summary form and, if it passes, switches to step two and
 * logs a NEXT event. The name must be non-blank. Then the phone, with spaces removed, must be
 * non-blank and pass StringUtils.isPhoneNumber. The first check that fails shows a notice and
 * stops the handler.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NextStepClickListener implements View.OnClickListener  {

    final ModifyJobSummary summary;

    NextStepClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ViewUtils.hideKeyboard(summary);

        String nameTxt = summary.nameInput.getText().toString();
        if (StringUtils.isBlank(nameTxt)) {
            summary.notice("请填写姓名");
            // Each early return has to close the instrumentation event itself, because the exit
            // call at the end is never reached on these paths.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        String phoneTxt = summary.phoneInput.getText().toString();
        // Spaces are stripped before both phone checks, so a phone made only of spaces counts as
        // blank.
        phoneTxt = ViewUtils.removeSpaces(phoneTxt);
        if (StringUtils.isBlank(phoneTxt)) {
            summary.notice("请填写电话");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (!StringUtils.isPhoneNumber(phoneTxt)) {
            summary.notice("请填写正确的电话");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        summary.findViewById(R.id.rl_step1).setVisibility(View.GONE);
        summary.findViewById(R.id.rl_step2).setVisibility(View.VISIBLE);
        // Label for the event is "0" for an anonymous user, otherwise "2" for a new resume and "1"
        // for an edit. For example, subEntry "x" with a logged-in user editing gives "x_1".
        String newOrEdit = "0";
        if (!summary.zhiyueModel.isUserAnonymous()) {
            newOrEdit = summary.isNewResume ? "2" : "1";
        }

        new EventReporter().logView(EventReporter.ActionPage.JOB, summary.subEntry + "_" + newOrEdit , "", summary.subEntry,
                EventReporter.ActionExtra.NEXT,
                summary.zhiyueModel.isUserAnonymous() ? "0" : "1", "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
