/*
 * Closes the owner's status action sheet when its cancel entry is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissMoreClickListener implements View.OnClickListener {
    final LocalServiceDialog owner;

    DismissMoreClickListener(LocalServiceDialog localservicestateview) {
        this.owner = localservicestateview;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter( view, this );
        // moreDialog is created in showMoreDialog before this listener is attached, so it is set
        // whenever this runs.
        owner.moreDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
