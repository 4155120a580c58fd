/*
 * Dialog button listener with no work of its own: its click passes only through the
 * instrumentation enter and exit hooks, then returns.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class EmptyClickListener implements AlertDialogBuilder.ClickListener {

  EmptyClickListener() {
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    NBSActionInstrumentation.onClickEventExit();
  }
}
