/*
 * Handles clicks on the fragment's back button by finishing the host activity, with the click
 * wrapped in enter and exit instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    final MessageTabFragment fragment;

    BackClickListener(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // This finishes the whole host activity, not only this fragment, so fragment must still be
        // attached when the click arrives.
        fragment.getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
