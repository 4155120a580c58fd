/*
 * Gives listener implementations a base that does nothing: each VideoPlayerListener callback, from
 * switch, Wi-Fi and playback events to drag, screen-mode, progress and destroy, is an empty
 * method. A subclass extends it and overrides only the events it needs. The rest stay empty
 * without further code. The one callback with a result, onAutoPlayClick, answers false.
 */
package com.wellatro.adsdk.video;

import android.content.Context;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

/**
 * A bridging class between real video implementation and VideoPlayerListener interface,
 * which implements video ad events as empty methods.
 */
public class VideoPlayerListenerBridge implements IVideoPresenter.VideoPlayerListener {
    @Override
    public void beforeVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void afterVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onWifiPlay() {

    }

    @Override
    public void onContinueWifiPlay(IVideoData videoData) {

    }

    @Override
    public void onRefuseWifiPlay() {

    }

    @Override
    public void onVideoPrepared(IVideoData videoData) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

    }


    @Override
    public boolean onAutoPlayClick(IVideoData videoData) {
        return false;
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }
    @Override
    public void onVideoPause(IVideoData videoData) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoReplay(IVideoData videoData) {

    }

    @Override
    public void onVideoBufferStart(IVideoData videoData) {

    }

    @Override
    public void onVideoBufferEnd(IVideoData videoData) {

    }

    @Override
    public void onVideoDragStart(IVideoData videoData) {

    }

    @Override
    public void onVideoDragging(IVideoData videoData) {

    }

    @Override
    public void onVideoDragEnd(IVideoData videoData) {

    }

    @Override
    public void onVideoError(IVideoData videoData) {

    }

    @Override
    public void onVideoRelease(IVideoData videoData) {

    }

    @Override
    public void onVideoSizeChanged(IVideoData videoData) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData) {

    }

    @Override
    public void switchFullScreen(IVideoData videoData) {

    }

    @Override
    public void onShowConfirm(IVideoData videoData) {

    }

    @Override
    public void doVideoForward(IVideoData videoData) {

    }

    @Override
    public void doVideoBackward(IVideoData videoData) {

    }

    @Override
    public void onProgress(Context context, IVideoData videoData, long progress, long duration) {

    }
    @Override
    public void onDestroy() {

    }

}
