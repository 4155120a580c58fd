/*
 * Handles clicks on the reminder's close button by hiding the fragment's reminder bar at once.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseReminderListener implements View.OnClickListener {

    final MessageTabFragment fragment;

    CloseReminderListener(MessageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the visibility changes; a delayed hide message already queued on fragment.handler
        // stays queued.
        fragment.reminderLayout.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
