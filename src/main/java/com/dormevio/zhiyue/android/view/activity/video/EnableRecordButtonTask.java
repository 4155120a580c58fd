/*
 * Runnable that re-enables the capture layout so the user can press the capture button again.
 */
package com.dormevio.zhiyue.android.view.activity.video;

class EnableRecordButtonTask implements Runnable {

  final VideoRecordActivity activity;

  EnableRecordButtonTask(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.captureLayout.setEnabled(true);
  }
}
