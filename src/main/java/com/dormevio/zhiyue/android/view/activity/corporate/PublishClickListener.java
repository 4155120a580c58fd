/*
 * Routes the bottom publish button by the controller's bottomButtonState. State 0 records the
 * click and opens the job posting screen for a result with request code 10088. State 2 opens
 * ticket creation with the corporate profile and request code 1099. Any other state does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.tickets.TicketCreateActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.PostaJobActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublishClickListener implements View.OnClickListener {
    final CorporateHomeLoadController controller;

    PublishClickListener(CorporateHomeLoadController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (controller.bottomButtonState == 0) {
            controller.trackCorporateClick();
            PostaJobActivity.startForResult(controller.activity, 10088, 2);
        } else if (controller.bottomButtonState == 2) {
            TicketCreateActivity.startWithProfile(controller.activity, 1099, 2, controller.corporateProfile);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
