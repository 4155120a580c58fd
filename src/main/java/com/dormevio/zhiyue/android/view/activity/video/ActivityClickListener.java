/*
 * Forwards a tap to the video detail screen's follow-author action, wrapping the call in the
 * instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActivityClickListener implements View.OnClickListener {
  final VideoDetailActivity activity;

  ActivityClickListener(VideoDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Enter and exit must stay paired around the forwarded call.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    activity.followAuthor();
    NBSActionInstrumentation.onClickEventExit();
  }
}
