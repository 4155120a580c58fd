/*
 * Dialog button handler used by the resume fragment; it launches the exact-push activity from the
 * fragment's host activity and then asks the fragment to report the click.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.job.ExactPushActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * "修改意向" opens the job-intention (exact push) settings and reports the click.
 */
@NBSInstrumented
class ClearButtonClickListener implements AlertDialogBuilder.ClickListener {

    final ZhipinJobResumeFragment fragment;

    ClearButtonClickListener(ZhipinJobResumeFragment context) {
        fragment = context;
    }

    public void onClick(View view) {
        // The enter and exit calls bracket both the launch and the report, so the measured click
        // spans the two steps.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ExactPushActivity.start(fragment.getActivity(), null);
        fragment.reportNotifyButtonClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
