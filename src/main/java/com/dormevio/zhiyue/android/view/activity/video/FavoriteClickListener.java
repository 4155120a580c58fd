/*
 * Handles the collect button on the video detail view. It posts a sticky collect event, then
 * either sends an anonymous user to log in or lets the view perform the collect action.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.eventdata.CollectEvent;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class FavoriteClickListener implements View.OnClickListener {
  final VideoDetailView view;

  FavoriteClickListener(VideoDetailView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // Removing first leaves only the newest sticky CollectEvent. The event is posted even when the user
    // is then sent to log in.
    EventBus.getDefault().removeStickyEvent(CollectEvent.class);
    EventBus.getDefault().postSticky(new CollectEvent("collect", "clicked"));
    // Anonymous users get the login screen started for a result with the shared login request
    // code. The view's context must be an Activity, or the cast throws.
    if (view.zhiyueModel.isUserAnonymous()) {
      VipLoginActivity.startForResult((Activity) view.getContext(), FixNavActivity.LOGIN_REQUEST_CODE);
    } else {
      view.setCollect();
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
