/*
 * Shows video in a TextureView and lays gesture overlays over it for seeking, volume and screen
 * brightness, while answering presenter and player callbacks by changing visibility and
 * background. Each constructor runs initComponents, which inflates the gesture layout, binds and
 * wires the GestureSeekBars, and then inserts a back view and the video container beneath the
 * overlays. When a SurfaceTexture becomes available, a cached Surface built from it is handed to
 * the player held by VideoManager, and a Matrix corrects aspect ratio and rotation.
 * dispatchTouchEvent sends each drag to the seek bar, and to the brightness bar (left half) or the
 * volume bar (right half). mVideoPresenter is dereferenced without null checks in most callbacks,
 * so it must be set before surfaces appear or touches arrive.
 */
package com.wellatro.adsdk.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.utils.AnimationUtil;
import com.wellatro.adsdk.utils.DensityUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.video.GestureSeekBar;
import com.wellatro.adsdk.video.VideoHandlerManager;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.VideoManager.Status;
import com.wellatro.adsdk.video.VideoTextureView;
import com.wellatro.adsdk.video.mediaplayer.IMediaPlayer;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.model.IVideoData.VideoType;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public abstract class BaseVideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener, IBaseVideoView {

    public static final String TAG = BaseVideoPlayerView.class.getSimpleName();
    /**
     * Indexed by the integer video_scaleType attribute, so values 0, 1 and 2 map to FIT_XY,
     * CENTER_CROP and FIT_CENTER, the same order as ScaleType.nativeInt.
     */
    private static final ScaleType[] sScaleTypeArray = new ScaleType[]{
            ScaleType.FIT_XY,
            ScaleType.CENTER_CROP,
            ScaleType.FIT_CENTER,
    };
    GestureSeekBar mForwardSeekBar;// 快进快退seekbar
    RelativeLayout mForwardContainer;// 快进快退布局
    private ScaleType mScaleType;
    protected IVideoPresenter mVideoPresenter;
    private FrameLayout mVideoViewContainer;
    private VideoTextureView mVideoSurface;
    private View mBackView;
    private ImageView mLoadingError;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * Position of the last ACTION_DOWN, relative to this view; it is only updated on down, so
     * every later event of the same gesture is routed by where the finger first landed.
     */
    private float startX;
    private float startY;
    /**
     * Direction the forward bar reported for the previous event; the forward icon is swapped only
     * when the new direction differs from it.
     */
    GestureSeekBar.DIRECTION mPreForwardDirection = GestureSeekBar.DIRECTION.NONE;
    private TextView mForwardTime;// 快进快退时间
    private TextView mForwardDuration;// 快进快退总时间
    private ImageView mForwardImage;// 快进快退图标
    private RelativeLayout mForwardLayout;// 快进快退扩展布局
    RelativeLayout mVolumeContainer;
    private ImageView mVolumeImage;
    GestureSeekBar mVolumeSeekBar;
    GestureSeekBar.DIRECTION mPreVolumeDirection = GestureSeekBar.DIRECTION.NONE;
    RelativeLayout mBrightContainer;
    private ImageView mBrightImage;
    private GestureSeekBar mBrightSeekBar;
    /**
     * -1 means no brightness has been chosen, and updateBrightness returns early for any negative
     * value, so full and normal screen switches leave the window brightness untouched until this
     * is set.
     */
    int mBrightness = -1;
    /**
     * System brightness read from Settings when the widgets are set up and again on each switch to
     * full screen; -1 when it cannot be read.
     */
    int mOriginBrightness = -1;

    private TextView mDivider;

    /**
     * Passes null attributes, so initAttributes finds no video_scaleType and falls back to
     * FIT_CENTER.
     */
    public BaseVideoPlayerView(Context context) {
        super(context);
        initComponents(null);
    }

    public BaseVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents(attrs);
    }

    public BaseVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponents(attrs);
    }

    /**
     * 根据视频和view的大小实时更新surface的size
     *
     * @param videoWidth  视频的Width
     * @param videoHeight 视频的Height
     * @param viewWidth   view的Width
     * @param viewHeight  view的Height
     */
    private void updateVideoViewSizeAccordingToScaleType(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        printLog("updateVideoViewSizeAccordingToScaleType: videoWidth = " + videoWidth);
        printLog("updateVideoViewSizeAccordingToScaleType: videoHeight" + videoHeight);
        printLog("updateVideoViewSizeAccordingToScaleType: viewWidth = " + viewWidth);
        printLog("updateVideoViewSizeAccordingToScaleType: viewHeight = " + viewHeight);
        // A zero size from the presenter is replaced by the size the player itself reports.
        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = VideoManager.getInstance().getVideoPlayer().getVideoWidth();
            videoHeight = VideoManager.getInstance().getVideoPlayer().getVideoHeight();
        }
        // Returning here keeps getScaleMatrix from dividing by zero; the TextureView keeps
        // whatever transform it had before.
        if (videoWidth == 0 || videoHeight == 0 || viewHeight == 0 || viewWidth == 0) {
            return;
        }
        Matrix matrix = getScaleMatrix(videoWidth, videoHeight, viewWidth, viewHeight);
        mVideoSurface.setTransform(matrix);
    }

    /**
     * A TextureView stretches the frame to fill the view, so this matrix squeezes one axis back to
     * the video's aspect ratio around the view centre. Example: a 1920x1080 video, rotate 0, in a
     * 1080x1920 view gives ratioWidth 1.778 and viewRatio 0.5625, so sx = 1 and sy = 0.5625 /
     * 1.778 = 0.316: full width, about a third of the height, centred.
     */
    private Matrix getScaleMatrix(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        float rotate = mVideoPresenter.getVideoRotate();
        // Only quarter turns swap width and height; any other angle is scaled as if unrotated and
        // then rotated.
        boolean isVideoReverse = rotate == 90 || rotate == 270;
        float ratioWidth = isVideoReverse ? (float) videoHeight / videoWidth : (float) videoWidth / videoHeight;
        float ratioHeight = isVideoReverse ? (float) videoWidth / videoHeight : (float) videoHeight / videoWidth;
        float sx;
        float sy;
        float viewRatio = (float) viewWidth / viewHeight;
        // A view wider than the video (relative to height) narrows x; otherwise y is shrunk, so
        // the whole frame always fits inside the view.
        if (viewRatio > ratioWidth) {
            sx = ratioWidth / viewRatio;
            sy = 1.0f;
        } else {
            sx = 1.0f;
            sy = viewRatio / ratioWidth;
        }
        // Despite its name, cradius is the x pivot (half the width) and cheight the y pivot; all
        // scales and the rotation share this centre.
        int cradius = viewWidth / 2;
        int cheight = viewHeight / 2;
        Matrix matrix = new Matrix();
        // For 90 or 270 degrees the view rectangle is first reshaped to the video's aspect before
        // rotating. Example: 1920x1080 at 90 degrees in a 1080x1920 view gives ratioWidth 0.5625,
        // so sx = sy = 1; the pre-scale (1.778, 0.5625) turns the 1080x1920 box into 1920x1080,
        // and the 90 degree turn stands it up to fill the view.
        if (isVideoReverse) {
            matrix.postScale(ratioHeight, ratioWidth, cradius, cheight);
        }
        matrix.postScale(sx, sy, cradius, cheight);
        matrix.postRotate(rotate, cradius, cheight);
        return matrix;
    }

    /**
     * Order matters: widgets can only be found after inflateLayout attaches the layout,
     * initWidgets needs them bound, and initVideoView runs last so its index-0 inserts land
     * beneath the inflated overlays.
     */
    private void initComponents(AttributeSet attrs) {
        inflateLayout();
        initAttributes(attrs);
        inflateWidgets();
        initWidgets();
        initVideoView();
    }

    private void initAttributes(AttributeSet attrs) {
        // obtainStyledAttributes accepts null attributes and then yields the -1 default; the
        // TypedArray must be recycled after use.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VideoPlayerView);
        int scaleType = ta.getInt(R.styleable.VideoPlayerView_video_scaleType, -1);
        mScaleType = scaleType >= 0 ? sScaleTypeArray[scaleType] : ScaleType.FIT_CENTER;
        ta.recycle();
    }

    /**
     * After the two index-0 inserts the back view is bottom-most, the video container sits above
     * it, and the gesture overlays stay on top. No SurfaceTextureListener is attached here; that
     * only happens in resetVideoView.
     */
    private void initVideoView() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mVideoViewContainer = new FrameLayout(getContext());
        mVideoSurface = new VideoTextureView(getContext());
        // Keeps the TextureView from consuming touches, leaving them for this view's gesture
        // handling.
        mVideoSurface.setClickable(false);
        mBackView = new View(getContext());
        mBackView.setBackgroundColor(Color.TRANSPARENT);
        addView(mVideoViewContainer, 0, lp);
        addView(mBackView, 0, lp);
        mVideoViewContainer.addView(mVideoSurface, lp);
    }

    /**
     * Replaces the TextureView with a new one, so the surface pipeline starts over with a fresh
     * SurfaceTexture. Detaching the old view lets onSurfaceTextureDestroyed drop the cached
     * Surface. The listener attached here is what later delivers onSurfaceTextureAvailable for the
     * new texture.
     */
    private void resetVideoView() {
        printLog("resetVideoView");
        mVideoViewContainer.removeView(mVideoSurface);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mVideoSurface = new VideoTextureView(getContext());
        mVideoViewContainer.addView(mVideoSurface, lp);
        setVideoViewListener();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Without a texture nothing can be drawn, so the whole video view is hidden and released
        // through VideoManager.
        if (surface == null) {
            VideoManager.getInstance().hideAndReleaseVideoView();
            return;
        }
        printLog("onSurfaceTextureAvailable");
        mSurfaceTexture = surface;
        Status status = VideoManager.getInstance().getVideoStatus();
        // 当playview停止的时候，重新调用播放器
        if (status != Status.PAUSED && status != Status.PLAYING && status != Status.SWITCHING) {
            VideoHandlerManager.getInstance().sendPlayVideoEvent();
        }

        updateVideoViewSizeAccordingToScaleType(mVideoPresenter.getVideoWidth(), mVideoPresenter.getVideoHeight(), width, height);

        // The player may reject a surface in its current state; the error is dropped here, and
        // onVideoPlay sets the surface again and hides the view if that also fails.
        try {
            VideoManager.getInstance().getVideoPlayer().setSurface(getSurface(mSurfaceTexture));
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        updateVideoViewSizeAccordingToScaleType(mVideoPresenter.getVideoWidth(), mVideoPresenter.getVideoHeight(), width, height);
    }

    /**
     * Returning false keeps ownership of the SurfaceTexture with this class, which releases it in
     * releaseSurface. Clearing mSurface makes the next getSurface call wrap the new texture
     * instead of reusing a dead Surface.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onConfirmed(IVideoData videoData) {
        //default implementation
        setVisibility(VISIBLE);
    }

    @Override
    public void onConfirmFailed() {
        //default implementation
        setVisibility(GONE);
    }

    /**
     * Releases the Surface before the SurfaceTexture it wraps. With mSurfaceTexture null, a later
     * onVideoPlay hides and releases the view instead of playing.
     */
    public void releaseSurface() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();;
            mSurfaceTexture = null;
        }
    }

    private void setVideoViewListener() {
        mVideoSurface.setSurfaceTextureListener(this);
    }

    @Override
    public void inflateLayout() {
        // Inflates with attachToRoot true, so the controller views become children of this layout
        // and findViewById in inflateWidgets can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.video_gesture_controller_view, this, true);
    }

    @Override
    public void inflateWidgets() {
        mForwardContainer = (RelativeLayout) findViewById(R.id.video_forward_container);
        mForwardTime = (TextView) findViewById(R.id.video_forward_time);
        mForwardDuration = (TextView) findViewById(R.id.video_forward_duration);
        mForwardImage = (ImageView) findViewById(R.id.video_forward_image);
        mVolumeContainer = (RelativeLayout) findViewById(R.id.video_volume_container);
        mBrightContainer = (RelativeLayout) findViewById(R.id.video_bright_container);
        mVolumeSeekBar = (GestureSeekBar) findViewById(R.id.video_volume_seek_bar);
        mForwardLayout = (RelativeLayout) findViewById(R.id.video_forward_layout);
        mVolumeImage = (ImageView) findViewById(R.id.video_volume_image);
        mBrightImage = (ImageView) findViewById(R.id.video_bright_image);
        mForwardSeekBar = (GestureSeekBar) findViewById(R.id.video_forward_seek_bar);
        mBrightSeekBar = (GestureSeekBar) findViewById(R.id.video_bright_seek_bar);
        mDivider = (TextView) findViewById(R.id.video_forward_divider);
    }

    /**
     * A single LayoutParams object from the forward container is applied to all three overlay
     * containers, and the forward bar's params to all three bars, so the seek, volume and
     * brightness boxes always share one size: 240x76 dp in full screen, 140x50 dp otherwise. Text
     * sizes use setTextSize's default unit, sp.
     */
    private void updateViewLayoutParams(boolean isFullScreen) {
        FrameLayout.LayoutParams LayoutParams = (FrameLayout.LayoutParams) mForwardContainer.getLayoutParams();
        RelativeLayout.LayoutParams forwarSeekBarParams = (RelativeLayout.LayoutParams) mForwardSeekBar.getLayoutParams();
        RelativeLayout.LayoutParams forwardParams = (RelativeLayout.LayoutParams) mForwardLayout.getLayoutParams();
        RelativeLayout.LayoutParams volumeImageParams = (RelativeLayout.LayoutParams) mVolumeImage.getLayoutParams();
        RelativeLayout.LayoutParams brightImageParams = (RelativeLayout.LayoutParams) mBrightImage.getLayoutParams();

        if (isFullScreen) {
            LayoutParams.width = DensityUtil.dp2px(240);
            LayoutParams.height = DensityUtil.dp2px(76);
            forwarSeekBarParams.height = DensityUtil.dp2px(4);
            forwarSeekBarParams.bottomMargin = DensityUtil.dp2px(18);
            forwarSeekBarParams.leftMargin = DensityUtil.dp2px(41);
            forwarSeekBarParams.rightMargin = DensityUtil.dp2px(35);
            mForwardTime.setTextSize(20);
            mForwardDuration.setTextSize(20);
            mDivider.setTextSize(20);
            forwardParams.bottomMargin = DensityUtil.dp2px(10);
            volumeImageParams.bottomMargin = DensityUtil.dp2px(10);
            brightImageParams.bottomMargin = DensityUtil.dp2px(10);
            mVolumeImage.setImageResource(R.drawable.video_voice_big);
            mBrightImage.setImageResource(R.drawable.video_brightness);
            mForwardImage.setImageResource(R.drawable.video_forward_big);
        } else {
            LayoutParams.width = DensityUtil.dp2px(140);
            LayoutParams.height = DensityUtil.dp2px(50);
            forwarSeekBarParams.height = DensityUtil.dp2px(2);
            forwarSeekBarParams.bottomMargin = DensityUtil.dp2px(13);
            forwarSeekBarParams.leftMargin = DensityUtil.dp2px(21);
            forwarSeekBarParams.rightMargin = DensityUtil.dp2px(14);
            mForwardTime.setTextSize(12);
            mForwardDuration.setTextSize(12);
            mDivider.setTextSize(12);
            forwardParams.bottomMargin = DensityUtil.dp2px(6);
            volumeImageParams.bottomMargin = DensityUtil.dp2px(6);
            brightImageParams.bottomMargin = DensityUtil.dp2px(6);
            mVolumeImage.setImageResource(R.drawable.video_volum_normal);
            mBrightImage.setImageResource(R.drawable.video_bright_normal);
            mForwardImage.setImageResource(R.drawable.video_forward_normal);
        }
        // Changed params take effect only once they are set back on the views, which requests a
        // new layout.
        mForwardContainer.setLayoutParams(LayoutParams);
        mBrightContainer.setLayoutParams(LayoutParams);
        mVolumeContainer.setLayoutParams(LayoutParams);

        mForwardSeekBar.setLayoutParams(forwarSeekBarParams);
        mBrightSeekBar.setLayoutParams(forwarSeekBarParams);
        mVolumeSeekBar.setLayoutParams(forwarSeekBarParams);
        mBrightImage.setLayoutParams(brightImageParams);
        mVolumeImage.setLayoutParams(volumeImageParams);
    }

    @Override
    public void initWidgets() {
        mForwardContainer.setVisibility(View.GONE);
        mVolumeContainer.setVisibility(View.GONE);
        // With max 1000, forward progress is in thousandths of the duration.
        mForwardSeekBar.setFactor(0.5f); // 设置快进快退seek bar的阻尼
        mForwardSeekBar.setMax(1000);
        mForwardSeekBar.setDirection(GestureSeekBar.ORIENTATION.HORIZONTAL);// 设置快进快退seek bar方向
        mForwardSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                printLog("tonStopTrackingTouch: ForwardSeekbar");
                doFadeOutAnimation(mForwardContainer);
                // Reports the final position as progress over max; the max check keeps the
                // presenter from dividing by zero.
                if (mForwardSeekBar.getMax() > 0) {
                    mVideoPresenter.onTouchProgressStop(mForwardSeekBar.getProgress(), mForwardSeekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                printLog("onStartTrackingTouch: ForwardSeekbar");
                doFadeInAnimation(mForwardContainer);
                // Syncs the bar with the player's position before the presenter is told a drag
                // began, so the drag starts from where playback is.
                updateForwardSeekBarProgress();
                mVideoPresenter.onTouchProgressStart();
            }

            // 正在滑动
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mForwardSeekBar.getMax() > 0) {
                    mVideoPresenter.onTouchProgressChange(progress, mForwardSeekBar.getMax());
                }
            }
        });

        final AudioManager audioManager = VideoManager.getInstance().getAudioManager();
        // Volume steps are multiplied by 100 so a drag moves through finer bar steps;
        // onProgressChanged divides by 100 with integer truncation. Example: a stream maximum of
        // 15 gives a bar max of 1500, and progress 1499 sets volume 14.
        mVolumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100);
        mVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100);
        mVolumeSeekBar.setFactor(0.5f); // 设置音量seek bar的阻尼
        mVolumeSeekBar.setDirection(GestureSeekBar.ORIENTATION.VERTICAL);// 设置音量seek bar方向
        mVolumeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While muted the overlay is not shown and the stream volume is not changed.
                if (VideoManager.getInstance().isVolumeMute()) {
                    return;
                }
                printLog("onStopTrackingTouch: VolumeSeekBar");
                doFadeOutAnimation(mVolumeContainer);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (VideoManager.getInstance().isVolumeMute()) {
                    return;
                }
                printLog("onStartTrackingTouch: VolumeSeekbar");
                doFadeInAnimation(mVolumeContainer);
                // Re-reads the stream volume so the drag starts from the current level rather than
                // the bar's last value.
                mVolumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100);
                mVideoPresenter.onVolumeChangeStart();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (VideoManager.getInstance().isVolumeMute()) {
                    return;
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress / 100, 0);
            }
        });

        // The bar runs 0..255 to match the division by 255 in updateBrightness; a -1 from
        // getBrightness is clamped by setProgress to the bar's minimum.
        mOriginBrightness = getBrightness();
        mBrightContainer = (RelativeLayout) findViewById(R.id.video_bright_container);
        mBrightContainer.setVisibility(View.GONE);
        mBrightSeekBar = (GestureSeekBar) findViewById(R.id.video_bright_seek_bar);
        mBrightSeekBar.setMax(255);
        mBrightSeekBar.setProgress(mOriginBrightness);
        mBrightSeekBar.setFactor(0.5f);
        mBrightSeekBar.setDirection(GestureSeekBar.ORIENTATION.VERTICAL);
        mBrightSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                printLog("onStopTrackingTouch: BrightSeekBar");
                doFadeOutAnimation(mBrightContainer);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                printLog("onStartTrackingTouch: BrightSeekBar");
                doFadeInAnimation(mBrightContainer);
                mVideoPresenter.onBrightChangeStart();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes false because the bar already holds this value and needs no update.
                updateBrightness(progress, false);
            }
        });
    }

    /**
     * Maps the player position onto the bar's 0..max range, multiplying before dividing in long
     * arithmetic to keep precision. Example: position 30000 of duration 120000 with max 1000 gives
     * 250. A duration of 0 or less leaves progress at 0.
     */
    final void updateForwardSeekBarProgress() {
        IMediaPlayer videoPlayer = VideoManager.getInstance().getVideoPlayer();
        printLog("onStartTrackingTouch: videoPlayer.getCurrentPosition()" + videoPlayer.getCurrentPosition());
        printLog("onStartTrackingTouch: videoPlayer.getDuration()" + videoPlayer.getDuration());
        printLog("onStartTrackingTouch: max" + mForwardSeekBar.getMax());
        long duration = videoPlayer.getDuration();
        long currentPosition = videoPlayer.getCurrentPosition();
        int progress = 0;
        if (duration > 0) {
            progress = (int) (currentPosition * mForwardSeekBar.getMax() / duration);
        }
        printLog("onStartTrackingTouch: progress" + progress);
        mForwardSeekBar.setProgress(progress);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
            printLog("dispatchTouchEvent: startX" + startX);
        }

        // Gestures apply only when the video feature is supported or in full screen, and never for
        // an inter ad; otherwise the event goes to normal dispatch.
        if ((VideoManager.getInstance().isSuportVideoFunction() || VideoManager.getInstance().isFullScreen())
                && !mVideoPresenter.isInterAd()) {
            // Ignores drags that start within 50 px of the right edge or the top 100 px; the
            // values are raw pixels, and startX is view-relative but compared with the screen
            // width.
            if (startX < DensityUtil.getScreenWidth() - 50 && startY > 100) {
                // Every event of a gesture goes to the forward bar and to one vertical bar;
                // returning true consumes it, so the overlay children never see touches in this
                // region.
                GestureSeekBar.DIRECTION forwardScrollDirection = mForwardSeekBar.scrollWith(event);
                if (forwardScrollDirection != mPreForwardDirection) {

                    // Only RIGHT and LEFT change the icon, picking big or normal artwork to match
                    // the current screen mode; any other direction leaves it as it is.
                    if (forwardScrollDirection == GestureSeekBar.DIRECTION.RIGHT) {
                        if (VideoManager.getInstance().isFullScreen()) {
                            mForwardImage.setImageResource(R.drawable.video_forward_big);
                        } else {
                            mForwardImage.setImageResource(R.drawable.video_forward_normal);
                        }
                    } else if (forwardScrollDirection == GestureSeekBar.DIRECTION.LEFT) {
                        if (VideoManager.getInstance().isFullScreen()) {
                            mForwardImage.setImageResource(R.drawable.video_backward_big);
                        } else {
                            mForwardImage.setImageResource(R.drawable.video_backward_normal);
                        }
                    }
                }
                mPreForwardDirection = forwardScrollDirection;
                if (startX < DensityUtil.getScreenWidth() / 2) {
                    mBrightSeekBar.scrollWith(event);
                } else {
                    mVolumeSeekBar.scrollWith(event);
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Converts 0..255 into the window's 0..1 screenBrightness. Values above 255 clamp to 1, and
     * small positive values are raised to 0.1 (10 / 255 = 0.039 becomes 0.1); exactly 0 stays 0.
     * Negative values and non-Activity contexts change nothing.
     */
    public void updateBrightness(int birghtness, boolean seekbarChange) {
        if (birghtness < 0) {
            return;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = birghtness / 255.0f;
            if (lp.screenBrightness > 1) {
                lp.screenBrightness = 1;
            } else if (lp.screenBrightness > 0 && lp.screenBrightness < 0.1) {
                lp.screenBrightness = 0.1f;
            }
            activity.getWindow().setAttributes(lp);
            // Callers outside the bar pass true so the brightness bar shows the applied value.
            if (seekbarChange) {
                mBrightSeekBar.setProgress(birghtness);
            }
        }
    }

    /**
     * 获取屏幕亮度
     *
     * @return 屏幕亮度值
     */
    public int getBrightness() {
        Context context = getContext();
        if (context instanceof Activity) {
            int brightness = -1;
            try {
                // Reads the system-wide setting, not the window's own brightness; any failure,
                // such as a missing setting, yields -1.
                brightness = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Exception e) {
                brightness = -1;
            }
            return brightness;
        }
        return -1;
    }

    /**
     * Before a new URL loads, the overlays are made invisible (keeping their layout space), the
     * seek bar goes back to 0, and a new TextureView replaces the old one.
     */
    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
        doInvisibleView(mForwardContainer);
        doInvisibleView(mVolumeContainer);
        doInvisibleView(mBrightContainer);
        mForwardSeekBar.setProgress(0);
        doGoneView(mLoadingError);
        doGoneView(mVideoViewContainer);
        resetVideoView();
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isRestore) {
        // Switches overlays to the large sizes and icons and hides all three boxes. The back view
        // becomes clickable, so taps that reach it are absorbed instead of passing beneath this
        // view.
        updateViewLayoutParams(true);
        mVolumeContainer.setVisibility(View.GONE);
        mForwardContainer.setVisibility(View.GONE);
        mBrightContainer.setVisibility(View.GONE);
        mBackView.setClickable(true);
        // Captures the current system brightness before reapplying mBrightness, which does nothing
        // while that is -1.
        mOriginBrightness = getBrightness();
        updateBrightness(mBrightness, true);
    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isRestore) {
        updateViewLayoutParams(false);
        mVolumeContainer.setVisibility(View.GONE);
        mForwardContainer.setVisibility(View.GONE);
        mBrightContainer.setVisibility(View.GONE);
        mBackView.setClickable(false);
        updateBrightness(mBrightness, true);
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {
        // A switch also gets a new TextureView; the black back view fills the area while the new
        // surface is prepared.
        resetVideoView();
        setVisibility(VISIBLE);
        mBackView.setBackgroundColor(Color.BLACK);

    }

    @Override
    public void onVideoRelease() {
        doGoneView(mVideoViewContainer);
        setVisibility(GONE);
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {
        // Replay and inter-switching keep a black backdrop; any other preparation, or a null
        // presenter, uses transparent.
        boolean specialBackground = (mVideoPresenter != null && (mVideoPresenter.isReplay() || mVideoPresenter.isInterSwitching()));
        mBackView.setBackgroundColor(specialBackground ? Color.BLACK : Color.TRANSPARENT);
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {
        // Playback needs a texture from onSurfaceTextureAvailable; without one the view is hidden
        // and released instead.
        if (mSurfaceTexture == null) {
            VideoManager.getInstance().hideAndReleaseVideoView();
            return;
        }
        VideoManager manager = VideoManager.getInstance();
        try {
            // Reuses the cached Surface when one exists, so repeated play calls do not create new
            // Surfaces for the same texture.
            manager.getVideoPlayer().setSurface(getSurface(mSurfaceTexture));
        } catch (IllegalStateException e) {
            // 当mediaplayer已经被release的时候，释放view
            VideoManager.getInstance().hideAndReleaseVideoView();
        }
        mBackView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoProgress(long current, long duration, int percent) {

    }

    @Override
    public void onVideoSeek(long duration) {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean reDownloadAfterTimeout, boolean reDownload) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        VideoType type = videoData.getVideoType();
        // During replay the view stays visible; otherwise only the listed flow, large, article and
        // content types hide, and every other type stays shown.
        if (mVideoPresenter.isReplay()) {
            return;
        }
        if (type == VideoType.AD_FLOW || type == VideoType.AD_LARGE || type == VideoType.AD_ARTICLE
                || type == VideoType.FLOW || type == VideoType.LARGE || type == VideoType.AD_CONTENT) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onVideoPrepared() {
        setVisibility(View.VISIBLE);
        doShowView(mVideoViewContainer);
    }

    @Override
    public void onVideoError() {
        setVisibility(GONE);
    }

    @Override
    public void onVideoSizeChanged() {
        // Uses the TextureView's measured size, which is 0 before the first layout; the transform
        // is then skipped.
        int viewWidth = mVideoSurface.getMeasuredWidth();
        int viewHeight = mVideoSurface.getMeasuredHeight();
        updateVideoViewSizeAccordingToScaleType(mVideoPresenter.getVideoWidth(), mVideoPresenter.getVideoHeight(), viewWidth, viewHeight);
    }

    @Override
    public void onVideoDragStart() {
        // 开始拖动进度时，确保隐藏的视频surface可见
        if (mVideoSurface != null) {
            if (mVideoSurface.getVisibility() == GONE) {
                mVideoSurface.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onVideoDragEnd(int currentPercent) {

    }

    /**
     * Neither the mode nor the orientation matters here; the view is just made visible.
     */
    @Override
    public void show(boolean isFullScreen, int orientation) {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide(boolean isFullScreen) {
        setVisibility(View.GONE);
    }




    @Override
    public void onTouchProgressStart(String progressDuration, String currentPosition) {
        mForwardTime.setText(progressDuration);
        mForwardDuration.setText(currentPosition);
    }

    @Override
    public void onTouchProgressChange(String progressTime) {
        mForwardTime.setText(progressTime);
    }

    @Override
    public void onTouchProgressStop() {
    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void canFullScreen(boolean canFullScreen) {

    }

    /**
     * Tap handling is left to the presenter.
     */
    @Override
    public void onSingleTap() {
        mVideoPresenter.toggleControllerView();
    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }
    
    @Override
    public void onWifiPlayRefused() {

    }


    public void onScroll() {

    }

    /**
     * Also resets the backdrop to transparent, so a later showVideoView does not show black until
     * playback sets it again.
     */
    @Override
    public void hideVideoView() {
        setVisibility(View.GONE);
        mBackView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void showVideoView() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {

    }

    private Surface getSurface(SurfaceTexture surfaceTexture) {
        // mSurface is created once and reused until onSurfaceTextureDestroyed or releaseSurface
        // clears it; only then does a new texture get its own Surface.
        if (mSurface == null) {
            printLog("new surface created");
            mSurface = new Surface(surfaceTexture);
        }
        return mSurface;
    }


    /* ==================================
     * ===============    Helper Methods =
     * ==================================
     */

    private static void doGoneView(View view) {
        // Tolerates null and skips the call when the view is already gone; the two helpers below
        // follow the same pattern.
        if (view == null || view.getVisibility() == GONE) {
            return;
        }
        view.setVisibility(GONE);
    }

    private static void doInvisibleView(View view) {
        if (view == null || view.getVisibility() == INVISIBLE) {
            return;
        }
        view.setVisibility(INVISIBLE);
    }

    private static void doShowView(View view) {
        if (view == null || view.getVisibility() == VISIBLE) {
            return;
        }
        view.setVisibility(VISIBLE);
    }

    static void doFadeInAnimation(View view) {
        AnimationUtil.doFadeInAnimation(view);
    }

    static void doFadeOutAnimation(View view) {
        // Uses AnimationUtil's invisible fade variant, not a fade-out to GONE.
        AnimationUtil.doFadeInvisibleAnimation(view);
    }

    static void printLog(String message) {
        // Messages are built by callers even when debug logging is off; only the output is
        // suppressed.
        if (LogUtils.isDebug()) {
            LogUtils.d(TAG , message);
        }
    }

    /**
     * nativeInt repeats each constant's position in sScaleTypeArray, which is the index the
     * video_scaleType attribute selects.
     */
    public enum ScaleType {
        FIT_XY(0),
        CENTER_CROP(1),
        FIT_CENTER(2);
        final int nativeInt;

        ScaleType(int ni) {
            nativeInt = ni;
        }
    }
}
