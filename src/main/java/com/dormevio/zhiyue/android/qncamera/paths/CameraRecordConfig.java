/*
 * Fixed option tables for the short video recorder's settings: record speeds as multipliers,
 * preview aspect ratios and size levels from the PLCameraSetting enums, encoding bitrates, and
 * audio channel counts. A setting is chosen by its index into the matching table.
 */
package com.dormevio.zhiyue.android.qncamera.paths;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

/**
 * The choices of the short video recorder's settings (the screen picks one of each by index).
 */
public class CameraRecordConfig {

    /**
     * Multipliers of normal speed; index 2 is 1.0, normal speed, with slower values below it and
     * faster values above it.
     */
    public static final double[] RECORD_SPEEDS = {0.5, 0.75, 1.0, 1.5, 2.0};

    /**
     * Two choices: index 0 is 4:3 and index 1 is 16:9.
     */
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO[] PREVIEW_SIZE_RATIOS = {
            PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_4_3,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9
    };

    /**
     * Seven levels ordered from 240P up to 1200P, so a larger index means a larger preview.
     */
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL[] PREVIEW_SIZE_LEVELS = {
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_240P,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_360P,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_960P,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1080P,
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_1200P
    };

    /** Bits per second. */
    public static final int[] ENCODING_BITRATES = {
            500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000
    };

    /**
     * Mono or stereo: index 0 gives 1 channel, index 1 gives 2.
     */
    public static final int[] AUDIO_CHANNEL_COUNTS = {1, 2};
}
