/*
 * Starts PostaJobActivity for a result from the fragment's host activity with 10088 and 1 when the
 * view is tapped; no event is logged.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.zhipin.PostaJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PostJobClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    PostJobClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getActivity() is passed without a check, so the tap must arrive while the fragment is
        // attached.
        PostaJobActivity.startForResult(fragment.getActivity(), 10088, 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
