/*
 * Opens the clip library's scene chooser on click, passing the record activity as context and its
 * clipListener to receive the result.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.yac.ftvideoclip.FtVideoClip;

@NBSInstrumented
class ChooseSceneClickListener implements View.OnClickListener {

  final VideoRecordActivity activity;

  ChooseSceneClickListener(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Enter and exit instrumentation hooks bracket the handler body.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    FtVideoClip.getINSTANCE().chooseScene(activity, activity.clipListener);
    NBSActionInstrumentation.onClickEventExit();
  }
}
