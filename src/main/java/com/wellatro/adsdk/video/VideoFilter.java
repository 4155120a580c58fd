/*
 * Process-wide set of video ids whose ad was shown, created lazily by double-checked locking on a
 * volatile field. The set lives only in memory, so it starts empty in each process.
 */
package com.wellatro.adsdk.video;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the videos whose ad was already shown in this process.
 */
public class VideoFilter {
    private static volatile VideoFilter sInstance;
    private final Set<String> mShownAdVideoIds = new HashSet<>();

    public static VideoFilter getInstance() {
        if (sInstance == null) {
            synchronized (VideoFilter.class) {
                if (sInstance == null) {
                    sInstance = new VideoFilter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Adding an id twice leaves one entry.
     */
    public synchronized void putShownAdVideoId(String videoId) {
        mShownAdVideoIds.add(videoId);
    }

    public synchronized boolean shownAdContains(String videoId) {
        return mShownAdVideoIds.contains(videoId);
    }
}
