/*
 * Forwards a tap to the video detail view's report action, bracketed by the instrumentation enter
 * and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ViewActionClickListener implements View.OnClickListener {
  final VideoDetailView view;

  ViewActionClickListener(VideoDetailView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // The tapped view is not used apart from the hooks.
    view.reportView();
    NBSActionInstrumentation.onClickEventExit();
  }
}
