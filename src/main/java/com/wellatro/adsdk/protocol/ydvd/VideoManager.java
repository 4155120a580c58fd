/*
 * Singleton created eagerly at class load, whose ad auto-play query always answers false.
 */
package com.wellatro.adsdk.protocol.ydvd;

public class VideoManager {
    private static VideoManager instance = new VideoManager();

    public static VideoManager getInstance() {
        return instance;
    }

    public boolean isAdAutoPlayingForAd() {
        return false;
    }
}
