/*
 * Null-object IBaseVideoView in which every callback does nothing, isShown reports false and
 * isNullable reports true. Callers can hold this one shared instance instead of null and check
 * isNullable.
 */
package com.wellatro.adsdk.video.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public final class NullableVideoView implements IBaseVideoView {
    /**
     * volatile makes the fully constructed instance visible to threads that read the field outside
     * the lock.
     */
    private static volatile NullableVideoView sInstance;

    /**
     * Double-checked locking. The unlocked first check avoids synchronizing once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from
     * creating two instances.
     */
    public static NullableVideoView getInstance() {
        if (sInstance == null) {
            synchronized (NullableVideoView.class) {
                if (sInstance == null) {
                    sInstance = new NullableVideoView();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to get one.
     */
    private NullableVideoView() {
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void canFullScreen(boolean enable) {

    }

    @Override
    public void onWifiPlayRefused() {

    }

    @Override
    public void show(boolean bWithAnim, int delayDismissTime) {

    }

    @Override
    public void hide(boolean bWithAnim) {

    }

    /**
     * Reports not shown, so visibility checks treat this object as having no visible view.
     */
    @Override
    public boolean isShown() {
        return false;
    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean keepPlay) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean keepPlay) {

    }

    @Override
    public void addView(View view) {

    }

    @Override
    public void removeView(View view) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoProgress(long position, long duration, int bufferPercent) {

    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoSeek(long seekTo) {

    }

    @Override
    public void onVideoDragEnd(int duration) {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean hasSeekStart, boolean isPlaying) {

    }

    @Override
    public void onTouchProgressStart(String current, String total) {

    }

    @Override
    public void onTouchProgressChange(String deltaString) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void onConfirmed(IVideoData videoData) {

    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void inflateWidgets() {

    }

    @Override
    public void inflateLayout() {

    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {
    }

    /**
     * Marks this as the no-op implementation, in contrast to VideoPlayerView, which returns false.
     */
    @Override
    public boolean isNullable() {
        return true;
    }
}
