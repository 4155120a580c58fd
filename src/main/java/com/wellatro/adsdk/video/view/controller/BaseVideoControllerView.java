/*
 * Draws the playback control bar over a video and keeps it in step with the player. The presenter
 * and player call the lifecycle callbacks below, which switch this view's visibility, the loading
 * spinner, the play/pause icons and the progress widgets, while button clicks and seek-bar drags
 * go back to the presenter. Construction runs inflateLayout, inflateWidgets and initWidgets in
 * that order, so the inflated layout must contain every id looked up here. show and hide swap the
 * full control bar with the thin bottom progress bar and post or cancel the shared hideRunnable.
 * Progress uses a 0..1000 scale, and mVideoPresenter must be set before any callback that reads
 * it.
 */
package com.wellatro.adsdk.video.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.utils.AnimationUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.ViewUtils;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

import java.util.Formatter;
import java.util.Locale;

/**
 * 简单的视频播放器控制栏.
 *
 * @see VideoControllerView
 */
@NBSInstrumented
public abstract class BaseVideoControllerView extends BaseVideoControllerViewBridge implements View.OnClickListener {

  public static final String TAG = BaseVideoControllerView.class.getSimpleName();
  protected ImageButton mPlayButton, mReplayButton,mCenterPlayButton;
  protected View mMediaControllerBar;
  protected ProgressBar mBottomProgressBar;
  protected TextView mEndTime;
  protected ImageView mVolumeMuteButton;
  protected ImageButton mFullScreenButton;
  protected SeekBar mSeekBar;
  TextView mCurrentTime;
  ProgressBar mProgressBar;
  StringBuilder mFormatBuilder;
  Formatter mFormatter;
  private TranslateAnimation showQualityAnimation;
  private TranslateAnimation hideQualityAnimation;
  private TranslateAnimation showSpeedAnimation;
  private TranslateAnimation hideSpeedAnimation;
  public IVideoPresenter mVideoPresenter;
  int lastPlayVisible = View.GONE;
  /**
   * Holds the current-time label's visibility saved when the replay icon is shown, so hiding the
   * replay icon can put it back.
   */
  int lastCurrentTimeVisible = View.VISIBLE;
  /**
   * Read by onFullScreenClick; when false, full-screen clicks are ignored.
   */
  boolean canFullScreen = true;
  protected int currentQuality = -1;

  public BaseVideoControllerView(Context context) {
    super(context);
    init();
  }

  public BaseVideoControllerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BaseVideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Runs from every constructor, so a subclass's inflateLayout override executes before that
   * subclass's own field initializers and constructor body. The layout has to exist before
   * findViewById, and widgets must be found before listeners are set.
   */
  private void init() {
    inflateLayout();
    inflateWidgets();
    initWidgets();
  }

  /**
   * 获取控件的引用, 初始化时间格式化工具.
   */
  @Override
  public void inflateWidgets() {
    mMediaControllerBar = findViewById(R.id.mediaControllerBar);
    mCenterPlayButton = (ImageButton) findViewById(R.id.centerPlayPauseBtn);
    mBottomProgressBar = (ProgressBar) findViewById(R.id.bottomProgressBar);
    mVolumeMuteButton = (ImageView) findViewById(R.id.volumeMuteBtn);
    mPlayButton = (ImageButton) findViewById(R.id.playPauseBtn);
    mReplayButton = (ImageButton) findViewById(R.id.btnReplay);
    mFullScreenButton = (ImageButton) findViewById(R.id.maxBtn);
    mCurrentTime = (TextView) findViewById(R.id.time_current);
    mSeekBar = (SeekBar) findViewById(R.id.controller_progress);
    mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
    mEndTime = (TextView) findViewById(R.id.time_total);

    // The Formatter appends into this builder; stringForTime clears it on each call so both
    // objects are reused.
    mFormatBuilder = new StringBuilder();
    mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
  }

  /**
   * 设置Widgets的一些UI显示, 以及事件监听.
   */
  @Override
  public void initWidgets() {
    mCenterPlayButton.setOnClickListener(this);
    ViewUtils.doShowView(mCenterPlayButton);
    // A maximum of 1000 matches the per-mille value that onVideoProgress computes.
    mBottomProgressBar.setMax(1000);
    mVolumeMuteButton.setAlpha(0.7f); //设置透明度
    mVolumeMuteButton.setOnClickListener(this);
    mPlayButton.setOnClickListener(this);
    mPlayButton.setVisibility(View.GONE);
    mReplayButton.setOnClickListener(this);
    mReplayButton.setVisibility(View.GONE);
    mFullScreenButton.setOnClickListener(this);

    mSeekBar.setOnSeekBarChangeListener(mSeekListener);
    mSeekBar.setMax(1000);
    mProgressBar.setVisibility(GONE);
  }

  /**
   * 插播广告时隐藏自身view, 否则显示
   */
  @Override
  public void onConfirmed(IVideoData videoData) {
    setVisibility(videoData.isInterAd() ? GONE : VISIBLE);
  }

  /**
   * 隐藏自身view
   */
  @Override
  public void onConfirmFailed() {
    setVisibility(GONE);
  }

  /**
   * 插播广告时隐藏自身view, 否则显示, 并重置进度
   */
  @Override
  public void onPreProcessVideoUrl(IVideoData videoData) {
    setVisibility(videoData.isInterAd() ? GONE : VISIBLE);
    // Public hook; by default it hides the bar instantly, and a subclass may override it to change
    // the pre-play look.
    processUIPreProcessVideoUrl();
    ViewUtils.doInvisibleView(mCenterPlayButton);
    mBottomProgressBar.setProgress(0);
    mSeekBar.setProgress(0);
    mSeekBar.setSecondaryProgress(0);
    // Passing false hides the replay button and restores the current-time visibility saved by the
    // last showReplayIcon(true).
    showReplayIcon(false);
  }

  public void processUIPreProcessVideoUrl() {
    hide(false);
  }

  @Override
  public void switchFullScreen(IVideoData data, boolean isFullScreen) {
    updateFullScreenIcon();
  }

  @Override
  public void switchNormalScreen(IVideoData data, boolean isFullScreen) {
    updateFullScreenIcon();
  }

  @Override
  public void onVideoSwitch(IVideoData data) {
    hide(false);
    ViewUtils.doInvisibleView(mProgressBar);
  }

  @Override
  public void hideVideoView() {
    setVisibility(GONE);
  }

  @Override
  public void showVideoView() {
    setVisibility(VISIBLE);
  }

  @Override
  public void onVideoRelease() {
    hide(false);
    doFadeInvisibleAnimation(mProgressBar);
    setVisibility(GONE);
  }

  @Override
  public void onVideoPreparing(IVideoData data) {
    setVisibility(data.isInterAd() ? GONE : VISIBLE);
    // The spinner appears only when the presenter is not inter-switching and hasCached is false;
    // hasCached here always returns false, so only the switching flag decides.
    if (!mVideoPresenter.isInterSwitching() && !hasCached(data)) {
      doFadeInImmediately(mProgressBar);
    }
  }

  @Override
  public void onVideoPlay(IVideoData videoData) {
    LogUtils.d(TAG, "New onVideoPlay   " + System.currentTimeMillis());
    doFadeInvisibleImmediately(mProgressBar);
  }

  @Override
  public void onVideoPrepared() {
    setVisibility(mVideoPresenter.isInterAd() ? GONE : VISIBLE);
    doFadeInvisibleImmediately(mProgressBar);
    // Stops any animation left on the bottom progress bar, such as a fade started by show or hide,
    // once the video is prepared.
    if (mBottomProgressBar.getAnimation() != null) {
      mBottomProgressBar.getAnimation().cancel();
      mBottomProgressBar.clearAnimation();
    }
  }

  @Override
  public void onVideoResume(IVideoData data) {
    updatePlayPauseIcon();
    // Resume fades the bar in and auto-hides it after 3000 ms; pause shows it instantly with
    // timeout 0, so it stays until something hides it.
    show(true, 3000);
  }

  @Override
  public void onVideoPause() {
    updatePlayPauseIcon();
    show(false, 0);
  }

  @Override
  public void onVideoComplete(IVideoData videoData) {
    setVisibility(GONE);
  }

  @Override
  public void onVideoError() {
    setVisibility(GONE);
    doFadeInvisibleAnimation(mProgressBar);
  }

  @Override
  public void onVideoBufferStart() {
    if (!mVideoPresenter.isInterSwitching()) {
      doFadeInImmediately(mProgressBar);
    }
    // The center button fades out only when the player is not PAUSED, so a paused video keeps its
    // play button while buffering.
    if (VideoManager.getInstance().getVideoStatus() != VideoManager.Status.PAUSED) {
      doFadeInvisibleAnimation(mCenterPlayButton);
    }
  }

  @Override
  public void onVideoBufferEnd(boolean hasBufferStrated, boolean isPaused) {
    doFadeInvisibleImmediately(mProgressBar);
    // The icon is refreshed only if buffering really began and playback is not paused.
    if (hasBufferStrated && !isPaused) {
      updatePlayPauseIcon();
    }
  }

  @Override
  public void onVideoDragStart() {
    // While dragging, the bar stays up with no auto-hide; drag end restarts a 3000 ms auto-hide.
    show(false, 0);
  }

  @Override
  public void onVideoDragEnd(int progress) {
    show(false, 3000);
  }

  @Override
  public void onVideoVolumeMute() {
    mVolumeMuteButton.setImageResource(R.drawable.video_icon_mute);
  }

  @Override
  public void onVideoVolumeUnMute() {
    mVolumeMuteButton.setImageResource(R.drawable.video_icon_unmute);
  }

  @Override
  public void onVideoSeek(long position) {
    // The position is in milliseconds, so dividing by 1000 gives seconds for stringForTime.
    mCurrentTime.setText(stringForTime(position / 1000));
  }

  @Override
  public void onVideoProgress(long currentPos, long duration, int percent) {
    // Per-mille of elapsed time, computed in long to avoid overflow; e.g. 30000 of 120000 ms gives
    // 1000*30000/120000 = 250. A zero duration yields 0 instead of dividing by zero.
    int progress = (int) (duration == 0 ? 0 : 1000 * currentPos / duration);
    mSeekBar.setProgress(progress);
    mBottomProgressBar.setProgress(progress);
    // The buffered percent is scaled by 10 to the same 0..1000 range, so 45 becomes 450.
    final int secondaryProgress = (int) (percent * 10);
    mSeekBar.setSecondaryProgress(secondaryProgress);
    mBottomProgressBar.setSecondaryProgress(secondaryProgress);
    mEndTime.setText(stringForTime(duration / 1000));
    mCurrentTime.setText(stringForTime(currentPos / 1000));
  }

  public void showMuteButton() {
    mVolumeMuteButton.setVisibility(VISIBLE);
  }

  @Override
  public void show(boolean animation, int timeout) {
    // updatePlayPauseIcon runs on every show so the icons match the player state when the bar
    // appears.
    mPlayButton.requestFocus();
    updatePlayPauseIcon();//根据状态更新播放图标
    if (animation) {
      showMediaControllerWithAnimation();
      doFadeInAnimation(mCenterPlayButton);
    } else {
      showMediaControllerInstantly();
      ViewUtils.doShowView(mCenterPlayButton);
    }
    // The presenter is told about each show and hide, whatever the animation mode.
    mVideoPresenter.onControllerViewShow();

    // Removing first keeps at most one pending auto-hide; a timeout of 0 therefore also cancels an
    // earlier one and leaves the bar up.
    removeCallbacks(hideRunnable);
    if (timeout > 0) {
      // 设置超时后隐藏控制栏
      postDelayed(hideRunnable, timeout);
    }
  }

  @Override
  public void hide(boolean animation) {
    if (animation) {
      hideMediaControllerWithAnimation();
      doFadeInvisibleAnimation(mCenterPlayButton);
    } else {
      hideMediaControllerInstantly();
      ViewUtils.doInvisibleView(mCenterPlayButton);
    }
    mVideoPresenter.onControllerViewHide();
    // Any pending auto-hide is cancelled, so a later show starts a fresh timer.
    removeCallbacks(hideRunnable);
  }

  /**
   * The full bar and the thin bottom progress bar are shown alternately: showing the bar hides the
   * thin one, and the hide methods do the reverse.
   */
  public void showMediaControllerWithAnimation() {
    doFadeInAnimation(mMediaControllerBar);
    doFadeInvisibleAnimation(mBottomProgressBar);
  }

  public void showMediaControllerInstantly() {
    ViewUtils.doShowView(mMediaControllerBar);
    ViewUtils.doInvisibleView(mBottomProgressBar);
  }

  private void hideMediaControllerWithAnimation() {
    doFadeInvisibleAnimation(mMediaControllerBar);
    doFadeInAnimation(mBottomProgressBar);
  }

  private void hideMediaControllerInstantly() {
    ViewUtils.doInvisibleView(mMediaControllerBar);
    ViewUtils.doShowView(mBottomProgressBar);
  }

  @Override
  public void canFullScreen(boolean fullScreen) {
    this.canFullScreen = fullScreen;
    mFullScreenButton.setVisibility(fullScreen ? VISIBLE : GONE);
  }

  /**
   * 按钮点击事件的内部处理
   */
  @Override
  public void onClick(View view) {
    // Paired with the exit call at the end; no branch returns early, so both are reached on each
    // click.
    NBSActionInstrumentation.onClickEventEnter(view, this);
    int id = view.getId();
    int currentPosition = currentQuality;
    // The center and bar play buttons lead to the same presenter action.
    if (id == R.id.centerPlayPauseBtn || id == R.id.playPauseBtn) {
      onPlayPauseClick();
    } else if (id == R.id.btnReplay) {
      onReplayClick();
    } else if (id == R.id.maxBtn) {
      onFullScreenClick();
    } else if (id == R.id.volumeMuteBtn) {
      VideoManager instanceVolume = VideoManager.getInstance();
      // Audio focus is requested first, if it is not held, before the presenter toggles mute.
      if(!instanceVolume.haveAudioFocus()){
        instanceVolume.requestAudioFocus();
      }
      mVideoPresenter.onMuteBtnClick();
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  private void onPlayPauseClick() {
    mVideoPresenter.onPlayPauseClick();
  }

  private void onReplayClick() {
    mVideoPresenter.onReplayButtonClick(getContext());
  }

  private void onFullScreenClick() {
    if (canFullScreen) {
      mVideoPresenter.onFullScreenClick();
    }
  }

  private void updateFullScreenIcon() {
    VideoManager videoManager = VideoManager.getInstance();
    // The icon follows VideoManager's full-screen state, not the flag passed to switchFullScreen
    // or switchNormalScreen.
    if (videoManager.isFullScreen()) {
      mFullScreenButton.setImageResource(R.drawable.video_control_min2);
    } else {
      mFullScreenButton.setImageResource(R.drawable.video_control_max2);
    }
  }

  public void showReplayIcon(boolean show) {
    showReplayIcon(show, false);
  }

  /**
   * Only the show branch saves the time label's visibility and the hide branch restores it.
   * hidePlayButton acts only on show, and hiding the replay icon does not bring the play button
   * back.
   */
  public void showReplayIcon(boolean show, boolean hidePlayButton) {
    if (show) {
      lastCurrentTimeVisible = mCurrentTime.getVisibility();
      mReplayButton.setVisibility(View.VISIBLE);
      if (hidePlayButton) {
        mPlayButton.setVisibility(GONE);
      }
    } else {
      mCurrentTime.setVisibility(lastCurrentTimeVisible);
      mReplayButton.setVisibility(View.GONE);
    }
  }

  /**
   * 设置正常播放的状态
   */
  public void setLastPlayVisible(int visible) {
    lastPlayVisible = visible;
  }

  protected void updatePlayPauseIcon() {
    // The play icon appears only when the video is neither playing nor switching; during a switch
    // the pause icon is shown.
    if (!VideoManager.getInstance().isVideoPlaying() && !VideoManager.getInstance().isVideoSwitching()) {
      mPlayButton.setImageResource(R.drawable.video_control_play);
      mCenterPlayButton.setImageResource(R.drawable.video_play_icon2);
    } else {
      mPlayButton.setImageResource(R.drawable.video_control_pause);
      mCenterPlayButton.setImageResource(R.drawable.video_pause_icon2);
    }
  }

  protected static void doFadeInAnimation(View view) {
    AnimationUtil.doFadeInAnimation(view);
  }

  protected static void doFadeInImmediately(View view) {
    ViewUtils.doShowView(view);
  }

  protected static void doFadeInvisibleImmediately(View view) {
    ViewUtils.doInvisibleView(view);
  }

  protected static void doFadeOutAnimation(View view) {
    AnimationUtil.doFadeOutAnimation(view);
  }

  /**
   * A 150 ms fade using the decelerate interpolator type.
   */
  protected static void doFadeInvisibleAnimation(View view) {
    AnimationUtil.doFadeInvisibleAnimation(view, 150, null, AnimationUtil.InterpolatorType.DEC);
  }

  /**
   * Takes whole seconds. Hours show only when nonzero: 3725 gives hours 1, minutes 62%60=2,
   * seconds 5, so "1:02:05"; 125 gives "02:05".
   */
  private String stringForTime(long time) {
    mFormatBuilder.setLength(0);
    long totalSeconds = time;
    long seconds = totalSeconds % 60;
    long minutes = (totalSeconds / 60) % 60;
    long hours = totalSeconds / 3600;

    if (hours > 0) {
      return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
    } else {
      return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
  }

  /**
   * Posted by show with a timeout and removed by both show and hide; when it fires, the bar hides
   * with animation.
   */
  public final Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      hide(true);
    }
  };

  private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
      mVideoPresenter.doVideoDragStart();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
      // Only user drags reach the presenter, so the progress updates from onVideoProgress do not
      // trigger seeks.
      if (!fromuser) {
        // We're not interested in programmatically generated changes to
        // the progress bar's position.
        return;
      }
      mVideoPresenter.doVideoDragging(progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
      // The icon is refreshed before the presenter finishes the drag.
      updatePlayPauseIcon();//刷新暂停图标片
      mVideoPresenter.doVideoDragEnd();
    }
  };

  /**
   * Touch seek, brightness and volume gestures and double taps each hide the bar with animation;
   * the progress change and stop callbacks leave it as it is.
   */
  @Override
  public void onTouchProgressStart(String currentText, String totalText) {
    hide(true);
  }

  @Override
  public void onTouchProgressChange(String text) {

  }

  @Override
  public void onTouchProgressStop() {

  }

  @Override
  public void onBrightChangeStart() {
    hide(true);
  }

  @Override
  public void onVolumeChangeStart() {
    hide(true);
  }

  @Override
  public void onDoubleTap(MotionEvent e) {
    hide(true);
  }

  @Override
  public void onWifiPlayRefused() {

  }

  @Override
  public void onVideoSizeChanged() {

  }

  @Override
  public abstract void inflateLayout();

  /**
   * Returns true, the same answer as the bridge's default.
   */
  @Override
  public boolean onConfirmBeforePlay(IVideoData data) {
    return true;
  }

  @Override
  public void onDestroy() {

  }

  private boolean hasCached(IVideoData data) {
    return false;
  }
}
