/*
 * Writes the chosen trip type straight into the helper activity's shared type field and then asks
 * that activity to restyle the option pair. CzrSelectClickListener follows the same steps with
 * type 2.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Selects the "人找车" type (1) and restyles the pair of options.
 */
@NBSInstrumented
class RzcSelectClickListener implements View.OnClickListener {
    final CarpoolHelperActivity activity;

    RzcSelectClickListener(CarpoolHelperActivity carpoolHelperActivity) {
        this.activity = carpoolHelperActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Set before the restyle call, because updateTypeSelection reads the activity's type field
        // to decide which option to mark.
        activity.type = 1;
        activity.updateTypeSelection();
        NBSActionInstrumentation.onClickEventExit();
    }
}
