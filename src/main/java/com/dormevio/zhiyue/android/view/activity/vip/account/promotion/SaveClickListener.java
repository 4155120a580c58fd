/*
 * Click handler that runs the create activity's validateInput and then save, wrapped in NBS click
 * enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SaveClickListener implements View.OnClickListener {
    final MyRedPackageCreateActivity activity;

    SaveClickListener(MyRedPackageCreateActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // save() runs only when validateInput() returns true. Invalid input does nothing here.
        if (activity.validateInput()) {
            activity.save();
        }
        // Exit is reached whether the check passes or fails, so each enter call has a matching
        // exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
