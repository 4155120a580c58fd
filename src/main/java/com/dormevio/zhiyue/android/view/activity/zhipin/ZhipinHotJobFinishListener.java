/*
 * Click listener that finishes the Activity returned by ZhipinHotJobActivity.getActivity(),
 * between the instrumentation enter and exit hooks that record the click.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ZhipinHotJobFinishListener implements View.OnClickListener {
    final ZhipinHotJobActivity activity;

    ZhipinHotJobFinishListener(ZhipinHotJobActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
