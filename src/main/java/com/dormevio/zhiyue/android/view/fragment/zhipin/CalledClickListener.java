/*
 * Starts SendedResumeJobActivity with 1 and 3 when the view is tapped, then logs a "called" event
 * on the fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.SendedResumeJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CalledClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    CalledClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The launch comes before the event call, so if start throws, no "called" event is
        // recorded.
        SendedResumeJobActivity.start(fragment.getActivity(), 1, 3);
        fragment.trackEvent("called");
        NBSActionInstrumentation.onClickEventExit();
    }
}
