/*
 * Hides the load-failure banner; ShowFailedMsgRunnable posts it 3000 ms after showing the banner,
 * and reaches the layout through its callback's controller.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class HideFailedMsgRunnable implements Runnable {

  final ShowFailedMsgRunnable showRunnable;

  HideFailedMsgRunnable(ShowFailedMsgRunnable showRunnable) {
    this.showRunnable = showRunnable;
  }

  @Override
  public void run() {
    showRunnable.callback.controller.failedResultLayout.setVisibility(View.GONE);
  }
}
