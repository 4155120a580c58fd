/*
 * Shows the failure banner, then posts HideFailedMsgRunnable on the controller's handler to hide
 * it 3000 ms later.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class ShowFailedMsgRunnable implements Runnable {

  final TopicListLoadCallback callback;

  ShowFailedMsgRunnable(TopicListLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.controller.failedResultLayout.setVisibility(View.VISIBLE);
    callback.controller.handler.postDelayed(new HideFailedMsgRunnable(this), 3000);
  }
}
