/*
 * Describes one media entry of a draft: its path, local flag, rotation and dimensions, and for
 * video also the file path, duration, size and video type. The three constructors fill different
 * subsets. Both image constructors fix the type to IMAGE, and only the full constructor sets
 * duration, size and videoType.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.io.Serializable;

/**
 * An image or video of a draft: a local file until uploaded, then its remote path.
 */
public class ImageDraftImpl implements Serializable {
    private String path;
    private boolean local;
    private int rotate;
    private TYPE type;
    private String videoPath;
    private int height;
    private int width;
    private long duration;
    /**
     * Written only through setOriginalPath; there is no getter.
     */
    private String originalPath;
    /**
     * Set only by the full constructor; there is no setter.
     */
    private long size;
    /**
     * Set only by the full constructor; it stays null on image-only instances.
     */
    private VIDEO_TYPE videoType;

    public enum TYPE {
        IMAGE, VIDEO
    }

    // whether a video was taken with the camera or picked from the gallery
    public enum VIDEO_TYPE {
        TAKE, PEEK
    }

    public ImageDraftImpl() {
    }

    public ImageDraftImpl(String path, boolean local) {
        // Delegates with rotate, width and height all 0, so the dimensions read as zero until set.
        this(path, 0, local, 0, 0);
    }

    public ImageDraftImpl(String path, int rotate, boolean local, int width, int height) {
        this.path = path;
        this.rotate = rotate;
        this.local = local;
        this.width = width;
        this.height = height;
        // Always IMAGE here; to get a video, use setType or the full constructor.
        this.type = TYPE.IMAGE;
    }

    /**
     * This is the only constructor that fills the video fields. It leaves originalPath null.
     */
    public ImageDraftImpl(String path, int rotate, int width, int height, String videoPath, long duration, long size,
                          TYPE type, boolean local, VIDEO_TYPE videoType) {
        this.path = path;
        this.rotate = rotate;
        this.width = width;
        this.height = height;
        this.videoPath = videoPath;
        this.duration = duration;
        this.size = size;
        this.type = type;
        this.local = local;
        this.videoType = videoType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
