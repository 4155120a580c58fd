/*
 * Shared null object for IVideoData, created lazily with double-checked locking on the volatile
 * instance field. Every setter ignores its argument, and most getters return a fixed neutral value
 * (false, 0, UNKNOWN, empty strings or an empty list), so code holding it can read them without
 * null checks. The exceptions are getInterPosition, getVideoDocId and getAdInfoData, which return
 * null. isNullable returns true, which VideoStackManager.push uses to keep this object off the
 * video stack.
 */
package com.wellatro.adsdk.video.model;

import com.wellatro.adsdk.video.ad.IAdInfoData;
import com.wellatro.adsdk.video.intercut.IInterPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 空。避免set空出现null.
 */

public final class NullableVideoData implements IVideoData {
    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    private static volatile NullableVideoData sInstance;

    public static NullableVideoData getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoData.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (sInstance == null) {
                    sInstance = new NullableVideoData();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private NullableVideoData() {

    }

    @Override
    public VideoType getVideoType() {
        return VideoType.UNKNOWN;
    }

    @Override
    public void setVideoType(VideoType videoType) {

    }

    @Override
    public List<IVideoData> getRelatedVideos() {
        // A new list each call: additions by a caller are not kept, and callers never share one
        // list.
        return new ArrayList<>();
    }

    @Override
    public void setRelatedVideos(List<IVideoData> list) {

    }

    @Override
    public IVideoData getInterData() {
        // Returns the same singleton, so chains of getInterData stay on the null object.
        return getInstance();
    }

    @Override
    public void setInterData(IVideoData data) {

    }

    /**
     * Copying into the null object is a no-op because it keeps no state.
     */
    @Override
    public void copy(IVideoData data) {

    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public boolean isInterAd() {
        return false;
    }

    @Override
    public void setAd(boolean ad) {

    }

    @Override
    public void setInterAd(boolean interAd) {

    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void setComplete(boolean complete) {

    }

    @Override
    public String getVideoUrl() {
        // Empty strings rather than null let callers call String methods such as equalsIgnoreCase
        // without a null check.
        return "";
    }

    @Override
    public String getVideoOriginUrl() {
        return "";
    }

    @Override
    public String getVideoConvertedUrl() {
        return "";
    }

    @Override
    public void setVideoUrl(String videoUrl) {

    }

    @Override
    public void setVideoOriginUrl(String videoOriginUrl) {

    }

    @Override
    public void setVideoConvertedUrl(String videoConvertedUrl) {

    }

    @Override
    public String getVideoTitle() {
        return "";
    }

    @Override
    public void setVideoTitle(String s) {

    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public void setImageUrl(String imageUrl) {

    }

    @Override
    public void setImageAd(boolean b) {

    }

    @Override
    public boolean showImageAd() {
        return false;
    }

    @Override
    public boolean originClick() {
        return false;
    }

    @Override
    public void setOriginClick(boolean originClick) {

    }

    @Override
    public IInterPosition getInterPosition() {
        // Returns null, unlike most getters here; VideoStackManager.beenInterPosition checks for
        // null before using it.
        return null;
    }

    @Override
    public void setInterPosition(IInterPosition position) {

    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setDuration(long duration) {

    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void setCurrentPosition(long position) {

    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public void setVideoDuration(long duration) {

    }

    @Override
    public long getDragTime() {
        return 0;
    }

    @Override
    public void setDragTime(long time) {

    }

    @Override
    public float getRotation() {
        return 0;
    }

    @Override
    public void setRotation(float rotation) {

    }

    @Override
    public String getVideoDocId() {
        // Also null rather than empty, unlike the other string getters.
        return null;
    }

    @Override
    public void setVideoDocId(String videoDocId) {

    }

    @Override
    public IAdInfoData getAdInfoData() {
        // Null as well, so callers reading ad info have to check.
        return null;
    }

    @Override
    public void setAdInfoData(IAdInfoData adInfoData) {

    }

    @Override
    public int getLoopCount() {
        return 0;
    }

    @Override
    public void incLoopCount() {

    }

    @Override
    public long getPlayTime() {
        return 0;
    }

    @Override
    public void setPlayTime(long time) {

    }

    @Override
    public boolean useProxy() {
        return false;
    }

    @Override
    public void setUseProxy(boolean use) {

    }

    @Override
    public String getSdkProvider() {
        return "";
    }

    @Override
    public void setSdkProvider(String sdkProvider) {

    }

    @Override
    public boolean autoMute() {
        return false;
    }

    @Override
    public void setAutoMute(boolean mute) {

    }

    @Override
    public boolean isShowBackFlow() {
        return false;
    }

    @Override
    public void setShowBackFlow(boolean show) {

    }

    @Override
    public String getVideoUrlSeed() {
        return "";
    }

    @Override
    public void setVideoUrlSeed(String urlSeed) {

    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public boolean isNullable() {
        // The one getter here that reports true; callers test it to tell this object from real
        // data.
        return true;
    }

    @Override
    public boolean isAuto() {
        return false;
    }

    @Override
    public void setAuto(boolean auto) {

    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public void setCommentCount(int commentCount) {

    }

    @Override
    public int getLikeCount() {
        return 0;
    }

    @Override
    public void setLikeCount(int likeCount) {

    }

    @Override
    public int hashCode() {
        // A constant hash; equals is not overridden, so equality stays identity, and with a single
        // instance the two agree.
        return 0;
    }
}
