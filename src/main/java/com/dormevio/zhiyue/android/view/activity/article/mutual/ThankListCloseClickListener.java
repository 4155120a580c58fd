/*
 * Closes the thank-list screen on tap by calling finish() on the held MutualThankListActivity,
 * with the instrumentation enter and exit calls around it so the click is recorded.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ThankListCloseClickListener implements View.OnClickListener {

    final MutualThankListActivity activity;

    ThankListCloseClickListener(MutualThankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
