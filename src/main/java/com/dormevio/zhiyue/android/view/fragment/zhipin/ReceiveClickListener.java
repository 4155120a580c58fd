/*
 * Starts SendedResumeJobActivity with 2 and 1 on a tap, then logs a "receive" event.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.SendedResumeJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReceiveClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    ReceiveClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // ReceivedChatedClickListener also passes 2 as the first argument, with 2 as its second,
        // while the applied, chated and called listeners all pass 1 first.
        SendedResumeJobActivity.start(fragment.getActivity(), 2, 1);
        fragment.trackEvent("receive");
        NBSActionInstrumentation.onClickEventExit();
    }
}
