/*
 * A player view that keeps BaseVideoPlayerView's behaviour except for two overrides: it reports
 * itself as not nullable, and it stores the given presenter in the inherited mVideoPresenter
 * field. VideoViewFactory creates it and hands it its presenter.
 */
package com.wellatro.adsdk.video.news.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.BaseVideoPlayerView;

public class CommonVideoPlayerView extends BaseVideoPlayerView {

    public CommonVideoPlayerView(Context context) {
        super(context);
    }

    public CommonVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonVideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void setPresenter(IVideoPresenter mVideoPresenter) {
        this.mVideoPresenter = mVideoPresenter;
    }
}
