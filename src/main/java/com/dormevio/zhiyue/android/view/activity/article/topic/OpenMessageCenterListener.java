/*
 * Click handler that hides the reply indicator and opens the message center with FixNavActivity's
 * message-center request code. It then clears the new-message flag for the current user and clip
 * in the app counts manager.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenMessageCenterListener implements View.OnClickListener {

  final TopicMainNewActivityController controller;

  OpenMessageCenterListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // The indicator view is hidden here and the stored flag is cleared below. Both happen on every
    // click, even when no new message was pending.
    controller.replayTextView.setVisibility(View.GONE);
    VipMessageCenterActivity.start(controller.getActivity(),
            FixNavActivity.REQUEST_MESSAGE_CENTER);
    controller.zhiyueModel
            .getAppCountsManager().clearNewMsgFlag(
                    controller.zhiyueModel
                            .getUserId(), controller.clipId);
    NBSActionInstrumentation .onClickEventExit();
  }
}
