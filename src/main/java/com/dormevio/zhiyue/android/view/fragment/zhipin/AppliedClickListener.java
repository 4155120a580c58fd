/*
 * Starts SendedResumeJobActivity from the fragment's host activity with the arguments 1 and 1 when
 * the view is tapped, then logs an "applied" event on the fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.SendedResumeJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AppliedClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    AppliedClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The chated and called listeners also pass 1 as the first argument; here the second
        // argument is 1, while they pass 2 and 3.
        SendedResumeJobActivity.start(fragment.getActivity(), 1, 1);
        fragment.trackEvent("applied");
        NBSActionInstrumentation.onClickEventExit();
    }
}
