/*
 * Starts CreationResumeActivity from the host activity with 10096 when the view is tapped. Unlike
 * the listeners that open job lists, it records no event on the fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.seeker.CreationResumeActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CreateResumeClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    CreateResumeClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The host activity is looked up at click time, so the fragment must be attached when the
        // tap arrives.
        CreationResumeActivity.start(fragment.getActivity(), 10096);
        NBSActionInstrumentation.onClickEventExit();
    }
}
