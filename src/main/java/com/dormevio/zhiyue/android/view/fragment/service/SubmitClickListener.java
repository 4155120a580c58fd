/*
 * Submits the service product form when tapped. It clears the fragment's post state first and then
 * calls submit with the clicked view.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that holds only the fragment.
 */
@NBSInstrumented
class SubmitClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    SubmitClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Resets before submitting, so each submit starts from a cleared post state.
        fragment.resetPostState();
        fragment.submit(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
