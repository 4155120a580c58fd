/*
 * Builds a video presenter and pairs it with the type tag it was made for. Both overloads
 * construct a new CommonVideoPresenter, and the switch's default branch does the same, so every
 * call returns a fresh presenter of that class. The second overload also registers each given
 * player listener, in argument order, before returning.
 */
package com.wellatro.adsdk.video.news.presenter;

import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public final class VideoPresenterFactory {

    public static enum VIDEO_TYPE {
        NORMAL_VIDEO;
    }

    public static final class VideoPresenterEntity {
        public VIDEO_TYPE videoType;
        public IVideoPresenter videoPresenter;

        public VideoPresenterEntity(VIDEO_TYPE videoType, IVideoPresenter videoPresenter) {
            this.videoType = videoType;
            this.videoPresenter = videoPresenter;
        }
    }

    public static VideoPresenterEntity createVideoPresenter(VIDEO_TYPE type) {
        VideoPresenterEntity videoPresenterEntity;
        switch (type) {
            case NORMAL_VIDEO:
                videoPresenterEntity = new VideoPresenterEntity(type, new CommonVideoPresenter());
                break;
            default:
                videoPresenterEntity = new VideoPresenterEntity(type, new CommonVideoPresenter());
                break;
        }
        return videoPresenterEntity;
    }

    public static VideoPresenterEntity createVideoPresenter(VIDEO_TYPE type, IVideoPresenter.VideoPlayerListener... videoPlayerListener) {
        VideoPresenterEntity videoPresenterEntity;
        switch (type) {
            case NORMAL_VIDEO:
                videoPresenterEntity = new VideoPresenterEntity(type, new CommonVideoPresenter());
                break;
            default:
                videoPresenterEntity = new VideoPresenterEntity(type, new CommonVideoPresenter());
                break;
        }

        // A null varargs array, as from an explicit null argument, skips registration; null
        // elements inside the array are passed on as given.
        if (videoPlayerListener != null) {
            for (IVideoPresenter.VideoPlayerListener list : videoPlayerListener) {
                videoPresenterEntity.videoPresenter.addVideoPlayerListener(list);
            }
        }
        return videoPresenterEntity;
    }
}
