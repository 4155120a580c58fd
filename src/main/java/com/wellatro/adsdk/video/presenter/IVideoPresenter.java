/*
 * Declares the contract a video presenter meets: queries on playback state, do-prefixed commands
 * that drive the player, on-prefixed callbacks reporting player and touch events, and setters for
 * the nested listener types through which a presenter reports to callers. URL handling has a
 * request, onProcessVideoUrl, and two outcome callbacks: onProcessVideoUrlSuccess, which carries
 * the resolved URL, and onProcessVideoUrlFailed, which carries nothing. Switching between videos
 * is declared as a beforeSwitchVideo and afterSwitchVideo pair, and the second takes the same
 * arguments as playVideo. Implementers also inherit IVideoLifeCircle, which is where isNullable,
 * onWindowFocusChanged, onRender and the int-argument onDestroy in the implementing classes come
 * from.
 */
package com.wellatro.adsdk.video.presenter;

import android.content.Context;
import android.view.View;

import com.wellatro.adsdk.video.IVideoLifeCircle;
import com.wellatro.adsdk.video.ad.AdEventListener;
import com.wellatro.adsdk.video.ad.IAdInfoData;
import com.wellatro.adsdk.video.intercut.IInterPosition;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.report.OriginVideoClickData;
import com.wellatro.adsdk.video.view.IFloatView;

import java.util.List;

public interface IVideoPresenter extends IVideoLifeCircle {

    boolean isComplete();

    boolean isAd();

    boolean isDragging();

    void hideVideoView();

    void hideAndReleaseVideoView();

    void showVideoView();

    boolean onConfirmBeforePlay();

    boolean canGetVideoTime();

    void onProcessVideoUrl(IVideoData videoData);

    void onProcessVideoUrlSuccess(IVideoData videoData, String url);

    void onProcessVideoUrlFailed();

    void onVideoUnknown();

    void onVideoPreparing();

    void onVideoPrepared();

    void onVideoPlay();

    void onVideoPause();

    void onVideoResume();

    void onVideoError();

    /**
     * Progress and total arrive together as longs, the same pair that
     * VideoPlayerListener.onProgress receives along with a Context.
     */
    void onVideoProgress(long progress, long total);

    void onVideoComplete();

    void onVideoBufferStart();

    void onVideoBufferEnd();

    void onVideoDragStart();

    void onVideoDragEnd();

    /**
     * The do-prefixed drag methods are commands, while onVideoDragStart and onVideoDragEnd report
     * a drag; doVideoDragging carries an int change rather than an absolute position.
     */
    void doVideoDragStart();

    void doVideoDragging(int progressChange);

    void doVideoDragEnd();

    void doVideoForward(long forwardTime);

    void doVideoBackward(long backwardTime);

    void onTouchProgressStart();

    /**
     * Both touch-progress methods take two ints, the change in this step and the total change
     * since the drag began.
     */
    void onTouchProgressChange(int progressDragged, int progressTotalDragged);

    void onTouchProgressStop(int progressDragged, int progressTotalDragged);

    void onBrightChangeStart();

    void onVolumeChangeStart();

    void onVolumeMute();

    void onVolumeUnMute();

    void onControllerViewShow();

    void onControllerViewHide();

    void onPlayPauseClick();

    void onMuteBtnClick();

    void onFullScreenClick();

    void toggleControllerView();

    void onPrepared();

    void onVideoSeek(long progress);

    void onBufferingUpdate(int percent);

    void onVideoSizeChanged(int videoWidth, int videoHeight);

    void onCompletion();

    void onVideoSwitching();

    /**
     * Registration comes in two styles: add, remove and clear manage several VideoPlayerListener
     * instances that getVideoPlayerListener reads back as a List, while setVideoPlayerListener
     * takes a single one.
     */
    void addVideoPlayerListener(VideoPlayerListener videoPlayerListener);

    void removeVideoPlayerListener(VideoPlayerListener videoPlayerListener);

    void clearVideoPlayerListener();

    void interCutVideo(IVideoData interCutVideo);

    void getBackFlowListener(IVideoData videoData);

    boolean isInterSwitching();

    boolean isInterAd();

    void setInterVideo(IVideoData myInterVideo, IInterPosition interPosition);

    /**
     * Returns a boolean and takes the container parent, the view being replaced, the target width
     * and height, and the video to play.
     */
    boolean playVideo(Context mContext, View videoContainrParent, View oldVideoView, int width, int height,
                      IVideoData videoData);

    void beforeSwitchVideo();

    /**
     * Takes exactly the same arguments as playVideo.
     */
    void afterSwitchVideo(Context mContext, View videoContainrParent, View oldVideoView, int width, int height,
                          IVideoData videoData);

    void onHideFromTopOrBottom();

    void onShowFromTopOrBottom();

    void removeProgressHandlerMessage();

    void release();

    void resumeVideo(IVideoData videoData);

    void replayVideo(Context context);

    void setSwitchPosition(long progress);

    /**
     * @return 视频总时长
     */
    long setProgress();

    void setCurrentVideoPosition();

    void doVideoSeek(long percent);

    void saveCurrent();

    /**
     * Takes the full-screen permission as a flag and returns nothing.
     */
    void canFullScreen(boolean canFullScreen);

    boolean isReplay();

    float getVideoRotate();

    int getVideoWidth();

    int getVideoHeight();

    boolean needLandscapeFullScreen();

    void disableFullScreen();

    void disableRecommendVideo();

    void switchFullScreen();

    void switchNormalScreen();

    void onFullScreenSwitched();

    void setVideoPlayerListener(VideoPlayerListener videoPlayerListener);

    void onNormalScreenSwitched();

    /**
     * Returns the registered player listeners as a List; NullableVideoPresenter returns a new
     * empty list on every call.
     */
    List<VideoPlayerListener> getVideoPlayerListener();

    void setVideoFullScreenListener(VideoFullScreenListener videoFullScreenListener);

    void setOnReplayButtonClickListener(OnReplayButtonClickListener onReplayButtonClickListener);

    void setOnGetMoreButtonClickListener(OnGetMoreButtonClickListener onGetMoreButtonClickListener);

    /**
     * The presenter's replay and get-more handlers take a Context or click data but no video,
     * while the matching listener interfaces below also receive an IVideoData.
     */
    void onReplayButtonClick(Context context);

    void onGetMoreButtonClick(OriginVideoClickData originVideoClickData);

    void setToggleInfoListener(OnToggleInfoListener onToggleInfoListener);

    void setAdInfoData(IAdInfoData adInfoData);

    void setShowImageAd(boolean showImageAd);

    void setImageAdEventListener(AdEventListener adEventListener);

    void fetchRecommendVideo();

    void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> relatedVideos);

    void onFetchRecommendVideoFail(IVideoData videoData);

    void onRecommendVideoClick(IVideoData videoData);

    void setBackFlowListener(BackFlowListener backFlowListener);

    void showBackFlowView(IVideoData videoData);

    /**
     * Annotated with ProviderType, marking the int result as one of its constants, where 0 is
     * DEFAULT.
     */
    @ProviderType
    int showProviderBackFlow();

    void onVideoRelease(IVideoData videoData);

    void setFetchRecommendVideosListener(FetchRecommendVideosListener fetchRecommendVideosListener);

    void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener listener);

    /**
     * Show and hide notifications that carry no video data.
     */
    interface OnToggleInfoListener {
        void onShow();

        void onHide();
    }

    /**
     * Carries the same two full-screen callbacks as VideoPlayerListener, each with the video
     * concerned.
     */
    interface VideoFullScreenListener {
        void switchFullScreen(IVideoData videoData);

        void switchNormalScreen(IVideoData videoData);
    }

    /**
     * AbastractVideoPlayerListener implements every method here as a no-op, so a caller can
     * subclass it instead of implementing them all.
     */
    interface VideoPlayerListener {

        void beforeVideoSwitch(IVideoData videoData);

        /**
         * 是否自动播放
         *
         * @return true 为自动播放并会消化该事件，false 为点击播放用户发起
         */
        boolean onAutoPlayClick(IVideoData videoData);

        void onVideoPreparing(IVideoData videoData);

        void onVideoSizeChanged(IVideoData videoData);

        void onVideoPrepared(IVideoData videoData);

        void onVideoPlay(IVideoData videoData);

        void onVideoPause(IVideoData videoData);

        void onVideoResume(IVideoData videoData);

        void onVideoReplay(IVideoData videoData);

        void onVideoRelease(IVideoData videoData);

        void afterVideoSwitch(IVideoData videoData);

        void onProgress(Context context, IVideoData videoData, long progress, long total);

        void onVideoError(IVideoData videoData);

        void onVideoComplete(IVideoData videoData);

        void onVideoBufferStart(IVideoData videoData);

        void onVideoBufferEnd(IVideoData videoData);

        void onVideoDragStart(IVideoData videoData);

        void onVideoDragging(IVideoData videoData);

        void onVideoDragEnd(IVideoData videoData);

        void doVideoForward(IVideoData videoData);

        void doVideoBackward(IVideoData videoData);

        void switchFullScreen(IVideoData videoData);

        void switchNormalScreen(IVideoData videoData);

        void onWifiPlay();

        void onContinueWifiPlay(IVideoData videoData);

        void onShowConfirm(IVideoData videoData);

        void onRefuseWifiPlay();

        void onDestroy();

    }

    interface GetConvertedVideoUrlListener {
        /**
         * 推荐视频切换时提交转码请求
         *
         * @return 是否需要转码，没有版权的视频需要转码
         */
        boolean getVideoUrl(IVideoData videoData);
    }

    interface OnGetMoreButtonClickListener {
        void onClick(IVideoData videoData, OriginVideoClickData originVideoClickData);
    }

    interface OnReplayButtonClickListener {
        void onReplay(IVideoData videoData);
    }

    /**
     * Pairs with fetchRecommendVideo and onRecommendVideoClick on the presenter; the listener gets
     * an IVideoData for both the fetch and the click.
     */
    interface FetchRecommendVideosListener {
        void fetchRecommendVideos(IVideoData videoData);

        void onRecommendVideoClick(IVideoData videoData);

    }

    /**
     * Keeps showing back-flow content separate from opening it, each for one video.
     */
    interface BackFlowListener {
        void showBackFlow(IVideoData mVideoData);

        void openBackFlow(IVideoData mVideoData);
    }

    /**
     * Declared after the nested types but still a presenter method; it hands the presenter a new
     * IFloatView.
     */
    void updateFloatView(IFloatView floatView);

    /**
     * An annotation type that holds two int constants and marks showProviderBackFlow; with no
     * retention declared it defaults to class retention and cannot be read by runtime reflection.
     */
    @interface ProviderType {
        int DEFAULT = 0;
        int YOUKU = 1;
    }


}
