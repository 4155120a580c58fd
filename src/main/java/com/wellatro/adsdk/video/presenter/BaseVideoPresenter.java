/*
 * Drives one inline video slot by binding a float view, a video view and per-type controller views
 * to the shared VideoManager player, turning player callbacks into calls on those views and on
 * registered VideoPlayerListener objects, and handling full-screen and orientation changes.
 * Lifecycle starts at onRender; window focus changes then drive onResumeInternal and
 * onPauseInternal, and onDestroy tears everything down and swaps in the Nullable placeholders.
 * Playback starts at playVideo, which prepares the views and model and may route to an attached
 * intercut video. Otherwise the controllers confirm, the manager is marked FETCHING and the
 * subclass's onProcessVideoUrl is asked for a URL, whose success callback sends the load event.
 * Positions and durations kept on IVideoData and passed to listeners are in seconds, while
 * doVideoSeek takes milliseconds. Subclasses supply the video view and controller views, which are
 * created once per video type and cached.
 */
package com.wellatro.adsdk.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.NetworkUtil;
import com.wellatro.adsdk.utils.SystemBarUtils;
import com.wellatro.adsdk.utils.ThreadUtils;
import com.wellatro.adsdk.utils.TimeUtil;
import com.wellatro.adsdk.video.VideoApplication;
import com.wellatro.adsdk.video.VideoFilter;
import com.wellatro.adsdk.video.VideoHandlerManager;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.VideoProgressHandler;
import com.wellatro.adsdk.video.ad.AdEventListener;
import com.wellatro.adsdk.video.ad.IAdInfoData;
import com.wellatro.adsdk.video.intercut.IInterPosition;
import com.wellatro.adsdk.video.intercut.InterCutType;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.model.IVideoModel;
import com.wellatro.adsdk.video.model.NullableVideoData;
import com.wellatro.adsdk.video.model.NullableVideoModel;
import com.wellatro.adsdk.video.model.VideoModel;
import com.wellatro.adsdk.video.news.presenter.VideoPresenterFactory;
import com.wellatro.adsdk.video.report.OriginVideoClickData;
import com.wellatro.adsdk.video.view.FloatView;
import com.wellatro.adsdk.video.view.IBaseVideoView;
import com.wellatro.adsdk.video.view.IFloatView;
import com.wellatro.adsdk.video.view.NullableVideoView;
import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * <p> Base class to process videoData, handle events from video view and controller views
 * <p/>
 */
public abstract class BaseVideoPresenter implements IVideoPresenter {
    public static final String TAG = "BaseVideoPresenter";

    private static final String SPEED_KEY = "video_speed";

    /**
     * 自动切换屏幕的最小间隔(毫秒)
     */
    private static final int ORIENTATION_DELAY = 500;
    /**
     * Context passed to onRender; every cast to Activity for window, orientation or system bar
     * calls is guarded by instanceof, and onDestroyInternal sets it back to null.
     */
    protected Context mContext;

    /**
     * 因为Activity pause时，视频不可见，需要停止视频播放，防止视频在后台播放
     * 该变量配合onWindowFocusChanged使用来实现
     */
    protected boolean isActivityPause;

    /**
     * 是否处于中插状态
     */
    protected boolean isMiddleInter;

    /**
     * Hosts the video view and controllers for the current slot; playVideo and afterSwitchVideo
     * refuse to start while it is null.
     */
    protected FloatView mFloatView;
    /**
     * Built in onCreateInternal and fed touches from both the float view and the thumbnail; double
     * taps and confirmed single taps are forwarded to the video view and each controller view.
     */
    GestureDetector mGestureDetector;
    /**
     * Set by onCreateInternal so that the first focus gain after onRender is swallowed by
     * onResumeInternal, leaving playback untouched until a real pause and resume have happened.
     */
    private boolean mOnCreateCalled;
    /**
     * 当前视频View的HashCode
     */
    private Integer mCurrentHashCode;

    /**
     * Stores the context and view hash before onCreateInternal so later focus callbacks look up
     * the status of the right view; the entity argument is not read here.
     */
    @Override
    public void onRender(final int hashCode, Context context,
                         IFloatView iFloatView,
                         VideoPresenterFactory.VideoPresenterEntity entity) {
        mContext = context;
        mCurrentHashCode = hashCode;
        onCreateInternal(iFloatView);
    }

    /**
     * 视图删除时调用
     *
     * @param hashCode 视图的HashCode
     */
    @Override
    public void onDestroy(final int hashCode) {
        onDestroyInternal(hashCode);
    }

    /**
     * Window focus, not the Activity lifecycle, decides pausing here: losing focus pauses and
     * remembers full screen, gaining it resumes the video tied to mCurrentHashCode.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            onResumeInternal(mCurrentHashCode);
        } else {
            onPauseInternal();
        }
    }

    /**
     * 视图创建时调用
     */
    private void onCreateInternal(IFloatView iFloatView) {
        updateFloatView(iFloatView);
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureDetectorListener());
        mOnCreateCalled = true;
        // Clearing the destroy flag lets a presenter that was destroyed earlier work again after a
        // new onRender.
        mIsDestroy = false;
    }

    /**
     * 视图展示在屏幕上时调用
     *
     * @param currentHashCode 当前可以看到的视图的HashCode
     */
    private void onResumeInternal(int currentHashCode) {
        // The first call after onCreateInternal only clears the flag and returns, so a freshly
        // rendered view is not resumed or put back into full screen.
        if (mOnCreateCalled) {
            mOnCreateCalled = false;
            return;
        }
        isActivityPause = false;
        // Status is read per view hash; a null status means the manager has nothing for this view,
        // which further down hides the float view and brings the play button back.
        VideoManager.Status videoStatus = mVideoManager.getVideoStatus(currentHashCode);
        if (videoStatus == VideoManager.Status.PAUSED) {
            doResume();
        }
        // Full screen is restored only when onPauseInternal had left it (isPreFullScreen) and the
        // video is still playing or paused; the flag is then cleared so the next resume does not
        // repeat it.
        if ((videoStatus == VideoManager.Status.PLAYING || videoStatus == VideoManager.Status.PAUSED)
                && mVideoManager.isPreFullScreen()) {
            switchFullScreen();
            mVideoManager.setPreFullScreenState(false);
        }

        if (mFloatView != null) {
            mFloatView.onResume();
            if (videoStatus == null
                    || !mVideoManager.isVideoAvailable()) {
                mFloatView.setVisibility(View.GONE);
                reshowPlayButton();
            } else {
                mFloatView.setVisibility(View.VISIBLE);
                hidePlayButton();
            }
        }
    }

    @Override
    public void updateFloatView(IFloatView iFloatView) {
        // Only FloatView instances are kept; any other IFloatView leaves mFloatView unchanged, and
        // playVideo returns false while it is still null.
        if (iFloatView instanceof FloatView) {
            mFloatView = (FloatView) iFloatView;
        }
    }

    /**
     * 设置onDispatchTouch监听器
     */
    private void updateFloatViewListener() {
        if (mFloatView != null) {
            // Touches dispatched through the float view go straight to the gesture detector, whose
            // return value becomes the dispatch result.
            mFloatView.setOnDispatchTouchEvent(new FloatView.OnDispatchTouchEvent() {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    return mGestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * 视图不可见时调用
     */
    private void onPauseInternal() {
        // Clearing mOnCreateCalled here keeps a pause that comes before the first resume from
        // causing the following resume to be skipped.
        mOnCreateCalled = false;
        isActivityPause = true;
        // Full screen is left before pausing and remembered through setPreFullScreenState(true),
        // so onResumeInternal can switch back.
        if (mVideoManager.isFullScreen()) {
            disableFullScreen();
            mVideoManager.setPreFullScreenState(true);
        }
        doPause();
        // Stores where playback stopped on the video data; when the status does not allow reading
        // time, 0 is stored instead.
        setCurrentVideoPosition();
        if (mFloatView != null) {
            mFloatView.onPause();
        }
    }

    protected boolean mIsDestroy;

    /**
     * 当视图删除时调用
     *
     * @param hashCode 视图的HashCode
     */
    protected void onDestroyInternal(Integer hashCode) {
        // Set first so player callbacks arriving during teardown hit their mIsDestroy guards and
        // return early.
        mIsDestroy = true;
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onDestroy();
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onDestroy();
            }
        }
        // Views and controllers are told to destroy before the progress messages are removed and
        // all references are dropped.
        mVideoView.onDestroy();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onDestroy();
        }
        removeProgressHandlerMessage();
        // View and model are replaced with their Nullable instances instead of null, so later
        // calls through mVideoView and getVideoData() still have an object to act on.
        mVideoView = NullableVideoView.getInstance();
        mVideoViewsMap.clear();
        // mVideoControllerViews is the list stored in mVideoControllerViewsMap for the current
        // type, so clearing it also empties that map entry before the map itself is cleared.
        mVideoControllerViews.clear();
        mVideoControllerViewsMap.clear();
        mFloatView = null;
        mVideoModel = NullableVideoModel.getInstance();
        mVideoThumbnail = null;
        mPlayButton = null;
        mContext = null;
        mOrientationEventListener = null;
        mToggleInfoListener = null;
        mVideoPlayerListener = null;
        mVideoFullScreenListener = null;
        mOnReplayButtonClickListener = null;
        mOnGetMoreButtonClickListener = null;
        clearVideoPlayerListener();
    }

    /**
     * video view width and height, may be wrap_content
     */
    int mVideoViewWidth, mVideoViewHeight;

    /**
     * 播放按钮，直接播放视频时需要隐藏，当关闭视频时需要重新显示
     */
    private View mPlayButton;

    /**
     * 视频的Thumbnail，视频播放时覆盖在其上
     */
    protected View mVideoThumbnail;

    /**
     * 真实视频的宽度，注意可能与view的宽度不同
     */
    public int mVideoWidth;

    /**
     * 真实视频的高度，注意可能与view的高度不同
     */
    public int mVideoHeight;

    /**
     * Shared handler manager through which load, pause, resume, release and player events are
     * posted instead of calling the player directly.
     */
    protected VideoHandlerManager mVideoHandlerManager = VideoHandlerManager.getInstance();
    /**
     * Runs on the main looper; the play, drag, switch and controller-visibility paths post and
     * remove SHOW_PROGRESS and FADE_OUT messages on it.
     */
    private VideoProgressHandler mVideoProgressHandler;

    private OnReplayButtonClickListener mOnReplayButtonClickListener;

    protected IBaseVideoView mVideoView = NullableVideoView.getInstance();
    /**
     * Controller views for the current video type; initVideoControllerView points this at the
     * cached list for each type.
     */
    protected List<IBaseVideoControllerView> mVideoControllerViews = new ArrayList<>(4);
    protected IVideoModel mVideoModel = NullableVideoModel.getInstance();

    protected VideoPlayerListener mVideoPlayerListener;
    /**
     * Extra listeners added through addVideoPlayerListener; created lazily, so each notifier
     * checks for null, and every event reaches the single mVideoPlayerListener before this list.
     */
    protected List<VideoPlayerListener> mVideoPlayerListeners;

    /**
     * One video view per VideoType, created once through createVideoView and reused on later plays
     * of that type until onDestroyInternal clears the map.
     */
    private final Map<IVideoData.VideoType, IBaseVideoView> mVideoViewsMap = new EnumMap<>(IVideoData.VideoType.class);
    private final Map<IVideoData.VideoType, List<IBaseVideoControllerView>> mVideoControllerViewsMap = new EnumMap<>(IVideoData.VideoType.class);

    private VideoFullScreenListener mVideoFullScreenListener;

    /**
     * Permits one image ad at the end of a play: reset to true in prepareVideoViewAndModel and set
     * false when onVideoComplete takes the image ad branch.
     */
    protected boolean showAd = true;

    public BaseVideoPresenter() {
        // The progress handler exists from construction, so removeProgressHandlerMessage and the
        // play paths can use it even before onRender.
        initHandler();
    }

    /**
     * 控制栏当前是否显示
     */
    private boolean mIsControllerViewShowing;

    private long timeLogger;

    private OnToggleInfoListener mToggleInfoListener;
    private OnGetMoreButtonClickListener mOnGetMoreButtonClickListener;

    /**
     * 是否为用户手动点击全屏按钮
     */
    private boolean mIsFullScreenButtonClicked;

    /**
     * Last sensor angle in degrees stored by the orientation listener; setLandscapeOrientation
     * picks reverse landscape for 0 to 179 and landscape otherwise, so the initial 360 yields
     * plain landscape.
     */
    private int mOrientation = 360;

    /**
     * Completion flag handed to the views: set in onVideoComplete, cleared when a new play starts
     * or a drag ends.
     */
    protected boolean mIsVideoComplete;
    /**
     * Set by onVideoError and cleared in prepareVideoViewAndModel; while set, onVideoComplete
     * skips both the image ad and the controllers' completion callbacks.
     */
    protected boolean mIsError;
    protected int mBufferedPercent;

    /**
     * video view 大小改变的listener
     */
    protected ViewTreeObserver.OnGlobalLayoutListener mThumbLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Runs on every layout pass of the thumbnail and returns when any part it needs is
            // missing.
            if (mVideoThumbnail == null || mVideoManager == null
                    || mVideoView.isNullable()
                    || mVideoControllerViews == null) {
                return;
            }
            int width = mVideoThumbnail.getWidth(), height = mVideoThumbnail.getHeight();
            // Unchanged sizes, full screen (where views use MATCH_PARENT) and zero sizes are
            // ignored; for example a thumbnail going from 360x203 to 400x225 in normal screen
            // updates both fields and relayouts the video view and each controller.
            if (mVideoViewWidth == width && mVideoViewHeight == height) return;
            if (mVideoManager.isFullScreen()) return;
            if (!(width == 0 || height == 0)) {
                mVideoViewWidth = width;
                mVideoViewHeight = height;
                updateLayoutParams((View) mVideoView);
                for (IBaseVideoControllerView it : mVideoControllerViews) {
                    updateLayoutParams((View) it);
                }
            }
        }
    };


    /**
     * Turns raw sensor angles into automatic full-screen entry and exit, disabling itself once the
     * presenter has been collected or destroyed.
     */
    private static class MyOrientationEventListener extends OrientationEventListener {
        // 因为Presenter最好随着Fragment销毁而销毁，而不是和actvitiy同生命周期，但是
        // OrientationEventListener不会自动销毁，所以这里需要单独用WeakReference
        private final WeakReference<BaseVideoPresenter> presenterRef;

        MyOrientationEventListener(Context context, int rate, BaseVideoPresenter presenter) {
            super(context, rate);
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            BaseVideoPresenter presenter;
            if ((presenter = presenterRef.get()) == null) {
                disable();
                return;
            }

            if (presenter.mIsDestroy) {
                disable();
                return;
            }

            if (!presenter.needLandScapeFullScreen) {
                return;
            }

            // Auto-played videos that are not ads are never rotated into or out of full screen by
            // the sensor.
            if (presenter.getVideoData().isAuto() && !presenter.getVideoData().isAd()) return;

            presenter.mOrientation = orientation;

            // A reading near upright or upside down (340 and up, 0 to 20, 160 to 200) re-arms
            // automatic full screen, and one near sideways (70 to 110, 250 to 290) re-arms
            // automatic exit, so once a flag is cleared the device must pass through the other
            // range first. Any other reading, including the -1 the listener reports for an unknown
            // angle, re-arms both.
            if (orientation >= 340
                    || (orientation <= 20 && orientation >= 0)
                    || (orientation >= 160 && orientation <= 200)) {
                presenter.mShouldAutoGotoFullSize = true;
            } else if ((orientation >= 70 && orientation <= 110)
                    || (orientation >= 250 && orientation <= 290)) {
                presenter.mShouldAutoGotoNormalSize = true;
            } else {
                presenter.mShouldAutoGotoNormalSize = true;
                presenter.mShouldAutoGotoFullSize = true;
            }

            // The flags above are updated even when nothing is playing; actual switching happens
            // only while playing or paused.
            if (!(presenter.mVideoManager.isVideoPlaying() || presenter.mVideoManager.isVideoPaused())) {
                return;
            }
            /*
             * 如果当前是全屏， 只能是切换为正常屏幕
             * 如果当前是正常屏幕，可能切换为全屏，让用户手动切换为正常屏
             */
            if (presenter.mVideoManager.isFullScreen()) {
                // Example after the full-screen button is tapped while the device is upright: the
                // next reading of 5 clears the button flag and mShouldAutoGotoNormalSize and
                // returns; further readings of 5 stop at the flag check; turning to 90 re-arms the
                // flag and re-requests landscape; going back to 5 then calls
                // autoSwitchNormalScreen. With auto-rotate locked this branch never leaves full
                // screen.
                if (!isAutoOrientationLocked()
                        && (orientation >= 340 || (orientation <= 20 && orientation >= 0)
                        || (orientation >= 160 && orientation <= 200))) {
                    if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                        presenter.mShouldAutoGotoNormalSize = false;
                        return;
                    }
                    if (!presenter.mShouldAutoGotoNormalSize) return;
                    presenter.autoSwitchNormalScreen();
                } else {
                    // In the sideways range the requested orientation follows the side the device
                    // is turned to, through setLandscapeOrientation reading mOrientation.
                    if ((orientation >= 70 && orientation <= 110)
                            || (orientation >= 250 && orientation <= 290)) {
                        presenter.setLandscapeOrientation();
                    }
                    if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                    }
                }
            } else {
                // With auto-rotate locked, normal screen is never switched to full screen by the
                // sensor.
                if (isAutoOrientationLocked()) {
                } else if ((orientation >= 70 && orientation <= 110)
                        || (orientation >= 250 && orientation <= 290)) {
                    // Mirrors the full-screen branch: a reading right after a button switch only
                    // clears the flags, so the device has to be turned upright and back before
                    // automatic full screen happens.
                    if (presenter.mIsFullScreenButtonClicked) {
                        presenter.mIsFullScreenButtonClicked = false;
                        presenter.mShouldAutoGotoFullSize = false;
                        return;
                    }
                    if (!presenter.mShouldAutoGotoFullSize) return;
                    presenter.autoSwitchFullScreen();
                } else if (presenter.mIsFullScreenButtonClicked) {
                    presenter.mIsFullScreenButtonClicked = false;
                }
            }
        }
    }

    /**
     * Armed by readings in the opposite range and cleared when a button-driven switch is seen; see
     * onOrientationChanged.
     */
    private boolean mShouldAutoGotoNormalSize = true;
    private boolean mShouldAutoGotoFullSize = true;

    /**
     * Whether full screen rotates to landscape; set by canFullScreen, recomputed from the video
     * and screen aspect in calculateFullScreenOrientation and carried across a switch through
     * VideoManager fields. While false, the sensor listener ignores every reading.
     */
    boolean needLandScapeFullScreen = true;

    protected VideoManager mVideoManager = VideoManager.getInstance();

    class VideoGestureDetectorListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mVideoView.onDoubleTap(e);
            for (IBaseVideoControllerView it : mVideoControllerViews) {
                it.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mVideoView.onSingleTap();
            for (IBaseVideoControllerView it : mVideoControllerViews) {
                it.onSingleTap();
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    private void initHandler() {
        mVideoProgressHandler = new VideoProgressHandler(Looper.getMainLooper(), this);
    }

    /**
     * @return 事件传递需要的Context，即Activity
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public void replayVideo(Context context) {
        // For an auto-played non-ad video, listeners get first say through onAutoPlayClick;
        // results are combined with |= so every list listener is called, and any true result
        // cancels the replay.
        IVideoData videoData = getVideoData();
        if (videoData.isAuto()) {
            if (!videoData.isAd()) {
                boolean consumed = false;
                if (mVideoPlayerListener != null) {
                    consumed = mVideoPlayerListener.onAutoPlayClick(videoData);
                }
                if (mVideoPlayerListeners != null) {
                    for (VideoPlayerListener listener : mVideoPlayerListeners) {
                        consumed |= listener.onAutoPlayClick(videoData);
                    }
                }
                if (consumed) {
                    return;
                }
            }
        }
        // isReplay makes playVideoInternal skip controller confirmation and makes onVideoPlay send
        // onVideoReplay; onVideoPlay and onVideoError clear it again.
        isReplay = true;
        // The current URL is cleared before the status is forced to COMPLETE, so the manager's
        // replay starts with no current URL set.
        mVideoManager.setCurrentVideoUrl(null);
        //确保播放器状态被重置
        mVideoManager.setVideoStatus(VideoManager.Status.COMPLETE);
        mVideoManager.replayVideo(context, mVideoThumbnail,
                mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(getVideoData());
        }
    }

    private boolean isReplay;

    @Override
    public boolean isReplay() {
        return isReplay;
    }

    @Override
    public void interCutVideo(IVideoData videoData) {
        // Null or nullable intercut data is ignored. saveCurrent runs first to store the main
        // video's position and expire its intercut position, after which getInterPosition returns
        // -3 and the same intercut is not started again.
        if (videoData == null || videoData.isNullable()) return;
        saveCurrent();
        // When the intercut is an ad, the main video's doc id is recorded as having shown an ad,
        // which onVideoComplete checks before showing the image ad for that video.
        if (videoData.isInterAd()) {
            VideoFilter.getInstance().putShownAdVideoId(getVideoData().getVideoDocId());
        }
        // The intercut plays in the same thumbnail slot and size through the manager's replay
        // path.
        mVideoManager.replayVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    @Override
    public void saveCurrent() {
        setCurrentVideoPosition();
        if (getVideoData().getInterPosition() != null) {
            getVideoData().getInterPosition().setExpire();
        }
    }

    @Override
    public void resumeVideo(IVideoData videoData) {
        // Plays the given data through the same manager replay path as interCutVideo, without
        // saving the position or expiring anything.
        mVideoManager.replayVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, videoData);
    }

    @Override
    public void setInterVideo(IVideoData videoData, IInterPosition interPosition) {
        // Attaches intercut data and position to the current video; ignored once destroyed or when
        // no video is loaded. A position of type 1 also arms isMiddleInter so onVideoProgress
        // starts it at its time.
        if (mIsDestroy) return;
        IVideoData originVideoData = getVideoData();
        if (originVideoData.isNullable()) return;
        originVideoData.setInterData(videoData);
        originVideoData.setInterPosition(interPosition);
        if (interPosition != null && interPosition.getType() == 1) {
            isMiddleInter = true;
        }
    }

    @Override
    public boolean isInterAd() {
        return getVideoData().isInterAd();
    }

    private long getTime() {
        return System.currentTimeMillis();
    }

    private void logTime(String timePoint) {
        long now = getTime();
        LogUtils.i("_TIME_LOGGER_", "time from last " + (now - timeLogger) + " at " + timePoint + "\n");
        timeLogger = now;
    }

    /**
     * 当前视频是否已计算过全屏方向
     */
    private boolean mHasCaculateFullScreenOrientation;

    /**
     * 播放视频
     */
    @Override
    public boolean playVideo(Context context, View thumbnail, View playButton, int videoWidth, int videoHeight, IVideoData videoData) {
        LogUtils.d(TAG, "playVideo " + this);
        timeLogger = getTime();
        // Returns false without touching state when the thumbnail, data or float view is missing.
        if (thumbnail == null) {
            return false;
        }
        if (videoData == null) {
            return false;
        }
        if (mFloatView == null) {
            return false;
        }

        /*********************************************
         *****  帮助计算视频横竖屏方面的逻辑  *****
         *********************************************/
        mHasCaculateFullScreenOrientation = false;

        /*********************************************
         ******  必须要首先运行，会重置各种数据  ******
         ********************************************/
        updateFloatViewListener();
        // reshowPlayButton acts on the previous video's button before mPlayButton is replaced, so
        // that slot gets its button back.
        reshowPlayButton();
        mFloatView.setVisibility(View.VISIBLE);

        mPlayButton = playButton;
        mVideoViewWidth = videoWidth;
        mVideoViewHeight = videoHeight;
        prepareVideoViewAndModel(context, thumbnail, videoWidth, videoHeight, videoData);

        // Intercut type -1 from getInterPosition plays the attached intercut data first; any other
        // value plays the requested video directly.
        if (getInterPosition() == -1) {
            interCutVideo(getVideoData().getInterData());
        } else {
            playVideoInternal(videoData);
        }
        return true;
    }

    /**
     * 在切换之前调用
     */
    @Override
    public void beforeSwitchVideo() {
        /*********************************************
         * 在底层播放器切换之前，我们需要进行以下操作 *
         * 1.隐藏VideoView                         *
         * 2.显示播放按钮                          *
        *********************************************/
        hideVideoView();
        reshowPlayButton();
        // SHOW_PROGRESS is removed before the switch. afterSwitchVideo sends it again.
        mVideoProgressHandler.removeMessages(VideoProgressHandler.SHOW_PROGRESS);
        // The presenter that takes over after the switch has no size or orientation data of its
        // own, so these values are parked in VideoManager fields and read back in
        // afterSwitchVideo.
        mVideoManager.mVideoWidth = mVideoWidth;
        mVideoManager.mVideoHeight = mVideoHeight;
        mVideoManager.mNeedLandScapeFullScreen = needLandScapeFullScreen;
        if (mVideoPlayerListener != null) {
            // Duration is refreshed on the data before listeners see it; it is set to 0 when the
            // player time can't be read.
            setVideoDuration();
            mVideoPlayerListener.beforeVideoSwitch(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setVideoDuration();
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.beforeVideoSwitch(getVideoData());
            }
        }
        // 自动静音的视频在切换前恢复声音

        if (getVideoData().autoMute()) {
            // An auto-muted video gets audio focus and sound back before the switch, and the
            // controllers are told through onVolumeUnMute.
            if (!VideoManager.getInstance().haveAudioFocus()) {
                VideoManager.getInstance().requestAudioFocus();
            }
            mVideoManager.setVolumeUnMute();
            onVolumeUnMute();
        }
        // Resetting the model makes prepareVideoViewAndModel build a fresh VideoModel for the data
        // passed to afterSwitchVideo.
        mVideoModel = NullableVideoModel.getInstance();
    }

    /**
     * Interface function, switching video
     * @param context Activity
     * @param thumbnail thumbnail view
     * @param playButton play button
     * @param videoWidth video width
     * @param videoHeight video height
     * @param videoData video data
     */
    @Override
    public void afterSwitchVideo(Context context, View thumbnail, View playButton, int videoWidth, int videoHeight, IVideoData videoData) {
        if (thumbnail == null) {
            return;
        }
        if (videoData == null) {
            return;
        }
        if (mFloatView == null) {
            return;
        }
        /*********************************************
         ******  必须要首先运行，会重置各种数据  *****
         ********************************************/
        updateFloatViewListener();
        reshowPlayButton();
        mPlayButton = playButton;
        // The button is first shown on the old reference, then replaced and hidden, because
        // playback continues without a new confirmation.
        hidePlayButton();//直接隐藏

        //直接把底层播放器的相关特性，拿过来
        mVideoWidth = mVideoManager.mVideoWidth;
        mVideoHeight = mVideoManager.mVideoHeight;
        needLandScapeFullScreen = mVideoManager.mNeedLandScapeFullScreen;

        mVideoViewWidth = videoWidth;
        mVideoViewHeight = videoHeight;
        prepareVideoViewAndModel(context, thumbnail, videoWidth, videoHeight, videoData);
        // The current URL is set directly, with no confirmation or URL processing, since the
        // underlying player keeps running.
        mVideoManager.setCurrentVideoUrl(videoData.getVideoOriginUrl());
        mVideoView.onVideoSwitch(videoData);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoSwitch(videoData);
        }
        // The carried-over position is stored on the new data before listeners are told;
        // afterwards progress messages and the orientation listener, stopped by beforeSwitchVideo
        // and hideVideoView, are started again.
        videoData.setCurrentPosition(getCurrentPosition());
        if (mVideoPlayerListener != null) {
            setVideoDuration();
            mVideoPlayerListener.afterVideoSwitch(videoData);
        }
        if (mVideoPlayerListeners != null) {
            setVideoDuration();
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.afterVideoSwitch(videoData);
            }
        }
        mVideoProgressHandler.sendEmptyMessage(VideoProgressHandler.SHOW_PROGRESS);
        enableOrientationListener();
    }

    private void prepareVideoViewAndModel(Context context, View thumbnail, int videoWidth, int videoHeight,
                                          IVideoData videoData) {
        // The model is created once and reused; each play only swaps its data, so getVideoData()
        // reflects the new video from here on.
        if (mVideoModel.isNullable()) {
            mVideoModel = new VideoModel(videoData);
        }
        showAd = true;
        mIsError = false;
        mVideoModel.updateVideoData(videoData);

        // The middle intercut is armed only for an intercut position of type 1; any other or
        // missing position disarms it.
        isMiddleInter = videoData.getInterPosition() != null && videoData.getInterPosition().getType() == 1;
        initVideoView(context, videoData);
        initVideoControllerView(context, videoData);

        // The thumbnail is stored before its touch listener is set, because
        // setVideoThumbnailClickListener reads this field.
        mVideoThumbnail = thumbnail;
        setVideoThumbnailClickListener();
        mFloatView.addVideoView(mVideoView);
        mFloatView.addControllerViews(mVideoControllerViews);
        mFloatView.prepareForPlay(thumbnail, videoWidth, videoHeight);
        showVideoView();
        // The listener stays attached until release removes it and keeps the inline layout in step
        // with the thumbnail's size.
        mVideoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(mThumbLayoutListener);
    }

    private void playVideoInternal(IVideoData videoData) {
        mIsVideoComplete = false;
        mVideoManager.setPreFullScreenState(false);
        // Replays skip confirmation; otherwise every controller must agree. On confirmation the
        // status becomes FETCHING before the subclass is asked for a URL, and the play button is
        // hidden after the request is made.
        if (isReplay || onConfirmBeforePlay()) {
            mVideoView.onConfirmed(videoData);
            for (IBaseVideoControllerView it : mVideoControllerViews) {
                it.onConfirmed(videoData);
            }
            videoData.setComplete(false);
            onPreProcessVideoUrl();
            mVideoManager.setVideoStatus(VideoManager.Status.FETCHING);
            onProcessVideoUrl(videoData);
            hidePlayButton();
        } else {
            // On refusal, full screen is left and the video view and controllers are told through
            // onConfirmFailed.
            if (mVideoManager.isFullScreen()) {
                switchNormalScreen();
            }
            mVideoView.onConfirmFailed();
            for (IBaseVideoControllerView it : mVideoControllerViews) {
                it.onConfirmFailed();
            }
        }
    }

    @Override
    public boolean onConfirmBeforePlay() {
        boolean result = true;
        // Uses &= rather than && so every controller is asked even after one refuses; with no
        // controllers the result is true.
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            result &= it.onConfirmBeforePlay(getVideoData());
        }
        return result;
    }

    /**
     * Subclasses resolve the playable URL and report back through onProcessVideoUrlSuccess or
     * onProcessVideoUrlFailed; only the success path leads to the load event.
     */
    @Override
    public abstract void onProcessVideoUrl(IVideoData videoData);

    @Override
    public void onProcessVideoUrlSuccess(IVideoData videoData, String videoUrl) {
        // The converted URL is stored first; if it equals the current videoUrl,
        // onPostProcessVideoUrl is told to use the origin URL, otherwise the converted one.
        videoData.setVideoConvertedUrl(videoUrl);
        if (TextUtils.equals(videoUrl, videoData.getVideoUrl())) {
            onPostProcessVideoUrl(videoData, true);
        } else {
            onPostProcessVideoUrl(videoData, false);
        }
    }

    @Override
    public void onProcessVideoUrlFailed() {
        // A failed URL lookup is reported as a video error event through the handler manager.
        mVideoHandlerManager.sendOnVideoErrorEvent();
    }

    /**
     * 播放新视频之前的准备
     */
    protected void onPreProcessVideoUrl() {
        mVideoView.onPreProcessVideoUrl(getVideoData());
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onPreProcessVideoUrl(getVideoData());
        }
        // A new video starts with the manual-pause flag cleared, so an earlier user pause does not
        // carry over.
        mVideoManager.mIsVideoPauseManually = false;
    }

    /**
     * 确定播放用的videoUrl，并发送加载视频事件
     * @param videoData 视频数据
     * @param useOriginUrl 是否使用原始视频链接
     */
    protected void onPostProcessVideoUrl(IVideoData videoData, boolean useOriginUrl) {
        // The chosen URL is written back to videoUrl, which the log line and the load event then
        // read.
        videoData.setVideoUrl(useOriginUrl ? videoData.getVideoOriginUrl()
                : videoData.getVideoConvertedUrl());
        printLog("playNewVideo title: " + videoData.getVideoTitle()
                + " videoUrl:" + videoData.getVideoUrl());
        mVideoHandlerManager.removeVideoEventHandleMessages();
        mVideoHandlerManager.sendLoadVideoEvent(videoData.getVideoUrl());
    }

    /**
     * 重新显示播放按钮
     */
    public void reshowPlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏播放按钮
     */
    private void hidePlayButton() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化videoView
     * createVideoView抽象方法，来自具体子类的实现
     */
    private void initVideoView(Context context, IVideoData videoData) {
        // A view is built through the subclass factory only the first time a VideoType is seen,
        // using the current slot size; later plays reuse the cached view and only refresh its
        // layout params.
        if (!mVideoViewsMap.containsKey(videoData.getVideoType())) {
            IBaseVideoView videoView = createVideoView(context, videoData.getVideoType(), mVideoViewWidth, mVideoViewHeight, this);
            mVideoViewsMap.put(videoData.getVideoType(), videoView);
        }
        mVideoView = mVideoViewsMap.get(videoData.getVideoType());
        updateLayoutParams((View) mVideoView);
    }

    /**
     * 初始化controller view
     * createVideoControllerView抽象方法，来自具体子类的实现
     */
    private void initVideoControllerView(Context context, IVideoData videoData) {
        // Same caching as initVideoView: the controller list for a type is built once and then
        // reused, with each controller's layout params refreshed.
        if (!mVideoControllerViewsMap.containsKey(videoData.getVideoType())) {
            List<IBaseVideoControllerView> videoControllerViews = createVideoControllerView(context, videoData.getVideoType(),
                    mVideoViewWidth, mVideoViewHeight, this);
            mVideoControllerViewsMap.put(videoData.getVideoType(), videoControllerViews);
        }
        mVideoControllerViews = mVideoControllerViewsMap.get(videoData.getVideoType());
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            updateLayoutParams((View) it);
        }
    }

    abstract protected List<IBaseVideoControllerView> createVideoControllerView(Context context, IVideoData.VideoType videoType, int videoViewWidth, int videoViewHeight, IVideoPresenter presenter);
    abstract protected IBaseVideoView createVideoView(Context context, IVideoData.VideoType videoType, int videoViewWidth, int videoViewHeight, IVideoPresenter presenter);

    @Override
    public void onHideFromTopOrBottom() {
        // Delegates to the manager's hide-and-release path.
        mVideoManager.hideAndReleaseVideoView();
    }

    /**
     * 视频播放结束时是否强制退出全屏
     */
    private boolean forceDisableFullScreen;

    public boolean isForceDisableFullScreen() {
        return forceDisableFullScreen;
    }

    public void setForceDisableFullScreen(boolean forceDisableFullScreen) {
        this.forceDisableFullScreen = forceDisableFullScreen;
    }

    /**
     * 切换到全屏
     */
    @Override
    public void switchFullScreen() {
        // Nothing happens until the video height is known from onVideoSizeChanged or
        // afterSwitchVideo.
        if (mIsDestroy) return;
        if (mVideoHeight == 0) return;
        if (needLandScapeFullScreen) {
            setLandscapeOrientation();
        }
        // The button flag is set on every switch, including sensor-driven ones, and the
        // orientation listener consumes it on its next matching reading.
        mIsFullScreenButtonClicked = true;
        mVideoManager.setFullScreenToggled(true);
        mVideoManager.setFullScreenState(true);
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.switchFullScreen(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.switchFullScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.switchFullScreen(getVideoData());
            }
        }

        if (mContext instanceof Activity) {
            SystemBarUtils.hideStatusBarAndNavigationBar(((Activity) mContext), true);
        }
        // The UI-visibility listener is attached only when the video has started and the manager
        // already reports full screen; it hides the bars again whenever they reappear while still
        // in full screen with landscape enabled.
        if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen() && mContext instanceof Activity) {
            ((Activity) mContext).getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if (mVideoManager.isVideoStart() && mVideoManager.isFullScreen()) {
                                if (visibility == 0) {
                                    // 表示显示了navigation， hide it
                                    if (needLandScapeFullScreen && mContext instanceof Activity) {
                                        SystemBarUtils.hideStatusBarAndNavigationBar(((Activity) mContext), true);
                                    }
                                }
                            }
                        }
                    });
        }
        mVideoManager.hideTopAndBottomView();
        if (mFloatView != null) {
            // Passing -1, -1 leaves the full-screen size to the float view; normal screen passes
            // the stored slot size instead.
            mFloatView.switchScreen(true, -1, -1);
        }
        mVideoView.switchFullScreen(getVideoData(), mIsVideoComplete);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.switchFullScreen(getVideoData(), mIsVideoComplete);
        }
    }

    /**
     * 切换到普通模式
     */
    @Override
    public void switchNormalScreen() {
        if (mIsDestroy) return;

        if (mVideoManager == null) return;

        // Portrait is requested only when full screen used landscape; a portrait full screen
        // leaves the activity orientation alone.
        if (needLandScapeFullScreen && mContext instanceof Activity) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mIsFullScreenButtonClicked = true;
        mVideoManager.setFullScreenToggled(false);
        mVideoManager.setFullScreenState(false);
        if (mVideoFullScreenListener != null) {
            mVideoFullScreenListener.switchNormalScreen(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.switchNormalScreen(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.switchNormalScreen(getVideoData());
            }
        }
        if (mContext instanceof Activity) {
            SystemBarUtils.showStatusBar((Activity) mContext);
        }
        mVideoManager.showTopAndBottomView();
        if (mFloatView != null) {
            mFloatView.switchScreen(false, mVideoViewWidth, mVideoViewHeight);
        }
        mVideoView.switchNormalScreen(getVideoData(), mIsVideoComplete);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.switchNormalScreen(getVideoData(), mIsVideoComplete);
        }
    }

    /**
     * 在拖动的时候， 禁止进行视频的同步进度显示
     */
    private boolean mDragging;

    @Override
    public boolean isDragging() {
        return mDragging;
    }

    @Override
    public void release() {
        // Saves the position, clears queued video events and any earlier release event, then sends
        // one release event for the current data.
        setCurrentVideoPosition();
        mVideoHandlerManager.removeVideoEventHandleMessages();
        mVideoHandlerManager.removeReleaseVideoEvent();
        mVideoHandlerManager.sendReleaseVideoEvent(getVideoData());
        mVideoManager.setPreFullScreenState(false);
        printLog("Release media player");
        if (mVideoThumbnail != null) {
            // removeOnGlobalLayoutListener exists from API 16; older versions use the deprecated
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mVideoThumbnail.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(mThumbLayoutListener);
            } else {
                //noinspection deprecation
                mVideoThumbnail.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(mThumbLayoutListener);
            }
        }
        if (mFloatView != null) {
            mFloatView.removeGlobalLayoutListener();
        }
    }

    /**
     * Mutes the player and tells the controllers when the data is auto-muted; called from both
     * preparing and prepared.
     */
    private void setMuteWhenIsAuto() {
        if (getVideoData().autoMute()) {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        }
    }

    @Override
    public boolean canGetVideoTime() {
        // Time can be read only in PLAYING, PAUSED or COMPLETE; any other status makes the
        // position and duration setters store 0.
        VideoManager.Status status = mVideoManager.getVideoStatus();
        return status == VideoManager.Status.PLAYING
                || status == VideoManager.Status.PAUSED
                || status == VideoManager.Status.COMPLETE;
    }

    @Override
    public void doVideoForward(long seconds) {
        // Position is in seconds and the seek in milliseconds: at 42 s, forwarding 10 seeks to
        // 52000 ms; a backward step past the start becomes negative and doVideoSeek clamps it to
        // 0.
        doVideoSeek(1000L * (getCurrentPosition() + seconds));
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.doVideoForward(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.doVideoForward(getVideoData());
            }
        }
    }

    @Override
    public void doVideoBackward(long seconds) {
        doVideoSeek(1000L * (getCurrentPosition() - seconds));
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.doVideoBackward(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.doVideoBackward(getVideoData());
            }
        }
    }

    private long mDragTime;

    @Override
    public void doVideoDragStart() {
        // Marks dragging so setProgress stops reporting, and stops progress messages until
        // doVideoDragEnd.
        mDragging = true;
        mVideoHandlerManager.sendOnVideoDragStartEvent();
        mVideoProgressHandler.removeMessages(VideoProgressHandler.SHOW_PROGRESS);
    }

    private int mPosition;

    @Override
    public void doVideoDragging(int progress) {
        // Scales a per-thousand progress into milliseconds: with a 60000 ms duration, progress 500
        // gives 30000. When time can't be read the method returns and keeps the old mPosition; if
        // reading the duration throws, duration stays 0 and mPosition becomes 0.
        long duration = 0;
        try {
            if (canGetVideoTime()) {
                duration = mVideoManager.getVideoPlayer().getDuration();
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPosition = (int) (duration * progress / 1000L);
    }

    @Override
    public void doVideoDragEnd() {
        mDragging = false;
        mVideoHandlerManager.sendOnVideoDragEndEvent();
        mVideoProgressHandler.sendEmptyMessage(VideoProgressHandler.SHOW_PROGRESS);
        // SHOW_PROGRESS restarts before the seek. mPosition is already in milliseconds.
        doVideoSeek(mPosition);
    }

    @Override
    public void onVideoRelease(IVideoData videoData) {
        // The orientation listener and progress messages are stopped before anyone is notified, so
        // no sensor switch or progress update runs against the released player.
        if (mIsDestroy) return;
        disableOrientationListener();
        removeProgressHandlerMessage();
        mVideoView.onVideoRelease();
        if (mVideoControllerViews != null) {
            for (IBaseVideoControllerView it : mVideoControllerViews) {
                it.onVideoRelease();
            }
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoRelease(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoRelease(videoData);
            }
        }
    }

    @Override
    public void onVideoPlay() {
        // Replay listeners are notified before isReplay is cleared, and this happens even after
        // destroy because the mIsDestroy check comes later.
        if (isReplay) {
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onVideoReplay(getVideoData());
            }
            if (mVideoPlayerListeners != null) {
                for (VideoPlayerListener listener : mVideoPlayerListeners) {
                    listener.onVideoReplay(getVideoData());
                }
            }
        }
        isReplay = false;
        if (mIsDestroy) return;
        // Auto-muted data stays muted; otherwise audio focus is requested and the controllers are
        // told the sound is on.
        if (getVideoData().autoMute()) {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        } else {
            mVideoManager.requestAudioFocus();
            onVolumeUnMute();
        }
        enableOrientationListener();
        mVideoManager.acquireWakeLock();
        mVideoProgressHandler.sendEmptyMessage(VideoProgressHandler.SHOW_PROGRESS);
        // A switch position from setSwitchPosition is in seconds: 15 seeks to 15000 ms, then
        // position and duration are stored and the marker goes back to -1 so it is applied once.
        if (mSwitchPosition != -1) {
            doVideoSeek(mSwitchPosition * 1000);
            setCurrentVideoPosition();
            setVideoDuration();
            mSwitchPosition = -1;
        }
        mVideoView.onVideoPlay(getVideoData());
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            mVideoPlayerListener.onVideoPlay(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            setCurrentVideoPosition();
            setVideoDuration();
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPlay(getVideoData());
            }
        }
        // If the activity paused while the video was loading, playback is paused right after it
        // starts.
        if (isActivityPause) {
            doPause();
        }
    }

    @Override
    public void canFullScreen(boolean need) {
        needLandScapeFullScreen = need;
    }

    /**
     * 在普通视频的Start情况下，调用
     */
    protected void doResumeVideoStart() {
        setInterCutTypeNull();
    }

    /**
     * 在普通视频的Middle情况下，调用
     */
    protected void doResumeVideoMiddle() {
        setInterCutTypeNull();
        // The saved position is in seconds; negative values are clamped to 0 before the conversion
        // to milliseconds.
        long currentTime = getVideoData().getCurrentPosition();
        if (currentTime < 0) currentTime = 0;
        doVideoSeek(currentTime * 1000);
        setVideoDuration();
    }


    /**
     * 在普通视频的End情况下，调用
     */
    protected void doResumeVideoEnd() {
        // Seeks to the full duration, pauses and runs the completion path, so the video shows as
        // finished.
        setInterCutTypeNull();
        setVideoDuration();
        doVideoSeek(getVideoDuration() * 1000);
        doPause();
        onVideoComplete();
    }

    private void setInterCutTypeNull() {
        if (getVideoData().getInterPosition() != null) {
            // Type -3 is what getInterPosition returns when there is no intercut, so the -1 and -2
            // checks in playVideo and onVideoComplete no longer match.
            getVideoData().getInterPosition().setType(-3);
        }
    }

    /**
     * 在底层播放器准备的过程中调用
     */
    @Override
    public void onVideoPreparing() {
        if (mIsDestroy) return;
        setMuteWhenIsAuto();
        mVideoView.onVideoPreparing(getVideoData());
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoPreparing(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPreparing(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPreparing(getVideoData());
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Real video size from the player; the full-screen orientation is recomputed before the
        // views react to the new size.
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        calculateFullScreenOrientation();
        mVideoView.onVideoSizeChanged();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoSizeChanged();
        }
    }
    private void calculateFullScreenOrientation() {
        // Runs once per playVideo, since the flag is reset there and set at the end; while any
        // size is 0 it returns without setting the flag, so a later size change tries again.
        if (!mHasCaculateFullScreenOrientation) {
            // 目前的全屏方式:
            // 1. 视频的长宽比大于屏幕的长宽比，则横着全屏
            // 2. 视频的长宽比小于等于屏幕的长宽比，但是等比例拉伸后，宽度＜屏幕宽度，则横着全屏
            // 3. 若不满足1/2，则是竖着全屏，y轴全屏

            boolean preNeedLand = needLandScapeFullScreen;

            int ws = DensityUtil.getScreenWidth();
            int hs = DensityUtil.getScreenHeight();

            // Screen size is normalised to portrait so that ws is the short side.
            if (ws > hs) {
                // 修正屏幕尺寸
                ws = DensityUtil.getScreenHeight();
                hs = DensityUtil.getScreenWidth();
            }

            if (mVideoHeight == 0 || mVideoWidth == 0
                    || hs == 0 || ws == 0) {
                return;
            }

            double videoRatio = (double) mVideoWidth / mVideoHeight;
            // A rotation of 90 or 270 swaps width and height in the ratio.
            if (getVideoRotate() == 90 || getVideoRotate() == 270) {
                videoRatio = 1 / videoRatio;
            }
            double screenRatio = (double) ws / hs;
            // On a 1080x1920 screen (ratio 0.5625): a 720x1280 video (0.5625) gets portrait full
            // screen; a 2400x1000 video (2.4, above 1920/1080) gets landscape; a 640x480 video
            // (1.33) falls through to the last test.
            if (videoRatio <= screenRatio) {
                needLandScapeFullScreen = false;
            } else if (videoRatio > ((double) hs / (double) ws)) {
                needLandScapeFullScreen = true;
            } else {
                // For 640x480 with ws 1080, using integer steps: the left side is 480*1080/640 =
                // 810, times 1080 = 874800; the right side is 1080 * (1080*640/480 = 1440) =
                // 1555200, so landscape is chosen.
                needLandScapeFullScreen = mVideoHeight * ws / mVideoWidth * (double) ws
                        < (double) ws * (ws * mVideoWidth / mVideoHeight);
            }
            // When the choice changes while already in full screen, full screen is re-entered with
            // the new orientation; leaving landscape requests portrait first.
            if (needLandScapeFullScreen ^ preNeedLand) {
                // 如果landScape发生改变，且目前已经是全屏
                if (mVideoManager.isFullScreen()) {
                    if (preNeedLand && mContext instanceof Activity) {
                        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    switchNormalScreen();
                    switchFullScreen();
                }
            }
            mHasCaculateFullScreenOrientation = true;
        }
    }

    @Override
    public boolean needLandscapeFullScreen() {
        return needLandScapeFullScreen;
    }

    @Override
    public void onVideoBufferStart() {
        if (mIsDestroy) return;
        mVideoView.onVideoBufferStart();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoBufferStart();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoBufferStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoBufferStart(getVideoData());
            }
        }
    }

    @Override
    public void onVideoBufferEnd() {
        if (mIsDestroy) return;
        // Buffer end hands the controller visibility and completion flags to the views so each can
        // decide what to show.
        mVideoView.onVideoBufferEnd(mIsControllerViewShowing, mIsVideoComplete);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoBufferEnd(mIsControllerViewShowing, mIsVideoComplete);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoBufferEnd(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoBufferEnd(getVideoData());
            }
        }
    }

    @Override
    public void onVideoDragStart() {
        if (mIsDestroy) return;
        // The position in seconds is stored on the data before listeners hear about the drag.
        getVideoData().setCurrentPosition(getCurrentPosition());
        mVideoView.onVideoDragStart();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoDragStart();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragStart(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoDragStart(getVideoData());
            }
        }
    }

    @Override
    public boolean isAd() {
        return getVideoData().isAd();
    }

    @Override
    public void onVideoDragEnd() {
        if (mIsDestroy) return;
        mIsVideoComplete = false;
        // Drag end clears completion on both the presenter and the data, so seeking back from the
        // end leaves the video no longer marked finished.
        mVideoView.onVideoDragEnd(0);
        IVideoData videoData = getVideoData();
        videoData.setCurrentPosition(getCurrentPosition());
        videoData.setComplete(false);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoDragEnd(0);
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragEnd(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoDragEnd(videoData);
            }
        }
    }

    @Override
    public void onVideoComplete() {
        if (mIsDestroy) return;
        // Without a network the video is not treated as finished: full screen is left and the
        // player is hidden and released.
        if (!NetworkUtil.isNetworkAvailable()) {
            disableFullScreen();
            mVideoManager.hideAndReleaseVideoView();
            return;
        }

        // Intercut type -2 plays the attached intercut data instead of finishing.
        if (getInterPosition() == -2) {
            interCutVideo(getVideoData().getInterData());
        } else {
            getVideoData().setComplete(true);
            mIsVideoComplete = true;
            mFloatView.setVisibility(View.GONE);
            reshowPlayButton();
            mVideoView.onVideoComplete(getVideoData());
            // The image ad is taken once per play (showAd), not after an error, when the data asks
            // for it and no ad is recorded for its doc id; this branch hides the controllers and
            // skips the completion listeners.
            if (!mIsError
                    && getVideoData().showImageAd()
                    && showAd
                    && !VideoFilter.getInstance().shownAdContains(getVideoData().getVideoDocId())) {
                // 显示图片广告
                showAd = false;
                for (IBaseVideoControllerView it : mVideoControllerViews) {
                    it.hideVideoView();
                }
            } else {
                if (!mIsError) {
                    for (IBaseVideoControllerView it : mVideoControllerViews) {
                        it.onVideoComplete(getVideoData());
                    }
                }
                // With forceDisableFullScreen set, a finished video also leaves full screen before
                // listeners are told.
                if (forceDisableFullScreen) {
                    disableFullScreen();
                }
                if (mVideoPlayerListener != null) {
                    mVideoPlayerListener.onVideoComplete(getVideoData());
                }
                if (mVideoPlayerListeners != null) {
                    for (VideoPlayerListener listener : mVideoPlayerListeners) {
                        listener.onVideoComplete(getVideoData());
                    }
                }
            }
        }
    }

    @Override
    public void onVideoError() {
        if (mIsDestroy) return;
        // isReplay is cleared so a later play is not reported as a replay, and mIsError blocks the
        // image ad and controller completion until the next prepare.
        isReplay = false;
        mIsError = true;
        disableFullScreen();
        mVideoView.onVideoError();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoError();
        }
        removeProgressHandlerMessage();
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoError(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoError(getVideoData());
            }
        }
    }

    @Override
    public void onVideoSeek(long position) {
        if (mIsDestroy) return;
        mVideoView.onVideoSeek(position);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoSeek(position);
        }
    }

    @Override
    public void onVideoUnknown() {
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void onVideoSwitching() {
        if (mIsDestroy) return;
        // Restarts the current data in the stored slot and shows the controllers for 3000 ms.
        playVideo(mContext, mVideoThumbnail, mPlayButton, mVideoViewWidth, mVideoViewHeight, getVideoData());
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.show(true, 3000);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        this.mBufferedPercent = percent;
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onPrepared() {
        // Only forwards to the handler manager; the view and listener updates live in
        // onVideoPrepared.
        mVideoHandlerManager.sendOnVideoPreparedEvent();
    }

    @Override
    public void onVideoPrepared() {
        if (mIsDestroy) return;
        // The current URL is set to the origin URL, not the converted one that may have been used
        // for loading.
        mVideoManager.resetSwitchVideoUrl();
        mVideoManager.setCurrentVideoUrl(getVideoData().getVideoOriginUrl());
        setMuteWhenIsAuto();
        // While the activity is paused, the player is paused as soon as it is prepared.
        if (isActivityPause) {
            mVideoManager.getVideoPlayer().pause();
        }
        // A nullable video view means the view was torn down during loading, so the player is
        // released; controllers and listeners are still notified.
        if (mVideoView.isNullable()) {
            //可能中途就退出了，此时将播放器释放了
            mVideoManager.releaseVideoPlayer();
        } else {
            mVideoView.onVideoPrepared();
        }
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoPrepared();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPrepared(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPrepared(getVideoData());
            }
        }
    }
    @Override
    public void doVideoSeek(long position) {
        // Takes milliseconds; negatives become 0 and the long is cast to int for seekTo. An
        // IllegalStateException from the player is ignored, which also skips the seek callbacks
        // and the progress update.
        if (position < 0) {
            position = 0;
        }
        try {
            mVideoManager.getVideoPlayer().seekTo((int) position);
            onVideoSeek(position);
            setProgress();
        } catch (IllegalStateException e) {
            // ignore
        }
    }
    @Override
    public void onVideoResume() {
        if (mIsDestroy) return;
        mVideoView.onVideoResume(getVideoData());
        // Resuming restarts progress messages, the orientation listener and the wake lock that
        // onVideoPause released.
        mVideoProgressHandler.sendEmptyMessage(VideoProgressHandler.SHOW_PROGRESS);
        enableOrientationListener();
        mVideoManager.acquireWakeLock();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoResume(getVideoData());
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoResume(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoResume(getVideoData());
            }
        }
    }

    @Override
    public void onVideoPause() {
        if (mIsDestroy) return;
        mVideoView.onVideoPause();
        // The wake lock is released on every pause and acquired again in onVideoPlay or
        // onVideoResume.
        mVideoManager.releaseWakeLock();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoPause();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoPause(getVideoData());
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoPause(getVideoData());
            }
        }
    }
    @Override
    public void onVolumeMute() {
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoVolumeMute();
        }
    }

    @Override
    public void onVolumeUnMute() {
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoVolumeUnMute();
        }
    }

    @Override
    public void toggleControllerView() {
        // Controllers toggle only after the video has started and while a real model and data are
        // loaded.
        if (!mVideoManager.isVideoStart()) return;
        if (mVideoModel.isNullable() || getVideoData().isNullable()) {
            return;
        }
        getVideoData().getVideoType();
        toggleControllerViewInternal();
    }

    private void toggleControllerViewInternal() {
        if (!mVideoManager.isVideoStart()) return;
        if (mIsControllerViewShowing) {
            hideControllerView();
        } else {
            showControllerView(3000);
        }
    }

    /**
     * 显示Controller View
     *
     * @param timeout 自动隐藏前的延迟时间，为0时不自动隐藏
     */
    protected boolean showControllerView(int timeout) {
        if (!mVideoManager.isVideoStart()) return false;
        // Showing the controllers unmutes an auto-muted video, except for an ad with originClick
        // set; for non-ads the listeners' onAutoPlayClick is called and its result is ignored
        // here.
        if (getVideoData().autoMute()){
            if (getVideoData().isAd() && getVideoData().originClick()) {
                // do nothing
            } else {
                if (!VideoManager.getInstance().haveAudioFocus()) {
                    VideoManager.getInstance().requestAudioFocus();
                }
                mVideoManager.setVolumeUnMute();
                onVolumeUnMute();
            }

            if (!getVideoData().isAd()) {
                if (mVideoPlayerListener != null) {
                    mVideoPlayerListener.onAutoPlayClick(getVideoData());
                }
                if (mVideoPlayerListeners != null) {
                    for (VideoPlayerListener listener : mVideoPlayerListeners) {
                        listener.onAutoPlayClick(getVideoData());
                    }
                }
            }
        }
        setProgress();
        // Any queued FADE_OUT is removed and a new one sent after the timeout; a timeout of 0
        // keeps the controllers visible. The message is obtained before removeMessages, which only
        // affects messages already queued.
        Message msg = mVideoProgressHandler.obtainMessage(VideoProgressHandler.FADE_OUT);
        mVideoProgressHandler.removeMessages(VideoProgressHandler.FADE_OUT);

        if (timeout != 0) {
            mVideoProgressHandler.sendMessageDelayed(msg, timeout);
        }
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.show(true, timeout);
        }
        return true;
    }

    /**
     * 隐藏controller View
     */
    protected boolean hideControllerView() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        // Controllers are hidden only while PLAYING; in PREPARED or any other state they stay and
        // false is returned.
        if (status == VideoManager.Status.PREPARED) {
            return false;
        } else if (status == VideoManager.Status.PLAYING) {
            for (IBaseVideoControllerView it : mVideoControllerViews) {
                it.hide(true);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onControllerViewShow() {
        // The showing flag follows these callbacks rather than showControllerView, and
        // toggleControllerViewInternal reads it to choose between show and hide.
        mIsControllerViewShowing = true;
        if (mToggleInfoListener != null) {
            printLog("show toggle info listener");
            mToggleInfoListener.onShow();
        }
    }

    @Override
    public void onControllerViewHide() {
        mIsControllerViewShowing = false;
        if (mToggleInfoListener != null) {
            printLog("hide toggle info listener");
            mToggleInfoListener.onHide();
        }
    }

    @Override
    public void removeProgressHandlerMessage() {
        mVideoProgressHandler.removeMessages(VideoProgressHandler.FADE_OUT);
        mVideoProgressHandler.removeMessages(VideoProgressHandler.SHOW_PROGRESS);
    }

    @Override
    public void onVideoProgress(long currentPosition, long duration) {
        // Positions here are whole seconds from setProgress; the middle intercut starts when the
        // position equals its time exactly, and isMiddleInter is cleared first so it starts once.
        if (isMiddleInter && getVideoData().getInterPosition().getTime() == currentPosition) {
            isMiddleInter = false;
            interCutVideo(getVideoData().getInterData());
        }
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVideoProgress(currentPosition, duration, mBufferedPercent);
        }
        // call presenter listeners
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onProgress(mContext, getVideoData(), currentPosition, duration);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onProgress(mContext, getVideoData(), currentPosition, duration);
            }
        }
    }

    @Override
    public void addVideoPlayerListener(VideoPlayerListener listener) {
        // The list is created on first add and accepts the same listener more than once.
        if (mVideoPlayerListeners == null) {
            mVideoPlayerListeners = new ArrayList<>();
        }
        mVideoPlayerListeners.add(listener);
    }

    @Override
    public List<VideoPlayerListener> getVideoPlayerListener() {
        return mVideoPlayerListeners;
    }

    @Override
    public void setVideoPlayerListener(VideoPlayerListener l) {
        this.mVideoPlayerListener = l;
    }

    @Override
    public void removeVideoPlayerListener(VideoPlayerListener l) {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.remove(l);
        }
    }

    @Override
    public void clearVideoPlayerListener() {
        if (mVideoPlayerListeners != null) {
            mVideoPlayerListeners.clear();
        }
    }

    @Override
    public boolean isComplete() {
        return mIsVideoComplete;
    }

    @Override
    public void setVideoFullScreenListener(VideoFullScreenListener l) {
        this.mVideoFullScreenListener = l;
    }

    @Override
    public void setToggleInfoListener(OnToggleInfoListener l) {
        this.mToggleInfoListener = l;
    }

    @Override
    public void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener l) {
        this.mOnGetMoreButtonClickListener = l;
    }

    @Override
    public void onGetMoreButtonClick(OriginVideoClickData originVideoClickData) {
        // 禁止自动播放，并隐藏释放视频
        mVideoManager.setDisallowAutoPlay();
        // The data is captured before hideAndReleaseVideoView replaces the model's data with
        // NullableVideoData.
        IVideoData videoData = getVideoData();
        mVideoManager.hideAndReleaseVideoView();
        if (mOnGetMoreButtonClickListener != null) {
            mOnGetMoreButtonClickListener.onClick(videoData, originVideoClickData);
        }
    }

    @Override
    public void setOnReplayButtonClickListener(OnReplayButtonClickListener l) {
        this.mOnReplayButtonClickListener = l;
    }

    @Override
    public void onReplayButtonClick(Context context) {
        // The data is taken before the release swaps it out, then put back into the model so
        // replayVideo works on the same video.
        IVideoData videoData = getVideoData();
        hideAndReleaseVideoView();
        mVideoModel.updateVideoData(videoData);
        replayVideo(context);
        if (mOnReplayButtonClickListener != null) {
            mOnReplayButtonClickListener.onReplay(videoData);
        }
    }

    @Override
    public void onPlayPauseClick() {
        // Only PLAYING and PAUSED react to the tap; other states ignore it.
        VideoManager.Status status = mVideoManager.getVideoStatus();
        if (status == VideoManager.Status.PLAYING) {
            doPauseManually();
        } else if (status == VideoManager.Status.PAUSED) {
            doResumeManually();
        }
    }

    private AdEventListener mImageAdEventListener;

    @Override
    public void setImageAdEventListener(AdEventListener l) {
        this.mImageAdEventListener = l;
    }

    /********************************************************************************
     ************************** Video player related methods ************************
     ********************************************************************************/

    /**
     * 用户点击状态下触发的video暂停
     */
    protected void doPauseManually() {
        // Marks the pause as user-made before sending it; onPreProcessVideoUrl and
        // doResumeManually clear the mark.
        mVideoManager.mIsVideoPauseManually = true;
        doPause();
    }

    /**
     * 用户点击状态下触发的video继续播放
     */
    protected void doResumeManually() {
        mVideoManager.mIsVideoPauseManually = false;
        doResume();
    }

    public void doPause() {
        printLog("doPause: ");
        mVideoHandlerManager.sendPauseVideoEvent();
    }

    public void doResume() {
        printLog("doResume: ");
        // Audio focus is requested before the resume event is sent.
        mVideoManager.requestAudioFocus();
        mVideoHandlerManager.sendResumeVideoEvent();
    }

    private OrientationEventListener mOrientationEventListener;

    private void initOrientationListener() {
        // Uses the application context, while the presenter itself is held only weakly by the
        // listener.
        mOrientationEventListener = new MyOrientationEventListener(VideoApplication.getContext(), 3, this);
    }

    protected void enableOrientationListener() {
        if (mOrientationEventListener == null) {
            initOrientationListener();
        }
        // When the device can't detect orientation the listener is disabled instead; an
        // IllegalStateException from enable() is logged and ignored.
        if (mOrientationEventListener.canDetectOrientation()) {
            printLog("initOrien/tationListener: canDectect");

            if (mOrientationEventListener != null) {
                try {
                    mOrientationEventListener.enable();
                } catch (IllegalStateException e) {
                    LogUtils.e(TAG, "too much sensor");
                }
            }
        } else {
            printLog("initOrientationListener: cannotDectect");
            disableOrientationListener();
        }
    }

    private static boolean isAutoOrientationLocked() {
        // Reads the system auto-rotate setting; any value other than 1, including a missing
        // setting read as the default 0, counts as locked.
        return Settings.System.getInt(VideoApplication.getContext().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 1;
    }

    private void disableOrientationListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onFullScreenClick() {
        if (mVideoManager.isFullScreen()) {
            switchNormalScreen();
        } else {
            switchFullScreen();
        }
    }

    private void autoSwitchFullScreen() {
        // Debounced by ORIENTATION_DELAY through TimeUtil.isFastClick, so a burst of sensor
        // readings does not flip modes repeatedly.
        if (TimeUtil.isFastClick(ORIENTATION_DELAY))
            return;

        switchFullScreen();
    }

    private void setLandscapeOrientation() {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // Sensor angle 90 requests reverse landscape and 270 requests landscape.
        if (mOrientation >= 0 && mOrientation < 180) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void autoSwitchNormalScreen() {
        if (TimeUtil.isFastClick(ORIENTATION_DELAY))
            return;
        switchNormalScreen();
    }

    @Override
    public void setAdInfoData(IAdInfoData data) {
        if (!getVideoData().isNullable()) {
            getVideoData().setAdInfoData(data);
        }
    }

    @Override
    public void setShowImageAd(boolean show) {
        if (!getVideoData().isNullable()) {
            getVideoData().setImageAd(show);
        }
    }

    @Override
    public void disableFullScreen() {
        // force disable full screen
        // 强制将全屏关闭，返回普通屏模式
        if (mVideoManager.isFullScreen()) {
            // 如果当前还在全屏模式中。
            if (TimeUtil.isFastClick(ORIENTATION_DELAY)) {
                // 如果距离上一次调用相隔过短，则延期ORIENTATION_DELAY毫秒后再调用
                ThreadUtils.postDelayed2UI(new Runnable() {
                    @Override
                    public void run() {
                        disableFullScreen();
                    }
                }, ORIENTATION_DELAY);
            } else {
                mIsFullScreenButtonClicked = true;
                switchNormalScreen();
            }
        }
    }

    @Override
    public void onTouchProgressChange(int progress, int currentIncrement) {
        // An increment of 0 is ignored to avoid dividing by zero. Example: progress -30 with
        // increment 100 on a 120 s video previews 36 s, since the sign is dropped.
        if (currentIncrement == 0) {
            return;
        }
        final long arg = (Math.abs(progress) * getVideoDuration() / currentIncrement);
        mVideoView.onTouchProgressChange(getFormatTime(arg));
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onTouchProgressChange(getFormatTime(arg));
        }
    }

    @Override
    public void onTouchProgressStart() {
        long current = getCurrentPosition();
        long total = getVideoDuration();
        IVideoData videoData = getVideoData();
        // Stores the position in seconds on the data before controllers and listeners see the drag
        // start.
        videoData.setCurrentPosition(getCurrentPosition());
        mVideoView.onTouchProgressStart(getFormatTime(current), getFormatTime(total));
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onTouchProgressStart(getFormatTime(current), getFormatTime(total));
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragStart(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoDragStart(videoData);
            }
        }
    }

    @Override
    public void onTouchProgressStop(int progress, int currentIncrement) {
        if (currentIncrement == 0) {
            return;
        }
        // progress/increment is the fraction of the data's duration in seconds, times 1000 for the
        // seek: 50 of 100 on a 200 s video seeks to 100000 ms. The division happens before the
        // multiply by 1000.
        doVideoSeek(progress * getVideoData().getDuration() / currentIncrement * 1000L);
        IVideoData videoData = getVideoData();
        videoData.setCurrentPosition(getCurrentPosition());
        mVideoView.onTouchProgressStop();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onTouchProgressStop();
        }
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onVideoDragEnd(videoData);
        }
        if (mVideoPlayerListeners != null) {
            for (VideoPlayerListener listener : mVideoPlayerListeners) {
                listener.onVideoDragEnd(videoData);
            }
        }
    }

    @Override
    public void onVolumeChangeStart() {
        mVideoView.onVolumeChangeStart();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onVolumeChangeStart();
        }
    }

    @Override
    public void onBrightChangeStart() {
        mVideoView.onBrightChangeStart();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.onBrightChangeStart();
        }
    }

    @Override
    public void setCurrentVideoPosition() {
        IVideoData videoData = getVideoData();
        // Stores 0 when the player time can't be read.
        if (canGetVideoTime()) {
            videoData.setCurrentPosition(getCurrentPosition());
        } else {
            videoData.setCurrentPosition(0);
        }
    }

    protected void setVideoDuration() {
        IVideoData videoData = getVideoData();
        if (canGetVideoTime()) {
            videoData.setVideoDuration(getVideoDuration());
        } else {
            videoData.setVideoDuration(0);
        }
    }

    protected IVideoData getCurrentVideoData() {
        return getVideoData();
    }

    protected IVideoData getNextVideoData() {
        return mVideoModel.getNextVideoData();
    }

    @Override
    public void hideAndReleaseVideoView() {

        reshowPlayButton();
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        mFloatView.setVisibility(View.GONE);
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.hideVideoView();
        }
        // An ad's played position is recorded before release is requested.
        if (getVideoData().isAd()) {
            mVideoManager.recordADPlayedPosition(getVideoData());
        }
        if (mVideoManager.isVideoAvailable()) {
            release();
        }
        mVideoManager.setCurrentVideoUrl(null);
        // The model's data becomes NullableVideoData, so later getVideoData() calls get that
        // instead of the released video.
        mVideoModel.updateVideoData(NullableVideoData.getInstance());
        /*********************************************
         *************不主动调用 hideTopAndBottomView****************
         ********************************************/
    }

    @Override
    public void hideVideoView() {
        // Besides hiding the views, this stops the orientation listener so the sensor can't switch
        // screens while nothing is shown.
        resetVideoThumbnailClickListener();
        mVideoView.hideVideoView();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.hideVideoView();
        }
        disableOrientationListener();
    }

    @Override
    public void showVideoView() {
        mVideoView.showVideoView();
        for (IBaseVideoControllerView it : mVideoControllerViews) {
            it.showVideoView();
        }
    }

    private static String getFormatTime(long arg) {
        return TimeUtil.getFormatVideoTime(arg);
    }

    private String getVideoUrl() {
        return getVideoData().getVideoUrl();
    }

    @InterCutType
    protected int getInterPosition() {
        // Returns the intercut position's type while one is attached and not expired, and -3
        // otherwise.
        if (getVideoData() != null
                && getVideoData().getInterPosition() != null
                && !getVideoData().getInterPosition().isExpire()) {
            return getVideoData().getInterPosition().getType();
        } else {
            return -3;
        }
    }

    @Override
    public long setProgress() {
        // Returns 0 and reports nothing while dragging; otherwise it pushes the current position
        // and duration in seconds to onVideoProgress.
        if (mDragging) {
            // 如果处于拖动状态，则不更新进度
            return 0;
        }
        long position = getCurrentPosition();
        long duration = getVideoDuration();
        onVideoProgress(position, duration);
        return position;
    }

    /**
     * switch position
     */
    private long mSwitchPosition = -1;

    @Override
    public void setSwitchPosition(long position) {
        // Any negative position becomes -1, which onVideoPlay treats as no pending switch
        // position.
        mSwitchPosition = position < 0 ? -1 : position;
    }

    private long getCurrentPosition() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        long position = 0;
        if (status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED) {
            // Player milliseconds become whole seconds: 65432 ms gives 65; any other status gives
            // 0.
            position = mVideoManager.getVideoPlayer().getCurrentPosition() / 1000;
        }
        return position;
    }

    private long getVideoDuration() {
        VideoManager.Status status = mVideoManager.getVideoStatus();
        long duration = 0;
        if (status == VideoManager.Status.PLAYING || status == VideoManager.Status.PAUSED) {
            duration = mVideoManager.getVideoPlayer().getDuration() / 1000;
        }
        // Falls back to the data's duration when the player reports 0 or is neither playing nor
        // paused.
        if (Double.compare(duration, 0d) == 0) {
            duration = getVideoData().getDuration();
        }
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public float getVideoRotate() {
        // When the manager applies extra rotation, 0 is reported so calculateFullScreenOrientation
        // does not swap the ratio.
        if (mVideoManager.mExtraRotation) {
            return 0;
        } else {
            return getVideoData().getRotation();
        }
    }

    protected void updateLayoutParams(View view) {
        if (view == null) return;
        // Assumes the view's layout params are FrameLayout params; in full screen views fill the
        // parent, otherwise they take the slot size.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (mVideoManager.isFullScreen()) {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.width = mVideoViewWidth;
            params.height = mVideoViewHeight;
        }
        view.setLayoutParams(params);
    }


    protected IVideoData getVideoData() {
        return mVideoModel.getVideoData();
    }

    private void setVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            //noinspection AndroidLintClickableViewAccessibility
            mVideoThumbnail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // In normal screen and without originClick, touches feed the gesture detector
                    // and are consumed; otherwise they fall through to the thumbnail's own
                    // handling.
                    if (!mVideoManager.isFullScreen() && !getVideoData().originClick()) {
                        mGestureDetector.onTouchEvent(event);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void resetVideoThumbnailClickListener() {
        if (mVideoThumbnail != null) {
            mVideoThumbnail.setOnTouchListener(null);
        }
    }

    @Override
    public void disableRecommendVideo() {
        //默认什么也不做
    }

    @Override
    public boolean isInterSwitching() {
        return false;
    }

    @Override
    public void fetchRecommendVideo() {
        //默认什么也不做
    }

    protected static void printLog(String message) {
        printLog(message, false);
    }

    protected static void printLog(String message, boolean sendCloud) {
        LogUtils.i(TAG, message, sendCloud);
    }

    /**
     * @return 1 为youku，其他情况为 0
     */
    @Override
    public int showProviderBackFlow() {
        // Returns 1 only when back-flow is shown and the provider matches the single named case;
        // every other provider returns 0.
        if (getVideoData().isShowBackFlow()) {
            String provider = getVideoData().getSdkProvider();
            switch (provider) {
                case "youku":
                    return 1;
                default:
                    return 0;
            }
        }
        return 0;
    }
}
