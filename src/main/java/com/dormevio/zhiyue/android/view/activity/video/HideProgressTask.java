/*
 * Runnable that hides the activity's previewView when run and leaves every other view as it is.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

class HideProgressTask implements Runnable {

  final VideoRecordActivity activity;

  HideProgressTask(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.previewView.setVisibility(View.GONE);
  }

}
