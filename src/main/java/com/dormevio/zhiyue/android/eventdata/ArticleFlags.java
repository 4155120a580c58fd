/*
 * Carries three video settings read through getters: a disabled flag, a flag for whether the album
 * offers video, and a maximum video count.
 */
package com.dormevio.zhiyue.android.eventdata;

public class ArticleFlags {

    /**
     * None of the values can change afterwards.
     */
    public ArticleFlags(boolean videoDisabled, boolean albumOffersVideo, int maxVideoCount) {
        this.videoDisabled = videoDisabled;
        this.albumOffersVideo = albumOffersVideo;
        this.maxVideoCount = maxVideoCount;
    }

    boolean videoDisabled;

    public boolean isVideoDisabled() {
        return videoDisabled;
    }

    boolean albumOffersVideo;
    /**
     * maxVideoCount is not checked and is returned exactly as passed.
     */
    int maxVideoCount;

    public boolean albumOffersVideo() {
        return albumOffersVideo;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }
}
