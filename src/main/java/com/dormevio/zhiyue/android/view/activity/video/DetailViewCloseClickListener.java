/*
 * Handles the close control on the video detail view by finishing the screen it sits in.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the screen hosting this view.
 */
@NBSInstrumented
class DetailViewCloseClickListener implements View.OnClickListener {
  final VideoDetailView view;

  DetailViewCloseClickListener(VideoDetailView view) {
    this.view = view;
  }

  /**
   * The view's context is cast to Activity, so a view built with any other context makes this
   * click throw ClassCastException.
   */
  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    ((Activity) view.getContext()).finish();
    NBSActionInstrumentation.onClickEventExit();
  }
}
