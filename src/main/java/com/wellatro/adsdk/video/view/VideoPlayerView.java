/*
 * Concrete player view built on BaseVideoPlayerView. It stores its presenter, reports itself as
 * non-nullable, and hides itself once playback completes.
 */
package com.wellatro.adsdk.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

public class VideoPlayerView extends BaseVideoPlayerView {
    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPresenter(IVideoPresenter videoPresenter) {
        mVideoPresenter = videoPresenter;
    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // The base class handles completion first, then the view is set to GONE, which also frees
        // its layout space.
        super.onVideoComplete(videoData);
        setVisibility(View.GONE);
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
