/*
 * Overlay contract: resize for full screen, align to a thumbnail, pause or resume tracking, and
 * set the player and controller views.
 */
package com.wellatro.adsdk.video.view;

import android.view.View;

import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;

import java.util.List;

public interface IFloatView {

    void switchScreen(boolean fullScreen, int width, int height);

    void prepareForPlay(View thumbnail, int thumbnailWidth, int thumbnailHeight);

    void onResume();

    void onPause();

    void addVideoView(IBaseVideoView baseVideoView);

    void addControllerViews(List<IBaseVideoControllerView> controllerViews);
}
