/*
 * Contract for a player view: playback lifecycle callbacks (preparing, play, pause, progress,
 * buffering, seek, completion, release), control-bar show and hide, full-screen switching and
 * gesture feedback. A presenter is supplied through setPresenter. Through INullable, callers can
 * tell a no-op implementation from a real view.
 */
package com.wellatro.adsdk.video.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellatro.adsdk.video.INullable;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public interface IBaseVideoView extends INullable {

    void initWidgets();

    void canFullScreen(boolean enable);

    //用户状态变化
    void onWifiPlayRefused();

    //控制栏的显示，隐藏
    void show(boolean bWithAnim, int delayDismissTime);

    void hide(boolean bWithAnim);

    boolean isShown();

    //全屏和正常播放切换
    void switchFullScreen(IVideoData videoData, boolean keepPlay);

    void switchNormalScreen(IVideoData videoData, boolean keepPlay);

    //操作
    void addView(View view);

    void removeView(View view);

    //当前播放状态变换
    void onVideoPreparing(IVideoData videoData);

    void onVideoError();

    void onVideoPlay(IVideoData videoData);

    void onVideoPause();

    void onVideoProgress(long position, long duration, int bufferPercent);

    void onVideoResume(IVideoData videoData);

    void onVideoPrepared();

    void onVideoSizeChanged();

    void onVideoComplete(IVideoData videoData);


    void onVideoDragStart();

    void onVideoSeek(long seekTo);

    void onVideoDragEnd(int duration);

    void onVideoRelease();

    void onVideoSwitch(IVideoData videoData);
    //缓冲时调用
    void onVideoBufferStart();

    void onVideoBufferEnd(boolean hasSeekStart, boolean isPlaying);

    //改变手势
    void onTouchProgressStart(String current, String total);

    void onTouchProgressChange(String deltaString);

    void onTouchProgressStop();

    void onBrightChangeStart();

    void onVolumeChangeStart();

    public void onSingleTap();

    public void onDoubleTap(MotionEvent e);

    void onPreProcessVideoUrl(IVideoData videoData);

    public void onConfirmed(IVideoData videoData);

    public void onConfirmFailed();

    void inflateWidgets();

    void inflateLayout();

    void onDestroy();

    void showVideoView();

    void hideVideoView();

    void setPresenter(IVideoPresenter presenter);
}
