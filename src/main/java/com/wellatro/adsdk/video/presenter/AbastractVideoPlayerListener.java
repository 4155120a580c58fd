/*
 * Supplies a do-nothing implementation of every IVideoPresenter.VideoPlayerListener callback, so a
 * subclass or anonymous class can override only the events it needs and inherit empty bodies for
 * the rest. The only callback with a result, onAutoPlayClick, answers false. The class keeps no
 * fields, so its instances hold no state between callbacks.
 */
package com.wellatro.adsdk.video.presenter;

import android.content.Context;

import com.wellatro.adsdk.video.model.IVideoData;

/**
 * Declared as a concrete public class, so it can also be instantiated directly as a listener that
 * ignores every event.
 */
public class AbastractVideoPlayerListener implements IVideoPresenter.VideoPlayerListener {

    @Override
    public void beforeVideoSwitch(IVideoData videoData) {

    }

    /**
     * Defaults to false, the user-started case in the interface contract, so a listener that
     * ignores autoplay never swallows the event.
     */
    @Override
    public boolean onAutoPlayClick(IVideoData videoData) {
        return false;
    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoSizeChanged(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared(IVideoData videoData) {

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
    public void onVideoRelease(IVideoData videoData) {

    }

    @Override
    public void afterVideoSwitch(IVideoData videoData) {

    }

    /**
     * Unlike the other callbacks this one also receives a Context and the position and total as
     * longs; the empty body ignores all of them.
     */
    @Override
    public void onProgress(Context context, IVideoData videoData, long progress, long total) {

    }

    @Override
    public void onVideoError(IVideoData videoData) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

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
    public void doVideoForward(IVideoData videoData) {

    }

    @Override
    public void doVideoBackward(IVideoData videoData) {

    }

    @Override
    public void switchFullScreen(IVideoData videoData) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData) {

    }

    /**
     * onWifiPlay and onRefuseWifiPlay take no video data, unlike onContinueWifiPlay, so overrides
     * of them cannot tell from their arguments which video is affected.
     */
    @Override
    public void onWifiPlay() {

    }

    @Override
    public void onContinueWifiPlay(IVideoData videoData) {

    }

    @Override
    public void onShowConfirm(IVideoData videoData) {

    }

    @Override
    public void onRefuseWifiPlay() {

    }

    /**
     * onDestroy also takes no argument.
     */
    @Override
    public void onDestroy() {

    }
}
