/*
 * Gives every IBaseVideoControllerView callback an empty body on top of a FrameLayout, so a
 * concrete controller overrides only the callbacks it reacts to. The only non-void defaults are
 * onConfirmBeforePlay, which returns true, and isNullable, which returns false.
 */
package com.wellatro.adsdk.video.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public abstract class BaseVideoControllerViewBridge extends FrameLayout implements IBaseVideoControllerView {

    public BaseVideoControllerViewBridge(Context context) {
        super(context);
    }

    public BaseVideoControllerViewBridge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoControllerViewBridge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This form uses FrameLayout's defStyleRes constructor, which the platform offers from API
     * level 21; BaseVideoControllerView declares no matching constructor.
     */
    public BaseVideoControllerViewBridge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The three setup steps do nothing here; BaseVideoControllerView overrides the widget steps
     * and redeclares inflateLayout abstract, so its subclasses must supply a layout.
     */
    @Override
    public void inflateLayout() {

    }

    @Override
    public void inflateWidgets() {

    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onWifiPlayRefused() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onTouchProgressStart(String currentText, String totalText) {

    }

    @Override
    public void onTouchProgressChange(String text) {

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
    public void onPreProcessVideoUrl(IVideoData data) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Defaults to false; VideoControllerView repeats the same answer.
     */
    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onConfirmed(IVideoData data) {

    }

    /**
     * Returns true unless a subclass overrides it.
     */
    @Override
    public boolean onConfirmBeforePlay(IVideoData data) {
        return true;
    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void switchFullScreen(IVideoData data, boolean init) {

    }

    @Override
    public void switchNormalScreen(IVideoData data, boolean init) {

    }

    @Override
    public void onVideoSwitch(IVideoData data) {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoPreparing(IVideoData data) {

    }

    @Override
    public void onVideoPlay(IVideoData data) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoResume(IVideoData data) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete(IVideoData data) {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean hasBufferStrated, boolean isPaused) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {

    }

    @Override public void onVideoVolumeMute() {

    }

    @Override public void onVideoVolumeUnMute() {

    }

    @Override
    public void onVideoSeek(long position) {

    }

    @Override
    public void onVideoProgress(long currentPos, long duration, int percent) {

    }

    /**
     * Nothing is stored here, so a subclass must keep the presenter itself; VideoControllerView
     * does this, and BaseVideoControllerView reads that field in many callbacks.
     */
    @Override
    public void setPresenter(IVideoPresenter iVideoPresenter) {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public void hideVideoView() {

    }
    @Override
    public void canFullScreen(boolean fullScreen) {

    }

    /**
     * show and hide are no-ops at this level; BaseVideoControllerView gives them the real
     * behaviour.
     */
    @Override
    public void show(boolean animation, int timeout) {

    }

    @Override
    public void hide(boolean animation) {

    }
}
