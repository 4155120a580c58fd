/*
 * Starts SendedResumeJobActivity with 2 and 2 on a tap, then logs a "chated" event on the
 * fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.SendedResumeJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReceivedChatedClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    ReceivedChatedClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        SendedResumeJobActivity.start(fragment.getActivity(), 2, 2);
        // ChatedClickListener logs this same event name for its launch with 1 and 2, so the event
        // name alone does not tell the two taps apart.
        fragment.trackEvent("chated");
        NBSActionInstrumentation.onClickEventExit();
    }
}
