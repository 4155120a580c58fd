package com.imagepicker.bean;

/**
 * One image or video of the media store. duration is 0 for an image.
 */
public class ImageItem {

    private final String path;
    private final long time;
    private final long duration;
    private final String mimeType;

    public ImageItem(String path, long time, long duration, String mimeType) {
        this.path = path;
        this.time = time;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    /**
     * Date added, in seconds.
     */
    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }
}
