/*
 * Closes the meeting card screen when the close button is tapped. It finishes the host page's
 * activity between the click instrumentation's enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关闭按钮
 */
@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    final MeetCardPage host;

    CloseClickListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        host.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
