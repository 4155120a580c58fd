/*
 * Shows the saved photo frame on the UI thread and makes its file the activity's savePath for the
 * confirm and cancel handlers. It then re-enables the capture layout and brings in the confirm
 * buttons.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

class ShowCapturedFrameTask implements Runnable {

  final FrameCaptureListener frameListener;

  ShowCapturedFrameTask(FrameCaptureListener frameListener) {
    this.frameListener = frameListener;
  }

  @Override
  public void run() {
    frameListener.recordCallback.activity.imageView.setVisibility(View.VISIBLE);
    frameListener.recordCallback.activity.imageView.setImageURI(Uri
        .parse(frameListener.recordCallback.activity.capturedFramePath));
    // A time-based signature makes Glide treat each load as new, so it never shows a stale cached
    // image of the reused file.
    Glide.with(frameListener.recordCallback.activity).load(frameListener.recordCallback.activity.capturedFramePath).signature
        (new ObjectKey(System.currentTimeMillis())).into(frameListener.recordCallback.activity.imageView);
    frameListener.recordCallback.activity.savePath = frameListener.recordCallback.activity.capturedFramePath;
    frameListener.recordCallback.activity.captureLayout.setEnabled(true);
    frameListener.recordCallback.activity.captureLayout.animateConfirmButtons();
  }
}
