/*
 * Click handler that takes the job-summary screen back from its second step to its first by
 * showing the rl_step1 container and hiding rl_step2, the reverse of the switch
 * NextStepClickListener makes once its checks pass.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackToStep1ClickListener implements View.OnClickListener {


    final ModifyJobSummary summary;

    BackToStep1ClickListener(ModifyJobSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        summary.findViewById(R.id.rl_step1).setVisibility(View.VISIBLE);
        summary.findViewById(R.id.rl_step2).setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
