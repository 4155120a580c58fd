package com.wellatro.yac.ftvideoclip.videoedit.model;

/**
 * One extracted thumbnail of the trim strip: the image file and its time in the video, in ms.
 */
public class VideoEditInfo {

    public String path;
    public long time;

    public VideoEditInfo(String path, long time) {
        this.path = path;
        this.time = time;
    }
}
