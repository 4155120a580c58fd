/*
 * Receives the single frame grabbed for a photo capture, writes it as a JPEG to the activity's
 * capturedFramePath, then shows it on the UI thread through ShowCapturedFrameTask.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.graphics.Bitmap;

import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class FrameCaptureListener implements PLCaptureFrameListener {

  final CameraRecordCallback recordCallback;

  FrameCaptureListener(CameraRecordCallback recordCallback) {
    this.recordCallback = recordCallback;
  }

  @Override
  public void onFrameCaptured(PLVideoFrame capturedFrame) {
    // A null frame writes nothing and shows nothing.
    if (capturedFrame == null) {
      return;
    }
    try {
      File file = new File(recordCallback.activity.capturedFramePath);
      // Any earlier capture at this path is removed first, because every photo reuses the same
      // file.
      if (file.exists()) {
        file.delete();
      }
      FileOutputStream fos = new FileOutputStream(new File(recordCallback.activity.capturedFramePath));
      Bitmap bmp = capturedFrame.toBitmap();
      // Quality 100 is the highest JPEG setting.
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.close();

      // 主线程跑
      recordCallback.activity.runOnUiThread(new ShowCapturedFrameTask(this));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
