/*
 * Click listener that closes EditJobDescribeActivity; finish is called between the instrumentation
 * enter and exit hooks so the click is recorded around it.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EditJobDescribeFinishListener implements View.OnClickListener {
    final EditJobDescribeActivity activity;

    EditJobDescribeFinishListener(EditJobDescribeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
