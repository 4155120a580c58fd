/*
 * Provides one shared IVideoPresenter that answers every call without acting, marked by isNullable
 * returning true. Every command and callback has an empty body, and every query returns false,
 * zero or an empty list, with two exceptions: isNullable and needLandscapeFullScreen return true.
 * The single instance is created lazily through getInstance. Apart from that static instance the
 * class has no fields, so it holds no state between calls, and listeners passed to its setters are
 * dropped and never called back.
 */
package com.wellatro.adsdk.video.presenter;

import android.content.Context;
import android.view.View;

import com.wellatro.adsdk.video.ad.AdEventListener;
import com.wellatro.adsdk.video.ad.IAdInfoData;
import com.wellatro.adsdk.video.intercut.IInterPosition;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.news.presenter.VideoPresenterFactory;
import com.wellatro.adsdk.video.report.OriginVideoClickData;
import com.wellatro.adsdk.video.view.IFloatView;

import java.util.ArrayList;
import java.util.List;

public final class NullableVideoPresenter implements IVideoPresenter {
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check of getInstance
     * also sees a fully built object; without it the double-checked pattern could publish a partly
     * constructed instance.
     */
    private static volatile NullableVideoPresenter sInstance;

    public static NullableVideoPresenter getInstance() {
        // The unlocked check lets every call after the first return without taking the class lock.
        if (sInstance == null) {
            synchronized (NullableVideoPresenter.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // the first to enter creates the object and the second finds it already set.
                if (sInstance == null) {
                    sInstance = new NullableVideoPresenter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private NullableVideoPresenter() {
    }

    @Override
    public boolean isNullable() {
        // True here and false in VideoPresenter, which lets callers detect this presenter without
        // an instanceof check.
        return true;
    }

    @Override
    public boolean isComplete() {
        // The state queries all answer false, so a caller reading them sees a presenter that is
        // not complete, not an ad and not dragging.
        return false;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public boolean isDragging() {
        return false;
    }

    @Override
    public void hideVideoView() {

    }

    @Override
    public void hideAndReleaseVideoView() {

    }

    @Override
    public void showVideoView() {

    }

    @Override
    public boolean onConfirmBeforePlay() {
        return false;
    }

    @Override
    public boolean canGetVideoTime() {
        return false;
    }

    @Override
    public void onProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void onProcessVideoUrlSuccess(IVideoData videoData, String url) {

    }

    @Override
    public void onProcessVideoUrlFailed() {

    }

    @Override
    public void onVideoUnknown() {

    }

    @Override
    public void onVideoPreparing() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoPlay() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoProgress(long progress, long total) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd() {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void doVideoDragStart() {

    }

    @Override
    public void doVideoDragging(int progressChange) {

    }

    @Override
    public void doVideoDragEnd() {

    }

    @Override
    public void onVideoDragEnd() {

    }

    @Override
    public void doVideoForward(long forwardTime) {

    }

    @Override
    public void doVideoBackward(long backwardTime) {

    }

    @Override
    public void onTouchProgressStart() {

    }

    @Override
    public void onTouchProgressChange(int progressDragged, int progressTotalDragged) {

    }

    @Override
    public void onTouchProgressStop(int progressDragged, int progressTotalDragged) {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onVolumeMute() {

    }

    @Override
    public void onVolumeUnMute() {

    }

    @Override
    public void onControllerViewShow() {

    }

    @Override
    public void onControllerViewHide() {

    }

    @Override
    public void onPlayPauseClick() {

    }

    @Override
    public void onMuteBtnClick() {

    }

    @Override
    public void onFullScreenClick() {

    }

    @Override
    public void toggleControllerView() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onVideoSeek(long progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onVideoSwitching() {

    }

    /**
     * Returns a fresh ArrayList on every call rather than a shared one, so a caller that adds to
     * or clears the result changes nothing here and gets an empty list again next time.
     */
    @Override
    public List<VideoPlayerListener> getVideoPlayerListener() {
        return new ArrayList<>();
    }

    /**
     * Discards the listener, so it never receives callbacks and getVideoPlayerListener stays empty
     * after this call.
     */
    @Override
    public void addVideoPlayerListener(VideoPlayerListener videoPlayerListener) {

    }

    @Override
    public void removeVideoPlayerListener(VideoPlayerListener videoPlayerListener) {

    }

    @Override
    public void clearVideoPlayerListener() {

    }

    @Override
    public void interCutVideo(IVideoData interCutVideo) {

    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {

    }

    @Override
    public boolean isInterSwitching() {
        return false;
    }

    @Override
    public boolean isInterAd() {
        return false;
    }

    @Override
    public void setInterVideo(IVideoData myInterVideo, IInterPosition interPosition) {

    }

    @Override
    public void beforeSwitchVideo() {

    }

    @Override
    public boolean playVideo(Context mContext, View videoContainrParent, View oldVideoView, int width, int height,
                             IVideoData videoData) {
        // Returns false without touching either view, so a caller that branches on the result
        // takes its not-played path.
        return false;
    }

    @Override
    public void afterSwitchVideo(Context mContext, View videoContainrParent, View oldVideoView, int width, int height,
                                 IVideoData videoData) {

    }

    @Override
    public void onHideFromTopOrBottom() {

    }

    @Override
    public void onShowFromTopOrBottom() {

    }

    @Override
    public void removeProgressHandlerMessage() {

    }

    @Override
    public void release() {

    }

    @Override
    public void resumeVideo(IVideoData videoData) {

    }

    @Override
    public void replayVideo(Context context) {

    }

    @Override
    public void setSwitchPosition(long progress) {

    }

    @Override
    public long setProgress() {
        // Reports a total duration of 0, so a caller computing a ratio against it meets a zero
        // divisor.
        return 0;
    }

    @Override
    public void setCurrentVideoPosition() {

    }

    /**
     * Comes, like onRender and the int-argument onDestroy below, from IVideoLifeCircle rather than
     * from IVideoPresenter itself.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void doVideoSeek(long seekTime) {

    }

    @Override
    public void saveCurrent() {

    }

    @Override
    public void canFullScreen(boolean needFullScreen) {

    }

    @Override
    public boolean isReplay() {
        return false;
    }

    /**
     * Rotation, width and height all read as 0, so any size derived from them is empty.
     */
    @Override
    public float getVideoRotate() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    /**
     * One of only two queries here that answer true, so code asking whether landscape full screen
     * is needed gets yes even though nothing plays.
     */
    @Override
    public boolean needLandscapeFullScreen() {
        return true;
    }

    @Override
    public void disableFullScreen() {

    }

    @Override
    public void disableRecommendVideo() {

    }

    @Override
    public void switchFullScreen() {

    }

    @Override
    public void switchNormalScreen() {

    }

    @Override
    public void onFullScreenSwitched() {

    }

    @Override
    public void onNormalScreenSwitched() {

    }

    /**
     * Like the other setters, this one does not store the listener, so nothing ever calls it.
     */
    @Override
    public void setVideoPlayerListener(VideoPlayerListener videoPlayerListener) {

    }

    @Override
    public void setVideoFullScreenListener(VideoFullScreenListener videoFullScreenListener) {

    }

    @Override
    public void setOnReplayButtonClickListener(OnReplayButtonClickListener onReplayButtonClickListener) {

    }

    @Override
    public void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener onGetMoreButtonClickListener) {

    }

    @Override
    public void onReplayButtonClick(Context context) {

    }

    @Override
    public void onGetMoreButtonClick(OriginVideoClickData originVideoClickData) {

    }

    @Override
    public void setToggleInfoListener(OnToggleInfoListener onToggleInfoListener) {

    }

    @Override
    public void setAdInfoData(IAdInfoData adInfoData) {

    }

    @Override
    public void setShowImageAd(boolean showImageAd) {

    }

    @Override
    public void setImageAdEventListener(AdEventListener adEventListener) {

    }

    @Override
    public void fetchRecommendVideo() {

    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {

    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> relatedVideos) {

    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {

    }


    @Override
    public void setBackFlowListener(BackFlowListener backFlowListener) {

    }

    @Override
    public void showBackFlowView(IVideoData videoData) {

    }

    /**
     * 0 matches IVideoPresenter.ProviderType.DEFAULT.
     */
    @Override
    public int showProviderBackFlow() {
        return 0;
    }

    @Override
    public void onVideoRelease(IVideoData videoData) {

    }

    @Override
    public void setFetchRecommendVideosListener(FetchRecommendVideosListener fetchRecommendVideosListener) {

    }

    @Override
    public void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener listener) {

    }

    /**
     * Nothing is rendered, and the float view and entity passed in are left untouched.
     */
    @Override
    public void onRender(int position, Context activity, IFloatView fl_main_info_float_view,
                         VideoPresenterFactory.VideoPresenterEntity entity) {

    }

    @Override
    public void onDestroy(int position) {

    }

    @Override
    public void updateFloatView(IFloatView floatView) {

    }
}
