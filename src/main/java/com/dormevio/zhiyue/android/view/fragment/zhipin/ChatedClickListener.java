/*
 * Starts SendedResumeJobActivity with 1 and 2 on a tap and logs a "chated" event.
 * ReceivedChatedClickListener logs the same event name but passes 2 and 2.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.SendedResumeJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ChatedClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    ChatedClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getActivity() is read at click time, so the fragment must still be attached when the tap
        // arrives.
        SendedResumeJobActivity.start(fragment.getActivity(), 1, 2);
        fragment.trackEvent("chated");
        NBSActionInstrumentation.onClickEventExit();
    }
}
