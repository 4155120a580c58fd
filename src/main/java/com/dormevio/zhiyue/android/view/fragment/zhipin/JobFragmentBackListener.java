/*
 * Handles the back button of the job and resume fragment by finishing its host activity. The click
 * is wrapped in instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class JobFragmentBackListener implements View.OnClickListener {
    final ZhipinJobResumeFragment fragment;

    JobFragmentBackListener(ZhipinJobResumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        fragment.getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
