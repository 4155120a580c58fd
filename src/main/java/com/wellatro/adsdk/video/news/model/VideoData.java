/*
 * Holds the state of one video item: its URLs, metadata, playback progress, ad and intercut links,
 * rotation and loop count, all read and written through the IVideoData accessors. String fields
 * start as empty strings, and the ad-info, intercut-position and intercut-data references start as
 * shared null-object instances, so a fresh object answers every getter without null. getVideoUrl
 * picks between two stored URLs by the proxy flag, setRotation snaps any angle to a quarter turn,
 * and copy pulls almost every field from another IVideoData, routing a few through setters so
 * their normalization still applies.
 */
package com.wellatro.adsdk.video.news.model;

import android.media.MediaRecorder;

import com.wellatro.adsdk.video.ad.IAdInfoData;
import com.wellatro.adsdk.video.ad.NullableAdInfoData;
import com.wellatro.adsdk.video.intercut.IInterPosition;
import com.wellatro.adsdk.video.intercut.NullInterPosition;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.model.NullableVideoData;

import java.util.ArrayList;
import java.util.List;

public class VideoData implements IVideoData {
    private String mVideoDocId = "";
    private String mVideoUrl = "";
    private String mVideoUrlSeed = "";
    private String mVideoTitle = "";
    private long mDuration;
    private String mSdkProvider = "";
    private String mVideoOriginUrl = "";
    private String mVideoConvertedUrl = "";
    /**
     * Chooses which URL getVideoUrl returns: true gives mVideoConvertedUrl, false gives mVideoUrl;
     * mVideoOriginUrl is never picked by that getter.
     */
    private boolean useProxy;
    private VideoType mVideoType = VideoType.UNKNOWN;
    private String mImageUrl = "";
    private int mLikeCount;
    private int mCommentCount;
    private boolean IsAuto;
    private boolean autoMute;
    private long mPlayTime;
    private boolean mIsComplete;
    /**
     * Replaced wholesale by setRelatedVideos or copy; the getter hands out this same list object,
     * so changes made through it show up here.
     */
    private List<IVideoData> mRelatedVideos;
    private List<MediaRecorder.VideoSource> mSourceList;
    private long mVideoDuration;
    private long mDragTime;
    private long mCurrentPosition;
    private int quality = 0;
    private boolean mbIsLocal;
    private boolean mShowImageAd;

    private boolean mAd;
    private IAdInfoData adInfoData;
    private IVideoData interData;
    private IInterPosition interPosition;
    private boolean isInterAd;
    private boolean originClick;
    private boolean isShowBackFlow;

    // 视频旋转角度，取 0、90、180、270
    private float rotation;
    // 循环播放的次数
    private int loopCount;

    /**
     * Puts the shared null-object instances in place of null for the ad info, intercut position
     * and intercut data, and gives each list field a fresh empty ArrayList, so callers can read
     * them straight away.
     */
    public VideoData() {
        adInfoData = NullableAdInfoData.getInstance();
        interPosition = NullInterPosition.getInstance();
        interData = NullableVideoData.getInstance();

        mRelatedVideos = new ArrayList<IVideoData>();
        mSourceList = new ArrayList<MediaRecorder.VideoSource>();
    }

    @Override
    public String getVideoDocId() {
        return mVideoDocId;
    }

    @Override
    public void setVideoDocId(String videoDocId) {
        mVideoDocId = videoDocId;
    }

    @Override
    public String getVideoUrl() {
        // With useProxy true this returns the converted URL even when it is empty, with no
        // fallback; for example, useProxy true with an empty converted URL and a non-empty plain
        // URL gives the empty string.
        if (useProxy) {
            return mVideoConvertedUrl;
        } else {
            return mVideoUrl;
        }
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        // A null argument is stored as an empty string, so the non-proxy path of getVideoUrl does
        // not return null after this setter.
        mVideoUrl = videoUrl == null ? "" : videoUrl;
    }

    @Override
    public String getVideoUrlSeed() {
        return mVideoUrlSeed;
    }

    @Override
    public void setVideoUrlSeed(String seed) {
        mVideoUrlSeed = seed;
    }

    @Override
    public VideoType getVideoType() {
        return mVideoType;
    }

    @Override
    public void setVideoType(VideoType type) {
        mVideoType = type;
    }

    @Override
    public String getVideoTitle() {
        return mVideoTitle;
    }

    @Override
    public void setVideoTitle(String title) {
        mVideoTitle = title;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public void setDuration(long duration) {
        mDuration = duration;
    }

    @Override
    public String getSdkProvider() {
        return mSdkProvider;
    }

    @Override
    public void setSdkProvider(String sdkProvider) {
        mSdkProvider = sdkProvider;
    }

    @Override
    public String getVideoConvertedUrl() {
        return mVideoConvertedUrl;
    }

    @Override
    public void setVideoConvertedUrl(String videoConvertedUrl) {
        mVideoConvertedUrl = videoConvertedUrl;
    }

    @Override
    public String getVideoOriginUrl() {
        return mVideoOriginUrl;
    }

    @Override
    public void setVideoOriginUrl(String videoOriginUrl) {
        mVideoOriginUrl = videoOriginUrl;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    @Override
    public int getLikeCount() {
        return mLikeCount;
    }

    @Override
    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    @Override
    public int getCommentCount() {
        return mCommentCount;
    }

    @Override
    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    @Override
    public boolean isAuto() {
        return IsAuto;
    }

    @Override
    public void setAuto(boolean isAuto) {
        IsAuto = isAuto;
    }

    @Override
    public boolean autoMute() {
        return autoMute;
    }

    @Override
    public void setAutoMute(boolean autoMute) {
        this.autoMute = autoMute;
    }

    @Override
    public long getPlayTime() {
        return mPlayTime;
    }

    @Override
    public void setPlayTime(long playTime) {
        mPlayTime = playTime;
    }

    /**
     * Returns the empty string whatever the video type is.
     */
    @Override
    public String getType() {
        return "";
    }

    /**
     * Always false here, marking this object as real data.
     */
    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public List<IVideoData> getRelatedVideos() {
        return mRelatedVideos;
    }

    @Override
    public void setRelatedVideos(List<IVideoData> relatedVideos) {
        mRelatedVideos = relatedVideos;
    }

    @Override
    public long getDragTime() {
        return mDragTime;
    }

    @Override
    public void setDragTime(long dragTime) {
        mDragTime = dragTime;
    }

    @Override
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void setCurrentPosition(long position) {
        mCurrentPosition = position;
    }

    @Override
    public long getVideoDuration() {
        return mVideoDuration;
    }

    @Override
    public void setVideoDuration(long videoDuration) {
        mVideoDuration = videoDuration;
    }

    @Override
    public boolean useProxy() {
        return useProxy;
    }

    /**
     * Only changes which stored URL getVideoUrl returns; neither URL field is altered.
     */
    @Override
    public void setUseProxy(boolean canReplaceUrl) {
        useProxy = canReplaceUrl;

    }

    @Override
    public boolean isComplete() {
        return mIsComplete;
    }

    @Override
    public void setComplete(boolean isComplete) {
        mIsComplete = isComplete;
    }

    @Override
    public boolean showImageAd() {
        return mShowImageAd;
    }

    @Override
    public boolean isAd() {
        return mAd;
    }

    @Override
    public void setAd(boolean isAd) {
        mAd = isAd;

    }

    @Override
    public void setImageAd(boolean showImageAd) {
        mShowImageAd = showImageAd;
    }

    @Override
    public IAdInfoData getAdInfoData() {
        return adInfoData;
    }

    @Override
    public void setAdInfoData(IAdInfoData adInfoData) {
        // A null argument is replaced by the shared NullableAdInfoData instance, so getAdInfoData
        // does not hand out null after this call.
        this.adInfoData = adInfoData == null ? NullableAdInfoData.getInstance() : adInfoData;

    }

    @Override
    public void setInterData(IVideoData videoData) {
        interData = videoData;
    }

    @Override
    public IVideoData getInterData() {
        return interData;
    }

    @Override
    public void setInterPosition(IInterPosition interPosition) {
        // Null falls back to the shared NullInterPosition instance, matching the constructor's
        // default.
        this.interPosition = interPosition == null ? NullInterPosition.getInstance() : interPosition;
    }

    @Override
    public IInterPosition getInterPosition() {
        return interPosition;
    }

    @Override
    public boolean isInterAd() {
        return isInterAd;
    }

    @Override
    public void setInterAd(boolean isInterAd) {
        this.isInterAd = isInterAd;

    }

    @Override
    public void setOriginClick(boolean originClick) {
        this.originClick = originClick;

    }

    @Override
    public boolean originClick() {
        return originClick;
    }

    /**
     * Overwrites this object's fields from videoData, which must not be null since every line
     * dereferences it. The doc id, ad flag, local flag and back-flow flag keep this object's
     * values. The related-video list and intercut data are taken as whatever references the
     * source's getters return.
     */
    @Override
    public void copy(IVideoData videoData) {
        autoMute = videoData.autoMute();
        IsAuto = videoData.isAuto();
        mCommentCount = videoData.getCommentCount();
        mIsComplete = videoData.isComplete();
        mCurrentPosition = videoData.getCurrentPosition();
        mDragTime = videoData.getDragTime();
        mDuration = videoData.getDuration();
        mImageUrl = videoData.getImageUrl();
        mLikeCount = videoData.getLikeCount();
        mPlayTime = videoData.getPlayTime();
        mRelatedVideos = videoData.getRelatedVideos();
        mSdkProvider = videoData.getSdkProvider();
        useProxy = videoData.useProxy();
        mVideoConvertedUrl = videoData.getVideoConvertedUrl();
        mVideoDuration = videoData.getVideoDuration();
        mVideoOriginUrl = videoData.getVideoOriginUrl();
        mVideoTitle = videoData.getVideoTitle();
        mVideoType = videoData.getVideoType();
        // Reads the source through getVideoUrl, so a source with useProxy true passes its
        // converted URL here. For example, a source with plain URL P and converted URL C leaves
        // both mVideoUrl and mVideoConvertedUrl here as C, and turning useProxy off later still
        // yields C.
        setVideoUrl(videoData.getVideoUrl());
        mVideoUrlSeed = videoData.getVideoUrlSeed();
        // Goes through the setter, so a null from the source becomes the null-object instance.
        setAdInfoData(videoData.getAdInfoData());
        mShowImageAd = videoData.showImageAd();
        interData = videoData.getInterData();
        setInterPosition(videoData.getInterPosition());
        isInterAd = videoData.isInterAd();
        originClick = videoData.originClick();
        // Passing through setRotation re-snaps the angle; a source value already at 0, 90, 180 or
        // 270 stays the same.
        setRotation(videoData.getRotation());
        loopCount = videoData.getLoopCount();
    }

    @Override
    public void setRotation(float degree) {
        // The buckets are 90 degrees wide and centred on each quarter turn: (45, 135] gives 90,
        // (135, 225] gives 180, (225, 315] gives 270, and anything above 315 or at most 45 gives
        // 0. No wrapping is done, so -90 and 400 both give 0, while 100 gives 90.
        if (degree > 315f || degree <= 45f) {
            this.rotation = 0.0f;
        } else if (degree <= 135f) {
            this.rotation = 90.0f;
        } else if (degree <= 225f) {
            this.rotation = 180.0f;
        } else if (degree <= 315f) {
            this.rotation = 270.0f;
        } else {
            this.rotation = 0.0f;
        }
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }

    @Override
    public void incLoopCount() {
        // Plain increment with no bound; besides this, only copy writes loopCount.
        loopCount++;
    }

    @Override
    public boolean isShowBackFlow() {
        return isShowBackFlow;
    }

    @Override
    public void setShowBackFlow(boolean showBackFlow) {
        isShowBackFlow = showBackFlow;
    }

    public boolean isLocal() {
        return mbIsLocal;
    }

    public void setLocal(boolean mbIsLocal) {
        this.mbIsLocal = mbIsLocal;
    }
}
