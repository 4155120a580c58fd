/*
 * Click handler for the skip control of SplashWellaTroAdActivity. A click goes straight to the
 * main activity, between the instrumentation enter and exit calls that bracket the handler body.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SplashWellaTroSkipClickListener implements View.OnClickListener {

    final SplashWellaTroAdActivity activity;

    SplashWellaTroSkipClickListener(SplashWellaTroAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.goToMainActivity();
        NBSActionInstrumentation.onClickEventExit();
    }
}
