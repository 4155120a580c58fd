// Stand-in for the Qiniu PLDroidShortVideo SDK: the error codes that its callbacks report.
package com.qiniu.pili.droid.shortvideo;

public class PLErrorCode {
    public static final int ERROR_NO_VIDEO_SECTION = 2;
    public static final int ERROR_SETUP_CAMERA_FAILED = 4;
    public static final int ERROR_SETUP_VIDEO_ENCODER_FAILED = 6;
    public static final int ERROR_SETUP_VIDEO_DECODER_FAILED = 17;
    public static final int ERROR_MUXER_START_FAILED = 18;
}
