/*
 * Click handler on the TT splash ad screen that moves on to the main activity through
 * goToMainActivity, wrapped in the click-tracing enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SplashTTAdClickListener implements View.OnClickListener {

    final SplashTTAdActivity activity;

    SplashTTAdClickListener(SplashTTAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.goToMainActivity();
        NBSActionInstrumentation.onClickEventExit();
    }
}
