/*
 * Forwards a tap to the video detail screen's share dialog, inside the instrumentation enter and
 * exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DetailActionClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  DetailActionClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // The hooks must bracket the call so every entered click event is also exited.
    activity.showShareDialog();
    NBSActionInstrumentation.onClickEventExit();
  }
}
