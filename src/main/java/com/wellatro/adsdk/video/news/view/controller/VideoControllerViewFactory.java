/*
 * Builds the controller overlays for one video. It adds one main controller chosen by video type
 * and then, except for VINE videos, the non-wifi confirm overlay. Each view gets layout parameters
 * of the same given size and the shared presenter before the list is returned, so the confirm
 * overlay can use the presenter as soon as it shows.
 */
package com.wellatro.adsdk.video.news.view.controller;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;
import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频view的创建工厂
 */
public final class VideoControllerViewFactory {
    public static List<IBaseVideoControllerView> createVideoControllerView(Context context,
                                                                           IVideoData.VideoType videoType,
                                                                           int videoControllerViewWidth,
                                                                           int videoControllerViewHeight,
                                                                           IVideoPresenter videoPresenter) {
        List<IBaseVideoControllerView> videoControllerViewList = new ArrayList<IBaseVideoControllerView>();

        // LARGE gets the large controller; every other type, VINE included, gets the normal one.
        switch (videoType) {
            case LARGE:
                videoControllerViewList.add(new AdLargeVideoControllerView(context));
                break;
            default:
                videoControllerViewList.add(new AdNormalVideoControllerView(context));
                break;
        }

        // VINE videos get no confirm overlay, so this overlay runs no non-wifi check for them.
        if (videoType != IVideoData.VideoType.VINE) {
            videoControllerViewList.add(new VideoConfirmControllerView(context));
        }

        for (IBaseVideoControllerView baseVideoController : videoControllerViewList) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoControllerViewWidth, videoControllerViewHeight);
            ((View) baseVideoController).setLayoutParams(params);
            baseVideoController.setPresenter(videoPresenter);
        }

        return videoControllerViewList;
    }
}
