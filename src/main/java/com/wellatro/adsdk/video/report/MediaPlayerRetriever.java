/*
 * Turns a MediaPlayerInfo snapshot into a tab-separated, multi-line text block for display,
 * scaling sizes, durations and speeds into readable units. A single shared instance comes from
 * getInstance(); it keeps no per-call state, and every number passes through format() with a fixed
 * locale.
 */
package com.wellatro.adsdk.video.report;

import java.util.Locale;

public class MediaPlayerRetriever {
    private static volatile MediaPlayerRetriever sInstance = null;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock make
     * concurrent first callers share one instance.
     */
    public static MediaPlayerRetriever getInstance() {
        if (sInstance == null) {
            synchronized (MediaPlayerRetriever.class) {
                if (sInstance == null) {
                    sInstance = new MediaPlayerRetriever();
                }
            }
        }
        return sInstance;
    }
    private static final String DECODER_VIDEOTOOLBOX = "DECODER_VIDEOTOOLBOX";
    private static final String DECODER_AVCODEC = "DECODER_AVCODEC";
    private static final String DECODER_MEDIACODEC = "DECODER_MEDIACODEC";
    private static final String DECODER_UNKNOWN = "DECODER_UNKNOWN";

    /**
     * A null snapshot yields the string Error instead of throwing; otherwise the result has eight
     * lines, each ending in a newline, with frame rates at two decimals and the seek time printed
     * raw in ms.
     */
    public String getDisplayStr(MediaPlayerInfo info) {
        if (info == null) {
            return "Error";
        }

        return "Video Decoder:" + "\t" + (info.decoder) + "\n" +
                "Decode FPS:" + "\t" + format("%.2f", info.decodeFramesPerSecond) + "\n" +
                "Output FPS:" + "\t" + format("%.2f", info.outputFramesPerSecond) + "\n" +
                "Video Cache:" + "\t" + format("%s, %s", formattedDurationMilli(info.videoCachedDuration), formattedSize(info.videoCachedBytes)) + "\n" +
                "Audio Cache:" + "\t" + format("%s, %s", formattedDurationMilli(info.audioCachedDuration), formattedSize(info.audioCachedBytes)) + "\n" +
                "Seek Load Cost:" + "\t" + format("%d ms", info.seekLoadDuration) + "\n" +
                "Tcp Speed:" + "\t" + format("%s", formattedSpeed(info.tcpSpeed)) + "\n" +
                "Bit Rate:" + "\t" + format("%.2f kbs", (info.bitRate / 1000f)) + "\n";
    }

    /**
     * Uses decimal units: 150000 gives 0.15 MB, 500 gives 0.5 KB (values from 100 up already
     * switch to KB), and 99 gives 99 B.
     */
    private String formattedSize(long bytes) {
        if (bytes >= 100000) {
            return format("%.2f MB", ((float) bytes / 1000) / 1000);
        } else if (bytes >= 100) {
            return format("%.1f KB", (float) bytes / 1000);
        } else {
            return format("%d B", bytes);
        }
    }

    /**
     * For example, 1500 gives 1.50 sec and 999 gives 999 msec; negative values also take the msec
     * branch.
     */
    private String formattedDurationMilli(long duration) {
        if (duration >= 1000) {
            return format("%.2f sec", (float) duration / 1000);
        } else {
            return format("%d msec", duration);
        }
    }

    private String formattedSpeed(long elapsedMilli) {
        // Zero or negative input returns 0 B/s before any scaling.
        if (elapsedMilli <= 0) {
            return "0 B/s";
        }
        long bytes = elapsedMilli;
        // Multiplying and then dividing by 1000 leaves the value unchanged, so the input is shown
        // as bytes per second: 2500 gives 2.5 KB/s and 3000000 gives 3.00 MB/s.
        float bytesPerSecond = ((float) bytes * 1000) / 1000;
        if (bytesPerSecond >= 1000 * 1000) {
            return format("%.2f MB/s", ((float) bytesPerSecond / 1000) / 1000);
        } else if (bytesPerSecond >= 1000) {
            return format("%.1f KB/s", (float) bytesPerSecond / 1000);
        } else {
            return format("%d B/s", (long) bytesPerSecond);
        }
    }

    /**
     * Fixed to Locale.CHINA so digits and the decimal point do not follow the device's locale.
     */
    private String format(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }
}
