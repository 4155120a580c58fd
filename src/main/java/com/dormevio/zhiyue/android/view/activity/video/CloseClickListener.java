/*
 * Closes the record screen on click and reports RESULT_CANCELED to the caller.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseClickListener implements View.OnClickListener {

  final VideoRecordActivity activity;

  CloseClickListener(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View btn) {
    NBSActionInstrumentation.onClickEventEnter(btn, this);
    // The result is set before finish so that it is delivered when the activity closes.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
