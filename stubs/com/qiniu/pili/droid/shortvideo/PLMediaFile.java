// Stand-in for the Qiniu PLDroidShortVideo SDK: a media file's length, video size and rotation, read through Android's MediaMetadataRetriever (0 when they cannot be read).
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean opened;

    public PLMediaFile(String filepath) {
        try {
            retriever.setDataSource(filepath);
            opened = true;
        } catch (RuntimeException e) {
            opened = false;
        }
    }

    public long getDurationMs() {
        return read(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoRotation() {
        return (int) read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            // nothing is left to free
        }
    }

    private long read(int key) {
        String value = opened ? retriever.extractMetadata(key) : null;
        return value == null ? 0 : Long.parseLong(value);
    }
}
