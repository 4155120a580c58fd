/*
 * Click handler that sends anonymous users to the login screen for a result. Every other user,
 * including the case where no user is loaded, goes to WhatICanDoActivity with an empty
 * description.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenVipOrWhatICanDoListener implements View.OnClickListener {

  final TopicMainNewActivityController controller;

  OpenVipOrWhatICanDoListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // Anonymous users have to log in first
    if ((controller.zhiyueModel.getUser() != null)
        && controller.zhiyueModel.getUser()
        .isAnonymous()) {
      // Request code 18111 comes back to the activity's result handling. This early return needs
      // its own exit call, because the final exit call is skipped.
      VipLoginActivity.startForResult(controller.getActivity(),
          18111);
      NBSActionInstrumentation .onClickEventExit();
      return;
    }
    // A null user also reaches this point, since only a non-null anonymous user is redirected. The
    // request code here is 18112.
    WhatICanDoActivity.launchWithUserDesc(controller.getActivity(),
        18112, "");
    NBSActionInstrumentation .onClickEventExit();
  }
}
