/*
 * Stay button of the back dialog built by BackClickListener. It only records the click for
 * instrumentation and leaves the activity and its entered data untouched.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class StayOnPageListener implements AlertDialogBuilder.ClickListener {
    final BackClickListener backListener;

    StayOnPageListener(BackClickListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
