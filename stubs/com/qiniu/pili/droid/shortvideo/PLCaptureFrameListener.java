// Stand-in for the Qiniu PLDroidShortVideo SDK: a captured camera frame (null when none could be captured).
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
