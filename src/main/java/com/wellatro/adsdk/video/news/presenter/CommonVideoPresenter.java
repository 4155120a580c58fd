/*
 * Drives a news-feed video on top of BaseVideoPresenter. It decides where the playable URL comes
 * from, reacts to the video scrolling out of or back into the window, marks the manager prepared,
 * and releases the view on completion. Recommendation, URL conversion and back-flow work go to
 * listeners set from outside; these stay null until their setters run, and destroy drops the
 * recommendation and URL listeners. The prepared, recommendation-fetch and completion callbacks
 * return early once mIsDestroy is set.
 */
package com.wellatro.adsdk.video.news.presenter;

import android.content.Context;
import android.view.View;

import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.news.view.VideoViewFactory;
import com.wellatro.adsdk.video.news.view.controller.VideoControllerViewFactory;
import com.wellatro.adsdk.video.presenter.BaseVideoPresenter;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.IBaseVideoView;
import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;

import java.util.List;

public class CommonVideoPresenter extends BaseVideoPresenter {

    private IVideoPresenter.FetchRecommendVideosListener mFetchRecommendVideosListener;
    private IVideoPresenter.GetConvertedVideoUrlListener mGetConvertedVideoUrlListener;
    /**
     * Starts true; disableRecommendVideo is the only write in this class, so once it is off it
     * stays off for this presenter.
     */
    private boolean recommendVideoEnabled = true;
    private IVideoPresenter.BackFlowListener mBackFlowListener;


    @Override
    public void onProcessVideoUrl(IVideoData videoData) {
        // The type is read from the presenter's current data, not from the videoData argument. The
        // four ad types skip URL conversion and go straight to onPostProcessVideoUrl with true.
        IVideoData.VideoType type = getVideoData().getVideoType();
        if (type == IVideoData.VideoType.AD_FLOW || type == IVideoData.VideoType.AD_LARGE || type == IVideoData.VideoType.AD_ARTICLE || type == IVideoData.VideoType.AD_CONTENT) {
            onPostProcessVideoUrl(videoData, true);
        } else {
            if (mGetConvertedVideoUrlListener != null) {
                // A false result from the listener falls back to the data's own URL; a true result
                // means this method makes no success call itself.
                if (!mGetConvertedVideoUrlListener.getVideoUrl(videoData)) {
                    onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
                }
            } else {
                onProcessVideoUrlSuccess(videoData, videoData.getVideoUrl());
            }
        }
    }

    @Override
    public void setGetConvertedVideoUrlListener(IVideoPresenter.GetConvertedVideoUrlListener listener) {
        mGetConvertedVideoUrlListener = listener;
    }

    @Override
    protected IBaseVideoView createVideoView(Context context, IVideoData.VideoType type, int poisition, int windowHeight, IVideoPresenter videoPresenter) {
        return VideoViewFactory.createVideoView(context, type, poisition, windowHeight, videoPresenter);
    }

    @Override
    protected List<IBaseVideoControllerView> createVideoControllerView(Context context, IVideoData.VideoType type, int poisition, int windowsHeight, IVideoPresenter videoPresenter) {
        return VideoControllerViewFactory.createVideoControllerView(context, type, poisition, windowsHeight, videoPresenter);
    }

    @Override
    public void onHideFromTopOrBottom() {
        // The position is saved first, before pausing or releasing, so it records where playback
        // stood when the video left the window.
        setCurrentVideoPosition();

        // Article-scroll videos are only paused and their float view hidden, so they can resume in
        // place; every other type has its view hidden and released.
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            // 滑动隐藏
            doPauseManually();
            if (mFloatView != null) {
                mFloatView.setVisibility(View.GONE);
            }
        } else {
            // 从最上方或者最下方滑动出 window
            mVideoManager.hideAndReleaseVideoView();
        }
    }

    @Override
    public void onShowFromTopOrBottom() {
        // Only article-scroll videos react here. A video that has already finished is shown again
        // but not resumed.
        if (getVideoData().getVideoType() == IVideoData.VideoType.ARTICLE_SCROLL) {
            // 滑动出现
            if (!mIsVideoComplete) {
                doResumeManually();
            }
            if (mFloatView != null) {
                mFloatView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPrepared() {
        if (mIsDestroy) {
            return;
        }
        // The status is set before the prepared event is sent.
        mVideoManager.setVideoStatus(VideoManager.Status.PREPARED);
        printLog("onVideoPrepared: ");
        mVideoHandlerManager.sendOnVideoPreparedEvent();
    }

    @Override
    public void fetchRecommendVideo() {
        // Skipped once destroyed, after disableRecommendVideo, or while mIsError is set. Without a
        // listener the fetch counts as failed, which hides and releases the view.
        if (mIsDestroy || !recommendVideoEnabled || mIsError) {
            return;
        }
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.fetchRecommendVideos(getVideoData());
        } else {
            onFetchRecommendVideoFail(getVideoData());
        }
    }

    @Override
    public void disableRecommendVideo() {
        recommendVideoEnabled = false;
    }

    @Override
    public void setBackFlowListener(IVideoPresenter.BackFlowListener listener) {
        mBackFlowListener = listener;
    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {
        mBackFlowListener.openBackFlow(videoData);
    }

    @Override
    public void showBackFlowView(IVideoData videoData) {
        mBackFlowListener.showBackFlow(videoData);
    }

    @Override
    public void onFullScreenSwitched() {
    }

    @Override
    public void onNormalScreenSwitched() {
    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> videoDataList) {
    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {
        if (mFetchRecommendVideosListener != null) {
            mFetchRecommendVideosListener.onRecommendVideoClick(videoData);
        }
    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {
        // Compared by reference, so a failure reported for a video that is no longer the current
        // one is ignored.
        if (videoData != getVideoData()) {
            return;
        }
        mVideoManager.hideAndReleaseVideoView();
    }

    @Override
    public void setFetchRecommendVideosListener(IVideoPresenter.FetchRecommendVideosListener listener) {
        mFetchRecommendVideosListener = listener;
    }

    @Override
    public void onVideoComplete() {
        if (mIsDestroy) {
            return;
        }
        // The base completion handling runs first, then the view is hidden and released.
        super.onVideoComplete();
        hideAndReleaseVideoView();
    }

    @Override
    protected void enableOrientationListener() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    protected void onDestroyInternal(Integer code) {
        super.onDestroyInternal(code);
        // After the base cleanup, the recommendation and URL listeners are dropped.
        mFetchRecommendVideosListener = null;
        mGetConvertedVideoUrlListener = null;
    }

    /**
     * controller bar mute视频按钮
     */
    @Override
    public void onMuteBtnClick() {
        if (mVideoManager.isVolumeMute()) {
            mVideoManager.setVolumeUnMute();
            onVolumeUnMute();
        } else {
            mVideoManager.setVolumeMute();
            onVolumeMute();
        }

        IVideoData videoData = getVideoData();
        // Any manual mute toggle clears the data's autoMute flag, so after a click autoMute reads
        // false whichever way the volume went.
        if (videoData.autoMute()) {
            videoData.setAutoMute(false);
        }
    }
}
