/*
 * Shows an overlay that asks the user before a video plays over a non-wifi network, and stores the
 * answer in the VideoManager singleton. The player calls onConfirmBeforePlay first. It returns
 * false when there is no network or when the overlay is shown. Later, the overlay's allow button
 * saves the choice, clears the activity's video stack and replays through the presenter. Every
 * listener notification goes through the presenter given to setPresenter, so it must be set before
 * any confirmation path runs. Most other controller callbacks do nothing, while completion, error
 * and hideVideoView hide the overlay.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.NetworkUtil;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.intercut.VideoStackManager;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;

/**
 * 非wifi网络下的确认view
 */
public abstract class VideoBaseConfirmControllerView extends LinearLayout implements IBaseVideoControllerView {
    protected static final long MILLION = 1024 * 1024;
    /**
     * Allow button; its click saves the choice, hides the overlay and notifies listeners.
     */
    protected TextView llAlwaysAllowPlay;
    /**
     * A toggle whose selected state is passed to playWhenWifi as the current-month flag.
     */
    protected TextView currentMonthNoWifiAlert;
    protected IVideoPresenter mPresenter;
    /**
     * Dismissed and cleared by recycleDialog only while it is showing.
     */
    protected Dialog mDialog;
    protected TextView mMessage;

    public VideoBaseConfirmControllerView(Context context) {
        super(context);
        init();
    }

    public VideoBaseConfirmControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoBaseConfirmControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first, because initWidgets looks up the children by id in the inflated
     * layout. Both methods are overridable and run from the constructor, so a subclass override
     * runs before that subclass's field initializers.
     */
    private void init() {
        inflateLayout();
        initWidgets();
    }

    /**
     * 视频播放前的确认，这里是非wifi连接下的流量确认提示，外部可以通过进行确认
     * @param videoData
     * @return true ：当前网络环境可以播放视频
     *          false ：当前的网络环境下不可以播放视频，例如流量提示
     */
    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        // Placeholder data has nothing to check, so playback is allowed.
        if (videoData.isNullable()) {
            return true;
        }
        String videoUrl = videoData.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return true;
        }

        // 内部视频播放，无需弹层
        if (videoUrl.startsWith("file:")) {
            return true;
        }

        // With no network at all the overlay is not shown; a toast is shown and play is blocked.
        if (!NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(ContextUtil.getApplicationContext(), R.string.video_network_error, Toast.LENGTH_LONG).show();
            return false;
        }

        // The type string is compared ignoring case, so "WIFI" and "wifi" both count as wifi.
        boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());

        VideoManager videoManager = VideoManager.getInstance();
        if (!isWifi && !videoManager.isPlayNoWifi()) { // 非Wifi网络且无保存的用户选择
            // 非wifi时确认时间过期，需要重新提示用户
            boolean periodOver = videoManager.isNoWifiOverPeriod(getContext());
            // 全局决定是否提示用户
            if (periodOver && videoManager.isNoWifiPlayAlertGlobal()) {
                // Example: on mobile data with no saved choice, an expired period and the global
                // alert on, the overlay shows and false is returned. If either of the last two is
                // false, the subclass toast runs and true is returned.
                showConfirmView(videoData);
                return false;
            }

            showFlowPlayToast(videoData);
            return true;
        }

        // On wifi, or with a saved choice to play without wifi, playback goes on with no prompt.
        return true;
    }

    /**
     * wifi确认流程通过以后处理，这里需要把确认的view去掉
     */
    @Override
    public void onConfirmed(IVideoData videoData) {
        setVisibility(View.GONE);
    }

    @Override
    public void onConfirmFailed() {
        // Keeps the overlay only while some network is available, otherwise hides it.
        setVisibility(NetworkUtil.isNetworkAvailable() ? VISIBLE : GONE);
    }

    /**
     * 显示需要确认的window：非WIFI状态下可以弹框，然后显示文字
     * @param videoData
     */
    private void showConfirmView(final IVideoData videoData) {
        // Without the message or allow views the overlay can't be used, so this falls back to
        // showConfirmDialog and returns.
        if (mMessage == null || llAlwaysAllowPlay == null) {
            showConfirmDialog();
            return;
        }

        // The listener collection may be null, so each notification loop is guarded by this check.
        if (mPresenter.getVideoPlayerListener() != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                listener.onShowConfirm(videoData);
            }
        }

        setVisibility(VISIBLE);

        // Click listeners are replaced on every call, so each one captures the latest videoData.
        currentMonthNoWifiAlert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selection; only the state at the moment of the allow tap is
                // used.
                currentMonthNoWifiAlert.setSelected(!currentMonthNoWifiAlert.isSelected());
            }
        });

        llAlwaysAllowPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved and the replay started before the overlay hides, and
                // listeners are told afterwards.
                playWhenWifi(currentMonthNoWifiAlert.isSelected());
                setVisibility(GONE);

                if (mPresenter.getVideoPlayerListener() != null) {
                    for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                        listener.onContinueWifiPlay(videoData);
                    }
                }
            }
        });

    }

    /**
     * 用户拒绝播放
     */
    protected void refuseNotWifiPlay() {
        // 取消提示
        mPresenter.hideVideoView();

        // Listeners are told only after the presenter has hidden the video view.
        if (mPresenter.getVideoPlayerListener() != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                listener.onRefuseWifiPlay();
            }
        }
    }

    /**
     * 用户允许播放
     * @param currentMonth 是否当月不在提示
     */
    protected void playWhenWifi(boolean currentMonth) {
        VideoManager videoManager = VideoManager.getInstance();
        // The choice is stored in the VideoManager singleton, so it outlives this view.
        videoManager.setListenVideoEvenNoWifi(true);
        videoManager.setPlayNoWifi(true);
        videoManager.setNotWifiPlayTime(getContext(), currentMonth);// 保存上次提示播放的时间

        // Replay needs an Activity. With any other context only the settings are saved, and
        // listeners are still notified below.
        if (getContext() instanceof Activity) {
            VideoStackManager.getInstance().clear((Activity) getContext());
            // 开始播放
            mPresenter.replayVideo((Activity) getContext());
        }

        if (mPresenter.getVideoPlayerListener() != null) {
            for (IVideoPresenter.VideoPlayerListener listener : mPresenter.getVideoPlayerListener()) {
                listener.onWifiPlay();
            }
        }
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        // Required before the confirm, refuse or allow paths, which call the presenter without a
        // null check.
        mPresenter = presenter;
    }

    @Override
    public void inflateLayout() {
        // Attaches the layout's children to this view as their parent.
        inflate(getContext(), R.layout.video_confirm_controller_view, this);
    }

    @Override
    public void inflateWidgets() {
    }

    @Override
    public void initWidgets() {
        // Starts hidden; only showConfirmView and onConfirmFailed make it visible.
        setVisibility(View.GONE);

        // A missing id gives null here, which showConfirmView checks for the message and allow
        // views.
        mMessage = (TextView) findViewById(R.id.flowMessage);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.video_black_cc000000);
        llAlwaysAllowPlay = (TextView) findViewById(R.id.llAlwaysAllow);
        currentMonthNoWifiAlert = (TextView) findViewById(R.id.CurrentMonthNoWifiAlert);
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // Completion and error both remove any pending prompt.
        setVisibility(View.GONE);
    }

    @Override
    public void onVideoError() {
        setVisibility(View.GONE);
    }

    @Override
    public void onVideoSeek(long currentPosition) {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoProgress(long currentPosition, long duration, int percent) {

    }

    @Override
    public void show(boolean showFullScreenBtn, int screenOrientation) {

    }

    @Override
    public void hide(boolean hideFullScreenBtn) {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {
        // Hides the overlay and dismisses any dialog that is showing.
        setVisibility(GONE);

        recycleDialog();
    }

    private void recycleDialog() {
        // A dialog that is not showing is left in mDialog untouched.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean landFullScreen) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean landNormalScreen) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int retryTime) {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean okToRetry, boolean needRetry) {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onTouchProgressStart(String startPosition, String endPosition) {

    }

    @Override
    public void onTouchProgressChange(String currentPosition) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {
    }

    @Override
    public void onWifiPlayRefused() {
    }

    /**
     * Called when playback goes ahead on a non-wifi network without the overlay; the subclass
     * decides what the user sees.
     */
    protected abstract void showFlowPlayToast(IVideoData videoData);
    private void showConfirmDialog() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void canFullScreen(boolean sUseFullScreen) {
    }
}
