/*
 * When the view is tapped, this closes the whole host activity, not just this fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    CloseClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getActivity() is used without a check, so the tap must arrive while the fragment is
        // attached.
        fragment.getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
