/*
 * Shows the success banner, then posts HideSuccessMsgRunnable on the controller's handler so the
 * banner hides again 3000 ms later.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class ShowSuccessMsgRunnable implements Runnable {

  final TopicListLoadCallback callback;

  ShowSuccessMsgRunnable(TopicListLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.controller.successResultLayout.setVisibility(View.VISIBLE);
    callback.controller.handler.postDelayed(new HideSuccessMsgRunnable(this), 3000);
  }
}
