/*
 * Fixed pair tying a video's data to the presenter that plays it; VideoStackManager stacks these
 * and compares both fields by reference.
 */
package com.wellatro.adsdk.video.intercut;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

/**
 * Description : 视频栈.
 */

public class VideoStackData {
    private final IVideoPresenter mPresenter;
    private final IVideoData mData;

    public VideoStackData(IVideoPresenter presenter, IVideoData data) {
        mPresenter = presenter;
        mData = data;
    }

    public IVideoPresenter getPresenter() {
        return mPresenter;
    }

    public IVideoData getVideoData() {
        return mData;
    }
}
