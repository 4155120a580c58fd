/*
 * Runnable that shows the tip TrimErrorTips maps from an error code, re-enables the capture layout
 * and resets the activity's capture state.
 */
package com.dormevio.zhiyue.android.view.activity.video;

class ShowErrorAndResetTask implements Runnable {

  final VideoRecordActivity activity;
  final int errorCode;

  ShowErrorAndResetTask(VideoRecordActivity activity, int errorCode) {
    this.activity = activity;
    this.errorCode = errorCode;
  }

  @Override
  public void run() {
    TrimErrorTips.showErrorTip(activity, errorCode);
    activity.captureLayout.setEnabled(true);
    activity.reset();
  }
}
