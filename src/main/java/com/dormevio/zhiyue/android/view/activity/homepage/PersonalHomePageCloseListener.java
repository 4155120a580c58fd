/*
 * Finishes the personal home page activity when the bound view is clicked, between the click
 * instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PersonalHomePageCloseListener implements View.OnClickListener {
    final PersonalHomePageActivity activity;

    PersonalHomePageCloseListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
