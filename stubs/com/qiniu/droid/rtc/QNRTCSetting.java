// Stand-in for the Qiniu RTC SDK: the engine settings (camera, codec, formats, bitrates, transport).
package com.qiniu.droid.rtc;

/**
 * Only getters, which return the defaults: camera 0, hardware codec on, 640x480 at 20 fps,
 * bitrates 0.
 */
public class QNRTCSetting {
    private int cameraID;
    private boolean hwCodecEnabled = true;
    private QNVideoFormat videoPreviewFormat = new QNVideoFormat(640, 480, 20);
    private QNVideoFormat videoEncodeFormat = new QNVideoFormat(640, 480, 20);
    private int videoBitrate;
    private int audioBitrate;

    public int getCameraID() {
        return cameraID;
    }

    public boolean isHWCodecEnabled() {
        return hwCodecEnabled;
    }

    public QNVideoFormat getVideoPreviewFormat() {
        return videoPreviewFormat;
    }

    public QNVideoFormat getVideoEncodeFormat() {
        return videoEncodeFormat;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public enum TransportPolicy {
        FORCE_UDP, FORCE_TCP, PREFER_UDP
    }

    public enum BWEPolicy {
        TCC, GCC
    }
}
