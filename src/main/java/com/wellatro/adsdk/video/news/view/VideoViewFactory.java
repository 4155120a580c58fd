/*
 * Builds the player view for a video item. It creates the view, passes it the presenter, and
 * attaches FrameLayout layout parameters so the caller can add it straight to a FrameLayout.
 */
package com.wellatro.adsdk.video.news.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.IBaseVideoView;

public class VideoViewFactory {

    public static IBaseVideoView createVideoView(Context context, IVideoData.VideoType videoType, int width, int height, IVideoPresenter presenter) {
        IBaseVideoView view;
        // The switch has only a default branch, so every VideoType gets a CommonVideoPlayerView. A
        // null videoType throws NullPointerException here.
        switch (videoType) {
            default: {
                view = new CommonVideoPlayerView(context);
                view.setPresenter(presenter);
                // width and height go into the parameters unchanged, so callers may pass pixel
                // sizes or constants such as MATCH_PARENT.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                ((View) view).setLayoutParams(params);
                break;
            }
        }

        return view;
    }
}
