/*
 * Dismisses the reminder strip on the fragment when tapped and records in the user settings that
 * its close was clicked.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideTipClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;

    HideTipClickListener(ZhipinMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // GONE removes the strip from the layout so it takes no space, unlike INVISIBLE.
        fragment.remindLayout.setVisibility(View.GONE);
        // The close is recorded in the application's user settings, not only on this fragment's
        // views.
        fragment.zhiyueApplication.getUserSettings().setZhipinMyRemindCloseClicked();
        NBSActionInstrumentation.onClickEventExit();
    }
}
