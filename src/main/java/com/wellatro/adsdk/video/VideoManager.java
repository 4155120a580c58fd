/*
 * Singleton that coordinates video playback for several host views, each identified by an int hash
 * code. Presenters are registered per hash in onRender, and updatePresenter makes one of them
 * current, recording its hash and URL, while a single shared IMediaPlayer is created lazily. The
 * global status is kept in mStatus and mirrored under the current hash. Auto-play happens in two
 * steps: autoPlayVideo stores the thumbnail, button and data, and realAutoPlayVideo later plays
 * them on the UI thread. Switching uses beforeSwitchVideo then afterSwitchVideo. Ad resume
 * positions, audio focus, the wake lock and persisted no-wifi alert times are also handled here.
 */
package com.wellatro.adsdk.video;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.utils.TimeUtil;
import com.wellatro.adsdk.video.mediaplayer.AndroidMediaPlayer;
import com.wellatro.adsdk.video.mediaplayer.IMediaPlayer;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.model.NullableVideoData;
import com.wellatro.adsdk.video.news.presenter.VideoPresenterFactory;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.presenter.NullableVideoPresenter;
import com.wellatro.adsdk.video.view.IFloatView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class VideoManager implements IVideoLifeCircle {

    public static final String TAG = VideoManager.class.getSimpleName();

    /**
     * Null until a presenter is first selected. It is the key into mPlayingUrlMap and
     * mVideoStatusMap, and it is unboxed when compared with an int hash.
     */
    private Integer mCurrentHashCode;
    /**
     * Written through setCurrentVideoUrl, which also records it under the current hash in
     * mPlayingUrlMap.
     */
    public String mCurrentVideoUrl;
    /**
     * Read only by isPlayingOnEnterPage; resetSwitchVideoUrl sets it back to null.
     */
    private String mSwitchingVideoUrl;
    public boolean mIsVideoPauseManually;
    public boolean mNeedLandScapeFullScreen;
    private IMediaPlayer mPlayer;
    private PowerManager.WakeLock mWakeLock;

    public boolean mExtraRotation;
    private boolean playNoWifi;
    private long noWifiAlertNextTimeMillis;
    private boolean isNoWifiPlayAlertGlobal;

    /**
     * 播放器状态
     */
    private volatile Status mStatus;
    /**
     * Captured by beforeSwitchVideo and restored by afterSwitchVideo when the same URL resumes
     * after a switch.
     */
    private volatile Status mStatusBeforeSwitch;

    /**
     * Weak references, so views stored by autoPlayVideo can be collected before realAutoPlayVideo
     * runs; a collected view makes that call do nothing.
     */
    private WeakReference<View> videoThumbnail;
    private WeakReference<View> playButton;
    /**
     * Sizes stored for auto-play, reset to 0 by clearAutoPlayData; separate from the public
     * mVideoWidth/mVideoHeight.
     */
    int videoWidth;
    int videoHeight;
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * Starts as the null-object, so getVideoOriginUrl can be called without a null check.
     */
    IVideoData mCurrentVideoData = NullableVideoData.getInstance();

    /**
     * Per-hash "ready to auto-play" flag. SparseBooleanArray.get returns false for a missing key,
     * so a hash never passed to autoPlayVideo is never auto-played.
     */
    private final SparseBooleanArray mPrepareAutoPlayMap = new SparseBooleanArray(2);
    /**
     * One-way latch: only setDisallowAutoPlay changes it, and only to false.
     */
    private boolean allowAutoPlay = true;

    /**
     * Filled in onRender and emptied in onDestroy; while it is empty, checkBeforePlay and
     * afterSwitchVideo refuse to play.
     */
    private final SparseArray<IVideoPresenter> mPresenters = new SparseArray<>();
    /**
     * Hash to URL last made current for that hash. Entries are dropped on re-render, on destroy
     * and when a switch begins.
     */
    private final SparseArray<String> mPlayingUrlMap = new SparseArray<>();
    private IVideoPresenter mCurPresenter = NullableVideoPresenter.getInstance();

    /**
     * Holds at most one entry, because setVideoStatus clears it before storing the status of the
     * current hash.
     */
    private final SparseArray<Status> mVideoStatusMap = new SparseArray<>();
    /**
     * Insertion order serves as recency: lookups match by origin URL, and a matched entry is
     * removed and re-added so it moves to the end.
     */
    private final HashSet<IVideoData> mPlayedAdRecord = new LinkedHashSet<>();

    private final Set<View> mTopViews = new HashSet<>(4);
    private final Set<View> mBottomViews = new HashSet<>(4);

    private AudioManager mAudioManager;
    /**
     * True only after a granted focus request. It gates abandonAudioFocus and setVolumeUnMute.
     */
    private boolean mIsRequestAudioFocus;
    /**
     * While true, abandonAudioFocus keeps focus even if it was granted.
     */
    private boolean mStillNeedAudioFocus;

    private boolean mIsFullScreen;
    private boolean mIsSurportVideoFunction;
    private boolean mIsPreFullScreen;
    private boolean mIsFullScreenToggled;
    private boolean mIsDebugBuild;
    private boolean mListenVideoEvenNoWifi;

    /**
     * Restores persisted settings. Continuous play and the no-wifi alert default to true when
     * nothing has been stored.
     */
    private VideoManager() {
        isContinuous = SettingsUtil.readBoolean("continuous_play_video", true);
        noWifiAlertNextTimeMillis = SettingsUtil.readLong("no_wifi_alert_next_timeMillis");
        isNoWifiPlayAlertGlobal = SettingsUtil.readBoolean("no_wifi_play_alert", true);
    }

    private static volatile VideoManager mInstance = null;

    /**
     * Double-checked locking on the volatile field, so threads racing on the first call share one
     * instance.
     */
    public static VideoManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoManager();
                }
            }
        }

        return mInstance;
    }

    //点播控制是否连播
    private boolean isContinuous;

    public boolean isContinuous() {
        return isContinuous;
    }

    /**
     * Persisted under the same key the constructor reads, so the choice survives a new instance.
     */
    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
        SettingsUtil.writeBoolean("continuous_play_video", continuous);
    }

    //初始化Application
    public void init(Context context) {
        VideoApplication.setContext(context);
        // Tests the FLAG_DEBUGGABLE bit of the host application's flags.
        mIsDebugBuild = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    //初始化小图像素
    public void intSmallVRes(Map map) {
        ViewUIUtils.getInstance().setSmallVResMap(map);
    }

    public boolean isDebugBuild() {
        return mIsDebugBuild;
    }

    /**
     * Drops any URL recorded for this hash before delegating, then registers the presenter so
     * getCurPresenter can find it. Rendering the same hash again replaces its presenter.
     */
    @Override
    public void onRender(int hashCode, Context context, IFloatView videoFloat,
                         VideoPresenterFactory.VideoPresenterEntity videoPresenter) {
        if (videoPresenter != null && videoPresenter.videoPresenter != null) {
            mPlayingUrlMap.remove(hashCode);
            videoPresenter.videoPresenter.onRender(hashCode, context, videoFloat, videoPresenter);
            mPresenters.put(hashCode, videoPresenter.videoPresenter);
        }
    }

    @Override
    public void onDestroy(int hashCode) {
        // Tears down the view while mCurPresenter still refers to the presenter being destroyed.
        if (mCurrentHashCode != null && hashCode == mCurrentHashCode) {
            hideAndReleaseVideoView();
        }

        mPresenters.remove(hashCode);
        mPlayingUrlMap.remove(hashCode);
        mPlayedAdRecord.remove(hashCode);
        VideoHandlerManager.getInstance().removeVideoHashCode(hashCode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        updateVideoHandlerVideoHashCode();
        mCurPresenter.onWindowFocusChanged(hasFocus);
    }

    /**
     * Never returns null; an unknown hash yields the shared null-object presenter.
     */
    IVideoPresenter getActivePresenterByHashCode(int hashCode) {
        IVideoPresenter presenter = mPresenters.get(hashCode);
        if (presenter == null) {
            presenter = NullableVideoPresenter.getInstance();
        }
        return presenter;
    }

    /**
     * Replaces mPlayer with a new AndroidMediaPlayer, resets it and sets the status to IDLE.
     */
    public IMediaPlayer newVideoPlayer() {
        newAndroidPlayer();
        mPlayer.reset();
        setVideoStatus(Status.IDLE);
        return mPlayer;
    }

    /**
     * Synchronized lazy creation. releaseVideoPlayer nulls mPlayer, so the next call builds a new
     * player.
     */
    public synchronized IMediaPlayer getVideoPlayer() {
        if (mPlayer == null) {
            mPlayer = newVideoPlayer();
        }
        return mPlayer;
    }

    /**
     * True only when the player's data source is a path to an existing file. Any exception, such
     * as no player, yields false.
     */
    public boolean dataSourceCached() {
        try {
            final File file = new File(mPlayer.getDataSource());
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void newAndroidPlayer() {
        mPlayer = new AndroidMediaPlayer();
        mExtraRotation = true;
    }

    /**
     * 准备自动播放视频
     *
     * @param videoThumbnail 视频缩略图
     * @param playButton     播放按钮
     */
    public boolean autoPlayVideo(final int hashCode, Context context, View videoThumbnail, View playButton,
                                 int videoWidth, int videoHeight, IVideoData videoData) {

        if (context == null) {
            return false;
        }
        // Returns false when the same origin URL is already stored, so repeated calls for one item
        // keep the first values. Nothing plays here; realAutoPlayVideo does that.
        if (TextUtils.equals(mCurrentVideoData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
            return false;
        }
        this.videoThumbnail = new WeakReference<>(videoThumbnail);
        this.playButton = new WeakReference<>(playButton);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        mCurrentVideoData = videoData;

        mPrepareAutoPlayMap.put(hashCode, true);
        return true;
    }

    /**
     * Time of the last accepted auto-play, used to space auto-plays at least 200 ms apart.
     */
    long lastRealAutoPlay;

    public void realAutoPlayVideo(final int hashCode, final Context context) {
        if (context == null || videoThumbnail == null || playButton == null) {
            return;
        }
        final View videoThumbnailView = videoThumbnail.get();
        final View videoPlayButton = playButton.get();
        final long currentTimeMillis = System.currentTimeMillis();
        // 两次自动播放之间至少间隔200毫秒
        final boolean canPlay = currentTimeMillis - lastRealAutoPlay >= 200L;

        // Every condition must hold: the throttle, the prepared flag for this hash, the global
        // allow flag, this hash being the current one, both views still alive, and (next) the
        // thumbnail being shown.
        if (canPlay && mPrepareAutoPlayMap.get(hashCode) && allowAutoPlay && mCurrentHashCode != null
                && mCurrentHashCode == hashCode && videoThumbnailView != null && videoPlayButton != null) {

            final boolean autoPlayCondition = ViewUtils.isViewShown(videoThumbnailView);

            if (autoPlayCondition) {
                // Set before posting, so a second call made before the runnable runs is already
                // throttled.
                lastRealAutoPlay = currentTimeMillis;
                ThreadUtils.post2UI(new Runnable() {
                    @Override
                    public void run() {
                        lastRealAutoPlay = System.currentTimeMillis();
                        playVideo(hashCode, context, videoThumbnailView,
                                videoPlayButton,
                                videoWidth, videoHeight,
                                mCurrentVideoData);
                        // For ad data the stored values and the prepared flag stay set, so a later
                        // call for this hash can play it again. Other data is cleared after one
                        // play.
                        if (!mCurrentVideoData.isAd()) {
                            clearAutoPlayData(hashCode, context, mCurrentVideoData);
                        }
                    }
                });
            }
        }
    }

    public void clearAutoPlayData(int hashCode, Context context, IVideoData videoData) {
        // Clears only when the given data has the stored origin URL; a clear for a different item
        // is ignored.
        if (context == null || !TextUtils.equals(mCurrentVideoData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
            return;
        }
        videoThumbnail = null;
        playButton = null;
        videoWidth = 0;
        videoHeight = 0;
        mCurrentVideoData = NullableVideoData.getInstance();

        mPrepareAutoPlayMap.put(hashCode, false);
    }

    /**
     * @return 是否可能播放
     */
    private boolean doBeforeAutoPlayVideo(int hashCode, Context context, View videoThumbnail, View playButton,
                                          int videoWidth, int videoHeight, IVideoData videoData) {

        // Same steps as doBeforePlayVideo, with an extra check that context is not null.
        if (!checkBeforePlay(hashCode, videoWidth, videoData)) {
            return false;
        }

        if (context == null) {
            return false;
        }

        if (!updatePresenter(hashCode, videoData)) {
            return false;
        }

        mIsVideoPauseManually = false;
        setCurrentVideoUrl(videoData.getVideoOriginUrl());
        playNoWifi = false;
        return true;
    }

    /**
     * @return 是否可能播放
     */
    public boolean playVideo(int hashCode, Context context, View videoThumbnail, View playButton,
                             int videoWidth, int videoHeight, IVideoData videoData) {

        if (context == null) {
            return false;
        }

        // Returns false if the checks fail or the hash has no registered presenter. Otherwise the
        // previous view has been released and the new presenter decides the result.
        boolean toPlay = doBeforePlayVideo(hashCode, context, videoWidth, videoData);

        if (!toPlay) {
            return false;
        }
        return mCurPresenter.playVideo(context, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
    }

    private boolean doBeforePlayVideo(int hashCode, Context context, int videoWidth, IVideoData videoData) {
        // Checked before updatePresenter because updatePresenter tears down the current view; a
        // refused request leaves the current video untouched.
        if (!checkBeforePlay(hashCode, videoWidth, videoData)) {
            return false;
        }

        if (!updatePresenter(hashCode, videoData)) {
            return false;
        }

        mIsVideoPauseManually = false;
        // Runs after updatePresenter has set the new hash, so the URL is recorded under the hash
        // about to play.
        setCurrentVideoUrl(videoData.getVideoOriginUrl());
        playNoWifi = false;
        return true;
    }

    /**
     * @return 是否可能播放
     */
    public boolean replayVideo(Context context, View videoThumbnail, View playButton,
                               int videoWidth, int videoHeight, IVideoData videoData) {

        if (context == null) {
            return false;
        }

        // Unboxes mCurrentHashCode, so a presenter must already have been selected. Replay keeps
        // the current presenter and hash.
        boolean toPlay = checkBeforePlay(mCurrentHashCode, videoWidth, videoData);

        if (!toPlay) {
            return false;
        }

        // Releases only when the status shows something loaded or loading; otherwise playback
        // starts straight away.
        if (isVideoAvailable()) {
            mCurPresenter.release();
        }

        mIsVideoPauseManually = false;
        setCurrentVideoUrl(videoData.getVideoOriginUrl());
        return mCurPresenter.playVideo(context, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
    }

    /**
     * @return 是否可能播放
     */
    public boolean autoNextVideo(Context context, View videoThumbnail, View playButton,
                                 int videoWidth, int videoHeight, IVideoData videoData) {
        // Clears the no-wifi permission flag, then replays with the next item's data.
        playNoWifi = false;
        return replayVideo(context, videoThumbnail, playButton, videoWidth,
                videoHeight, videoData);
    }

    private boolean updatePresenter(int hashCode, IVideoData videoData) {
        // Releases the current view first, even when the new presenter turns out to be the
        // null-object. The hash is stored even when this method returns false.
        hideAndReleaseVideoView();
        mCurPresenter = getCurPresenter(hashCode);
        mCurrentHashCode = hashCode;

        if (mCurPresenter.isNullable()) {
            return false;
        }

        // An ad seen before resumes from its recorded position, or from 0 if it had completed.
        if (videoData.isAd() && isAdAlreadyPlayed(videoData)) {
            mCurPresenter.setSwitchPosition(getAdPlayedPosition(videoData));
        }

        updateVideoHandlerVideoHashCode();
        return true;
    }

    private IVideoPresenter getCurPresenter(int hashCode) {
        IVideoPresenter presenter = mPresenters.get(hashCode);
        if (presenter == null) {
            presenter = NullableVideoPresenter.getInstance();
        }
        return presenter;
    }

    public int getCurHashCode() {
        // Returns 0 when no presenter has been selected.
        return mCurrentHashCode == null ? 0 : mCurrentHashCode;
    }

    //该广告视频是否在mPlayedAdRecord中
    private boolean isAdAlreadyPlayed(IVideoData tempVideoData) {
        // Matches by origin URL, not by set equality, so separate objects for one ad count as the
        // same ad.
        Iterator iterator = mPlayedAdRecord.iterator();
        while (iterator.hasNext()) {
            IVideoData videoData = (IVideoData) iterator.next();
            if (TextUtils.equals(tempVideoData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
                return true;
            }
        }
        return false;
    }

    //广告的播放位置
    public long getAdPlayedPosition(IVideoData tempVideoData) {
        // Scans the whole set, so the last match wins. The match moves to the end of the order.
        // Example: ad A recorded at 5000 ms and not complete returns 5000 and becomes the newest
        // entry.
        IVideoData targetData = null;
        Iterator iterator = mPlayedAdRecord.iterator();
        while (iterator.hasNext()) {
            IVideoData videoData = (IVideoData) iterator.next();
            if (TextUtils.equals(tempVideoData.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
                targetData = videoData;
            }
        }
        if (targetData != null) {
            //LinkedHashSet
            mPlayedAdRecord.remove(targetData);
            mPlayedAdRecord.add(targetData);

            return targetData.isComplete() ? 0 : targetData.getCurrentPosition();
        }

        return 0;
    }

    //检查播放页面的视频数据和播放状态
    private boolean checkBeforePlay(int hashCode, int videoWidth, IVideoData videoData) {
        // Null-object data or no registered presenters always fails.
        if (videoData.isNullable()) {
            return false;
        }

        if (mPresenters.size() < 1) {
            return false;
        }

        // Refuses only when all of these hold: same hash as current, auto-play data, status
        // playing or paused, and the current presenter is an ad. So an auto request cannot restart
        // an ad already running in its own slot.
        return mCurrentHashCode == null
                || hashCode != mCurrentHashCode
                || !videoData.isAuto()
                || (!isVideoPlaying() && !isVideoPaused())
                || !mCurPresenter.isAd();
    }

    public boolean beforeSwitchVideo() {
        // A video that is playing or paused and not complete is kept: its status is saved, it is
        // marked SWITCHING and its URL entry is dropped. Otherwise the view is released and false
        // is returned.
        if ((isVideoPlaying()
                || isVideoPaused()) && !mCurPresenter.isComplete()) {
            mCurPresenter.beforeSwitchVideo();
            mStatusBeforeSwitch = mStatus;
            setVideoStatus(Status.SWITCHING);
            if (mCurrentHashCode != null) {
                mPlayingUrlMap.remove(mCurrentHashCode);
            }
            return true;
        } else {
            mCurPresenter.hideAndReleaseVideoView();
            return false;
        }
    }

    public void afterSwitchVideo(int hashCode, Context context, View videoThumbnail, View playButton,
                                 int videoWidth, int videoHeight, IVideoData videoData) {

        if (videoData.isNullable()) {
            return;
        }


        if (context == null) {
            return;
        }

        if (mPresenters.size() < 1) {
            return;
        }

        // Reattaching needs both the same URL and a switch still in progress; anything else starts
        // fresh through playVideo.
        boolean ifPlaySameVideo = isPlaySameVideo(mCurrentVideoUrl, videoData.getVideoOriginUrl())
                && isVideoSwitching();
        if (ifPlaySameVideo) {
            mCurPresenter = getCurPresenter(hashCode);
            // The hash is set before the URL and status are written, so both are recorded under
            // the new hash.
            mCurrentHashCode = hashCode;
            setCurrentVideoUrl(mCurrentVideoUrl);
            updateVideoHandlerVideoHashCode();
            setVideoStatus(mStatusBeforeSwitch);
            mCurPresenter.afterSwitchVideo(context, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
        } else {
            playVideo(hashCode, context, videoThumbnail, playButton, videoWidth, videoHeight, videoData);
        }
    }

    private void updateVideoHandlerVideoHashCode() {
        // Finds the hash by presenter reference. It is -1 when the current presenter is not
        // registered, as for the null-object.
        final int index = mPresenters.indexOfValue(mCurPresenter);
        final int hashCode = index != -1 ? mPresenters.keyAt(index) : -1;
        VideoHandlerManager.getInstance().updateVideoHashCode(hashCode);
    }

    private void removeVideoHandlerVideoHashCode() {
        final int index = mPresenters.indexOfValue(mCurPresenter);
        final int hashCode = index != -1 ? mPresenters.keyAt(index) : -1;
        VideoHandlerManager.getInstance().removeVideoHashCode(hashCode);
    }

    private static boolean isPlaySameVideo(CharSequence mCurrentVideoUrl, CharSequence originUrl) {
        return TextUtils.equals(mCurrentVideoUrl, originUrl);
    }

    public boolean isPlayingOnEnterPage(CharSequence url) {
        // TextUtils.equals treats two nulls as equal, so after resetSwitchVideoUrl a null argument
        // returns true.
        return TextUtils.equals(url, mSwitchingVideoUrl);
    }

    public void setSwitchVideoUrl(String switchingVideoUrl) {
        mSwitchingVideoUrl = switchingVideoUrl;
    }

    public void resetSwitchVideoUrl() {
        mSwitchingVideoUrl = null;
    }

    public void setCurrentVideoUrl(String currentVideoUrl) {
        mCurrentVideoUrl = currentVideoUrl;
        // With no hash selected yet, only the field is set.
        if (mCurrentHashCode != null) {
            mPlayingUrlMap.put(mCurrentHashCode, mCurrentVideoUrl);
        }
    }

    public boolean isListenVideoEvenNoWifi() {
        return mListenVideoEvenNoWifi;
    }

    public void setListenVideoEvenNoWifi(boolean listenVideoEvenNoWifi) {
        this.mListenVideoEvenNoWifi = listenVideoEvenNoWifi;
    }

    public void showTopAndBottomView() {
        for (View view : mTopViews) {
            // Null entries are skipped, and top and bottom views change together.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        for (View view : mBottomViews) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideTopAndBottomView() {
        for (View view : mTopViews) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        for (View view : mBottomViews) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void disableFullScreen() {
        mCurPresenter.disableFullScreen();
    }

    /**
     * 获取屏幕wakeLock，保持屏幕常亮
     */
    public void acquireWakeLock() {
        printLog("acquire wake lock");
        // Application context, so the lock does not depend on an activity.
        final PowerManager powerManager = (PowerManager) VideoApplication.getContext().getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        // A bright-screen lock; ON_AFTER_RELEASE keeps the screen on a little longer after
        // release.
        final int levelAndFlags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE;
        mWakeLock = powerManager.newWakeLock(levelAndFlags, "VideoLive");
        if (mWakeLock != null) {
            printLog("acquire wake lock success");
            // Acquired without a timeout, so it is held until releaseWakeLock.
            mWakeLock.acquire();
        }
    }

    /**
     * 释放屏幕wakeLock
     */
    public synchronized void releaseWakeLock() {
        printLog("release wake lock");
        // Releases only a held lock and logs any error. The reference is dropped either way.
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                try {
                    printLog("release wake lock success");
                    mWakeLock.release();
                } catch (Throwable th) {
                    printLog("releaseWakeLock: " + th.getMessage());
                }
            }
            mWakeLock = null;
        }
    }

    public Status getVideoStatus() {
        return mStatus;
    }

    public void setVideoStatus(Status status) {
        // With no current hash the map ends up empty, and getVideoStatus(int) returns null for
        // every hash.
        mStatus = status;
        mVideoStatusMap.clear();
        if (mCurrentHashCode != null) {
            mVideoStatusMap.put(mCurrentHashCode, status);
        }
    }

    public Status getVideoStatus(int curHashCode) {
        // Returns null for any hash other than the one current at the last status change.
        return mVideoStatusMap.get(curHashCode);
    }

    public boolean isVideoPaused() {
        return mStatus == Status.PAUSED || mStatus == Status.RENDER_PAUSED;
    }

    public boolean isVideoSwitching() {
        return mStatus == Status.SWITCHING;
    }

    public boolean isVideoPlaying() {
        return (mStatus == Status.PLAYING);
    }

    public boolean isVideoPreparing() {
        return mStatus == Status.PREPARING;
    }

    public boolean isVideoFetching() {
        return mStatus == Status.FETCHING;
    }

    public boolean isVideoStart() {
        // States reached once preparation has finished, including paused, switching and complete.
        return mStatus == Status.PLAYING || mStatus == Status.PAUSED || mStatus == Status.RENDER_PAUSED
                || mStatus == Status.SWITCHING || mStatus == Status.PREPARED
                || mStatus == Status.COMPLETE;
    }

    public boolean isVideoProcessing() {
        return mStatus == Status.PROCESSING;
    }

    public boolean isVideoAvailable() {
        // Adds the loading states. IDLE, END, ERROR, UNKNOWN, RESETING, RELEASING and VR_END count
        // as not available.
        return isVideoStart()
                || isVideoPreparing()
                || isVideoFetching()
                || isVideoProcessing();
    }

    public boolean isAdAutoPlayingForAd() {
        return mCurPresenter.isAd() && isVideoAvailable();
    }

    public boolean isAdAutoPlayingForNormal() {
        // True when the stored auto-play data is an ad, even if nothing is playing.
        return mCurrentVideoData.isAd() || isAdAutoPlayingForAd();
    }

    public void releaseVideoPlayer() {
        // Ends in IDLE after passing through RELEASING and END. getVideoPlayer creates a player
        // first if none exists.
        setVideoStatus(Status.RELEASING);
        getVideoPlayer().release();
        setVideoStatus(Status.END);
        if (mPlayer != null) {
            // Listeners are cleared so the released player's callbacks no longer reach their
            // handlers.
            mPlayer.setOnPreparedListener(null);
            mPlayer.setOnBufferingUpdateListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnVideoSizeChangedListener(null);
            mPlayer.setOnInfoListener(null);
            mPlayer = null;
        }
        setVideoStatus(Status.IDLE);
    }

    public void onHideFromTopOrBottom() {
        mCurPresenter.onHideFromTopOrBottom();
    }

    public void onShowFromTopOrBottom() {
        mCurPresenter.onShowFromTopOrBottom();
    }

    public void hideAndReleaseVideoView() {
        // Full screen is exited before the view is released.
        if (mIsFullScreen) {
            mCurPresenter.disableFullScreen();
        }
        mCurPresenter.hideAndReleaseVideoView();
    }

    public void recordADPlayedPosition(IVideoData videoData) {
        // Null-object or non-ad data is ignored.
        if (videoData.isNullable() || !videoData.isAd()) {
            return;
        }
        IVideoData targetData = null;
        Iterator iterator = mPlayedAdRecord.iterator();
        while (iterator.hasNext()) {
            IVideoData butt = (IVideoData) iterator.next();
            if (TextUtils.equals(butt.getVideoOriginUrl(), videoData.getVideoOriginUrl())) {
                targetData = butt;
                break;
            }
        }
        // An existing entry for the URL takes the new values through copy and moves to the end;
        // otherwise the given object itself is added.
        if (targetData != null) {
            mPlayedAdRecord.remove(targetData);
            targetData.copy(videoData);
            videoData = targetData;
        }
        mPlayedAdRecord.add(videoData);
    }

    public AudioManager getAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) VideoApplication.getContext().getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    private final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    printLog("onAudioFocusChange:" + focusChange);
                    // Only permanent loss stops the video; transient loss and gain are only
                    // logged.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        printLog("AUDIOFOCUS_LOSS_TRANSIENT");
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        printLog("AUDIOFOCUS_GAIN");
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        printLog("AUDIOFOCUS_LOSS");
                        //停止播放
                        hideAndReleaseVideoView();
                    }
                }
            };

    public void requestAudioFocus() {
        printLog("request audio focus");
        // Transient focus on the music stream; the flag is set only when the request is granted.
        final int result = getInstance().getAudioManager()
                .requestAudioFocus(onAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            printLog("request audio focus success");
            mIsRequestAudioFocus = true;
        }
    }

    public void abandonAudioFocus() {
        printLog("abandon audio focus");
        if (mIsRequestAudioFocus && !mStillNeedAudioFocus) {
            printLog("abandon audio focus success");
            // mAudioManager is non-null here because the flag is set only after requestAudioFocus
            // went through getAudioManager.
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            mIsRequestAudioFocus = false;
        }
    }

    public void setStillNeedAudioFocus(boolean stillNeedAudioFocus) {
        mStillNeedAudioFocus = stillNeedAudioFocus;
    }

    public void setVolumeMute() {
        // getVideoPlayer may create a player. An IllegalStateException from a released player is
        // ignored.
        if (getVideoPlayer().isMute()) {
            return;
        }
        try {
            getVideoPlayer().setVolume(0, 0);
        } catch (IllegalStateException e) {
            // already released
        }
    }

    public void setVolumeUnMute() {
        if (!getVideoPlayer().isMute()) {
            return;
        }
        // Stays muted unless audio focus is held.
        if (!mIsRequestAudioFocus) {
            return;
        }

        try {
            getVideoPlayer().setVolume(1, 1);
        } catch (IllegalStateException e) {
            // already released
        }
    }

    public boolean isVolumeMute() {
        return getVideoPlayer().isMute();
    }

    public boolean haveAudioFocus() {
        return mIsRequestAudioFocus;
    }

    public boolean isVideoDocPlaying(CharSequence url, boolean onlyUrlCheck) {

        if (mCurrentHashCode == null) {
            return false;
        }

        // Compares with the URL recorded for the current hash; onlyUrlCheck false also requires a
        // loaded or loading status.
        boolean urlCheck = TextUtils.equals(url, mPlayingUrlMap.get(mCurrentHashCode));
        if (!onlyUrlCheck) {
            urlCheck = urlCheck && isVideoAvailable();
        }
        return urlCheck;
    }

    public void clearPlayVideoUrlMap() {
        mPlayingUrlMap.clear();
    }

    public void clearCurrentPresenter() {
        // Keeps the presenter while SWITCHING, so it still refers to the video being switched.
        if (!isVideoSwitching()) {
            mCurPresenter = NullableVideoPresenter.getInstance();
        }
    }

    public boolean isFullScreenToggled() {
        return mIsFullScreenToggled;
    }

    public void setFullScreenToggled(boolean isFullScreenToggled) {
        mIsFullScreenToggled = isFullScreenToggled;
    }

    public void setFullScreenState(boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }


    public boolean isSuportVideoFunction() {
        return mIsSurportVideoFunction;
    }

    public void setSuportVideoFunction(boolean isSurport) {
        mIsSurportVideoFunction = isSurport;
    }


    public void setPreFullScreenState(boolean isFullScreen) {
        mIsPreFullScreen = isFullScreen;
    }

    public boolean isPreFullScreen() {
        return mIsPreFullScreen;
    }

    public boolean isNoWifiPlayAlertGlobal() {
        return isNoWifiPlayAlertGlobal;
    }

    public void setNoWifiPlayAlertGlobal(boolean noWifiPlayAlertGlobal) {
        this.isNoWifiPlayAlertGlobal = noWifiPlayAlertGlobal;
        // Turning the alert back on clears any postponed alert time.
        if (this.isNoWifiPlayAlertGlobal) {
            resetNotWifiPlayTime();
        }
        SettingsUtil.writeBoolean("no_wifi_play_alert", isNoWifiPlayAlertGlobal);
    }

    public boolean isPlayNoWifi() {
        return playNoWifi;
    }

    public void setPlayNoWifi(boolean playNoWifi) {
        this.playNoWifi = playNoWifi;
    }

    public boolean isNoWifiOverPeriod(Context context) {
        if (context == null) {
            return false;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Once the stored time has passed, it resets to 0, so later calls also return true until
        // setNotWifiPlayTime sets a new time.
        if (currentTimeMillis >= noWifiAlertNextTimeMillis) {
            resetNotWifiPlayTime();
            return true;
        }

        long nextMonthTimeMillis = TimeUtil.getFirstCalendarNextMonth(currentTimeMillis).getTimeInMillis();

        /**
         * 非wifi时间超时,更新为下个月的
         */
        if (noWifiAlertNextTimeMillis > nextMonthTimeMillis) {
            noWifiAlertNextTimeMillis = nextMonthTimeMillis;
            SettingsUtil.writeLong("no_wifi_alert_next_timeMillis", noWifiAlertNextTimeMillis);
            printLog("\u975ewifi\u65f6\u95f4\u8d85\u65f6,\u66f4\u65b0\u4e3a:" + noWifiAlertNextTimeMillis);
        }

        return false;
    }

    public void resetNotWifiPlayTime() {
        /**
         * 清除非wifi时间
         */
        noWifiAlertNextTimeMillis = 0;
        SettingsUtil.removeLong("no_wifi_alert_next_timeMillis");
        printLog("\u6e05\u9664\u975ewifi\u7f51\u7edc\u4e0d\u63d0\u9192\u65f6\u95f4\u70b9");
    }

    public void setNotWifiPlayTime(Context context) {
        setNotWifiPlayTime(context, false);
    }

    public void setNotWifiPlayTime(Context context, boolean isMonth) {

        if (context == null) {
            return;
        }
        final long currentTimeMillis = System.currentTimeMillis();

        // The TimeUtil day-start timestamp plus 86 400 000 ms, which is 24 hours.
        long dayTimeMillis = TimeUtil.getDayFirstTimestamp(currentTimeMillis) + 86400000;
        long nextTimeMillis = isMonth ? TimeUtil.getFirstCalendarNextMonth(currentTimeMillis).getTimeInMillis()
                : dayTimeMillis;

        // Keeps the alert off for at least two hours. Example: if the target is 1 h away, then 1 h
        // < 2 h, so the time becomes now plus 2 h.
        if (nextTimeMillis - currentTimeMillis < 7200000L) {
            noWifiAlertNextTimeMillis = currentTimeMillis + 7200000L; //2hours
        } else {
            noWifiAlertNextTimeMillis = nextTimeMillis;
        }
        SettingsUtil.writeLong("no_wifi_alert_next_timeMillis", noWifiAlertNextTimeMillis);
        printLog("\u8bbe\u7f6e\u63d0\u9192\u975ewifi\u65f6\u95f4\u4e3a:" + noWifiAlertNextTimeMillis);
    }

    public void setDisallowAutoPlay() {
        // After this, realAutoPlayVideo never plays for the rest of this instance.
        allowAutoPlay = false;
    }


    static void printLog(String message) {
        // Messages are logged only when LogUtils reports debug mode.
        if(LogUtils.isDebug() ){
            LogUtils.d(TAG, message);
        }
    }

    @Override
    public boolean isNullable() {
        // Marks the real manager, as opposed to null-object implementations.
        return false;
    }

    /**
     * Compared with ==. SWITCHING lasts from beforeSwitchVideo to afterSwitchVideo; RELEASING and
     * END appear only briefly inside releaseVideoPlayer.
     */
    public enum Status {
        UNKNOWN,
        IDLE,
        FETCHING,
        PREPARING,
        PREPARED,
        PLAYING,
        RENDER_PAUSED,
        SWITCHING,
        PAUSED,
        COMPLETE,
        END,
        ERROR,
        RESETING,
        RELEASING,
        VR_END,
        PROCESSING
    }


}
