/*
 * Hides the load-success banner; ShowSuccessMsgRunnable posts it 3000 ms after showing the banner,
 * and reaches the layout through its callback's controller.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

class HideSuccessMsgRunnable implements Runnable {

  final ShowSuccessMsgRunnable showRunnable;

  HideSuccessMsgRunnable(ShowSuccessMsgRunnable showRunnable) {
    this.showRunnable = showRunnable;
  }

  @Override
  public void run() {
    showRunnable.callback.controller.successResultLayout.setVisibility(View.GONE);
  }
}
