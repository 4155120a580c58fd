/*
 * Close handler for the job-summary screen. Each tap hides the soft keyboard through ViewUtils and
 * then finishes the activity without calling setResult, unlike the successful submit path in
 * SubmitResponseCallback, which sets RESULT_OK first.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SummaryCloseClickListener implements View.OnClickListener {


    final ModifyJobSummary summary;

    SummaryCloseClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        ViewUtils.hideKeyboard(summary);
        summary.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
