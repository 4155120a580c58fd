/*
 * Click handler that starts HelpWaitMeReplyActivity for the controller's clip id, which is read at
 * click time, not at construction.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.help.HelpWaitMeReplyActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenHelpWaitListener implements View.OnClickListener {

  final TopicMainNewActivityController controller;

  OpenHelpWaitListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    // The instrumentation enter and exit calls wrap the navigation; keep the exit as the final
    // step.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    HelpWaitMeReplyActivity.start(controller.getActivity(),
            controller.clipId);
    NBSActionInstrumentation .onClickEventExit();
  }
}
