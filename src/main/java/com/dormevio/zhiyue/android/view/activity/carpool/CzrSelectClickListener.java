/*
 * Writes the chosen trip type straight into the helper activity's shared type field and then asks
 * that activity to restyle the option pair. RzcSelectClickListener follows the same steps with
 * type 1.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Selects the "车找人" type (2) and restyles the pair of options.
 */
@NBSInstrumented
class CzrSelectClickListener implements View.OnClickListener {
    final CarpoolHelperActivity activity;

    CzrSelectClickListener(CarpoolHelperActivity carpoolHelperActivity) {
        this.activity = carpoolHelperActivity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Set before the restyle call, because updateTypeSelection reads the activity's type field
        // to decide which option to mark.
        activity.type = 2;
        activity.updateTypeSelection();
        NBSActionInstrumentation.onClickEventExit();
    }
}
